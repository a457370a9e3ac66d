/*
 * Lays out the top of the evolution screen as Compose UI and draws the hero's level badge.
 * HeroSection reads the hero stats and optional activity from an EvolutionSheet and stacks three
 * things in one column: a header, a rank card and, only when activity is present, an activity
 * card. Medallion shows either an animated ring with the level number or, when the
 * LocalShowTitleEmblem composition local is true and glyph data is given, hands off to
 * TitleEmblem. TitleEmblem merges SVG-style path strings into one remembered path and draws it
 * with sparks under a small "LV n" chip. Each composable opens a restart group and registers a
 * lambda that re-runs it with the same arguments.
 */
package app.ui.evolution;

import android.graphics.Path;

import compat.compose.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import app.atlas.SpinnerCanvasDrawer;


import app.ui.compose.UiHelpers;

import app.chart.SparkComposables;
import app.chart.SparkSystem;


import app.text.Oscillator;
import app.compose.NodeHelpers;

import app.tls.Borders;

import kotlin.jvm.functions.Function1;

import app.geometry.Offset;

import androidx.compose.ui.graphics.AndroidPath;
import compose.canvas.ColorFactory;
import compose.canvas.Color2;

import app.ui.kit.PieceUtils;

import app.island.IslandContentLambda;


import layout.Boxes;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ColumnPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import layout.RowPolicies;

import app.text2.NodeSetup;

import app.ui5.TextComposable;

import androidx.compose.ui.layout.MeasurePolicy;

import app.ui.components3.MotionLoopKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.ComposeNodes;

import kotlin.Result.Failure;
import kotlin.ResultKt;

import app.ui.screens3.ScreenContentLambda6;
import app.ui.screens3.ScreenLambda4;


import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppFonts;
import app.theme.ThemeColors;

import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;

import androidx.core.graphics.PathParser;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Composables for the evolution screen's hero area: the header, the rank panel and the
 * activity panel, plus the level medallion and the title emblem drawn from glyph path data.
 */
public abstract class HeroComposables {

    /**
     * Six fixed node keys, in a fixed order, held as an immutable Kotlin list.
     */
    public static final List NODES = CollectionsKt.listOf(new String[]{"earning", "capital", "judgment", "health", "emotional", "legal"});

