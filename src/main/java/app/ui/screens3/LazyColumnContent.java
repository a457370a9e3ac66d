/*
 * Builds the items of a LazyColumn. invoke receives the LazyListScope and passes a series of
 * composable lambdas to f0.f_2.o, each using some of the values given to the constructor. Some
 * items are always added; others depend on state: a title item when title is set, a permission
 * item when permission is missing, an error item, and either the app list or a fallback sheet. The
 * caller's header callback runs with the same scope right after the first item, and the lambdas
 * that capture the MutableLongState and MutableState instances share them.
 */
package app.ui.screens3;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.dashboard.FocusAppRow;
import app.dashboard.FocusUiState;
import app.dashboard.SageViewModel2;
import java.util.List;

/** Content of a LazyColumn: adds the screen's items in order. */
public final class LazyColumnContent implements kotlin.jvm.functions.Function1 {

	public final kotlin.jvm.functions.Function1 header;

	public final String title;

	/**
	 * invoke reads hasPermission, error, apps and loading from it, and these decide which optional
	 * items appear.
	 */
	public final FocusUiState settings;

	/**
	 * Passed to several items; it is separate from settings.loading, which alone gates the
	 * fallback sheet.
	 */
	public final boolean isLoading;

	public final String message;

	public final androidx.compose.foundation.layout.PaddingValues theme;

	public final float scale;

	public final SageViewModel2 status;

	public final long timestamp;

	public final List items;

	public final int columnCount;

	public final float spacing;

	/**
	 * The three counters go to both FocusScreenItemContent and FocusScreenLambda as the same
	 * instances, so the two items share their values.
	 */
	public final MutableLongState counterA;

	public final MutableLongState counterB;

	public final List extras;

	public final MutableLongState counterC;

	public final int padTop;

	public final int padBottom;

	public final int index;

	public final FocusAppRow layout;

	public final SharedPreferences prefs;

	public final MutableState stateA;

	public final MutableState stateB;

	public final MutableState stateC;

	/**
	 * Used only when settings.apps is not empty.
	 */
	public final MutableState stateD;

	/**
	 * Parameters are grouped by type rather than in field order, and several share a type (two
	 * floats, four ints, three MutableLongState, four MutableState, two Strings, two Lists), so a
	 * swapped argument still compiles.
	 */
	public LazyColumnContent(float scale, float spacing, int columnCount, int padTop, int padBottom, int index, long timestamp, SharedPreferences prefs, MutableLongState counterA,
			MutableLongState counterB, MutableLongState counterC, MutableState stateA, MutableState stateB, MutableState stateC,
			MutableState stateD, androidx.compose.foundation.layout.PaddingValues theme, FocusAppRow layout, FocusUiState settings, SageViewModel2 status, String title, String message,
			List items, List extras, kotlin.jvm.functions.Function1 header, boolean isLoading) {
		this.header = header;
		this.title = title;
		this.settings = settings;
		this.isLoading = isLoading;
		this.message = message;
		this.theme = theme;
		this.scale = scale;
		this.status = status;
		this.timestamp = timestamp;
		this.items = items;
		this.columnCount = columnCount;
		this.spacing = spacing;
		this.counterA = counterA;
		this.counterB = counterB;
		this.extras = extras;
		this.counterC = counterC;
		this.padTop = padTop;
		this.padBottom = padBottom;
		this.index = index;
		this.layout = layout;
		this.prefs = prefs;
		this.stateA = stateA;
		this.stateB = stateB;
		this.stateC = stateC;
		this.stateD = stateD;
	}

	@Override
	public final Object invoke(Object obj) {
		final androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
		// Throws for a null scope before any item is added.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
		f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(1533093001, true, new FocusSubtitleItemLambda(isLoading, message, theme, scale, settings, status)),
				3);
		// Runs between the first item and the optional title, so whatever it does to the scope
		// happens at that point in the series.
		header.invoke(lazyListScope);
		if (title != null) {
			f0.f_2.o(lazyListScope, null,
					ComposableLambdaKt.composableLambdaInstance(-349514716, true, new ComposeContentLambda(title, 1, isLoading)), 3);
		}
		// Read once; both the permission item below and the fallback sheet at the end test this
		// value.
		final boolean hasPermission = settings.hasPermission;
		if (!hasPermission) {
			f0.f_2.o(lazyListScope, null,
					ComposableLambdaKt.composableLambdaInstance(1874705371, true, ComposableBodies.of(new ScreenContentLambda6(status, 4))), 3);
		}
		final boolean loading = isLoading;
		f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(-1415477504, true,
				new FocusScreenItemContent(loading, timestamp, items, columnCount, spacing, settings, counterA, counterB, extras, counterC)), 3);
		final FocusUiState focusUiState = settings;
		final float spacingValue = spacing;
		final int top = padTop;
		final int bottom = padBottom;
		final int indexValue = index;
		final FocusAppRow focusAppRow = layout;
		f0.f_2.o(lazyListScope, null,
				ComposableLambdaKt.composableLambdaInstance(-1926489663, true, new CapsSummaryItem(spacingValue, top, focusUiState, bottom, indexValue, focusAppRow)), 3);
		final MutableLongState mutableLongState = counterA;
		final MutableLongState mutableLongState2 = counterB;
		final MutableLongState mutableLongState3 = counterC;
		f0.f_2.o(lazyListScope, null,
				ComposableLambdaKt.composableLambdaInstance(1857465474, true, new FocusScreenLambda(loading, prefs, mutableLongState, mutableLongState2, mutableLongState3)), 3);
		final FocusUiState focusUiState2 = settings;
		// The two FocusItemContent items share settings, differ only in their second argument (0
		// or 1), and sit either side of ScreenComposable.
		f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(1346453315, true, new FocusItemContent(focusUiState2, 0)), 3);
		final MutableState mutableState = stateA;
		final MutableState mutableState2 = stateB;
		final MutableState mutableState3 = stateC;
		f0.f_2.o(lazyListScope, null,
				ComposableLambdaKt.composableLambdaInstance(835441156, true, new ScreenComposable(mutableState, mutableState2, mutableState3)), 3);
		f0.f_2.o(lazyListScope, null,
				ComposableLambdaKt.composableLambdaInstance(324428997, true, new FocusItemContent(focusUiState2, 1)), 3);
		final String error = settings.error;
		if (error != null) {
			f0.f_2.o(lazyListScope, null,
					ComposableLambdaKt.composableLambdaInstance(139349865, true, new ComposeContentLambda2(error, 1)), 3);
		}
		final List apps = settings.apps;
		// There are three outcomes: a non-empty app list adds the list item; an empty list adds
		// the shared entryDetailSheetLambda only when settings is not loading and permission is
		// granted; otherwise nothing is added here.
		if (!apps.isEmpty()) {
			final MutableState mutableState4 = this.stateD;
			f0.f_2.o(lazyListScope, null,
					ComposableLambdaKt.composableLambdaInstance(1363693212, true, new FocusListItemContent(this.settings, this.columnCount, this.items, this.extras, mutableState4)), 3);
		} else if (!settings.loading && hasPermission) {
			EntryDetailSingletons.INSTANCE.getClass();
			f0.f_2.o(lazyListScope, null,
					EntryDetailSingletons.entryDetailSheetLambda, 3);
		}
		return kotlin.Unit.INSTANCE;
	}
}
