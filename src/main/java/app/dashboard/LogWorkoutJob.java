package app.dashboard;

import compat.kotlin.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Logs a workout of minutes for today: posts {"durationMin":n} to /health/workouts (the list the
 * board reads today's workouts and their minutes from) and forces a refresh once the server has
 * answered, as DashboardViewModel.addWater does for water. Used by app.chart.LambdaDispatch kind 6,
 * the workout minutes handler.
 */
public final class LogWorkoutJob extends SuspendLambda implements Function2 {
    public final int minutes;
    public final DashboardViewModel viewModel;

    public LogWorkoutJob(int minutes, DashboardViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.minutes = minutes;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LogWorkoutJob(this.minutes, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LogWorkoutJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final DashboardViewModel vm = this.viewModel;
        okhttp3.Request req = new okhttp3.Request.Builder()
                .url(vm.baseUrl + "/health/workouts")
                .post(okhttp3.RequestBody.create("{\"durationMin\":" + this.minutes + "}", okhttp3.MediaType.parse("application/json")))
                .build();
        // Enqueued, so the post leaves the caller's (main) thread at once.
        JsonFlags.httpClient.newCall(req).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {}

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                response.close();
                vm.refresh(true);
            }
        });
        return Unit.INSTANCE;
    }
}
