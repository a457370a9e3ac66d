/*
 * Compose content that lays out a padded column holding optional microphone bars and one line of
 * status text. The column's layout node is emitted by hand: the node is reused on recomposition,
 * and its measure policy, locals, key hash and modifier are updated in place. The label prefers
 * primaryText, then secondaryText, then a fixed message chosen by listening; primaryText must be
 * non-null because its length is read.
 */
package app.coach;

import compat.compose.PaddingKt;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.ContentBox;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import app.theme.ThemeColors;
import app.ui.components.DictateScreenKt;
import app.ui5.TextComposable;

import compose.canvas.Color2;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class TurnContent implements Function2 {
    public final float amplitude;
    public final boolean listening;
    public final String primaryText;
    public final String secondaryText;

    public TurnContent(boolean listening, float amplitude, String primaryText, String secondaryText) {
        this.listening = listening;
        this.amplitude = amplitude;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips the body when the low two bits of changed equal 2 and the composer allows
        // skipping. The captured fields are not compared here.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1273870058, changed, -1, "global.tar.greatsage.ui.screens.system.permissive.PermissiveUserTurn.<anonymous>.<anonymous> (PermissiveSessionScreen.kt:777)");
            }
            Modifier padded = PaddingKt.padding(Modifier.Companion, 14);
            boolean listening = this.listening;
            float amplitude = this.amplitude;
            String primary = this.primaryText;
            String secondary = this.secondaryText;
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignments.start, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeNodes.Companion.getClass();
            Function0 factory = NodeSetters.factory;
            // Reports a missing applier before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // Creates a node from factory only while inserting. Otherwise the existing node is
            // reused, so it survives updates.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(updater, currentCompositionLocalMap, NodeSetters.setCompositionLocalMap);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on first insertion or when it differs from the
            // remembered value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.updateKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setKeyHash);
            }
            Updater.set_impl_2(updater, materialized, NodeSetters.setModifier);
            // The replace group wraps the optional bars, so toggling listening swaps only that
            // slot's contents.
            composer.startReplaceGroup(1814587784);
            if (listening) {
                ThemeColors.INSTANCE.getClass();
                DictateScreenKt.drawMicBars(amplitude, ThemeColors.activeScheme.accent, 0, composer, 0);
                ContentBox.spacer(c_2.h(Modifier.Companion, 8), composer, 6);
            }
            composer.endReplaceGroup();
            // With primaryText empty, secondaryText null and listening true, this yields
            // Listening…. Any non-empty primaryText wins over the rest.
            String label = primary.length() > 0 ? primary : secondary != null ? secondary : listening ? "Listening…" : "Mic muted while she talks";
            long fontSize = TextUnitKt.getSp(14);
            long lineHeight = TextUnitKt.getSp(20);
            ThemeColors.INSTANCE.getClass();
            // Fallback labels render at 65% alpha of the accent color and primaryText at full
            // alpha, all at 14sp with a 20sp line height.
            TextComposable.text(label, null, Color2.withAlpha(ThemeColors.activeScheme.accent, primary.length() == 0 ? 0.65f : 1.0f), fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
            // Closes the node opened by startReusableNode; every start needs its end, even when
            // the replace group emitted nothing.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
