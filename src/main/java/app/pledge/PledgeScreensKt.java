/*
 * Defines the tithe and grey sparrow screens and the works panel. A static block builds one tier
 * config for each, with its color, two fixed messages, behavior objects and, for grey sparrow
 * only, the works content from PledgeLambdas; tithesScreen and greySparrowScreen each pass their
 * config to PledgeTierKt.pledgeRoom and only manage their own restart group. works(amount) turns
 * the amount into one fraction per entry of VillageScene.buildingCosts and lays out a column with
 * a heading, one row per building with its title, a gauge and a status or cost, and a closing
 * line.
 */
package app.pledge;

import app.chart.ColorPalette;
import app.chart.SectionLabel;
import app.chart.TypographyStyles;
import app.scene2.SegmentMath;
import app.scene2.VillageScene;
import app.ui.kit.PieceUtils;
import app.ui.screens3.ActionDispatcher;
import app.ui.screens3.ComposableSwitchLambda;
import app.ui.screens3.GaugeFunction;
import app.ui.screens3.SwitchFunction;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import e0.p0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import e0.s0;

import java.util.ArrayList;
import java.util.Iterator;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class PledgeScreensKt {

    /**
     * Both configs are created once in the static block and never replaced, so every composition
     * of a screen passes the same instance.
     */
    public static final EdgeEffectState greySparrowTier;
    public static final EdgeEffectState titheTier;

    /**
     * With no parameters to compare, the body runs when flags is nonzero or the composer is not
     * skipping; otherwise the whole group is skipped.
     */
    public static final void greySparrowScreen(Composer composer, int flags) {
        // The group key has to stay fixed so the composer matches this call to its stored group
        // across recompositions.
        Composer composerStartRestartGroup = composer.startRestartGroup(-1504628500);
        if (flags != 0 || !composerStartRestartGroup.getSkipping()) {
            // Trace events are emitted only while a composition trace is recording, and each start
            // is paired with the end after the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1504628500, flags, -1, "global.tar.greatsage.ui.screens.icarus.GreySparrowScreen (PledgeScreens.kt:25)");
            }
            // All drawing is delegated to pledgeRoom with the grey sparrow config; this screen
            // adds nothing of its own.
            PledgeTierKt.pledgeRoom(greySparrowTier, null, 0, composerStartRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no observable state; otherwise the
        // registered lambda lets the composer rerun this screen on its own when that state
        // changes.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableSwitchLambda(flags, 18));
        }
    }

    /**
     * Same shape as greySparrowScreen, with its own group key, the tithe config and a different
     * constant in its restart lambda.
     */
    public static final void tithesScreen(Composer composer, int flags) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1189423334);
        if (flags != 0 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1189423334, flags, -1, "global.tar.greatsage.ui.screens.icarus.TithesScreen (PledgeScreens.kt:21)");
            }
            PledgeTierKt.pledgeRoom(titheTier, null, 0, composerStartRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableSwitchLambda(flags, 19));
        }
    }

    /**
     * Rows come from VillageScene.buildingCosts, and amount is the only input that changes what
     * they show.
     */
    public static final void works(final double amount, Composer composer, int flags) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(-806864588);
        // When flags has neither bit of 6 set, changed(amount) yields 4 if amount differs from the
        // last composition and 2 if it matches, e.g. the same 500.0 twice gives 2 and a new 600.0
        // gives 4.
        if ((flags & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(amount) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // dirty & 3 equals 2 only when amount was reported unchanged and bit 1 is clear; only then
        // may the body be skipped if the composer allows, while a changed amount gives 4 & 3 = 0
        // and always runs it.
        if ((dirty & 3) != 2 || !composerStartRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-806864588, dirty, -1, "global.tar.greatsage.ui.screens.icarus.Works (PledgeScreens.kt:69)");
            }
            // One fraction per building, read by position in the loop below, so the list needs at
            // least as many entries as buildingCosts or get throws IndexOutOfBoundsException.
            ArrayList arrayListSegmentFractions = SegmentMath.segmentFractions(amount);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier modifierFillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            SectionLabel sectionLabel = SectionLabel.Pane;
            // The full-width panel goes through PieceUtils.glassModifier with the Pane label and
            // is then padded by that label's own padding.
            androidx.compose.ui.Modifier modifierL = androidx.compose.foundation.layout.a_2.l(PieceUtils.glassModifier(modifierFillWidth, sectionLabel, composerStartRestartGroup, 54), sectionLabel.padding);
            // The same 10 feeds both the column's measure policy and the call placed after each
            // row's gauge, so changing it moves both.
            float f = 10;
            androidx.compose.ui.layout.MeasurePolicy measurePolicyRememberColumnMeasurePolicy = e0.y_2.a(e0.m_2.h(f), androidx.compose.ui.Alignment.Companion.getStart(), composerStartRestartGroup, 6);
            // Column node setup: gather the key hash, composition locals and the modifier, then
            // create or reuse the node and write them into it.
            int iCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierMaterialize = z0.a_2.d(composerStartRestartGroup, modifierL);
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Fails fast when there is no applier to attach nodes to.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // A new node is created only while inserting; on later compositions the existing node
            // is reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composerStartRestartGroup);
            Updater.set_impl_2(columnUpdater, measurePolicyRememberColumnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(columnUpdater, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered hash differs,
            // avoiding a redundant update on ordinary recompositions.
            if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                L0.L_2.u(iCurrentCompositeKeyHash, columnUpdater, iCurrentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(columnUpdater, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.text.TextStyle caption = TypographyStyles.caption;
            u3_2.b("THE WORKS", null, ColorPalette.strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composerStartRestartGroup, 390, 1572864, 65530);
            // A replace group around the loop lets the number of rows differ between compositions
            // without shifting the groups after it.
            composerStartRestartGroup.startReplaceGroup(-311633784);
            Iterator iterator = VillageScene.buildingCosts.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards the index counter against int overflow; that branch always ends in a
                // throw.
                if (index < 0) {
                    z7.a_2.G0();
                    throw null;
                }
                // Each entry must be a Pair of a String title and a Number cost, or the casts
                // throw ClassCastException.
                kotlin.Pair pair = (kotlin.Pair) item;
                String title = (String) pair.getFirst();
                double cost = ((Number) pair.getSecond()).doubleValue();
                double fraction = ((Number) arrayListSegmentFractions.get(index)).doubleValue();
                // The cut-off is 0.999, so 0.9995 already counts as full: 1.0 gives Standing, 0.3
                // gives Building and 0.0 gives Staked out.
                String status = fraction >= 0.999d ? "Standing" : fraction > 0.0d ? "Building" : "Staked out";
                androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                MeasurePolicy measurePolicyRememberRowMeasurePolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composerStartRestartGroup, 48);
                int iCurrentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifierMaterialize2 = z0.a_2.d(composerStartRestartGroup, modifierCompanion);
                kotlin.jvm.functions.Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor2);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer rowUpdater = Updater.constructor_impl(composerStartRestartGroup);
                Updater.set_impl_2(rowUpdater, measurePolicyRememberRowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(rowUpdater, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash2))) {
                    L0.L_2.u(iCurrentCompositeKeyHash2, rowUpdater, iCurrentCompositeKeyHash2, setCompositeKeyHash2);
                }
                Updater.set_impl_2(rowUpdater, modifierMaterialize2, ComposeUiNode.Companion.getSetModifier());
                s0 rowScope = s0.a;
                androidx.compose.ui.text.TextStyle bodyLarge = TypographyStyles.bodyLarge;
                // A building with any progress gets its title in the base color; one at exactly 0
                // or below keeps the soft color.
                long base = fraction > 0.0d ? ColorPalette.base : ColorPalette.soft;
                u3_2.b(title, androidx.compose.foundation.layout.c_2.s(modifierCompanion, 92), base, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composerStartRestartGroup, 48, 1572864, 65528);
                androidx.compose.ui.Modifier modifierWeight = androidx.compose.foundation.layout.c_2.h(rowScope.a(modifierCompanion, 1.0f, true), 5);
                // The draw lambda is remembered keyed on fraction, so the Canvas gets a new
                // GaugeFunction only when this row's fraction changes.
                composerStartRestartGroup.startReplaceGroup(-1809979503);
                boolean fractionChanged = composerStartRestartGroup.changed(fraction);
                Object remembered = composerStartRestartGroup.rememberedValue();
                if (fractionChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new GaugeFunction(1, fraction);
                    composerStartRestartGroup.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) remembered;
                composerStartRestartGroup.endReplaceGroup();
                androidx.compose.foundation.CanvasKt.Canvas(modifierWeight, onDraw, composerStartRestartGroup, 0);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, f), composerStartRestartGroup, 6);
                // Rows below 0.999 show their cost through PledgeRoomKt.formatMoney in place of
                // the status word, so a fraction of 0.4 with cost 1200 shows the money text and
                // only full rows show Standing.
                if (!(fraction >= 0.999d)) {
                    status = String.valueOf(PledgeRoomKt.formatMoney(cost));
                }
                androidx.compose.ui.text.TextStyle labelSmall = TypographyStyles.labelSmall;
                // Full rows get their status in tone1, all others in the soft color.
                long statusColor = fraction >= 0.999d ? ColorPalette.tone1 : ColorPalette.soft;
                u3_2.b(status, androidx.compose.foundation.layout.c_2.s(modifierCompanion, 64), statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composerStartRestartGroup, 48, 1572864, 65528);
                // Closes this row's node; every loop pass opens and closes exactly one row so the
                // column's children stay balanced.
                composerStartRestartGroup.endNode();
                index = nextIndex;
            }
            composerStartRestartGroup.endReplaceGroup();
            androidx.compose.ui.text.TextStyle footerStyle = TypographyStyles.labelSmall;
            u3_2.b("Each work stands when the Foundation's giving reaches its mark. The vale above grows with it.", null, ColorPalette.soft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, composerStartRestartGroup, 390, 1572864, 65530);
            // Closes the column node opened before the heading, after the footer line.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps this call's amount and flags, so a rerun draws the same
            // amount again.
            endRestartGroup.updateScope(new RecordSheetRecomposer(flags, amount));
        }
    }

    static {
        // Runs once at class load, before either screen composes; reading
        // PledgeLambdas.worksContent here also initializes that class.
        long titheColor = PledgeRoomKt.getTitheColor();
        SwitchFunction switchFunction = new SwitchFunction(8);
        ActionDispatcher actionDispatcher = new ActionDispatcher(17);
        SwitchFunction switchFunction2 = new SwitchFunction(9);
        // Tithe config built from its color, fixed texts and three behavior objects; it passes
        // null in the slot where the grey sparrow config passes the works content.
        titheTier = new EdgeEffectState("tithe", "Icarus · the storehouse", "Tithes", titheColor, "Nothing is owed. The whole tithe is in the storehouse, and the windows stand open.", switchFunction, "No tithe has been given through Icarus yet. Record an income and its tithe opens here.", actionDispatcher, switchFunction2, null, 3072);
        long sparrowColor = PledgeRoomKt.getSparrowColor();
        SwitchFunction switchFunction3 = new SwitchFunction(10);
        ActionDispatcher actionDispatcher2 = new ActionDispatcher(18);
        SwitchFunction switchFunction4 = new SwitchFunction(11);
        ComposableLambda worksContent = PledgeLambdas.worksContent;
        // Built like the tithe config but with the sparrow color, its own texts and behavior
        // objects, and worksContent in the slot left null above.
        greySparrowTier = new EdgeEffectState("grey_sparrow", "Icarus · Grey Sparrow Foundation", "Grey Sparrow", sparrowColor, "Nothing is owed to the Foundation. Every sparrow on the ground was fed.", switchFunction3, "Nothing given to the Foundation yet. The farm is staked out by the river; the first gift starts it.", actionDispatcher2, switchFunction4, worksContent, 1024);
    }
}
