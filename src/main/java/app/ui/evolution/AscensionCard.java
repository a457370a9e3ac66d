/*
 * Renders a card body inside a column scope: an eyebrow built from the title position and hero
 * level, a row pairing the current rung's header art with its title and lore, then either a fixed
 * closing line when nextTitle is null or a progress block for the next rung. The progress block
 * holds a row with the percentage, the next rung's name and path chips, a chunked bar fed by
 * nextProgress, and a footer row with XP totals and what remains. Each layout node follows one
 * sequence: capture key hash, locals and modifier, start the node, apply policy, locals, key hash
 * and modifier, emit children, then endNode. Starts and ends must stay paired in that nesting
 * order.
 */
package app.ui.evolution;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.ArrayList;
import java.util.Arrays;

import app.chart.ArtImageKt;
import app.theme.AppFonts;
import app.theme.ThemeColors;

import app.ui.components3.WaveMath;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Function3 whose invoke receives the column scope, the composer and the changed flags; all six
 * fields are set once in the constructor and only read during invoke.
 */
public final class AscensionCard implements kotlin.jvm.functions.Function3 {
    /**
     * titleIndex and titleCount feed only the eyebrow text.
     */
    public final int titleIndex;
    public final int titleCount;
    public final HeroStats stats;
    /**
     * Null marks the current rung as the last one and selects the short closing line instead of
     * the progress block.
     */
    public final TitleRung nextTitle;
    /**
     * Read twice: scaled by 100 and truncated for the percentage text, and passed unchanged to
     * ChunkBars.
     */
    public final float nextProgress;
    public final TitleRung title;

