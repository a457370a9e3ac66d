/*
 * Renders the body of the forge modal inside a column scope: a diorama of the icon, a title, a
 * category and shard-count subtitle, and a sentence about the active sigil or about what a sigil
 * does. Below that it shows one selectable row per tier from the state, and then either a
 * hold-to-forge control for the selected tier or a hint line. Each tier row reads the shared
 * selectedKey state to pick its colours and shadows, and its remembered action object is built
 * from that same state. onForge is only reached through the remembered ThunkAction built around
 * the selected key. The body is a Compose lambda, so its start/end group and node calls must stay
 * balanced and in the same order on every recomposition.
 */
package app.animation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.ui.Modifier;

import app.chart.ColorPalette;
import app.chart.CornerShapes;
import app.chart.SectionLabel;
import app.chart.TypographyStyles;
import app.util.SharedHelpers;
import app.flow.Alignments;
import app.layout.Arrangements;
import app.layout.ColumnLayout;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.lists.ListUtils;
import app.mast.MastActionRunner;
import app.scene.DioramaViewKt;
import app.scene2.StatTile;
import app.strings.StringConcat;
import app.text.Oscillator;
import app.text2.Strings;
import app.typography.TextStyle2;
import app.ui.kit.PieceUtils;
import app.ui.screens3.ThunkAction;
import app.ui5.TextComposable;
import shapes.DpConverter;
import compose.canvas.Color2;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import global.tar.greatsage.data.LiveSigil;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SigilTier;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds the captured values for one modal instance; invoke takes the column scope, the composer
 * and the change flags as its three arguments and returns Unit.
 */
public final class ForgeModalContent implements Function3 {
    public final StatTile $icon;
    /**
     * Key of the tier the player picked, or null when none is picked; every tier row reads it,
     * each row's remembered action is built with it, and the forge control depends on it.
     */
    public final MutableState<String> $selectedKey;
    public final ReliquaryState $state;
    /**
     * Only used to switch one diorama argument between 1 and 10.
     */
    public final boolean $ready;
    public final String $category;
    /**
     * Currently active sigil or null; null changes the description text and removes the bonus
     * floor from the rule that enables tiers.
     */
    public final LiveSigil $sigil;
    /**
     * Shard balance for this category, compared against each tier's cost both for enabling rows
     * and for the hint text.
     */
    public final int $shards;
    public final Function1<String, Unit> $onForge;

    /**
     * The argument order differs from the field order: callers pass ready, category, shards and
     * sigil before state.
     */
    public ForgeModalContent(StatTile $icon, boolean $ready, String $category,
            int $shards, LiveSigil $sigil, ReliquaryState $state, MutableState<String> $selectedKey, Function1<String, Unit> $onForge) {
        this.$icon = $icon;
        this.$ready = $ready;
        this.$category = $category;
        this.$shards = $shards;
        this.$sigil = $sigil;
        this.$state = $state;
        this.$selectedKey = $selectedKey;
        this.$onForge = $onForge;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope $this$GlassModal = (ColumnScope) p1;
        Composer $composer = (Composer) p2;
        // $changed carries Compose's change bits for the arguments; the 0x6 bits describe the
        // column scope.
        int $changed = ((Number) p3).intValue();
        
        Intrinsics.checkNotNullParameter($this$GlassModal, "$this$GlassModal");
        // When the caller left the scope's bits unknown, the composer is asked: 0x4 marks it
        // changed, 0x2 unchanged.
        if (($changed & 0x6) == 0) {
            $changed |= $composer.changed($this$GlassModal) ? 0x4 : 0x2;
        }
        // The body runs unless the flags report nothing relevant changed and the composer allows
        // skipping; the skip path is the skipToGroupEnd call at the end.
        if ((($changed & 0x13) != 0x12) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1702381778, $changed, -1, "global.tar.greatsage.ui.screens.system.ForgeModal.<anonymous> (ReliquaryScreen.kt:811)");
            }
            Modifier sized = androidx.compose.foundation.layout.c_2.p(Modifier.Companion, 168, 132);
            Modifier modifier = $this$GlassModal.align(sized, Alignments.centerHorizontally);
            StatTile StatTile = this.$icon;
            boolean animate = this.$ready;
            // The sized, centred modifier is wrapped by PieceUtils.withShadowColor with a 14 dp
            // value before it reaches the diorama.
            Modifier modifierM3Mul2 = PieceUtils.withShadowColor(modifier, DpConverter.toDp(14));
            DioramaViewKt.Diorama(StatTile, modifierM3Mul2, 70, null, null, animate ? 1 : 10, null, $composer, 0x180, 88);
            TypographyStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle textStyle = TypographyStyles.caption;
            
            ColorPalette.INSTANCE.getClass();
            long color = ColorPalette.strong;
            
