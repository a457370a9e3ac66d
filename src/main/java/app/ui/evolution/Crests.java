/*
 * Draws an animated rank crest and a rank ladder in Compose for a domain's score, and builds the
 * outline paths for each rank. RANKS and THRESHOLDS are parallel lists. A score reaches the rank
 * at index i when it is at least THRESHOLDS[i], and showRankLadder and describeProgress both pick
 * the highest index reached. showRankCrest turns a grade letter into the same kind of index, which
 * sets the crest's spin speed and drawing inputs, and adds a grade badge on top; gradeShape maps
 * that index to a circle, polygon or star built by polygonPath and starPath. Each composable opens
 * a restart group, emits layout nodes in strictly matched begin/end pairs, and hands the scope an
 * object built from its arguments so it can recompose on its own.
 */
package app.ui.evolution;

import androidx.compose.ui.graphics.Path;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;

import app.animation.AnimationSpecs;
import app.chart.ComposableVeilAction;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import app.layout.Arrangements;
import layout.Boxes;
import layout.ColumnPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.lists.ListUtils;
import app.math.UiUtilsKt;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import kotlin.collections.IntIterator;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text2.NodeSetup;
import shapes.DpConverter;
import app.text.Oscillator;
import androidx.compose.ui.text.style.LineHeightStyle;
import app.textlayout.LineHeightTrim;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.tls.Borders;
import app.tls.UiHelpersKt;
import app.ui.components3.MotionLoopKt;
import app.ui.compose.UiHelpers;
import app.ui5.TextComposable;
import app.text2.NodeSetup;
import compose.canvas.Gradients;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static members; THRESHOLDS is read at every RANKS index, so it must have an entry for
 * each one.
 */
public abstract class Crests {

    /**
     * Rank letters from lowest to highest; a grade's position here is its rank index, from 0 for F
     * to 6 for S, and showRankCrest and gradeShape fall back to 0 for any letter not found.
     */
    public static final List<String> RANKS = ListUtils.listOf(new String[]{"F", "E", "D", "C", "B", "A", "S"});

    /**
     * Minimum score for the rank at the same index, in ascending order; because the first entry is
     * 0, any score of zero or more reaches F, while a negative score reaches nothing and makes the
     * rank search throw NoSuchElementException.
     */
    public static final List<Integer> THRESHOLDS = ListUtils.listOf(new Integer[]{0, 15, 30, 45, 60, 75, 90});

