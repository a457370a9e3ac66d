/*
 * A suspend lambda that, when run, passes the view model's viewModelScope and a new
 * LibraryOpenCoroutine to I7.C_2.u, then returns Unit without suspending itself.
 */
package app.reader;

import app.dashboard.LibraryOpenCoroutine;
import app.dashboard.LibraryViewModel;

public final class ReloadLambda extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
	public final LibraryViewModel viewModel;

	public ReloadLambda(LibraryViewModel libraryViewModel, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.viewModel = libraryViewModel;
	}

	/**
	 * Each call gives a fresh instance bound to the same view model, and the scope argument is
	 * ignored.
	 */
	@Override public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
		return new ReloadLambda(viewModel, continuation);
	}

	@Override public final Object invoke(Object obj, Object obj2) {
		ReloadLambda reloadLambda = (ReloadLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		// Runs the body at once on the new instance and returns Unit regardless of what the body
		// returns.
		reloadLambda.invokeSuspend(unit);
		return unit;
	}

	@Override public final Object invokeSuspend(Object obj) {
		// A failed resume result is rethrown before any work starts.
		kotlin.ResultKt.throwOnFailure(obj);
		LibraryViewModel libraryViewModel = viewModel;
		libraryViewModel.getClass();
		I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(libraryViewModel), null, null, new LibraryOpenCoroutine(libraryViewModel, null), 3);
		return kotlin.Unit.INSTANCE;
	}
}