    /**
     * flags carries the caller's change state for each parameter in three-bit slots. The method
     * merges in its own changed() checks so it can skip work when nothing differs.
     */
    public static final void HeroSection(EvolutionSheet sheet, boolean advisorOnline, String title, float size, Composer composer, int flags) {
        // The restart group key must stay stable between compositions so the runtime can match
        // this call site to its earlier state.
        Composer composerStartRestartGroup = composer.startRestartGroup(1456019750);
        int dirty;
        // A slot of zero means the caller did not know whether the argument changed, so the
        // composer is asked. A result of 4 marks the argument as different and 2 marks it as the
        // same.
        if ((flags & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(sheet) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composerStartRestartGroup.changed((Object) null) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(advisorOnline) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= composerStartRestartGroup.changed((Object) title) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            dirty |= composerStartRestartGroup.changed(size) ? 16384 : 8192;
        }
        // Skips the body only when every parameter slot reads as unchanged and the composer allows
        // skipping. Any one changed argument forces the whole header, card and activity block to
        // be emitted again.
        if ((dirty & 9363) == 9362 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1456019750, dirty, -1, "global.tar.greatsage.ui.screens.evolution.HeroSection (Hero.kt:58)");
            }
            // The hero stats are read once here and shared by the header text and the rank card
            // lambda.
            HeroStats heroStats = sheet.hero;
            Modifier.Companion companion = Modifier.Companion;
            float gutter = EvoKitKt.SpacingLarge;
            // Start and end use the large spacing and the top uses 14. The bottom is given no
            // value of its own.
            Modifier modifierPadding = PaddingKt.padding$default(companion, gutter, 14, gutter, 0.0f, 8);
            // The outer column stacks its children from the top and aligns them to the start edge.
            MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangement.INSTANCE.getTop(), Alignments.START, composerStartRestartGroup, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeNodes.CONSTRUCTOR;
            // Emitting a node needs an applier. Without one the runtime is told the applier is
            // invalid before startReusableNode runs.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On the first composition a new layout node is built from the shared constructor. On
            // later passes the existing node is reused and only the setters below update it.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // The setters must run in this order: measure policy, then composition locals, then
            // key hash, then modifier, while the node is open between startReusableNode and
            // endNode.
            Composer composerUpdater = Updater.constructor_impl(composerStartRestartGroup);
            Function2 setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY;
            Updater.set_impl(composerUpdater, columnPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeNodes.SET_COMPOSITION_LOCAL_MAP;
            Updater.set_impl(composerUpdater, currentCompositionLocalMap, setCompositionLocals);
            Function2 setCompositeKeyHash = ComposeNodes.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant set on every recomposition.
            if (composerUpdater.getInserting() || !Intrinsics.areEqual(composerUpdater.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.storeKeyHash(currentCompositeKeyHash, composerUpdater, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodes.SET_MODIFIER;
            Updater.set_impl(composerUpdater, materialized, setModifier);
            // A non-null title selects the page-header layout. A null title selects a plain row
            // with the word "Evolution". Each branch sits in its own replace group with its own
            // key, so switching between them replaces the nodes rather than trying to reuse them.
            if (title != null) {
                composerStartRestartGroup.startReplaceGroup(387217518);
                float padding = 6;
                Modifier modifierPadding2 = PaddingKt.padding(companion, padding, padding);
                MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding2);
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                // Builds the same node setup as the outer column, but with the box policy that
                // pins content to the top start.
                Composer composerUpdater2 = NodeSetup.initNode(composerStartRestartGroup, boxPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
                if (composerUpdater2.getInserting() || !Intrinsics.areEqual(composerUpdater2.rememberedValue(), currentCompositeKeyHash2)) {
                    Oscillator.storeKeyHash(currentCompositeKeyHash2, composerUpdater2, currentCompositeKeyHash2, setCompositeKeyHash);
                }
                Updater.set_impl(composerUpdater2, materialized2, setModifier);
                // The header text is built by concatenation. For level 7 and title "Sage" it reads
                // "Level 7 · Sage". The trailing slot content is a remembered lambda over the hero
                // stats.
                PieceUtils.PageHeader("Level " + heroStats.level + " \u00b7 " + title, "Evolution", null, ComposableLambdaKt.rememberComposableLambda(-169657861, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda6(heroStats, 17)), composerStartRestartGroup, 54), composerStartRestartGroup, 3120, 4);
                composerStartRestartGroup.endNode();
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(428143077);
                float padding = 6;
                Modifier modifierPadding2 = PaddingKt.padding(companion, padding, padding);
                Vertical centerVertically = Alignments.CENTER_VERTICALLY;
                // The row centers its children vertically and packs them from the start edge.
                MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerStartRestartGroup, 48);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
                CompositionLocalMap currentCompositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding2);
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer composerUpdater3 = NodeSetup.applyRowPolicy(composerStartRestartGroup, rowPolicy, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocals);
                if (composerUpdater3.getInserting() || !Intrinsics.areEqual(composerUpdater3.rememberedValue(), currentCompositeKeyHash3)) {
                    Oscillator.storeKeyHash(currentCompositeKeyHash3, composerUpdater3, currentCompositeKeyHash3, setCompositeKeyHash);
                }
                Updater.set_impl(composerUpdater3, materialized3, setModifier);
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                FontFamily fontFamily = AppFonts.TEXT;
                FontWeight fontWeightSemiBold = app.font.FontWeight.SEMI_BOLD;
                long size2 = TextUnitKt.getSp(30);
                long letterSpacing = TextUnitKt.getEm(-0.02);
                ThemeColors.INSTANCE.getClass();
                long titleColor = ThemeColors.activeScheme.title;
                // Weight 1 with fill set to true makes the title take all the row width the second
                // label leaves free. This pushes that label to the end edge.
                TextComposable.text("Evolution", rowScope.weight(companion, 1.0f, true), titleColor, size2, null, fontWeightSemiBold, fontFamily, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 1772550, 0, 130832);
                FontWeight fontWeightMedium = app.font.FontWeight.MEDIUM;
                long size3 = TextUnitKt.getSp(15);
                // The second label uses the muted theme color and a smaller medium weight, and
                // takes no weight in the row.
                TextComposable.text("\u9032\u5316", null, ThemeColors.activeScheme.muted, size3, null, fontWeightMedium, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 1772550, 0, 130962);
                composerStartRestartGroup.endNode();
                composerStartRestartGroup.endReplaceGroup();
            }
            // The gap below the header grows with size. With size 40 the spacer is 52 tall.
            SpacerKt.Spacer(SizeKt.height(companion, 12 + size), composerStartRestartGroup, 0);
            // The rank card lambda captures the hero stats, the whole sheet and the advisor flag.
            // It is remembered under a fixed key, so its identity survives recompositions.
            EvoKitKt.EvoCard(null, 20, ComposableLambdaKt.rememberComposableLambda(-493968961, true, new ScreenLambda4(heroStats, sheet, advisorOnline), composerStartRestartGroup, 54), composerStartRestartGroup, 432, 1);
            ActivityState activity = sheet.activity;
            // The replace group is opened whether or not activity exists. This keeps the slot
            // structure the same in both cases.
            composerStartRestartGroup.startReplaceGroup(428234449);
            // A null activity drops both the small spacer and the second card. The rank card then
            // ends the column.
            if (activity != null) {
                SpacerKt.Spacer(SizeKt.height(companion, EvoKitKt.SpacingSmall), composerStartRestartGroup, 6);
                EvoKitKt.EvoCard(null, 18, ComposableLambdaKt.rememberComposableLambda(-373733119, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda6(activity, 18)), composerStartRestartGroup, 54), composerStartRestartGroup, 432, 1);
            }
            // Closes the open replace group and the outer column node. The trace ends only when
            // the helper reports that tracing was active.
            if (NodeHelpers.endGroupAndNode(composerStartRestartGroup)) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart scope is null when the body read no state that could change. Otherwise the
        // lambda stored here re-invokes HeroSection with the same arguments on invalidation.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new IslandContentLambda(sheet, advisorOnline, title, size, flags));
        }
    }

    /**
     * Shows the level either as a rotating ring with text or as the title emblem. The choice is
     * made every time the function runs, from a composition local and from whether list is empty.
     */
    public static final void Medallion(HeroStats heroStats, float size, List list, Composer composer, int flags) {
        Composer composerStartRestartGroup = composer.startRestartGroup(191690826);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(heroStats) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(size) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(list) ? 256 : 128;
        }
        // Only three parameter slots exist here, so the mask covers bits 0 to 8 plus the force
        // bit.
        if ((dirty & 147) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(191690826, dirty, -1, "global.tar.greatsage.ui.screens.evolution.Medallion (Hero.kt:132)");
            }
            composerStartRestartGroup.startReplaceGroup(39021795);
            // The title emblem takes the medallion's place when enabled and glyphs are present.
            if (((Boolean) composerStartRestartGroup.consume(Branch.LocalShowTitleEmblem)).booleanValue() && !list.isEmpty()) {
                // Masking with 1022 passes on the three parameter slots and clears bit 0. The
                // shared arguments then keep their known change state in TitleEmblem.
                TitleEmblem(heroStats, size, list, composerStartRestartGroup, dirty & 1022);
                composerStartRestartGroup.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The early return must still close the restart group. It registers an update
                // lambda with variant 0, while the normal path uses variant 1.
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    scopeUpdateScopeEndRestartGroup.updateScope(new HeroStatsBlock(heroStats, size, list, flags, 0));
                }
                return;
            }
            composerStartRestartGroup.endReplaceGroup();
            // The same intro progress call is used in TitleEmblem. Both badges therefore animate
            // the hero's progress with the same parameters.
            float progress = EvolutionParser.animatedIntroProgress(heroStats.progress(), 200L, 1300, composerStartRestartGroup, 432, 0);
            // Produces a looping angle between 0 and 360 that drives the ring's rotation.
            float rotation = MotionLoopKt.loop(0.0f, 360.0f, 14000, false, null, 300.0f, composerStartRestartGroup, 197046, 24);
            ThemeColors.INSTANCE.getClass();
            boolean dark = ThemeColors.activeScheme.dark;
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierSize = SizeKt.size(companion, size);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.CENTER, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierSize);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeNodes.CONSTRUCTOR;
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerUpdater = Updater.constructor_impl(composerStartRestartGroup);
            Function2 setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY;
            Updater.set_impl(composerUpdater, boxPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeNodes.SET_COMPOSITION_LOCAL_MAP;
            Updater.set_impl(composerUpdater, currentCompositionLocalMap, setCompositionLocals);
            Function2 setCompositeKeyHash = ComposeNodes.SET_COMPOSITE_KEY_HASH;
            if (composerUpdater.getInserting() || !Intrinsics.areEqual(composerUpdater.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.storeKeyHash(currentCompositeKeyHash, composerUpdater, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodes.SET_MODIFIER;
            Updater.set_impl(composerUpdater, materialized, setModifier);
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            composerStartRestartGroup.startReplaceGroup(-1558920208);
            // The ring drawer is rebuilt only when the theme darkness, the animated progress or
            // the rotation changes. Otherwise the remembered instance is reused.
            boolean changed = composerStartRestartGroup.changed(dark) | composerStartRestartGroup.changed(progress) | composerStartRestartGroup.changed(rotation);
            Object remembered = composerStartRestartGroup.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new RingCanvasDraw(dark, rotation, progress);
                composerStartRestartGroup.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composerStartRestartGroup.endReplaceGroup();
            // The canvas fills the sized box and is drawn first. The column added next is centered
            // on top of it.
            UiHelpers.DrawCanvas(fillElement, function1, composerStartRestartGroup, 6);
            Horizontal centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            // The inner column centers its children horizontally and stacks them from the top.
            MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composerStartRestartGroup, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerUpdater2 = NodeSetup.applyColumnPolicy(composerStartRestartGroup, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
            if (composerUpdater2.getInserting() || !Intrinsics.areEqual(composerUpdater2.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.storeKeyHash(currentCompositeKeyHash2, composerUpdater2, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl(composerUpdater2, materialized2, setModifier);
            FontFamily fontFamily = AppFonts.TEXT;
            FontWeight fontWeightSemiBold = app.font.FontWeight.SEMI_BOLD;
            long size2 = TextUnitKt.getSp(10);
            long letterSpacing = TextUnitKt.getEm(0.14);
            TextComposable.text("LEVEL", null, ThemeColors.activeScheme.muted, size2, null, fontWeightSemiBold, fontFamily, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 14355462, 0, 130834);
            String str = String.valueOf(heroStats.level);
            FontFamily fontFamily2 = AppFonts.NUMERALS;
            long size3 = TextUnitKt.getSp(44);
            long size4 = TextUnitKt.getSp(46);
            // The level number uses the numerals font at 44sp, with the 46sp value passed in the
            // line-height position of the text call.
            TextComposable.text(str, null, ThemeColors.activeScheme.title, size3, null, fontWeightSemiBold, fontFamily2, 0L, null, null, size4, 0, false, 0, 0, null, null, composerStartRestartGroup, 1772544, 6, 129938);
            if (NodeHelpers.endNodesTraced(composerStartRestartGroup)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new HeroStatsBlock(heroStats, size, list, flags, 1));
        }
    }

    /**
     * Draws the title emblem. glyph is a list of path-data strings that are parsed once per
     * distinct list and combined into one path, with an animated canvas and a level chip over it.
     */
    public static final void TitleEmblem(HeroStats heroStats, float size, List glyph, Composer composer, int flags) {
        // A null glyph list throws at once, before any group is opened.
        Intrinsics.checkNotNullParameter(glyph, "glyph");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1565947093);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(heroStats) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(size) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(glyph) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1565947093, dirty, -1, "global.tar.greatsage.ui.screens.evolution.TitleEmblem (Hero.kt:194)");
            }
            // The progress value feeds both the spark system and the drawer. A progress change
            // therefore rebuilds both.
            float progress = EvolutionParser.animatedIntroProgress(heroStats.progress(), 200L, 1300, composerStartRestartGroup, 432, 0);
            // phase loops from 0 to 1 and is handed to the drawer for the emblem's repeating
            // motion.
            float phase = MotionLoopKt.loop(0.0f, 1.0f, 7000, false, null, 0.18f, composerStartRestartGroup, 197046, 24);
            SparkSystem sparks = SparkComposables.rememberSparks(progress, composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceGroup(-58288500);
            // The path is remembered per glyph list. It is rebuilt only when changed() reports a
            // different list.
            boolean changed = composerStartRestartGroup.changed(glyph);
            Object remembered = composerStartRestartGroup.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                AndroidPath glyphPath = (AndroidPath) ColorFactory.newPath();
                remembered = glyphPath;
                // Combines every parsable path-data string into one path; failures are skipped.
                for (String pathData : (List<String>) glyph) {
                    Object parsed;
                    // Any throwable from parsing is wrapped as a failure and then turned into
                    // null. One bad string is dropped while the rest still appear. An empty list
                    // leaves the path empty.
                    try {
                        parsed = PathParser.createPathFromPathData(pathData);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    if (parsed instanceof Failure) {
                        parsed = null;
                    }
                    Path path = (Path) parsed;
                    if (path != null) {
                        // Each parsed subpath is appended at the offsets read from the packed
                        // value 0L.
                        float x = Offset.x(0L);
                        float y = Offset.y(0L);
                        glyphPath.getInternalPath().addPath(path, x, y);
                    }
                }
                // The path is stored only after every string is processed. The next composition
                // then sees the finished combined path.
                composerStartRestartGroup.updateRememberedValue(remembered);
            }
            androidx.compose.ui.graphics.Path emblemPath = (androidx.compose.ui.graphics.Path) remembered;
            composerStartRestartGroup.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierSize = SizeKt.size(companion, size);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.CENTER, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierSize);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeNodes.CONSTRUCTOR;
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerUpdater = Updater.constructor_impl(composerStartRestartGroup);
            Function2 setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY;
            Updater.set_impl(composerUpdater, boxPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeNodes.SET_COMPOSITION_LOCAL_MAP;
            Updater.set_impl(composerUpdater, currentCompositionLocalMap, setCompositionLocals);
            Function2 setCompositeKeyHash = ComposeNodes.SET_COMPOSITE_KEY_HASH;
            if (composerUpdater.getInserting() || !Intrinsics.areEqual(composerUpdater.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.storeKeyHash(currentCompositeKeyHash, composerUpdater, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodes.SET_MODIFIER;
            Updater.set_impl(composerUpdater, materialized, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            composerStartRestartGroup.startReplaceGroup(704669648);
            // The drawer is rebuilt when progress, sparks, phase or the path instance changes. A
            // new glyph list creates a new path, so it also triggers a rebuild.
            boolean changed2 = composerStartRestartGroup.changed(progress) | composerStartRestartGroup.changed(sparks) | composerStartRestartGroup.changed(phase) | composerStartRestartGroup.changedInstance(emblemPath);
            Object remembered2 = composerStartRestartGroup.rememberedValue();
            if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = new SpinnerCanvasDrawer(progress, phase, sparks, emblemPath, 1);
                composerStartRestartGroup.updateRememberedValue(remembered2);
            }
            Function1 function1 = (Function1) remembered2;
            composerStartRestartGroup.endReplaceGroup();
            UiHelpers.DrawCanvas(fillElement, function1, composerStartRestartGroup, 6);
            // Alignment must be applied in box scope before the background and border. This puts
            // the chip at the bottom center over the canvas.
            Modifier modifierAligned = boxScope.align(companion, Alignments.BOTTOM_CENTER);
            composerStartRestartGroup.startReplaceGroup(-1288538053);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1288538053, 0, -1, "global.tar.greatsage.ui.screens.evolution.glassChipDark (Hero.kt:252)");
            }
            // The chip background is black at 42 percent alpha with a 50 percent corner shape, so
            // its ends are fully rounded.
            Modifier modifierBackground = BackgroundKt.background(companion, Color2.withAlpha(Color2.BLACK, 0.42f), RoundedCornerShapeKt.RoundedCornerShape(50));
            long white = Color2.WHITE;
            // A one-unit white border at 35 percent alpha is layered over the background, using
            // the same rounded shape.
            Modifier modifierChip = modifierAligned.then(Borders.border(modifierBackground, 1, Color2.withAlpha(white, 0.35f), RoundedCornerShapeKt.RoundedCornerShape(50)));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerStartRestartGroup.endReplaceGroup();
            // Padding comes after the background and border, so it insets the text inside the chip
            // rather than around it.
            Modifier modifierPadding = PaddingKt.padding(modifierChip, 9, 2);
            MeasurePolicy boxPolicy2 = Boxes.measurePolicy(Alignments.TOP_START, false);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding);
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerUpdater2 = NodeSetup.initNode(composerStartRestartGroup, boxPolicy2, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
            if (composerUpdater2.getInserting() || !Intrinsics.areEqual(composerUpdater2.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.storeKeyHash(currentCompositeKeyHash2, composerUpdater2, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl(composerUpdater2, materialized2, setModifier);
            // For level 12 the chip reads "LV 12", in white bold numerals at 12sp.
            String str = "LV " + heroStats.level;
            FontFamily fontFamily = AppFonts.NUMERALS;
            FontWeight fontWeightBold = app.font.FontWeight.BOLD;
            TextComposable.text(str, null, white, TextUnitKt.getSp(12), null, fontWeightBold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 1772928, 0, 130962);
            if (NodeHelpers.endNodesTraced(composerStartRestartGroup)) {
                ComposerKt.traceEventEnd();
            }
        }
        // Variant 2 of the update lambda re-runs TitleEmblem with the same glyph list and flags.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new HeroStatsBlock(heroStats, size, glyph, flags, 2));
        }
    }
}
