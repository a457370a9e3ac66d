/*
 * A coroutine body that asks the library endpoint for one audiobook by its slug and turns the
 * reply into the view model's audiobook value. It builds a JSON object holding only the slug and
 * posts its text through the view model's postJson. It parses the reply with the view model's json
 * instance, takes the "audiobook" member of the root object and hands that object to
 * parseAudiobook. Nothing here catches, so any exception on this path reaches the caller.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import app.json2.JsonAccess;
import kotlinx.serialization.json.JsonObjectBuilder;
import app.ui.PartnerPanelContent;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import compat.kotlin.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AudiobookBySlug extends SuspendLambda implements Function2 {
    public final LibraryViewModel viewModel;
    public final String slug;

    public AudiobookBySlug(LibraryViewModel libraryViewModel, String slug, Continuation continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
        this.slug = slug;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudiobookBySlug(viewModel, slug, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudiobookBySlug) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure; the body never suspends, so this is
        // the only resume check.
        ResultKt.throwOnFailure(obj);
        LibraryViewModel viewModel = this.viewModel;
        JsonObjectBuilder builder = new JsonObjectBuilder();
        PartnerPanelContent.putString("slug", slug, builder);
        JsonObject request = builder.build();
        viewModel.getClass();
        JsonElement response = viewModel.json.parseToJsonElement(viewModel.postJson("/library/audiobook", request.toString()));
        JsonObject root = JsonAccess.toJsonObject(response);
        Object audiobook = root.get("audiobook");
        // A reply without an "audiobook" key fails here with an exception instead of passing null
        // into parseAudiobook.
        Intrinsics.checkNotNull(audiobook);
        return viewModel.parseAudiobook(JsonAccess.toJsonObject((JsonElement) audiobook));
    }
}
