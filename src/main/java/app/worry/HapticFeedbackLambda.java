/*
 * Coroutine body that triggers haptic feedback of type 4 on a view when the minutes value is 1 to
 * 10 and the list is not already settled. Otherwise it does nothing, and it never suspends.
 */
package app.worry;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HapticFeedbackLambda extends SuspendLambda implements Function2 {
   public final int minutes;
   public final boolean alreadySettled;
   public final View view;

   public HapticFeedbackLambda(int minutes, boolean alreadySettled, View view, Continuation completion) {
      super(2, completion);
      this.minutes = minutes;
      this.alreadySettled = alreadySettled;
      this.view = view;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new HapticFeedbackLambda(this.minutes, this.alreadySettled, this.view, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      HapticFeedbackLambda lambda = (HapticFeedbackLambda)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The body's return value is dropped; invoke always reports Unit.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      int minutes = this.minutes;
      // The check is inclusive of 1 and exclusive of 11: 10 minutes vibrates, while 0 or 11 does
      // not, and nothing vibrates once settled.
      if (1 <= minutes && minutes < 11 && !this.alreadySettled) {
         this.view.performHapticFeedback(4);
      }

      return Unit.INSTANCE;
   }
}
