/*
 * Builds the island screen's cards as Compose UI, the composable functions emitting layout nodes
 * straight into the Composer they receive. runPane, stageRoad and recordPane each start from the
 * glass modifier returned by islePane, lay out a column inside it, and nest rows and text within
 * it. runPane and recordPane place their small statistics through mark. runPane and stageRoad both
 * find the current stage by scanning the shared milestones list from its end, so that list must
 * stay sorted by day in ascending order. Every composable opens a restart group and decides from
 * its $changed bits whether it may skip. On exit it registers a lambda that can re-run it with the
 * same arguments; panicDisc is a standalone tappable circle.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import app.actions.ComposableSwitchRouter;
import app.chart.JobLambda;
import app.chart.SparkComposables;
import app.chart.SparkSystem;
import app.dashboard.CurseState;
import app.dashboard.CurseUiState;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.util.Lerp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.island.ClockFaceDrawer;
import app.island.RecomposeWrapperLambda;
import app.layout.Arrangements;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.foundation.layout.Arrangement;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import app.math.UiUtilsKt;
import app.motion.Easing;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.scene3.GlassDrawing;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.shapes.DpConverter;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.util.Pair2;
import app.typography.TextStyle2;
import app.ui.compose.UiHelpers;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Shape;
import app.ui.components3.TimeUtils;
import app.ui.components3.WaveMath;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Island screen parts: the run, the record, the road of stages and the panic disc.
 */
public abstract class IsleParts {

    /**
     * Corner shape shared by islePane, which passes it both to GlassDrawing.worldGlass and to the
     * tint call, so the glass and its tint follow one outline.
     */
    public static final RoundedCornerShape boxAlignment = DpConverter.rounded(22);

    /**
     * Title and subtitle tones are LIGHT at 70% and 50% alpha. titleColor marks headings, the
     * "days clean" label, the next-stage text and the next stage's name; subtitleColor marks mark
     * captions and notes, the stage count and stages still ahead.
     */
    public static final long titleColor = Color2.copy(Color2.LIGHT, 0.7f);
    public static final long subtitleColor = Color2.copy(Color2.LIGHT, 0.5f);
    /**
     * LIGHT at 12% alpha, drawn only behind the divider box that separates the run from the state
     * stats in runPane.
     */
    public static final long borderColor = Color2.copy(Color2.LIGHT, 0.12f);
    /**
     * heldColor marks clean progress: the clean bar segment, the HELD value and the percent label
     * in recordPane, and the current stage's note in stageRoad.
     */
    public static final long heldColor = ColorKt.Color(0xFF7CE0A2L);
    /**
     * panicColor tints the panic disc at 32% alpha and colours the falls bar segment and a
     * non-zero FALLS value; smolderColor colours the run status only while smolder is positive.
     */
    public static final long panicColor = ColorKt.Color(0xFFFF6B5AL);
    public static final long smolderColor = ColorKt.Color(0xFFFF9A40L);

    /** Stages of a run: the day each one is reached and its name. */
    public static final List<Pair2> milestones = CollectionsKt.listOf(new Pair2[]{
            new Pair2(0, "Castaway"), new Pair2(3, "Shelter"), new Pair2(10, "Camp"),
            new Pair2(30, "Hamlet"), new Pair2(90, "Village"), new Pair2(180, "Town"),
            new Pair2(365, "City"), new Pair2(730, "Skyline"), new Pair2(1095, "Metropolis")});