    public AscensionCard(int titleIndex, int titleCount, HeroStats stats, TitleRung nextTitle, float nextProgress, TitleRung title) {
        this.titleIndex = titleIndex;
        this.titleCount = titleCount;
        this.stats = stats;
        this.nextTitle = nextTitle;
        this.nextProgress = nextProgress;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$EvoCard");
        // Bits 0 and 4 of changed are tested: a value of 16 (bit 4 set, bit 0 clear) lets a
        // skipping composer skip the body and keep its previous output, while 17 or 0 always run
        // the body.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing brackets the body only while a trace is running; the matching traceEventEnd
            // sits at the end of each nextTitle branch, so any new exit path has to close it as
            // well.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-261460732, changed, -1,
                        "global.tar.greatsage.ui.screens.evolution.Ascension.<anonymous> (Titles.kt:74)");
            }
            // The eyebrow's two strings are built from titleIndex and titleCount with the literals
            // "TITLE " and " OF ", and from stats.level with "Level "; the trailing 0L, 0 and 4
            // are handed through as given.
            EvoKitKt.Eyebrow(Z.v0_2.i("TITLE ", titleIndex, titleCount, " OF "), Z.v0_2.e(stats.level, "Level "), 0L, composer, 0, 4);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // The same 16 value is passed again after the header art, so changing it affects both
            // places.
            float gap = 16;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, gap), composer, 6);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            TitleRung titleRung = title;
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalAlignment = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // Row children start at the leading edge and are centered vertically, so the 76-sized
            // art and the two-line text column line up on their middles.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(horizontalAlignment, verticalAlignment, composer, 48);
            // Key hash, locals and modifier are captured before the node is started and applied to
            // it right after.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructorFactory = ComposeUiNode.Companion.getConstructor();
            // A composer without an applier cannot build UI nodes, so the code stops through
            // invalidApplier before any node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a fresh node is created from the ComposeUiNode constructor; on
            // recomposition useNode reuses the existing node, so only the setters below change it.
            if (composer.getInserting()) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(nodeComposer, rowPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged hash costs no write.
            if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(nodeComposer, materialized, setModifier);
            // rowScope supplies the weight modifiers used in this row and the percentage row
            // further down.
            e0.s0 rowScope = e0.s0.a;
            ArtImageKt.rungHeader(titleRung, 76, composer, 48);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, gap), composer, 6);
            // Weight 1 with fill set gives the text column all width left after the 76-sized art
            // and the 16 gap.
            androidx.compose.ui.Modifier weighted = rowScope.a(modifier, 1.0F, true);
            // Column children stack from the top and align to the start edge.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, weighted);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructorFactory);
            } else {
                composer.useNode();
            }
            // setUpNode receives the column policy and locals with their setters, in place of the
            // two separate set calls used for the outer row; key hash and modifier still follow
            // separately.
            Composer columnComposer = app.text2.Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, columnLocals, setLocals);
            if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                L0.L_2.u(columnKeyHash, columnComposer, columnKeyHash, setKeyHash);
            }
            Updater.set_impl_2(columnComposer, columnModifier, setModifier);
            // Title and lore both come from the current rung, read from the title field.
            String titleText = titleRung.title;
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.primary;
            androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long titleSize = TextUnitKt.getSp(28);
            long lineHeight = TextUnitKt.getSp(32);
            ThemeColors.INSTANCE.getClass();
            // Title text uses textPrimary from the active theme scheme, 28 sp size over a 32 sp
            // line height, semibold, primary font family.
            u3_2.b(titleText, null, ThemeColors.activeScheme.textPrimary, titleSize, null, weight, fontFamily, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer,
                    1772544, 6, 129938);
            // The 4 value is also the bottom inset given to the path chips further down.
            float gapSmall = 4;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, gapSmall), composer, 6);
            String lore = titleRung.lore;
            // Lore uses textSecondary at 13 sp over 18 sp lines, with no explicit weight.
            long loreSize = TextUnitKt.getSp(13);
            long loreLineHeight = TextUnitKt.getSp(18);
            u3_2.b(lore, null, ThemeColors.activeScheme.textSecondary, loreSize, null, null, fontFamily, 0L, null, null, loreLineHeight, 0, false, 0, 0, null, null, composer,
                    1575936, 6, 129970);
            // Two endNode calls close the text column first, then the row that holds it, mirroring
            // the order the nodes were started.
            composer.endNode();
            composer.endNode();
            // Both branches below call endReplaceGroup, so the group keyed 290482036 holds only
            // the top-rung text; in the other branch it closes empty before the progress block
            // begins.
            WaveMath.startReplaceWithSpacer(modifier, 20, composer, 6, 290482036);
            // A null nextTitle means no higher rung exists: only the fixed accent-colored line at
            // 13.5 sp is emitted, and the percentage, bars and XP footer are skipped.
            if (nextTitle == null) {
                long maxSize = TextUnitKt.getSp(13.5);
                u3_2.b("The highest title there is.", null, ArtImageKt.accentColor(), maxSize, null, weight, fontFamily, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1772550, 0, 130962);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Here the group closes after the trace ends, while the other branch closes it
                // first; either way each path closes it exactly once.
                composer.endReplaceGroup();
            } else {
                // Closing the group before the progress block keeps all of those nodes outside it.
                composer.endReplaceGroup();
                // Holds bottom alignment, so the 13 sp label and the chips line up with the foot
                // of the 30 sp percentage.
                androidx.compose.ui.Alignment.Vertical topAlignment = androidx.compose.ui.Alignment.Companion.getBottom();
                float progress = nextProgress;
                TitleRung nextRung = nextTitle;
                androidx.compose.ui.layout.MeasurePolicy nextRowPolicy = e0.p0_2.b(horizontalAlignment, topAlignment, composer, 48);
                int nextKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap nextLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier nextModifier = z0.a_2.d(composer, modifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructorFactory);
                } else {
                    composer.useNode();
                }
                Composer nextComposer = app.text2.Strings.setUpNode(composer, nextRowPolicy, setMeasurePolicy, nextLocals, setLocals);
                if (nextComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nextComposer.rememberedValue(), nextKeyHash)) {
                    L0.L_2.u(nextKeyHash, nextComposer, nextKeyHash, setKeyHash);
                }
                Updater.set_impl_2(nextComposer, nextModifier, setModifier);
                // The int cast truncates toward zero: 0.456 gives 45 and 0.999 gives 99, so 100
                // appears only once progress reaches 1.0, and values above 1.0 give numbers above
                // 100.
                String percentText = q0.i_2.o((int) (progress * 100), "%");
                androidx.compose.ui.text.font.FontFamily secondaryFamily = AppFonts.secondary;
                long percentSize = TextUnitKt.getSp(30);
                u3_2.b(percentText, null, ThemeColors.activeScheme.textPrimary, percentSize, null, weight, secondaryFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1772544, 0, 130962);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, 8), composer, 6);
                // The label reads "to " followed by the next rung's title.
                String nextLabel = "to ".concat(nextRung.title);
                long nextLabelSize = TextUnitKt.getSp(13);
                long nextLabelColor = ThemeColors.activeScheme.textSecondary;
                u3_2.b(nextLabel, androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 0.0F, 0.0F, 5, 7), nextLabelColor, nextLabelSize, null, null, fontFamily,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575984, 0, 130992);
                // A weight of 1 with fill makes this element absorb the row's free width, which
                // pushes the path chips that follow to the row's end.
                e0.f_2.b(rowScope.a(modifier, 1.0F, true), composer, 0);
                // The next rung's paths go out as chips in textTertiary, with a bottom inset of 4.
                ArrayList paths = nextRung.paths;
                // 22 is the chip height and is also passed to ChunkBars below.
                float chipHeight = 22;
                ArtImageKt.pathChips(paths, chipHeight, ThemeColors.activeScheme.textTertiary,
                        androidx.compose.foundation.layout.a_2.p(modifier, 0.0F, 0.0F, 0.0F, gapSmall, 7),
                        composer, 3120, 0);
                // Closes the percentage row.
                composer.endNode();
                float gapMedium = 10;
                // 10 is used both before and after the chunk bars.
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, gapMedium), composer, 6);
                // ChunkBars receives nextProgress unchanged along with the accent color, 5, 5 and
                // 22.
                EvoKitKt.ChunkBars(nextProgress, ArtImageKt.accentColor(), null, 5, 5, chipHeight, composer, 224256);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, gapMedium), composer, 6);
                TitleRung nextTitleRung = nextTitle;
                int nextXp = nextTitleRung.xp;
                HeroStats heroStats = stats;
                // The gap to the next threshold is clamped at zero: with 1200 needed and 1350
                // earned, 1200 - 1350 = -150 becomes 0, so the footer never shows a negative
                // amount.
                int xpToNext = nextXp - heroStats.xp;
                int xpRemaining = xpToNext < 0 ? 0 : xpToNext;
                // Levels left use the same clamp: rung level 10 against hero level 7 gives 3, and
                // a hero already past that level gives 0.
                int levelDiff = nextTitleRung.level - heroStats.level;
                int levelsRemaining = levelDiff < 0 ? 0 : levelDiff;
                // The footer row aligns its two texts to the top.
                androidx.compose.ui.layout.MeasurePolicy bottomRowPolicy = e0.p0_2.b(horizontalAlignment, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
                int thirdKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap thirdLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier thirdModifier = z0.a_2.d(composer, modifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructorFactory);
                } else {
                    composer.useNode();
                }
                Composer thirdComposer = app.text2.Strings.setUpNode(composer, bottomRowPolicy, setMeasurePolicy, thirdLocals, setLocals);
                if (thirdComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(thirdComposer.rememberedValue(), thirdKeyHash)) {
                    L0.L_2.u(thirdKeyHash, thirdComposer, thirdKeyHash, setKeyHash);
                }
                Updater.set_impl_2(thirdComposer, thirdModifier, setModifier);
                // Both XP values get grouping separators from the default locale, so 12345 and
                // 20000 become "12,345" and "20,000" in an English locale, joined with " / " and "
                // XP".
                String xpText = L0.L_2.r(String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(heroStats.xp)}, 1)), " / ",
                        String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(nextTitleRung.xp)}, 1)), " XP");
                long xpSize = TextUnitKt.getSp(12);
                u3_2.b(xpText, null, ThemeColors.activeScheme.textSecondary, xpSize, null, null, secondaryFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1575936, 0, 130994);
                // Same weighted element as in the row above, pushing the remaining-amount text to
                // the row's end.
                e0.f_2.b(rowScope.a(modifier, 1.0F, true), composer, 0);
                // Pluralizes by count: 7655 XP and 3 levels give "7,655 to go · 3 levels", 1 gives
                // "1 level", and 0 gives "0 levels".
                String levelText = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(xpRemaining)}, 1)) + " to go \u00b7 "
                        + levelsRemaining + " level" + (levelsRemaining == 1 ? "" : "s");
                long levelSize = TextUnitKt.getSp(12);
                u3_2.b(levelText, null, ThemeColors.activeScheme.textTertiary, levelSize, null, null, secondaryFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1575936, 0, 130994);
                // Closes the footer row; the trace then ends, matching the start at the top of the
                // body.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // Returns Unit on every path, including the skipped one.
        return kotlin.Unit.INSTANCE;
    }
}
