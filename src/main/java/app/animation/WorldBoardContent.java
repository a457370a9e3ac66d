/*
 * Composable lambda body for a quest board screen, with the mode set by which constructor built
 * it. Mode 1 is SceneHost content: it draws a backdrop that darkens as the board scrolls, then
 * opens a BoxWithConstraints whose content is a mode 0 instance holding the same captured values.
 * Mode 0 emits the scrolling column: weekday header, summary unit, optional effect strip, a
 * focus-quest or day-done pane, the TODAY totals row, a progress meter, quest rows, optional
 * bounty and owed sections, and the caller's window content. All inputs are final fields read on
 * every invocation.
 */
package app.animation;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.QuestPay;
import global.tar.greatsage.data.SystemQuest;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.chart.ColorPalette;
import app.chart.Dimens;
import app.chart.TypographyStyles;
import app.compose.ComposeOutlines;
import app.island.StateDrivenLambda;
import app.layout.LayoutOutlines;
import app.dialog.ComplicationBase;
import app.strings.StringConcat;
import app.ui.kit.PieceUtils;
import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Implements Function3 so Compose can call it as a content lambda taking (receiver scope,
 * Composer, changed flags); the two modes cast the receiver to different scope types.
 */
public final class WorldBoardContent implements Function3 {
    // 0: board column inside BoxWithConstraints, otherwise: SceneHost content
    public final int mode;
    /**
     * Read by both modes: mode 1 divides its value to get the backdrop alpha, and mode 0 hands it
     * to scrollWith so the column scrolls with it.
     */
    public final androidx.compose.foundation.ScrollState $scrollState;
    /**
     * Sole key of the remembered graphics-layer block in mode 0; a change reported for this State
     * makes that block be rebuilt.
     */
    public final State $state;
    /**
     * Rendered as its full English name, e.g. MONDAY gives "Monday", whatever the device locale.
     */
    public final DayOfWeek $dayOfWeek;
    public final ComplicationBase $summary;
    public final List $effects;
    public final Function0 $onDismiss;
    /**
     * When null, the day-done pane takes the place of the focus pane.
     */
    public final SystemQuest $focusQuest;
    /**
     * Called once for each quest that is shown, to get the QuestMove handed to the pane or row.
     */
    public final Function1 $questMapper;
    /**
     * Shown twice: passed raw to nowPane and, after formatDuration, appended to the XP-left total.
     */
    public final long $timeLeft;
    /**
     * Keyed by quest id; a missing entry yields null, which is passed on to the pane or row
     * unchanged.
     */
    public final Map $progressByQuest;
    public final Float $maxProgress;
    public final Function1 $onStart;
    public final Function1 $onAction;
    public final Function1 $onQuestTap;
    /**
     * Also keyed by quest id; for the XP-left total a missing entry falls back to the quest's
     * reward XP.
     */
    public final Map $payByQuest;
    /**
     * Today's full quest list: it feeds the header lambda, the day-done XP sum, the meter
     * denominator and the completed rows.
     */
    public final ArrayList $todaySet;
    public final int $completedCount;
    /**
     * Unfinished quests; all of them count toward XP left, but the first one is left out of the
     * row list.
     */
    public final ArrayList $pending;
    public final SystemQuest $bountyQuest;
    /**
     * A non-empty list turns on the OWED section.
     */
    public final ArrayList $owedQuests;
    public final Function2 $windowContent;
    /**
     * Passed only to the page header lambda.
     */
    public final int $startInsetPx;

    /**
     * Parameter order with ScrollState before State selects mode 1, the SceneHost content; the
     * other constructor swaps those two and selects mode 0, so overload resolution picks the mode
     * rather than a flag argument.
     */
    public WorldBoardContent(androidx.compose.foundation.ScrollState scrollState, State state, DayOfWeek dayOfWeek, ComplicationBase summary, List effects,
            Function0 onDismiss, SystemQuest focusQuest, Function1 questMapper, long timeLeft, Map progressByQuest,
            Float maxProgress, Function1 onStart, Function1 onAction, Function1 onQuestTap, Map payByQuest,
            ArrayList todaySet, int completedCount, ArrayList pending, SystemQuest bountyQuest, ArrayList owedQuests,
            Function2 windowContent, int startInsetPx) {
        mode = 1;
        $scrollState = scrollState;
        $state = state;
        $dayOfWeek = dayOfWeek;
        $summary = summary;
        $effects = effects;
        $onDismiss = onDismiss;
        $focusQuest = focusQuest;
        $questMapper = questMapper;
        $timeLeft = timeLeft;
        $progressByQuest = progressByQuest;
        $maxProgress = maxProgress;
        $onStart = onStart;
        $onAction = onAction;
        $onQuestTap = onQuestTap;
        $payByQuest = payByQuest;
        $todaySet = todaySet;
        $completedCount = completedCount;
        $pending = pending;
        $bountyQuest = bountyQuest;
        $owedQuests = owedQuests;
        $windowContent = windowContent;
        $startInsetPx = startInsetPx;
    }

