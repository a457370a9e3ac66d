/*
 * Composes one skill-tree card. It shows a header with a tier summary, a fixed-height
 * BoxWithConstraints whose contents come from SkillTreeBoxContent, and a detail panel for the
 * skill whose id matches the shared selectedId state. The detail panel is emitted by hand as a
 * column node with a nested row node, each started and ended explicitly on the Composer. Below the
 * row it shows the skill's description, then one of three endings: the lock text, a completion
 * line, or an animated progress meter with a count label.
 */
package app.ui.evolution;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Iterator;
import java.util.List;

import app.text2.NodeSetup;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.ContentBox;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.math.UiUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import app.shapes.DpConverter;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The constructor captures every input, so the only value that can change between compositions of
 * the same instance is the one held in selectedId.
 */
public final class EvoCardContent implements Function3 {
    public final String title;
    public final boolean maxed;
    public final List tiers;
    public final long accentColor;
    public final float strokeWidth;
    /**
     * Reading this state during composition ties recomposition to it, so changing the selected id
     * rebuilds the detail panel.
     */
    public final MutableState selectedId;

    public EvoCardContent(String str, boolean z, List list, long j, float f, MutableState mutableState) {
        this.title = str;
        this.maxed = z;
        this.tiers = list;
        this.accentColor = j;
        this.strokeWidth = f;
        this.selectedId = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        // Work is skipped only when the change bits masked by 0x11 equal 16 and the composer
        // reports skipping; in every other case the full body runs.
        if ((i & 0x11) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-121386065, i, -1, "global.tar.greatsage.ui.screens.evolution.SkillTree.<anonymous> (V2Showcase.kt:593)");
            }
            // Maxed cards use the last skill's locked text as the subtitle. Otherwise the subtitle
            // counts the tiers earned out of five per skill; for skills at tiers 2, 0 and 4 it is
            // built from 6 and 15.
            String str3 = this.title;
            String str2;
            if (this.maxed) {
                str2 = ((TreeSkill) CollectionsKt.last(this.tiers)).locked;
            } else {
                Iterator it = this.tiers.iterator();
                int i3 = 0;
                while (it.hasNext()) {
                    i3 += ((TreeSkill) it.next()).tier;
                }
                str2 = OverlayUtilsKt.concatMixed(" of ", i3, this.tiers.size() * 5, " tiers");
            }
            long j2;
            // Maxed cards draw the header in the theme's secondary text color; other cards use the
            // accent color.
            if (this.maxed) {
                j2 = ThemeColors.activeScheme.textSecondary;
            } else {
                j2 = this.accentColor;
            }
            EvoKitKt.Eyebrow(str3, str2, j2, composer, 0, 0);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 10), composer, 6);
            List listCopyList = CollectionsKt.listOf(this.tiers);
            float f = 112;
            float f2 = 30;
            float f3 = 26;
            // The box height is the size of listCopyList times 112, plus 30 and 26. Those same
            // three values are passed on to SkillTreeBoxContent together with the tier list and
            // the selection state.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f),
                    listCopyList.size() * f + (f2 + f3)), null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(473067161, true,
                    new SkillTreeBoxContent(this.tiers, listCopyList, this.accentColor, this.strokeWidth, this.maxed, f2, f3, f, this.title, this.selectedId), composer, 54),
                    composer, 3072, 6);
            // Look up the currently selected skill
            Iterator it2 = this.tiers.iterator();
            Object next;
            while (true) {
                if (!it2.hasNext()) {
                    next = null;
                    break;
                }
                next = it2.next();
                // String.equals returns false for a null argument, so a null selection matches no
                // skill and the detail panel is left out.
                if (((TreeSkill) next).id.equals((String) this.selectedId.getValue())) {
                    break;
                }
            }
            TreeSkill treeSkill = (TreeSkill) next;
            if (treeSkill != null) {
                long j = this.accentColor;
                // The panel starts from a full-width modifier; the value 12 is used both for the
                // shadow dp and for the final wrapping call.
                Modifier modifierAnimated = androidx.compose.animation.b_2.a(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), null, 3);
                float f4 = 12;
                Modifier elementL = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(modifierAnimated,
                        DpConverter.toDp(f4)), Color2.copy(Color2.defaultColor, 0.28f), ColorFactory.shape), f4);
                // The column node follows a fixed order: resolve the measure policy, composite key
                // hash, locals and modifier; start a reusable node; then write the policy, locals,
                // hash and modifier into it.
                MeasurePolicy measurePolicyD = ColumnLayout.measure(Arrangement.Top, Alignments.Start, composer, 0);
                int iCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, elementL);
                Function0 nodeFactory = NodeSetters.Node;
                // Emitting a node needs an applier; when there is none, invalidApplier is called
                // before any node is started.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // Each startReusableNode must be closed by exactly one endNode. The row closes
                // first and this column closes last, and the order of emitted nodes depends on
                // that nesting.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused through useNode.
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composerConstructor = Updater.constructor_impl(composer);
                Function2 nodeSetter = NodeSetters.MeasurePolicy;
                Updater.set_impl_2(composerConstructor, measurePolicyD, nodeSetter);
                Function2 nodeSetter2 = NodeSetters.CompositionLocals;
                Updater.set_impl_2(composerConstructor, localMap, nodeSetter2);
                Function2 nodeSetter3 = NodeSetters.Hash;
                // The hash is written only when the node is newly inserted or when the remembered
                // value differs from the current key hash, so unchanged recompositions skip this
                // update.
                if (composerConstructor.getInserting() || !Intrinsics.areEqual(composerConstructor.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                    Oscillator.updateKey(iCurrentCompositeKeyHash, composerConstructor, iCurrentCompositeKeyHash, nodeSetter3);
                }
                Function2 nodeSetter4 = NodeSetters.Modifier;
                Updater.set_impl_2(composerConstructor, modifier, nodeSetter4);
                Vertical centerVertically = Alignments.CenterVertically;
                MeasurePolicy rowMeasurePolicyMeasure = RowLayout.measure(Arrangement.Start, centerVertically, composer, 48);
                int iCurrentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // This sets the row's measure policy and composition locals in one call, the same
                // two writes the column performs separately.
                Composer composerConstructor2 = NodeSetup.setPolicyAndLocals(composer, rowMeasurePolicyMeasure, nodeSetter, currentCompositionLocalMap, nodeSetter2);
                if (composerConstructor2.getInserting() || !Intrinsics.areEqual(composerConstructor2.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash2))) {
                    Oscillator.updateKey(iCurrentCompositeKeyHash2, composerConstructor2, iCurrentCompositeKeyHash2, nodeSetter3);
                }
                Updater.set_impl_2(composerConstructor2, modifierMaterialize, nodeSetter4);
                androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                String name = treeSkill.name;
                int tier = treeSkill.tier;
                // Skills above tier 0 get a numeral appended after a two-space separator; tier n
                // reads index n - 1, so tier 3 uses the third entry. Tier 0 gets no suffix.
                String string = Strings.concat(name, tier > 0 ? Strings.withSeparator(EvolutionScreens.romanNumerals.get(tier - 1), "  ") : "");
                FontFamily s_2Var = AppFonts.primary;
                androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.Bold;
                long jIntToSp = TextUnitKt.getSp(14);
                long textPrimary = ThemeColors.activeScheme.textPrimary;
                // Giving the name weight 1 with fill lets it take all the row width left over,
                // which pushes the status text to the row's end.
                TextComposable.Text(string, rowScope.weight(modifierCompanion, 1.0f, true), textPrimary, jIntToSp, null, fontWeight, s_2Var, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1772544, 0, 130960);
                // A locked skill reads "sealed"; any other skill shows its tier out of five.
                String str = treeSkill.locked != null ? "sealed" : Strings.format(treeSkill.tier, "tier ", " of 5");
                FontFamily s_2Var2 = AppFonts.secondary;
                long jIntToSp2 = TextUnitKt.getSp(11);
                // The status uses the accent color once at least one tier is earned, and the
                // secondary text color at tier 0.
                TextComposable.Text(str, null, treeSkill.tier > 0 ? j : ThemeColors.activeScheme.textSecondary, jIntToSp2, null, null, s_2Var2, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1575936, 0, 130994);
                // Closes the row node before the column's remaining children are emitted.
                composer.endNode();
                ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 3), composer, 6);
                EvolutionScreens.BodyText(0.0f, 3, 384, 8, ThemeColors.activeScheme.surfaceVariant, composer, treeSkill.does);
                ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 8), composer, 6);
                // Each ending sits in a replace group with its own key, so switching between
                // locked, complete and in-progress replaces that slot's contents instead of mixing
                // them.
                if (treeSkill.locked != null) {
                    composer.startReplaceGroup(1254050959);
                    EvolutionScreens.BodyText(11.5f, 2, 3456, 0, ThemeColors.activeScheme.textSecondary, composer, treeSkill.locked);
                    composer.endReplaceGroup();
                } else if (treeSkill.next == null) {
                    composer.startReplaceGroup(1254053355);
                    EvolutionScreens.BodyText(11.5f, 1, 3462, 0, j, composer, "Every tier reached.");
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(221020449);
                    // Progress from the current tier's threshold toward the next one
                    int currentTier = treeSkill.tier;
                    // The base threshold is the entry for the current tier, taken from index tier
                    // - 1. Tier 0, or an index outside the list, gives a base of 0.
                    double fDoubleValue = 0.0;
                    if (currentTier != 0) {
                        List thresholds = treeSkill.tiers;
                        int index = currentTier - 1;
                        fDoubleValue = ((Number) (index >= 0 && index < thresholds.size() ? thresholds.get(index) : Double.valueOf(0.0))).doubleValue();
                    }
                    // The fraction is measured from the base to next and clamped to 0..1. At tier
                    // 2 with thresholds 100, 250 and 500, value 310 and next 500, the result is 60
                    // / 250 = 0.24. At tier 0, value 40 and next 100 give 0.4.
                    float fCoerceInFloat = UiUtilsKt.coerceInFloat((float) ((treeSkill.value - fDoubleValue) / (treeSkill.next - fDoubleValue)), 0.0f, 1.0f);
                    // Multiplying by the intro animation's progress makes the meter fill in from
                    // empty instead of starting at its final value.
                    EvoKitKt.PillMeter(EvolutionParser.animatedIntroProgress(1.0f, 0L, 0, composer, 6, 6) * fCoerceInFloat, 6, 3072, 4, j, composer, null);
                    ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 5), composer, 6);
                    // The numeral is read at index tier, one past the current tier's index, so the
                    // label names the tier being worked toward.
                    String str4 = EvolutionScreens.formatCount(treeSkill.value) + " of " + EvolutionScreens.formatCount(treeSkill.next) + " " + treeSkill.unit + " to " + EvolutionScreens.romanNumerals.get(treeSkill.tier);
                    long jIntToSp3 = TextUnitKt.getSp(11);
                    TextComposable.Text(str4, null, ThemeColors.activeScheme.surfaceVariant, jIntToSp3, null, null, s_2Var2, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 1575936, 0, 130994);
                    composer.endReplaceGroup();
                }
                // Closes the column node opened for the detail panel.
                composer.endNode();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the composer jumps to the end of this group and keeps the nodes it
            // already emitted.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