            Modifier modifier2 = $this$GlassModal.align(Modifier.Companion, Alignments.centerHorizontally);
            String text = "THE FORGE";
            
            TextComposable.text(text, modifier2, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 390, 1572864, 65528);
            
            // Category label followed by the current shard count
            StringBuilder builder = Strings.builderOf(ReliquaryScreen.categoryLabel(this.$category), " \u00b7 ");
            // With 40 shards the subtitle reads "<category label> · 40 shards".
            String subtitle = StringConcat.finish(builder, this.$shards, " shards");
            androidx.compose.ui.text.TextStyle subtitleStyle = TypographyStyles.subtitle;
            long baseColor = ColorPalette.base;
            Modifier modifier3 = Modifier.Companion;
            TextComposable.text(subtitle, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier3, 1.0f), baseColor, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, subtitleStyle, $composer, 432, 1572864, 65016);
            
            String str3;
            // With an active sigil the line passes bonus × 100 to formatPercent (a bonus of 0.15
            // becomes 15.0) and the time left until its expiry. Without one, the category label is
            // lower-cased with Locale.ROOT so the text does not depend on the device locale.
            if (this.$sigil != null) {
                str3 = "A Sigil burns on it: +" + ListUtils.formatPercent(this.$sigil.getBonus() * 100) + "% for " + ReliquaryScreen.timeUntil(this.$sigil.getExpiresAt()) + ". A stronger one replaces it, an equal one adds seven days.";
            } else {
                String lowerCategory = ReliquaryScreen.categoryLabel(this.$category).toLowerCase(Locale.ROOT);
                str3 = "A Sigil makes every " + lowerCategory + " quest pay more for seven days.";
            }
            androidx.compose.ui.text.TextStyle bodySmall = TypographyStyles.labelSmall;
            TextComposable.text(str3, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier3, 1.0f), ColorPalette.strong, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, bodySmall, $composer, 432, 1572864, 65016);
            
            // This replace group wraps the whole tier list so the number of rows can change
            // between recompositions; it is closed right after the loop.
            $composer.startReplaceGroup(569658230);
            List tiers = this.$state.getSigilTiers();
            Iterator iterator = tiers.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                SigilTier element = (SigilTier) next;
                int cost = element.getCost();
                // A tier is selectable when affordable and not weaker than the active sigil
                boolean enabled = this.$shards >= cost && (this.$sigil == null || element.getBonus() + 0.001f >= this.$sigil.getBonus());
                // Selection is plain key equality with the shared state, checked again for each
                // row on every recomposition.
                boolean isSelected = Intrinsics.areEqual((String) this.$selectedKey.getValue(), element.getKey());
                
                CornerShapes.INSTANCE.getClass();
                Modifier modifier4 = PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier3, 1.0f), CornerShapes.cornerSmall);
                $composer.startReplaceGroup(569663275);
                // glassModifier takes the composer and runs only for unselected rows, so the
                // conditional call sits in its own replace group to keep the slot layout balanced.
                Modifier background = isSelected ? ReliquaryScreen.withBackdrop(modifier3) : PieceUtils.glassModifier(modifier3, SectionLabel.Row, $composer, 54);
                $composer.endReplaceGroup();
                
                Modifier modifierM3Mul = modifier4.then(background);
                $composer.startReplaceGroup(-1484469347);
                MutableState<String> selectedKey = this.$selectedKey;
                // The row's action object is remembered per tier and rebuilt only when the tier
                // object changes or nothing is stored yet; selectedKey is a state holder, so it is
                // not part of the key.
                boolean changed = $composer.changed(element);
                Object rememberedValue = $composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new MastActionRunner(15, element, selectedKey);
                    $composer.updateRememberedValue(rememberedValue);
                }
                $composer.endReplaceGroup();
                
                // The remembered action and the enabled flag are passed together into the row's
                // modifier chain, so a row that fails the enabled rule still gets the same action
                // object, with enabled false.
                Modifier modifierM3Mul3 = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(modifierM3Mul, enabled, null, (Function0) rememberedValue, 6), 14, 10);
                // Row node: start arrangement, children centred vertically.
                MeasurePolicy rowPolicy = RowLayout.rowPolicy(Arrangements.start, Alignments.centerVertically, $composer, 48);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifierM3Mul3);
                ComposeNodes.Constructor.getClass();
                Function0 constructor = NodeSetters.nodeFactory;
                // Compose's invalidApplier throws when there is no applier, stopping before any
                // node is created.
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // Creates the layout node on first composition and reuses the existing one
                // afterwards; each startReusableNode in this loop is closed by an endNode further
                // down.
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Composer constructor2 = Updater.constructor_impl($composer);
                Function2 nodeSetter = NodeSetters.setMeasurePolicy;
                Updater.set_impl_2(constructor2, rowPolicy, nodeSetter);
                Function2 nodeSetter2 = NodeSetters.setCompositionLocals;
                Updater.set_impl_2(constructor2, currentCompositionLocalMap, nodeSetter2);
                Function2 nodeSetter3 = NodeSetters.setHash;
                // The composite key hash is written on insert and, on reuse, only when the stored
                // hash differs.
                if (!constructor2.getInserting()) {
                    Object rememberedValue2 = constructor2.rememberedValue();
                    if (!Intrinsics.areEqual(rememberedValue2, currentCompositeKeyHash)) {
                        Oscillator.updateNode(currentCompositeKeyHash, constructor2, currentCompositeKeyHash, nodeSetter3);
                    }
                } else {
                    Oscillator.updateNode(currentCompositeKeyHash, constructor2, currentCompositeKeyHash, nodeSetter3);
                }
                Function2 nodeSetter4 = NodeSetters.setModifier;
                Updater.set_impl_2(constructor2, materialized, nodeSetter4);
                
                // weight(1f, fill = true) makes the name column take all the width left after the
                // right column, which pushes bonus and cost to the row's end.
                Modifier modifierWeight = RowScopeInstance.INSTANCE.weight(modifier3, 1.0f, true);
                MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(Arrangements.top, Alignments.centerHorizontally, $composer, 0);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, modifierWeight);
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                // setupNode receives the same measure-policy and locals setters the row used, and
                // returns the composer used for the hash and modifier updates below.
                Composer constructor3 = SharedHelpers.setupNode($composer, columnPolicy, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
                if (!constructor3.getInserting()) {
                    Object rememberedValue3 = constructor3.rememberedValue();
                    if (!Intrinsics.areEqual(rememberedValue3, currentCompositeKeyHash2)) {
                        Oscillator.updateNode(currentCompositeKeyHash2, constructor3, currentCompositeKeyHash2, nodeSetter3);
                    }
                } else {
                    Oscillator.updateNode(currentCompositeKeyHash2, constructor3, currentCompositeKeyHash2, nodeSetter3);
                }
                Updater.set_impl_2(constructor3, materialized2, nodeSetter4);
                
                String text3 = element.getName();
                TypographyStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle bodyBold = TypographyStyles.bodyEmphasis;
                // The shadow argument is null for the selected row and the style's own shadow
                // otherwise; the same rule applies to every text in the row.
                androidx.compose.ui.text.TextStyle textStyle2 = TextStyle2.copy(bodyBold, 0L, 0L, null, null, null, null, 0L, null, isSelected ? null : bodyBold.getShadow(), 0, 0L, null, null, 16769023);
                
                ColorPalette.INSTANCE.getClass();
                // Colour precedence: accent when selected, then base for enabled rows and soft for
                // the rest, so a selected row shows accent even if it fails the enabled rule.
                long color2 = isSelected ? Color2.accent : enabled ? ColorPalette.base : ColorPalette.soft;
                TextComposable.text(text3, null, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, $composer, 0, 0, 65530);
                
                String text4 = element.getWords();
                androidx.compose.ui.text.TextStyle bodySmallTextStyle = TypographyStyles.labelSmall;
                androidx.compose.ui.text.TextStyle textStyle3 = TextStyle2.copy(bodySmallTextStyle, 0L, 0L, null, null, null, null, 0L, null, isSelected ? null : bodySmallTextStyle.getShadow(), 0, 0L, null, null, 16769023);
                
                long color3 = isSelected ? Color2.withAlpha(Color2.accent, 0.7f) : ColorPalette.soft;
                TextComposable.text(text4, null, color3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, $composer, 0, 0, 65530);
                // Closes the name column; the next node is the row's second child.
                $composer.endNode();
                
                // Right-hand column, built with Alignments.end, for the bonus and cost lines.
                MeasurePolicy columnPolicy2 = ColumnLayout.columnPolicy(Arrangements.top, Alignments.end, $composer, 48);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap currentCompositionLocalMap3 = $composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier($composer, modifier3);
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Composer constructor4 = SharedHelpers.setupNode($composer, columnPolicy2, nodeSetter, currentCompositionLocalMap3, nodeSetter2);
                if (!constructor4.getInserting()) {
                    Object rememberedValue4 = constructor4.rememberedValue();
                    if (!Intrinsics.areEqual(rememberedValue4, currentCompositeKeyHash3)) {
                        Oscillator.updateNode(currentCompositeKeyHash3, constructor4, currentCompositeKeyHash3, nodeSetter3);
                    }
                } else {
                    Oscillator.updateNode(currentCompositeKeyHash3, constructor4, currentCompositeKeyHash3, nodeSetter3);
                }
                Updater.set_impl_2(constructor4, materialized3, nodeSetter4);
                
                // A bonus of 0.25 passes 25.0 to formatPercent, and the result is wrapped in "+"
                // and "%".
                String text5 = Strings.wrap(ListUtils.formatPercent(element.getBonus() * 100), "+", "%");
                androidx.compose.ui.text.TextStyle headlineSmall = TypographyStyles.headlineMedium;
                
                long lineHeight = TextUnitKt.getSp(18);
                long letterSpacing = TextUnitKt.getSp(20);
                // The headline style is copied with two sp values, 18 and 20, plus the
                // selected-row shadow rule.
                androidx.compose.ui.text.TextStyle textStyle4 = TextStyle2.copy(headlineSmall, 0L, lineHeight, null, null, null, null, 0L, null, isSelected ? null : headlineSmall.getShadow(), 0, letterSpacing, null, null, 16637949);
                
                ColorPalette.INSTANCE.getClass();
                long color4 = isSelected ? Color2.accent : enabled ? ColorPalette.base : ColorPalette.soft;
                TextComposable.text(text5, null, color4, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle4, $composer, 0, 0, 65530);
                
                String text6 = SharedHelpers.formatCount(element.getCost(), " shards");
                androidx.compose.ui.text.TextStyle bodySmallTextStyle2 = TypographyStyles.caption;
                androidx.compose.ui.text.TextStyle textStyle5 = TextStyle2.copy(bodySmallTextStyle2, 0L, 0L, null, null, null, null, 0L, null, isSelected ? null : bodySmallTextStyle2.getShadow(), 0, 0L, null, null, 16769023);
                
                // The cost line uses accent at 0.7 alpha when selected and soft otherwise, whether
                // or not the tier is affordable.
                long color5 = isSelected ? Color2.withAlpha(Color2.accent, 0.7f) : ColorPalette.soft;
                TextComposable.text(text6, null, color5, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle5, $composer, 0, 0, 65530);
                // The first endNode closes the right column and the second closes the row;
                // dropping either would nest the next tier inside this one.
                $composer.endNode();
                $composer.endNode();
            }
            $composer.endReplaceGroup();
            
            // selectedKey is read once after the rows; a non-null key shows the hold-to-forge
            // control instead of the hint.
            String str2 = (String) this.$selectedKey.getValue();
            $composer.startReplaceGroup(569698728);
            boolean forgeShown = false;
            if (str2 != null) {
                $composer.startReplaceGroup(-1484435556);
                // The forge action is rebuilt when either onForge or the key changes, so it never
                // holds a stale key or callback.
                boolean changed2 = $composer.changed(this.$onForge) | $composer.changed(str2);
                Object rememberedValue5 = $composer.rememberedValue();
                if (changed2 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new ThunkAction(9, str2, this.$onForge);
                    $composer.updateRememberedValue(rememberedValue5);
                }
                $composer.endReplaceGroup();
                PieceUtils.HoldToAct("Hold to forge", (Function0) rememberedValue5, null, "Forged", null, $composer, 3078);
                forgeShown = true;
            }
            $composer.endReplaceGroup();
            
            if (!forgeShown) {
                // Without a selection, hint at picking a tier or at the shards still missing
                List allTiers = this.$state.getSigilTiers();
                String str4;
                hint: {
                    // The tiers are checked in list order; the first affordable one ends the
                    // labelled block with "Pick a Sigil.".
                    if (!allTiers.isEmpty()) {
                        Iterator it = allTiers.iterator();
                        while (it.hasNext()) {
                            if (this.$shards >= ((SigilTier) it.next()).getCost()) {
                                str4 = "Pick a Sigil.";
                                break hint;
                            }
                        }
                    }
                    // Otherwise the shortfall is measured to the first tier in the list, which
                    // need not be the cheapest, with 10 as the cost when there are no tiers: first
                    // cost 25 and shards 7 pass 18 to formatCount.
                    SigilTier firstOrNull = (SigilTier) CollectionsKt.firstOrNull(this.$state.getSigilTiers());
                    str4 = SharedHelpers.formatCount((firstOrNull != null ? firstOrNull.getCost() : 10) - this.$shards, " more shards to the first Sigil.");
                }
                Modifier modifier6 = $this$GlassModal.align(Modifier.Companion, Alignments.centerHorizontally);
                
                TypographyStyles.INSTANCE.getClass();
                ColorPalette.INSTANCE.getClass();
                TextComposable.text(str4, modifier6, ColorPalette.soft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.labelSmall, $composer, 384, 1572864, 65528);
            }
            
            // Closes the trace section opened at the top when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        // Skip path: the composer jumps past this group and keeps the UI it emitted before.
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
