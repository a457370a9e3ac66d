/*
 * Renders a scrollable detail view for one core stat inside a bottom sheet. It shows a titled
 * header, the score with its rank crest and distance to the next grade, an animated bar, a 30-day
 * chart, the feeds behind the stat, an optional "how it rises" panel and up to four skill chips.
 * One class serves as two composable lambdas chosen by variant. The default variant draws the
 * glass sheet body and passes it a new variant-0 instance carrying the same stat, color and lists,
 * and variant 0 lays out the content. Each layout node is opened, given its policy, locals, key
 * hash and modifier, filled, then ended in strict nesting order.
 */
package app.ui.evolution;

import compat.compose.BackgroundKt;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.Pair2;
import kotlin.Unit;
import app.text.Oscillator;
import app.ui.kit.PieceUtils;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import kotlin.jvm.functions.Function3;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.Shape;
import groups.GroupSteps;
import kit.LayoutSteps;
import layout.Arrangement;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import lists.ListUtils;
import app.ui5.TextComposable;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.motion.Easing;
import app.ui.screens2.ScreenComposables;
import app.shapes.DpConverter;
import app.art.SkillArtKt;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.chart.VeilKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Acts as a Compose lambda taking (column scope, composer, changed flags) and returning Unit from
 * both branches. All fields are final and only read during composition, so one instance can be
 * remembered and invoked again on each recomposition.
 */
public final class CoreDossierSheet implements Function3 {
    /**
     * 0 selects the sheet content. Any other value selects the outer sheet wrapper, which builds a
     * variant-0 instance from the same fields.
     */
    public final int variant;
    /**
     * Supplies the key, label, score, grade, paths, seven-day delta, feeds and raise text drawn
     * below. Its members are read without null checks, so it must not be null.
     */
    public final CoreStat stat;
    /**
     * Accent color packed as a long. It is shared by the header dot, the chunk bars, the chart,
     * the feed rows and the tinted panel.
     */
    public final long color;
    /**
     * Series drawn by the 30-day chart. With fewer than two entries the chart eyebrow also shows a
     * "starts today" note.
     */
    public final ArrayList recent;
    /**
     * Skills shown as chips. When empty, the whole skills section is left out; otherwise at most
     * the first four are drawn.
     */
    public final ArrayList skills;

