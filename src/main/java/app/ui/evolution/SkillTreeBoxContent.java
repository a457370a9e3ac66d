/*
 * Builds the skill tree inside a BoxWithConstraints. It reads the available width, draws all
 * connectors with one remembered ConnectorDrawer canvas, and adds a caps label. It then emits one
 * column per skill holding its art, name and tier pips, positioned from the same slot fractions
 * and row offsets as the connector ends so that curves meet cards. The shared MutableState holds
 * the selected id: each card compares its own id with it to decide on a highlight, and each card's
 * click callback gets the same state. Every started node, replace group and trace section is
 * closed in matching order, and the emitted tree shape depends on that pairing.
 */
package app.ui.evolution;

import app.chart.ArtImageKt;
import app.chart.IconDrawScope;
import app.text2.NodeSetup;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.ui.compose.UiHelpers;
import app.ui.kit.PieceUtils;
import app.ui.screens.TaskScreenKt;
import app.ui.screens3.ActionCallback;
import app.ui5.TextComposable;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class SkillTreeBoxContent implements Function3 {
    public final List levels;
    public final List rows;
    public final long color;
    public final float phase;
    public final boolean active;
    public final float topPadding;
    public final float rowSpacing;
    public final float columnSpacing;
    /**
     * Shown as the label text; it is a plain string and separate from selectedState, which drives
     * the per-card highlight.
     */
    public final String selectedId;
    public final MutableState selectedState;

    public SkillTreeBoxContent(List<TreeSkill> list, List<? extends List<TreeSkill>> list2, long j10, float f10, boolean z10, float f11, float f12, float f13, String str, MutableState<String> mutableState) {
        this.levels = list;
        this.rows = list2;
        this.color = j10;
        this.phase = f10;
        this.active = z10;
        this.topPadding = f11;
        this.rowSpacing = f12;
        this.columnSpacing = f13;
        this.selectedId = str;
        this.selectedState = mutableState;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the caller did not report whether the scope changed, the composer is asked and 4
        // (changed) or 2 (same) is recorded.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // The body is skipped only when the scope is known unchanged and the composer is skipping;
        // otherwise everything below is emitted again.
        if ((iIntValue & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Start and end are both gated on isTraceInProgress, so they stay paired.
                ComposerKt.traceEventStart(473067161, iIntValue, -1, "global.tar.greatsage.ui.screens.evolution.SkillTree.<anonymous>.<anonymous> (V2Showcase.kt:599)");
            }
            float fC = compat.compose.DrawScopes.maxWidth(boxWithConstraintsScope);
            int size = this.levels.size();
            // Per-level slot width. The divisor is at least 1, so an empty levels list yields the
            // full width; a width of 360 with three levels gives 120.
            float f11 = fC / (size < 1 ? 1 : size);
            Dp dp = s1.e_2.box(62);
            // f12 comes from ArtImageKt.g0 applied to 62 and the slot width less 12; it sizes the
            // art boxes and the highlight canvas below.
            float f12 = s1.e_2.unbox(ArtImageKt.g0(dp, s1.e_2.box(f11 - 12)));
            Modifier.Companion companion = Modifier.Companion;
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            composer.startReplaceGroup(-846273615);
            // Only rows, fC, color, phase and active are keys. A new phase rebuilds the drawer,
            // while a change to topPadding, rowSpacing or columnSpacing alone keeps the cached
            // one.
            boolean zChanged = composer.changedInstance(this.rows) | composer.changed(fC) | composer.changed(this.color) | composer.changed(this.phase) | composer.changed(this.active);
            List list = this.rows;
            float f13 = this.topPadding;
            long j10 = this.color;
            float f14 = this.rowSpacing;
            float f15 = this.columnSpacing;
            float f16 = this.phase;
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // Arguments map by position. topPadding becomes the drawer's padding, rowSpacing
                // its leftOffset, columnSpacing its rowSpacing, active its dimmed flag and fC its
                // columnSpacing. A curve for row i therefore ends at topPadding + rowSpacing + i *
                // columnSpacing, the same sum the cards below use as their vertical offset.
                objRememberedValue = new ConnectorDrawer(f13, list, j10, this.active, f14, f15, f16, fC);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            // The connector canvas is emitted before the label and the cards, so they draw over
            // it.
            UiHelpers.DrawCanvas(fillElement, (Function1) objRememberedValue, composer, 6);
            Modifier modifierA = androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(androidx.compose.foundation.layout.b_2.a.align(companion, Alignments.R), RoundedCornerShapeKt.getCircleShape()), Color2.c(Color2.Black, 0.45f), ColorFactory.RectangleShape);
            long j11 = this.color;
            // The border uses the tree colour with 0.2 when active and 0.55 otherwise.
            Modifier borderedModifier = ComposeHelpers.borderWithColor(modifierA, 1, Color2.c(j11, this.active ? 0.2f : 0.55f), RoundedCornerShapeKt.getCircleShape());
            float f17 = 12;
            MeasurePolicy measurePolicyE = Divider.e(Alignments.Q, false);
            int iCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier(composer, androidx.compose.foundation.layout.a_2.m(borderedModifier, f17, 4));
            ComposeNodes.O.getClass();
            Function0 nodeFactory = NodeSetters.b;
            // A node is created only while inserting and reused otherwise. This start is matched
            // by the endNode right after the label.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.f;
            Updater.set_impl_2(composerConstructor_impl, measurePolicyE, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.e;
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.g;
            // The composite key hash is written only on insert or when it differs from the stored
            // one, not on every recomposition.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                Oscillator.u(iCurrentCompositeKeyHash, composerConstructor_impl, iCurrentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = NodeSetters.d;
            Updater.set_impl_2(composerConstructor_impl, modifierD, setModifier);
            // Label text is the passed selectedId, coloured accentWarm when active and text
            // otherwise.
            EvolutionScreens.capsLabel(this.selectedId, this.active ? ThemeColors.activeScheme.accentWarm : ThemeColors.activeScheme.text, 10.0f, composer, 384, 0);
            composer.endNode();
            Iterator it = this.rows.iterator();
            int i10 = 0;
            while (it.hasNext()) {
                int i11 = i10 + 1;
                // Only true after the row counter wraps past Integer.MAX_VALUE; the card loop
                // keeps the same guard.
                if (i10 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                List list2 = (List) it.next();
                // One replace group per row, closed after the row's last card, so each row's cards
                // stay grouped in the slot table.
                composer.startReplaceGroup(-846218738);
                int i12 = 0;
                for (Object obj4 : list2) {
                    int i13 = i12 + 1;
                    if (i12 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TreeSkill treeSkill = (TreeSkill) obj4;
                    // String equality against the shared state value; a null value matches no
                    // card.
                    boolean zEquals = treeSkill.id.equals((String) this.selectedState.getValue());
                    // Same slot fraction the connector drawer uses for this skill, so the card
                    // centre lines up with its curve end.
                    float width = (i12 + 0.5f) / ((List) this.rows.get(i10)).size();
                    float f18 = 88;
                    Dp dp3 = s1.e_2.box(f18);
                    Dp dp4 = s1.e_2.box(f11 - 4);
                    Dp dp5 = (Dp) ArtImageKt.g0(dp3, dp4);
                    // The left edge is the fraction times the width minus half the card size dp5.
                    // For a width of 360 and the second of two skills, that is 0.75 * 360 = 270;
                    // if dp5 is 88, the edge is 226.
                    float fC2 = (width * fC) - (s1.e_2.unbox(dp5) / 2);
                    // The vertical offset is topPadding + rowSpacing + i10 * columnSpacing, so row
                    // 0 starts one rowSpacing below topPadding.
                    float f19 = this.topPadding + this.rowSpacing;
                    float f20 = this.columnSpacing;
                    Modifier modifierS = androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.i(companion, fC2, (i10 * f20) + f19), s1.e_2.unbox(dp5));
                    composer.startReplaceGroup(-1023227993);
                    Object objRememberedValue2 = composer.rememberedValue();
                    Composer.Companion companion2 = Composer.Companion;
                    // Remembered once per card slot with no keys, so the interaction source
                    // persists across recompositions of that slot.
                    if (objRememberedValue2 == companion2.getEmpty()) {
                        objRememberedValue2 = Oscillator.l(composer);
                    }
                    MutableInteractionSource rememberedState = (MutableInteractionSource) objRememberedValue2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1023226513);
                    // Rebuilt when the state holder or the skill instance changes, so a new skill
                    // object always gets a new callback.
                    boolean zChanged2 = composer.changed(this.selectedState) | composer.changedInstance(treeSkill);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue3 == companion2.getEmpty()) {
                        objRememberedValue3 = new ActionCallback(7, treeSkill, this.selectedState);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    composer.endReplaceGroup();
                    Modifier modifierF = androidx.compose.foundation.a_2.f(modifierS, rememberedState, null, false, null, (Function0) objRememberedValue3, 28);
                    // The card column started here is closed by the last endNode in this loop,
                    // after the name and pips.
                    MeasurePolicy measurePolicyA = ColumnLayout.measure(Arrangement.INSTANCE.getTop(), Alignments.d0, composer, 48);
                    int iCurrentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer, modifierF);
                    ComposeNodes.O.getClass();
                    Function0 nodeFactory2 = NodeSetters.b;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl2 = Updater.constructor_impl(composer);
                    Updater.set_impl_2(composerConstructor_impl2, measurePolicyA, NodeSetters.f);
                    Updater.set_impl_2(composerConstructor_impl2, currentCompositionLocalMap2, NodeSetters.e);
                    if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash2))) {
                        Oscillator.u(iCurrentCompositeKeyHash2, composerConstructor_impl2, iCurrentCompositeKeyHash2, NodeSetters.g);
                    }
                    Updater.set_impl_2(composerConstructor_impl2, modifierD2, NodeSetters.d);
                    MeasurePolicy measurePolicyE2 = Divider.e(Alignments.U, false);
                    int iCurrentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    // Outer art box of size f12. It holds the optional highlight canvas and then a
                    // nested inner box, and both are closed by the two endNode calls after the
                    // lock overlay.
                    Modifier modifierD3 = ComposedModifierKt.materializeModifier(composer, androidx.compose.foundation.layout.c_2.o(companion, f12));
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    Composer composer3 = NodeSetup.initNode(composer, measurePolicyE2, NodeSetters.f, currentCompositionLocalMap3, NodeSetters.e);
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash3))) {
                        Oscillator.u(iCurrentCompositeKeyHash3, composer3, iCurrentCompositeKeyHash3, NodeSetters.g);
                    }
                    Updater.set_impl_2(composer3, modifierD3, NodeSetters.d);
                    // The highlight sits in its own replace group, so toggling selection does not
                    // shift the slots of the inner box that follows.
                    composer.startReplaceGroup(-1400450579);
                    if (zEquals) {
                        Modifier modifierO = androidx.compose.foundation.layout.c_2.o(companion, f12);
                        composer.startReplaceGroup(-1400449432);
                        // The highlight drawing lambda is keyed on the tree colour only.
                        boolean zChanged3 = composer.changed(j11);
                        Object objRememberedValue4 = composer.rememberedValue();
                        if (zChanged3 || objRememberedValue4 == companion2.getEmpty()) {
                            objRememberedValue4 = new IconDrawScope(j11, 7);
                            composer.updateRememberedValue(objRememberedValue4);
                        }
                        composer.endReplaceGroup();
                        UiHelpers.DrawCanvas(modifierO, (Function1) objRememberedValue4, composer, 0);
                    }
                    composer.endReplaceGroup();
                    MeasurePolicy measurePolicyE3 = Divider.e(Alignments.Q, false);
                    int iCurrentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    // The inner box has the same size f12 and is emitted after the highlight
                    // canvas, so the art draws above it.
                    Modifier modifierD4 = ComposedModifierKt.materializeModifier(composer, androidx.compose.foundation.layout.c_2.o(companion, f12));
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    Composer composer4 = NodeSetup.initNode(composer, measurePolicyE3, NodeSetters.f, currentCompositionLocalMap4, NodeSetters.e);
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash4))) {
                        Oscillator.u(iCurrentCompositeKeyHash4, composer4, iCurrentCompositeKeyHash4, NodeSetters.g);
                    }
                    Updater.set_impl_2(composer4, modifierD4, NodeSetters.d);
                    // Art gets the card model built from the skill, size f12 and an active flag
                    // that is true for tier above zero.
                    app.art.SkillArtKt.SkillArt(EvolutionScreens.buildCardModel(treeSkill), f12, null, treeSkill.tier > 0, composer, 0, 4);
                    composer.startReplaceGroup(-1290692047);
                    // Any non-null locked value adds an overlay canvas filling the inner box,
                    // drawn after the art.
                    if (treeSkill.locked != null) {
                        androidx.compose.ui.Modifier fillElement2 = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        composer.startReplaceGroup(-1290690404);
                        Object objRememberedValue5 = composer.rememberedValue();
                        if (objRememberedValue5 == companion2.getEmpty()) {
                            // The overlay lambda captures nothing from this scope, so it is
                            // remembered without keys.
                            objRememberedValue5 = new MappingLambda(5);
                            composer.updateRememberedValue(objRememberedValue5);
                        }
                        Function1 function1 = (Function1) objRememberedValue5;
                        composer.endReplaceGroup();
                        UiHelpers.DrawCanvas(fillElement2, function1, composer, 54);
                    }
                    composer.endReplaceGroup();
                    // These two calls close the inner box and then the outer art box, in reverse
                    // order of their starts.
                    composer.endNode();
                    composer.endNode();
                    ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(companion, 4), composer, 6);
                    String str = treeSkill.name;
                    // The name uses the text colour for tier above zero and textMute otherwise.
                    TextComposable.b(str, null, treeSkill.tier > 0 ? ThemeColors.activeScheme.text : ThemeColors.activeScheme.textMute, TextUnitKt.getSp(11.5d), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), AppFonts.a, 0L, null, r1.i_2.a(3), TextUnitKt.getSp(13), 2, false, 2, 0, null, null, composer, 1772544, 3126, 119186);
                    ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(companion, 3), composer, 6);
                    // Pips get the tier, the tree colour and whether the skill is locked.
                    EvolutionScreens.tierPips(treeSkill.tier, j11, treeSkill.locked != null, composer, 0);
                    // Closes the card column started for this skill.
                    composer.endNode();
                    i12 = i13;
                }
                composer.endReplaceGroup();
                i10 = i11;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip path leaves this group's previous output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
