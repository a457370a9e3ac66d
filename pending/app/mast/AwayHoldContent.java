/*
 * Renders the body of the away-hold screen as content for a box scope. It lays out a top-aligned,
 * horizontally centred column holding a header row with the away kind, a minutes:seconds
 * countdown, a served mark or total line, and an 18-segment progress row. A weighted gap follows,
 * then a hero column with a title, a message and a bottom control. The served flag switches the
 * title, the line under the timer, the message and the control together. Each layout node is built
 * in the same order: start a reusable node, create it when inserting or reuse it otherwise, then
 * set measure policy, composition locals, key hash and modifier before emitting children.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.Arrays;
import java.util.Locale;

import app.chart.SectionLabel;
import app.theme.AppFonts;
import app.theme.TextStyles;
import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds the values captured for one use of the content; invoke only reads them, so a new instance
 * is needed for new values.
 */
public final class AwayHoldContent implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function0 $onAction;
    public final kotlin.jvm.functions.Function0 $onBackToPhone;
    /**
     * Fraction of the hold elapsed, compared against segment indices after scaling by 18: 0 lights
     * no segment, and 1 or more lights all of them.
     */
    public final float $progress;
    /**
     * Milliseconds left, truncated to whole seconds before formatting, so 999 ms already shows as
     * 00:00.
     */
    public final long $remainingMs;
    /**
     * Read only in the not-served message, after the phrase about when it opens again.
     */
    public final String $returnTime;
    /**
     * Chooses between the finished layout (served) and the running one, in four places in invoke.
     */
    public final boolean $served;
    /**
     * Source of kind, label, strict, silenced, the two ring flags, and the start and end times
     * used for the served title.
     */
    public final AwayInfo $state;
    /**
     * Full length of the hold in milliseconds, shown only while not served.
     */
    public final long $totalMs;

    public AwayHoldContent(long remainingMs, boolean served, long totalMs, AwayInfo state, float progress, String returnTime, kotlin.jvm.functions.Function0 onBackToPhone, kotlin.jvm.functions.Function0 onAction) {
        this.$remainingMs = remainingMs;
        this.$served = served;
        this.$totalMs = totalMs;
        this.$state = state;
        this.$progress = progress;
        this.$returnTime = returnTime;
        this.$onBackToPhone = onBackToPhone;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$SceneHost");
        // The body runs unless the change flags equal 16 under mask 17 and the composer reports it
        // may skip; in that case the previous output is kept by skipping to the group end.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1620860301, changed, -1, "global.tar.greatsage.ui.screens.mast.AwayHoldScreen.<anonymous> (AwayHold.kt:115)");
            }
            androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier screenPadding = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), 0.0f, 56, 0.0f, 28, 5);
            // also the number of progress segments
            float gutter = 18;
            androidx.compose.ui.Modifier screenModifier = androidx.compose.foundation.layout.a_2.n(gutter, 0.0f, 2, screenPadding);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy screenPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int screenKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap screenLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier screenMaterialized = z0.a_2.d(composer, screenModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A missing applier is reported before any node is started, because the node
            // operations below need one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Nodes are started in reusable mode: a fresh node is created only while inserting,
            // otherwise the existing node at this position is reused and its properties are
            // updated below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer screenUpdater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(screenUpdater, screenPolicy, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(screenUpdater, screenLocals, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids a redundant write on every recomposition.
            if (screenUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(screenUpdater.rememberedValue(), screenKeyHash)) {
                L0.L_2.u(screenKeyHash, screenUpdater, screenKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(screenUpdater, screenMaterialized, setModifier);
            // Kept so the spacer after the progress row can take a column weight.
            androidx.compose.foundation.layout.ColumnScope columnScope = e0.B_2.a;
            androidx.compose.ui.Modifier paneModifier = F.h_2.M(baseModifier, SectionLabel.Pane, composer, 54);
            float gap = 6;
            androidx.compose.ui.Modifier paddedPane = androidx.compose.foundation.layout.a_2.m(paneModifier, 12, gap);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier headerMaterialized = z0.a_2.d(composer, paddedPane);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The header node reuses the factory and the measure-policy and locals setters fetched
            // for the screen node, so those setters must be read before this point.
            Composer headerUpdater = app.text2.Strings.setUpNode(composer, headerPolicy, setPolicy, headerLocals, setLocals);
            if (headerUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                L0.L_2.u(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(headerUpdater, headerMaterialized, setModifier);
            AwayInfo awayInfo = this.$state;
            String kind = awayInfo.kind;
            // The icon depends only on kind, and the same ink colour is used for the icon, header,
            // timer and segments.
            androidx.compose.ui.graphics.vector.ImageVector icon = AwayHoldKt.kindIcon(kind);
            long ink = AwayHoldKt.ink;
            w0.k1_2.b(icon, null, androidx.compose.foundation.layout.c_2.o(baseModifier, 14), ink, composer, 3504, 0);
            String customLabel = awayInfo.label;
            String label;
            // A custom label wins over the kind and is upper-cased with Locale.ROOT, so the result
            // does not depend on the device locale (for example, "i" stays "I" under a Turkish
            // locale).
            if (customLabel != null) {
                label = customLabel.toUpperCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "toUpperCase(...)");
            } else {
                // A Java switch on a null String throws NullPointerException, so kind must be
                // non-null here; any kind not listed falls to READING.
                switch (kind) {
                    case "outside":
                        label = "OUTSIDE";
                        break;
                    case "person":
                        label = "WITH SOMEONE";
                        break;
                    case "lecture":
                        label = "IN THE ROOM";
                        break;
                    case "other":
                        label = "AWAY";
                        break;
                    default:
                        label = "READING";
                        break;
                }
            }
            String headerText = "  AWAY  ·  ".concat(label);
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle captionStyle = TextStyles.caption;
            u3_2.b(headerText, null, G0.v_2.c(ink, 0.9f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 384, 1575936, 57338);
            // Closing the header row here makes the spacer, timer and served line children of the
            // screen column instead of the row.
            composer.endNode();
            float sectionGap = 10;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(baseModifier, sectionGap), composer, 6);
            long secondsPerMinute = 60;
            // Whole seconds split into minutes and seconds, for example 125,400 ms gives 125 s,
            // then 2 and 5, shown as 02:05. Minutes are not capped, so 6,000,000 ms gives 100:00.
            long remaining = this.$remainingMs / 1000;
            Object[] timeArgs = {remaining / secondsPerMinute, remaining % secondsPerMinute};
            u3_2.b(String.format("%02d:%02d", Arrays.copyOf(timeArgs, 2)), null, ink, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1.K_2.a(TextStyles.numeral, 0L, TextUnitKt.getSp(64), null, null, null, null, TextUnitKt.getEm(-0.04), null, null, 0, 0L, null, null, 16777085), composer, 384, 0, 65530);
            boolean served = this.$served;
            String servedText;
            // Once served, the total is not shown and a fixed mark replaces it.
            if (served) {
                servedText = "SERVED";
            } else {
                // The total is truncated and split the same way as the countdown, so 1,800,000 ms
                // yields 30 and 0.
                long total = this.$totalMs / 1000;
                Object[] totalArgs = {total / secondsPerMinute, total % secondsPerMinute};
                servedText = com.google.mediapipe.tasks.components.containers.a_2.r(totalArgs, 2, "%02d:%02d", "OF ");
            }
            u3_2.b(servedText, null, G0.v_2.c(ink, 0.8f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 384, 1572864, 65530);
            androidx.compose.ui.Modifier barsModifier = androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, sectionGap, 0.0f, 0.0f, 13), 180);
            float barGap = 3;
            androidx.compose.ui.layout.MeasurePolicy barsPolicy = e0.p0_2.b(e0.m_2.h(barGap), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
            int barsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap barsLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier barsMaterialized = z0.a_2.d(composer, barsModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer barsUpdater = app.text2.Strings.setUpNode(composer, barsPolicy, setPolicy, barsLocals, setLocals);
            if (barsUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(barsUpdater.rememberedValue(), barsKeyHash)) {
                L0.L_2.u(barsKeyHash, barsUpdater, barsKeyHash, setKeyHash);
            }
            Updater.set_impl_2(barsUpdater, barsMaterialized, setModifier);
            e0.s0 rowScope = e0.s0.a;
            // The replace group keeps the 18 segment calls under one key, so the run of segments
            // is tracked as a unit across recompositions.
            composer.startReplaceGroup(444331664);
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            int i = 0;
            // The count is fixed at 18 and does not depend on progress or totalMs.
            while (i < 18) {
                // Segment i gets full ink when progress × 18 > i, otherwise ink at 25% alpha. For
                // example, progress 0.5 gives 9, lighting segments 0 to 8, and progress 0.52 gives
                // 9.36, which lights one more (index 9).
                e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(rowScope.a(baseModifier, 1.0f, true), barGap), this.$progress * gutter > i ? AwayHoldKt.ink : G0.v_2.c(AwayHoldKt.ink, 0.25f), rectangle), composer, 0);
                i++;
            }
            composer.endReplaceGroup();
            composer.endNode();
            // A weight of 1 with fill gives this element all the column height left over, so the
            // hero block is pushed toward the bottom of the screen.
            e0.f_2.b(columnScope.weight(baseModifier, 1.0f, true), composer, 0);
            androidx.compose.ui.Modifier heroModifier = androidx.compose.foundation.layout.a_2.l(F.h_2.M(androidx.compose.foundation.layout.c_2.t(0.0f, 420, 1, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(baseModifier, 1.0f)), SectionLabel.Hero, composer, 54), gutter);
            androidx.compose.ui.layout.MeasurePolicy heroPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int heroKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap heroLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier heroMaterialized = z0.a_2.d(composer, heroModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // The hero column fetches its own factory and setters from the companion and uses the
            // same sequence as the screen node. The button node below reuses them.
            kotlin.jvm.functions.Function0 heroFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(heroFactory);
            } else {
                composer.useNode();
            }
            Composer heroUpdater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 heroSetPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(heroUpdater, heroPolicy, heroSetPolicy);
            kotlin.jvm.functions.Function2 heroSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(heroUpdater, heroLocals, heroSetLocals);
            kotlin.jvm.functions.Function2 heroSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (heroUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(heroUpdater.rememberedValue(), heroKeyHash)) {
                L0.L_2.u(heroKeyHash, heroUpdater, heroKeyHash, heroSetKeyHash);
            }
            kotlin.jvm.functions.Function2 heroSetModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(heroUpdater, heroMaterialized, heroSetModifier);
            String title;
            if (served) {
                // The away length in whole minutes is found by truncating division of endsAt −
                // startedAt by 60,000. For example, 1,530,000 ms gives 25.
                title = u.r_2.d((awayInfo.endsAt - awayInfo.startedAt) / 60000, " minutes, away");
            } else {
                title = "The phone is away";
            }
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.primary;
            long titleSize = TextUnitKt.getSp(24);
            androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            long titleSpacing = TextUnitKt.getEm(-0.02);
            long heroInk = AwayHoldKt.ink;
            u3_2.b(title, null, heroInk, titleSize, null, titleWeight, fontFamily, titleSpacing, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130322);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(baseModifier, gap), composer, 6);
            // strict selects the wording of the served message and is also handed to the action
            // control while not served.
            boolean strict = awayInfo.strict;
            String message;
            if (served) {
                // The served message depends only on strict and ignores kind and the sound
                // settings.
                message = strict ? "Served. Welcome back." : "The quest is cleared. Welcome back.";
            } else {
                String kindLine;
                switch (kind) {
                    case "outside":
                        kindLine = "Sit, look around, breathe.";
                        break;
                    case "person":
                        kindLine = "Look at them, not at this.";
                        break;
                    case "lecture":
                        kindLine = "Listen. Take it in.";
                        break;
                    case "other":
                        kindLine = "Be where you are.";
                        break;
                    default:
                        kindLine = "Turn the page.";
                        break;
                }
                String soundLine;
                // When not silenced the line is fixed, whatever the two ring flags say; they are
                // consulted only once silenced.
                if (!awayInfo.silenced) {
                    soundLine = "Calls still ring.";
                } else {
                    boolean alarmsRing = awayInfo.alarmsRing;
                    boolean callsRing = awayInfo.callsRing;
                    // The four flag combinations map to four lines. For example, silenced with
                    // callsRing true and alarmsRing false gives "Calls still ring; alarms are
                    // muted."
                    soundLine = callsRing && alarmsRing ? "Calls and alarms still ring." : callsRing ? "Calls still ring; alarms are muted." : alarmsRing ? "Alarms still ring; calls are muted." : "Everything is muted. Peace.";
                }
                // The running message is assembled from the kind line, a space, the sound line and
                // a fixed phrase, with returnTime and a closing period passed after them.
                message = Z.v0_2.n(new StringBuilder().append(kindLine).append(" ").append(soundLine).append(" It opens again at "), this.$returnTime, ".");
            }
            long bodySize = TextUnitKt.getSp(14);
            long bodyLineHeight = TextUnitKt.getSp(20);
            long bodyColor = G0.v_2.c(heroInk, 0.82f);
            u3_2.b(message, androidx.compose.foundation.layout.c_2.t(0.0f, 320, 1, baseModifier), bodyColor, bodySize, null, null, fontFamily, 0L, null, r1.i_2.a(3), bodyLineHeight, 0, false, 0, 0, null, null, composer, 1576368, 6, 129456);
            float buttonGap = 16;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(baseModifier, buttonGap), composer, 6);
            // Each branch sits in its own replace group with a distinct key, so switching served
            // replaces the bottom control rather than reusing the other branch's slots.
            if (served) {
                composer.startReplaceGroup(890436953);
                // onBackToPhone is handed to the modifier chain together with the hero ink and the
                // rectangle shape; it is reached only in the served branch.
                androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.a_2.g(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(baseModifier, 1.0f), 52), m0.f_2.b(buttonGap)), heroInk, rectangle), false, null, this.$onBackToPhone, 7);
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                int buttonKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier buttonMaterialized = z0.a_2.d(composer, buttonModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(heroFactory);
                } else {
                    composer.useNode();
                }
                Composer buttonUpdater = app.text2.Strings.setUpNode(composer, boxPolicy, heroSetPolicy, buttonLocals, heroSetLocals);
                if (buttonUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(buttonUpdater.rememberedValue(), buttonKeyHash)) {
                    L0.L_2.u(buttonKeyHash, buttonUpdater, buttonKeyHash, heroSetKeyHash);
                }
                Updater.set_impl_2(buttonUpdater, buttonMaterialized, heroSetModifier);
                androidx.compose.ui.text.font.FontWeight buttonWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                long buttonSize = TextUnitKt.getSp(15);
                u3_2.b("Back to the phone", null, G0.v_2.b, buttonSize, null, buttonWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772934, 0, 130962);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(890769149);
                // onAction and strict are passed on to the action control; onAction is used only
                // while not served.
                AwayHoldKt.AwayAction(0, composer, this.$onAction, strict);
                composer.endReplaceGroup();
            }
            if (q0.i_2.u(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing is emitted when skipping, so the existing nodes stay as they are.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
