/*
 * Coroutine body that reports one kaiwa drill answer: it puts the line's japanese, english and
 * reading text, the correct flag and fixed drill_type and source values of "kaiwa" into a JSON
 * object, then POSTs it with the view model's bearer token to baseUrl plus
 * "/japanese/quiz-result". The response is closed unread, and once past the failure check the run
 * ends with Unit whether or not the report got through.
 */
package app.dashboard;

import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class KaiwaResultSubmitter extends SuspendLambda implements Function2 {
    public final SystemViewModel api;
    public final KaiwaLine line;
    public final boolean isCorrect;

    public KaiwaResultSubmitter(SystemViewModel api, KaiwaLine line, boolean isCorrect, Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.line = line;
        this.isCorrect = isCorrect;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KaiwaResultSubmitter(this.api, this.line, this.isCorrect, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke builds a fresh instance carrying the same view model, line and flag, runs its
        // body straight away, and returns Unit instead of the body's result.
        KaiwaResultSubmitter submitter = (KaiwaResultSubmitter) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        submitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SystemViewModel api = this.api;
        // A failure passed in as the resume value is rethrown here, outside the try, so it is not
        // swallowed.
        ResultKt.throwOnFailure(result);
        try {
            KaiwaLine kaiwaLine = this.line;
            boolean correct = this.isCorrect;
            JsonObjectBuilder jsonBuilder = new JsonObjectBuilder();
            PartnerPanelContent.putString("japanese", kaiwaLine.japanese, jsonBuilder);
            PartnerPanelContent.putString("english", kaiwaLine.english, jsonBuilder);
            PartnerPanelContent.putString("reading", kaiwaLine.reading, jsonBuilder);
            PartnerPanelContent.putBoolean(jsonBuilder, "correct", correct);
            PartnerPanelContent.putString("drill_type", "kaiwa", jsonBuilder);
            PartnerPanelContent.putString("source", "kaiwa", jsonBuilder);
            String bodyJson = jsonBuilder.build().toString();
            Request.Builder builder = new Request.Builder();
            builder.url(api.baseUrl + "/japanese/quiz-result");
            builder.header("Authorization", "Bearer " + api.authToken);
            RequestBody.Companion companion = RequestBody.Companion;
            MediaType mediaType = MediaType.get("application/json");
            builder.method("POST", companion.create(bodyJson, mediaType));
            Request request = builder.build();
            // execute is the blocking OkHttp call, so this thread waits for the round trip; the
            // status code is never checked and the response is only closed.
            api.httpClient.newCall(request).execute().close();
        } catch (Exception e) {
            // Failures while reporting the result are ignored.
        }
        return Unit.INSTANCE;
    }
}
