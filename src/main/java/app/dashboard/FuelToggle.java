/*
 * Coroutine body that sends one POST to the system fuel endpoint carrying a JSON body with only
 * the enabled flag. The request is built from the view model's baseUrl, authToken and httpClient,
 * then executed. The value returned from execution is closed unread and the body returns Unit. No
 * status is inspected here, so only a thrown exception tells the caller the call did not go
 * through.
 */
package app.dashboard;

import app.anim.Lerp;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import okhttp3.Request.Builder;
import http.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import http.RequestBodyCompanion;
import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.regex.Pattern;

public final class FuelToggle extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final SystemViewModel viewModel;

    public FuelToggle(SystemViewModel systemViewModel, Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.viewModel = systemViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FuelToggle(viewModel, continuation, enabled);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FuelToggle) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        JsonObjectBuilder builder = new JsonObjectBuilder();
        // The body carries only the enabled key, set from the flag given to the constructor.
        PartnerPanelContent.putBoolean(builder, "enabled", enabled);
        String body = builder.build().toString();
        Builder httpRequest = new Builder();
        SystemViewModel systemViewModel = this.viewModel;
        Lerp.applyUrl(systemViewModel.baseUrl, "/system/fuel", httpRequest);
        a_2.t("Bearer ", systemViewModel.authToken, httpRequest, "Authorization");
        okhttp3.RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        Pattern pattern = MediaType.c;
        Request request = a_2.f("application/json", requestBodyCompanion, body, httpRequest, "POST");
        // Closed at once without reading; any exception from building or executing the call
        // propagates out of the coroutine.
        Y7.s_2.execute(systemViewModel.httpClient.newCall(request)).close();
        return Unit.INSTANCE;
    }
}
