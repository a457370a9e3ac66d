/*
 * Draws the bodies of two cards in Jetpack Compose, chosen by an int kind fixed at construction.
 * Kind 0 builds a book view. It has a header row with a ticker chip and a pulsing live dot, a
 * totals row with an optional next-level column, a breakdown, one row per account and a footnote.
 * Any other kind builds a holdings view: a header with a count and amount, then one section per
 * holdco name, with live companies shown singly and the rest shown in pairs. Each layout node
 * follows the same order: start a reusable node, create or reuse it, write its measure policy,
 * locals, key hash and modifier, emit children, then end the node. The three data fields are cast
 * to different types per kind, so callers must pass the types the chosen branch expects.
 */
package app.ui.evolution;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.ui.components3.MotionLoopKt;
import app.ui.components3.WaveMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.overlay.OverlayUtilsKt;
import app.theme.AppFonts;
import app.theme.ThemeColors;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * A composable content lambda: invoke receives a ColumnScope receiver, the Composer and the change
 * flags, and always returns Unit.
 */
public final class EvolutionContent implements Function3 {
    /**
     * Kind 0 reads this as a nullable BookRung; the other kind reads it as an ArrayList of
     * Company.
     */
    public final Object items;
    /**
     * The overall amount. Both branches format it, and kind 0 also divides by it after checking
     * that it is above zero.
     */
    public final double total;
    /**
     * Kind 0 reads this as a Book whose accounts are listed; the other kind reads it as an
     * ArrayList and uses only its size.
     */
    public final Object holdings;
    /**
     * Selects the branch in invoke: 0 is the book view and any other value is the holdings view.
     */
    public final int kind;

