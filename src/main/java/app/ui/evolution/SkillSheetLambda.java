/*
 * Builds the detail sheet for one Skill in Compose. A non-zero variant runs as the
 * ModalBottomSheet content and passes a remembered variant-0 instance of this same class to
 * VeilKt.GlassSheetBody. Variant 0 then emits a centered column: a box with a canvas backdrop and
 * the skill art, a rarity line, the title, an optional description and quote, a row of facts, and
 * footer hints. color, lift and shade are captured once and flow into the canvas drawer and
 * several text and fact colors. Layout nodes are opened by hand, so each startReusableNode must be
 * closed by endNode in nesting order.
 */
package app.ui.evolution;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.UiHelpers;
import app.chart.VeilKt;
import app.text2.Strings;
import app.ui.screens3.CircleDrawer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui5.TextComposable;
import motion.Easing;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.ui.screens.TaskScreenKt;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.text.Oscillator;

import java.util.Locale;
import java.util.Map;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;

// Composable lambdas of the skill sheet: variant 0 draws the sheet body, any other
// variant wraps that body in the glass sheet.
public final class SkillSheetLambda implements Function3 {
    /**
     * Selects the branch in invoke: 0 for the sheet body and any other value for the outer sheet
     * wrapper.
     */
    public final int $primary;
    public final Skill skill;
    /**
     * Packed Compose color, reused by the canvas drawer, the rarity line and the FEEDS and CHARGE
     * facts.
     */
    public final long color;
    /**
     * lift and shade are used only as inputs to the CircleDrawer and as keys for remembering it.
     */
    public final float lift;
    public final float shade;

