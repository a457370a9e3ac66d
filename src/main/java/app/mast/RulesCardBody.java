/*
 * Builds the body of the mast rules card as a Compose content lambda. It receives a column scope,
 * a composer and change flags. It lays out a header row with an icon, the title and, when rule
 * changes are pending, a pill with their count. Below that come one row for each fixed rule and a
 * closing note. The only input is the status captured at construction; everything else is constant
 * text and theme values. The header and each rule row are built inline with the same node
 * sequence: start a reusable node, create or reuse it, set measure policy, composition locals, key
 * hash and modifier, then end the node.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.ArtImageKt;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.ui.components3.WaveMath;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function3;

import global.tar.greatsage.R;
import global.tar.greatsage.data.MastStore;

import java.util.List;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

/* compiled from: MastScreen.kt */
public final class RulesCardBody implements Function3 {
    /**
     * Status captured when the card is built. It may be null, and then it is treated as zero
     * pending changes, so no pill is composed.
     */
    public final MastStore.Status $status;

    public RulesCardBody(MastStore.Status status) {
        this.$status = status;
    }

    /**
     * Casts the three untyped arguments to the column scope, the composer and the changed flags,
     * then either skips or composes the whole card.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$MastCard");
        // When the flags report no changed inputs and the composer allows skipping, the card is
        // kept from the previous composition and nothing below runs. The method still returns
        // Unit.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(142417607, intValue, -1, "global.tar.greatsage.ui.screens.mast.RulesCard.<anonymous> (MastScreen.kt:364)");
            }
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Header row: children are start-aligned horizontally and centered vertically, so the
            // icon, title and pill share one centerline.
            androidx.compose.ui.layout.MeasurePolicy rowMetrics = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialize = z0.a_2.d(composer, companion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A null applier means there is no UI tree to attach a node to, so composition is
            // stopped here before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition (inserting) a new layout node is created. On recomposition the
            // node already at this position is reused, and the setters below only update it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer headerComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(headerComposer, rowMetrics, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(headerComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant update on every recomposition.
            if (headerComposer.getInserting() || !Intrinsics.areEqual(headerComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.syncKey(currentCompositeKeyHash, headerComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(headerComposer, materialize, ComposeUiNode.Companion.getSetModifier());
            e0.s0 rowScope = e0.s0.a;
            androidx.compose.ui.graphics.painter.Painter rulesIcon = ArtImageKt.painterResource(R.drawable.ic_rules, 0, composer);
            RebuildColors.INSTANCE.getClass();
            long darkPanel = RebuildColors.darkPanel;
            // darkPanel is read once and shared by the icon, the title text and the pill, so all
            // three use the same color value.
            w0.k1_2.a(rulesIcon, null, androidx.compose.foundation.layout.c_2.o(companion, 16), darkPanel, composer, 3504, 0);
            FontFamily fontFamily = AppFonts.sans;
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long titleSize = TextUnitKt.getSp(15);
            // The title's two leading spaces are the only gap between it and the icon, because the
            // row uses a plain Start arrangement with no spacing.
            u3_2.b("  The mast", rowScope.a(companion, 1.0F, true), darkPanel, titleSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772934, 0, 130960);
            // The pill is conditional, so it sits in its own replace group. That keeps the slot
            // positions of the content after it stable whether or not the pill is present.
            composer.startReplaceGroup(1007141033);
            MastStore.Status status = this.$status;
            // A null status counts as zero. With 3 pending changes the pill is composed with the
            // count 3, and with 0 or a null status the group stays empty. The checkNotNull below
            // cannot fail, because a positive count implies a non-null status.
            if ((status != null ? status.getPendingRuleChanges() : 0) > 0) {
                Intrinsics.checkNotNull(status);
                MastParts.Pill(q0.i_2.o(status.getPendingRuleChanges(), " change pending"), darkPanel, RebuildColors.accentSoft, null, null, composer, 432, 24);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The endReplaceGroup after the rule loop has no start call elsewhere in this method,
            // so the group it closes begins with this call. The two must stay paired.
            WaveMath.startReplaceWithSpacer(companion, 10, composer, 6, 1571315002);
            // One row per rule: a dash followed by the rule text
            for (String rule : kotlin.collections.CollectionsKt.listOf(new String[]{"Step 100–200 under $500 · adds 300 from $500 · only 400 and 500 from $1,000", "Every other day · at most 2 trades a day", "3% total risk a day · 9% loss cap a week", "Reward at least twice the risk", "Stop loss only tightens · target never moves further", "Early close or a closer target only from 70% of the way, with a reason", "One withdrawal a day, profit only. The book is sacred."})) {
                androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.a_2.n(0.0F, 4, 1, companion);
                // Top alignment keeps the dash level with the first line when a long rule wraps.
                // Centering would move the dash to the middle of the wrapped block.
                androidx.compose.ui.Alignment.Vertical bulletAlignment = androidx.compose.ui.Alignment.Companion.getTop();
                androidx.compose.ui.layout.MeasurePolicy rowMetrics2 = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), bulletAlignment, composer, 48);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialize2 = z0.a_2.d(composer, padding);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor2);
                } else {
                    composer.useNode();
                }
                // Same node setup as the header, repeated for each rule, so each rule becomes its
                // own row node inside the card's column.
                Composer ruleComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(ruleComposer, rowMetrics2, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(ruleComposer, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (ruleComposer.getInserting() || !Intrinsics.areEqual(ruleComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    Oscillator.syncKey(currentCompositeKeyHash2, ruleComposer, currentCompositeKeyHash2, setCompositeKeyHash2);
                }
                Updater.set_impl_2(ruleComposer, materialize2, ComposeUiNode.Companion.getSetModifier());
                FontFamily ruleFont = AppFonts.sans;
                long dashSize = TextUnitKt.getSp(13);
                RebuildColors.INSTANCE.getClass();
                // The dash and the rule text use the same font and 13sp size, so their first lines
                // share a baseline height.
                u3_2.b("—", null, RebuildColors.accentMuted, dashSize, null, null, ruleFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130994);
                // Two leading spaces separate the rule from the dash, since this row also has no
                // spacing arrangement.
                String ruleText = Strings.concat("  ", rule);
                long ruleSize = TextUnitKt.getSp(13);
                // An 18sp line height on 13sp text spaces the lines of rules that wrap.
                long lineHeight = TextUnitKt.getSp(18);
                u3_2.b(ruleText, null, RebuildColors.accentSoft, ruleSize, null, null, ruleFont, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 1576320, 6, 129970);
                // Each iteration closes its own row node before the next one starts, so the seven
                // strings in the list become seven stacked rows.
                composer.endNode();
            }
            // Closes the group started together with the spacer call above the loop.
            composer.endReplaceGroup();
            TextStyles.INSTANCE.getClass();
            TextStyle tabularStyle = TextStyles.tabularBodyStyle;
            RebuildColors.INSTANCE.getClass();
            long accentMuted = RebuildColors.accentMuted;
            // The note is static text only; nothing in this method enforces the seven-day delay it
            // describes.
            u3_2.b("A rule change takes effect 7 days after you ask for it.", androidx.compose.foundation.layout.a_2.p(companion, 0.0F, 8, 0.0F, 0.0F, 13), accentMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tabularStyle, composer, 438, 1572864, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both paths, whether the card was skipped or composed.
        return Unit.INSTANCE;
    }
}