    /**
     * The parameter order (holdings, total, items, kind) differs from the field order, so check
     * positions when constructing.
     */
    public EvolutionContent(Object holdings, double total, Object items, int kind) {
        this.kind = kind;
        this.holdings = holdings;
        this.total = total;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Both branches share the same skip and trace framing; only the emitted content differs.
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer composer = (Composer) p1;
                // Compose passes the change flags boxed as a Number, so they are unboxed before
                // the skip test.
                int changed = ((Number) p2).intValue();
                // Throws if the receiver is null, even though the branch never uses the scope
                // after this check.
                Intrinsics.checkNotNullParameter(scope, "$this$EvoCard");
                // The body runs unless the flags mark the input as unchanged and the composer
                // allows skipping; in that case the else branch keeps the earlier output.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The key and label only tag this group in composition traces; they do not
                        // affect layout.
                        ComposerKt.traceEventStart(339547835, changed, -1, "global.tar.greatsage.ui.screens.evolution.BookTerminal.<anonymous> (V2Showcase.kt:374)");
                    }
                    androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                    androidx.compose.ui.layout.MeasurePolicy headerPolicy = e0.p0_2.b(rowArrangement, rowAlignment, composer, 48);
                    // The key hash is read before the node starts, so it describes this position
                    // in the composition and is later stored on the node.
                    int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier headerModifier = z0.a_2.d(composer, companion);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Emitting a layout node needs an applier; without one the runtime reports an
                    // invalid applier before any node is created.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On the first composition the node is built from constructor; on later passes
                    // the existing node is reused so its state carries over.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer headerUpdater = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(headerUpdater, headerPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(headerUpdater, headerLocalMap, setLocalMap);
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insert or when the remembered value differs,
                    // which avoids repeating the write on every recomposition.
                    if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                        L0.L_2.u(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(headerUpdater, headerModifier, setModifier);
                    // This shared row scope object supplies the modifiers of children that sit in
                    // rows across the whole branch.
                    e0.s0 rowScope = e0.s0.a;
                    androidx.compose.ui.text.font.FontFamily numericFont = AppFonts.numeric;
                    androidx.compose.ui.text.font.FontWeight tickerWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                    // chipRadius (5) is also the width passed before the live caption, and
                    // chipPadding (7) also clips the account avatars, so changing either affects
                    // those spots as well.
                    float chipRadius = 5;
                    float chipPadding = 7;
                    androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                    // Ticker chip
                    androidx.compose.ui.Modifier chipModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(ClipKt.clip(companion, m0.f_2.b(chipRadius)), G0.v_2.c(G0.v_2.d, 0.9F), rectangle), chipPadding, 3);
                    u3_2.b("BOOK/USD", chipModifier, G0.v_2.b, TextUnitKt.getSp(11), null, tickerWeight, numericFont, TextUnitKt.getEm(0.06), null, null, 0L, 0, false, 0, 0, null, null, composer, 14355846, 0, 130832);
                    float gap = 8;
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, gap), composer, 6);
                    ThemeColors.INSTANCE.getClass();
                    EvolutionScreens.caption("every account \u00b7 read by Mast", ThemeColors.activeScheme.mutedText, 9.5F, composer, 390, 0);
                    e0.f_2.b(rowScope.a(companion, 1.0F, true), composer, 0);
                    // Pulsing "live" dot
                    float pulse = MotionLoopKt.loop(0.35F, 1.0F, 1200, true, null, 1.0F, composer, 200118, 16);
                    float dotSize = 6;
                    androidx.compose.ui.Modifier dot = ClipKt.clip(androidx.compose.foundation.layout.c_2.o(companion, dotSize), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                    long liveColor = EvolutionScreens.liveColor;
                    e0.r_2.a(androidx.compose.foundation.a_2.b(dot, G0.v_2.c(liveColor, pulse), rectangle), composer, 0);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, chipRadius), composer, 6);
                    EvolutionScreens.caption("live", liveColor, 9.5F, composer, 438, 0);
                    // Closes the header row; every child emitted since its startReusableNode
                    // belongs to it.
                    composer.endNode();
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 12), composer, 6);
                    androidx.compose.ui.Alignment.Vertical bottomAlignment = androidx.compose.ui.Alignment.Companion.getBottom();
                    // A null rung is allowed and only removes the next-level column further down.
                    BookRung bookRung = (BookRung) this.items;
                    androidx.compose.ui.layout.MeasurePolicy totalsPolicy = e0.p0_2.b(rowArrangement, bottomAlignment, composer, 48);
                    int totalsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap totalsLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier totalsModifier = z0.a_2.d(composer, companion);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Strings.setUpNode is given the policy, the local map and their setters
                    // fetched for the header, and its result serves as this node's updater for the
                    // key hash and modifier writes.
                    Composer totalsUpdater = app.text2.Strings.setUpNode(composer, totalsPolicy, setMeasurePolicy, totalsLocalMap, setLocalMap);
                    if (totalsUpdater.getInserting() || !Intrinsics.areEqual(totalsUpdater.rememberedValue(), totalsKeyHash)) {
                        L0.L_2.u(totalsKeyHash, totalsUpdater, totalsKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(totalsUpdater, totalsModifier, setModifier);
                    androidx.compose.ui.text.font.FontWeight totalWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    // Locale.US fixes comma grouping and a dot decimal whatever the device locale;
                    // for example, a total of 12345.678 shows as $12,345.68.
                    u3_2.b(String.format(Locale.US, "$%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.total)}, 1)), null, ThemeColors.activeScheme.primaryText, TextUnitKt.getSp(36), null, totalWeight, numericFont, TextUnitKt.getEm(-0.02), null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130834);
                    e0.f_2.b(rowScope.a(companion, 1.0F, true), composer, 0);
                    // A fixed-key replace group wraps the optional rung column, so Compose can
                    // track it appearing or vanishing without shifting the groups after it.
                    composer.startReplaceGroup(-732983123);
                    if (bookRung != null) {
                        // The rung column is top-arranged and end-aligned, so the label and
                        // percentage stack at the right edge of the totals row.
                        androidx.compose.ui.layout.MeasurePolicy rungPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getEnd(), composer, 48);
                        int rungKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rungLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rungModifier = z0.a_2.d(composer, companion);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer rungUpdater = app.text2.Strings.setUpNode(composer, rungPolicy, setMeasurePolicy, rungLocalMap, setLocalMap);
                        if (rungUpdater.getInserting() || !Intrinsics.areEqual(rungUpdater.rememberedValue(), rungKeyHash)) {
                            L0.L_2.u(rungKeyHash, rungUpdater, rungKeyHash, setKeyHash);
                        }
                        Updater.set_impl_2(rungUpdater, rungModifier, setModifier);
                        EvolutionScreens.caption("next level", ThemeColors.activeScheme.mutedText, 9.0F, composer, 390, 0);
                        u3_2.b(bookRung.label, null, ThemeColors.activeScheme.primaryText, TextUnitKt.getSp(16), null, totalWeight, numericFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
                        composer.startReplaceGroup(487296195);
                        // This guard keeps zero from being a divisor. With a total of 12000 and a
                        // rung usd of 15000, (15000 / 12000 - 1) * 100 = 25, shown as +25%, and
                        // fractions round to whole percents.
                        if (this.total > 0.0) {
                            u3_2.b(String.format(Locale.US, "+%,.0f%%", Arrays.copyOf(new Object[]{Double.valueOf((bookRung.usd / this.total - 1) * 100)}, 1)), null, liveColor, TextUnitKt.getSp(11), null, null, numericFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994);
                        }
                        // The inner group closes before the rung node ends, because group and node
                        // starts and ends must nest in reverse order.
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    // This group closes before the totals node ends, matching the order in which
                    // they were opened.
                    composer.endReplaceGroup();
                    composer.endNode();
                    float sectionGap = 14;
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, sectionGap), composer, 6);
                    // The breakdown gets the same Book and total that the account rows below use,
                    // so its figures and the rows' percentages share one base.
                    EvolutionScreens.breakdown((Book) this.holdings, this.total, composer, 0);
                    // This call pairs by name with WaveMath.groupEndThenSpace after the loop; the
                    // account rows are emitted between the two.
                    WaveMath.spaceThenGroup(companion, sectionGap, composer, 6, -998785757);
                    // One row per account: avatar, name and note, amount and share of the total
                    for (Object entry : ((Book) this.holdings).accounts) {
                        BookAccount bookAccount = (BookAccount) entry;
                        androidx.compose.ui.Modifier accountRow = androidx.compose.foundation.layout.a_2.n(0.0F, 4, 1, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F));
                        androidx.compose.ui.layout.MeasurePolicy accountPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                        int accountKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap accountLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier accountModifier = z0.a_2.d(composer, accountRow);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }
                        // Account rows fetch the ComposeUiNode setters again rather than reusing
                        // the header's, but the write order is the same.
                        Composer accountUpdater = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 rowSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set_impl_2(accountUpdater, accountPolicy, rowSetMeasurePolicy);
                        kotlin.jvm.functions.Function2 rowSetLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set_impl_2(accountUpdater, accountLocalMap, rowSetLocalMap);
                        kotlin.jvm.functions.Function2 rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (accountUpdater.getInserting() || !Intrinsics.areEqual(accountUpdater.rememberedValue(), accountKeyHash)) {
                            L0.L_2.u(accountKeyHash, accountUpdater, accountKeyHash, rowSetKeyHash);
                        }
                        kotlin.jvm.functions.Function2 rowSetModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set_impl_2(accountUpdater, accountModifier, rowSetModifier);
                        // The match ignores case and looks for a substring, so a name such as
                        // Derivatives Desk counts. The flag sets both the avatar colour and its
                        // letter.
                        boolean derivative = kotlin.text.StringsKt.contains(bookAccount.name, "deriv", true);
                        androidx.compose.ui.Modifier avatar = ClipKt.clip(androidx.compose.foundation.layout.c_2.o(companion, 26), m0.f_2.b(chipPadding));
                        long avatarColor;
                        // Derivative accounts get a fixed ARGB colour; all others get a
                        // translucent background built from the same base colour as the ticker
                        // chip.
                        if (derivative) {
                            avatarColor = androidx.compose.ui.graphics.ColorKt.Color(4294919247L);
                        } else {
                            avatarColor = G0.v_2.c(G0.v_2.d, 0.12F);
                        }
                        androidx.compose.ui.Modifier avatarBackground = androidx.compose.foundation.a_2.b(avatar, avatarColor, rectangle);
                        androidx.compose.ui.layout.MeasurePolicy avatarPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                        int avatarKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap avatarLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier avatarModifier = z0.a_2.d(composer, avatarBackground);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer avatarUpdater = app.text2.Strings.setUpNode(composer, avatarPolicy, rowSetMeasurePolicy, avatarLocalMap, rowSetLocalMap);
                        if (avatarUpdater.getInserting() || !Intrinsics.areEqual(avatarUpdater.rememberedValue(), avatarKeyHash)) {
                            L0.L_2.u(avatarKeyHash, avatarUpdater, avatarKeyHash, rowSetKeyHash);
                        }
                        Updater.set_impl_2(avatarUpdater, avatarModifier, rowSetModifier);
                        String initial;
                        if (derivative) {
                            initial = "d";
                        } else {
                            // Every non-derivative avatar shows the first character uppercased
                            // with Locale.ROOT, so the result does not depend on the device
                            // language; savings gives S, and an empty name gives an empty string.
                            initial = kotlin.text.StringsKt.take(bookAccount.name, 1).toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(initial, "toUpperCase(...)");
                        }
                        androidx.compose.ui.text.font.FontFamily bodyFont = AppFonts.body;
                        u3_2.b(initial, null, G0.v_2.d, TextUnitKt.getSp(14), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962);
                        // Closes the avatar box before the spacer and the info column, so those
                        // become siblings in the account row.
                        composer.endNode();
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, 10), composer, 6);
                        // The info column gets the same rowScope.a(companion, 1.0F, true) modifier
                        // used elsewhere for filler, placing it between the fixed avatar and the
                        // amount texts.
                        androidx.compose.ui.Modifier weighted = rowScope.a(companion, 1.0F, true);
                        androidx.compose.ui.layout.MeasurePolicy infoPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        int infoKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier infoModifier = z0.a_2.d(composer, weighted);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer infoUpdater = app.text2.Strings.setUpNode(composer, infoPolicy, rowSetMeasurePolicy, infoLocalMap, rowSetLocalMap);
                        if (infoUpdater.getInserting() || !Intrinsics.areEqual(infoUpdater.rememberedValue(), infoKeyHash)) {
                            L0.L_2.u(infoKeyHash, infoUpdater, infoKeyHash, rowSetKeyHash);
                        }
                        Updater.set_impl_2(infoUpdater, infoModifier, rowSetModifier);
                        ThemeColors.INSTANCE.getClass();
                        u3_2.b(bookAccount.name, null, ThemeColors.activeScheme.primaryText, TextUnitKt.getSp(13.5), null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), bodyFont, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1772544, 3072, 122770);
                        String str = bookAccount.note;
                        // A fixed-key group around the optional note keeps the group structure
                        // stable whether the note is null or not; a null note emits nothing.
                        composer.startReplaceGroup(1398894258);
                        if (str != null) {
                            u3_2.b(str, null, ThemeColors.activeScheme.mutedText, TextUnitKt.getSp(10.5), null, null, bodyFont, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1575936, 3120, 120754);
                        }
                        composer.endReplaceGroup();
                        // Closes the info column, so the amount and share that follow are children
                        // of the account row itself.
                        composer.endNode();
                        // Each account amount uses the same US dollar format as the total, for
                        // example 300 as $300.00.
                        u3_2.b(String.format(Locale.US, "$%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(bookAccount.usd)}, 1)), null, ThemeColors.activeScheme.primaryText, TextUnitKt.getSp(13.5), null, null, numericFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, gap), composer, 6);
                        // The share is rounded to a whole percent: 300 of 1200 gives 25%. A total
                        // of zero or less shows 0% and skips the division.
                        u3_2.b(String.format(Locale.US, "%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(this.total > 0.0 ? bookAccount.usd / this.total * 100 : 0.0)}, 1)), null, ThemeColors.activeScheme.mutedText, TextUnitKt.getSp(10.5), null, null, numericFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                        // Closes the account row opened at the top of this iteration; every
                        // iteration opens and closes exactly one row node.
                        composer.endNode();
                    }
                    // This closes what spaceThenGroup opened before the loop; dotSize (6) is
                    // reused here as a spacing value.
                    WaveMath.groupEndThenSpace(composer, companion, dotSize, composer, 6);
                    ThemeColors.INSTANCE.getClass();
                    EvolutionScreens.footnote(11.0F, 2, 3462, 0, ThemeColors.activeScheme.mutedText, composer, "More brokers plug in here as they open. Evolution only reads; Mast keeps the money.");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously emitted nodes as they are and runs none of the
                    // body.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$EvoCard");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Same framing as the book branch, with its own trace key and label.
                        ComposerKt.traceEventStart(-2026201835, changed, -1, "global.tar.greatsage.ui.screens.evolution.HoldingsCard.<anonymous> (V2Showcase.kt:249)");
                    }
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    // horizontalPadding (4) is reused for every holdco title row, so the header
                    // and titles share one inset.
                    float horizontalPadding = 4;
                    androidx.compose.ui.Modifier headerPadding = androidx.compose.foundation.layout.a_2.n(horizontalPadding, 0.0F, 2, companion);
                    // Only the size of this list is read, to give the count in the header
                    // subtitle.
                    ArrayList arrayList = (ArrayList) this.holdings;
                    double d = this.total;
                    // The header is a single box aligned top-start that holds only the eyebrow.
                    androidx.compose.ui.layout.MeasurePolicy headerPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier headerModifier = z0.a_2.d(composer, headerPadding);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 headerConstructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(headerConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer headerUpdater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(headerUpdater, headerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(headerUpdater, headerLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 headerSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                        L0.L_2.u(headerKeyHash, headerUpdater, headerKeyHash, headerSetKeyHash);
                    }
                    Updater.set_impl_2(headerUpdater, headerModifier, ComposeUiNode.Companion.getSetModifier());
                    // With 3 holdings the subtitle starts "3 live · ", followed by the total as
                    // EvolutionScreens.formatAmount renders it and " this month".
                    EvoKitKt.Eyebrow("Holdings", arrayList.size() + " live · " + EvolutionScreens.formatAmount(d) + " this month", 0L, composer, 6, 4);
                    composer.endNode();
                    // The order of these two fixed names sets the order of the sections; a company
                    // whose holdco matches neither is never shown.
                    Iterable holdcos = kotlin.collections.CollectionsKt.listOf(new String[]{"Hexahedral", "Greyhold"});
                    // The company list is scanned once per holdco name, so the work grows with
                    // names times companies.
                    ArrayList companies = (ArrayList) this.items;
                    for (String str2 : (Iterable<String>) holdcos) {
                        ArrayList arrayList2 = new ArrayList<>();
                        for (Object obj : companies) {
                            // equals is exact and case-sensitive, so a holdco value must match the
                            // listed name character for character.
                            if (((Company) obj).holdco.equals(str2)) {
                                arrayList2.add(obj);
                            }
                        }
                        // A holdco with no matching companies emits nothing, including its title,
                        // spacing and divider.
                        if (!arrayList2.isEmpty()) {
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 14), composer, 6);
                            androidx.compose.ui.Modifier titlePadding = androidx.compose.foundation.layout.a_2.n(horizontalPadding, 0.0F, 2, companion);
                            androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                            androidx.compose.ui.layout.MeasurePolicy titlePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                            int titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier titleModifier = z0.a_2.d(composer, titlePadding);
                            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                            kotlin.jvm.functions.Function0 titleConstructor = ComposeUiNode.Companion.getConstructor();
                            if (composer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(titleConstructor);
                            } else {
                                composer.useNode();
                            }
                            Composer titleUpdater = Updater.constructor_impl(composer);
                            Updater.set_impl_2(titleUpdater, titlePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                            Updater.set_impl_2(titleUpdater, titleLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            kotlin.jvm.functions.Function2 titleSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (titleUpdater.getInserting() || !Intrinsics.areEqual(titleUpdater.rememberedValue(), titleKeyHash)) {
                                L0.L_2.u(titleKeyHash, titleUpdater, titleKeyHash, titleSetKeyHash);
                            }
                            Updater.set_impl_2(titleUpdater, titleModifier, ComposeUiNode.Companion.getSetModifier());
                            e0.s0 rowScope = e0.s0.a;
                            // The first listed name gets ", Inc" as its suffix and any other name
                            // gets " Holdings"; Z.v0_2.y receives the name and the suffix, and its
                            // result becomes the caption text.
                            String strY = Z.v0_2.y(str2, Intrinsics.areEqual(str2, "Hexahedral") ? ", Inc" : " Holdings");
                            ThemeColors.INSTANCE.getClass();
                            long titleColor = ThemeColors.activeScheme.primaryText;
                            EvolutionScreens.caption(strY, titleColor, 10.5F, composer, 384, 0);
                            float gap = 10;
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, gap), composer, 6);
                            // Divider line filling the rest of the title row
                            e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(rowScope.a(companion, 1.0F, true), 1), ThemeColors.activeScheme.hairline, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
                            // Closes the title row before the live list, so the companies sit
                            // below the title rather than inside it.
                            composer.endNode();
                            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, gap), composer, 6);
                            // Fixed-key groups separate the live list from the paired list, so a
                            // change in one list's length does not shift the other's groups.
                            composer.startReplaceGroup(303801218);
                            ArrayList arrayList3 = new ArrayList<>();
                            for (Object obj2 : arrayList2) {
                                // Only the exact, case-sensitive status "live" counts; other
                                // values such as Live go to the paired list.
                                if (((Company) obj2).status.equals("live")) {
                                    arrayList3.add(obj2);
                                }
                            }
                            // Each live company is drawn by flagship and followed by a gap-height
                            // call, so there is a gap after the last one too.
                            for (Object company : arrayList3) {
                                EvolutionScreens.flagship((Company) company, composer, 0);
                                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, gap), composer, 6);
                            }
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(303804941);
                            ArrayList arrayList4 = new ArrayList<>();
                            for (Object obj3 : arrayList2) {
                                // This is the exact complement of the live filter, so each company
                                // of the holdco lands in exactly one of the two lists.
                                if (!((Company) obj3).status.equals("live")) {
                                    arrayList4.add(obj3);
                                }
                            }
                            // Companies that are not live are shown two per row
                            for (List list : (ArrayList<List>) kotlin.collections.CollectionsKt.windowed(arrayList4, 2, 2, true)) {
                                androidx.compose.ui.layout.MeasurePolicy pairPolicy = e0.p0_2.b(e0.m_2.h(gap), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
                                int pairKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                                CompositionLocalMap pairLocalMap = composer.getCurrentCompositionLocalMap();
                                androidx.compose.ui.Modifier pairModifier = z0.a_2.d(composer, companion);
                                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                                kotlin.jvm.functions.Function0 pairConstructor = ComposeUiNode.Companion.getConstructor();
                                if (composer.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(pairConstructor);
                                } else {
                                    composer.useNode();
                                }
                                // Pair rows build their updater directly and write each setter
                                // inline, in the same order as the other nodes.
                                Composer pairUpdater = Updater.constructor_impl(composer);
                                Updater.set_impl_2(pairUpdater, pairPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                                Updater.set_impl_2(pairUpdater, pairLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                                kotlin.jvm.functions.Function2 pairSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                if (pairUpdater.getInserting() || !Intrinsics.areEqual(pairUpdater.rememberedValue(), pairKeyHash)) {
                                    L0.L_2.u(pairKeyHash, pairUpdater, pairKeyHash, pairSetKeyHash);
                                }
                                Updater.set_impl_2(pairUpdater, pairModifier, ComposeUiNode.Companion.getSetModifier());
                                // The cards of a pair are drawn in list order, each with the same
                                // weighted modifier, so the two share the row.
                                composer.startReplaceGroup(-183160013);
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    EvolutionScreens.dormant((Company) it.next(), rowScope.a(companion, 1.0F, true), composer, 0);
                                }
                                composer.endReplaceGroup();
                                composer.startReplaceGroup(-183158250);
                                // A one-entry window gets one more element with that same
                                // modifier, so the lone card keeps the width it would have next to
                                // a partner.
                                if (list.size() == 1) {
                                    e0.f_2.b(rowScope.a(companion, 1.0F, true), composer, 0);
                                }
                                // Nothing else in this loop body ends the filler group or the pair
                                // node started above, so this call must stay last in each
                                // iteration.
                                OverlayUtilsKt.endRowThenSpace(composer, companion, gap, composer, 6);
                            }
                            // Ends the group for the paired list once all windows of this holdco
                            // are drawn, before moving to the next name.
                            composer.endReplaceGroup();
                        }
                    }
                    // Tracing ends only when it was started at the top of the branch, so the start
                    // and end calls stay balanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // As in the book branch, a skip reuses the previous output and emits nothing
                    // new.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
