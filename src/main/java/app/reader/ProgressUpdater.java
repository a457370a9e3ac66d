/*
 * Coroutine body that syncs the view model's pageIndex with the pager's current page, clamped to
 * the pages the reader may reach. The page count comes from the reader book, and create rebuilds
 * the job with the same view model and pager for each run.
 */
package app.reader;

import app.dashboard.LibraryUiState;
import app.dashboard.LibraryViewModel;
import app.math.UiUtilsKt;
import androidx.compose.foundation.pager.PagerState;
import app.voice.flow.MutableStateFlow;
import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.LibraryPage;
import global.tar.greatsage.data.LibrarySession;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressUpdater extends SuspendLambda implements Function2 {
    public final PagerState $pageIndexState;
    public final LibraryViewModel $viewModel;

    public ProgressUpdater(LibraryViewModel libraryViewModel, PagerState pageIndexState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = libraryViewModel;
        this.$pageIndexState = pageIndexState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressUpdater(this.$viewModel, this.$pageIndexState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int index = this.$pageIndexState.getCurrentPage();
        MutableStateFlow mutableStateFlow = this.$viewModel.state;
        LibraryUiState state = (LibraryUiState) mutableStateFlow.getValue();
        LibraryBook book = state.readerBook;
        // No book or no page list counts as one page, which gives an upper bound of 0.
        int size = 1;
        if (book != null) {
            List<LibraryPage> pages = book.getPages();
            if (pages != null) {
                size = pages.size();
            }
        }
        int upper = size - 1;
        LibrarySession session = state.session;

        // Without a quest the reader may not go past the last unlocked page
        if ((session != null ? session.getQuestId() : null) == null) {
            upper = Math.min(upper, state.unlockedThrough);
        }
        // E.g. 10 pages, no quest, unlockedThrough 3 and pager on page 7: upper = min(9, 3) = 3,
        // so pageIndex becomes 3. An empty page list or a negative unlockedThrough gives a
        // negative upper, which is raised to 0 so the range stays valid.
        int clamped = UiUtilsKt.coerceInInt(index, 0, upper < 0 ? 0 : upper);
        // State is written only on change, so an unchanged page leaves the flow untouched.
        if (clamped != state.pageIndex) {
            LibraryUiState newState = LibraryUiState.copy(state, false, null, null, null, null, false, false, null, null, clamped, 0, 0, 0, 0, false, null, false, false, null, false, 2090495);
            // StateFlowImpl.updateState with no expected value: the new state is set.
            mutableStateFlow.update(null, newState);
        }
        return Unit.INSTANCE;
    }
}