    /**
     * Composable that draws a crest for domain and grade in a square of sizeDp, with the grade
     * letter on a gradient badge; paths are SVG path strings merged into one outline. changed
     * holds the caller's Compose change bits, three per parameter above the lowest force bit:
     * domain in 0x6, grade in 0x30, paths in 0x180 and sizeDp in 0xc00.
     */
    public static final void showRankCrest(String domain, String grade, List<String> paths, float sizeDp, Modifier modifier, boolean enabled, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        Composer restartGroup = composer.startRestartGroup(51585193);
        int dirty;
        // When the caller left domain's slot empty, the composer is asked: 4 means changed, 2
        // means same; grade, paths and sizeDp follow the same pattern in their own slots.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(domain) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.changed(grade) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // paths is compared by instance here, and by changed further down when deciding
            // whether to re-parse.
            dirty |= restartGroup.changedInstance(paths) ? 256 : 128;
        }
        // 0x36000 is ORed in for the modifier and enabled slots, which are never compared against
        // the composer.
        int dirty2 = ((changed & 0xc00) == 0 ? dirty | (restartGroup.changed(sizeDp) ? 2048 : 1024) : dirty) | 0x36000;
        Modifier finalModifier;
        // 0x12493 selects the force bit plus the 'same' bit of each of the six slots, and 0x12492
        // means no force and every parameter reported same; only then, and if the composer allows
        // skipping, is the body bypassed, with the caller's modifier kept for the restart scope.
        if ((0x12493 & dirty2) == 74898 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
            finalModifier = modifier;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(51585193, dirty2, -1, "global.tar.greatsage.ui.screens.evolution.RankCrest (Crests.kt:104)");
            }
            // The merged outline is remembered and rebuilt only on first composition or when paths
            // changes, so SVG parsing does not repeat on every animation frame below.
            restartGroup.startReplaceGroup(-2075976702);
            boolean pathsChanged = restartGroup.changed(paths);
            Object remembered = restartGroup.rememberedValue();
            if (pathsChanged || remembered == Composer.Companion.getEmpty()) {
                Object noPath = null;
                Object result;
                // Merge all SVG path strings into one path; a parse failure yields no path
                try {
                    Path combined = ColorFactory.newPath();
                    result = combined;
                    Iterator iterator = paths.iterator();
                    while (iterator.hasNext()) {
                        G0.O_2.a(combined, UiHelpersKt.parseSvgPath((String) iterator.next()));
                    }
                    // An empty list yields null rather than an empty path, so the painter receives
                    // no outline at all.
                    if (paths.isEmpty()) {
                        result = null;
                    }
                } catch (Throwable th) {
                    // Any exception from parsing or merging is wrapped as a failure, and the next
                    // step turns that into a null path instead of letting it escape composition.
                    result = ResultKt.createFailure(th);
                }
                remembered = (Path) (!(result instanceof Failure) ? result : noPath);
                restartGroup.updateRememberedValue(remembered);
            }
            Path path = (Path) remembered;
            restartGroup.endReplaceGroup();
            // Two colours come from the domain: the domain colour (primaryColor) and the core
            // colour, which the painter and the badge gradient use as the accent.
            long primaryColor = EvolutionParser.getDomainColor(domain);
            long accentColor = EvolutionParser.getCoreColor(domain);
            // Upper-casing with Locale.ROOT makes the lookup ignore case and the device locale,
            // e.g. "b" becomes "B" at index 4.
            String upperGrade = grade.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperGrade, "toUpperCase(...)");
            int indexOf = RANKS.indexOf(upperGrade);
            if (indexOf < 0) {
                indexOf = 0;
            }
            // Runs from 0 for F to 1 for S; grade B gives 4 / 6 ≈ 0.667.
            float rankFraction = indexOf / 6.0f;
            // Rotation sweeps 0 to 360 with a period that shortens by 6000 ms per rank: F turns
            // once in 60000 ms, B in 36000 ms and S in 24000 ms.
            float loopRotate = MotionLoopKt.loop(0.0f, 360.0f, 60000 - indexOf * 6000, false, null, 0.0f, restartGroup, 196662, 24);
            // A second loop moves a pulse between 0.65 and 1.0 over 2600 ms with
            // AnimationSpecs.EASING; like the rotation, its value changes while animating and
            // feeds the painter.
            float loopPulseScale = MotionLoopKt.loop(0.65f, 1.0f, 2600, true, AnimationSpecs.EASING, 0.85f, restartGroup, 200118, 0);
            Modifier sizeModifier = androidx.compose.foundation.layout.c_2.o(companion, sizeDp);
            Alignment alignment = Alignments.CENTER;
            // The outer box centres its children, so the crest canvas and the badge share one
            // centre point.
            MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(alignment, false);
            // Emits the box node: it is created on first insertion and reused afterwards, then the
            // measure policy, composition locals, key hash and modifier are written; the matching
            // endNode comes after the badge, so both canvas and badge are its children.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
            CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartGroup, sizeModifier);
            ComposeNodes.COMPANION.getClass();
            Function0 nodeFactory = NodeSetters.CONSTRUCTOR;
            if (restartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(nodeFactory);
            } else {
                restartGroup.useNode();
            }
            Composer updater = Updater.constructor_impl(restartGroup);
            Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set_impl_2(updater, boxPolicy, setMeasurePolicy);
            Function2 setLocals = NodeSetters.SET_RESOLVED_LOCALS;
            Updater.set_impl_2(updater, localMap, setLocals);
            Function2 setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the stored
            // value, which avoids redundant node updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                Oscillator.updateCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set_impl_2(updater, materialized, setModifier);
            Modifier canvasModifier = androidx.compose.foundation.layout.c_2.o(companion, sizeDp);
            restartGroup.startReplaceGroup(-1876510825);
            // The painter captures all of these values, so it is rebuilt when any of them changes.
            // (dirty2 & 0x70) == 32 is the grade "changed" bit. loopRotate and loopPulseScale are
            // animated, so a new painter is made whenever either moves.
            boolean invalid = restartGroup.changed(accentColor) | restartGroup.changed(rankFraction) | restartGroup.changed(loopPulseScale)
                    | restartGroup.changed(indexOf) | restartGroup.changed(loopRotate) | (dirty2 & 0x70) == 32
                    | restartGroup.changed(primaryColor) | restartGroup.changedInstance(path);
            Object painter = restartGroup.rememberedValue();
            if (invalid || painter == Composer.Companion.getEmpty()) {
                // DialIconPainter doubles as the canvas draw callback (cast to Function1 below)
                // and receives grade, both colours, both animated values and the possibly null
                // path.
                DialIconPainter brush = new DialIconPainter(accentColor, rankFraction, loopPulseScale, indexOf, loopRotate, grade, primaryColor, path);
                restartGroup.updateRememberedValue(brush);
                painter = brush;
            }
            Function1 onDraw = (Function1) painter;
            restartGroup.endReplaceGroup();
            // Box children draw in emission order, so the badge emitted next appears over the
            // crest.
            UiHelpers.DrawCanvas(canvasModifier, onDraw, restartGroup, 0);
            restartGroup.startReplaceGroup(-1876446294);
            // Badge geometry scales with sizeDp through the factors 0.36, 0.34 and 0.24; for
            // sizeDp 100 these give 36, 34 and 24, and the corner radius below is 8.
            Modifier badgeModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.j(0.0f,
                    0.36f * sizeDp, 1, companion), 0.34f * sizeDp), 0.24f * sizeDp);
            float corner = 0.08f * sizeDp;
            Modifier clipped = ClipKt.clip(badgeModifier, DpConverter.roundedCorners(corner));
            Color2[] gradientColors = new Color2[2];
            // The vertical gradient runs from ColorFactory.blend of the accent with black at 0.25
            // down to the plain accent.
            long gradientStart = ColorFactory.blend(accentColor, 0.25f, Color2.BLACK);
            gradientColors[0] = new Color2(gradientStart);
            gradientColors[1] = new Color2(accentColor);
            Modifier background = androidx.compose.foundation.BackgroundKt.background(clipped, Gradients.verticalGradient(ListUtils.listOf(gradientColors), 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);
            long white = Color2.WHITE;
            // A 1-wide border in white at 60% alpha follows the same rounded corners as the clip.
            Modifier bordered = Borders.border(background, 1, Color2.withAlpha(white, 0.6f), DpConverter.roundedCorners(corner));
            MeasurePolicy badgePolicy = Boxes.boxMeasurePolicy(alignment, false);
            int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
            CompositionLocalMap badgeLocalMap = restartGroup.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(restartGroup, bordered);
            if (restartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(nodeFactory);
            } else {
                restartGroup.useNode();
            }
            // NodeSetup.setPolicyAndLocals performs the policy and locals writes that the outer
            // box does step by step, and returns the updater for the remaining writes.
            Composer badgeUpdater = NodeSetup.setPolicyAndLocals(restartGroup, badgePolicy, setMeasurePolicy, badgeLocalMap, setLocals);
            if (badgeUpdater.getInserting() || !Intrinsics.areEqual(badgeUpdater.rememberedValue(), badgeKeyHash)) {
                Oscillator.updateCompositeKeyHash(badgeKeyHash, badgeUpdater, badgeKeyHash, setKeyHash);
            }
            Updater.set_impl_2(badgeUpdater, badgeMaterialized, setModifier);
            // Label size is 0.15 × sizeDp with a floor of 9: sizeDp 100 gives 15, while sizeDp 40
            // gives 6, which is raised to 9.
            long fontSize = TextUnitKt.pack(4294967296L, UiUtilsKt.coerceAtLeastFloat(0.15f * sizeDp, 9.0f));
            FontFamily fontFamily = AppFonts.WeatherGrid;
            androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.BOLD;
            long textColor = Color2.withAlpha(white, 0.85f);
            TextStyle textStyle = compat.compose.TextStyleCtor.create(0L, 0L, null, null, null, null, 0L, null, 0, fontSize, new PlatformTextStyle(false),
                    LineHeightTrim.style(17, LineHeightTrim.DEFAULT), 0, 0, 15073279);
            // The grade is shown as passed, not upper-cased; its change bits are shifted from the
            // grade slot (0x70 >> 3) into the first-parameter slot of the Text call.
            TextComposable.Text(grade, null, textColor, fontSize, null, fontWeight, fontFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, textStyle, restartGroup,
                    dirty2 >> 3 & 0xe | 0x1b0180, 0, 64914);
            // The first endNode closes the badge and the second closes the outer box; the order
            // must mirror the two startReusableNode calls.
            restartGroup.endNode();
            restartGroup.endReplaceGroup();
            restartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // After a full composition the restart scope gets Modifier.Companion and true; after a
            // skip it gets the caller's modifier and enabled unchanged.
            enabled = true;
            finalModifier = companion;
        }
        // When the composer returns a scope, it receives a ComposeCallWrapper built from these
        // arguments, so this function can be re-run alone.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeCallWrapper(domain, grade, paths, sizeDp, finalModifier, enabled, changed));
        }
    }

    /**
     * Composable that draws a progress bar toward the next rank and a row of rank letters for a
     * domain's score; changed and composer come before domain here. Change bits are domain in 0x6
     * and score in 0x30.
     */
    public static final void showRankLadder(int score, int changed, Composer composer, String domain, Modifier modifier, boolean enabled) {
        Composer restartGroup = composer.startRestartGroup(-601237000);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (restartGroup.changed(domain) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 0xd80 fills the modifier and enabled slots; the skip test 0x493 == 0x492 (1170) means no
        // force bit and both domain and score reported same.
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (restartGroup.changed(score) ? 32 : 16) : dirty) | 0xd80;
        Modifier finalModifier;
        if ((dirty2 & 0x493) == 1170 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
            finalModifier = modifier;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-601237000, dirty2, -1, "global.tar.greatsage.ui.screens.evolution.RankLadder (Crests.kt:172)");
            }
            long accentColor = EvolutionParser.getCoreColor(domain);
            // Index of the highest rank whose threshold the score reaches
            IntIterator indices = CollectionsKt.getIndices(RANKS).iterator();
            int found = 0;
            Object lastMatch = null;
            while (indices.hasNext()) {
                Object next;
                Object candidate = next = indices.next();
                int index = ((Number) next).intValue();
                // Every index is visited and the last one reached is kept; since THRESHOLDS
                // ascends, that is the highest rank, e.g. score 50 reaches 0, 15, 30 and 45 and
                // ends on index 3 (C).
                if (score >= ((Number) THRESHOLDS.get(index)).intValue()) {
                    lastMatch = candidate;
                    found = 1;
                }
            }
            // Only a score below 0 reaches no threshold and ends up here.
            if (found == 0) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            int intValue = ((Number) lastMatch).intValue();
            int nextIndex = intValue + 1;
            Integer nextRank = nextIndex;
            List ranks = RANKS;
            // At the top rank there is no next index, so nextRank becomes null and progress is set
            // to full.
            if (nextIndex >= ranks.size()) {
                nextRank = null;
            }
            float progress;
            if (nextRank != null) {
                int nextValue = nextRank.intValue();
                List thresholds = THRESHOLDS;
                // Progress is the share of the gap to the next threshold, clamped to 0..1: score
                // 50 gives (50 − 45) / (60 − 45) ≈ 0.333, and the float cast keeps the division
                // fractional.
                progress = UiUtilsKt.coerceInFloat((float) (score - ((Number) thresholds.get(intValue)).intValue())
                        / (((Number) thresholds.get(nextValue)).intValue() - ((Number) thresholds.get(intValue)).intValue()), 0.0f,
                        1.0f);
            } else {
                progress = 1.0f;
            }
            // The target is passed to EvolutionParser.animatedIntroProgress with arguments 300 and
            // 1100; the animated value, not the target, reaches the painter.
            float animatedProgress = EvolutionParser.animatedIntroProgress(progress, 300L, 1100, restartGroup, 432, 0);
            ThemeColors.INSTANCE.getClass();
            // The track is the theme accent at alpha 0.14 on dark schemes and 0.1 on light ones.
            long trackColor = Color2.withAlpha(ThemeColors.activeScheme.accent, ThemeColors.activeScheme.isDark ? 0.14f : 0.1f);
            Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            // A full-width top-start column holds the bar canvas followed by the label row; its
            // node is closed last, after the row.
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, restartGroup, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
            CompositionLocalMap localMap = restartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartGroup, columnModifier);
            ComposeNodes.COMPANION.getClass();
            Function0 nodeFactory = NodeSetters.CONSTRUCTOR;
            if (restartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(nodeFactory);
            } else {
                restartGroup.useNode();
            }
            Composer updater = Updater.constructor_impl(restartGroup);
            Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set_impl_2(updater, columnPolicy, setMeasurePolicy);
            Function2 setLocals = NodeSetters.SET_RESOLVED_LOCALS;
            Updater.set_impl_2(updater, localMap, setLocals);
            Function2 setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                Oscillator.updateCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set_impl_2(updater, materialized, setModifier);
            Modifier barModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f),
                    18);
            restartGroup.startReplaceGroup(1293456180);
            // The painter is rebuilt when the rank index, animated progress, next rank or either
            // colour changes, which includes every frame of the progress animation.
            boolean invalid = restartGroup.changed(intValue) | restartGroup.changed(animatedProgress) | restartGroup.changed(nextRank)
                    | restartGroup.changed(trackColor) | restartGroup.changed(accentColor);
            Object painter = restartGroup.rememberedValue();
            if (invalid || painter == Composer.Companion.getEmpty()) {
                // TierLadderCanvas receives nextRank as null at the top rank, where progress is 1.
                painter = new TierLadderCanvas(intValue, animatedProgress, nextRank, trackColor, accentColor);
                restartGroup.updateRememberedValue(painter);
            }
            Function1 onDraw = (Function1) painter;
            restartGroup.endReplaceGroup();
            UiHelpers.DrawCanvas(barModifier, onDraw, restartGroup, 6);
            restartGroup.startReplaceGroup(1293492376);
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            // The label row is a second node nested in the column and opened after the canvas, so
            // it lies below the bar.
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, restartGroup, 0);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartGroup, 0);
            CompositionLocalMap rowLocalMap = restartGroup.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restartGroup, rowModifier);
            if (restartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartGroup.startReusableNode();
            if (restartGroup.getInserting()) {
                restartGroup.createNode(nodeFactory);
            } else {
                restartGroup.useNode();
            }
            Composer rowUpdater = NodeSetup.setPolicyAndLocals(restartGroup, rowPolicy, setMeasurePolicy, rowLocalMap, setLocals);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                Oscillator.updateCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
            }
            Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            restartGroup.startReplaceGroup(-1445022104);
            Iterator iterator = ranks.iterator();
            int idx = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIdx = idx + 1;
                // Guards against index overflow; with the seven-entry list idx stays between 0 and
                // 6.
                if (idx < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                String rank = (String) item;
                FontFamily fontFamily = AppFonts.WeatherGrid;
                // The current rank is bold in the theme accent, lower ranks use 'reached' and
                // higher ones 'locked'; score 50 shows C bold, F, E and D as reached, and B, A and
                // S as locked.
                androidx.compose.ui.text.font.FontWeight fontWeight = idx == intValue ? FontWeight.BOLD : FontWeight.NORMAL;
                long fontSize = TextUnitKt.getSp(10);
                ThemeColors themeColors = ThemeColors.INSTANCE;
                long rankColor;
                if (idx == intValue) {
                    themeColors.getClass();
                    rankColor = ThemeColors.activeScheme.accent;
                } else {
                    themeColors.getClass();
                    rankColor = idx < intValue ? ThemeColors.activeScheme.reached : ThemeColors.activeScheme.locked;
                }
                // Each label has weight 1 with fill, so the seven letters share the row width
                // equally.
                TextComposable.Text(rank, rowScope.weight(companion, 1.0f, true), rankColor, fontSize, null, fontWeight, fontFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0,
                        null, null, restartGroup, 1575936, 0, 130448);
                idx = nextIdx;
            }
            // The label group, row node, replace group and column node are closed in the reverse
            // of their opening order.
            restartGroup.endReplaceGroup();
            restartGroup.endNode();
            restartGroup.endReplaceGroup();
            restartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            finalModifier = companion;
            enabled = true;
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // The scope receives a ComposableVeilAction built from these arguments, so this ladder
            // can recompose alone.
            scope.updateScope(new ComposableVeilAction(domain, score, finalModifier, enabled, changed));
        }
    }

    /**
     * Returns a short line naming the next rank, its threshold and the points still needed, or
     * "Top rank" once S is reached; it uses the same highest-reached search as showRankLadder and
     * throws NoSuchElementException for a negative score.
     */
    public static final String describeProgress(int score) {
        List ranks = RANKS;
        Iterator iterator = CollectionsKt.getIndices(ranks).iterator();
        Object lastMatch = null;
        int found = 0;
        List thresholds;
        while (true) {
            boolean hasNext = iterator.hasNext();
            thresholds = THRESHOLDS;
            if (!hasNext) {
                break;
            }
            Object next;
            Object candidate = next = iterator.next();
            if (score >= ((Number) thresholds.get(((Number) next).intValue())).intValue()) {
                lastMatch = candidate;
                found = 1;
            }
        }
        if (found == 0) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        int nextIndex = ((Number) lastMatch).intValue() + 1;
        String text;
        // Score 95 reaches index 6, so nextIndex 7 is past the end and the top-rank text is used.
        if (nextIndex >= ranks.size()) {
            text = "Top rank";
        } else {
            Object nextRank = ranks.get(nextIndex);
            Object nextThreshold = thresholds.get(nextIndex);
            int remaining = ((Number) thresholds.get(nextIndex)).intValue() - score;
            // Score 50 gives nextIndex 4 and the text "B at 60 · 10 to go".
            text = nextRank + " at " + nextThreshold + " · " + remaining + " to go";
        }
        return text;
    }

    /**
     * Builds the outline for a grade centred at center (a packed Offset) with the given radius;
     * unknown grades fall back to F's circle.
     */
    public static androidx.compose.ui.graphics.Path gradeShape(String grade, long center, float radius) {
        Intrinsics.checkNotNullParameter(grade, "grade");
        androidx.compose.ui.graphics.Path path2 = ColorFactory.newPath();
        String str = grade.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(str, "toUpperCase(...)");
        int idx = RANKS.indexOf(str);
        if (idx < 0) {
            idx = 0;
        }
        // F is a circle, E a hexagon from -90°, D an octagon from -67.5°, then stars whose tip
        // count rises (10, 12, 16, 24) as the inner ratio falls (0.88 to 0.72), so higher ranks
        // get spikier outlines.
        switch (idx) {
            case 0:
                // The circle is the oval fitted to UiHelpersKt.squareAround(center, radius), added
                // counter-clockwise.
                path2.addOval(UiHelpersKt.squareAround(center, radius), Path.Direction.CounterClockwise);
                break;
            case 1:
                polygonPath(0.0f, radius, -90.0f, 6, center, path2);
                break;
            case 2:
                polygonPath(0.0f, radius, -67.5f, 8, center, path2);
                break;
            case 3:
                starPath(radius, 0.0f, 0.88f, 10, center, path2);
                break;
            case 4:
                starPath(radius, 0.0f, 0.82f, 12, center, path2);
                break;
            case 5:
                starPath(radius, 0.0f, 0.78f, 16, center, path2);
                break;
            default:
                starPath(radius, 0.0f, 0.72f, 24, center, path2);
                break;
        }
        return path2;
    }

    /**
     * Appends a closed regular polygon with sides vertices at radius around center to path2;
     * startDeg and rotation are both added to each vertex angle in degrees.
     */
    public static final void polygonPath(float rotation, float radius, float startDeg, int sides, long center, androidx.compose.ui.graphics.Path path2) {
        if (sides >= 0) {
            int i = 0;
            while (true) {
                // Angles step by 360 / sides; i runs up to sides inclusive, and i % sides maps the
                // last step back to vertex 0, so the outline returns to its start. For sides 6 and
                // startDeg -90 the vertices lie at -90, -30, 30, 90, 150 and 210 degrees.
                float angle = (360.0f / sides * (i % sides) + startDeg + rotation) * 3.1415927f / 180.0f;
                float centerX = Offset.getX(center);
                double angleRad = angle;
                float x = (float) Math.cos(angleRad) * radius + centerX;
                float centerY = Offset.getY(center);
                // With y growing downward, -90° gives the point (cx, cy − radius), directly above
                // the centre.
                float y = (float) Math.sin(angleRad) * radius + centerY;
                // The first vertex starts a new contour with moveTo, so any contours already in
                // path2 are kept.
                if (i == 0) {
                    path2.moveTo(x, y);
                } else {
                    path2.lineTo(x, y);
                }
                if (i == sides) {
                    break;
                }
                i++;
            }
        }
        // close runs even when sides is negative and no vertex was added.
        path2.close();
    }

    /**
     * Appends a closed star with points tips to path2, using 2 × points vertices that alternate
     * between radius and radius × innerRatio, starting at -90° plus rotation.
     */
    public static final void starPath(float radius, float rotation, float innerRatio, int points, long center, androidx.compose.ui.graphics.Path path2) {
        int vertexCount = points * 2;
        if (vertexCount >= 0) {
            int i = 0;
            while (true) {
                // Even vertices lie on the outer radius, odd ones on the inner radius
                float vertexRadius;
                if (i % 2 == 0) {
                    vertexRadius = radius;
                } else {
                    vertexRadius = radius * innerRatio;
                }
                // Vertices are 360 / (2 × points) degrees apart; for 10 points that is 18°, so
                // vertex 0 sits on the outer radius at -90° and vertex 1 on the inner one at -72°.
                // The last i equals vertexCount and maps back to vertex 0.
                float angle = (360.0f / vertexCount * (i % vertexCount) - 90.0f + rotation) * 3.1415927f / 180.0f;
                float centerX = Offset.getX(center);
                double angleRad = angle;
                float x = (float) Math.cos(angleRad) * vertexRadius + centerX;
                float centerY = Offset.getY(center);
                float y = vertexRadius * (float) Math.sin(angleRad) + centerY;
                if (i == 0) {
                    path2.moveTo(x, y);
                } else {
                    path2.lineTo(x, y);
                }
                if (i == vertexCount) {
                    break;
                }
                i++;
            }
        }
        path2.close();
    }
}
