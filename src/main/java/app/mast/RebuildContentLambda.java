/*
 * Builds the bodies of the rebuild cards: one class serves four MastCard column contents, and
 * classId chooses which one invoke renders from the shared rebuildView. Branch 0 lays out a row
 * with the rebuilding amount, a summary line, an icon and a progress bar, and it tolerates a null
 * view by showing placeholders. Branch 1 shows RebuildScreenKt.lossWall with a fixed explanation,
 * branch 2 shows the clean-trade streak with counts and ticks, and every other id shows the list
 * of recent TradeRecord entries. Each branch opens Compose layout nodes by hand and must close
 * every one it opens.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.Iterator;

import app.compose.util.RebuildScreenKt;
import app.theme.AppFonts;
import app.theme.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class RebuildContentLambda implements Function3 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are explicit, and every other value falls through
     * to the trade list.
     */
    public final int classId;
    /**
     * Source of every number shown. Only branch 0 checks it for null; the other branches read its
     * fields directly and so need a non-null view.
     */
    public final RebuildView rebuildView;

    public RebuildContentLambda(RebuildView rebuildView, int i) {
        this.classId = i;
        this.rebuildView = rebuildView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope MastCard = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // checkNotNullParameter rejects a null MastCard receiver before the composer is
                // touched.
                Intrinsics.checkNotNullParameter(MastCard, "$this$MastCard");
                // The same skip rule applies to all four card contents: the flags masked with 17
                // must equal 16 and the composer must be skipping. For example, 48 skips but 49
                // renders.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing starts only when a trace is in progress; the key and label are fixed
                    // for each branch, and traceEventEnd at the end of the branch closes the
                    // event.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(556404359, intValue, -1, "global.tar.greatsage.ui.screens.mast.RebuildCard.<anonymous> (RebuildScreen.kt:568)");
                    }
                    androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
                    // The row's measure policy, key hash, locals and modifier are read from the
                    // composer before its node is opened, then written into the node below.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, baseModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // An absent applier is reported through ComposablesKt.invalidApplier before
                    // any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode opens the row node. On first composition a new node is
                    // created from constructor; on recomposition the existing one is reused. The
                    // row stays open until the second endNode, after the icon.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rowUpdater = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // The measure policy and locals are written through Updater.set_impl_2 on
                    // every pass, using the setter functions from ComposeUiNode.Companion.
                    Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(rowUpdater, rowLocalMap, setLocalMap);
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only while inserting or when the remembered value
                    // differs. For example, a remembered 42 against a current 42 skips L0.L_2.u.
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        L0.L_2.u(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
                    // weightedModifier is built from baseModifier with 1.0f and true, and it
                    // becomes the inner column's modifier.
                    androidx.compose.ui.Modifier weightedModifier = e0.s0.a.a(baseModifier, 1.0f, true);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, weightedModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The inner column node repeats the row's sequence;
                    // app.text2.Strings.setUpNode takes the column policy and locals together with
                    // the constructor and setter functions captured for the row.
                    Composer columnUpdater = app.text2.Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap, setLocalMap);
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        L0.L_2.u(currentCompositeKeyHash, columnUpdater, currentCompositeKeyHash, setKeyHash);
                    }
                    Updater.set_impl_2(columnUpdater, materialized, setModifier);
                    // Everything from this label down to the summary text is placed inside the
                    // inner column.
                    MastParts.Label(6, 6, 0L, composer, "Rebuilding", null);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(baseModifier, 4), composer, 6);
                    // rebuildView is copied to a local once and read for the amount, the summary
                    // and the ratio.
                    RebuildView rebuildView = this.rebuildView;
                    // With no view the amount reads as an ellipsis; otherwise
                    // MastParts.formatCurrency formats rebuildView.local.
                    String formatCurrency = rebuildView != null ? MastParts.formatCurrency(rebuildView.local) : "…";
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle tabularTitleStyle = TextStyles.tabularTitleStyle;
                    long intToSp = TextUnitKt.getSp(26);
                    RebuildColors.INSTANCE.getClass();
                    // The amount's style comes from g1.K_2.a applied to
                    // TextStyles.tabularTitleStyle with RebuildColors.darkPanel and 26 sp.
                    u3_2.b(formatCurrency, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1.K_2.a(tabularTitleStyle, RebuildColors.darkPanel, intToSp, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777212), composer, 0, 0, 65534);
                    // The summary line keeps its initial value for a null view. Otherwise A4.c_2.o
                    // and Z.v0_2.q build it from the signed friends amount, rebuildView.seen and
                    // two fixed fragments.
                    String str = "";
                    if (rebuildView != null) {
                        str = A4.c_2.o(Z.v0_2.q(MastParts.formatSignedCurrency(rebuildView.friends), " taken back · "), rebuildView.seen, " clean in a row");
                    }
                    androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.fontFamily;
                    long sp = TextUnitKt.getSp(12.5d);
                    // j2 holds RebuildColors.accentMuted so that the summary text and the icon
                    // after it share one color.
                    long j2 = RebuildColors.accentMuted;
                    u3_2.b(str, null, j2, sp, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994);
                    // This endNode closes the inner column, so the icon below becomes the row's
                    // second child, after the weighted column.
                    composer.endNode();
                    // The icon's painter comes from a numeric drawable resource id, tinted with
                    // j2.
                    w0.k1_2.a(PainterResources_androidKt.painterResource(2131231033, composer, 0), null, androidx.compose.foundation.layout.c_2.o(baseModifier, 18), j2, composer, 3504, 0);
                    // The second endNode closes the row; the spacer and bar that follow sit
                    // directly in the MastCard column.
                    composer.endNode();
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(baseModifier, 10), composer, 6);
                    // The owed > 0 guard keeps a zero or negative debt out of the division, and
                    // the bar gets 0 in that case. Example: recovered 250 of owed 1000 gives 0.25
                    // before the 0.0 and 1.0 bounds passed to coerceIn.
                    float coerceInDouble = rebuildView != null && rebuildView.worst > 0.0d ? (float) kotlin.ranges.RangesKt.coerceIn(rebuildView.friends / rebuildView.worst, 0.0d, 1.0d) : 0.0f;
                    // Bar takes the clamped ratio. For example, friends 1500 against worst 1000
                    // gives 1.5, which is cut to 1.0, and a negative friends value ends at 0.0.
                    // The fill color is RebuildColors.green.
                    MastParts.Bar(coerceInDouble, 0.0f, 48, 12, RebuildColors.green, composer, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Each branch returns Unit whether it rendered or skipped.
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.layout.ColumnScope MastCard2 = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(MastCard2, "$this$MastCard");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(749938005, intValue2, -1, "global.tar.greatsage.ui.screens.mast.RebuildPage.<anonymous>.<anonymous> (RebuildScreen.kt:176)");
                    }
                    // This branch reads worst and friends without a null check, so it must only be
                    // built with a non-null view. lossWall gets a full-width modifier.
                    RebuildScreenKt.lossWall(this.rebuildView.worst, this.rebuildView.friends, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), null, composer2, 384, 8);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.Modifier.Companion, 10), composer2, 6);
                    androidx.compose.ui.text.font.FontFamily fontFamily2 = AppFonts.fontFamily;
                    long sp2 = TextUnitKt.getSp(12.5d);
                    long intToSp2 = TextUnitKt.getSp(18);
                    RebuildColors.INSTANCE.getClass();
                    // The explanation text is fixed and uses accentMuted, AppFonts.fontFamily and
                    // 12.5 sp, with 18 sp also passed; it takes no data from the view.
                    u3_2.b("One brick is $100. A Mast trade that wins takes bricks down; one that loses puts them back.", null, RebuildColors.accentMuted, sp2, null, null, fontFamily2, 0L, null, null, intToSp2, 0, false, 0, 0, null, null, composer2, 1576326, 6, 129970);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.foundation.layout.ColumnScope MastCard3 = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(MastCard3, "$this$MastCard");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1888159756, intValue3, -1, "global.tar.greatsage.ui.screens.mast.RebuildPage.<anonymous>.<anonymous> (RebuildScreen.kt:187)");
                    }
                    // The streak row aligns its children to the bottom, so the large count and the
                    // smaller right-hand labels share the row's bottom edge.
                    androidx.compose.ui.Alignment.Vertical rowAlignment3 = androidx.compose.ui.Alignment.Companion.getBottom();
                    androidx.compose.ui.Modifier.Companion baseModifier3 = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy3 = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment3, composer3, 48);
                    int rowKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap rowLocalMap3 = composer3.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier3 = z0.a_2.d(composer3, baseModifier3);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor3 = ComposeUiNode.Companion.getConstructor();
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    Composer rowUpdater3 = Updater.constructor_impl(composer3);
                    kotlin.jvm.functions.Function2 setMeasurePolicy3 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(rowUpdater3, rowPolicy3, setMeasurePolicy3);
                    kotlin.jvm.functions.Function2 setLocalMap3 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(rowUpdater3, rowLocalMap3, setLocalMap3);
                    kotlin.jvm.functions.Function2 setKeyHash3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Same conditional key-hash write as in branch 0; here the row shares
                    // constructor3 and its setters with both of its inner columns.
                    if (rowUpdater3.getInserting() || !Intrinsics.areEqual(rowUpdater3.rememberedValue(), Integer.valueOf(rowKeyHash3))) {
                        L0.L_2.u(rowKeyHash3, rowUpdater3, rowKeyHash3, setKeyHash3);
                    }
                    kotlin.jvm.functions.Function2 setModifier3 = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(rowUpdater3, rowModifier3, setModifier3);
                    // The left column gets the weighted modifier and holds the label and the
                    // streak count; the right column after it gets the plain modifier.
                    androidx.compose.ui.Modifier weightedModifier2 = e0.s0.a.a(baseModifier3, 1.0f, true);
                    // columnArrangement3 is kept in a local because both columns in this row use
                    // the same top arrangement.
                    androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement3 = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = e0.y_2.a(columnArrangement3, androidx.compose.ui.Alignment.Companion.getStart(), composer3, 0);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer3.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized2 = z0.a_2.d(composer3, weightedModifier2);
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    // setUpNode writes the policy and locals for the left column; its key hash and
                    // modifier follow.
                    Composer columnUpdater2 = app.text2.Strings.setUpNode(composer3, columnPolicy2, setMeasurePolicy3, currentCompositionLocalMap2, setLocalMap3);
                    if (columnUpdater2.getInserting() || !Intrinsics.areEqual(columnUpdater2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        L0.L_2.u(currentCompositeKeyHash2, columnUpdater2, currentCompositeKeyHash2, setKeyHash3);
                    }
                    Updater.set_impl_2(columnUpdater2, materialized2, setModifier3);
                    MastParts.Label(6, 6, 0L, composer3, "Clean trades in a row", null);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(baseModifier3, 4), composer3, 6);
                    // The streak count is rebuildView.seen as plain digits in tabularTitleStyle at
                    // 40 sp.
                    String valueOf = String.valueOf(this.rebuildView.seen);
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle tabularTitleStyle2 = TextStyles.tabularTitleStyle;
                    long intToSp3 = TextUnitKt.getSp(40);
                    RebuildColors.INSTANCE.getClass();
                    u3_2.b(valueOf, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1.K_2.a(tabularTitleStyle2, RebuildColors.darkPanel, intToSp3, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777212), composer3, 0, 0, 65534);
                    // Closes the left column; the row stays open for the right-hand column.
                    composer3.endNode();
                    // The right column aligns its children to the end.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy3 = e0.y_2.a(columnArrangement3, androidx.compose.ui.Alignment.Companion.getEnd(), composer3, 48);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer3.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized3 = z0.a_2.d(composer3, baseModifier3);
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    Composer columnUpdater3 = app.text2.Strings.setUpNode(composer3, columnPolicy3, setMeasurePolicy3, currentCompositionLocalMap3, setLocalMap3);
                    if (columnUpdater3.getInserting() || !Intrinsics.areEqual(columnUpdater3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                        L0.L_2.u(currentCompositeKeyHash3, columnUpdater3, currentCompositeKeyHash3, setKeyHash3);
                    }
                    Updater.set_impl_2(columnUpdater3, materialized3, setModifier3);
                    // For example, mn 3 and mx 5 read "3 of 5 clean".
                    String str2 = this.rebuildView.mn + " of " + this.rebuildView.mx + " clean";
                    androidx.compose.ui.text.TextStyle tabularLabelStyle = TextStyles.tabularLabelStyle;
                    // Both right-hand labels use tabularLabelStyle at 13 sp: the first in
                    // accentSoft, the win count in accentMuted.
                    androidx.compose.ui.text.TextStyle copy$default = g1.K_2.a(tabularLabelStyle, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                    u3_2.b(str2, null, RebuildColors.accentSoft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, copy$default, composer3, 384, 0, 65530);
                    // The win count is built from rebuildView.wins and the fragment " won".
                    String m2 = A4.c_2.o(new StringBuilder(), this.rebuildView.wins, " won");
                    u3_2.b(m2, null, RebuildColors.accentMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1.K_2.a(tabularLabelStyle, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer3, 384, 0, 65530);
                    // Two endNodes in a row: the first closes the right column and the second
                    // closes the streak row. They must match the two nodes still open at this
                    // point.
                    composer3.endNode();
                    composer3.endNode();
                    // Spacers of 10 before and after the ticks separate them from the row and from
                    // the closing text.
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(baseModifier3, 10), composer3, 6);
                    // streakTicks gets the full saves list and sits outside the row.
                    RebuildScreenKt.streakTicks(this.rebuildView.saves, composer3, 0);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(baseModifier3, 10), composer3, 6);
                    androidx.compose.ui.text.font.FontFamily fontFamily3 = AppFonts.fontFamily;
                    long sp3 = TextUnitKt.getSp(12.5d);
                    long intToSp4 = TextUnitKt.getSp(18);
                    u3_2.b("A clean trade kept every rule: sized by Mast, stop never widened, closed by the plan. That is what rebuilds you. The money follows it.", null, RebuildColors.accentMuted, sp3, null, null, fontFamily3, 0L, null, null, intToSp4, 0, false, 0, 0, null, null, composer3, 1576326, 6, 129970);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.ColumnScope MastCard4 = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(MastCard4, "$this$MastCard");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1480136141, intValue4, -1, "global.tar.greatsage.ui.screens.mast.RebuildPage.<anonymous>.<anonymous> (RebuildScreen.kt:209)");
                    }
                    MastParts.Label(6, 6, 0L, composer4, "Every piece", null);
                    // f is the 8 used for the spacer under the label.
                    float f = 8;
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.Modifier.Companion, f), composer4, 6);
                    RebuildView rebuildView2 = this.rebuildView;
                    // The empty and non-empty lists use separate replace groups with distinct
                    // keys, so Compose does not mix the placeholder's slots with the cards' slots
                    // when the list changes between empty and non-empty.
                    if (rebuildView2.saves.isEmpty()) {
                        composer4.startReplaceGroup(1524578085);
                        androidx.compose.ui.text.font.FontFamily fontFamily4 = AppFonts.fontFamily;
                        long intToSp5 = TextUnitKt.getSp(14);
                        long intToSp6 = TextUnitKt.getSp(20);
                        RebuildColors.INSTANCE.getClass();
                        // The placeholder is fixed text in accentSoft at 14 sp, with 20 sp also
                        // passed.
                        u3_2.b("Nothing yet. The first trade through Mast goes here: what it took back, and whether it was clean.", null, RebuildColors.accentSoft, intToSp5, null, null, fontFamily4, 0L, null, null, intToSp6, 0, false, 0, 0, null, null, composer4, 1576326, 6, 129970);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(1524822861);
                        // asReversed followed by take(30) shows the newest entries first and at
                        // most 30 of them. With 45 saves, the cards show entries 45 down to 16
                        // (counting from 1); with 5 saves, all 5 appear in reverse order.
                        Iterator it = kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.asReversed(rebuildView2.saves), 30).iterator();
                        while (it.hasNext()) {
                            // Each record gets its own RebuildTradeCard, all within the one
                            // replace group.
                            RebuildScreenKt.RebuildTradeCard((TradeRecord) it.next(), composer4, 0);
                        }
                        composer4.endReplaceGroup();
                    }
                    // The trace end is reached for both the empty and the non-empty list.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
