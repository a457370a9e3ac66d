/*
 * Continuation for WorryScheduler.resetDay. When resumed, it stores the result, flags the label
 * and calls resetDay again with itself so the call can continue. A suspension marker passes
 * through unchanged; any other value is boxed as a Result.
 */
package app.worry;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchItemsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final WorryScheduler scheduler;

   public FetchItemsContinuation(WorryScheduler scheduler, ContinuationImpl completion) {
      super(completion);
      this.scheduler = scheduler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as resumed from a suspension.
      this.label |= -2147483648;
      // resetDay is re-entered with this continuation so it can read label and result; the first
      // argument is not needed when resuming.
      Object value = this.scheduler.resetDay(null, this);
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : compat.kotlin.Result.box(value);
   }
}
