/*
 * Emits one full-width row holding three equally weighted tiles, Present, Caps and Drain, followed
 * by a 12-unit spacer. The row node is built by hand. A measure policy with 8-unit spacing and top
 * alignment, the composition locals, the composite key hash and the materialized modifier are set
 * on it. The tiles emitted before endNode become its children. Every value shown comes from the
 * six captured fields, and each label and color falls back to its own text or color when no limits
 * are set or no drain app is given.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.dashboard.FocusAppRow;
import app.dashboard.FocusUiState;
import app.text.Oscillator;
import app.theme.ThemeColors;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.WaveMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * The counts and the drain row are computed by the caller and captured as fields, so invoke only
 * formats and chooses colors.
 */
public final class CapsSummaryItem implements Function3 {
    public final float fraction;
    public final int holdingCount;
    public final FocusUiState holdings;
    public final int totalMinutes;
    public final int brokenCount;
    public final FocusAppRow drain;

    public CapsSummaryItem(float fraction, int totalMinutes, FocusUiState holdings, int holdingCount, int brokenCount, FocusAppRow drain) {
        this.fraction = fraction;
        this.totalMinutes = totalMinutes;
        this.holdings = holdings;
        this.holdingCount = holdingCount;
        this.brokenCount = brokenCount;
        this.drain = drain;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String concat;
        long presenceInk;
        String str;
        long color;
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Recomposes unless the masked flags equal 16 and the composer is skipping.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1926489663, intValue, -1, "global.tar.greatsage.ui.screens.FocusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:263)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.n(16, 0.0f, 2, modifierCompanion), 1.0f);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = e0.m_2.h(8);
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(spacing, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialize = z0.a_2.d(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A null applier means the node cannot be attached, so invalidApplier is called before
            // any node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // During first insertion a new layout node is created; on later passes the existing
            // one is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer);
            Updater.set_impl_2(constructor_impl, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a write on every recomposition.
            if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.apply(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetter);
            }
            Updater.set_impl_2(constructor_impl, materialize, ComposeUiNode.Companion.getSetModifier());
            e0.s0 rowScope = e0.s0.a;
            // The cast truncates rather than rounds, so a fraction of 0.456 shows as "45%".
            int percent = (int) (100 * this.fraction);
            String formatMinutes = ThinkingOrbsKt.formatMinutes(this.totalMinutes);
            String awakeLabel = "of " + formatMinutes + " awake";
            // presenceInk colors the Present tile here and is reassigned further down to color the
            // Drain tile.
            presenceInk = ThinkingOrbsKt.presenceInk(this.fraction, composer);
            androidx.compose.ui.Modifier weight = rowScope.a(modifierCompanion, 1.0f, true);
            ThinkingOrbsKt.StateTile("Present", percent + "%", awakeLabel, presenceInk, weight, composer, 6);
            FocusUiState focusUiState = this.holdings;
            // With no limits the Caps value is "none"; otherwise it reads holding over total, e.g.
            // 2 holding of 3 limits gives "2/3".
            if (focusUiState.limits.isEmpty()) {
                str = "none";
            } else {
                int holding = this.holdingCount;
                int size = focusUiState.limits.size();
                str = holding + "/" + size;
            }
            StringBuilder sb = new StringBuilder();
            int broken = this.brokenCount;
            // The note is "2 broken" when two caps are broken, "set one below" when no limits
            // exist and "all holding" otherwise.
            if (broken > 0) {
                sb.append(broken);
                sb.append(" broken");
                concat = sb.toString();
            } else {
                concat = this.holdings.limits.isEmpty() ? "set one below" : "all holding";
            }
            // Color priority is warning for any broken cap, even with an empty limit list, then
            // neutral for no limits, then positive.
            if (this.brokenCount > 0) {
                ThemeColors.INSTANCE.getClass();
                color = ThemeColors.activeScheme.warning;
            } else if (this.holdings.limits.isEmpty()) {
                ThemeColors.INSTANCE.getClass();
                color = ThemeColors.activeScheme.neutral;
            } else {
                ThemeColors.INSTANCE.getClass();
                color = ThemeColors.activeScheme.positive;
            }
            ThinkingOrbsKt.StateTile("Caps", str, concat, color, rowScope.a(modifierCompanion, 1.0f, true), composer, 6);
            FocusAppRow focusAppRow = this.drain;
            String drainValue = "none";
            // A null drain row shows "none" with the note "quiet day"; 42 minutes shows "42m", and
            // a null app label also falls back to "quiet day".
            if (focusAppRow != null) {
                drainValue = focusAppRow.minutes + "m";
            }
            FocusAppRow labelRow = this.drain;
            String drainNote = "quiet day";
            if (labelRow != null && labelRow.appLabel != null) {
                drainNote = labelRow.appLabel;
            }
            FocusAppRow limitRow = this.drain;
            // The Drain tile turns to the warning color only when a drain row exists and
            // isLimitReached holds for it.
            if (limitRow != null && ThinkingOrbsKt.isLimitReached(limitRow)) {
                ThemeColors.INSTANCE.getClass();
                presenceInk = ThemeColors.activeScheme.warning;
            } else {
                ThemeColors.INSTANCE.getClass();
                presenceInk = ThemeColors.activeScheme.neutral;
            }
            ThinkingOrbsKt.StateTile("Drain", drainValue, drainNote, presenceInk, rowScope.a(modifierCompanion, 1.0f, true), composer, 6);
            // Closing the row node here makes the spacer that follows a sibling of the row, not a
            // child.
            composer.endNode();
            if (WaveMath.spacerThenTracing(modifierCompanion, 12, composer, 6)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
