/*
 * Tells the server that a library session has ended, as a coroutine body that posts the session id
 * as JSON through the view model's postJson. create binds the view model and session to a fresh
 * instance and stores the scope. invoke builds one and runs invokeSuspend with Unit. Any exception
 * from building or sending the request comes back as a failed Result instead of propagating.
 */
package app.dashboard;

import global.tar.greatsage.data.LibrarySession;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EndSessionAction extends SuspendLambda implements Function2 {

    public Object scope;

    public final LibraryViewModel viewModel;

    public final LibrarySession session;

    public EndSessionAction(LibraryViewModel libraryViewModel, LibrarySession librarySession, Continuation continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
        this.session = librarySession;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EndSessionAction endSessionAction = new EndSessionAction(this.viewModel, this.session, continuation);
        endSessionAction.scope = value;
        return endSessionAction;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((EndSessionAction) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Posts the end-of-session request and hands back the outcome, a failure included, as a Result.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        LibraryViewModel libraryViewModel = this.viewModel;
        LibrarySession librarySession = this.session;
        Object outcome;
        try {
            long id = librarySession.getId();
            // Dereferences the view model inside the try, so a null one becomes a failed Result
            // rather than an uncaught exception.
            libraryViewModel.getClass();
            Map linkedHashMap = new LinkedHashMap();
            // For session id 42 the body becomes {"sessionId":42}, with the id as a JSON number
            // rather than a string.
            JsonPrimitive JSON = JsonElementKt.JsonPrimitive(id);
            Intrinsics.checkNotNullParameter(JSON, "element");
            linkedHashMap.put("sessionId", JSON);
            libraryViewModel.postJson("/library/session/end", new JsonObject(linkedHashMap).toString());
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        // Success is Unit, and a caught Throwable is wrapped by createFailure. Callers must
        // inspect the boxed Result to learn whether the post worked.
        return compat.kotlin.Result.box(outcome);
    }
}