    public SkillSheetLambda(Skill skill, long j, float f, float f2, int i) {
        this.$primary = i;
        this.skill = skill;
        this.color = j;
        this.lift = f;
        this.shade = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Receives the column's composite key hash; both branches below assign the same value.
        int i;
        switch (this.$primary) {
            case 0:
                ColumnScope GlassSheetBody = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(GlassSheetBody, "$this$GlassSheetBody");
                // Skips this body and keeps the previous output only when the force bit 1 is
                // clear, bit 16 is set and the composer reports it may skip.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The trace key -853334870 is the same key the other branch uses in
                // rememberComposableLambda, so trace events line up with that lambda.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-853334870, intValue, -1, "global.tar.greatsage.ui.screens.evolution.SkillSheet.<anonymous>.<anonymous> (Skills.kt:204)");
                }
                // The captured fields are copied into final locals before the nested layout code
                // uses them.
                final Skill skill = this.skill;
                final long j = this.color;
                final float f = this.lift;
                final float f2 = this.shade;
                androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
                // The column spans the full width and takes navigation-bar insets, with further
                // adjustments from the a_2 helpers applied around that.
                androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.a_2.n(24, 0.0f, 2, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f))), 0.0f, 0.0f, 0.0f, 28, 7);
                // The column stacks its children from the top and centers them horizontally.
                androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
                // The key hash, composition locals and materialized modifier are read before the
                // node starts, because the setters below write them into that node.
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialize = z0.a_2.d(composer, columnModifier);
                ComposeNodes.Companion.getClass();
                Function0 setCompositeKeyHash = NodeSetters.constructor;
                // Without an applier no node can be emitted, so invalidApplier is called before
                // the node starts.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first composition a new layout node is created; on later passes the existing
                // node is reused.
                if (composer.getInserting()) {
                    composer.createNode(setCompositeKeyHash);
                } else {
                    composer.useNode();
                }
                Composer columnComposer = Updater.constructor_impl(composer);
                Function2 setMeasurePolicy = NodeSetters.measurePolicy;
                // The measure policy and composition locals are written on every pass, and
                // Updater.set_impl_2 receives each value together with its setter.
                Updater.set_impl_2(columnComposer, measurePolicy, setMeasurePolicy);
                Function2 setCompositionLocalMap = NodeSetters.compositionLocals;
                Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setCompositionLocalMap);
                Function2 setCompositeKeyHash2 = NodeSetters.compositeKey;
                // The composite key is written only when inserting or when the remembered key
                // differs, which avoids a redundant write on stable recompositions.
                if (!columnComposer.getInserting() && Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                    i = currentCompositeKeyHash;
                } else {
                    i = currentCompositeKeyHash;
                    Oscillator.updateCompositeKey(i, columnComposer, i, setCompositeKeyHash2);
                }
                Function2 setModifier = NodeSetters.modifier;
                // The modifier setter runs last, after policy, locals and key are in place.
                Updater.set_impl_2(columnComposer, materialize, setModifier);
                // Opens the inner box that layers the canvas backdrop under the skill art, built
                // from a modifier with the value 230.
                androidx.compose.ui.Modifier width = androidx.compose.foundation.layout.c_2.o(modifier, 230);
                // The box centers its children, so the art sits in the middle of the canvas area.
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialize2 = z0.a_2.d(composer, width);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(setCompositeKeyHash);
                } else {
                    composer.useNode();
                }
                // Strings.initNode applies the measure policy and locals to the box in one call,
                // replacing the inline setter calls used for the column.
                Composer boxComposer = Strings.initNode(composer, boxPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocalMap);
                if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    Oscillator.updateCompositeKey(currentCompositeKeyHash2, boxComposer, currentCompositeKeyHash2, setCompositeKeyHash2);
                }
                Updater.set_impl_2(boxComposer, materialize2, setModifier);
                Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                // The replace group holds the remembered drawer in its own slot so this remember
                // stays aligned across recompositions.
                composer.startReplaceGroup(495246838);
                // The changed calls are joined with | rather than ||, so all three keys are
                // checked and recorded on every pass; short-circuiting would leave later keys
                // stale.
                boolean changedInstance = composer.changed(j) | composer.changed(f) | composer.changed(f2);
                Object rememberedValue = composer.rememberedValue();
                // A new CircleDrawer is built only when color, lift or shade changed or the slot
                // is still empty; otherwise the previous drawer instance is reused.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new CircleDrawer(j, f, f2, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                // The canvas is emitted before the art, so it fills the whole box behind the art.
                UiHelpers.DrawCanvas(fillElement, (Function1) rememberedValue, composer, 6);
                app.art.SkillArtKt.SkillArt(skill, 160, null, false, composer, 48, 12);
                // Closes the box node; the following texts are children of the column again.
                composer.endNode();
                // Joins the rarity marks, two spaces and the rarity uppercased with Locale.ROOT,
                // so the result does not depend on the device locale; for example rarity "rare"
                // yields the marks followed by "  RARE".
                String str2 = SkillsKt.rarityMarks(skill.rarity) + "  " + ((Object) skill.rarity.toUpperCase(Locale.ROOT));
                TextStyles.INSTANCE.getClass();
                // The rarity line uses the captured color and the tabular body style with 0.24em
                // letter spacing.
                TextComposable.drawText(str2, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1.K_2.a(TextStyles.tabularBodyStyle, 0L, 0L, null, null, null, null, TextUnitKt.getEm(0.24), null, null, 0, 0L, null, null, 16777087), composer, 0, 0, 65530);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 8), composer, 6);
                // The title falls back to displayName only when it is null; an empty title is
                // still drawn as it is.
                String str3 = skill.title;
                if (str3 == null) {
                    str3 = skill.displayName;
                }
                long intToSp = TextUnitKt.getSp(26);
                long em = TextUnitKt.getEm(-0.01);
                androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.family;
                androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                androidx.compose.ui.text.style.TextAlign textAlign = r1.i_2.a(3);
                ThemeColors.INSTANCE.getClass();
                // The title is drawn at 26sp in bold app font with slightly negative letter
                // spacing, in the primary text color.
                TextComposable.drawText(str3, null, ThemeColors.activeScheme.textPrimary, intToSp, null, fontWeight, fontFamily, em, null, textAlign, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130322);
                String str4 = skill.description;
                // A blank description counts as absent, so no empty text line is emitted.
                if (str4 == null || StringsKt.isBlank(str4)) {
                    str4 = null;
                }
                // Each optional text has its own replace group, which keeps the slot table
                // consistent when the text appears or disappears between recompositions.
                composer.startReplaceGroup(-1572315762);
                if (str4 != null) {
                    long intToSp2 = TextUnitKt.getSp(15);
                    TextComposable.drawText(str4, null, ThemeColors.activeScheme.textSecondary, intToSp2, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                }
                composer.endReplaceGroup();
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 12), composer, 6);
                // lore falls back to description only when lore is null; a lore of "" with
                // description "X" gives "", which is blank and hides the quote entirely.
                String str5 = skill.lore;
                if (str5 == null) {
                    str5 = skill.description;
                }
                if (StringsKt.isBlank(str5)) {
                    str5 = null;
                }
                composer.startReplaceGroup(-1572309713);
                if (str5 != null) {
                    // The text is wrapped in curly quotes and drawn at 14sp, with a further 20sp
                    // value passed to drawText.
                    String wrap = Strings.wrap("“", str5, "”");
                    long intToSp3 = TextUnitKt.getSp(14);
                    long intToSp4 = TextUnitKt.getSp(20);
                    androidx.compose.ui.text.style.TextAlign textAlign2 = r1.i_2.a(3);
                    TextComposable.drawText(wrap, null, ThemeColors.activeScheme.textPrimary, intToSp3, compat.compose.FontStyles.fontStyle(1), null, fontFamily, 0L, null, textAlign2, intToSp4, 0, false, 0, 0, null, null, composer, 1575936, 6, 129442);
                }
                composer.endReplaceGroup();
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 18), composer, 6);
                // Opens a row whose children are spaced with the value 10 and aligned to the top;
                // it holds the fact items.
                androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = e0.p0_2.b(e0.m_2.h(10), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialize3 = z0.a_2.d(composer, modifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(setCompositeKeyHash);
                } else {
                    composer.useNode();
                }
                Composer rowComposer = Easing.initNode(composer, measurePolicy2, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocalMap);
                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                    Oscillator.updateCompositeKey(currentCompositeKeyHash3, rowComposer, currentCompositeKeyHash3, setCompositeKeyHash2);
                }
                Updater.set_impl_2(rowComposer, materialize3, setModifier);
                // The skill's core key is looked up in EvolutionParser.skillLabels, and the raw
                // key is used when no label exists.
                String str6 = (String) ((Map) EvolutionParser.skillLabels).get(skill.core);
                if (str6 == null) {
                    str6 = skill.core;
                }
                String upperCase = str6.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // The FEEDS fact shows the uppercased core label in the captured color.
                SkillsKt.Fact(6, j, composer, "FEEDS", upperCase);
                // Earned and unearned skills use different replace group keys, so switching
                // between them swaps whole groups instead of reusing mismatched slots.
                if (skill.earned) {
                    composer.startReplaceGroup(495302000);
                    String str7 = skill.acquiredAt;
                    if (str7 == null) {
                        // A missing acquiredAt date is shown as a dash rather than hiding the
                        // EARNED fact.
                        str7 = "—";
                    }
                    SkillsKt.Fact(6, ThemeColors.activeScheme.textPrimary, composer, "EARNED", str7);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(495304315);
                    // For an unearned skill, CHARGE shows progress with a percent sign appended by
                    // Easing.withSuffix.
                    SkillsKt.Fact(6, j, composer, "CHARGE", Easing.withSuffix(skill.progress, "%"));
                    composer.endReplaceGroup();
                }
                composer.startReplaceGroup(495305923);
                // SESSIONS is shown only for unearned skills whose two counts are both non-null;
                // for example sessions 3 and sessionsNeeded 5 give "3/5".
                if (!skill.earned) {
                    Integer num = skill.sessions;
                    if (num != null) {
                        Integer num2 = skill.sessionsNeeded;
                        if (num2 != null) {
                            String str8 = num + "/" + num2;
                            SkillsKt.Fact(6, ThemeColors.activeScheme.textPrimary, composer, "SESSIONS", str8);
                        }
                    }
                }
                composer.endReplaceGroup();
                // Closes the fact row.
                composer.endNode();
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 14), composer, 6);
                long sp = TextUnitKt.getSp(11.5d);
                // The footer names the skill's displayName in muted 11.5sp text and is shown for
                // every skill.
                TextComposable.drawText("From what you did: ".concat(skill.displayName), null, ThemeColors.activeScheme.textMuted, sp, null, null, fontFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130482);
                composer.startReplaceGroup(-1572282588);
                // The extra hint about locking in is added only while the skill is unearned.
                if (!skill.earned) {
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 4), composer, 6);
                    long sp2 = TextUnitKt.getSp(11.5d);
                    TextComposable.drawText("It locks in when you keep showing it, across more sessions.", null, ThemeColors.activeScheme.textMuted, sp2, null, null, fontFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130482);
                }
                // Ends the trace section only when Oscillator.shouldEndTrace reports that one is
                // open.
                if (Oscillator.shouldEndTrace(composer)) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope ModalBottomSheet = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
                // Uses the same skip check as variant 0: unless forced, bit 16 together with a
                // skipping composer keeps the previous sheet content.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1773098375, intValue2, -1, "global.tar.greatsage.ui.screens.evolution.SkillSheet.<anonymous> (Skills.kt:203)");
                    }
                    final Skill skill2 = this.skill;
                    final float f3 = this.lift;
                    final float f4 = this.shade;
                    // rememberComposableLambda with key -853334870 and tracking enabled keeps one
                    // body lambda across recompositions and refreshes the captured skill, color,
                    // lift and shade on each pass.
                    VeilKt.GlassSheetBody(null, ComposableLambdaKt.rememberComposableLambda(-853334870, true, new SkillSheetLambda(skill2, this.color, f3, f4, 0), composer2, 54), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
