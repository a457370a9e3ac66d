/*
 * Coroutine body that reports a relapse by POSTing the note and mood from a CurseUiState snapshot
 * to /curse/relapse. It uses the base URL and auth token of SageViewModel3. The snapshot is
 * captured when the lambda is created, so later UI edits do not change what is sent.
 */
package app.dashboard;

import app.anim.Lerp;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.a_2;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RelapseReportCall extends SuspendLambda implements Function2 {
    public final /* synthetic */ CurseUiState $uiState;
    public final /* synthetic */ SageViewModel3 this$0;

    public RelapseReportCall(SageViewModel3 sageViewModel3, CurseUiState curseUiState, Continuation completion) {
        super(2, completion);
        this.this$0 = sageViewModel3;
        this.$uiState = curseUiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RelapseReportCall(this.this$0, this.$uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RelapseReportCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        JsonObjectBuilder jsonBuilder = new JsonObjectBuilder();
        CurseUiState curseUiState = this.$uiState;
        // The CurseUiState constructor rejects a null relapseNote or relapseMood, so both keys are
        // always written; the note is sent under the key "triggerNote".
        PartnerPanelContent.putString("triggerNote", curseUiState.relapseNote, jsonBuilder);
        PartnerPanelContent.putString("mood", curseUiState.relapseMood, jsonBuilder);
        String jsonElementSerializer = jsonBuilder.build().toString();
        Request.Builder httpRequest = new Request.Builder();
        SageViewModel3 sageViewModel3 = this.this$0;
        // The endpoint is set through Lerp.setUrl from the base URL and the fixed path, and the
        // bearer token follows.
        Lerp.setUrl(sageViewModel3.baseUrl, "/curse/relapse", httpRequest);
        a_2.t("Bearer ", sageViewModel3.authToken, httpRequest, "Authorization");
        RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        Pattern pattern = Y7.q_2.c;
        // The response from WaveMath.buildConfig is returned as is, with no status check and no
        // close here, so the caller must inspect it and release it.
        return WaveMath.buildConfig(a_2.f("application/json", requestBodyCompanion, jsonElementSerializer, httpRequest, "POST"));
    }
}
