/*
 * Coroutine body that uploads per-app usage minutes for today to the server's wellbeing/usage
 * path. It builds a JSON body with the local date and one object per AppUsage, then sends it with
 * the SageViewModel2's HTTP client, base URL and bearer token. The response is closed at once and
 * the coroutine always yields Unit, so callers get no result back.
 */
package app.dashboard;

import global.tar.greatsage.device.UsageStatsHelper;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import http.MediaType;
import okhttp3.RequestBody;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlinx.serialization.json.JsonArray;

public final class UploadAppUsage extends SuspendLambda implements Function2 {

    public final SageViewModel2 client;

    /**
     * Each element is cast to UsageStatsHelper.AppUsage during the upload, so other element types
     * fail with a ClassCastException.
     */
    public final List usages;

    public UploadAppUsage(SageViewModel2 sageViewModel2, List usages, Continuation continuation) {
        super(2, continuation);
        this.client = sageViewModel2;
        this.usages = usages;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UploadAppUsage(this.client, this.usages, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The value from invokeSuspend is dropped, and Unit is returned in its place.
        UploadAppUsage uploadAppUsage = (UploadAppUsage) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        uploadAppUsage.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Formatted as a four-digit year, month and day joined by hyphens, in the device's default
        // time zone. Locale.US keeps the digits ASCII whatever the device language is.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        PartnerPanelContent.putString("day", day, jsonObjectBuilder);
        ArrayList arrayList = new ArrayList();
        // Each entry contributes packageName, appLabel and minutes. An empty list still sends
        // "apps": [].
        Iterator it = this.usages.iterator();
        while (it.hasNext()) {
            UsageStatsHelper.AppUsage usageMinutes = (UsageStatsHelper.AppUsage) it.next();
            JsonObjectBuilder appBuilder = new JsonObjectBuilder();
            PartnerPanelContent.putString("packageName", usageMinutes.packageName, appBuilder);
            PartnerPanelContent.putString("appLabel", usageMinutes.appLabel, appBuilder);
            // minutes is boxed as an Integer so that it is written as a JSON number, not as a
            // string.
            PartnerPanelContent.putNumberArg(appBuilder, "minutes", new Integer(usageMinutes.minutes));
            arrayList.add(appBuilder.build());
        }
        jsonObjectBuilder.put("apps", new JsonArray(arrayList));
        String string = jsonObjectBuilder.build().toString();
        okhttp3.Request.Builder httpRequest = new okhttp3.Request.Builder();
        SageViewModel2 sageViewModel2 = this.client;
        httpRequest.url(sageViewModel2.baseUrl + "/wellbeing/usage");
        httpRequest.header("Authorization", "Bearer " + sageViewModel2.authToken);
        RequestBody.Companion companion = RequestBody.Companion;
        Pattern pattern = MediaType.pattern;
        // There is no catch in this method, so any exception from building or running the call
        // propagates to the caller. The response obtained here is closed right away, and its
        // status is not checked.
        sageViewModel2.client.newCall(com.google.mediapipe.tasks.components.containers.a_2.f("application/json", companion, string, httpRequest, "POST")).g().close();
        return Unit.INSTANCE;
    }
}