    /** A padded island pane that lays its content out in a column. */
    public static final void isleCard(ComposableLambda content, Composer $composer, int $changed) {
        // Throws the Kotlin null-check exception before any group is opened, so a null content
        // never leaves the composer with an unbalanced group.
        Intrinsics.checkNotNullParameter(content, "content");
        // Opens the restart group this card re-runs in; both branches below reach endRestartGroup,
        // so the group is always closed.
        Composer $composer2 = $composer.startRestartGroup(-1616798532);
        int $dirty = $changed;
        // Each parameter owns two bits of $changed. When the caller has not settled content's
        // state (bits 6 clear), the composer compares the lambda by reference and records 4 for
        // changed or 2 for same.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 4 : 2;
        }
        // Skips only when content is reported the same (the low pair equals 2) and the composer
        // allows skipping; otherwise the whole card is emitted again.
        if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1616798532, $dirty, -1, "global.tar.greatsage.ui.screens.IsleCard (CurseIsleParts.kt:190)");
            }
            Modifier a = androidx.compose.foundation.layout.a_2.m(islePane($composer2), 18, 16);
            // Moves content's change bits up so that, after the shift back by six below, they land
            // in the 16/32 slot of the lambda call. A changed lambda gives 4 << 9 = 2048 and 2048
            // >> 6 = 32, so invoke receives 32 | 6 = 38, where 6 marks the ColumnScope argument as
            // static.
            int contentDirty = $dirty << 9 & 7168;
            // A top-arranged, start-aligned column policy, so content items stack in the order
            // they are emitted.
            MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.START, $composer2, 0);
            // The key hash and the current composition locals are read before the node starts, so
            // the node records the context it was composed in.
            int hash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map = $composer2.getCurrentCompositionLocalMap();
            Modifier d = ComposedModifierKt.materializeModifier($composer2, a);
            Function0 factory = NodeSetters.CONSTRUCTOR;
            // invalidApplier throws when no applier is attached, because a layout node cannot be
            // created without one.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Reuses the existing layout node on recomposition; createNode with the factory runs
            // only while the composer is inserting new slots.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // The setters below update the node in order: measure policy, composition locals, key
            // hash, then the materialized modifier.
            Composer nodeComposer = Updater.constructor_impl($composer2);
            Updater.set_impl_2(nodeComposer, policy, NodeSetters.SET_MEASURE_POLICY);
            Updater.set_impl_2(nodeComposer, map, NodeSetters.SET_COMPOSITION_LOCAL_MAP);
            Function2 function2 = NodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insertion or when the remembered hash differs, so an
            // unchanged hash causes no node update on recomposition.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(hash))) {
                Oscillator.applyKeyHash(hash, nodeComposer, hash, function2);
            }
            Updater.set_impl_2(nodeComposer, d, NodeSetters.SET_MODIFIER);
            // Content is composed between startReusableNode and endNode, so everything it emits
            // becomes a child of this column.
            content.invoke(ColumnScope.INSTANCE, $composer2, Integer.valueOf(contentDirty >> 6 & 112 | 6));
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the card emitted last time in place, untouched.
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a re-run with the original $changed, so recomposing this scope alone
            // redraws the card with the same content.
            endRestartGroup.updateScope(new RecomposeWrapper3(content, $changed, 0));
        }
    }

    /**
     * The current run: day count, clock, progress toward the next stage and, when a
     * state is present, best run, level and lifetime XP.
     */
    public static final void runPane(final CurseUiState ui, final double smolder, Composer $composer, final int $changed) {
        int i;
        // ui must be non-null; smolder is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(ui, "ui");
        Composer $composer2 = $composer.startRestartGroup(-195754778);
        // ui is compared by reference through changedInstance, so a new CurseUiState object with
        // equal fields still counts as changed. smolder is compared by value into the 16/32 slot.
        if (($changed & 6) == 0) {
            i = ($composer2.changedInstance(ui) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.changed(smolder) ? 32 : 16;
        }
        // Mask 19 covers the force bit and the low bit of each parameter pair. Only 18, meaning
        // both parameters are the same and the run is not forced, may skip.
        if (((i & 19) != 18 || !$composer2.getSkipping())) {
            // Starts at -1 so that a failed search can be detected below.
            int tier = -1;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-195754778, i, -1, "global.tar.greatsage.ui.screens.RunPane (CurseIsleParts.kt:65)");
            }
            // Seconds in one day; the integer division below floors, so 86,399 seconds is still
            // day 0.
            long secondsPerDay = 86400;
            // The live run length in seconds. days is its whole-day count, e.g. 1,000,000 s gives
            // 11 days.
            long seconds = ui.liveRunSeconds;
            int days = (int) (seconds / secondsPerDay);
            // Walks milestones from the last stage backwards and stops at the first stage whose
            // start day is at most days. After previous(), nextIndex() is that element's own
            // index. For 11 days it passes Metropolis down to Hamlet (30) and stops at Camp (10),
            // giving tier 2.
            ListIterator listIterator = milestones.listIterator(milestones.size());
            while (listIterator.hasPrevious()) {
                Pair2 pair = (Pair2) listIterator.previous();
                if (days >= ((Number) pair.first).intValue()) {
                    tier = listIterator.nextIndex();
                    break;
                }
            }
            // Reached only when days is below every start day. Since the first stage starts at day
            // 0, only a negative run length gets here, and the first stage is then used.
            if (tier < 0) {
                tier = 0;
            }
            // the stage after the current one; null once the last stage is reached
            Pair2 p = (Pair2) CollectionsKt.getOrNull(milestones, tier + 1);
            // Start day of the current stage, the lower end of the progress span.
            int reached = ((Number) milestones.get(tier).first).intValue();
            // Progress through the current stage as a fraction: the real-valued days elapsed minus
            // the stage start, over the stage length, clamped to 0..1, or full at the last stage.
            // For 1,000,000 s in Camp (10) heading to Hamlet (30) this is (11.574 - 10) / 20,
            // about 0.079. The clamp holds a negative run length at 0.
            float f = (p == null) ? 1.0f : UiUtilsKt.coerceInFloat((float) ((seconds / 86400.0 - reached) / (((Number) p.first).intValue() - reached)), 0.0f, 1.0f);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The same pane base as isleCard. The outer column holds the header row, the day
            // block, the progress bar, the next-stage row and, when a state is present, the stats.
            Modifier a = androidx.compose.foundation.layout.a_2.m(islePane($composer2), 18, 16);
            androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = Arrangements.TOP;
            Horizontal columnAlignment = Alignments.START;
            MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(columnArrangement, columnAlignment, $composer2, 0);
            int hash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map = $composer2.getCurrentCompositionLocalMap();
            Modifier d = ComposedModifierKt.materializeModifier($composer2, a);
            Function0 factory = NodeSetters.CONSTRUCTOR;
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer2);
            Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set_impl_2(nodeComposer, policy, setPolicy);
            Function2 setMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP;
            Updater.set_impl_2(nodeComposer, map, setMap);
            Function2 function2 = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(hash))) {
                Oscillator.applyKeyHash(hash, nodeComposer, hash, function2);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set_impl_2(nodeComposer, d, setModifier);
            Arrangement.Horizontal rowArrangement = Arrangements.START;
            // Header row, vertically centred. The weighted title takes the spare width, so the
            // status text sits at the end of the row.
            MeasurePolicy policy2 = RowLayout.rowMeasurePolicy(rowArrangement, Alignments.CENTER_VERTICALLY, $composer2, 48);
            int hash2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map2 = $composer2.getCurrentCompositionLocalMap();
            Modifier d2 = ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // Easing.initRowNode receives the same policy and locals setters used directly for the
            // outer column, and returns the composer that the remaining key-hash and modifier
            // setters apply to.
            Composer nodeComposer2 = Easing.initRowNode($composer2, policy2, setPolicy, map2, setMap);
            if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), Integer.valueOf(hash2))) {
                Oscillator.applyKeyHash(hash2, nodeComposer2, hash2, function2);
            }
            Updater.set_impl_2(nodeComposer2, d2, setModifier);
            // One RowScope instance supplies the weight modifiers for every row in this pane,
            // including the stats row.
            androidx.compose.foundation.layout.RowScope rowScopeInstance = RowScope.INSTANCE;
            final androidx.compose.ui.text.TextStyle numeralStyle = TextStyles.tabularBodyStyle;
            androidx.compose.ui.text.TextStyle textStyle = TextStyle2.copy(numeralStyle, 0L, TextUnitKt.getSp(9.5d), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long r = TextUnitKt.getEm(0.2d);
            Modifier weightModifier = rowScopeInstance.weight(modifierCompanion, 1.0f, true);
            long titleColor2 = titleColor;
            TextComposable.text("THE RUN", weightModifier, titleColor2, 0L, null, null, null, r, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer2, 12583302, 0, 65400);
            String status;
            // While smolder is positive, the status shows the healing wait instead of the stage
            // name. 3600 × smolder / 60 is 60 × smolder minutes, rounded up, so 0.25 gives 15 and
            // 0.01 gives 1.
            if (smolder > 0.0d) {
                status = Strings.wrap((int) Math.ceil((3600.0d * smolder) / 60), "smouldering \u00b7 heals in ", " min");
            } else {
                // Otherwise the status is the current stage's name in capitals. Locale.ROOT keeps
                // the case mapping independent of the device language.
                status = ((String) milestones.get(tier).second).toUpperCase(Locale.ROOT);
            }
            androidx.compose.ui.text.TextStyle noteStyle = TextStyle2.copy(numeralStyle, 0L, TextUnitKt.getSp(9.5d), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            // The colour follows smolder as well: smolderColor while positive, LIGHT otherwise.
            TextComposable.text(status, null, smolder > 0.0d ? smolderColor : Color2.LIGHT, 0L, null, null, null, TextUnitKt.getEm(0.16d), null, null, 0L, 0, false, 0, 0, null, noteStyle, $composer2, 12582912, 0, 65402);
            // Closes the header row; each endNode in this method pairs with the most recent open
            // startReusableNode.
            $composer2.endNode();
            // Day-block row aligned to the bottom, so the large day count and the smaller stacked
            // labels share a bottom edge.
            MeasurePolicy policy3 = RowLayout.rowMeasurePolicy(rowArrangement, Alignments.BOTTOM, $composer2, 48);
            int hash3 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map3 = $composer2.getCurrentCompositionLocalMap();
            Modifier d3 = ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer3 = Easing.initRowNode($composer2, policy3, setPolicy, map3, setMap);
            if (nodeComposer3.getInserting() || !Intrinsics.areEqual(nodeComposer3.rememberedValue(), Integer.valueOf(hash3))) {
                Oscillator.applyKeyHash(hash3, nodeComposer3, hash3, function2);
            }
            Updater.set_impl_2(nodeComposer3, d3, setModifier);
            // The whole days from the division above, drawn at 64 sp.
            String dayCount = String.valueOf(days);
            androidx.compose.ui.text.TextStyle numeralStyle2 = TextStyle2.copy(TextStyles.tabularTitleStyle, 0L, TextUnitKt.getSp(64), null, null, null, null, 0L, null, null, 0, TextUnitKt.getSp(66), null, null, 16646141);
            long lightColor = Color2.LIGHT;
            TextComposable.text(dayCount, null, lightColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, numeralStyle2, $composer2, 384, 0, 65530);
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 8), $composer2, 6);
            Modifier a2 = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, 11, 7);
            MeasurePolicy policy4 = ColumnLayout.columnMeasurePolicy(columnArrangement, columnAlignment, $composer2, 0);
            int hash4 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map4 = $composer2.getCurrentCompositionLocalMap();
            Modifier d4 = ComposedModifierKt.materializeModifier($composer2, a2);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // The label column stacks the "days clean" text over the clock, beside the day count.
            Composer nodeComposer4 = Easing.initColumnNode($composer2, policy4, setPolicy, map4, setMap);
            if (nodeComposer4.getInserting() || !Intrinsics.areEqual(nodeComposer4.rememberedValue(), Integer.valueOf(hash4))) {
                Oscillator.applyKeyHash(hash4, nodeComposer4, hash4, function2);
            }
            Updater.set_impl_2(nodeComposer4, d4, setModifier);
            // Singular only for exactly one day; zero reads "days clean".
            String str = days == 1 ? "day clean" : "days clean";
            FontFamily fontFamily = AppFonts.main;
            TextComposable.text(str, null, titleColor2, TextUnitKt.getSp(14), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1576320, 0, 130994);
            // Locale.ENGLISH fixes the digits and grouping used by both String.format calls in
            // this method.
            Locale locale = Locale.ENGLISH;
            Object[] clockParts = new Object[3];
            // Time within the current day: hours come from the remainder after whole days, then
            // minutes and seconds. For 1,000,000 s, 49,600 s remain after 11 days, giving 13 h;
            // 2,800 s into the hour gives 46 min; and 40 s are left, printed as 13:46:40.
            clockParts[0] = (seconds % secondsPerDay) / 3600;
            clockParts[1] = (seconds % 3600) / 60;
            clockParts[2] = seconds % 60;
            String clock = String.format(locale, "%02d:%02d:%02d", Arrays.copyOf(clockParts, 3));
            androidx.compose.ui.text.TextStyle clockStyle = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(16), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            TextComposable.text(clock, null, lightColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, clockStyle, $composer2, 384, 0, 65530);
            // The first endNode closes the label column and the second closes the day-block row.
            $composer2.endNode();
            $composer2.endNode();
            float f2 = 12;
            // 12 units between the day block and the progress bar; the same f2 is reused after the
            // stats divider.
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, f2), $composer2, 6);
            // Spark state is remembered for the current progress fraction and handed to the bar
            // drawer.
            SparkSystem sparks = SparkComposables.rememberSparks(f, $composer2, 0);
            Modifier h = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 10);
            // The draw block is cached in a replace group and rebuilt only when the progress
            // fraction or the spark system changes; otherwise the canvas keeps the same lambda.
            $composer2.startReplaceGroup(-135894827);
            boolean changedInstance = $composer2.changed(f) | $composer2.changed(sparks);
            Object cachedValue = $composer2.rememberedValue();
            if (changedInstance || cachedValue == Composer.Companion.getEmpty()) {
                cachedValue = new ClockFaceDrawer(f, sparks);
                $composer2.updateRememberedValue(cachedValue);
            }
            Function1 drawBlock = (Function1) cachedValue;
            $composer2.endReplaceGroup();
            // Draws the progress bar with the cached block across the full pane width.
            UiHelpers.DrawCanvas(h, drawBlock, $composer2, 6);
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 7), $composer2, 6);
            Vertical topAlignment = Alignments.TOP;
            // Bottom row: the current stage name on the left, taking the spare width, and the
            // distance to the next stage at the end.
            MeasurePolicy policy5 = RowLayout.rowMeasurePolicy(rowArrangement, topAlignment, $composer2, 0);
            int hash5 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map5 = $composer2.getCurrentCompositionLocalMap();
            Modifier d5 = ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer5 = Easing.initRowNode($composer2, policy5, setPolicy, map5, setMap);
            if (nodeComposer5.getInserting() || !Intrinsics.areEqual(nodeComposer5.rememberedValue(), Integer.valueOf(hash5))) {
                Oscillator.applyKeyHash(hash5, nodeComposer5, hash5, function2);
            }
            Updater.set_impl_2(nodeComposer5, d5, setModifier);
            String name = (String) milestones.get(tier).second;
            FontWeight stageWeight = FontWeight.Companion.getNormal();
            long stageSize = TextUnitKt.getSp(12.5d);
            TextComposable.text(name, rowScopeInstance.weight(modifierCompanion, 1.0f, true), lightColor, stageSize, null, stageWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1772928, 0, 130960);
            String next;
            // At the last stage, Metropolis, there is no next stage to count down to.
            if (p == null) {
                next = "the island is finished";
            } else {
                Number nextDay = (Number) p.first;
                // Days left is the next start day minus whole days. Day 11 before Hamlet (30)
                // gives "Hamlet in 19 days"; exactly one day left drops the plural s.
                int daysLeft = nextDay.intValue() - days;
                String plural = nextDay.intValue() - days == 1 ? "" : "s";
                next = p.second + " in " + daysLeft + " day" + plural;
            }
            TextComposable.text(next, null, titleColor2, TextUnitKt.getSp(12.5d), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1576320, 0, 130994);
            $composer2.endNode();
            // The replace group wraps the optional stats block, so the slot table stays aligned
            // whether or not state is present from one composition to the next.
            $composer2.startReplaceGroup(-135870066);
            final CurseState state = ui.state;
            // Without a state only the run block is shown. Best run and level come from the state;
            // lifetime XP and days to next level come from ui.
            if (state != null) {
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 14), $composer2, 6);
                Modifier modifierH = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 1);
                Shape rectangle = ColorFactory.RECTANGLE;
                // A full-width rule in borderColor separates the run from the stats.
                Modifier modifierB = androidx.compose.foundation.a_2.b(modifierH, borderColor, rectangle);
                Divider.box(modifierB, $composer2, 6);
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, f2), $composer2, 6);
                Modifier f3 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                MeasurePolicy policy6 = RowLayout.rowMeasurePolicy(rowArrangement, topAlignment, $composer2, 0);
                int hash6 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                CompositionLocalMap map6 = $composer2.getCurrentCompositionLocalMap();
                Modifier d6 = ComposedModifierKt.materializeModifier($composer2, f3);
                if ($composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(factory);
                } else {
                    $composer2.useNode();
                }
                Composer nodeComposer6 = Easing.initRowNode($composer2, policy6, setPolicy, map6, setMap);
                if (nodeComposer6.getInserting() || !Intrinsics.areEqual(nodeComposer6.rememberedValue(), Integer.valueOf(hash6))) {
                    Oscillator.applyKeyHash(hash6, nodeComposer6, hash6, function2);
                }
                Updater.set_impl_2(nodeComposer6, d6, setModifier);
                // Best run in whole days, floored by long division. The final 3462 (6 + 384 +
                // 3072) tells mark that its caption, note and colour are static, so it compares
                // only the value and the modifier.
                mark("BEST RUN", String.valueOf(state.bestStreakSeconds / secondsPerDay), "days", lightColor, rowScopeInstance.weight(modifierCompanion, 1.0f, true), $composer2, 3462);
                String levelText = String.valueOf(state.level);
                int toNextLevel = ui.daysToNextLevel;
                // A positive daysToNextLevel counts down to the next level; zero or below shows
                // the fixed note instead.
                String levelNote = toNextLevel > 0 ? Strings.wrap(toNextLevel, "next in ", "d") : "kept through a fall";
                // 3078 (6 + 3072) marks only the caption and colour as static here, because the
                // note varies with daysToNextLevel.
                mark("LEVEL", levelText, levelNote, lightColor, rowScopeInstance.weight(modifierCompanion, 1.0f, true), $composer2, 3078);
                // "%,d" groups thousands with commas under Locale.ENGLISH, so 1234567 becomes
                // 1,234,567.
                String lifetime = String.format(locale, "%,d", Arrays.copyOf(new Object[]{Long.valueOf(ui.liveLifetimeXp)}, 1));
                mark("LIFETIME", lifetime, "XP, never lost", lightColor, rowScopeInstance.weight(modifierCompanion, 1.0f, true), $composer2, 3462);
                $composer2.endNode();
            }
            // Oscillator.closeGroupAndNode runs whether or not the state block was emitted; when
            // it returns true, the trace event opened above is ended.
            if (Oscillator.closeGroupAndNode($composer2)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The re-run lambda captures ui and smolder, so a scope-only recomposition redraws
            // with the last arguments given.
            endRestartGroup.updateScope(new ScalarComposableLambda(ui, smolder, $changed));
        }
    }

    /** A small stat: caption, value and a quieter note. */
    public static final void mark(final String str, final String str2, final String str3, final long j, final Modifier modifier, Composer $composer, final int $changed) {
        int i;
        Composer $composer2 = $composer.startRestartGroup(-1265510523);
        // Each of the five parameters owns a two-bit slot: str 6, str2 48, str3 384, j 3072,
        // modifier 24576. A slot the caller left clear is filled by comparing with the previous
        // call, using the higher bit for changed and the lower for same.
        if (($changed & 6) == 0) {
            i = ($composer2.changed(str) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.changed(str2) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer2.changed(str3) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            i |= $composer2.changed(j) ? 2048 : 1024;
        }
        if ((24576 & $changed) == 0) {
            i |= $composer2.changed(modifier) ? 16384 : 8192;
        }
        // 9363 selects the force bit and the "same" bit of every slot. Only 9362, meaning all five
        // are the same and the run is not forced, lets mark skip.
        if (((i & 9363) != 9362 || !$composer2.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1265510523, i, -1, "global.tar.greatsage.ui.screens.Mark (CurseIsleParts.kt:120)");
            }
            // A plain column in which caption, value and note stack top to bottom from the start
            // edge.
            MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.START, $composer2, 0);
            int hash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map = $composer2.getCurrentCompositionLocalMap();
            Modifier d = ComposedModifierKt.materializeModifier($composer2, modifier);
            Function0 factory = NodeSetters.CONSTRUCTOR;
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer2);
            Updater.set_impl_2(nodeComposer, policy, NodeSetters.SET_MEASURE_POLICY);
            Updater.set_impl_2(nodeComposer, map, NodeSetters.SET_COMPOSITION_LOCAL_MAP);
            Function2 function2 = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(hash))) {
                Oscillator.applyKeyHash(hash, nodeComposer, hash, function2);
            }
            Updater.set_impl_2(nodeComposer, d, NodeSetters.SET_MODIFIER);
            androidx.compose.ui.text.TextStyle textStyle = TextStyle2.copy(TextStyles.tabularBodyStyle, 0L, TextUnitKt.getSp(9), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long r = TextUnitKt.getEm(0.18d);
            long noteColor = subtitleColor;
            // Caption in subtitleColor with wide letter spacing; (i & 14) forwards str's change
            // bits into the text call's first slot.
            TextComposable.text(str, null, noteColor, 0L, null, null, null, r, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer2, (i & 14) | 12583296, 0, 65402);
            androidx.compose.ui.text.TextStyle numeralStyle = TextStyle2.copy(TextStyles.tabularTitleStyle, 0L, TextUnitKt.getSp(22), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            // The value is drawn in the caller's colour j at 22 sp. (i >> 3) & 910 lines up str2's
            // bits with the text slot and j's bits with the colour slot: 48 >> 3 = 6 and 3072 >> 3
            // = 384.
            TextComposable.text(str2, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, numeralStyle, $composer2, (i >> 3) & 910, 3072, 57338);
            FontFamily fontFamily = AppFonts.main;
            // The note shares subtitleColor with the caption, at 11 sp; (i >> 6) & 14 moves str3's
            // bits from the 384 slot into the first slot.
            TextComposable.text(str3, null, noteColor, TextUnitKt.getSp(11), null, null, fontFamily, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer2, ((i >> 6) & 14) | 1576320, 3072, 122802);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The re-run lambda keeps all five arguments, so mark can recompose on its own.
            endRestartGroup.updateScope(new ScreenContentLambda8(str, str2, str3, j, modifier, $changed, 0));
        }
    }

    /**
     * Every stage as a row: passed stages, the current one ("you are here") and the
     * next one are marked apart from those still ahead.
     */
    public static final void stageRoad(final int days, int $changed, Composer $composer) {
        int i;
        // Unlike the other composables here, stageRoad takes $changed before the Composer, so
        // callers must pass them in that order.
        Composer $composer2 = $composer.startRestartGroup(-1768884178);
        if (($changed & 6) == 0) {
            // days is a primitive compared by value; equal days and no force bit let the whole
            // road skip.
            i = ($composer2.changed(days) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (((i & 3) != 2 || !$composer2.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1768884178, i, -1, "global.tar.greatsage.ui.screens.StageRoad (CurseIsleParts.kt:153)");
            }
            // Stays at the first stage when no start day is at most days, which only a negative
            // day count can cause.
            int currentTier = 0;

            // The same backward scan as runPane: after previous(), nextIndex() is the found
            // stage's index. For days 45 it stops at Hamlet (30), index 3.
            ListIterator listIterator = milestones.listIterator(milestones.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break;
                }
                Pair2 pair = (Pair2) listIterator.previous();
                if (days >= ((Number) pair.first).intValue()) {
                    currentTier = listIterator.nextIndex();
                    break;
                }
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier paddedPane = androidx.compose.foundation.layout.a_2.m(islePane($composer2), 18, 16);
            MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.START, $composer2, 0);
            int hash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map = $composer2.getCurrentCompositionLocalMap();
            Modifier d = ComposedModifierKt.materializeModifier($composer2, paddedPane);
            Function0 factory = NodeSetters.CONSTRUCTOR;
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer2);
            Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set_impl_2(nodeComposer, policy, setPolicy);
            Function2 setMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP;
            Updater.set_impl_2(nodeComposer, map, setMap);
            Function2 function2 = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(hash))) {
                Oscillator.applyKeyHash(hash, nodeComposer, hash, function2);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set_impl_2(nodeComposer, d, setModifier);
            Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            // Header row, vertically centred, with the weighted title pushing the stage count to
            // the end.
            MeasurePolicy policy2 = RowLayout.rowMeasurePolicy(Arrangements.START, centerVertically, $composer2, 48);
            int hash2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map2 = $composer2.getCurrentCompositionLocalMap();
            Modifier d2 = ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer2 = Easing.initRowNode($composer2, policy2, setPolicy, map2, setMap);
            if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), Integer.valueOf(hash2))) {
                Oscillator.applyKeyHash(hash2, nodeComposer2, hash2, function2);
            }
            Updater.set_impl_2(nodeComposer2, d2, setModifier);
            androidx.compose.foundation.layout.RowScope columnScopeInstance = RowScope.INSTANCE;
            final androidx.compose.ui.text.TextStyle signStyle = TextStyles.tabularBodyStyle;
            androidx.compose.ui.text.TextStyle textStyle = TextStyle2.copy(signStyle, 0L, TextUnitKt.getSp(9.5d), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long r = TextUnitKt.getEm(0.2d);
            Modifier titleModifier = columnScopeInstance.weight(modifierCompanion, 1.0f, true);
            // The day in the title matches the last milestone's start day, 1095.
            TextComposable.text("THE ROAD TO DAY 1,095", titleModifier, titleColor, 0L, null, null, null, r, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer2, 12583302, 0, 65400);
            // nextTier serves both as the one-based position of the current stage and as the index
            // of the next stage.
            int nextTier = currentTier + 1;
            // Lerp.join gets the one-based stage number and the list size, 4 and 9 for Hamlet.
            String tierCount = Lerp.join(nextTier, milestones.size(), " of ");
            androidx.compose.ui.text.TextStyle labelStyle = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            TextComposable.text(tierCount, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer2, 384, 0, 65530);
            $composer2.endNode();
            WaveMath.startReplaceWithSpacer(modifierCompanion, 8, $composer2, 6, -1016945146);
            int index = 0;
            // Emits one row per milestone in list order; index counts rows from 0 and is compared
            // with currentTier for each row.
            for (Object obj : milestones) {
                int following = index + 1;
                // index turns negative only if the count wraps past Integer.MAX_VALUE, and then
                // throwIndexOverflow raises instead of a row being drawn.
                if (index >= 0) {
                    final Pair2 pair2 = (Pair2) obj;
                    final int stageDay = ((Number) pair2.first).intValue();
                    final String str = (String) pair2.second;
                    // passed includes the current stage itself. isNext is true for exactly one row
                    // unless the current stage is the last, where nextTier equals the list size
                    // and matches no row.
                    boolean passed = index <= currentTier;
                    boolean isNext = index == nextTier;
                    Modifier rowModifier = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 38);
                    MeasurePolicy policy3 = RowLayout.rowMeasurePolicy(Arrangements.START, centerVertically, $composer2, 48);
                    int hash3 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
                    CompositionLocalMap map3 = $composer2.getCurrentCompositionLocalMap();
                    Modifier d3 = ComposedModifierKt.materializeModifier($composer2, rowModifier);
                    Function0 factory3 = NodeSetters.CONSTRUCTOR;
                    if ($composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(factory3);
                    } else {
                        $composer2.useNode();
                    }
                    Composer nodeComposer3 = Updater.constructor_impl($composer2);
                    Updater.set_impl_2(nodeComposer3, policy3, NodeSetters.SET_MEASURE_POLICY);
                    Updater.set_impl_2(nodeComposer3, map3, NodeSetters.SET_COMPOSITION_LOCAL_MAP);
                    Function2 function23 = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (nodeComposer3.getInserting() || !Intrinsics.areEqual(nodeComposer3.rememberedValue(), Integer.valueOf(hash3))) {
                        Oscillator.applyKeyHash(hash3, nodeComposer3, hash3, function23);
                    }
                    Updater.set_impl_2(nodeComposer3, d3, NodeSetters.SET_MODIFIER);
                    Modifier dotModifier = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 22), 1.0f);
                    // The dot drawer is cached per row and rebuilt only when the row index,
                    // currentTier, passed or isNext changes.
                    $composer2.startReplaceGroup(280528917);
                    boolean changed = $composer2.changed(index) | $composer2.changed(passed) | $composer2.changed(currentTier) | $composer2.changed(isNext);
                    Object rememberedValue = $composer2.rememberedValue();
                    if ((changed || rememberedValue == Composer.Companion.getEmpty())) {
                        rememberedValue = new TimelineDotsDrawer(index, currentTier, passed, isNext);
                        $composer2.updateRememberedValue(rememberedValue);
                    }
                    Function1 drawBlock = (Function1) rememberedValue;
                    $composer2.endReplaceGroup();
                    UiHelpers.DrawCanvas(dotModifier, drawBlock, $composer2, 6);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 12), $composer2, 6);
                    FontFamily fontFamily = AppFonts.main;
                    // Only the current stage's name is bold.
                    FontWeight stageWeight = index == currentTier ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
                    long nameSize = TextUnitKt.getSp(15);
                    long aheadColor = subtitleColor;
                    // Name colour: LIGHT for passed stages and the current one, titleColor for the
                    // next, subtitleColor for the rest.
                    long nameColor = passed ? Color2.LIGHT : isNext ? titleColor : aheadColor;
                    TextComposable.text(str, columnScopeInstance.weight(modifierCompanion, 1.0f, true), nameColor, nameSize, null, stageWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 1575936, 0, 130960);
                    // Note text: "you are here" for the current stage, the start day for earlier
                    // ones, and the days remaining for later ones. With days 45, Village (90) is
                    // given 45 and City (365) 320.
                    String note = index == currentTier ? "you are here" : passed ? Strings.prefixed(stageDay, "day ") : Strings.wrap(stageDay - days, "in ", " days");
                    androidx.compose.ui.text.TextStyle textStyle3 = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(11.5d), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                    // Note colour: heldColor for the current stage, LIGHT for the next, and
                    // subtitleColor for every other row, earlier stages included.
                    long noteColor = index == currentTier ? heldColor : isNext ? Color2.LIGHT : aheadColor;
                    TextComposable.text(note, null, noteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, $composer2, 0, 0, 65530);
                    $composer2.endNode();
                    // Advances the row index only after the row's node is closed.
                    index = following;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            if (Oscillator.closeGroupAndNode($composer2)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The re-run lambda holds the day count, so the road can recompose on its own.
            endRestartGroup.updateScope(new ComposeUpdateLambda(days, $changed, 0));
        }
    }

    /** A round, tappable disc tinted with the panic colour that holds an icon. */
    public static final void panicDisc(final Function0 onTap, final ComposableLambda icon, Composer $composer, int $changed) {
        int i;
        // Both arguments are checked before the restart group opens.
        Intrinsics.checkNotNullParameter(onTap, "onTap");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Composer $composer2 = $composer.startRestartGroup(756599684);
        if (($changed & 6) == 0) {
            // onTap and icon are compared by reference through changedInstance, so a caller that
            // builds new lambdas on each composition prevents skipping.
            i = ($composer2.changedInstance(onTap) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer2.changedInstance(icon) ? 32 : 16;
        }
        if (((i & 19) != 18 || !$composer2.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(756599684, i, -1, "global.tar.greatsage.ui.screens.PanicDisc (CurseIsleParts.kt:194)");
            }
            // The disc modifier is built in layers: the value 58 first, then glass clipped to the
            // circle, then the 32% panic tint on the same circle, and last the click handler that
            // calls onTap.
            Modifier modifierS = androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 58);
            RoundedCornerShape clipShape = DpConverter.Circle;
            Modifier glass = GlassDrawing.worldGlass(modifierS, clipShape, null, 0.0f, 0.0f, $composer2, 6, 30);
            Modifier modifierB = androidx.compose.foundation.a_2.b(glass, Color2.copy(panicColor, 0.32f), clipShape);
            Modifier modifierC = TimeUtils.clickableModifier(modifierB, false, 0.0f, onTap, 7);
            // A box policy centred on both axes, so the canvas and the icon stack over one another
            // in the middle.
            MeasurePolicy policy = Divider.boxPolicy(Alignments.CENTER, false);
            int hash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map = $composer2.getCurrentCompositionLocalMap();
            Modifier d = ComposedModifierKt.materializeModifier($composer2, modifierC);
            Function0 factory = NodeSetters.CONSTRUCTOR;
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer2);
            Updater.set_impl_2(nodeComposer, policy, NodeSetters.SET_MEASURE_POLICY);
            Updater.set_impl_2(nodeComposer, map, NodeSetters.SET_COMPOSITION_LOCAL_MAP);
            Function2 function2 = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(hash))) {
                Oscillator.applyKeyHash(hash, nodeComposer, hash, function2);
            }
            Updater.set_impl_2(nodeComposer, d, NodeSetters.SET_MODIFIER);
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // JobLambda(29) is created once and reused while this call site stays in the
            // composition, because the group has no key that could invalidate it.
            $composer2.startReplaceGroup(-1626983920);
            Object object = $composer2.rememberedValue();
            if (object == Composer.Companion.getEmpty()) {
                object = new JobLambda(29);
                $composer2.updateRememberedValue(object);
            }
            Function1 drawBlock = (Function1) object;
            $composer2.endReplaceGroup();
            // The canvas fills the disc and is drawn before the icon, so the icon paints on top.
            UiHelpers.DrawCanvas(fillMaxSize, drawBlock, $composer2, 54);
            // (i >> 3) & 14 moves icon's change bits from the 48 slot into the lambda's first
            // slot.
            icon.invoke($composer2, Integer.valueOf((i >> 3) & 14));
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The re-run lambda keeps onTap and icon together with the original $changed.
            endRestartGroup.updateScope(new RecomposeWrapperLambda(onTap, icon, $changed, 5));
        }
    }

    /** Clean against fallen days: the held share, a split bar and three stats. */
    public static final void recordPane(final CurseRecord record, Composer $composer, final int $changed) {
        int i;
        Composer $composer2 = $composer.startRestartGroup(1215356281);
        if (($changed & 6) == 0) {
            // record is compared through changed, that is by equals, unlike the reference checks
            // used for the lambda parameters elsewhere in this class.
            i = ($composer2.changed(record) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (((i & 3) != 2 || !$composer2.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1215356281, i, -1, "global.tar.greatsage.ui.screens.RecordPane (CurseIsleParts.kt:130)");
            }
            int clean = record.clean;
            int falls = record.relapse;
            int sum = clean + falls;
            // total is never below 1, so the percentage below never divides by zero; with no days
            // at all it reads 0% held.
            int total = sum < 1 ? 1 : sum;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier paddedPane = androidx.compose.foundation.layout.a_2.m(islePane($composer2), 18, 16);
            MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.START, $composer2, 0);
            int hash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map = $composer2.getCurrentCompositionLocalMap();
            Modifier d = ComposedModifierKt.materializeModifier($composer2, paddedPane);
            Function0 factory = NodeSetters.CONSTRUCTOR;
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer2);
            Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set_impl_2(nodeComposer, policy, setPolicy);
            Function2 setMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP;
            Updater.set_impl_2(nodeComposer, map, setMap);
            Function2 function2 = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(hash))) {
                Oscillator.applyKeyHash(hash, nodeComposer, hash, function2);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set_impl_2(nodeComposer, d, setModifier);
            Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            Arrangement.Horizontal rowArrangement = Arrangements.START;
            // Header row: the weighted title on the left, the held percentage at the end.
            MeasurePolicy policy2 = RowLayout.rowMeasurePolicy(rowArrangement, centerVertically, $composer2, 48);
            int hash2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map2 = $composer2.getCurrentCompositionLocalMap();
            Modifier d2 = ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer2 = Easing.initRowNode($composer2, policy2, setPolicy, map2, setMap);
            if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), Integer.valueOf(hash2))) {
                Oscillator.applyKeyHash(hash2, nodeComposer2, hash2, function2);
            }
            Updater.set_impl_2(nodeComposer2, d2, setModifier);
            androidx.compose.foundation.layout.RowScope rowScopeInstance = RowScope.INSTANCE;
            final androidx.compose.ui.text.TextStyle captionStyle = TextStyles.tabularBodyStyle;
            androidx.compose.ui.text.TextStyle captionStyle2 = TextStyle2.copy(captionStyle, 0L, TextUnitKt.getSp(9.5d), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long fadedColor = TextUnitKt.getEm(0.2d);
            TextComposable.text("THE RECORD", rowScopeInstance.weight(modifierCompanion, 1.0f, true), titleColor, 0L, null, null, null, fadedColor, null, null, 0L, 0, false, 0, 0, null, captionStyle2, $composer2, 12583302, 0, 65400);
            float cleanWeight = clean;
            float totalWeight = total;
            // Held share, truncated toward zero: 7 clean and 3 falls give 70, and 2 and 1 give 66
            // (66.67 cut).
            String percentLabel = Easing.withSuffix((int) (100.0f * cleanWeight / totalWeight), "% held");
            androidx.compose.ui.text.TextStyle percentStyle = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            long steamColor = heldColor;
            TextComposable.text(percentLabel, null, steamColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, percentStyle, $composer2, 384, 0, 65530);
            $composer2.endNode();
            float f = 12;
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, f), $composer2, 6);
            Modifier modifierHeight = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 10);
            // The bar row is full width with the capsule shape applied through
            // PieceUtils.withShadowColor; spacedBy(2) keeps a gap between the segments.
            Modifier clipOuterOnly = PieceUtils.withShadowColor(modifierHeight, DpConverter.capsuleShape());
            HorizontalOrVertical barSpacing = Arrangements.spacedBy(2);
            Vertical alignmentVertical = Alignments.TOP;
            MeasurePolicy policy3 = RowLayout.rowMeasurePolicy(barSpacing, alignmentVertical, $composer2, 6);
            int hash3 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map3 = $composer2.getCurrentCompositionLocalMap();
            Modifier d3 = ComposedModifierKt.materializeModifier($composer2, clipOuterOnly);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer3 = Easing.initRowNode($composer2, policy3, setPolicy, map3, setMap);
            if (nodeComposer3.getInserting() || !Intrinsics.areEqual(nodeComposer3.rememberedValue(), Integer.valueOf(hash3))) {
                Oscillator.applyKeyHash(hash3, nodeComposer3, hash3, function2);
            }
            Updater.set_impl_2(nodeComposer3, d3, setModifier);
            // Each segment sits in its own replace group, so adding or removing one keeps the slot
            // table aligned.
            $composer2.startReplaceGroup(455654994);
            Shape rectangle = ColorFactory.RECTANGLE;
            // The clean segment is emitted only for a positive count, because a row weight must be
            // greater than zero.
            if (clean > 0) {
                Modifier modifierB = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(rowScopeInstance.weight(modifierCompanion, cleanWeight, true), 1.0f), steamColor, rectangle);
                Divider.box(modifierB, $composer2, 0);
            }
            $composer2.endReplaceGroup();
            $composer2.startReplaceGroup(455658422);
            long fallColor = panicColor;
            // The falls weight is the larger of falls and 1.2% of total. With 500 clean and 1 fall
            // that is max(1, 6.012) = 6.012, so the fall takes about 1.19% of the row instead of
            // 0.2%. With no falls the segment is left out.
            if (falls > 0) {
                // a sliver of at least 1.2% of the bar keeps any fall visible
                Modifier fallWeight = rowScopeInstance.weight(modifierCompanion, UiUtilsKt.maxFloat(falls, 0.012f * totalWeight), true);
                Modifier modifierB2 = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(fallWeight, 1.0f), fallColor, rectangle);
                Divider.box(modifierB2, $composer2, 0);
            }
            OverlayUtilsKt.endNodeAndPadding($composer2, modifierCompanion, f, $composer2, 6);
            // Stats row: three marks with equal weights split the width into thirds.
            Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            MeasurePolicy policy4 = RowLayout.rowMeasurePolicy(rowArrangement, alignmentVertical, $composer2, 0);
            int hash4 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap map4 = $composer2.getCurrentCompositionLocalMap();
            Modifier d4 = ComposedModifierKt.materializeModifier($composer2, modifierF);
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer4 = Easing.initRowNode($composer2, policy4, setPolicy, map4, setMap);
            if (nodeComposer4.getInserting() || !Intrinsics.areEqual(nodeComposer4.rememberedValue(), Integer.valueOf(hash4))) {
                Oscillator.applyKeyHash(hash4, nodeComposer4, hash4, function2);
            }
            Updater.set_impl_2(nodeComposer4, d4, setModifier);
            // 3462 marks the caption, note and colour as static for HELD, so only the count and
            // the modifier are compared.
            mark("HELD", String.valueOf(clean), "clean days", steamColor, rowScopeInstance.weight(modifierCompanion, 1.0f, true), $composer2, 3462);
            // FALLS passes only 6 because its note and colour depend on falls: one reads "day",
            // zero or many read "days", and any fall turns the value panicColor.
            mark("FALLS", String.valueOf(falls), falls == 1 ? "day" : "days", falls > 0 ? fallColor : Color2.LIGHT, rowScopeInstance.weight(modifierCompanion, 1.0f, true), $composer2, 6);
            // The longest streak is shown as the number stored in record, with no day conversion.
            mark("LONGEST", String.valueOf(record.longestStreak), "days in a row", Color2.LIGHT, rowScopeInstance.weight(modifierCompanion, 1.0f, true), $composer2, 3462);
            // Easing.closeNodes finishes this card; a true result ends the trace event opened
            // above.
            if (Easing.closeNodes($composer2)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The re-run lambda keeps record, so recomposing this scope rebuilds the whole card.
            endRestartGroup.updateScope(new ComposableSwitchRouter(record, $changed, 7));
        }
    }

    /** Full-width glass pane with a dark tint, the base of every island card. */
    public static final Modifier islePane(Composer $composer) {
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // A replace group, not a restart group: islePane returns a value, so it cannot be re-run
        // on its own and recomposes only with its caller.
        $composer.startReplaceGroup(1028815544);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1028815544, 6, -1, "global.tar.greatsage.ui.screens.islePane (CurseIsleParts.kt:49)");
        }
        // Full width first, then glass clipped to the shared corner shape, then a 34% DARK layer
        // on that same shape.
        Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
        RoundedCornerShape shape = boxAlignment;
        Modifier glass = GlassDrawing.worldGlass(fullWidth, shape, null, 0.0f, 0.0f, $composer, 48, 30);
        Modifier modifierB = androidx.compose.foundation.a_2.b(glass, Color2.copy(Color2.DARK, 0.34f), shape);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The group closes before returning, so callers can call islePane inside their own groups
        // without leaving one open.
        $composer.endReplaceGroup();
        return modifierB;
    }
}