    /**
     * Stores the given references as they are, so both variants read the same stat and lists.
     */
    public CoreDossierSheet(CoreStat stat, long color, ArrayList recent, ArrayList skills, int variant) {
        this.variant = variant;
        this.stat = stat;
        this.color = color;
        this.recent = recent;
        this.skills = skills;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // The receiver is the column scope supplied by the glass sheet body; a null
                    // scope throws before anything is emitted.
                    Intrinsics.checkNotNullParameter(columnScope, "$this$GlassSheetBody");
                    // The body runs unless the masked changed bits equal 16 and the composer
                    // reports it may skip. In that case skipToGroupEnd in the else branch keeps
                    // the previous output.
                    if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1309924502, changed, -1, "global.tar.greatsage.ui.screens.evolution.CoreDossier.<anonymous>.<anonymous> (Cores.kt:265)");
                        }
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The scroll state is remembered in composition, so the scroll position
                        // survives recomposition. The scroll is applied first, which places all
                        // padding after it inside the scrolling content.
                        Modifier scrollModifier = ScreenComposables.verticalScroll(modifierCompanion, ScreenComposables.rememberScrollState(0, 0, 1, composer), 14);
                        // Reused as the horizontal side padding, the gap before the chart eyebrow
                        // and the gap before the skills section.
                        float largeGap = 22;
                        // Applies 22 of horizontal padding, navigation bar insets, then a further
                        // 24 of padding. The last block can then scroll clear of the system bar.
                        Modifier columnModifier = PaddingKt.sidePadding(ContentBox.navigationBarsPadding(PaddingKt.symmetricPadding(largeGap,
                                0.0F, 2, scrollModifier)), 0.0F, 0.0F, 0.0F, 24, 7);
                        CoreStat stat = this.stat;
                        long color = this.color;
                        ArrayList recent = this.recent;
                        ArrayList skills = this.skills;
                        Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                        androidx.compose.ui.Alignment.Horizontal start = Alignments.Start;
                        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        ComposeNodes.INSTANCE.getClass();
                        Function0 factory = NodeSetters.factory;
                        // Node emission sequence reused for every layout node below. It fails fast
                        // without an applier, creates a node on first insertion or reuses the
                        // existing one on recomposition, then sets the measure policy, composition
                        // locals, key hash and modifier. The key hash is only written when
                        // inserting or when the remembered value differs, which avoids a redundant
                        // update on each pass.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Composer columnUpdater = Updater.constructor_impl(composer);
                        Function2 setPolicy = NodeSetters.setPolicy;
                        Updater.set_impl_2(columnUpdater, columnPolicy, setPolicy);
                        Function2 setLocalMap = NodeSetters.setLocalMap;
                        Updater.set_impl_2(columnUpdater, localMap, setLocalMap);
                        Function2 setKey = NodeSetters.setKey;
                        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), keyHash)) {
                            Oscillator.updateCompositeKeyHash(keyHash, columnUpdater, keyHash, setKey);
                        }
                        Function2 setModifier = NodeSetters.setModifier;
                        Updater.set_impl_2(columnUpdater, columnMaterialized, setModifier);
                        androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.CenterVertically;
                        Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                        // Header row with start arrangement and vertical centering: color dot,
                        // spacer, then the title.
                        MeasurePolicy headerPolicy = RowLayout.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                        int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Composer headerUpdater = Easing.setUpRowNode(composer, headerPolicy, setPolicy, headerLocalMap, setLocalMap);
                        if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                            Oscillator.updateCompositeKeyHash(headerKeyHash, headerUpdater, headerKeyHash, setKey);
                        }
                        Updater.set_impl_2(headerUpdater, headerMaterialized, setModifier);
                        float mediumGap = 10;
                        // Builds a 10 by 10 square clipped to a rounding of 3, then fills it with
                        // the accent color. Clipping before the background keeps the fill inside
                        // the rounded corners.
                        Modifier dotModifier = PieceUtils.clip(SizeKt.height(SizeKt.width(modifierCompanion,
                                mediumGap), mediumGap), DpConverter.rounded(3));
                        Shape rectangle = RectangleShapeKt.getRectangleShape();
                        ContentBox.Box(BackgroundKt.background(dotModifier, color, rectangle), composer, 0);
                        float smallGap = 8;
                        ContentBox.Spacer(SizeKt.width(modifierCompanion, smallGap), composer, 6);
                        // Looks up the display label in the shared skillLabels map by stat.key. A
                        // missing key or a null value falls back to stat.label.
                        String label = (String) ((Map) EvolutionParser.skillLabels).get(stat.key);
                        // Locale.ROOT keeps uppercasing the same on every device language, so a
                        // label "mind" always becomes "MIND".
                        String title = (label == null ? stat.label : label).toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
                        FontFamily heading = AppFonts.heading;
                        androidx.compose.ui.text.font.FontWeight bold = FontWeight.Bold;
                        long titleSize = TextUnitKt.getSp(12);
                        long titleSpacing = TextUnitKt.getEm(0.08);
                        ThemeColors.INSTANCE.getClass();
                        TextComposable.Text(title, null, ThemeColors.activeScheme.primaryText, titleSize, null, bold, heading, titleSpacing, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 14355456, 0, 130834);
                        // Used here to close the header row and add an 8 gap spacer, so the score
                        // row below opens as a sibling of the header rather than inside it.
                        LayoutSteps.endNodeWithSpacer(composer, modifierCompanion, smallGap, composer, 6);
                        // Score row contents: the large score, a fixed 12 gap, the grade column, a
                        // weighted spacer, then the next-grade hint.
                        MeasurePolicy scorePolicy = RowLayout.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                        int scoreKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap scoreLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier scoreMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Composer scoreUpdater = Easing.setUpRowNode(composer, scorePolicy, setPolicy, scoreLocalMap, setLocalMap);
                        if (scoreUpdater.getInserting() || !Intrinsics.areEqual(scoreUpdater.rememberedValue(), scoreKeyHash)) {
                            Oscillator.updateCompositeKeyHash(scoreKeyHash, scoreUpdater, scoreKeyHash, setKey);
                        }
                        Updater.set_impl_2(scoreUpdater, scoreMaterialized, setModifier);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // Shows the raw integer with no formatting or clamping, so a score of 7
                        // reads "7".
                        String scoreText = String.valueOf(stat.score);
                        FontFamily numbers = AppFonts.numbers;
                        long scoreSize = TextUnitKt.getSp(52);
                        long scoreLineHeight = TextUnitKt.getSp(54);
                        long scoreSpacing = TextUnitKt.getEm(-0.02);
                        TextComposable.Text(scoreText, null, ThemeColors.activeScheme.secondaryText, scoreSize, null, bold, numbers, scoreSpacing, null, null, scoreLineHeight, 0, false, 0, 0, null, null,
                                composer, 1772544, 6, 129810);
                        float chipGap = 12;
                        ContentBox.Spacer(SizeKt.width(modifierCompanion, chipGap), composer, 6);
                        // Grade column that stacks the rank crest above the seven-day delta
                        // caption, using the same open sequence as the outer column.
                        MeasurePolicy gradePolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                        int gradeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap gradeLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier gradeMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Composer gradeUpdater = Easing.setUpColumnNode(composer, gradePolicy, setPolicy, gradeLocalMap, setLocalMap);
                        if (gradeUpdater.getInserting() || !Intrinsics.areEqual(gradeUpdater.rememberedValue(), gradeKeyHash)) {
                            Oscillator.updateCompositeKeyHash(gradeKeyHash, gradeUpdater, gradeKeyHash, setKey);
                        }
                        Updater.set_impl_2(gradeUpdater, gradeMaterialized, setModifier);
                        // Draws the crest at size 72 from the stat's key, grade and paths.
                        Crests.showRankCrest(stat.key, stat.grade, stat.paths, 72, null, false, composer, 3072);
                        float tinyGap = 4;
                        ContentBox.Spacer(SizeKt.height(modifierCompanion, tinyGap), composer, 6);
                        ListUtils.caption(stat.delta7, null, composer, 0, 2);
                        // Ends the grade column, so the weighted spacer and the hint that follow
                        // are children of the score row.
                        composer.endNode();
                        // Weight 1 with fill set takes all remaining row width, which pushes the
                        // next-grade hint to the far edge.
                        ContentBox.Spacer(rowScope.weight(modifierCompanion, 1.0F, true), composer, 0);
                        int score = stat.score;
                        // Thresholds must stay in ascending order for the search below to find the
                        // nearest next grade.
                        Pair2[] pairArr = {new Pair2(15, "E"), new Pair2(30, "D"), new Pair2(45, "C"), new Pair2(60, "B"), new Pair2(75, "A"), new Pair2(90, "S")};
                        // First grade whose threshold is still above the current score
                        Iterator gradeIterator = CollectionsKt.listOf(pairArr).iterator();
                        Object candidate;
                        // Advances while the score is at or above each threshold, and leaves
                        // candidate null if the list runs out. Score 50 passes 15, 30 and 45 and
                        // stops at (60, "B"). Score 90 or more passes every entry and yields null.
                        do {
                            if (!gradeIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = gradeIterator.next();
                        } while (score >= ((Number) ((Pair2) candidate).first).intValue());
                        Pair2 nextGrade = (Pair2) candidate;
                        // Java evaluates the subtraction before the string concatenation. Score 50
                        // gives "10 to B", score 0 gives "15 to E" and score 45 gives "15 to B". A
                        // null next grade gives "Top grade".
                        String nextGradeText = nextGrade == null ? "Top grade" : ((Number) nextGrade.first).intValue() - score + " to " + nextGrade.second;
                        long hintSize = TextUnitKt.getSp(12.5);
                        TextComposable.Text(nextGradeText, null, ThemeColors.activeScheme.primaryText, hintSize, null, null, heading, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 1575936, 0, 130994);
                        // Ends the score row; it must come after the grade column's endNode to
                        // keep the nesting balanced.
                        composer.endNode();
                        float blockGap = 16;
                        ContentBox.Spacer(SizeKt.height(modifierCompanion, blockGap), composer, 6);
                        // The progress fraction is the score divided by 100 as a float, so 50
                        // gives 0.5 and 100 gives 1.0. No clamping happens here, so a score above
                        // 100 passes a value above 1.
                        EvoKitKt.ChunkBars(EvolutionParser.animatedIntroProgress(stat.score / 100.0F, 150L, 1000, composer, 432, 0), color, null, 5, 4, 26, composer, 224256);
                        ContentBox.Spacer(SizeKt.height(modifierCompanion, largeGap), composer, 6);
                        // Fewer than two recent points, including an empty list, adds the "starts
                        // today" note; two or more show the title alone.
                        EvoKitKt.Eyebrow("Last 30 days", recent.size() < 2 ? "starts today" : null, 0L, composer, 6, 4);
                        ContentBox.Spacer(SizeKt.height(modifierCompanion, mediumGap), composer, 6);
                        // The chart spans the full width at height 56 and uses the same accent
                        // color as the bars above.
                        ListUtils.feedChart(recent, color, SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 56), composer, 384);
                        ContentBox.Spacer(SizeKt.height(modifierCompanion, largeGap), composer, 6);
                        EvoKitKt.Eyebrow("What feeds it", null, 0L, composer, 6, 6);
                        // Spacer, then opens the replace group closed after the empty-state text
                        GroupSteps.spacerThenGroup(modifierCompanion, tinyGap, composer, 6, 1512186276);
                        // The muted placeholder sits inside a replace group. Switching between
                        // empty and non-empty feeds therefore only changes this group's slots and
                        // leaves later sections in place.
                        if (((List) stat.feeds).isEmpty()) {
                            long emptySize = TextUnitKt.getSp(13);
                            TextComposable.Text("Nothing reads into this one yet.", null, ThemeColors.activeScheme.mutedText, emptySize, null, null, heading, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130994);
                        }
                        composer.endReplaceGroup();
                        // Gives the feed loop its own group, so a changing number of rows does not
                        // shift the slots of the panel and skills sections. An empty list emits
                        // nothing here, and the placeholder above covers that case.
                        composer.startReplaceGroup(1512191035);
                        Iterator feedIterator = ((Iterable) stat.feeds).iterator();
                        while (feedIterator.hasNext()) {
                            // Rows are drawn in iteration order, so the order of stat.feeds is the
                            // order on screen.
                            ListUtils.feedRow((FeedItem) feedIterator.next(), color, false, composer, 0, 4);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1512192750);
                        // isBlank treats empty and whitespace-only text as absent, so a raise of "
                        // " hides the panel and its top spacer together.
                        if (!StringsKt.isBlank(stat.raise)) {
                            ContentBox.Spacer(SizeKt.height(modifierCompanion, blockGap), composer, 6);
                            // The card is 18-rounded. Clipping comes before the background so the
                            // tint follows the rounded outline.
                            Shape panelShape = DpConverter.rounded(18);
                            Modifier panelClip = PieceUtils.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), panelShape);
                            ThemeColors.INSTANCE.getClass();
                            // Order is full width, clip, tint, then 16 of inner padding, so the
                            // tint covers the whole card and the text sits 16 in from its edges.
                            // Alpha is 0.14 on dark schemes and 0.12 on light ones.
                            Modifier panelModifier = PaddingKt.padding(BackgroundKt.background(panelClip,
                                    Color2.withAlpha(color, ThemeColors.activeScheme.isDark ? 0.14F : 0.12F), rectangle), blockGap);
                            MeasurePolicy panelPolicy = ColumnLayout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                            int panelKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap panelLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier panelMaterialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
                            ComposeNodes.INSTANCE.getClass();
                            Function0 panelFactory = NodeSetters.factory;
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(panelFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer panelUpdater = Updater.constructor_impl(composer);
                            Updater.set_impl_2(panelUpdater, panelPolicy, NodeSetters.setPolicy);
                            Updater.set_impl_2(panelUpdater, panelLocalMap, NodeSetters.setLocalMap);
                            Function2 panelSetKey = NodeSetters.setKey;
                            // Same conditional key-hash write as the outer column, scoped to the
                            // panel node.
                            if (panelUpdater.getInserting()
                                    || !Intrinsics.areEqual(panelUpdater.rememberedValue(), panelKeyHash)) {
                                Oscillator.updateCompositeKeyHash(panelKeyHash, panelUpdater, panelKeyHash, panelSetKey);
                            }
                            Updater.set_impl_2(panelUpdater, panelMaterialized, NodeSetters.setModifier);
                            FontFamily panelFont = AppFonts.heading;
                            androidx.compose.ui.text.font.FontWeight panelWeight = FontWeight.Bold;
                            long riseLabelSize = TextUnitKt.getSp(11);
                            long riseLabelSpacing = TextUnitKt.getEm(0.06);
                            TextComposable.Text("HOW IT RISES", null, ThemeColors.activeScheme.secondaryText, riseLabelSize, null, panelWeight, panelFont, riseLabelSpacing, null, null, 0L, 0, false, 0,
                                    0, null, null, composer, 14355462, 0, 130834);
                            // Fixed 6 gap between the small caps label and the body text.
                            ContentBox.Spacer(SizeKt.height(modifierCompanion, 6), composer, 6);
                            String raiseText = stat.raise;
                            long riseTextSize = TextUnitKt.getSp(13.5);
                            long riseLineHeight = TextUnitKt.getSp(20);
                            TextComposable.Text(raiseText, null, ThemeColors.activeScheme.secondaryText, riseTextSize, null, null, panelFont, 0L, null, null, riseLineHeight, 0, false, 0, 0, null,
                                    null, composer, 1575936, 6, 129970);
                            // Ends the panel column inside the same if that opened it, so start
                            // and end stay paired whether or not the panel is shown.
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1512211882);
                        // With no skills, the spacer, the eyebrow and the chip row are all left
                        // out.
                        if (!skills.isEmpty()) {
                            ContentBox.Spacer(SizeKt.height(modifierCompanion, largeGap), composer, 6);
                            EvoKitKt.Eyebrow("Skills that feed it", null, 0L, composer, 6, 6);
                            ContentBox.Spacer(SizeKt.height(modifierCompanion, mediumGap), composer, 6);
                            // Chips are placed in a top-aligned row with 12 between neighbours,
                            // the same value as the gap beside the score.
                            MeasurePolicy chipsPolicy = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(chipGap), Alignments.Top, composer, 6);
                            int chipsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap chipsLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier chipsMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                            ComposeNodes.INSTANCE.getClass();
                            Function0 chipsFactory = NodeSetters.factory;
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(chipsFactory);
                            } else {
                                composer.useNode();
                            }
                            Composer chipsUpdater = Updater.constructor_impl(composer);
                            Updater.set_impl_2(chipsUpdater, chipsPolicy, NodeSetters.setPolicy);
                            Updater.set_impl_2(chipsUpdater, chipsLocalMap, NodeSetters.setLocalMap);
                            Function2 chipsSetKey = NodeSetters.setKey;
                            if (chipsUpdater.getInserting()
                                    || !Intrinsics.areEqual(chipsUpdater.rememberedValue(), chipsKeyHash)) {
                                Oscillator.updateCompositeKeyHash(chipsKeyHash, chipsUpdater, chipsKeyHash, chipsSetKey);
                            }
                            Updater.set_impl_2(chipsUpdater, chipsMaterialized, NodeSetters.setModifier);
                            // An inner replace group isolates the loop's variable output from the
                            // surrounding row node.
                            composer.startReplaceGroup(-454371541);
                            // take caps the chips at four. With fewer skills all are shown, so six
                            // skills draw the first four and two skills draw both.
                            for (Skill skill : (List<Skill>) CollectionsKt.take(skills, 4)) {
                                androidx.compose.ui.Alignment.Horizontal centerHorizontally = Alignments.CenterHorizontally;
                                // Each chip is a 76-wide column with centered children: the skill
                                // art at size 64 above its label.
                                Modifier chipModifier = SizeKt.width(modifierCompanion, 76);
                                MeasurePolicy chipPolicy = ColumnLayout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                                int chipKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                                CompositionLocalMap chipLocalMap = composer.getCurrentCompositionLocalMap();
                                Modifier chipMaterialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
                                ComposeNodes.INSTANCE.getClass();
                                Function0 chipFactory = NodeSetters.factory;
                                if (composer.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(chipFactory);
                                } else {
                                    composer.useNode();
                                }
                                Composer chipUpdater = Updater.constructor_impl(composer);
                                Updater.set_impl_2(chipUpdater, chipPolicy, NodeSetters.setPolicy);
                                Updater.set_impl_2(chipUpdater, chipLocalMap, NodeSetters.setLocalMap);
                                Function2 chipSetKey = NodeSetters.setKey;
                                if (chipUpdater.getInserting()
                                        || !Intrinsics.areEqual(chipUpdater.rememberedValue(), chipKeyHash)) {
                                    Oscillator.updateCompositeKeyHash(chipKeyHash, chipUpdater, chipKeyHash, chipSetKey);
                                }
                                Updater.set_impl_2(chipUpdater, chipMaterialized, NodeSetters.setModifier);
                                SkillArtKt.SkillArt(skill, 64, null, false, composer, 48, 12);
                                String skillLabel = skill.displayName;
                                // displayName takes priority; a null displayName falls back to the
                                // plain name.
                                if (skillLabel == null) {
                                    skillLabel = skill.name;
                                }
                                FontFamily chipFont = AppFonts.heading;
                                long chipTextSize = TextUnitKt.getSp(11);
                                ThemeColors.INSTANCE.getClass();
                                TextComposable.Text(skillLabel, null, ThemeColors.activeScheme.primaryText, chipTextSize, null, null, chipFont, 0L, null, null, 0L, 0, false, 2, 0,
                                        null, null, composer, 1575936, 3072, 122802);
                                // Ends this chip's column before the next iteration opens another
                                // one.
                                composer.endNode();
                            }
                            composer.endReplaceGroup();
                            // Ends the chip row after its inner replace group has closed, the
                            // reverse of the order they were opened.
                            composer.endNode();
                        }
                        // The trace end runs only when shouldEndTrace approves it, pairing with
                        // the conditional trace start at the top of the branch.
                        if (Oscillator.shouldEndTrace(composer)) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.layout.ColumnScope sheetScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // The receiver is the modal bottom sheet's column scope. A null scope throws
                    // before any content is emitted.
                    Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                    // Same skip rule as variant 0, with the branches swapped: skip only when the
                    // masked bits equal 16 and the composer allows skipping.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(122469081, changed, -1, "global.tar.greatsage.ui.screens.evolution.CoreDossier.<anonymous> (Cores.kt:264)");
                        }
                        CoreStat stat = this.stat;
                        ArrayList recent = this.recent;
                        ArrayList skills = this.skills;
                        // The content lambda is remembered under the same key that the variant-0
                        // body traces with. It wraps a fresh variant-0 instance carrying this
                        // instance's stat, color and lists, so the body always draws the data this
                        // wrapper was built with.
                        VeilKt.GlassSheetBody(null,
                                ComposableLambdaKt.rememberComposableLambda(1309924502, true,
                                new CoreDossierSheet(stat, this.color, recent, skills, 0), composer, 54), composer, 48);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
