/*
 * Composes a scrolling home tab inside a BoxWithConstraints: a balance headline, a row with the
 * month pill and book line, an optional connection error, the status card, open trade strips, a
 * today card, the rebuild card and a journal section. Every input is captured in the constructor
 * and only read in invoke; when overlayState holds a pair, it replaces both the headline title and
 * the figure. Three layout nodes are opened by hand (the outer column, the summary row and the
 * Activity row), and each is closed by its own endNode in nesting order. Optional parts sit in
 * replace groups with fixed keys, so showing or hiding one keeps later slots aligned.
 */
package app.mast;

import app.chart.SceneHost;
import app.compose.util.RebuildScreenKt;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.ui.components3.WaveMath;
import app.ui.screens3.IndexedClickAction;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.R;
import global.tar.greatsage.data.MastStore;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Serves as the content lambda of a BoxWithConstraints: invoke takes the constraints scope, the
 * Composer and change flags, and returns kotlin.Unit on every path.
 */
public final class HomeTabContent2 implements kotlin.jvm.functions.Function3 {
    /**
     * Nullable; only "this_month_pnl" is read from it, through optDouble with 0.0 as the fallback.
     */
    public final JSONObject $monthStats;
    public final kotlin.jvm.functions.Function1 $onJournalClick;
    public final kotlin.jvm.functions.Function0 $onRebuild;
    public final kotlin.jvm.functions.Function1 $onTradeClick;
    /**
     * Holds a nullable kotlin.Pair whose first value is read as epoch milliseconds and whose
     * second is read as the balance to show; it is also handed to the status card lambda.
     */
    public final MutableState $overlayState;
    public final double $paperEquity;
    /**
     * Not read here; it is forwarded with tradesState to the status card lambda.
     */
    public final MutableState $payoutState;
    public final RebuildView $rebuildState;
    /**
     * Nullable; null hides the book line, the error text and the open strips, but it is still
     * passed to the status card and to todayCard.
     */
    public final MastStore.Status $status;
    public final MutableState $tradesState;

    public HomeTabContent2(double paperEquity, MastStore.Status status, RebuildView rebuildState, kotlin.jvm.functions.Function0 onRebuild, MutableState overlayState, JSONObject monthStats, MutableState payoutState, MutableState tradesState, kotlin.jvm.functions.Function1 onTradeClick, kotlin.jvm.functions.Function1 onJournalClick) {
        this.$paperEquity = paperEquity;
        this.$status = status;
        this.$rebuildState = rebuildState;
        this.$onRebuild = onRebuild;
        this.$overlayState = overlayState;
        this.$monthStats = monthStats;
        this.$payoutState = payoutState;
        this.$tradesState = tradesState;
        this.$onTradeClick = onTradeClick;
        this.$onJournalClick = onJournalClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope BoxWithConstraints = (androidx.compose.foundation.layout.BoxWithConstraintsScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller left the receiver's bits (mask 6) unset, the composer compares the scope
        // itself and records 4 if it changed or 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // The body is skipped only when the flags masked with 19 equal 18 and the composer allows
        // skipping.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // This trace start is paired with traceEventEnd at the end of invoke, under the same
        // check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-786482597, intValue, -1, "global.tar.greatsage.ui.screens.mast.HomeTab.<anonymous> (MastHome.kt:67)");
        }
        // b is the box's maximum height; spacerHeight is b*0.36+18 but at least 200, so 800 gives
        // 306, while 400 gives 162, which rises to 200. It is used once, passed between the error
        // text and the status card.
        float b = compat.compose.DrawScopes.maxHeight(BoxWithConstraints);
        // Spacer height scales with the available width, but never below 200
        androidx.compose.ui.unit.Dp spacerHeight = kotlin.ranges.RangesKt.coerceAtLeast(s1.e_2.box(b * 0.36f + 18), s1.e_2.box(200));
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;

        androidx.compose.ui.Modifier n = androidx.compose.foundation.layout.a_2.n(16, 0.0f, 2, B.f_2.O0(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer), 14));
        // composer.consume reads the PaddingValues provided for SceneHost.localScene at this
        // point, and 28 is added to the value taken from it before it goes into the outer column's
        // modifier.
        androidx.compose.ui.Modifier p = androidx.compose.foundation.layout.a_2.p(n, 0.0f, 0.0f, 0.0f, ((androidx.compose.foundation.layout.PaddingValues) composer.consume(SceneHost.localScene)).a() + 28, 7);

