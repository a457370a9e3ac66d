/*
 * Sends one reading heartbeat for a library session and turns the server's reply into a
 * ReadingBeat. invokeSuspend posts three values to "/library/session/heartbeat" through postJson:
 * the session id, the page index from the captured LibraryUiState and a fixed delta of 1000 ms. It
 * parses the reply with the view model's Json instance and reads seven fields. Missing fields and
 * values that are not of the expected primitive type fall back to defaults, so a sparse reply
 * still yields a ReadingBeat.
 */
package app.dashboard;

import app.ui.PartnerPanelContent;
import global.tar.greatsage.data.LibrarySession;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.text.StringsKt;

public final class SessionHeartbeatCall extends SuspendLambda implements Function2 {
    public final LibraryViewModel repository;
    public final LibrarySession session;
    public final LibraryUiState page;

    public SessionHeartbeatCall(LibraryViewModel repository, LibrarySession session, LibraryUiState page, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.session = session;
        this.page = page;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionHeartbeatCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionHeartbeatCall(repository, session, page, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        long id = session.getId(); //sessionId
        // The page index is read when the body runs, from the LibraryUiState captured at
        // construction.
        int page = this.page.pageIndex; //pageIndex
        // Every heartbeat reports the same 1000 ms, whatever time has passed since the previous
        // one.
        int delta = 1000; //deltaMs
        var repoo = repository;
        repoo.getClass();
        JsonObjectBuilder dataObject = new JsonObjectBuilder();
        PartnerPanelContent.putNumberArg(dataObject, "sessionId", id);
        PartnerPanelContent.putNumberArg(dataObject, "pageIndex", page);
        PartnerPanelContent.putNumberArg(dataObject, "deltaMs", delta);
        String response = repoo.postJson("/library/session/heartbeat", dataObject.build().toString());
        JsonElement data = repoo.json.parseToJsonElement(response);
        // The reply must be a JSON object. An array or a bare value makes this throw, and the
        // exception leaves the coroutine.
        JsonObject dataObject2 = JsonElementKt.getJsonObject(data);
        JsonElement dwellEl = (JsonElement)dataObject2.get("dwellMs");
        int dwellMs = 0;
        if(dwellEl != null) {
            // A field holding an object or array throws here. Both 42 and "42" give 42, while a
            // JSON null, 2.5 or "abc" gives null from getIntOrNull and keeps the default of 0.
            var xx = JsonElementKt.getJsonPrimitive(dwellEl);
            var baseValue = JsonElementKt.getIntOrNull(xx);
            if (baseValue != null) {
                var i = baseValue.intValue();
                dwellMs = i;
            }
        }
        JsonElement qualifiedEl = (JsonElement)dataObject2.get("qualified");
        boolean qualified = false;
        if(qualifiedEl != null) {
            var xx = JsonElementKt.getJsonPrimitive(qualifiedEl);
            // Any value that getBooleanOrNull cannot read as a boolean leaves qualified false.
            var baseValue = JsonElementKt.getBooleanOrNull(xx);
            if (baseValue != null) {
                var i = baseValue.booleanValue();
                qualified = i;
            }
        }
        JsonElement pagesQualifiedEl = (JsonElement)dataObject2.get("pagesQualified");
        int pagesQualified = 0;
        if(pagesQualifiedEl != null) {
            var xx = JsonElementKt.getJsonPrimitive(pagesQualifiedEl);
            var baseValue = JsonElementKt.getIntOrNull(xx);
            if (baseValue != null) {
                var i = baseValue.intValue();
                pagesQualified = i;
            }
        }
        JsonElement unlockedThroughEl = (JsonElement)dataObject2.get("unlockedThrough");
        int unlockedThrough = 0;
        if(unlockedThroughEl != null) {
            var xx = JsonElementKt.getJsonPrimitive(unlockedThroughEl);
            var baseValue = JsonElementKt.getIntOrNull(xx);
            if (baseValue != null) {
                var i = baseValue.intValue();
                unlockedThrough = i;
            }
        }
        JsonElement pagesTargetEl = (JsonElement)dataObject2.get("pagesTarget");
        // Unlike the other counters this defaults to 1, so a reply without pagesTarget reads as a
        // one-page target.
        int pagesTarget = 1;
        if(pagesTargetEl != null) {
            var xx = JsonElementKt.getJsonPrimitive(pagesTargetEl);
            var baseValue = JsonElementKt.getIntOrNull(xx);
            if (baseValue != null) {
                var i = baseValue.intValue();
                pagesTarget = i;
            }
        }
        JsonElement doneForQuestEl = (JsonElement)dataObject2.get("doneForQuest");
        boolean doneForQuest = false;
        if(doneForQuestEl != null) {
            var xx = JsonElementKt.getJsonPrimitive(doneForQuestEl);
            var baseValue = JsonElementKt.getBooleanOrNull(xx);
            if (baseValue != null) {
                var i = baseValue.booleanValue();
                doneForQuest = i;
            }
        }
        JsonElement unmarkedPageEl = (JsonElement)dataObject2.get("unmarkedPage");
        Integer unmarkedPage = null;
        if(unmarkedPageEl != null) {
            var xx = JsonElementKt.getJsonPrimitive(unmarkedPageEl);
            // This field keeps null as its default. A missing key or a JSON null leaves
            // unmarkedPage null, content that is not a number also stays null through toIntOrNull,
            // and both 12 and "12" become 12.
            var baseValue = JsonElementKt.getContentOrNull(xx);
            if (baseValue != null) {
                var i = StringsKt.toIntOrNull(baseValue);
                unmarkedPage = i;
            }
        }
        // The values go in the order they were read. Because several of them are ints, swapping
        // two of them would still compile.
        var reading = new ReadingBeat(dwellMs, qualified, pagesQualified, unlockedThrough, pagesTarget, doneForQuest, unmarkedPage);
        return reading;
    }
}
