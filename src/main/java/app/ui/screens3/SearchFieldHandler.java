/*
 * A text callback that writes the incoming string into the wobble state and launches a
 * SendSpeechSettings coroutine in the held scope. The two kinds differ only in the order of the
 * two MutableStates in SendSpeechSettings' second and third argument places: kind 0 passes wobble
 * then awaiting, and any other kind passes awaiting then wobble. In both kinds the state is
 * written before the coroutine is launched.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SearchFieldHandler implements Function1 {
   public final int kind;
   public final MutableState $wobble$delegate;
   public final CoroutineScope $scope;
   public final Context $context;
   public final MutableState $awaiting;
   public final MutableFloatState $totalAccel$delegate;

   public SearchFieldHandler(MutableState wobble, CoroutineScope scope, Context context, MutableState awaiting, MutableFloatState totalAccel, int kind) {
      this.kind = kind;
      this.$wobble$delegate = wobble;
      this.$scope = scope;
      this.$context = context;
      this.$awaiting = awaiting;
      this.$totalAccel$delegate = totalAccel;
   }

   @Override
   public final Object invoke(Object arg) {
      String text = (String)arg;
      switch(this.kind) {
      case 0: {
         Intrinsics.checkNotNullParameter(text, "it");
         MutableState wobble = this.$wobble$delegate;
         wobble.setValue(text);
         SendSpeechSettings task = new SendSpeechSettings(this.$context, wobble, this.$awaiting, this.$totalAccel$delegate, null);
         // The $default mask 3 leaves the coroutine context and start mode at their defaults, so
         // the task is launched straight away in the scope's own context.
         BuildersKt.launch$default(this.$scope, null, null, task, 3, null);
         return Unit.INSTANCE;
      }
      default: {
         Intrinsics.checkNotNullParameter(text, "it");
         MutableState wobble = this.$wobble$delegate;
         wobble.setValue(text);
         MutableState awaiting = this.$awaiting;
         SendSpeechSettings task = new SendSpeechSettings(this.$context, awaiting, wobble, this.$totalAccel$delegate, null);
         BuildersKt.launch$default(this.$scope, null, null, task, 3, null);
         return Unit.INSTANCE;
      }
      }
   }
}