        // Opening a node by hand follows a fixed order: the measure policy, key hash, current
        // locals and the modifier derived from p are gathered; the node is created on insert or
        // reused otherwise; then each value is written through the updater. This outer column
        // stays open until the last endNode, so everything below is its child.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        final androidx.compose.ui.Modifier modifierD = z0.a_2.d(composer, p);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 LayoutNode = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On insert, a new node is built from the LayoutNode constructor; on recomposition,
        // useNode steps onto the existing node instead.
        if (composer.getInserting()) {
            composer.createNode(LayoutNode);
        } else {
            composer.useNode();
        }
        Composer composerConstructor_impl = Updater.constructor_impl(composer);
        kotlin.jvm.functions.Function2 Initializer = ComposeUiNode.Companion.getSetMeasurePolicy();

        Updater.set_impl_2(composerConstructor_impl, measurePolicy, Initializer);
        kotlin.jvm.functions.Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, SetResolvedCompositionLocals);
        final kotlin.jvm.functions.Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

        // The key hash is written on insert or when the remembered value differs from keyHash, so
        // an unchanged hash costs no update.
        if (composerConstructor_impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(keyHash))) {
            Oscillator.updateCompositeKeyHash(keyHash, composerConstructor_impl, keyHash, SetCompositeKeyHash);
        }
        kotlin.jvm.functions.Function2 modifierInitializer = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(composerConstructor_impl, modifierD, modifierInitializer);
        MutableState mutableState = this.$overlayState;
        kotlin.Pair pairValue = (kotlin.Pair) mutableState.getValue();
        String pTitle = "Equity";
        if (pairValue != null) {
            // The pair's first value, as epoch milliseconds in MastScreenKt.lagosZone with the
            // pattern "d MMM, HH:mm" and English month names, follows "Balance · " in the title.
            Instant instantOfEpochMilli = Instant.ofEpochMilli(((Number) pairValue.getFirst()).longValue());
            ZoneId zoneId = MastScreenKt.lagosZone;
            ZonedDateTime zonedDateTime = instantOfEpochMilli.atZone(zoneId);
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("d MMM, HH:mm", Locale.ENGLISH);
            String str = zonedDateTime.format(dateTimeFormatter);
            pTitle = Strings.concat("Balance \u00b7 ", str);

        }
        androidx.compose.ui.Modifier modifierP = androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 6, 0.0f, 0.0f, 13);
        MastParts.Label(48, 4, 0L, composer, pTitle, modifierP);
        kotlin.Pair pairValue2 = (kotlin.Pair) mutableState.getValue();
        // Uses the same pair's second value, or else paperEquity, so setting overlayState to null
        // restores the title and the figure together.
        double oValue = pairValue2 != null ? ((Number) pairValue2.getSecond()).doubleValue() : this.$paperEquity;
        androidx.compose.ui.Modifier modifierP2 = androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 2, 0.0f, 0.0f, 13);
        MastHomeKt.bigMoney(oValue, modifierP2, 0, composer, 48);
        androidx.compose.ui.Modifier p2 = androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 6, 0.0f, 0.0f, 13);
        androidx.compose.ui.Alignment.Vertical vertical2 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.foundation.layout.Arrangement.Horizontal horizontal2 = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
        // Opens the summary row, centred vertically; it holds the month pill and the book line and
        // closes after the book group.
        androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicyB = e0.p0_2.b(horizontal2, vertical2, composer, 48);
        int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifierD2 = z0.a_2.d(composer, p2);

        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(LayoutNode);
        } else {
            composer.useNode();
        }
        // The row reuses the LayoutNode constructor and setters fetched for the column;
        // Strings.setUpNode returns the updater composer that the key hash and modifier are then
        // written through.
        Composer composerConstructor_impl2 = Strings.setUpNode(composer, rowMeasurePolicyB, Initializer, currentCompositionLocalMap2, SetResolvedCompositionLocals);
        if (composerConstructor_impl2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(keyHash2))) {
            Oscillator.updateCompositeKeyHash(keyHash2, composerConstructor_impl2, keyHash2, SetCompositeKeyHash);
        }
        Updater.set_impl_2(composerConstructor_impl2, modifierD2, modifierInitializer);
        // The pill has its own replace group, so monthStats switching between null and non-null
        // does not shift the slots that follow.
        composer.startReplaceGroup(-1704107604);
        JSONObject jSONObject = this.$monthStats;
        if (jSONObject != null) {
            // A missing key reads as 0.0, which counts as a gain. The month comes from today's
            // date in lagosZone as a full English name, giving pill text of the signed currency, "
            // · ", then the month.
            double dOptDouble = jSONObject.optDouble("this_month_pnl", 0.0d);
            String displayName = LocalDate.now(MastScreenKt.lagosZone).getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
            String pillText = A4.c_2.m(MastParts.formatSignedCurrency(dOptDouble), " \u00b7 ", displayName);
            RebuildColors.INSTANCE.getClass();
            // The sign alone picks the look: 0 or more gives RebuildColors.green and ic_trend_up,
            // and below 0 gives RebuildColors.amber and ic_trend_down.
            MastParts.Pill(pillText, dOptDouble >= 0.0d ? RebuildColors.green : RebuildColors.amber, G0.v_2.c(G0.v_2.b, 0.38f), null, dOptDouble >= 0.0d ? R.drawable.ic_trend_up : R.drawable.ic_trend_down, composer, 384, 8);

            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, 8), composer, 6);
        }
        composer.endReplaceGroup();
        MastStore.Status status = this.$status;
        // A non-null baseline implies a non-null status, which is why status is used inside
        // without another check.
        Number baseline = status != null ? status.getBaseline() : null;
        composer.startReplaceGroup(-1704092920);
        if (baseline != null) {
            double doubleValue = baseline.doubleValue();
            Double balance = status.getBalance();
            // A null balance falls back to the baseline, so the delta is 0 and the text reads " ·
            // on it".
            double current = balance != null ? balance.doubleValue() : doubleValue;
            double delta = current - doubleValue;
            String strFormatCurrency = MastParts.formatCurrency(doubleValue);
            // Deltas within 0.004 of zero read " · on it". With baseline 1000, a balance of 1012.5
            // gives delta 12.5, shown as " · ", its signed currency and " above"; -0.003 still
            // reads "on it", and -20 ends in " under".
            String deltaText = delta > 0.004d ? Strings.concat3(" \u00b7 ", MastParts.formatSignedCurrency(delta), " above") : delta < -0.004d ? Strings.concat3(" \u00b7 ", MastParts.formatSignedCurrency(delta), " under") : " \u00b7 on it";
            RebuildColors.INSTANCE.getClass();

            u3_2.b(Strings.concat3("Book ", strFormatCurrency, deltaText), null, RebuildColors.accentMuted, TextUnitKt.getSp(12.5), null, null, AppFonts.mono, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1576320, 3120, 120754);

        }
        composer.endReplaceGroup();
        // Closes the summary row; both replace groups inside it have already ended.
        composer.endNode();
        String error = status != null ? status.getError() : null;
        composer.startReplaceGroup(-207996386);
        // The error text appears only when status has an error and reports not connected; a
        // connected status hides it. Each check has its own replace group.
        if (error != null) {
            composer.startReplaceGroup(-207996202);
            if (!status.getConnected()) {
                RebuildColors.INSTANCE.getClass();

                u3_2.b(error, androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 8, 0.0f, 0.0f, 13), RebuildColors.amber, TextUnitKt.getSp(12.5), null, null, AppFonts.mono, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576368, 0, 130992);
            }
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();

        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, s1.e_2.unbox(spacerHeight)), composer, 0);
        MutableState mutableState2 = this.$payoutState;
        MutableState mutableState3 = this.$overlayState;
        final MastStore.Status status2 = status;
        // The status card content is a composable lambda remembered under key 432070293 and given
        // the status together with the payout, overlay and trades states.
        MastParts.MastCard(null, 14, ComposableLambdaKt.rememberComposableLambda(432070293, true, new HomeTabContent(status2, mutableState2, mutableState3, this.$tradesState), composer, 54), composer, 432, 1);
        List<MastStore.Trade> list;
        // A null status, a null open list and an empty open list all collapse to null, so one
        // check skips the whole strips block.
        if (status2 == null || (list = status2.getOpen()) == null || list.isEmpty()) {
            list = null;
        }
        composer.startReplaceGroup(-207963312);
        kotlin.jvm.functions.Function1 onTradeClick = this.$onTradeClick;
        if (list != null) {
            // WaveMath.startReplaceWithSpacer gets 12 and key -207961396 before the strips. The
            // endReplaceGroup after the loop follows it, and WaveMath.endReplaceWithSpacer sits
            // outside the if, so it runs with or without open trades.
            WaveMath.startReplaceWithSpacer(companion, 12, composer, 6, -207961396);
            for (MastStore.Trade trade : list) {
                // Each strip uses a replace group with the same key. Its click action is
                // remembered and rebuilt only when onTradeClick changes or the slot is empty, and
                // it is built from tag 7 and onTradeClick alone.
                composer.startReplaceGroup(441883277);
                boolean changed = composer.changed(onTradeClick);
                Object objRememberedValue = composer.rememberedValue();
                if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new IndexedClickAction(7, onTradeClick);
                    composer.updateRememberedValue(objRememberedValue);
                }
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objRememberedValue;
                composer.endReplaceGroup();
                MastHomeKt.OpenStrip(trade, function0, composer, 0);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 8), composer, 6);
            }
            composer.endReplaceGroup();
        }
        WaveMath.endReplaceWithSpacer(composer, companion, 14, composer, 6);

        // todayCard gets the status even when it is null.
        MastScreenKt.todayCard(status2, composer, 0);
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 12), composer, 6);

        RebuildScreenKt.drawRebuildCard(this.$rebuildState, this.$onRebuild, composer, 0);
        // Opens the Activity header row, which holds the title and the Journal link; its endNode
        // follows the Journal text.
        androidx.compose.ui.Modifier modifierP3 = androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 20, 0.0f, 0.0f, 13);
        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
        androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = e0.p0_2.b(arrangement, vertical2, composer, 48);
        int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifierD3 = z0.a_2.d(composer, modifierP3);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();

        kotlin.jvm.functions.Function0 LayoutNode3 = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(LayoutNode3);
        } else {
            composer.useNode();
        }
        Composer composerConstructor_impl3 = Updater.constructor_impl(composer);
        Updater.set_impl_2(composerConstructor_impl3, measurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(composerConstructor_impl3, currentCompositionLocalMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        if (composerConstructor_impl3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), Integer.valueOf(keyHash3))) {
            Oscillator.updateCompositeKeyHash(keyHash3, composerConstructor_impl3, keyHash3, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        Updater.set_impl_2(composerConstructor_impl3, modifierD3, ComposeUiNode.Companion.getSetModifier());
        e0.s0 rowScope = e0.s0.a;
        RebuildColors.INSTANCE.getClass();
        u3_2.b("Activity", rowScope.a(companion, 1.0f, true), RebuildColors.darkPanel, TextUnitKt.getSp(15), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), AppFonts.mono, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772934, 0, 130960);
        final kotlin.jvm.functions.Function1 onClick = this.$onTradeClick;

        composer.startReplaceGroup(-1704027732);
        // The Journal action is remembered in its own replace group and rebuilt only when onClick
        // changes. It wraps this.$onTradeClick with tag 8, while onJournalClick reaches only the
        // trade list below.
        boolean changed = composer.changed(onClick);
        Object objRememberedValue2 = composer.rememberedValue();
        if (changed || objRememberedValue2 == Composer.Companion.getEmpty()) {

            objRememberedValue2 = new IndexedClickAction(8, onClick);
            composer.updateRememberedValue(objRememberedValue2);
        }
        kotlin.jvm.functions.Function0 journalClick = (kotlin.jvm.functions.Function0) objRememberedValue2;
        composer.endReplaceGroup();
        androidx.compose.ui.Modifier modifierL = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.g(companion, false, null, journalClick, 7), 4);
        long accentMuted2 = RebuildColors.accentMuted;

        u3_2.b("Journal", modifierL, accentMuted2, TextUnitKt.getSp(13), null, null, AppFonts.mono, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130992);
        composer.endNode();

        // History has three states, each in a replace group with its own key: null shows a loading
        // line, an empty list shows a placeholder, and a non-empty list shows a card of trades.
        List<MastStore.JTrade> history = MastStore.INSTANCE.getHistory();
        if (history == null) {
            composer.startReplaceGroup(2143824261);
            u3_2.b("Reading the journal\u2026", androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 10, 0.0f, 0.0f, 13), accentMuted2, TextUnitKt.getSp(13), null, null, AppFonts.mono, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576374, 0, 130992);
            composer.endReplaceGroup();
        } else if (history.isEmpty()) {
            composer.startReplaceGroup(2143983632);
            u3_2.b("Your trades land here, with their charts.", androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 10, 0.0f, 0.0f, 13), accentMuted2, TextUnitKt.getSp(13), null, null, AppFonts.mono, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576374, 0, 130992);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2144155403);

            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 8), composer, 6);
            final kotlin.jvm.functions.Function1 onJournalClick = this.$onJournalClick;
            // The list lambda is remembered under key 1968953486 and given the history and
            // onJournalClick.
            MastParts.MastCard(null, 12, ComposableLambdaKt.rememberComposableLambda(1968953486, true, new HomeTradeList(history, onJournalClick), composer, 54), composer, 432, 1);

            composer.endReplaceGroup();
        }

        // Closes the outer column; every node started in invoke has now ended.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
