/*
 * Builds the LazyColumn content of the worry screen from a WorryState snapshot. It always adds a
 * header item first. While not settled, it adds one row per parked entry, or the empty-state
 * message when there are none. A summary item follows when the settled list has entries, and a
 * final item appears only once settled. Items are added in this order, which sets their order on
 * screen.
 */
package app.worry;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlinx.coroutines.CoroutineScope;
import app.ui.components3.ComposeContentLambda;
import app.ui.evolution.MappingLambda;
import app.ui.screens3.DispatchLambda2;
import app.ui.screens3.ComposableBodies;
import app.ui.screens3.LazyItemRenderer;
import app.ui.screens3.ScreenContentLambda6;
import animation.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WorryListContent implements Function1 {
   /**
    * Chooses between the active layout (parked rows or empty message) and the settled layout
    * (closing item).
    */
   public final boolean alreadySettled;
   public final WorryState state;
   /**
    * Passed to the header item together with onOpen and the settled flag.
    */
   public final long now;
   public final Function0 onOpen;
   public final CoroutineScope scope;
   public final Context context;
   public final Function0 onDismiss;

   public WorryListContent(boolean alreadySettled, WorryState state, long now, Function0 onOpen, CoroutineScope scope, Context context, Function0 onDismiss) {
      this.alreadySettled = alreadySettled;
      this.state = state;
      this.now = now;
      this.onOpen = onOpen;
      this.scope = scope;
      this.context = context;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object receiver) {
      // Receiver is the Compose LazyListScope; a null one throws at the check below.
      androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope)receiver;
      Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
      boolean settled = this.alreadySettled;
      long now = this.now;
      Function0 onOpen = this.onOpen;
      // The header goes first on every call, whether settled or not.
      LazyListScope.item$default(listScope, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-67115313, true, new ComposeContentLambda(now, onOpen, settled)), 3);
      WorryState worryState = this.state;
      if (!settled) {
         // The parked list is read when the content is built, and its size fixes the number of
         // rows for this pass.
         List parked = worryState.parked;
         MappingLambda keyMapping = new MappingLambda(27);
         NullLambda contentTypes = NullLambda.INSTANCE;
         int count = parked.size();
         // Keys come from MappingLambda(27) applied to each parked entry; content types come from
         // NullLambda, so all rows share one type.
         Function1 keys = new DispatchLambda2(21, keyMapping, parked);
         Function1 types = new DispatchLambda2(22, contentTypes, parked);
         // Each row is drawn by LazyItemRenderer with access to the scope, context and dismiss
         // callback.
         LazyItemRenderer renderer = new LazyItemRenderer(parked, this.scope, this.context, this.onDismiss, 4);
         listScope.items(count, keys, types, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, renderer));
      }

      // The message shows only while not settled, when parked is empty and no rows were added
      // above.
      if (!settled && worryState.parked.isEmpty()) {
         WorryComposables composables = WorryComposables.INSTANCE;
         composables.getClass();
         LazyListScope.item$default(listScope, null, (Function3) WorryComposables.emptyState, 3);
      }

      // Shown in both layouts whenever the settled list has entries, placed after the parked rows
      // or the message.
      if (!worryState.settled.isEmpty()) {
         LazyListScope.item$default(listScope, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-705818596, true, ComposableBodies.of(new ScreenContentLambda6(worryState, 25))), 3);
      }

      // Added last, only once settled, with onOpen passed to ScreenContent.
      if (settled) {
         LazyListScope.item$default(listScope, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-2041192325, true, ComposableBodies.of(new ScreenContent(worryState, onOpen, 1))), 3);
      }

      return Unit.INSTANCE;
   }
}
