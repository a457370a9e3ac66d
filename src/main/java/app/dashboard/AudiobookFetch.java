/*
 * Runs LibraryViewModel.fetchAudiobook for one slug inside a coroutine and turns anything it
 * throws into a null result, so callers get either the fetched value or null. create keeps the
 * receiving scope in the scope field; the body itself works only from viewModel and slug.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AudiobookFetch extends SuspendLambda implements Function2 {
    public Object scope;
    public final LibraryViewModel viewModel;
    public final String slug;

    public AudiobookFetch(LibraryViewModel libraryViewModel, String slug, Continuation continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
        this.slug = slug;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AudiobookFetch audiobookFetch = new AudiobookFetch(viewModel, slug, continuation);
        audiobookFetch.scope = obj;
        return audiobookFetch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudiobookFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object result;
        // Any Throwable, errors included, is wrapped as a Result failure instead of escaping; the
        // check below maps that failure to null.
        try {
            result = LibraryViewModel.fetchAudiobook(viewModel, slug);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Every kind of failure becomes the same null, so a caller cannot tell a network error
        // from a parse error; a success is returned unchanged.
        if (result instanceof Failure) {
            return null;
        }
        return result;
    }
}
