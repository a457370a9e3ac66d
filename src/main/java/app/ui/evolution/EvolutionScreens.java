package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.font.FontWeight;
import app.ui5.TextComposable;
import kotlin.Unit;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Helpers of the evolution screens: tier numerals, skill counts, the grid scaling of the drawn
 * shape icons, and the stamp label.
 */
public final class EvolutionScreens {
    /**
     * The tier names. A skill has five tiers (a tree's progress counts five per skill), so tier t
     * (1..5) is romanNumerals.get(t - 1), and the next tier of a skill at tier t is get(t).
     */
    public static final List<String> romanNumerals = List.of("I", "II", "III", "IV", "V");

    private EvolutionScreens() {
    }

    /**
     * A skill's value or next threshold as the "175 of 250" label shows it: a whole number without
     * a fraction, any other number with the digits it has.
     */
    public static String formatCount(double value) {
        if (!Double.isFinite(value)) {
            return String.valueOf(value);
        }
        if (value == Math.rint(value)) {
            return Long.toString((long) value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * A shape icon coordinate, given on a grid of the given size, placed in the drawing box. The
     * boxes are square, so the same mapping serves both axes.
     */
    public static float scaleX(Rect bounds, float value, float grid) {
        return bounds.getLeft() + value / grid * bounds.getWidth();
    }

    /**
     * A stamp: [text] in small bold capitals, in the surrounding content colour (used by its restart
     * call, which hands the composer, the changed flags and the text).
     */
    public static void stamp(Composer composer, int changed, String text) {
        Composer group = composer.startRestartGroup(-1431605277);
        // Text defaults: color, fontStyle, fontFamily, letterSpacing, decoration, align, lineHeight,
        // overflow, softWrap, maxLines, minLines, onTextLayout, style
        int defaults = (1 << 2) | (1 << 4) | (1 << 6) | (1 << 7) | (1 << 8) | (1 << 9) | (1 << 10) | (1 << 11)
                | (1 << 12) | (1 << 13) | (1 << 14) | (1 << 15) | (1 << 16);
        TextComposable.Text(text.toUpperCase(Locale.ROOT), Modifier.Companion, 0L, TextUnitKt.getSp(10), null,
                FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, true, Integer.MAX_VALUE, 1, null, null, group, 0, 0,
                defaults);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> {
                stamp(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), text);
                return Unit.INSTANCE;
            });
        }
    }

    /** A company as the evolution screen's full card (HoldingsCards.kt's FlagshipCard). */
    public static void flagship(Company company, Composer composer, int changed) {
        HoldingsCardsKt.FlagshipCard(company, composer, changed);
    }

    /** A company that is not live, as a half-width card of a pair row (HoldingsCards.kt's DormantCard). */
    public static void dormant(Company company, Modifier modifier, Composer composer, int changed) {
        HoldingsCardsKt.DormantCard(company, modifier, composer, changed);
    }

    /** The evolution's companies as one card (HoldingsCards.kt's HoldingsCard). */
    public static void holdingsCard(List<?> companies, Composer composer, int changed) {
        HoldingsCardsKt.HoldingsCard(companies, composer, changed);
    }

    /** The book: total, accounts and rungs (HoldingsCards.kt's BookTerminal). */
    public static void bookTerminal(Book book, Composer composer, int changed) {
        HoldingsCardsKt.BookTerminal(book, composer, changed);
    }

    /** The revenue ring (the body is RevenueRingKt.revenueRing). */
    public static void revenueRing(double value, Double target, Composer composer, int changed) {
        RevenueRingKt.revenueRing(value, target, composer, changed);
    }

    /*
     * The text pieces and the tongue passport below hand on to EvolutionPieces.kt. The Kotlin
     * composables keep their own restart scopes; they get 0 as changed flags (compare every
     * argument), since the callers' flags follow the compiled argument order.
     */

    /** Body text of the evolution cards; bit 3 of defaults gives the default size, 12.5 sp. */
    public static void BodyText(float size, int maxLines, int changed, int defaults, long color, Composer composer, String text) {
        EvolutionPiecesKt.EvoBodyText(text, color, (defaults & 8) != 0 ? 12.5f : size, maxLines, composer, 0);
    }

    /** A footnote under a card: body text at the given size. */
    public static void footnote(float size, int maxLines, int changed, int defaults, long color, Composer composer, String text) {
        EvolutionPiecesKt.EvoBodyText(text, color, (defaults & 8) != 0 ? 12.5f : size, maxLines, composer, 0);
    }

    /** A one-line caption in the given colour and size. */
    public static void caption(String text, long color, float size, Composer composer, int changed, int defaults) {
        EvolutionPiecesKt.EvoCaption(text, color, size, composer, 0);
    }

    /** A caption in spaced bold capitals. */
    public static void capsLabel(String text, long color, float size, Composer composer, int changed, int defaults) {
        EvolutionPiecesKt.EvoCapsLabel(text, color, size, composer, 0);
    }

