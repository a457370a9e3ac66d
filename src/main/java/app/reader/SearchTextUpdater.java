/*
 * String callback that writes into the summary of a LibraryViewModel's state flow. Kind 0 adds
 * text to the summary and ignores input that is empty after StringUtils.trim. Any other kind
 * replaces the summary with the text exactly as given, empty or not. Both kinds read the current
 * value and write back a LibraryUiState.copy of it.
 */
package app.reader;

import app.dashboard.LibraryUiState;
import app.dashboard.LibraryViewModel;
import text.search.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextUpdater implements Function1 {
    public final int kind;
    public final LibraryViewModel viewModel;

    public SearchTextUpdater(LibraryViewModel libraryViewModel, int kind) {
        this.kind = kind;
        this.viewModel = libraryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LibraryViewModel libraryViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        String str = (String) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                libraryViewModel.getClass();
                String obj2 = StringUtils.trim(str).toString();
                // Input that is empty after StringUtils.trim changes nothing.
                if (obj2.length() != 0) {
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = libraryViewModel.state;
                    // If the trimmed summary is empty, the new text stands alone; otherwise the
                    // summary, a space and the text are passed to A4.c_2.m.
                    String obj3 = StringUtils.trimText(((LibraryUiState) stateFlow.getValue()).summary).toString();
                    // Append the new text to the existing summary
                    stateFlow.setValue(LibraryUiState.copy((LibraryUiState) stateFlow.getValue(), false, null, null, null, null, false, false, null, null, 0, 0, 0, 0, 0, false, obj3.length() != 0 ? A4.c_2.m(obj3, " ", obj2) : obj2, false, false, null, false, 2031615));
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                libraryViewModel.getClass();
                kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = libraryViewModel.state;
                // There is no trimming or empty check here, so an empty string is written too.
                stateFlow2.setValue(LibraryUiState.copy((LibraryUiState) stateFlow2.getValue(), false, null, null, null, null, false, false, null, null, 0, 0, 0, 0, 0, false, str, false, false, null, false, 2031615));
                return unit;
        }
    }
}
