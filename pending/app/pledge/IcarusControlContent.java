/*
 * Draws a settings page for a distribution setup through one Compose lambda class that carries two
 * bodies, chosen by $r8$classId. The outer body (id 1) dims the backdrop by an alpha derived from
 * progress. It hosts the page in BoxWithConstraints by building a second instance with id 0, and
 * when resultState holds an EditSheet it shows editSheet with cached dismiss and save callbacks.
 * The inner body, renderContent, reads the current Control from distributionState and shows either
 * a loading or error line, or the summary, tier list, autodist, divider, per-coin and covenant
 * sections. Both instances share the same MutableState objects; this file only reads them and
 * hands them to cached action objects.
 */
package app.pledge;

import app.chart.ColorPalette;
import app.chart.Dimens;
import app.chart.SectionLabel;
import app.chart.TypographyStyles;
import app.ui.components3.TimeUtils;
import app.ui.kit.PieceUtils;
import app.ui.screens3.ActionCallback;
import app.ui.screens3.ActionCallback3;
import app.ui.screens3.DismissSheetAction;
import app.ui.screens3.StateUpdateAction;

import Z.F0_2;
import Z.v0_2;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.PaddingValues;
import e0.p0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import e0.s0;
import app.layout.WindowInsets2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Compose calls invoke with three values: the layout scope, the Composer and the changed-flags
 * integer. Each constructor fixes which of the two bodies this instance runs, so one class serves
 * both the outer scene lambda and the inner BoxWithConstraints content lambda.
 */
public final class IcarusControlContent implements kotlin.jvm.functions.Function3 {
    /**
     * Only the constructors set this: the one taking progress first stores 1, and the one taking
     * metrics first stores 0. invoke runs renderContent for 0 and the scene body for any other
     * value, so swapping the first two arguments changes which body an instance draws.
     */
    public final int $r8$classId;
    /**
     * The scene body reads its a field as an int to get the overlay alpha. renderContent passes
     * it, together with the status-bar-padded modifier, into B.f_2.O0 for the outer column.
     */
    public final F0_2 progress;
    /**
     * Its top inset is subtracted from the header space before the spacer is clamped. Its bottom
     * inset plus 96 is passed into the outer column modifier.
     */
    public final PaddingValues metrics;
    /**
     * Attached only to the "‹ Settings" text at the top of the column, through
     * TimeUtils.clickableModifier.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Handed to both ToggleControlAction instances and to ActionCallback3. A different scope
     * instance makes the composer rebuild those cached callbacks, because they are keyed on it
     * with changedInstance.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    /**
     * IcarusControlPageKt.currentControl reads the Control from this state. A null result sends
     * renderContent to the loading branch. The same state object also goes into the toggle and
     * save actions.
     */
    public final MutableState distributionState;
    /**
     * A null value means there is no message. When the value is non-null, its text replaces the
     * loading line when there is no Control, or appears in error colour after the covenant rows
     * when there is one.
     */
    public final MutableState errorState;
    /**
     * This class never reads it. It is only passed on, to the per-tier StateUpdateAction, to
     * DismissSheetAction and to ActionCallback3.
     */
    public final MutableIntState selectedIndex;
    /**
     * The scene body casts its value to EditSheet, and a non-null value opens the edit sheet. It
     * is also passed to every tier, coin and setting-row action built in renderContent.
     */
    public final MutableState resultState;
    /**
     * Each use casts the value to Boolean and unboxes it, so this state must hold a non-null
     * Boolean. The value is passed as the fourth argument of toggleRow and the second argument of
     * editSheet.
     */
    public final MutableState autodistEnabled;

    /**
     * Takes progress as its first argument and stores 1 as the id, so the instance runs the scene
     * body: the overlay, the BoxWithConstraints host and the optional sheet.
     */
    public IcarusControlContent(F0_2 progress, PaddingValues metrics, kotlin.jvm.functions.Function0 onClick, kotlinx.coroutines.CoroutineScope scope, Context context,
            MutableState distributionState, MutableState errorState, MutableIntState selectedIndex,
            MutableState resultState, MutableState autodistEnabled) {
        this.$r8$classId = 1;
        this.progress = progress;
        this.metrics = metrics;
        this.onClick = onClick;
        this.scope = scope;
        this.context = context;
        this.distributionState = distributionState;
        this.errorState = errorState;
        this.selectedIndex = selectedIndex;
        this.resultState = resultState;
        this.autodistEnabled = autodistEnabled;
    }

    /**
     * Takes metrics as its first argument and stores 0 as the id. The scene body builds this
     * instance for BoxWithConstraints, so invoke routes it to renderContent.
     */
    public IcarusControlContent(PaddingValues metrics, F0_2 progress, kotlin.jvm.functions.Function0 onClick, kotlinx.coroutines.CoroutineScope scope, Context context,
            MutableState distributionState, MutableState errorState, MutableIntState selectedIndex,
            MutableState resultState, MutableState autodistEnabled) {
        this.$r8$classId = 0;
        this.metrics = metrics;
        this.progress = progress;
        this.onClick = onClick;
        this.scope = scope;
        this.context = context;
        this.distributionState = distributionState;
        this.errorState = errorState;
        this.selectedIndex = selectedIndex;
        this.resultState = resultState;
        this.autodistEnabled = autodistEnabled;
    }

