/*
 * Reports one quiz answer to a server as a coroutine body. The Japanese and English text, whether
 * the answer was correct and the drill type go into a request body. That body is sent as a POST to
 * the view model's base URL plus /japanese/quiz-result with a bearer token, and the response is
 * closed unread. create and invoke copy the five captured values into a fresh instance for each
 * run.
 */
package app.dashboard;

import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class QuizResultSubmitter extends SuspendLambda implements Function2 {
    /**
     * This holds the SystemViewModel, which supplies baseUrl, authToken and httpClient for the
     * request.
     */
    public final SystemViewModel apiClient;
    public final boolean correct;
    public final String drillType;
    public final String english;
    public final String japanese;

    public QuizResultSubmitter(SystemViewModel systemViewModel, String japanese, String english, boolean correct, String drillType, Continuation continuation) {
        super(2, continuation);
        this.apiClient = systemViewModel;
        this.japanese = japanese;
        this.english = english;
        this.correct = correct;
        this.drillType = drillType;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SystemViewModel systemViewModel = this.apiClient;
        String japanese = this.japanese;
        // The copy carries the same view model and answer data and gets only the new continuation.
        return new QuizResultSubmitter(systemViewModel, japanese, this.english, this.correct, this.drillType, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        QuizResultSubmitter quizResultSubmitter = (QuizResultSubmitter) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        quizResultSubmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SystemViewModel systemViewModel = this.apiClient;
        ResultKt.throwOnFailure(result);
        try {
            String japanese = this.japanese;
            String english = this.english;
            boolean correct = this.correct;
            String drillType = this.drillType;
            V7.s_2 jsonObjectBuilder = new V7.s_2();
            E.n_2.g0("japanese", japanese, jsonObjectBuilder);
            E.n_2.g0("english", english, jsonObjectBuilder);
            E.n_2.e0(jsonObjectBuilder, "correct", correct);
            E.n_2.g0("drill_type", drillType, jsonObjectBuilder);
            // The four values are passed with their key names to helper calls on the builder, and
            // the builder's result is turned into the body string.
            String body = jsonObjectBuilder.a().toString();
            Y7.u_2 builder = new Y7.u_2();
            builder.i(systemViewModel.baseUrl + "/japanese/quiz-result");
            // The token is appended unchanged after the Bearer prefix.
            builder.f("Authorization", "Bearer " + systemViewModel.authToken);
            Y7.y_2 companion = Y7.z.Companion;
            Pattern pattern = Y7.q_2.c;
            Y7.q_2 mediaType = a4.f_2.P("application/json");
            companion.getClass();
            // The body string is paired with the application/json media type and attached as the
            // POST body.
            builder.g("POST", Y7.y_2.b(body, mediaType));
            okhttp3.Request request = builder.b();
            // execute runs the call on the current thread and blocks until a response arrives.
            // Closing it frees the connection without reading the body.
            systemViewModel.httpClient.newCall(request).execute().close();
        } catch (Exception ignored) {
            // Failures are ignored.
        }
        return Unit.INSTANCE;
    }
}
