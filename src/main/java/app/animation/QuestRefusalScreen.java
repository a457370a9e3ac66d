/*
 * Renders a verdict text. RefusalVerdict splits the reason into a head and an optional tail and
 * pulls a leading list of "Label have/need" tallies out of the head with tallyPattern. It then
 * lays out one TallyBar per tally, the remaining prose, and finally the tail. Each TallyBar shows
 * the label and counts over a canvas drawn from an Animatable moving toward have/need, colored by
 * tallyColor and started with a delay staggered by list position. Both parse results are cached in
 * the composition and recomputed only when the reason or head changes. Each composable registers a
 * restart lambda that replays it with the values it resolved.
 */
package app.animation;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;

import java.util.Collection;
import java.util.List;

import app.math.UiUtilsKt;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import lambdas.SelectorFunction;
import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Declared abstract and holding only static members, so it is used without instances.
 */
public abstract class QuestRefusalScreen {
    // Matches tallies written as "Label have/need".
    public static final kotlin.text.Regex tallyPattern = new kotlin.text.Regex("([A-Za-z][A-Za-z ]{0,24}?)\\s(\\d+)/(\\d+)");

    /**
     * flags carries Compose's changed state for each parameter, three bits per parameter starting
     * at bit 1, with bit 0 forcing recomposition. flags2 marks which parameters take defaults:
     * fontFamily (4), textColor (8), secondaryTextColor (16) and playReveal (32).
     */
    public static final void RefusalVerdict(String reason, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.font.FontFamily fontFamily, long textColor,
            long secondaryTextColor, boolean playReveal, Composer composer, final int flags, final int flags2) {
        Composer $composer = composer.startRestartGroup(-1738529155);
        int reasonDirty;
        // When the caller left reason's state uncertain (both low bits clear), the composer
        // compares it with the last value and records 4 for different or 2 for same.
        if ((flags & 6) == 0) {
            reasonDirty = ($composer.changed(reason) ? 4 : 2) | flags;
        } else {
            reasonDirty = flags;
        }
        int $dirty = reasonDirty | 0x30;
        int fontDefault = flags2 & 4;
        androidx.compose.ui.text.font.FontFamily resolvedFont;
        // A defaulted font is marked static (0x180 in its slot) because its value will come from
        // AppFonts, so the incoming argument is never compared.
        if (fontDefault != 0) {
            $dirty = reasonDirty | 0x1b0;
            resolvedFont = fontFamily;
        } else if ((flags & 0x180) == 0) {
            resolvedFont = fontFamily;
            $dirty |= $composer.changed(fontFamily) ? 256 : 128;
        } else {
            resolvedFont = fontFamily;
        }
        if ((flags & 0xc00) == 0) {
            // A defaulted color is recorded as same (1024, and 8192 for the secondary color)
            // without a comparison. Its slot bits are cleared further down once the real value has
            // been read from the theme.
            $dirty |= (flags2 & 8) == 0 && $composer.changed(textColor) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            $dirty |= (flags2 & 0x10) == 0 && $composer.changed(secondaryTextColor) ? 16384 : 8192;
        }
        int revealDefault = flags2 & 0x20;
        // A defaulted playReveal is marked static. Otherwise its slot becomes 131072 when it
        // changed or 65536 when it did not.
        if (revealDefault != 0) {
            $dirty |= 0x30000;
        } else if ((0x30000 & flags) == 0) {
            $dirty |= $composer.changed(playReveal) ? 131072 : 65536;
        }
        androidx.compose.ui.Modifier resolvedModifier;
        // 0x12493 keeps bit 0 and the low bit of each of the six parameter slots, and 74898 is
        // that mask without bit 0. The body is skipped only when every slot is same or static and
        // the call is not forced. Any changed or uncertain parameter makes it compose.
        if ((0x12493 & $dirty) == 74898 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            // The defaults group lets a restart reuse defaults that were already resolved instead
            // of reading them again.
            $composer.startDefaults();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Bit 0 is set by the restart lambda, which passes back the resolved font, colors and
            // flag, so skipping the defaults group keeps those values. The color slots are still
            // cleared, leaving them uncertain rather than marked same.
            if ((flags & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((flags2 & 8) != 0) {
                    $dirty &= ~0x1c00;
                }
                if ((flags2 & 0x10) != 0) {
                    $dirty &= ~0xe000;
                }
                resolvedModifier = modifier;
            } else {
                // On the first pass, or after the defaults are invalidated, each defaulted
                // parameter is filled from AppFonts or the active ThemeColors scheme. The color
                // slots are then cleared because the value no longer matches what the caller's
                // flags described.
                if (fontDefault != 0) {
                    resolvedFont = AppFonts.defaultFontStyle;
                }
                if ((flags2 & 8) != 0) {
                    textColor = ThemeColors.activeScheme.textPrimaryColor;
                    $dirty &= ~0x1c00;
                }
                if ((flags2 & 0x10) != 0) {
                    secondaryTextColor = ThemeColors.activeScheme.textSecondaryColor;
                    $dirty &= ~0xe000;
                }
                if (revealDefault != 0) {
                    resolvedModifier = modifierCompanion;
                    playReveal = true;
                } else {
                    resolvedModifier = modifierCompanion;
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1738529155, $dirty, -1,
                        "global.tar.greatsage.ui.screens.system.RefusalVerdict (QuestRefusal.kt:77)");
            }
            $composer.startReplaceGroup(1165436788);
            Object parts = $composer.rememberedValue();
            // The head/tail split is redone only when reason's slot reads as different (4) or on
            // the first pass when nothing is cached yet. With a same (2) or static (6) reason, the
            // cached pair is kept.
            if (($dirty & 14) == 4 || parts == Composer.Companion.getEmpty()) {
                // A unit separator splits the verdict into a head and an optional tail.
                int unitSep = F7.p_2.K1(reason, "\u001f", 0, false, 6);
                // A negative result means there is no separator, so the whole trimmed reason
                // becomes the head and the tail is null.
                if (unitSep < 0) {
                    parts = new kotlin.Pair(kotlin.text.StringsKt.trim(reason).toString(), null);
                } else {
                    // Only the first separator splits the text; any later ones stay inside the
                    // tail. For example, " Need wood " and " come back " around the separator give
                    // the pair ("Need wood", "come back"). A tail that is empty after trimming
                    // becomes null, so nothing is drawn for it.
                    String it = reason.substring(0, unitSep);
                    String trimmedHead = kotlin.text.StringsKt.trim(it).toString();
                    int tailStart = unitSep + 1;
                    String it2 = reason.substring(tailStart);
                    String it3 = kotlin.text.StringsKt.trim(it2).toString();
                    String tail = it3.length() <= 0 ? null : it3;
                    parts = new kotlin.Pair(trimmedHead, tail);
                }
                $composer.updateRememberedValue(parts);
            }
            kotlin.Pair headAndTail = (kotlin.Pair) parts;
            $composer.endReplaceGroup();
            String head = (String) headAndTail.getFirst();
            String sentence = (String) headAndTail.getSecond();
            $composer.startReplaceGroup(1165439117);
            // This cache is keyed on the head string itself rather than on the dirty bits, so it
            // survives reason changes that leave the head unchanged.
            boolean headChanged = $composer.changed(head);
            Object tallies = $composer.rememberedValue();
            if (headChanged || tallies == Composer.Companion.getEmpty()) {
                // Only the first sentence may hold tallies; it counts as a tally list when nothing
                // but commas and "and" is left after removing them.
                int sentenceEnd = F7.p_2.K1(head, ". ", 0, false, 6);
                if (sentenceEnd < 0) {
                    sentenceEnd = head.length();
                }
                String lead = head.substring(0, sentenceEnd);
                kotlin.text.Regex pattern = tallyPattern;
                kotlin.sequences.Sequence matches = pattern.findAll(lead, 0);
                // Each match is mapped through SelectorFunction(26), and the resulting list is
                // later read as TallyItem elements.
                SelectorFunction toTally = new SelectorFunction(26);
                Collection found = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(matches, toTally));
                // Example: for the head "Wood 3/5, Stone 1/4. Gather more.", the lead "Wood 3/5,
                // Stone 1/4" gives two matches and leaves ", " once they are removed. After commas
                // are dropped only blank remains, so the rest ". Gather more." loses its leading
                // period and is trimmed to "Gather more.".
                if (!found.isEmpty() && kotlin.text.StringsKt.isBlank(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(pattern.replace(lead, ""), ",", "", false), "and", "", false))) {
                    String rest = head.substring(sentenceEnd);
                    String rest2 = kotlin.text.StringsKt.trim(kotlin.text.StringsKt.removePrefix(rest, ".")).toString();
                    tallies = new kotlin.Pair(found, rest2);
                } else {
                    // If a lead holds tallies mixed with other words, or none at all, the head
                    // stays whole as prose and no bars are drawn; any tally text then appears only
                    // inside the prose.
                    kotlin.collections.EmptyList noTallies = kotlin.collections.EmptyList.INSTANCE;
                    tallies = new kotlin.Pair(noTallies, head);
                }
                $composer.updateRememberedValue(tallies);
            }
            kotlin.Pair talliesAndProse = (kotlin.Pair) tallies;
            $composer.endReplaceGroup();
            List tallies2 = (List) talliesAndProse.getFirst();
            String prose = (String) talliesAndProse.getSecond();
            int align;
            // The prose and the dimmed tail both read this value. Once any tally exists, 5 is used
            // even when playReveal is true.
            if (playReveal && tallies2.isEmpty()) {
                align = 3;
            } else {
                align = 5;
            }
            // The outer layout fills the width of resolvedModifier and aligns its children to the
            // start edge.
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(resolvedModifier, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(14), androidx.compose.ui.Alignment.Companion.getStart(), $composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedColumn = z0.a_2.d($composer, columnModifier);
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The node is emitted inline after the applier check. It is created only while
            // inserting and reused on later passes. Its measure policy, composition locals and
            // modifier are then set, with the composite key hash written only when the node is new
            // or the stored hash differs.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl($composer);
            Updater.set_impl_2(columnUpdater, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(columnUpdater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (columnUpdater.getInserting()
                    || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, columnUpdater, currentCompositeKeyHash, setCompositeKey);
            }
            Updater.set_impl_2(columnUpdater, materializedColumn, ComposeUiNode.Companion.getSetModifier());
            $composer.startReplaceGroup(-492730128);
            int index = 0;
            // Each bar gets a delay of its index times 120, so bars 0, 1 and 2 receive 0, 120 and
            // 240.
            for (Object item : tallies2) {
                int nextIndex = index + 1;
                if (index < 0) {
                    z7.a_2.G0();
                    throw null;
                }
                // $dirty & 0xff80 keeps bits 7 to 15, which hold the font and the two color slots.
                // TallyBar uses the same slot positions for those three parameters, so their
                // changed state carries over, while its item and delay slots arrive uncertain and
                // are compared inside TallyBar.
                TallyBar((TallyItem) item, index * 120, resolvedFont, textColor, secondaryTextColor, $composer,
                        $dirty & 0xff80);
                index = nextIndex;
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-492727402);
            // Blank prose emits nothing. A head of just "Wood 3/5" gives one bar and empty prose,
            // for example.
            if (!kotlin.text.StringsKt.isBlank(prose)) {
                long proseSize = TextUnitKt.getSp(15);
                long proseLineHeight = TextUnitKt.getSp(21);
                u3_2.b(prose, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), textColor, proseSize,
                        null, null, resolvedFont, 0L, null, r1.i_2.a(align), proseLineHeight, 0, false, 0, 0, null,
                        null, $composer, $dirty >> 3 & 0x380 | 0xc30 | $dirty << 12 & 0x380000, 6, 129456);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-492718469);
            // A null tail emits nothing. With playReveal and no tallies, the tail is a single text
            // at the same 15 and 21 sp sizes as the prose, in a color derived from textColor with
            // factor 0.78. Otherwise it is placed in a row after a thin rule.
            if (sentence != null) {
                if (playReveal && tallies2.isEmpty()) {
                    $composer.startReplaceGroup(1905636234);
                    long sentenceSize = TextUnitKt.getSp(15);
                    long sentenceLineHeight = TextUnitKt.getSp(21);
                    long dimmedColor = G0.v_2.c(textColor, 0.78F);
                    u3_2.b(sentence, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), dimmedColor,
                            sentenceSize, null, null, resolvedFont, 0L, null, r1.i_2.a(align), sentenceLineHeight, 0,
                            false, 0, 0, null, null, $composer, $dirty << 12 & 0x380000 | 0xc30, 6, 129456);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-492710880);
                    // IntrinsicSize.Min makes the row as tall as its content's minimum intrinsic
                    // height, so the rule's fillMaxHeight stretches to the tail text's height
                    // instead of being unbounded.
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.IntrinsicKt.height(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), androidx.compose.foundation.layout.IntrinsicSize.Min);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), $composer, 0);
                    int rowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedRow = z0.a_2.d($composer, rowModifier);
                    kotlin.jvm.functions.Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(rowFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer rowUpdater = Updater.constructor_impl($composer);
                    Updater.set_impl_2(rowUpdater, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(rowUpdater, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 rowSetCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting()
                            || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowCompositeKeyHash)) {
                        L0.L_2.u(rowCompositeKeyHash, rowUpdater, rowCompositeKeyHash, rowSetCompositeKey);
                    }
                    Updater.set_impl_2(rowUpdater, materializedRow, ComposeUiNode.Companion.getSetModifier());
                    e0.s0 rowScope = e0.s0.a;
                    float ruleWidth = 2;
                    androidx.compose.ui.Modifier ruleModifier = androidx.compose.foundation.layout.c_2.s(
                            androidx.compose.foundation.layout.SizeKt.fillMaxHeight(
                                    androidx.compose.foundation.layout.a_2.n(0.0F, ruleWidth, 1, modifierCompanion),
                                    1.0F),
                            ruleWidth);
                    e0.r_2.a(androidx.compose.foundation.a_2.b(ruleModifier,
                            G0.v_2.c(ThemeColors.activeScheme.highlightColor, 0.8F), m0.f_2.b(1)), $composer, 0);
                    // In this branch the tail's font size comes from
                    // OverlayUtilsKt.spacerWithFontUnits rather than a fixed value, while its line
                    // height stays 21 sp.
                    long sentenceSize = app.overlay.OverlayUtilsKt.spacerWithFontUnits(modifierCompanion, 12, $composer, 6, 15);
                    long sentenceLineHeight = TextUnitKt.getSp(21);
                    u3_2.b(sentence, rowScope.a(modifierCompanion, 1.0F, true), textColor, sentenceSize, null, null,
                            resolvedFont, 0L, null, null, sentenceLineHeight, 0, false, 0, 0, null, null, $composer,
                            $dirty >> 3 & 0x380 | 0xc00 | $dirty << 12 & 0x380000, 6, 129968);
                    $composer.endNode();
                    $composer.endReplaceGroup();
                }
            }
            if (L0.L_2.w($composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when the body read nothing that can invalidate it.
        // Otherwise the runtime later calls the lambda registered here to recompose this function
        // alone.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the resolved modifier, font, colors and playReveal rather than
            // the raw arguments. It passes flags2 unchanged together with bit 0 set, which routes
            // the replay through the defaults-skip path so defaults are not recomputed.
            final androidx.compose.ui.Modifier scopeModifier = resolvedModifier;
            final androidx.compose.ui.text.font.FontFamily scopeFont = resolvedFont;
            final long scopeTextColor = textColor;
            final long scopeSecondaryTextColor = secondaryTextColor;
            final boolean scopePlayReveal = playReveal;
            scope.updateScope(new kotlin.jvm.functions.Function2() {
                @Override
                public final Object invoke(Object o, Object o1) {
                    RefusalVerdict(reason, scopeModifier, scopeFont, scopeTextColor, scopeSecondaryTextColor,
                            scopePlayReveal, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(flags | 1), flags2);
                    return kotlin.Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * flags uses the same three-bits-per-parameter layout as RefusalVerdict, covering item,
     * delayMs, fontFamily, textColor and secondaryTextColor in that order. No parameter has a
     * default.
     */
    public static final void TallyBar(final TallyItem item, final int delayMs, final androidx.compose.ui.text.font.FontFamily fontFamily,
            final long textColor, final long secondaryTextColor, Composer composer, final int flags) {
        Composer $composer = composer.startRestartGroup(393649056);
        int $dirty = flags;
        if (($dirty & 6) == 0) {
            $dirty |= $composer.changed(item) ? 4 : 2;
        }
        if (($dirty & 48) == 0) {
            $dirty |= $composer.changed(delayMs) ? 32 : 16;
        }
        if (($dirty & 384) == 0) {
            $dirty |= $composer.changed(fontFamily) ? 256 : 128;
        }
        if (($dirty & 3072) == 0) {
            $dirty |= $composer.changed(textColor) ? 2048 : 1024;
        }
        if (($dirty & 24576) == 0) {
            $dirty |= $composer.changed(secondaryTextColor) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 and the low bit of each of the five slots. Equality with 9362 means
        // every parameter is same or static and the call is not forced.
        if (($dirty & 9363) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(393649056, $dirty, -1,
                        "global.tar.greatsage.ui.screens.system.TallyBar (QuestRefusal.kt:105)");
            }
            float have = item.have;
            int total = item.need;
            // The int have is widened to float first, so this is not integer division. For
            // example, have 3 and need 5 give 0.6, while have 7 and need 5 give 1.4, which is
            // clamped to 1.
            float frac = UiUtilsKt.coerceIn(have / total, 0.0F, 1.0F);
            // With LocalInspectionMode set, the Animatable starts at the target fraction instead
            // of 0.
            boolean reduce = $composer.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode());
            $composer.startReplaceGroup(1822374144);
            Object obj = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The Animatable is created once for this slot and never rebuilt, so later changes to
            // frac reach it only through the effect below.
            if (obj == companion.getEmpty()) {
                obj = androidx.compose.animation.core.AnimatableKt.Animatable(reduce ? frac : 0.0F, androidx.compose.animation.core.Spring.DefaultDisplacementThreshold);
                $composer.updateRememberedValue(obj);
            }
            androidx.compose.animation.core.Animatable anim = (androidx.compose.animation.core.Animatable) obj;
            $composer.endReplaceGroup();
            Float boxedFrac = frac;
            $composer.startReplaceGroup(1822376653);
            // The effect block is rebuilt when the delay slot reads different (0x70 masked equals
            // 32), the Animatable instance changes, or frac changes. LaunchedEffect restarts only
            // when its key, the boxed frac, changes, so a new delay alone does not restart a
            // running effect.
            boolean invalid = ($dirty & 0x70) == 32 | $composer.changedInstance(anim) | $composer.changed(frac);
            Object effect = $composer.rememberedValue();
            if (invalid || effect == companion.getEmpty()) {
                effect = new DelayedValueAnimation(delayMs, anim, frac, null);
                $composer.updateRememberedValue(effect);
            }
            kotlin.jvm.functions.Function2 effectBlock = (kotlin.jvm.functions.Function2) effect;
            $composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(boxedFrac, effectBlock, $composer, 0);
            // The color follows the target fraction, not the Animatable's current value.
            long color = tallyColor(frac);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = e0.m_2.h(7);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(spacing, androidx.compose.ui.Alignment.Companion.getStart(), $composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedColumn = z0.a_2.d($composer, modifierCompanion);
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl($composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnUpdater, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (columnUpdater.getInserting()
                    || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, columnUpdater, currentCompositeKeyHash, setCompositeKey);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnUpdater, materializedColumn, setModifier);
            // The inner row aligns its children to the bottom, so texts of different sizes line up
            // along their lower edges.
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getBottom();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int rowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedRow = z0.a_2.d($composer, modifierCompanion);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // The row reuses the column's node factory and is set up with the row policy, its own
            // locals and the setters fetched for the column.
            Composer rowUpdater = app.text2.Strings.setUpNode($composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowCompositeKeyHash)) {
                L0.L_2.u(rowCompositeKeyHash, rowUpdater, rowCompositeKeyHash, setCompositeKey);
            }
            Updater.set_impl_2(rowUpdater, materializedRow, setModifier);
            e0.s0 rowScope = e0.s0.a;
            androidx.compose.ui.text.font.FontWeight labelWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long labelSize = TextUnitKt.getSp(15);
            u3_2.b(item.label, null, textColor, labelSize, null, labelWeight, fontFamily, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, $composer, $dirty >> 3 & 0x380 | 0x30c00 | $dirty << 12 & 0x380000, 0,
                    130962);
            e0.f_2.b(rowScope.a(modifierCompanion, 1.0F, true), $composer, 0);
            String haveText = String.valueOf(item.have);
            u3_2.b(haveText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    g1.K_2.a(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(17), null, null, null, null, 0L, null, null, 0,
                            0L, null, null, 16777213),
                    $composer, 0, 0, 65530);
            String needText = Z.v0_2.e(total, " / ");
            androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
            u3_2.b(needText, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 0.0F, 0.0F, 1, 7),
                    secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    $composer, $dirty >> 6 & 0x380 | 0x30, 1572864, 65528);
            $composer.endNode();
            // Needs above 20 draw no separate dots.
            if (total > 20) {
                total = 0;
            }
            // From here on, total is the count the drawer receives. A need of 8 stays 8 and a need
            // of 25 has become 0, while the "/ need" text above was already built from the real
            // need.
            androidx.compose.ui.Modifier dotsModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 8);
            $composer.startReplaceGroup(-810265402);
            // The drawer is rebuilt when the dot count, the textColor slot (0x1c00 masked equals
            // 2048, meaning different), the Animatable instance or the progress color changes.
            boolean textColorChanged = ($dirty & 0x1c00) == 2048;
            boolean invalidDots = $composer.changed(total) | textColorChanged | $composer.changedInstance(anim)
                    | $composer.changed(color);
            Object drawer = $composer.rememberedValue();
            if (invalidDots || drawer == companion.getEmpty()) {
                drawer = new ProgressDotsDrawer(textColor, anim, color, total);
                $composer.updateRememberedValue(drawer);
            }
            kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) drawer;
            $composer.endReplaceGroup();
            androidx.compose.foundation.CanvasKt.Canvas(dotsModifier, onDraw, $composer, 6);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The replay reuses the same captured arguments with bit 0 set, so TallyBar recomposes
        // instead of skipping.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new kotlin.jvm.functions.Function2() {
                @Override
                public final Object invoke(Object o, Object o1) {
                    TallyBar(item, delayMs, fontFamily, textColor, secondaryTextColor, (Composer) o,
                            RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Example: f = 0.25 passes 0.5 as the middle argument between red and orange, and f = 0.75
     * passes 0.5 between orange and the fourth color. Any f of 1 or more returns green. A NaN
     * fails both comparisons and takes the orange branch. TallyBar always passes a value already
     * clamped to 0..1.
     */
    public static final long tallyColor(float f) {
        long red = androidx.compose.ui.graphics.ColorKt.Color(4294924890L);
        long orange = androidx.compose.ui.graphics.ColorKt.Color(4294943802L);
        long green = androidx.compose.ui.graphics.ColorKt.Color(4284143754L);
        // Red to orange over the first half, orange to yellow over the second, green once complete.
        return !(f >= 1.0F) ? f < 0.5F ? G0.S.A(red, f * 2.0F, orange)
                : G0.S.A(orange, (f - 0.5F) * 2.0F, androidx.compose.ui.graphics.ColorKt.Color(4294103114L)) : green;
    }
}
