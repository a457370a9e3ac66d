/*
 * Coroutine body that turns a pending book id into a selection. When the id read from
 * $pendingBookId$delegate is non-null, it clears LibraryScreenKt.pendingSelection, asks the
 * LibraryViewModel to select that book and switches $modeState to Category.Library, in that order.
 * A null id makes the run a no-op.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.dashboard.LibraryViewModel;
import app.navigation.Category;
import app.reader.LibraryScreenKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearLibraryJob extends SuspendLambda implements Function2 {
    public final MutableState<Category> $modeState;
    public final LibraryViewModel $model;
    /**
     * Read-only view of the pending id. This job reads it once per run and never writes it.
     */
    public final State<String> $pendingBookId$delegate;

    public ClearLibraryJob(LibraryViewModel libraryViewModel, State<String> state, MutableState<Category> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$model = libraryViewModel;
        this.$pendingBookId$delegate = state;
        this.$modeState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearLibraryJob(this.$model, this.$pendingBookId$delegate, this.$modeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearLibraryJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String pendingBookId = this.$pendingBookId$delegate.getValue();
        // Null means nothing is pending. The shared selection, the model and the mode are all left
        // as they are.
        if (pendingBookId == null) {
            return Unit.INSTANCE;
        }
        // The shared pending selection is cleared first. The model gets the id next, and the mode
        // switch comes last, so the mode changes to Library only after the model has been told
        // which book to select.
        LibraryScreenKt.pendingSelection.setValue(null);
        this.$model.selectBook(pendingBookId);
        this.$modeState.setValue(Category.Library);
        return Unit.INSTANCE;
    }
}
