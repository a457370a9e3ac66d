/*
 * Turns five kinds of two-argument UI events into background work, with `kind` choosing the branch
 * in invoke. Kinds 0 and 2 check their arguments and launch a job built from them and the captured
 * Context and states. Kind 1 maps a drag to a progress value clamped to 0 to 1 and a step from 0
 * to 3, vibrating on step changes. Kind 3 maps a swipe to a width-normalized offset, and every
 * other kind feeds a drag into an offset animation. Each branch launches its work on `scope` and
 * returns Unit without waiting.
 */
package app.worry;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.animation4.FlashcardPlayKt;
import app.animation4.OffsetAnimationSuspend;
import app.overlay.ProgressAnimationJob;
import app.overlay.QuickStartKt;
import app.mast.FloatEmitJob;
import app.mast.MastHoldKt;
import app.math.UiUtilsKt;
import app.music.LoadMusicStoreJob;
import android.content.Context;
import android.view.View;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import F0.c_2;
import R0.PointerInputChange;
import S0.VelocityTracker;
import androidx.compose.animation.core.Animatable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionLambda implements Function2 {
   // Selects which of the five handlers this instance runs.
   public final int kind;
   public final CoroutineScope scope;
   /**
    * What state, state1, callback and context hold depends on kind, as the casts in invoke show;
    * kind 1, for example, needs a View in state, a MutableIntState in state1 and an Animatable in
    * context.
    */
   public final Object state;
   public final Object state1;
   public final Object callback;
   public final Object context;

   /**
    * The only constructor that takes kind as an argument; kinds 1 and 3 have no dedicated
    * constructor, so callers must pass objects that match those branches' casts.
    */
   public MultiActionLambda(Object context, Object callback, CoroutineScope scope, Object state, MutableState state1, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.state = state;
      this.state1 = state1;
      this.context = context;
      this.callback = callback;
   }

   /**
    * Kind 2: the Context and three states are forwarded to LoadMusicStoreJob.
    */
   public MultiActionLambda(CoroutineScope scope, Context context, MutableState state, MutableState state1, MutableState callback) {
      super();
      this.kind = 2;
      this.scope = scope;
      this.state = state;
      this.state1 = state1;
      this.callback = callback;
      this.context = context;
   }

   /**
    * Kind 0: the Context, two states and a completion callback are forwarded to ChatMessage.
    */
   public MultiActionLambda(CoroutineScope scope, Context context, MutableState state, MutableState state1, Function0 callback) {
      super();
      this.kind = 0;
      this.scope = scope;
      this.state = state;
      this.state1 = state1;
      this.context = context;
      this.callback = callback;
   }

   /**
    * Kind 4, run by the default branch: the tracker records pointer positions, and callback and
    * state1 are the two Animatables passed to OffsetAnimationSuspend.
    */
   public MultiActionLambda(VelocityTracker context, CoroutineScope scope, MutableState state, Animatable callback, Animatable state1) {
      super();
      this.kind = 4;
      this.scope = scope;
      this.state = state;
      this.callback = callback;
      this.state1 = state1;
      this.context = context;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = this.scope;
      // Highest step kind 1 may store; a target of exactly 1.0 would otherwise give step 4.
      byte maxStep = 3;
      Object result;
      switch(this.kind) {
      case 0:
         String at = (String)first;
         int minutes = (Integer)second;
         // A null `at` throws here, before any job is launched.
         Intrinsics.checkNotNullParameter(at, "at");
         MutableState firstState = (MutableState)this.state;
         MutableState secondState = (MutableState)this.state1;
         Context appContext = (Context)this.context;
         Function0 onDone = (Function0)this.callback;
         // The mask 3 leaves the launch context and start mode at their defaults; the job runs
         // apart from this call, which returns Unit at once.
         BuildersKt.launch$default(coroutineScope, null, null, new ChatMessage(appContext, at, minutes, onDone, firstState, secondState, null), 3);
         result = unit;
         break;
      case 1:
         PointerInputChange dragChange = (PointerInputChange)first;
         float dragAmount = (Float)second;
         // Consumed so other pointer handlers do not also react to this drag.
         dragChange.consume();
         Animatable progress = (Animatable)this.context;
         // The drag is divided by the int in the high 32 bits of callback's m0 and boosted by
         // 1.15; a drag of 100 over 400 gives 0.25 × 1.15 = 0.2875.
         float delta = dragAmount / (float)((int)(((R0.H_2)this.callback).m0 >> 32)) * 1.15F;
         // Clamped so progress stays within 0 to 1 however far the pointer moves.
         float target = UiUtilsKt.coerceInFloat(((Number)progress.getValue()).floatValue() + delta, 0.0F, 1.0F);
         BuildersKt.launch$default(coroutineScope, null, null, new FloatEmitJob(progress, target, null), 3);
         // Truncation gives four steps: a target of 0.6 gives 2.4, so step 2.
         int level = (int)(target * (float)4);
         if (level > 3) {
            level = maxStep;
         }

         androidx.compose.foundation.shape.RoundedCornerShape shape = MastHoldKt.cardShape;
         MutableIntState levelState = (MutableIntState)this.state1;
         result = unit;
         // Haptic feedback fires only when the step changes, not on every drag event.
         if (level != levelState.getIntValue()) {
            levelState.setIntValue(level);
            ((View)this.state).performHapticFeedback(4);
            result = unit;
         }
         break;
      case 2:
         String name = (String)first;
         List ids = (List)second;
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(ids, "ids");
         MutableState primaryState = (MutableState)this.state;
         MutableState secondaryState = (MutableState)this.state1;
         MutableState tertiaryState = (MutableState)this.callback;
         Context storeContext = (Context)this.context;
         BuildersKt.launch$default(coroutineScope, null, null, new LoadMusicStoreJob(storeContext, name, ids, primaryState, secondaryState, tertiaryState, null), 3);
         result = unit;
         break;
      case 3:
         PointerInputChange swipeChange = (PointerInputChange)first;
         float swipeAmount = (Float)second;
         androidx.compose.animation.core.Easing spec = QuickStartKt.easing;
         result = unit;
         // While the boolean state is true, swipes are ignored, including velocity tracking.
         if (!(Boolean)((State)this.state).getValue()) {
            ((VelocityTracker)this.context).addPosition(swipeChange.uptimeMillis, swipeChange.position);
            Animatable offset = (Animatable)this.callback;
            FloatState widthState = (MutableFloatState)this.state1;
            // The swipe is divided by the width in state1 and added to the current offset.
            float swipeTarget = ((Number)offset.getValue()).floatValue() + swipeAmount / widthState.getFloatValue();
            // A negative target is recomputed at 0.18 of the step: offset 0, swipe -100 and width
            // 400 give -0.25, which is damped to -0.045.
            if (swipeTarget < 0.0F) {
               // Dragging past the start is damped.
               swipeTarget = ((Number)offset.getValue()).floatValue() + swipeAmount / widthState.getFloatValue() * 0.18F;
            }

            BuildersKt.launch$default(coroutineScope, null, null, new ProgressAnimationJob(offset, swipeTarget, null), 3);
            result = unit;
         }
         break;
      default:
         PointerInputChange change = (PointerInputChange)first;
         androidx.compose.ui.geometry.Offset dragOffset = (androidx.compose.ui.geometry.Offset)second;
         ((VelocityTracker)this.context).addPosition(change.uptimeMillis, change.position);
         // A drag counts at full weight once revealed and at a quarter of that before.
         float weight = 1.0F;
         if (!FlashcardPlayKt.isRevealed((MutableState)this.state)) {
            weight = 0.25F;
         }

         BuildersKt.launch$default(coroutineScope, null, null, new OffsetAnimationSuspend((Animatable)this.callback, dragOffset, weight, (Animatable)this.state1, null), 3);
         result = unit;
      }

      return result;
   }
}
