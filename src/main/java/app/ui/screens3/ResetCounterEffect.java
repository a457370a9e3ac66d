/*
 * Coroutine body that sets a shared int state back to 0 each time it runs.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;

public final class ResetCounterEffect extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final MutableIntState counter;

   public ResetCounterEffect(MutableIntState counter, kotlin.coroutines.Continuation completion) {
       super(2, completion);
        this.counter = counter;
   }

   /**
    * Copies the counter reference into a fresh instance; the value argument is ignored.
    */
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ResetCounterEffect(this.counter, completion);
   }

   /**
    * Runs the fresh copy's body at once with Unit and returns Unit.
    */
   public final Object invoke(Object scope, Object continuation) {
      ResetCounterEffect effect = (ResetCounterEffect)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      // throwOnFailure rethrows a failed resumption result before the counter is touched.
      kotlin.ResultKt.throwOnFailure(result);
      this.counter.setIntValue(0);
      return kotlin.Unit.INSTANCE;
   }
}