    /**
     * Mode 0 constructor, used by mode 1 to build the BoxWithConstraints content.
     */
    public WorldBoardContent(State state, androidx.compose.foundation.ScrollState scrollState, DayOfWeek dayOfWeek, ComplicationBase summary, List effects,
            Function0 onDismiss, SystemQuest focusQuest, Function1 questMapper, long timeLeft, Map progressByQuest,
            Float maxProgress, Function1 onStart, Function1 onAction, Function1 onQuestTap, Map payByQuest,
            ArrayList todaySet, int completedCount, ArrayList pending, SystemQuest bountyQuest, ArrayList owedQuests,
            Function2 windowContent, int startInsetPx) {
        mode = 0;
        $state = state;
        $scrollState = scrollState;
        $dayOfWeek = dayOfWeek;
        $summary = summary;
        $effects = effects;
        $onDismiss = onDismiss;
        $focusQuest = focusQuest;
        $questMapper = questMapper;
        $timeLeft = timeLeft;
        $progressByQuest = progressByQuest;
        $maxProgress = maxProgress;
        $onStart = onStart;
        $onAction = onAction;
        $onQuestTap = onQuestTap;
        $payByQuest = payByQuest;
        $todaySet = todaySet;
        $completedCount = completedCount;
        $pending = pending;
        $bountyQuest = bountyQuest;
        $owedQuests = owedQuests;
        $windowContent = windowContent;
        $startInsetPx = startInsetPx;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (mode) {
            case 0:
                {
                    androidx.compose.foundation.layout.BoxWithConstraintsScope scope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = ((Number) o2).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    // Compose change tracking: when the caller left the scope's bits unset, the
                    // composer is asked whether the scope changed, and 4 (changed) or 2 (same) is
                    // recorded.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(scope) ? 4 : 2;
                    }
                    // The whole body is skipped only when the scope is recorded as unchanged, no
                    // other masked bit is set and the composer allows skipping; otherwise
                    // everything below recomposes.
                    if ((changedFlags & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Trace events are emitted only while a composition trace is recording;
                        // this start is closed by the traceEventEnd at the end of the else branch.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-585626966, changedFlags, -1,
                                    "global.tar.greatsage.ui.screens.system.SystemWorldBoard.<anonymous>.<anonymous> (WorldBoard.kt:210)");
                        }
                        // Scene insets are read from a composition local, so a change to them
                        // recomposes this body.
                        androidx.compose.foundation.layout.PaddingValues insets = (androidx.compose.foundation.layout.PaddingValues) composer.consume(app.chart.SceneHostFormsKt.getLocalSceneInsets());
                        // Height left for the content is max height minus a fixed 400 and both
                        // vertical insets, e.g. 800 - 400 - 24 - 16 = 360.
                        float availableWidth = compat.compose.DrawScopes.maxHeight(scope) - 400 - compat.compose.DrawScopes.paddingTop(insets) - compat.compose.DrawScopes.paddingBottom(insets);
                        // Floored at 240, so a 600-high box with the same insets (600 - 440 = 160)
                        // still gets 240.
                        androidx.compose.ui.unit.Dp maxWidthDp = kotlin.ranges.RangesKt.coerceAtLeast(s1.e_2.box(availableWidth), s1.e_2.box(240));
                        androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
                        Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        // The remember below sits in its own replace group, so its slot keeps a
                        // fixed place in the slot table.
                        composer.startReplaceGroup(1473423293);
                        State state = $state;
                        boolean changed = composer.changed(state);
                        Object remembered = composer.rememberedValue();
                        // The layer block is rebuilt only on first composition or when $state
                        // changes; otherwise graphicsLayer gets the same instance, so the modifier
                        // stays equal between recompositions.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new StateDrivenLambda(state, 18);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 layerBlock = (Function1) remembered;
                        composer.endReplaceGroup();
                        // Modifiers are applied in this order: fillMaxSize, the graphics layer
                        // with the remembered block, scrollWith on $scrollState, then
                        // statusBarsPadding; reordering changes which of them wrap the others.
                        androidx.compose.ui.Modifier scrolled = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(ScreenComposables.scrollWith(
                                androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(fillMaxSize, layerBlock), $scrollState, 14));
                        Dimens.INSTANCE.getClass();
                        androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.n(Dimens.horizontalPadding, 0.0F, 2,
                                scrolled);
                        // Column measure policy is built from top arrangement and start alignment.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        // The column layout node is emitted by hand. Key hash, locals and modifier
                        // are captured first, then the node is created on first composition or
                        // reused, and policy, locals, key hash and modifier are set on it. The
                        // node stays open until the final endNode of this body, so everything
                        // emitted in between becomes its child.
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, padded);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 columnConstructor = ComposeUiNode.Companion.getConstructor();
                        // Fails fast when no applier is attached, because a node cannot be created
                        // without one.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(columnConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer columnComposer = Updater.constructor_impl(composer);
                        Updater.set_impl(columnComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl(columnComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 columnKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written only on insertion or when the remembered hash
                        // differs, which avoids setting it again on every recomposition.
                        if (columnComposer.getInserting()
                                || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                            ComposeOutlines.applyCompositeKeyHash(currentCompositeKeyHash, columnComposer,
                                    currentCompositeKeyHash, columnKeyHashSetter);
                        }
                        Updater.set_impl(columnComposer, columnModifier, ComposeUiNode.Companion.getSetModifier());
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceTiny), composer, 6);
                        TextStyle style = TextStyle.FULL;
                        Locale locale = Locale.ENGLISH;
                        // The header text joins the weekday and the summary description around " ·
                        // ", e.g. "Monday · " followed by the description.
                        String displayName = $dayOfWeek.getDisplayName(style, locale);
                        ComplicationBase summary = $summary;
                        ArrayList todaySet = $todaySet;
                        int completedCount = $completedCount;
                        // Header content is a remembered composable lambda over today's list, the
                        // completed count and the start inset.
                        PieceUtils.PageHeader(StringConcat.join(displayName, " \u00b7 ", summary.getDescription()),
                                "System", null,
                                ComposableLambdaKt.rememberComposableLambda(374004820, true,
                                        new PageHeaderLambda(todaySet, completedCount, $startInsetPx), composer, 54),
                                composer, 3120, 4);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceSmall), composer, 6);
                        // The summary's unit string comes right after the header, in labelSmall
                        // style and strong colour.
                        String unit = summary.getUnit();
                        TypographyStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle labelSmall = TypographyStyles.labelSmall;
                        ColorPalette.INSTANCE.getClass();
                        long strong = ColorPalette.strong;
                        w0.u3_2.b(unit, null, strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                labelSmall, composer, 384, 1572864, 65530);
                        List effects = $effects;
                        // Width passed to spacerAndStartGroup: with effects present it is maxWidth
                        // - 42 floored at 200 (300 gives 258, 230 gives 200); without effects it
                        // is maxWidth as is.
                        boolean empty = effects.isEmpty();
                        float maxWidth = s1.e_2.unbox(maxWidthDp);
                        LayoutOutlines.spacerAndStartGroup(modifier,
                                !empty ? s1.e_2.unbox(kotlin.ranges.RangesKt.coerceAtLeast(s1.e_2.box(maxWidth - 42), s1.e_2.box(200))) : maxWidth,
                                composer, 0, 164019012);
                        // The effect strip and the gap after it appear only when effects exist;
                        // $onDismiss goes to the strip.
                        if (!effects.isEmpty()) {
                            ScreenComposables.EffectStrip(effects, $onDismiss, composer, 0);
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceMedium), composer,
                                    6);
                        }
                        // Ends a replace group; every start and end in this body must stay
                        // balanced, or the slot table goes out of step.
                        composer.endReplaceGroup();
                        SystemQuest focusQuest = $focusQuest;
                        Function1 questMapper = $questMapper;
                        long timeLeft = $timeLeft;
                        Map progressByQuest = $progressByQuest;
                        Function1 onQuestTap = $onQuestTap;
                        Map payByQuest = $payByQuest;
                        // With a focus quest, the now pane shows it together with its move,
                        // progress and pay, looked up by id (either lookup may be null). Each
                        // branch has its own replace group key, so switching branches swaps the
                        // slot content instead of mismatching it.
                        if (focusQuest != null) {
                            composer.startReplaceGroup(164022875);
                            QuestMove move = (QuestMove) questMapper.invoke(focusQuest);
                            Float progress = (Float) progressByQuest.get(focusQuest.getId());
                            androidx.compose.ui.Modifier arrive = PieceUtils.arriveModifier(0, 54, composer);
                            QuestPay pay = (QuestPay) payByQuest.get(focusQuest.getId());
                            ScreenComposables.nowPane(focusQuest, move, timeLeft, progress, $maxProgress, $onStart,
                                    $onAction, onQuestTap, arrive, pay, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(164026987);
                            // Without a focus quest, the day-done pane gets the sum of reward XP
                            // over all of today's quests, e.g. 10 + 20 + 30 = 60; an empty list
                            // gives 0.
                            Iterator iterator = todaySet.iterator();
                            int totalXp = 0;
                            while (iterator.hasNext()) {
                                totalXp += ((SystemQuest) iterator.next()).getRewardXp();
                            }
                            ScreenComposables.dayDonePane(summary, totalXp, PieceUtils.arriveModifier(0, 54, composer),
                                    composer, 0);
                            composer.endReplaceGroup();
                        }
                        Dimens.INSTANCE.getClass();
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceXLarge), composer, 6);
                        // Bottom alignment, shared by the TODAY row and the BOUNTY row.
                        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getBottom();
                        // The TODAY row node is emitted the same way as the column and is closed
                        // by the endNode after the remaining-text call.
                        androidx.compose.ui.layout.MeasurePolicy todayRowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int todayKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap todayLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier todayRowModifier = z0.a_2.d(composer, modifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 todayRowConstructor = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(todayRowConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer todayRowComposer = Updater.constructor_impl(composer);
                        Updater.set_impl(todayRowComposer, todayRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set_impl(todayRowComposer, todayLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 todayKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (todayRowComposer.getInserting()
                                || !Intrinsics.areEqual(todayRowComposer.rememberedValue(), todayKeyHash)) {
                            ComposeOutlines.applyCompositeKeyHash(todayKeyHash, todayRowComposer, todayKeyHash,
                                    todayKeyHashSetter);
                        }
                        Updater.set_impl(todayRowComposer, todayRowModifier, ComposeUiNode.Companion.getSetModifier());
                        e0.s0 rowScope = e0.s0.a;
                        TypographyStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle caption = TypographyStyles.caption;
                        ColorPalette.INSTANCE.getClass();
                        long todayColor = ColorPalette.strong;
                        w0.u3_2.b("TODAY", rowScope.a(modifier, 1.0F, true), todayColor, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, caption, composer, 390, 1572864, 65528);
                        ArrayList pending = $pending;
                        // XP left prefers the pay XP of each quest and falls back to its reward
                        // XP, e.g. pay 15 on one quest plus no pay and reward 20 on another gives
                        // 35.
                        int xpLeft = 0;
                        for (SystemQuest quest : (ArrayList<SystemQuest>) pending) {
                            QuestPay pay = (QuestPay) payByQuest.get(quest.getId());
                            xpLeft += pay != null ? pay.getXp() : quest.getRewardXp();
                        }
                        // With no pending quests the text is ALL DONE; otherwise the total and the
                        // formatted $timeLeft are joined around " XP LEFT · ".
                        String remaining = pending.isEmpty() ? "ALL DONE"
                                : ComposeOutlines.joinNumber(xpLeft, " XP LEFT \u00b7 ",
                                        ScreenComposables.formatDuration(timeLeft));
                        TypographyStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle remainingCaption = TypographyStyles.caption;
                        ColorPalette.INSTANCE.getClass();
                        w0.u3_2.b(remaining, null, ColorPalette.soft, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, remainingCaption, composer, 384, 1572864, 65530);
                        composer.endNode();
                        Dimens.INSTANCE.getClass();
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceMedium), composer, 6);
                        // The meter fraction is the completed count over today's count, e.g. 3 of
                        // 4 gives 0.75; an empty list gives 0 instead of dividing by zero.
                        PieceUtils.Meter(todaySet.isEmpty() ? 0.0F : (float) completedCount / todaySet.size(), 0.0F, 0,
                                14, 0L, composer, null);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceLarge), composer, 6);
                        // The row list is today's completed quests followed by the pending quests
                        // after the first: completed [C1] and pending [P1, P2, P3] give [C1, P2,
                        // P3]; an empty pending list adds nothing.
                        List upcoming = kotlin.collections.CollectionsKt.drop(pending, 1);
                        ArrayList completed = new ArrayList<>();
                        Iterator iterator = todaySet.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (ScreenComposables.isQuestCompleted((SystemQuest) next)) {
                                completed.add(next);
                            }
                        }
                        List rows = kotlin.collections.CollectionsKt.plus(completed, upcoming);
                        // The rows share one replace group, so their number can change between
                        // recompositions without shifting the groups that follow.
                        composer.startReplaceGroup(164051729);
                        int index = 0;
                        for (Object item : rows) {
                            // Row entrance indices start at 1, one past the 0 used by the top
                            // pane, so each later row gets a higher index; the negative check
                            // trips only after int overflow and then ends in a throw.
                            int position = index + 1;
                            if (index < 0) {
                                z7.a_2.G0();
                                throw null;
                            }
                            SystemQuest quest = (SystemQuest) item;
                            // Each row looks up its progress and pay by quest id; $onQuestTap is
                            // shared by the pane and all rows.
                            ScreenComposables.questRow(quest, (QuestMove) questMapper.invoke(quest),
                                    (Float) progressByQuest.get(quest.getId()), onQuestTap,
                                    PieceUtils.arriveModifier(position, 6, composer), false,
                                    (QuestPay) payByQuest.get(quest.getId()), composer, 0, 32);
                            Dimens.INSTANCE.getClass();
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceMedium), composer,
                                    6);
                            index = position;
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(164057782);
                        SystemQuest bountyQuest = $bountyQuest;
                        // The BOUNTY section appears only with a bounty quest: a header row with
                        // the label and either PAID (once the quest is completed) or the fixed
                        // reward text, then a row for the quest with no entrance modifier.
                        if (bountyQuest != null) {
                            Dimens.INSTANCE.getClass();
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceTiny), composer, 6);
                            androidx.compose.ui.layout.MeasurePolicy bountyRowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                            int bountyKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap bountyLocalMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier bountyRowModifier = z0.a_2.d(composer, modifier);
                            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                            kotlin.jvm.functions.Function0 bountyRowConstructor = ComposeUiNode.Companion.getConstructor();
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(bountyRowConstructor);
                            } else {
                                composer.useNode();
                            }
                            Composer bountyRowComposer = Updater.constructor_impl(composer);
                            Updater.set_impl(bountyRowComposer, bountyRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                            Updater.set_impl(bountyRowComposer, bountyLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            kotlin.jvm.functions.Function2 bountyKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (bountyRowComposer.getInserting()
                                    || !Intrinsics.areEqual(bountyRowComposer.rememberedValue(), bountyKeyHash)) {
                                ComposeOutlines.applyCompositeKeyHash(bountyKeyHash, bountyRowComposer, bountyKeyHash,
                                        bountyKeyHashSetter);
                            }
                            Updater.set_impl(bountyRowComposer, bountyRowModifier, ComposeUiNode.Companion.getSetModifier());
                            TypographyStyles.INSTANCE.getClass();
                            androidx.compose.ui.text.TextStyle bountyCaption = TypographyStyles.caption;
                            ColorPalette.INSTANCE.getClass();
                            long tone = ColorPalette.tone2;
                            w0.u3_2.b("BOUNTY", rowScope.a(modifier, 1.0F, true), tone, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, bountyCaption, composer, 390, 1572864, 65528);
                            w0.u3_2.b(ScreenComposables.isQuestCompleted(bountyQuest) ? "PAID"
                                    : "3 SHARDS \u00b7 A CHEST KEY \u00b7 NO PENALTY", null, ColorPalette.soft, 0L, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bountyCaption, composer, 384,
                                    1572864, 65530);
                            composer.endNode();
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceMedium), composer,
                                    6);
                            ScreenComposables.questRow(bountyQuest, (QuestMove) questMapper.invoke(bountyQuest),
                                    (Float) progressByQuest.get(bountyQuest.getId()), onQuestTap, null, false,
                                    (QuestPay) payByQuest.get(bountyQuest.getId()), composer, 0, 48);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(164073750);
                        ArrayList owedQuests = $owedQuests;
                        // The OWED section appears only when owed quests exist; each of them is
                        // drawn with true as the sixth argument, where every other questRow call
                        // passes false.
                        if (!owedQuests.isEmpty()) {
                            Dimens.INSTANCE.getClass();
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceTiny), composer, 6);
                            TypographyStyles.INSTANCE.getClass();
                            androidx.compose.ui.text.TextStyle owedCaption = TypographyStyles.caption;
                            ColorPalette.INSTANCE.getClass();
                            w0.u3_2.b("OWED \u00b7 ROLLS AT MIDNIGHT", null, ColorPalette.tone3, 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, owedCaption, composer, 390, 1572864,
                                    65530);
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceMedium), composer,
                                    6);
                            for (SystemQuest quest : (ArrayList<SystemQuest>) owedQuests) {
                                ScreenComposables.questRow(quest, (QuestMove) questMapper.invoke(quest),
                                        (Float) progressByQuest.get(quest.getId()), onQuestTap, null, true,
                                        (QuestPay) payByQuest.get(quest.getId()), composer, 196608, 16);
                                Dimens.INSTANCE.getClass();
                                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceMedium),
                                        composer, 6);
                            }
                        }
                        composer.endReplaceGroup();
                        Dimens.INSTANCE.getClass();
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spaceTiny), composer, 6);
                        // The caller's window content is composed inside the column after all
                        // sections, with 0 as its changed flags.
                        Integer zero = 0;
                        $windowContent.invoke(composer, zero);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 140), composer, 6);
                        // Closes the column node opened near the start of this body.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In mode 1 the receiver is the BoxScope supplied by SceneHost.
                    androidx.compose.foundation.layout.BoxScope hostScope = (androidx.compose.foundation.layout.BoxScope) o;
                    Composer composer = (Composer) o1;
                    int changedFlags = ((Number) o2).intValue();
                    Intrinsics.checkNotNullParameter(hostScope, "$this$SceneHost");
                    // Unlike mode 0, the receiver is never compared; the body is skipped when the
                    // masked flags equal 16 and the composer allows skipping.
                    if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1724602708, changedFlags, -1,
                                    "global.tar.greatsage.ui.screens.system.SystemWorldBoard.<anonymous> (WorldBoard.kt:206)");
                        }
                        // Backdrop darkens with the scroll offset, capped at half opacity
                        float dimAlpha = kotlin.ranges.RangesKt.coerceIn($scrollState.getValue() / 1400.0F, 0.0F, 0.5F);
                        // Worked values: a scroll of 350 gives 0.25, and 700 or more gives 0.5. At
                        // 0 the backdrop is not drawn, but the group is still started and ended,
                        // so the slot table keeps the same shape.
                        composer.startReplaceGroup(1894571900);
                        if (dimAlpha > 0.0F) {
                            e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                                    G0.v_2.c(G0.v_2.b, dimAlpha), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
                        }
                        composer.endReplaceGroup();
                        Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        // Board content is a mode 0 instance carrying every captured value,
                        // remembered under the same key that mode 0 traces with; passing State
                        // before ScrollState picks the mode 0 constructor.
                        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(fillMaxSize, null, false,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-585626966, true,
                                        new WorldBoardContent($state, $scrollState, $dayOfWeek, $summary, $effects,
                                                $onDismiss, $focusQuest, $questMapper, $timeLeft, $progressByQuest,
                                                $maxProgress, $onStart, $onAction, $onQuestTap, $payByQuest, $todaySet,
                                                $completedCount, $pending, $bountyQuest, $owedQuests, $windowContent,
                                                $startInsetPx),
                                        composer, 54),
                                composer, 3078, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
