/*
 * A coroutine body that claims a reward once, when the pair state is set and the enabled state is
 * false. It clears WalkQuestManager.pendingTarget, then calls the view model's claimReward with
 * the pair's second value as an int and its first value as a long. A null pair, or an enabled
 * value of true, makes it return without acting. It never suspends, so invoke runs it to the end
 * at once.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;

import app.dashboard.SystemViewModel;
import app.walk.map.WalkQuestManager;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateSyncCoroutine extends SuspendLambda implements Function2 {
   public final SystemViewModel $sage;
   public final State $pair$delegate;
   public final State $enabled$delegate;

   public StateSyncCoroutine(SystemViewModel sage, State pair, State enabled, Continuation continuation) {
      super(2, continuation);
      this.$sage = sage;
      this.$pair$delegate = pair;
      this.$enabled$delegate = enabled;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      State pair = this.$pair$delegate;
      State enabled = this.$enabled$delegate;
      return new StateSyncCoroutine(this.$sage, pair, enabled, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The body runs synchronously, and Unit is returned whatever happened inside it.
      StateSyncCoroutine coroutine = (StateSyncCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The states are read when the body runs, not when the coroutine is built, so the latest
      // pair and enabled values decide.
      Pair pair = (Pair)this.$pair$delegate.getValue();
      Unit unit = Unit.INSTANCE;
      if (pair == null) {
         return unit;
      }

      if ((Boolean)this.$enabled$delegate.getValue()) {
         return unit;
      }

      WalkQuestManager.INSTANCE.getClass();
      // The target is cleared before the claim, so it stays cleared even if claimReward throws.
      WalkQuestManager.pendingTarget.setValue(null);
      long first = ((Number)pair.getFirst()).longValue();
      int second = ((Number)pair.getSecond()).intValue();
      // The arguments are swapped: a pair of (120L, 3) leads to claimReward(3, 120).
      this.$sage.claimReward(second, first);
      return unit;
   }
}
