/*
 * Coroutine body that, given a scope, hands ten dashboard loaders to C_2.u one after another.
 * Covered are the main dashboard, subtitle, days, weight entries, budget, quests, exercise state,
 * revenue, progress and wallet stats. create stores the scope it receives so invokeSuspend can
 * pass it to each call, and the force flag reaches only the dashboard loader.
 */
package app.dashboard;

import I7.C_2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchSyncsJob extends SuspendLambda implements Function2 {
  /**
   * Set only by create; invokeSuspend casts it to CoroutineScope, so it must not be read before
   * create has run.
   */
  public Object scope;
  
  public final DashboardViewModel viewModel;
  
  public final boolean force;
  
  public LaunchSyncsJob(DashboardViewModel viewModel, boolean force, Continuation completion) {
     super(2, completion);
     this.viewModel = viewModel;
     this.force = force;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
     LaunchSyncsJob job = new LaunchSyncsJob(this.viewModel, this.force, completion);
     job.scope = value;
     return job;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
     return ((LaunchSyncsJob)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
     ResultKt.throwOnFailure(result);
     CoroutineScope scope = (CoroutineScope)this.scope;
     DashboardViewModel viewModel = this.viewModel;
     // Only this loader gets the force flag; the others take just the view model.
     C_2.u(scope, null, null, new LoadDashboardAction(viewModel, this.force, null), 3);
     C_2.u(scope, null, null, new SubtitleFetchTask(viewModel, null), 3);
     C_2.u(scope, null, null, new DaysParseTask(viewModel, null), 3);
     // The lambda form builds a fresh LoadWeightEntriesJob on each call and passes the
     // continuation to run.
     C_2.u(scope, null, null, (s, c) -> new LoadWeightEntriesJob(viewModel).run(c), 3);
     C_2.u(scope, null, null, (s, c) -> LoadBudgetJobKt.loadBudgetJob(viewModel, c), 3);
     C_2.u(scope, null, null, (s, c) -> new QuestsLoadJob(viewModel).run(c), 3);
     C_2.u(scope, null, null, (s, c) -> new ExerciseStateLoader(viewModel).load(c), 3);
     C_2.u(scope, null, null, new RevenueLoader(viewModel), 3);
     C_2.u(scope, null, null, (s, c) -> new ProgressLoader(viewModel).load(c), 3);
     // Whatever the last C_2.u call returns becomes this coroutine's result.
     return C_2.u(scope, null, null, new WalletStatsLoader(viewModel, null), 3);
  }
}
