/*
 * Item content for a lazy list: it lays out the first 30 apps of the focus screen state in one
 * column. It emits a column layout node inside a full-width padded pane. For each app it derives a
 * usage ratio, a row colour, a flag and a remembered click handler, then draws the row with
 * drawAppLine. The five captured values come from the enclosing screen and are only read here,
 * apart from selectedState, which the click handler receives.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.actions.UiActionLambda;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import compose.canvas.Color2;
import app.ui.components3.OrbDefaults;
import kotlin.Unit;
import app.dashboard.FocusAppRow;
import app.dashboard.FocusUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.ui.components2.ThinkingOrbsKt;
import app.text.Oscillator;
import app.theme.ThemeColors;

import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FocusListItemContent implements Function3 {
    public final FocusUiState screenState;
    /**
     * Denominator for each row's ratio; zero or negative yields ratio 0 for every row.
     */
    public final int maxMinutes;
    /**
     * Only its size is read: rows whose index is below it get a palette or alert colour, and later
     * rows are subdued.
     */
    public final List shownRows;
    /**
     * Palette indexed by row; it must be non-empty whenever a coloured, non-alert row is drawn,
     * since index -1 would be read otherwise.
     */
    public final List itemColors;
    public final MutableState selectedState;

    public FocusListItemContent(FocusUiState screenState, int maxMinutes, List shownRows, List itemColors,
            MutableState selectedState) {
        this.screenState = screenState;
        this.maxMinutes = maxMinutes;
        this.shownRows = shownRows;
        this.itemColors = itemColors;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.lazy.LazyItemScope LazyColumn = (androidx.compose.foundation.lazy.LazyItemScope) p0;
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$item");
        // When the low bits of the changed flags equal 16 and the composer reports it may skip,
        // the whole item is skipped and nothing is emitted.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1363693212, changed, -1,
                        "global.tar.greatsage.ui.screens.FocusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:381)");
            }
            // Caps the rows at 30; the list keeps the state's order.
            List sorted = CollectionsKt.take(screenState.apps, 30);
            Modifier mod = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    androidx.compose.foundation.layout.a_2.n(16, 0.0F, 2, Modifier.Companion), 1.0F);
            OrbDefaults.INSTANCE.getClass();
            Modifier modifier = ThinkingOrbsKt.pane(mod, OrbDefaults.spacing12, composer, 54);
            MeasurePolicy columnMeasure = ColumnLayout.measurePolicy(Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
            int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
            Modifier it = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeNodes.Companion.getClass();
            Function0 constructor = NodeSetters.factory;
            // Emitting a layout node needs an applier; the check runs before the node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created on first composition; on recomposition the existing one is
            // reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            Updater.set_impl_2(composer1, columnMeasure, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(composer1, map, NodeSetters.setLocalMap);
            Function2 setter = NodeSetters.setKeyHash;
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, avoiding a redundant set.
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), hash)) {
                Oscillator.applyKeyHash(hash, composer1, hash, setter);
            }
            Updater.set_impl_2(composer1, it, NodeSetters.setModifier);
            composer.startReplaceGroup(984140439);
            Iterator composable = sorted.iterator();
            int index = 0;
            while (composable.hasNext()) {
                Object next = composable.next();
                int i3 = index + 1;
                // index only goes negative after int overflow past Integer.MAX_VALUE; the library
                // call reports that case.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                FocusAppRow app = (FocusAppRow) next;
                // Example: 45 minutes against a maximum of 90 gives 0.5.
                float ratio = maxMinutes > 0 ? (float) app.minutes / maxMinutes : 0.0F;
                long color;
                if (index < shownRows.size()) {
                    // An app over its limit is shown in the alert colour, whatever its palette
                    // slot.
                    if (ThinkingOrbsKt.isLimitReached(app)) {
                        ThemeColors.INSTANCE.getClass();
                        color = ThemeColors.activeScheme.alert;
                    } else {
                        // Rows past the palette reuse its last colour.
                        int colorIndex = CollectionsKt.getLastIndex(itemColors);
                        // min(index, lastIndex): with 4 palette colours, row 6 takes colour 3.
                        if (index <= colorIndex) {
                            colorIndex = index;
                        }
                        color = ((Color2) itemColors.get(colorIndex)).value;
                    }
                } else {
                    ThemeColors.INSTANCE.getClass();
                    color = ThemeColors.activeScheme.subdued;
                }
                // True for every row except the last; with 3 rows the flags are true, true, false.
                boolean selected = index < CollectionsKt.getLastIndex(sorted);
                composer.startReplaceGroup(709908537);
                boolean sel = composer.changedInstance(app);
                Object it2 = composer.rememberedValue();
                // The handler is rebuilt only when the app instance changes or nothing has been
                // remembered yet, so recompositions with the same app reuse it.
                if (sel || it2 == Composer.Companion.getEmpty()) {
                    it2 = new UiActionLambda(7, app, selectedState);
                    composer.updateRememberedValue(it2);
                }
                Function0 onClick = (Function0) it2;
                composer.endReplaceGroup();
                ThinkingOrbsKt.drawAppLine(app, ratio, color, selected, onClick, composer, 0);
                index = i3;
            }
            if (Oscillator.traceEnabled(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
