/*
 * Composable content that lays out the evolution sheet as a full-size lazy column padded below the
 * status bar. When no input changed and the composer is skipping, it skips the whole body.
 * Otherwise it builds the padded modifier and remembers a BookDetailLazyList built from the sheet,
 * callbacks, padding and insets, rebuilding it only when one of the checked inputs changes. That
 * remembered builder becomes the content of ArtImageKt.lazyColumn. Trace events are started and
 * ended in pairs, and only when tracing is on.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.chart.ArtImageKt;
import app.dialog.IslandScene;
import app.ui.evolution.EvolutionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.WeakHashMap;

public final class EvolutionContent implements Function2 {
    /**
     * Holds the LazyListState passed to lazyColumn as its second argument; it is not a Modifier.
     */
    public final androidx.compose.foundation.lazy.LazyListState modifier;
    public final androidx.compose.foundation.layout.PaddingValues insets;
    public final float topPadding;
    public final EvolutionSheet sheet;
    public final IslandScene screenCallbacks;

    public final Function2 contentSlot;

    public final Function1 onAction;
    public final Function1 onCloseAction;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onReset;
    /**
     * Given to BookDetailLazyList but not among the inputs checked for change, so swapping in a
     * new State instance alone does not rebuild the remembered builder.
     */
    public final State scrollState;

    public EvolutionContent(androidx.compose.foundation.lazy.LazyListState modifier, EvolutionSheet sheet, IslandScene screenCallbacks,
                            float topPadding, Function2 contentSlot, Function1 onCloseAction,
                            Function1 onAction, Function0 onDismiss, Function1 onSelect,
                            Function0 onReset, androidx.compose.foundation.layout.PaddingValues insets, State scrollState) {
        this.modifier = modifier;
        this.sheet = sheet;
        this.screenCallbacks = screenCallbacks;
        this.topPadding = topPadding;
        this.contentSlot = contentSlot;
        this.onCloseAction = onCloseAction;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onReset = onReset;
        this.insets = insets;
        this.scrollState = scrollState;
    }

    public final Object invoke(Object paramComposer, Object paramInt) {
        Composer composer = (Composer) paramComposer;
        int changed = ((Number) paramInt).intValue();
        // Low two bits equal to 2 mean no parameter changed; the body is skipped only then, and
        // only if the composer also allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-796292242, changed, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:145)");
            }

            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-675090670, 6, -1, "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
            }
            WeakHashMap insetsCache = app.layout.WindowInsets2.viewMap;
            app.layout.WindowInsets2 insetsHolder = app.layout.WindowInsets2.current(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Adds status-bar inset padding on top of fillMaxSize, so the column fills the screen
            // but its content starts below the status bar.
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.WindowInsetsPaddingKt.windowInsetsPadding(fillElement, insetsHolder.statusBars);
            // This replace group brackets the remember logic, and startReplaceGroup must stay
            // paired with the endReplaceGroup below it.
            composer.startReplaceGroup(-291712995);
            // Uses non-short-circuit | so every changed call runs and records its value for the
            // next composition, even after an earlier one returns true.
            boolean inputsChanged = composer.changedInstance(sheet) | composer.changedInstance(screenCallbacks) | composer.changed(topPadding) | composer.changed(contentSlot) | composer.changed(onCloseAction) | composer.changed(onAction) | composer.changed(onDismiss) | composer.changed(onSelect) | composer.changed(onReset) | composer.changed(insets);
            Object remembered = composer.rememberedValue();

            // The Empty sentinel covers the first composition, when nothing has been remembered in
            // this slot yet.
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new BookDetailLazyList(sheet, screenCallbacks, topPadding,
                        scrollState, contentSlot, onCloseAction, onAction, onDismiss,
                        onSelect, onReset, insets);
                composer.updateRememberedValue(remembered);
            }
            Function1 content = (Function1) remembered;
            composer.endReplaceGroup();
            ArtImageKt.lazyColumn(paddedModifier, modifier, null, false, null, null, null, false, content, composer, 0, 252);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
