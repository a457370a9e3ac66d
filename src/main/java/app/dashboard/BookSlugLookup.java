/*
 * Asks the library service to ensure a book exists for a topic and returns that book's slug. The
 * owning LibraryViewModel supplies both the synchronous POST and the JSON parser. create copies
 * the captured topic, title and angle into a fresh instance for each run, and invoke runs
 * invokeSuspend on it right away, with no suspension point. A null topic returns null without any
 * request, and a reply without a book slug throws.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class BookSlugLookup extends SuspendLambda implements Function2 {
    /**
     * The four captured values are fixed at construction and passed unchanged by create, so every
     * run of one lookup sends the same request.
     */
    public final String $angle;
    public final LibraryViewModel $repository;
    public final String $title;
    public final String $topicId;

    public BookSlugLookup(LibraryViewModel libraryViewModel, String topicId, String title, String angle, Continuation continuation) {
        super(2, continuation);
        this.$repository = libraryViewModel;
        this.$topicId = topicId;
        this.$title = title;
        this.$angle = angle;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BookSlugLookup(this.$repository, this.$topicId, this.$title, this.$angle, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BookSlugLookup) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String topicId = this.$topicId;
        // A null topic short-circuits to a null result before any JSON is built or any request is
        // made, so callers must treat null as "nothing looked up" rather than as a failure.
        if (topicId == null) {
            return null;
        }
        LibraryViewModel libraryViewModel = this.$repository;
        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
        PartnerPanelContent.putString("topicId", topicId, jsonObjectBuilder);
        String title = this.$title;
        // Optional fields are sent only when they hold visible text: a title of "  " is left out,
        // so the server sees no title key instead of whitespace.
        if (title != null && !StringsKt.isBlank(title)) {
            PartnerPanelContent.putString("title", title, jsonObjectBuilder);
        }
        String angle = this.$angle;
        if (angle != null && !StringsKt.isBlank(angle)) {
            PartnerPanelContent.putString("angle", angle, jsonObjectBuilder);
        }
        // postJson runs inside this body, and its reply is parsed with the view model's own json
        // instance so that both sides use the same settings.
        String response = libraryViewModel.postJson("/library/ensure", jsonObjectBuilder.build().toString());
        JsonElement root = libraryViewModel.json.parseToJsonElement(response);
        JsonElement jsonElement = (JsonElement) JsonAccess.jsonObject(root).get("book");
        if (jsonElement != null) {
            JsonElement jsonElement2 = (JsonElement) JsonAccess.jsonObject(jsonElement).get("slug");
            if (jsonElement2 != null) {
                String slug = JsonAccess.jsonPrimitive(jsonElement2).getContent();
                if (slug != null) {
                    return slug;
                }
            }
        }
        // This point is reached when "book" is absent, when the book has no "slug", or when the
        // slug's content is null, and each case ends in the same IllegalStateException, which
        // propagates to whoever runs the coroutine.
        throw new IllegalStateException("no book");
    }
}
