/*
 * Coroutine body that sends a request for one task to the server's tasks/{taskId}/complete path,
 * using the base URL and bearer token held by the TaskViewModel. create binds the view model and
 * task id to a new continuation, invoke starts that copy with Unit, and invokeSuspend assembles
 * the URL and header and passes the request pieces on. The value returned by
 * TypeCheckCtx$.buildConfig becomes the coroutine's result.
 */
package app.dashboard;

import app.check.TypeCheckCtx$;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import http.MediaType;
import okhttp3.RequestBody;
import app.text2.Strings;
import java.util.regex.Pattern;

public final class CompleteTask extends SuspendLambda implements Function2 {

    public final TaskViewModel session;

    public final String taskId;

    public CompleteTask(TaskViewModel taskViewModel, String taskId, Continuation continuation) {
        super(2, continuation);
        this.session = taskViewModel;
        this.taskId = taskId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CompleteTask(this.session, this.taskId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CompleteTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so nothing is built in that case.
        ResultKt.throwOnFailure(result);
        okhttp3.Request.Builder httpRequest = new okhttp3.Request.Builder();
        TaskViewModel taskViewModel = this.session;
        String baseUrl = taskViewModel.baseUrl;
        String token = taskViewModel.authToken;
        // taskId is appended as given, and the token goes in the Authorization header.
        // Example: base plus taskId 42 gives base/tasks/42/complete.
        httpRequest.url(Strings.builderOf(baseUrl, "/tasks/").append(this.taskId).append("/complete").toString());
        httpRequest.header("Authorization", "Bearer " + token);
        RequestBody.Companion companion = RequestBody.Companion;
        Pattern pattern = MediaType.pattern;
        // The arguments supply a JSON media type, a body of the literal "{}", the builder and the
        // method name POST.
        return TypeCheckCtx$.buildConfig(com.google.mediapipe.tasks.components.containers.a_2.f("application/json", companion, "{}", httpRequest, "POST"));
    }
}
