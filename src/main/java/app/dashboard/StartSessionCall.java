/*
 * Starts a reading session for a book slug and returns a StartPayload holding the session, the
 * book, the unlocked page and the resume point. A missing pages target and quest id are filled
 * from the current assignment in the view model's state, but only when that assignment's slug
 * matches; an explicit quest id takes priority over the assigned one. The reply must contain
 * "session" and "book" objects, and other missing session fields get defaults.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import global.tar.greatsage.data.LibraryAssignment;
import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.LibrarySession;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StartSessionCall extends SuspendLambda implements Function2 {
    public final Long $questId;
    public final String $slug;
    public final Integer $target;
    public final LibraryViewModel this$0;

    public StartSessionCall(Integer target, LibraryViewModel libraryViewModel, String slug, Long questId, Continuation continuation) {
        super(2, continuation);
        this.$target = target;
        this.this$0 = libraryViewModel;
        this.$slug = slug;
        this.$questId = questId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartSessionCall(this.$target, this.this$0, this.$slug, this.$questId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartSessionCall) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String slug = this.$slug;
        LibraryViewModel libraryViewModel = this.this$0;
        Integer pagesTarget = this.$target;
        // The assigned target is used only when the caller passed none. For example, with no
        // target, an assignment for slug "a" with 20 pages and slug "a" requested, the target
        // becomes 20; with slug "b" it stays null and is not sent.
        if (pagesTarget == null) {
            LibraryAssignment libraryAssignment = ((LibraryUiState) libraryViewModel.state.getValue()).assigned;
            if (libraryAssignment != null) {
                if (!Intrinsics.areEqual(libraryAssignment.getSlug(), slug)) {
                    libraryAssignment = null;
                }
                if (libraryAssignment != null) {
                    pagesTarget = new Integer(libraryAssignment.getPagesTarget());
                } else {
                    pagesTarget = null;
                }
            } else {
                pagesTarget = null;
            }
        }
        // The assigned quest id is looked up whether or not a target was given. It is read from
        // the state a second time, so both values come from whatever state is current at each
        // read.
        LibraryAssignment libraryAssignment2 = ((LibraryUiState) libraryViewModel.state.getValue()).assigned;
        Long questId;
        if (libraryAssignment2 != null) {
            if (!Intrinsics.areEqual(libraryAssignment2.getSlug(), slug)) {
                libraryAssignment2 = null;
            }
            if (libraryAssignment2 != null) {
                questId = new Long(libraryAssignment2.getQuestId());
            } else {
                questId = null;
            }
        } else {
            questId = null;
        }
        // A quest id passed by the caller overrides the assigned one.
        Long explicitQuestId = this.$questId;
        if (explicitQuestId != null) {
            questId = explicitQuestId;
        }
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        PartnerPanelContent.putString("slug", slug, jsonObjectBuilder);
        // Null values are left out of the body instead of being sent as JSON null.
        if (questId != null) {
            PartnerPanelContent.putNumberArg(jsonObjectBuilder, "questId", questId);
        }
        if (pagesTarget != null) {
            PartnerPanelContent.putNumberArg(jsonObjectBuilder, "pagesTarget", pagesTarget);
        }
        String response = libraryViewModel.postJson("/library/session/start", jsonObjectBuilder.build().toString());
        JsonObject jsonObject = JsonAccess.jsonObject(libraryViewModel.json.parseToJsonElement(response));
        Object sessionElement = jsonObject.get("session");
        // A reply without "session" or without "book" fails here with a NullPointerException
        // before any parsing of the book.
        Intrinsics.checkNotNull(sessionElement);
        JsonObject sessionObject = JsonAccess.jsonObject((JsonElement) sessionElement);
        Object bookElement = jsonObject.get("book");
        Intrinsics.checkNotNull(bookElement);
        JsonObject bookObject = JsonAccess.jsonObject((JsonElement) bookElement);
        // A pages target of 1 is kept whenever the reply has no "pagesTarget" or its value is not
        // an integer.
        int sessionPagesTarget = 1;
        LibraryBook libraryBook = libraryViewModel.parseBook(bookObject, true);
        JsonElement idElement = (JsonElement) sessionObject.get("id");
        Long parsedId;
        long sessionId;
        if (idElement != null && (parsedId = JsonAccess.longOrNull(JsonAccess.jsonPrimitive(idElement))) != null) {
            sessionId = parsedId;
        } else {
            // An id that is missing or not a number becomes 0.
            sessionId = 0L;
        }
        JsonElement slugElement = (JsonElement) sessionObject.get("slug");
        String sessionSlug;
        if (slugElement == null || (sessionSlug = JsonAccess.jsonPrimitive(slugElement).getContent()) == null) {
            // If the reply omits the session slug, the requested slug is used, so the session
            // always has a slug.
            sessionSlug = slug;
        }
        JsonElement questIdElement = (JsonElement) sessionObject.get("questId");
        // The session's quest id stays null when the reply has none; the quest id that was sent is
        // not reused here.
        Long sessionQuestId = questIdElement != null ? JsonAccess.longOrNull(JsonAccess.jsonPrimitive(questIdElement)) : null;
        JsonElement pagesTargetElement = (JsonElement) sessionObject.get("pagesTarget");
        if (pagesTargetElement != null) {
            Integer parsedPagesTarget = JsonAccess.intOrNull(JsonAccess.jsonPrimitive(pagesTargetElement));
            if (parsedPagesTarget != null) {
                sessionPagesTarget = parsedPagesTarget;
            }
        }
        JsonElement pagesQualifiedElement = (JsonElement) sessionObject.get("pagesQualified");
        int unlockedThrough = 0;
        Integer parsedPagesQualified;
        int pagesQualified;
        if (pagesQualifiedElement != null && (parsedPagesQualified = JsonAccess.intOrNull(JsonAccess.jsonPrimitive(pagesQualifiedElement))) != null) {
            pagesQualified = parsedPagesQualified;
        } else {
            // A missing or non-integer pagesQualified becomes 0, and a missing startedAt becomes
            // "".
            pagesQualified = 0;
        }
        JsonElement startedAtElement = (JsonElement) sessionObject.get("startedAt");
        String startedAt;
        if (startedAtElement == null || (startedAt = JsonAccess.jsonPrimitive(startedAtElement).getContent()) == null) {
            startedAt = "";
        }
        LibrarySession librarySession = new LibrarySession(sessionId, sessionSlug, sessionQuestId, sessionPagesTarget, pagesQualified, startedAt);
        // unlockedThrough is read from the top-level object, not from the session, and defaults to
        // 0.
        JsonElement unlockedElement = (JsonElement) jsonObject.get("unlockedThrough");
        if (unlockedElement != null) {
            Integer parsedUnlocked = JsonAccess.intOrNull(JsonAccess.jsonPrimitive(unlockedElement));
            if (parsedUnlocked != null) {
                unlockedThrough = parsedUnlocked;
            }
        }
        JsonElement resumeElement = (JsonElement) jsonObject.get("resumeAt");
        // resumeAt stays null when it is absent or not an integer, which lets callers tell "no
        // resume point" apart from page 0.
        Integer resumeAt = resumeElement != null ? JsonAccess.intOrNull(JsonAccess.jsonPrimitive(resumeElement)) : null;
        return new StartPayload(librarySession, libraryBook, unlockedThrough, resumeAt);
    }
}