    /** A tongue's passport: full for an enabled tongue, compact for a disabled one; the switch calls onToggle(key, on). */
    @SuppressWarnings("unchecked")
    public static void passport(Tongue tongue, int level, long accent, boolean full, kotlin.jvm.functions.Function2 onToggle, Composer composer, int changed) {
        EvolutionPiecesKt.TonguePassport(tongue, level, accent, full, onToggle, composer, 0);
    }

    /** The unlock shelf: the evolution's unlocks with the trees of their skills. */
    public static void unlockShelf(List<?> unlocks, List<?> trees, Composer composer, int changed) {
        EvolutionPiecesKt.UnlockShelf(unlocks, trees, composer, 0);
    }

    /** The colour of what is live: the pulsing dot and caption of the book, the next rung's gain (the island's live colour). */
    public static final long liveColor = app.island.IslandColors.live;

    /** An amount of dollars as the holdings header shows it: "$1,234" (US separators, no cents). */
    public static String formatAmount(double value) {
        return String.format(Locale.US, "$%,.0f", value);
    }

    /** The book's breakdown: a bar split into the accounts' shares of the total. */
    public static void breakdown(Book book, double total, Composer composer, int changed) {
        EvolutionPiecesKt.BookBreakdown(book, total, app.theme.ThemeColors.activeScheme.accent, composer, 0);
    }

    /**
     * The tongues card: an EvoCard whose body is TongueCardContent (a header counting the enabled
     * tongues, a full passport per enabled tongue, the others two to a row, a closing note). level
     * is the Japanese trait's value; the accent is the languages skill colour. Used by the evolution
     * page's tongues item and its restart and from its content lambda, whose key this keeps.
     */
    public static void tonguePassports(java.util.ArrayList tongues, int level, kotlin.jvm.functions.Function2 onToggle, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(1473082961);
        long accent = app.theme.SkillCategories.getSkillColor("languages");
        EvoKitKt.EvoCard(null, 0.0f, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-236927037, true,
                new TongueCardContent(tongues, level, accent, onToggle), group, 54), group, 384, 3);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> {
                tonguePassports(tongues, level, onToggle, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** A shape icon's outlines: SVG path strings on a grid of the given size, scaled into bounds and filled in color. */
    public static void drawPaths(androidx.compose.ui.graphics.drawscope.DrawScope scope, List<?> paths, float grid, Rect bounds, long color) {
        EvolutionPiecesKt.drawGridPaths(scope, paths, grid, bounds, color);
    }

    /** The evolution page's traits of one realm (EvolutionStackContent3 0): EvolutionSectionsKt.TraitDials. */
    public static void traitDials(String realm, List<?> traits, Composer composer, int changed) {
        EvolutionSectionsKt.TraitDials(realm, traits, composer, 0);
    }

    /** The evolution page's skills of one tree (EvolutionStackContent3 1): EvolutionSectionsKt.SkillTree. */
    public static void skillTree(String tree, List<?> skills, Composer composer, int changed) {
        EvolutionSectionsKt.SkillTree(tree, skills, composer, 0);
    }

    /**
     * A trait's dial (the shell its restart, ContentLambda 0, shows): the body is
     * EvolutionSectionsKt.TraitDial, and ContentLambda reruns it.
     */
    public static void dial(Trait trait, long accent, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(-1938004221);
        EvolutionSectionsKt.TraitDial(trait, accent, group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(trait, accent, changed, 0));
        }
    }

    /**
     * A skill tree's skill as the skill model its emblem (SkillArt) draws: named by its id, shown by its
     * name, what it does as the description, its tree as the core, earned once it holds a tier, its
     * outlines as the paths, and its progress the share in percent of the way from its tier's threshold
     * to the next (100 at the last tier). Used by the skill tree's box, SkillTreeBoxContent.
     */
    public static Skill buildCardModel(TreeSkill skill) {
        int progress = 100;
        if (skill.next != null) {
            double base = 0.0;
            if (skill.tier > 0 && skill.tier - 1 < skill.tiers.size()) {
                base = ((Number) skill.tiers.get(skill.tier - 1)).doubleValue();
            }
            double span = skill.next - base;
            progress = span > 0 ? (int) Math.max(0, Math.min(100, Math.round((skill.value - base) / span * 100))) : 100;
        }
        return new Skill(skill.id, skill.name, skill.name, null, null, skill.does, skill.tree, null, skill.tier > 0, progress,
                null, null, null, null, skill.paths);
    }

    /** A skill's tier pips under its node (the skill tree's box): EvolutionSectionsKt.TierPips. */
    public static void tierPips(int tier, long color, boolean locked, Composer composer, int changed) {
        EvolutionSectionsKt.TierPips(tier, color, locked, composer, 0);
    }
}