    /**
     * Content body for BoxWithConstraints. It checks the changed flags to decide whether it may
     * skip, then emits one outer column. That column holds a back link, the page header and a
     * clamped spacer, followed either by the full Control view or by a single loading or error
     * line. Every startReusableNode below is matched by an endNode in nesting order, and each
     * startReplaceGroup by an endReplaceGroup. Adding or removing children must keep both pairings
     * intact in both branches. It always returns Unit.
     */
    private final Object renderContent(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope boxScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        // Compose's changed bitmask for this call: the low bits describe the scope argument and
        // whether recomposition is forced.
        int changedFlags = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // When neither bit of mask 6 is set, the caller did not say whether boxScope changed. The
        // code asks the composer directly and records 4 for changed or 2 for unchanged before the
        // skip test.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(boxScope) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping. For example, flags 18 give 18 & 0x13 = 18, so the body may skip. Flags 20 give
        // 16, which is not 18, so the whole body runs and the groups are walked again.
        if ((changedFlags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace calls run only while a Compose trace is recording. Each traceEventStart
            // here is closed by the matching traceEventEnd at the end of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1395408331, changedFlags, -1,
                        "global.tar.greatsage.ui.screens.icarus.IcarusControlPage.<anonymous>.<anonymous> (IcarusControlPage.kt:79)");
            }
            // Space above the content: about half the height, never less than 170.
            float headerSpace = compat.compose.DrawScopes.maxHeight(boxScope) * 0.52F - 70;
            PaddingValues paddingValues = metrics;
            // Worked example: if DrawScopes.maxHeight gives 800, the header space is 800 × 0.52 −
            // 70 = 346. With a top inset of 24 that leaves 322, which is above the floor and is
            // kept. A height of 400 gives 208 − 70 − 24 = 114, which is raised to 170.
            float spacerRaw = headerSpace - compat.compose.DrawScopes.paddingTop(paddingValues);
            float spacerHeight = s1.e_2.unbox(kotlin.ranges.RangesKt.coerceAtLeast(s1.e_2.box(spacerRaw), s1.e_2.box(170)));
            androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
            androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-675090670, 6, -1,
                        "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
            }
            WeakHashMap insetsCache = WindowInsets2.viewMap;
            // The inset object is read from the composer on each pass, so changes to the status
            // bar area reach the layout on the next recomposition.
            WindowInsets2 insets = WindowInsets2.current(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The full-width modifier first takes the status-bar inset padding, then goes through
            // B.f_2.O0 together with progress. The result is the base for the column's further
            // modifiers.
            androidx.compose.ui.Modifier scrolled = B.f_2.O0(WindowInsetsPaddingKt.windowInsetsPadding(fullWidth, insets.statusBars), progress, 14);
            Dimens.INSTANCE.getClass();
            // Dimens.gutter is layered onto the progress-aware modifier here. Later values stack
            // on top of this one.
            androidx.compose.ui.Modifier gutterPadded = androidx.compose.foundation.layout.a_2.n(Dimens.gutter, 0.0F, 2, scrolled);
            float gapSmall = 12;
            // The values 12 and the bottom inset of metrics plus 96 are applied here. For example,
            // a bottom inset of 34 yields 130.
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.p(gutterPadded, 0.0F, gapSmall, 0.0F,
                    compat.compose.DrawScopes.paddingBottom(paddingValues) + 96, 5);
            float gapMedium = 10;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = e0.m_2.h(gapMedium);
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            // The column measure policy is built from a spacing of 10 and start alignment, so
            // every direct child of the outer column gets the same gap.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(spacing, start, composer, 6);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The same node-emission sequence appears below for every column and row. It checks
            // the applier, opens a reusable node, creates a node when the composer is inserting
            // and reuses the existing one otherwise, then writes the measure policy, composition
            // locals, key hash and modifier into it.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This outer node stays open until the final endNode near the end of the method. Every
            // child node opened in between must be closed first.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 keySetter = A4.c_2.h(updater, columnPolicy, updater, localMap);
            // The composite key hash is written only on insertion or when the remembered value
            // differs from the current hash. This avoids repeating the write on every
            // recomposition.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                L0.L_2.u(keyHash, updater, keyHash, keySetter);
            }
            A4.c_2.t(updater, materialized, composer, 1208963212);
            TypographyStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle bodyStyle = TypographyStyles.getBody();
            ColorPalette.INSTANCE.getClass();
            long secondaryColor = ColorPalette.getSecondary();
            // The back text becomes clickable and calls onClick. The flag value 7 and the zero
            // arguments are passed through unchanged to TimeUtils.clickableModifier.
            androidx.compose.ui.Modifier backModifier = TimeUtils.clickableModifier(modifier, false, 0.0F, onClick, 7);
            float gapTiny = 6;
            // The back label uses the body style and the secondary colour. Its modifier is the
            // clickable one, extended with gapTiny.
            u3_2.b("\u2039 Settings", androidx.compose.foundation.layout.a_2.n(0.0F, gapTiny, 1, backModifier),
                    secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    390, 1572864, 65528);
            PieceUtils.pageHeader("Settings \u00b7 the money works", "Icarus", null, null, composer, 54, 12);
            // The clamped spacerHeight computed above is consumed here. Any later change to the
            // header-space formula shows up at this point.
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, spacerHeight), composer, 0);
            MutableState distribution = distributionState;
            // A null Control means there is nothing to show yet. In that case the else branch
            // draws one line of text inside the outer column.
            Control control = IcarusControlPageKt.currentControl(distribution);
            // Both branches close this group, but at different points: the Control branch closes
            // it at once, and the fallback branch closes it at its end. Each branch then closes
            // one more group before the outer node ends, so both branches close two groups in
            // total.
            composer.startReplaceGroup(1978661791);
            MutableState error = errorState;
            if (control != null) {
                composer.endReplaceGroup();
                androidx.compose.ui.Modifier heroWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                SectionLabel hero = SectionLabel.Hero;
                // The hero section is a full-width panel styled by SectionLabel.Hero, with the
                // padding value taken from that same entry. Its children stack from the top with
                // start alignment.
                androidx.compose.ui.Modifier heroModifier = androidx.compose.foundation.layout.a_2.l(
                        PieceUtils.panel(heroWidth, hero, composer, 54), hero.padding);
                androidx.compose.ui.layout.MeasurePolicy heroPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                int keyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized1 = z0.a_2.d(composer, heroModifier);
                kotlin.jvm.functions.Function0 factory1 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory1);
                } else {
                    composer.useNode();
                }
                Composer updater1 = Updater.constructor_impl(composer);
                kotlin.jvm.functions.Function2 keySetter1 = A4.c_2.h(updater1, heroPolicy, updater1, localMap1);
                if (updater1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater1.rememberedValue(), keyHash1)) {
                    L0.L_2.u(keyHash1, updater1, keyHash1, keySetter1);
                }
                Updater.set_impl_2(updater1, materialized1, ComposeUiNode.Companion.getSetModifier());
                androidx.compose.ui.text.TextStyle labelStyle = TypographyStyles.getLabel();
                u3_2.b("OWED TO THE WALLETS", null, ColorPalette.getSecondary(), 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, labelStyle, composer, 390, 1572864, 65530);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, gapTiny), composer, 6);
                // The total owed is the plain sum of every tier's owed value. An empty tier list
                // gives 0.0, which still goes through formatAmount.
                double totalOwed = 0.0;
                for (Tier tier : (ArrayList<Tier>) control.tiers) {
                    totalOwed += tier.owed;
                }
                String owedText = PledgeRoomKt.formatAmount(totalOwed);
                androidx.compose.ui.text.TextStyle amountStyle = TypographyStyles.body;
                u3_2.b(owedText, null, ColorPalette.getForeground(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, amountStyle, composer, 384, 1572864, 65530);
                float gapStat = 8;
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, gapStat), composer, 6);
                boolean live = control.live;
                boolean autodist = control.autodist;
                int healthy;
                // The status line uses the secondary colour only when autodist and live are both
                // true. Otherwise it uses the warning colour, even when the text explains a hold.
                if (autodist && live) {
                    healthy = 1;
                } else {
                    healthy = 0;
                }
                double trigger = control.trigger;
                double hotBalance = control.hotBalance;
                String status;
                // The first matching case wins: not live, then autodist off, then a non-blank hold
                // reason, then the balance test. A hold therefore hides the trigger message even
                // when the hot balance is already over the trigger.
                if (!live) {
                    status = "Distribution is not live: nothing leaves on chain.";
                } else if (!autodist) {
                    status = "Autodist is off. What comes in waits in the hot wallet.";
                } else {
                    String holdReason = control.holdReason;
                    if (!kotlin.text.StringsKt.isBlank(holdReason)) {
                        // For example, a hold reason of "manual pause" produces "Held: manual
                        // pause.". The reason counts only if it has non-whitespace characters.
                        status = v0_2.k("Held: ", holdReason, ".");
                    } else if (hotBalance >= trigger) {
                        status = "Over the trigger: the next run sends it out.";
                    } else {
                        // Worked example: with a trigger of 500 and a hot balance of 320, the
                        // shortfall is 180. formatAmount(180.0) is placed before " more in the hot
                        // wallet and it runs.".
                        status = v0_2.y(PledgeRoomKt.formatAmount(kotlin.ranges.RangesKt.coerceAtLeast(trigger - hotBalance, 0.0)),
                                " more in the hot wallet and it runs.");
                    }
                }
                androidx.compose.ui.text.TextStyle statusStyle = TypographyStyles.getBody();
                u3_2.b(status, null, healthy != 0 ? ColorPalette.getSecondary() : ColorPalette.getWarning(), 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 1572864, 65530);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, gapSmall), composer, 6);
                // The three balance cells sit in a start-arranged, top-aligned row. Each cell uses
                // RowScope.weight 1 with fill, so they split the row width equally.
                MeasurePolicy statsPolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
                int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized2 = z0.a_2.d(composer, modifier);
                kotlin.jvm.functions.Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory2);
                } else {
                    composer.useNode();
                }
                Composer updater2 = Updater.constructor_impl(composer);
                kotlin.jvm.functions.Function2 keySetter2 = A4.c_2.i(updater2, statsPolicy, updater2, localMap2);
                if (updater2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater2.rememberedValue(), keyHash2)) {
                    L0.L_2.u(keyHash2, updater2, keyHash2, keySetter2);
                }
                Updater.set_impl_2(updater2, materialized2, ComposeUiNode.Companion.getSetModifier());
                s0 rowScope = s0.a;
                // A negative hot balance is shown as an em dash instead of an amount, so the value
                // 0 still prints as an amount.
                IcarusControlPageKt.statCell("Hot wallet",
                        hotBalance >= 0.0 ? PledgeRoomKt.formatAmount(hotBalance) : "\u2014",
                        rowScope.weight(modifier, 1.0F, true), composer, 6);
                double dividerBalance = control.dividerBalance;
                // The divider balance has no negative check and is always formatted, unlike the
                // hot and genesis cells.
                IcarusControlPageKt.statCell("Divider", PledgeRoomKt.formatAmount(dividerBalance),
                        rowScope.weight(modifier, 1.0F, true), composer, 6);
                double genesisBalance = control.genesisBalance;
                // The genesis cell follows the hot-wallet rule: a balance below zero becomes an em
                // dash.
                IcarusControlPageKt.statCell("Genesis",
                        genesisBalance >= 0.0 ? PledgeRoomKt.formatAmount(genesisBalance) : "\u2014",
                        rowScope.weight(modifier, 1.0F, true), composer, 6);
                // Closes the balance row. The following last-run line is therefore a child of the
                // hero column, not of the row.
                composer.endNode();
                // The group wraps the optional last-run line, so the slot layout stays the same
                // whether or not the line is emitted.
                composer.startReplaceGroup(1466028390);
                String lastRunId = control.lastRunId;
                // A blank lastRunId skips both the gap and the caption.
                if (!kotlin.text.StringsKt.isBlank(lastRunId)) {
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, gapMedium), composer, 6);
                    // The "DIST-" prefix is removed only if present, then at most 8 characters are
                    // kept. For example, "DIST-ABCDEFGHIJ" becomes "ABCDEFGH" and "XY" stays "XY";
                    // lastRunAt follows after " · ".
                    String lastRun = v0_2.l("Last run ", kotlin.text.StringsKt.take(kotlin.text.StringsKt.removePrefix(lastRunId, "DIST-"), 8), " \u00b7 ",
                            control.lastRunAt);
                    androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.getCaption();
                    u3_2.b(lastRun, null, ColorPalette.getMuted(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, captionStyle, composer, 384, 1572864, 65530);
                }
                composer.endReplaceGroup();
                // Closes the hero column that was opened inside the Control branch.
                composer.endNode();
                ArrayList tiers = control.tiers;
                // Tier shares are summed in percent units. The total appears in the section title
                // and is compared with 100 below.
                double totalShare = 0.0;
                for (Tier tier : (ArrayList<Tier>) tiers) {
                    totalShare += tier.share;
                }
                PledgeRoomKt.sectionTitle(composer, 0,
                        "Where it goes \u00b7 " + IcarusControlPageKt.formatPercent(totalShare));
                composer.startReplaceGroup(1978720443);
                double fullPercent = 100;
                // A gap larger than 0.01 from 100 shows a warning caption. For example, tiers of
                // 60 and 39.5 give 99.5, which is 0.5 away and warns, while a total of 100.005
                // shows nothing.
                if (Math.abs(totalShare - fullPercent) > 0.01) {
                    String mismatch = v0_2.k("The tiers add up to ", IcarusControlPageKt.formatPercent(totalShare),
                            ", not 100%.");
                    TypographyStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.getCaption();
                    ColorPalette.INSTANCE.getClass();
                    u3_2.b(mismatch, null, ColorPalette.getWarning(), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, captionStyle, composer, 384, 1572864, 65530);
                }
                composer.endReplaceGroup();
                // The tier list gets its own full-width panel with the Pane label style. Its rows
                // are stacked from the top.
                androidx.compose.ui.Modifier tiersModifier = androidx.compose.foundation.layout.a_2.n(0.0F, gapTiny, 1,
                        PieceUtils.panel(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), SectionLabel.Pane,
                                composer, 54));
                androidx.compose.ui.layout.MeasurePolicy tiersPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized3 = z0.a_2.d(composer, tiersModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 factory3 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory3);
                } else {
                    composer.useNode();
                }
                Composer updater3 = Updater.constructor_impl(composer);
                kotlin.jvm.functions.Function2 keySetter3 = A4.c_2.h(updater3, tiersPolicy, updater3, localMap3);
                if (updater3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater3.rememberedValue(), keyHash3)) {
                    L0.L_2.u(keyHash3, updater3, keyHash3, keySetter3);
                }
                Updater.set_impl_2(updater3, materialized3, ComposeUiNode.Companion.getSetModifier());
                composer.startReplaceGroup(1466048752);
                // index counts the rows so that each row's click action knows its position in the
                // tiers list.
                Iterator iterator = tiers.iterator();
                int index = 0;
                MutableState result;
                androidx.compose.ui.Alignment.Vertical centerVertically;
                // One clickable row per tier: name and wallet on the left, the amount owed on the right.
                while (true) {
                    // The vertical alignment and the result state are assigned before the exit
                    // test on every pass. The values from the last pass are still used after the
                    // loop by the coin rows and the setting-row actions.
                    boolean hasNext = iterator.hasNext();
                    centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    result = resultState;
                    if (!hasNext) {
                        break;
                    }
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // index becomes negative only after int overflow. That path ends in a throw,
                    // so no row is drawn with a negative position.
                    if (index < 0) {
                        z7.a_2.G0();
                        throw null;
                    }
                    Tier tier = (Tier) next;
                    androidx.compose.ui.Modifier rowWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                    composer.startReplaceGroup(-1039138188);
                    // A bitwise | is used so that composer.changed runs for both index and tier on
                    // every pass. Each call records its value in the slot table, and a
                    // short-circuit would leave the tier's slot unrecorded.
                    boolean tierChanged = composer.changed(index) | composer.changed(tier);
                    Object rememberedTier = composer.rememberedValue();
                    if (tierChanged || rememberedTier == Composer.Companion.getEmpty()) {
                        // The tier click action is rebuilt only when the index or the tier
                        // changes, or on first composition. Otherwise the remembered instance is
                        // reused, and the row's clickable modifier keeps receiving the same
                        // object.
                        rememberedTier = new StateUpdateAction(index, 1, tier, selectedIndex, result);
                        composer.updateRememberedValue(rememberedTier);
                    }
                    kotlin.jvm.functions.Function0 onTierClick = (kotlin.jvm.functions.Function0) rememberedTier;
                    composer.endReplaceGroup();
                    // The whole row is clickable and runs the cached tier action. The values
                    // 0.99F, 5, 16 and 11 are passed through to the helpers unchanged.
                    androidx.compose.ui.Modifier tierRowModifier = androidx.compose.foundation.layout.a_2.m(
                            TimeUtils.clickableModifier(rowWidth, false, 0.99F, onTierClick, 5), 16, 11);
                    MeasurePolicy tierRowPolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int keyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized4 = z0.a_2.d(composer, tierRowModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory4 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory4);
                    } else {
                        composer.useNode();
                    }
                    Composer updater4 = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 keySetter4 = A4.c_2.i(updater4, tierRowPolicy, updater4, localMap4);
                    if (updater4.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater4.rememberedValue(), keyHash4)) {
                        L0.L_2.u(keyHash4, updater4, keyHash4, keySetter4);
                    }
                    Updater.set_impl_2(updater4, materialized4, ComposeUiNode.Companion.getSetModifier());
                    // The name and wallet column takes the row's remaining width through
                    // RowScope.weight. This pushes the owed column to the row's end.
                    androidx.compose.ui.Modifier weighted = rowScope.weight(modifier, 1.0F, true);
                    androidx.compose.foundation.layout.Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                    androidx.compose.ui.layout.MeasurePolicy tierTextPolicy = e0.y_2.a(top, start, composer, 0);
                    int keyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized5 = z0.a_2.d(composer, weighted);
                    kotlin.jvm.functions.Function0 factory5 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory5);
                    } else {
                        composer.useNode();
                    }
                    Composer updater5 = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 keySetter5 = A4.c_2.h(updater5, tierTextPolicy, updater5, localMap5);
                    if (updater5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater5.rememberedValue(), keyHash5)) {
                        L0.L_2.u(keyHash5, updater5, keyHash5, keySetter5);
                    }
                    Updater.set_impl_2(updater5, materialized5, ComposeUiNode.Companion.getSetModifier());
                    String tierName = tier.name;
                    // The text after the first " - " is used, or the whole name when there is no
                    // such separator. For example, "Core - Builders" shows "Builders" and
                    // "Builders" stays "Builders".
                    String shortName = kotlin.text.StringsKt.substringAfter(tierName, " - ", tierName);
                    // A name that ends right after the separator, such as "Core - ", gives a blank
                    // string. In that case the full tier name is shown instead.
                    if (kotlin.text.StringsKt.isBlank(shortName)) {
                        shortName = tier.name;
                    }
                    TypographyStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle nameBase = TypographyStyles.getBody();
                    androidx.compose.ui.text.font.FontWeight nameWeight = l1.C_2.R;
                    androidx.compose.ui.text.TextStyle nameStyle = g1.K_2.a(nameBase, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, null, null, 0L, null, null, 0,
                            0L, null, null, 16777211);
                    ColorPalette.INSTANCE.getClass();
                    u3_2.b(shortName, null, ColorPalette.getForeground(), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, nameStyle, composer, 384, 0, 65530);
                    String shareText = IcarusControlPageKt.formatPercent(tier.share);
                    String wallet = tier.wallet;
                    // The caption joins the tier's percent and its shortened wallet with " · ",
                    // for example a 25 share and a wallet passed through shortWallet.
                    String detail = A4.c_2.m(shareText, " \u00b7 ", IcarusControlPageKt.shortWallet(wallet));
                    androidx.compose.ui.text.TextStyle detailStyle = TypographyStyles.getCaption();
                    // A blank wallet turns the caption to the warning colour, and the share and
                    // shortWallet output are still shown. A non-blank wallet uses the muted
                    // colour.
                    u3_2.b(detail, null, kotlin.text.StringsKt.isBlank(wallet) ? ColorPalette.getWarning() : ColorPalette.getMuted(), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 0,
                            1572864, 65530);
                    // Closes the name column, so the owed column that follows becomes the next
                    // child of the tier row.
                    composer.endNode();
                    // End alignment right-aligns the amount and the "owed" word within their own
                    // column.
                    androidx.compose.ui.layout.MeasurePolicy owedPolicy = e0.y_2.a(top, androidx.compose.ui.Alignment.Companion.getEnd(), composer, 48);
                    int keyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap6 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized6 = z0.a_2.d(composer, modifier);
                    kotlin.jvm.functions.Function0 factory6 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory6);
                    } else {
                        composer.useNode();
                    }
                    Composer updater6 = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 keySetter6 = A4.c_2.h(updater6, owedPolicy, updater6, localMap6);
                    if (updater6.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater6.rememberedValue(), keyHash6)) {
                        L0.L_2.u(keyHash6, updater6, keyHash6, keySetter6);
                    }
                    Updater.set_impl_2(updater6, materialized6, ComposeUiNode.Companion.getSetModifier());
                    double owed = tier.owed;
                    String owedAmount = PledgeRoomKt.formatAmount(owed);
                    androidx.compose.ui.text.TextStyle owedStyle = g1.K_2.a(TypographyStyles.caption, 0L, TextUnitKt.getSp(16), null, null, null, null, 0L,
                            null, null, 0, 0L, null, null, 16777213);
                    // Amounts above 0.004 use the accent colour. For example, 0.01 is highlighted,
                    // while 0.004 and 0.003 stay muted, so values that are nearly zero do not look
                    // due.
                    u3_2.b(owedAmount, null, owed > 0.004 ? ColorPalette.getAccent() : ColorPalette.getMuted(), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, owedStyle, composer, 0, 0,
                            65530);
                    androidx.compose.ui.text.TextStyle owedLabelStyle = TypographyStyles.getCaption();
                    u3_2.b("owed", null, ColorPalette.getMuted(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, owedLabelStyle, composer, 390, 1572864, 65530);
                    composer.endNode();
                    // Two closes in a row: the first ends the owed column and the second ends the
                    // tier row opened at the top of this pass.
                    composer.endNode();
                    // nextIndex was computed before the overflow check, so the counter advances
                    // only after the row is fully emitted.
                    index = nextIndex;
                }
                composer.endReplaceGroup();
                // Closes the tiers panel. The sections from here on are direct children of the
                // outer column again.
                composer.endNode();
                PledgeRoomKt.sectionTitle(composer, 6, "Autodist");
                MutableState enabledState = autodistEnabled;
                // The value is cast and unboxed here, so a null in autodistEnabled would stop
                // composition with an exception.
                boolean enabledValue = (Boolean) enabledState.getValue();
                composer.startReplaceGroup(1978774469);
                kotlinx.coroutines.CoroutineScope coroutineScope = scope;
                // The autodist toggle is cached against the scope and context instances only. The
                // state objects it receives are read through their references, so a new value
                // inside them does not require rebuilding the toggle.
                boolean scopeChanged = composer.changedInstance(coroutineScope);
                Context ctx = context;
                boolean inputsChanged = scopeChanged | composer.changedInstance(ctx);
                Object rememberedAutodist = composer.rememberedValue();
                if (inputsChanged || rememberedAutodist == Composer.Companion.getEmpty()) {
                    // The final argument 0 is passed to the autodist toggle. The split-by-coin
                    // toggle below passes 1 and otherwise gets the same scope, state, context and
                    // error arguments.
                    ToggleControlAction autodistToggle = new ToggleControlAction(coroutineScope, enabledState, ctx,
                            distribution, error, 0);
                    composer.updateRememberedValue(autodistToggle);
                    rememberedAutodist = autodistToggle;
                }
                kotlin.jvm.functions.Function1 onAutodistToggle = (kotlin.jvm.functions.Function1) rememberedAutodist;
                composer.endReplaceGroup();
                // The current autodist flag from the Control and the unboxed autodistEnabled value
                // are passed separately, as the third and fourth arguments of toggleRow.
                IcarusControlPageKt.toggleRow("Send it out by itself",
                        "From the hot wallet to the tiers once it passes the trigger.", control.autodist, enabledValue,
                        onAutodistToggle, composer, 54);
                String hotWalletText = IcarusControlPageKt.shortWallet(control.hotWallet);
                // The hint puts the Control's chain value before " · the wallet it sends from".
                String hotWalletHint = control.chain + " \u00b7 the wallet it sends from";
                composer.startReplaceGroup(1978782446);
                // This and the following setting-row actions are keyed on the Control instance. A
                // new Control object read from distributionState rebuilds them, and an equal
                // object that is a different instance still counts as changed.
                boolean hotChanged = composer.changedInstance(control);
                Object rememberedHot = composer.rememberedValue();
                if (hotChanged || rememberedHot == Composer.Companion.getEmpty()) {
                    // ActionLambda2 receives the Control, resultState and a selector. Within this
                    // method the selectors are 2 for the hot wallet, 3 for the trigger, 4 for the
                    // cooldown, 5 for genesis, 6 for the divider wallet, 0 for the tithe and 1 for
                    // the Grey Sparrow share.
                    rememberedHot = new ActionLambda2(control, result, 2);
                    composer.updateRememberedValue(rememberedHot);
                }
                kotlin.jvm.functions.Function0 onHotWallet = (kotlin.jvm.functions.Function0) rememberedHot;
                composer.endReplaceGroup();
                IcarusControlPageKt.settingRow("Hot wallet", hotWalletText, hotWalletHint, onHotWallet, composer, 6);
                String triggerText = PledgeRoomKt.formatAmount(trigger);
                composer.startReplaceGroup(1978791542);
                boolean triggerChanged = composer.changedInstance(control);
                Object rememberedTrigger = composer.rememberedValue();
                if (triggerChanged || rememberedTrigger == Composer.Companion.getEmpty()) {
                    rememberedTrigger = new ActionLambda2(control, result, 3);
                    composer.updateRememberedValue(rememberedTrigger);
                }
                kotlin.jvm.functions.Function0 onTrigger = (kotlin.jvm.functions.Function0) rememberedTrigger;
                composer.endReplaceGroup();
                IcarusControlPageKt.settingRow("Trigger", triggerText, "Sends once the hot wallet holds this much",
                        onTrigger, composer, 390);
                // The cast to int drops any fraction of the minutes. For example, 7.9 shows "7
                // min" and 0.5 shows "0 min".
                String cooldownText = (int) control.cooldownMinutes + " min";
                composer.startReplaceGroup(1978800824);
                boolean cooldownChanged = composer.changedInstance(control);
                Object rememberedCooldown = composer.rememberedValue();
                if (cooldownChanged || rememberedCooldown == Composer.Companion.getEmpty()) {
                    rememberedCooldown = new ActionLambda2(control, result, 4);
                    composer.updateRememberedValue(rememberedCooldown);
                }
                kotlin.jvm.functions.Function0 onCooldown = (kotlin.jvm.functions.Function0) rememberedCooldown;
                composer.endReplaceGroup();
                IcarusControlPageKt.settingRow("Cooldown", cooldownText, "The least time between two runs", onCooldown,
                        composer, 390);
                // A disabled genesis shows "Off" and hides its wallet. An enabled one shows the
                // shortened genesis wallet.
                String genesisText = control.genesisEnabled ? IcarusControlPageKt.shortWallet(control.genesisWallet)
                        : "Off";
                composer.startReplaceGroup(1978809969);
                boolean genesisChanged = composer.changedInstance(control);
                Object rememberedGenesis = composer.rememberedValue();
                if (genesisChanged || rememberedGenesis == Composer.Companion.getEmpty()) {
                    rememberedGenesis = new ActionLambda2(control, result, 5);
                    composer.updateRememberedValue(rememberedGenesis);
                }
                kotlin.jvm.functions.Function0 onGenesis = (kotlin.jvm.functions.Function0) rememberedGenesis;
                composer.endReplaceGroup();
                IcarusControlPageKt.settingRow("Genesis", genesisText, "Its own wallet, watched on chain", onGenesis,
                        composer, 390);
                PledgeRoomKt.sectionTitle(composer, 6, "Divider");
                String dividerNote = control.dividerNote;
                if (kotlin.text.StringsKt.isBlank(dividerNote)) {
                    // When the Control has no divider note, one is built from the ready amount and
                    // the divider balance, for example "<ready> ready of <balance> in its wallet."
                    dividerNote = L0.L_2.r(PledgeRoomKt.formatAmount(control.dividerReady), " ready of ",
                            PledgeRoomKt.formatAmount(dividerBalance), " in its wallet.");
                }
                boolean splitByCoin = control.splitByCoin;
                // The same state is read and unboxed again for the split toggle. Both toggles
                // therefore see the value from this composition pass.
                boolean enabledValue1 = (Boolean) enabledState.getValue();
                composer.startReplaceGroup(1978826116);
                boolean splitInputsChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(ctx);
                Object rememberedSplit = composer.rememberedValue();
                if (splitInputsChanged || rememberedSplit == Composer.Companion.getEmpty()) {
                    ToggleControlAction splitToggle = new ToggleControlAction(coroutineScope, enabledState, ctx,
                            distribution, error, 1);
                    composer.updateRememberedValue(splitToggle);
                    rememberedSplit = splitToggle;
                }
                kotlin.jvm.functions.Function1 onSplitToggle = (kotlin.jvm.functions.Function1) rememberedSplit;
                composer.endReplaceGroup();
                IcarusControlPageKt.toggleRow("Split by coin", dividerNote, splitByCoin, enabledValue1, onSplitToggle,
                        composer, 6);
                String dividerWalletText = IcarusControlPageKt.shortWallet(control.dividerWallet);
                composer.startReplaceGroup(1978833882);
                boolean dividerChanged = composer.changedInstance(control);
                Object rememberedDivider = composer.rememberedValue();
                if (dividerChanged || rememberedDivider == Composer.Companion.getEmpty()) {
                    rememberedDivider = new ActionLambda2(control, result, 6);
                    composer.updateRememberedValue(rememberedDivider);
                }
                kotlin.jvm.functions.Function0 onDividerWallet = (kotlin.jvm.functions.Function0) rememberedDivider;
                composer.endReplaceGroup();
                IcarusControlPageKt.settingRow("Divider wallet", dividerWalletText, "Where the divider takes from",
                        onDividerWallet, composer, 390);
                ArrayList coins = control.coins;
                // The enabled coins are copied into a new list so that the share sum below ignores
                // disabled coins. The full coins list is still drawn row by row later.
                ArrayList enabledCoins = new ArrayList<>();
                for (Object item : coins) {
                    if (((Coin) item).enabled) {
                        enabledCoins.add(item);
                    }
                }
                // Only enabled coins count towards the split total.
                double coinShare = 0.0;
                for (Coin coin : (ArrayList<Coin>) enabledCoins) {
                    coinShare += coin.share;
                }
                androidx.compose.ui.Modifier coinsModifier = androidx.compose.foundation.layout.a_2.n(0.0F, gapTiny, 1,
                        PieceUtils.panel(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), SectionLabel.Pane,
                                composer, 54));
                androidx.compose.ui.layout.MeasurePolicy coinsPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
                int keyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap7 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized7 = z0.a_2.d(composer, coinsModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 factory7 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory7);
                } else {
                    composer.useNode();
                }
                Composer updater7 = Updater.constructor_impl(composer);
                kotlin.jvm.functions.Function2 keySetter7 = A4.c_2.h(updater7, coinsPolicy, updater7, localMap7);
                if (updater7.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater7.rememberedValue(), keyHash7)) {
                    L0.L_2.u(keyHash7, updater7, keyHash7, keySetter7);
                }
                Updater.set_impl_2(updater7, materialized7, ComposeUiNode.Companion.getSetModifier());
                String coinHeader = v0_2.j("BY COIN \u00b7 ", IcarusControlPageKt.formatPercent(coinShare));
                TypographyStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle coinHeaderStyle = TypographyStyles.getLabel();
                long coinHeaderColor;
                // The header turns to the warning colour only when the enabled share total is more
                // than 0.01 away from 100 and above zero. For example, 60 + 30 = 90 warns, while
                // no enabled coins gives 0 and stays secondary.
                if (Math.abs(coinShare - fullPercent) > 0.01 && coinShare > 0.0) {
                    ColorPalette.INSTANCE.getClass();
                    coinHeaderColor = ColorPalette.getWarning();
                } else {
                    ColorPalette.INSTANCE.getClass();
                    coinHeaderColor = ColorPalette.getSecondary();
                }
                float gapWide = 16;
                // The header takes the gapWide and gapTiny values, 16 and 6, on its modifier, so
                // it lines up with the coin rows that also use 16.
                u3_2.b(coinHeader, androidx.compose.foundation.layout.a_2.m(modifier, gapWide, gapTiny),
                        coinHeaderColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        coinHeaderStyle, composer, 48, 1572864, 65528);
                composer.startReplaceGroup(1466175949);
                // Every coin gets a row, enabled or not. Disabled coins show a faded dot, muted
                // text and "off" instead of a percent.
                for (Coin coin : (ArrayList<Coin>) coins) {
                    androidx.compose.ui.Modifier coinWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                    composer.startReplaceGroup(-1039011393);
                    // The coin click action is rebuilt only when this coin differs from the one
                    // recorded at this slot, or on first composition.
                    boolean coinChanged = composer.changed(coin);
                    Object rememberedCoin = composer.rememberedValue();
                    if (coinChanged || rememberedCoin == Composer.Companion.getEmpty()) {
                        // The value 22 and the coin and resultState are passed to ActionCallback.
                        // Its behaviour is defined outside this method.
                        rememberedCoin = new ActionCallback(22, coin, result);
                        composer.updateRememberedValue(rememberedCoin);
                    }
                    kotlin.jvm.functions.Function0 onCoinClick = (kotlin.jvm.functions.Function0) rememberedCoin;
                    composer.endReplaceGroup();
                    androidx.compose.ui.Modifier coinRowModifier = androidx.compose.foundation.layout.a_2.m(
                            TimeUtils.clickableModifier(coinWidth, false, 0.99F, onCoinClick, 5), gapWide, 9);
                    MeasurePolicy coinRowPolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int keyHash8 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap8 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized8 = z0.a_2.d(composer, coinRowModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory8 = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory8);
                    } else {
                        composer.useNode();
                    }
                    Composer updater8 = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 keySetter8 = A4.c_2.i(updater8, coinRowPolicy, updater8, localMap8);
                    if (updater8.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater8.rememberedValue(), keyHash8)) {
                        L0.L_2.u(keyHash8, updater8, keyHash8, keySetter8);
                    }
                    Updater.set_impl_2(updater8, materialized8, ComposeUiNode.Companion.getSetModifier());
                    // The dot modifier is built from gapStat (8) and clipped to a circle, so the
                    // colour applied next fills a round shape.
                    androidx.compose.ui.Modifier dotModifier = PieceUtils.clip(androidx.compose.foundation.layout.c_2.o(modifier, gapStat),
                            androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                    boolean enabled = coin.enabled;
                    String symbol = coin.symbol;
                    long dotColor;
                    if (enabled) {
                        // Known coins have their own colour, others fall back to a light grey.
                        Integer rgb = (Integer) IcarusControlPageKt.coinColors().get(symbol);
                        // OR-ing the value with 0xff000000 sets the top byte to full, so a colour
                        // stored without that byte is drawn opaque. A symbol missing from
                        // coinColors falls back to the fixed default value.
                        dotColor = androidx.compose.ui.graphics.ColorKt.Color((rgb != null ? rgb.intValue() : 13158600) | 0xff000000L);
                    } else {
                        int colorKey = G0.v_2.i;
                        dotColor = G0.v_2.c(G0.P_2.e(), 0.2F);
                    }
                    // The chosen dotColor is applied on the circular modifier here, followed by a
                    // gap of gapMedium (10) before the symbol.
                    e0.r_2.a(androidx.compose.foundation.a_2.c(dotModifier, dotColor), composer, 0);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, gapMedium), composer, 6);
                    TypographyStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle symbolBase = TypographyStyles.getBody();
                    androidx.compose.ui.text.font.FontWeight symbolWeight = l1.C_2.R;
                    androidx.compose.ui.text.TextStyle symbolStyle = g1.K_2.a(symbolBase, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, null, null, 0L, null, null,
                            0, 0L, null, null, 16777211);
                    boolean active = coin.enabled;
                    ColorPalette.INSTANCE.getClass();
                    long symbolColor = active ? ColorPalette.getForeground() : ColorPalette.getMuted();
                    u3_2.b(symbol, androidx.compose.foundation.layout.c_2.s(modifier, 56), symbolColor, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, symbolStyle, composer, 48, 0, 65528);
                    String coinWallet = IcarusControlPageKt.shortWallet(coin.wallet);
                    androidx.compose.ui.text.TextStyle walletStyle = TypographyStyles.getCaption();
                    ColorPalette.INSTANCE.getClass();
                    long mutedColor = ColorPalette.getMuted();
                    // The wallet text takes the remaining width through RowScope.weight. This
                    // keeps the share text pinned at the row's end even when the wallet string is
                    // long.
                    u3_2.b(coinWallet, rowScope.weight(modifier, 1.0F, true), mutedColor, 0L, null, null, null, 0L, null,
                            null, 0L, 2, false, 1, 0, null, walletStyle, composer, 384, 1575984, 55288);
                    // A disabled coin shows "off" and skips formatPercent, regardless of the share
                    // value it holds.
                    String coinShareText = active ? IcarusControlPageKt.formatPercent(coin.share) : "off";
                    androidx.compose.ui.text.TextStyle shareStyle = g1.K_2.a(TypographyStyles.getCaption(), 0L, 0L, null, null,
                            TypographyStyles.caption.a.f, null, 0L, null, null, 0, 0L, null, null, 16777183);
                    u3_2.b(coinShareText, null, active ? ColorPalette.getForeground() : ColorPalette.getMuted(), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, shareStyle, composer, 0, 0,
                            65530);
                    // Closes this coin's row. Only after that does the loop move on, so each pass
                    // opens and closes exactly one row node.
                    composer.endNode();
                }
                composer.endReplaceGroup();
                // Closes the coins panel before the covenant section starts as another child of
                // the outer column.
                composer.endNode();
                PledgeRoomKt.sectionTitle(composer, 6, "The covenant");
                // The tithe is kept as a fraction and multiplied by 100 for display, so 0.1 shows
                // as 10%. Tier and coin shares are already percentages.
                String titheText = IcarusControlPageKt.formatPercent(control.tithe * fullPercent);
                composer.startReplaceGroup(1978906947);
                boolean titheChanged = composer.changedInstance(control);
                Object rememberedTithe = composer.rememberedValue();
                if (titheChanged || rememberedTithe == Composer.Companion.getEmpty()) {
                    rememberedTithe = new ActionLambda2(control, result, 0);
                    composer.updateRememberedValue(rememberedTithe);
                }
                kotlin.jvm.functions.Function0 onTithe = (kotlin.jvm.functions.Function0) rememberedTithe;
                composer.endReplaceGroup();
                IcarusControlPageKt.settingRow("Tithe", titheText, "Off the top of every income. 10% at least", onTithe,
                        composer, 390);
                // The Foundation's share uses the same fraction-times-100 rule, so 0.2 becomes 20%
                // before it reaches formatPercent.
                String sparrowText = IcarusControlPageKt.formatPercent(control.foundationShare * fullPercent);
                composer.startReplaceGroup(1978915994);
                boolean sparrowChanged = composer.changedInstance(control);
                Object rememberedSparrow = composer.rememberedValue();
                if (sparrowChanged || rememberedSparrow == Composer.Companion.getEmpty()) {
                    rememberedSparrow = new ActionLambda2(control, result, 1);
                    composer.updateRememberedValue(rememberedSparrow);
                }
                kotlin.jvm.functions.Function0 onSparrow = (kotlin.jvm.functions.Function0) rememberedSparrow;
                composer.endReplaceGroup();
                IcarusControlPageKt.settingRow("Grey Sparrow", sparrowText, "The Foundation's share. 20% at least",
                        onSparrow, composer, 390);
                String errorText = (String) error.getValue();
                composer.startReplaceGroup(1978922731);
                // Error text appears here only if errorState is non-null. The surrounding group
                // keeps the slot layout steady whether or not the line is emitted.
                if (errorText != null) {
                    TypographyStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle errorStyle = TypographyStyles.getCaption();
                    ColorPalette.INSTANCE.getClass();
                    u3_2.b(errorText, null, ColorPalette.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, errorStyle, composer, 384, 1572864, 65530);
                }
                composer.endReplaceGroup();
                // This second close balances the earlier group count. The fallback branch below
                // also closes two groups, and any new group added to either branch must keep those
                // totals matching.
                composer.endReplaceGroup();
            } else {
                String errorText = (String) error.getValue();
                // With no Control and no error, the loading line is shown. Once errorState holds
                // text, that text replaces the loading line.
                String loadingText = errorText == null ? "Opening the cistern\u2026" : errorText;
                androidx.compose.ui.text.TextStyle loadingStyle = TypographyStyles.getBody();
                u3_2.b(loadingText, null, ColorPalette.getSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, loadingStyle, composer, 384, 1572864, 65530);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            // Closes the outer column opened near the start of the body, after either branch has
            // emitted its content.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Compose calls this method with the scope, Composer and flags. The id chosen at construction
     * decides which body handles them.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                // Instances with id 0 render the page content. Only the constructor that takes
                // metrics first produces this id.
                return renderContent(obj, obj2, obj3);
            default:
                {
                    androidx.compose.foundation.layout.BoxScope sceneScope = (androidx.compose.foundation.layout.BoxScope) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    // The scene scope must not be null. The check throws before any composition
                    // work when it is.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sceneScope, "$this$SceneHost");
                    // Here the skip test does not compare the scope: flags of 16 with a skipping
                    // composer skip the body, and a set low bit, as in 17, forces it to run.
                    if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(690786015, changedFlags, -1,
                                    "global.tar.greatsage.ui.screens.icarus.IcarusControlPage.<anonymous> (IcarusControlPage.kt:76)");
                        }
                        // Darkens the backdrop as the page scrolls.
                        float dimAlpha = kotlin.ranges.RangesKt.coerceIn(progress.a.getIntValue() / 1400.0F, 0.0F, 0.6F);
                        // The group wraps the optional overlay, so emitting or dropping it does
                        // not shift the slots used by BoxWithConstraints after it.
                        composer.startReplaceGroup(1691125832);
                        if (dimAlpha > 0.0F) {
                            // The overlay fills the whole scene with a rectangle shape. Its colour
                            // comes from G0.v_2.c with dimAlpha as the second argument.
                            e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                                    G0.v_2.c(G0.v_2.b, dimAlpha), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
                        }
                        composer.endReplaceGroup();
                        Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        MutableIntState selected = selectedIndex;
                        MutableState distribution = distributionState;
                        MutableState result = resultState;
                        MutableState enabledState = autodistEnabled;
                        // A fresh content instance with id 0 is built on each pass, but
                        // rememberComposableLambda under key -1395408331 keeps one lambda object
                        // and updates it. That key matches the trace key used inside
                        // renderContent.
                        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(fillMaxSize, null, false,
                                ComposableLambdaKt.rememberComposableLambda(-1395408331, true,
                                new IcarusControlContent(metrics, progress, onClick, scope, context, distribution,
                                        errorState, selected, result, enabledState), composer, 54), composer, 3078,
                                6);
                        // A non-null value in resultState must be an EditSheet, because it is cast
                        // directly. A null value shows no sheet.
                        EditSheet sheet = (EditSheet) resultState.getValue();
                        if (sheet != null) {
                            MutableState sheetEnabledState = autodistEnabled;
                            boolean enabledValue = (Boolean) sheetEnabledState.getValue();
                            composer.startReplaceGroup(1407836734);
                            Object rememberedDismiss = composer.rememberedValue();
                            Composer.Companion companion = Composer.Companion;
                            Object empty = companion.getEmpty();
                            MutableState sheetState = resultState;
                            // The dismiss action has no keys and is created once per slot. It
                            // holds only the state objects, which stay the same across
                            // recompositions.
                            if (rememberedDismiss == empty) {
                                rememberedDismiss = new DismissSheetAction(sheetEnabledState, sheetState, selected);
                                composer.updateRememberedValue(rememberedDismiss);
                            }
                            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) rememberedDismiss;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(1407838308);
                            kotlinx.coroutines.CoroutineScope coroutineScope = scope;
                            boolean scopeChanged = composer.changedInstance(coroutineScope);
                            Context ctx = context;
                            // The save action is rebuilt whenever the scope, the context or the
                            // sheet instance changes. Opening a different sheet therefore produces
                            // a callback bound to that sheet.
                            boolean inputsChanged = scopeChanged | composer.changedInstance(ctx)
                                    | composer.changedInstance(sheet);
                            Object rememberedSave = composer.rememberedValue();
                            if (inputsChanged || rememberedSave == companion.getEmpty()) {
                                rememberedSave = new ActionCallback3(coroutineScope, sheetEnabledState, ctx, sheet,
                                        distribution, errorState, sheetState, selected);
                                composer.updateRememberedValue(rememberedSave);
                            }
                            kotlin.jvm.functions.Function1 onSave = (kotlin.jvm.functions.Function1) rememberedSave;
                            composer.endReplaceGroup();
                            // The sheet receives the unboxed autodistEnabled value along with the
                            // cached dismiss and save callbacks. It is emitted after
                            // BoxWithConstraints, so it is drawn above the page content.
                            IcarusControlPageKt.editSheet(sheet, enabledValue, onDismiss, onSave, composer, 384);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
