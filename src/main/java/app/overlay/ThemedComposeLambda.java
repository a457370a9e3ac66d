/*
 * Dispatches on kind, which is fixed at construction together with $changed. Kinds 1 to 12 take a
 * Composer and an Integer and call one composable with the stored flags. Kinds 13 to 27 take a
 * Double x and an Integer row y and return an Integer color value or null. In those kinds $changed
 * serves as the main fill value rather than as flags. Kind 28 and the default branch take two
 * Integers and pick an entry of IslandScene.inkColors.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components.DictateScreenKt;
import app.ui.compose.UiHelpers;
import app.ui.components3.ToolCardsKt;
import app.ui.components3.SecretSheetKt;
import app.compose.util.RebuildScreenKt;
import app.scene3.SpriteDraw;
import app.scene.PixelScene;
import app.dialog.IslandScene;

/**
 * Two-argument lambda shared by several call sites; kind selects the body.
 * Kinds 0-12 re-invoke a composable with updated changed flags, the other kinds
 * map a pair of coordinates to a color value, or null where nothing is drawn.
 * Kind 0, the restart of ModifierExt.render (not in the build), stands in ThemedComposeLambdaUnbuiltKinds.java in
 * pending/; nothing builds it, and here it would reach the default branch.
 */
public final class ThemedComposeLambda implements Function2 {
    /**
     * This one value plays three roles: Compose changed flags for kinds 1 to 12, the fill value
     * returned by the pixel kinds, and a parity switch for the ink kinds.
     */
    public final int $changed;
    public final int kind;

    /**
     * The constructor takes ($changed, kind), so a call site that swaps them silently selects a
     * different body.
     */
    public ThemedComposeLambda(int $changed, int kind) {
        this.kind = kind;
        this.$changed = $changed;
    }

    /**
     * The cast at the top of each case fixes which argument types a call site must pass. A
     * mismatch throws ClassCastException at the cast; the unboxing of $force throws even where its
     * value is unused.
     */
    @Override
    public Object invoke(Object $composer, Object $force) {
        switch (kind) {
            case 1:
                Composer $composer1229919283 = (Composer) $composer;
                ((Integer) $force).intValue();
                // Bit 0 is ORed into $changed before updateChangedFlags, and kinds 2 to 12 follow
                // the same pattern.
                ThinkingOrbsKt.restingOrb($composer1229919283, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 2:
                Composer $composer212363756 = (Composer) $composer;
                ((Integer) $force).intValue();
                // Kinds 2 and 3 call the same composable, as do kinds 4 and 6, so either kind of
                // each pair gives identical output.
                RebuildScreenKt.chatImageViewerHost($composer212363756, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 3:
                Composer $composer2119999622 = (Composer) $composer;
                ((Integer) $force).intValue();
                RebuildScreenKt.chatImageViewerHost($composer2119999622, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 4:
                Composer $composer2139493316 = (Composer) $composer;
                ((Integer) $force).intValue();
                UiHelpers.PairLinkDialog($composer2139493316, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 5:
                Composer $composer337633886 = (Composer) $composer;
                ((Integer) $force).intValue();
                UiHelpers.PairComputerRow($composer337633886, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 6:
                Composer $composer600852120 = (Composer) $composer;
                ((Integer) $force).intValue();
                UiHelpers.PairLinkDialog($composer600852120, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 7:
                Composer $composer680355658 = (Composer) $composer;
                ((Integer) $force).intValue();
                DictateScreenKt.SubtleXpNotificationHost($composer680355658, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 8:
                Composer $composer685092507 = (Composer) $composer;
                ((Integer) $force).intValue();
                DictateScreenKt.errorOverlay($composer685092507, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 9:
                Composer $composer761742100 = (Composer) $composer;
                ((Integer) $force).intValue();
                DictateScreenKt.SuccessOverlay($composer761742100, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 10:
                Composer $composer42288829 = (Composer) $composer;
                ((Integer) $force).intValue();
                SecretSheetKt.secretSheet($composer42288829, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 11:
                Composer $composer1831523428 = (Composer) $composer;
                ((Integer) $force).intValue();
                ToolCardsKt.Hair($composer1831523428, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 12:
                Composer $composer1155200686 = (Composer) $composer;
                ((Integer) $force).intValue();
                RebuildScreenKt.updateCeremonyHost($composer1155200686, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            case 13:
                // Takes (Double x, Integer y) -> color or null
                double x13 = ((Double) $composer).doubleValue();
                int y13 = ((Integer) $force).intValue();
                // Check bounds
                if ((4.0 <= x13 && x13 <= 9.0 && 5 <= y13 && y13 < 11) ||
                    (20.0 <= x13 && x13 <= 25.0 && 5 <= y13 && y13 < 11)) {
                    // Both rectangles use one outline rule: row 5 or 10, or an x that truncates to
                    // 4, 9, 20 or 25. Other inside points take $changed. For example, x=6.5, y=7
                    // truncates to 6 and returns $changed, while x=20.7, y=7 truncates to 20 and
                    // gets the outline.
                    if (y13 == 5 || y13 == 10) return 5916214;
                    int px13 = (int) x13;
                    if (px13 == 4 || px13 == 20 || px13 == 9 || px13 == 25) return 5916214;
                    return $changed;
                }
                // This test runs only after the rectangles fail. Its edge is row 10 or the outer
                // 0.7 and 0.6 of x. For example, x=15, y=3 gets the inner value.
                if (12.5 <= x13 && x13 <= 17.0 && 1 <= y13 && y13 < 11) {
                    boolean isEdge = y13 == 10 || x13 < 13.2 || x13 > 16.4;
                    return isEdge ? 4861984 : 9067066;
                }
                // Null means nothing is drawn at this point.
                return null;
    
            case 14:
                double x14 = ((Double) $composer).doubleValue();
                int y14 = ((Integer) $force).intValue();
                // Check regions
                if ((8.0 <= x14 && x14 <= 15.0 && 6 <= y14 && y14 < 12) ||
                    (10.5 <= x14 && x14 <= 13.0 && 15 <= y14 && y14 < 19)) {
                    // The second, narrower block (x 10.5 to 13, rows 15 to 18) never reaches rows
                    // 6 or 11 or columns 8 or 15, so all its points take $changed.
                    if (y14 == 6 || y14 == 11) return 5916214;
                    int px14 = (int) x14;
                    if (px14 == 8 || px14 == 15) return 5916214;
                    return $changed;
                }
                return null;
    
            case 15:
                double sx15 = ((Double) $composer).doubleValue();
                int sy15 = ((Integer) $force).intValue();
                Integer col15;
                // Branches are tried from top to bottom and the first match wins. Row 0 and below
                // therefore always get the ground value, even inside later x ranges.
                if (sy15 <= 0) { col15 = 9075290; }
                else if (1 <= sy15 && sy15 < 10 && 24.0 <= sx15 && sx15 <= 32.0) {
                    // The outer 0.8 of the block and row 9 form its frame, and the interior
                    // alternates every half unit. x=25.3 gives (int)50.6=50, even, while x=25.6
                    // gives 51, odd.
                    col15 = (sx15 < 24.8 || sx15 > 31.2 || sy15 == 9)
                        ? 3828298
                        : ((((int)(sx15 * 2)) % 2 == 0) ? 2771510 : 3824196);
                } else if (sy15 == 12 || sy15 == 13) {
                    // Row 13 marks every third half-unit step: x=1.5 gives 3, which is divisible
                    // by 3, so it takes the first value, while x=2.0 gives 4.
                    col15 = (sy15 == 13 && ((int)(sx15 * 2)) % 3 == 0) ? 15220874 : 15920352;
                } else if (3.5 <= (sx15 % 14.0) && (sx15 % 14.0) <= 10.5 &&
                           ((3 <= sy15 && sy15 < 9) || (15 <= sy15 && sy15 < 22))) {
                    // sx15 % 14.0 repeats the pattern every 14 units of x. A negative x gives a
                    // negative remainder and never matches these ranges. x=21.0 leaves 7.0, which
                    // falls in the divider, and other points use odd rows for $changed.
                    col15 = (6.8 <= (sx15 % 14.0) && (sx15 % 14.0) <= 7.2)
                        ? 2771510 : (sy15 % 2 != 0 ? $changed : 3828298);
                } else if (sy15 == 24) { col15 = 15920352; }
                else {
                    // Leftover points are scattered by PixelScene.gridNoise over half-unit
                    // columns, and only results above 0.9 draw.
                    col15 = PixelScene.gridNoise((int)(sx15 * 2), sy15) > 0.9 ? (Integer)13146170 : null;
                }
                return col15;
    
            case 16:
                double sx16 = ((Double) $composer).doubleValue();
                int sy16 = ((Integer) $force).intValue();
                Integer col16;
                if (sy16 <= 0) { col16 = 6978164; }
                else if (1 <= sy16 && sy16 < 8 && 20.0 <= sx16 && sx16 <= 36.0) {
                    // Inside the block, row 7 is the bottom edge and the other rows alternate by
                    // parity.
                    col16 = (sy16 == 7) ? 2771524 : (((int)sy16 % 2 == 0) ? 10134696 : 11845314);
                } else if (1 <= sy16 && sy16 < 8) {
                    // Outside the block, rows 1 to 7 form a checker from 2/3-unit x steps and even
                    // rows. x=1.4, y=2 gives (int)2.1=2, and both values are even, so it takes the
                    // first value.
                    col16 = (((int)(sx16 * 1.5)) % 2 == 0 && ((int)sy16 % 2 == 0)) ? 3836538 : 4889226;
                } else if (sy16 == 8) { col16 = 14168106; }
                else if (3.0 <= (sx16 % 14.0) && (sx16 % 14.0) <= 11.0 &&
                         ((11 <= sy16 && sy16 < 17) || (21 <= sy16 && sy16 < 27))) {
                    col16 = ((6.8 <= (sx16 % 14.0) && (sx16 % 14.0) <= 7.2) || sy16 == 13 || sy16 == 23)
                        ? 2771524 : $changed;
                } else if (8.0 <= (sx16 % 14.0) && (sx16 % 14.0) <= 11.0 &&
                           ((9 <= sy16 && sy16 < 11) || (19 <= sy16 && sy16 < 21))) {
                    // Only rows 9-10 and 19-20, just above each band, and only the right part of
                    // each 14-unit tile.
                    col16 = 14212312;
                } else if (sy16 == 18 || sy16 == 30) { col16 = 9087128; }
                else {
                    // The 0.93 threshold is stricter than kind 15's 0.9, so fewer noise points
                    // draw.
                    col16 = PixelScene.gridNoise((int)(sx16 * 2), sy16) > 0.93 ? (Integer)9351324 : null;
                }
                return col16;
    
            case 17:
                double sx17 = ((Double) $composer).doubleValue();
                int sy17 = ((Integer) $force).intValue();
                // Starting from a default lets the first branch be empty: rows 0-1, row 12 and the
                // seam where x%14 is under 0.8 keep this value.
                Integer col17 = 3811872;
                if (sy17 <= 1 || sx17 % 14.0 < 0.8 || sy17 == 12) {
                    // keeps the default color
                } else if (25.0 <= sx17 && sx17 <= 31.0 && 2 <= sy17 && sy17 < 12) {
                    // The block frame is the outer 0.6 on either side, and the interior alternates
                    // by half unit.
                    col17 = (sx17 < 25.6 || sx17 > 30.4) ? 3811872 : ((((int)(sx17 * 2)) % 2 == 0) ? 4864554 : 6967352);
                } else {
                    // Points outside rows 4 to 10 or x%14 from 3 to 11 become null here, which
                    // replaces the default.
                    col17 = (4 <= sy17) && (sy17 < 11) && (3.0 <= (sx17 % 14.0)) && ((sx17 % 14.0) <= 11.0)
                        ? ((((int)(sx17 * 2)) % 2 == 0) ? 3811872 : $changed)
                        : null;
                }
                return col17;
    
            case 18:
                double sx18 = ((Double) $composer).doubleValue();
                int sy18 = ((Integer) $force).intValue();
                // pickStripeColor is tried first, and only a null from it falls through to the
                // local block and ground rules.
                Integer col18 = SpriteDraw.pickStripeColor(sy18, sx18, 6, 12, 14, 6.0, 4.0, 52.0, 3815994, $changed);
                if (col18 == null) {
                    // The block test comes before the ground test, so y=1 at x=28 gets the block's
                    // interior value, not the ground value.
                    col18 = (26.0 <= sx18 && sx18 <= 30.0 && 1 <= sy18 && sy18 < 12)
                        ? Integer.valueOf((sy18 == 11 || sx18 < 26.5 || sx18 > 29.5) ? 3811872 : 6965808)
                        : (sy18 <= 1 ? 13219990 : null);
                }
                return col18;
    
            case 19:
                double sx19 = ((Double) $composer).doubleValue();
                int sy19 = ((Integer) $force).intValue();
                Integer col19;
                if (sy19 <= 1) { col19 = 9078912; }
                else if ((sx19 % 14.0) < 0.9 || sy19 == 11 || sy19 == 2) {
                    // The seam every 14 units and rows 2 and 11 share one value.
                    col19 = 3812386;
                } else if (3 <= sy19 && sy19 < 11 && 2.5 <= (sx19 % 14.0) && (sx19 % 14.0) <= 11.5) {
                    // (int)((x%14)*1.4)%3 marks stripes: x=4.3 gives 6.02, which truncates to 6
                    // and is divisible by 3, so it is striped. Row 6 is striped across the whole
                    // block.
                    col19 = (((int)((sx19 % 14.0) * 1.4)) % 3 == 0 || sy19 == 6)
                        ? 5916210 : $changed;
                } else { col19 = null; }
                return col19;
    
            case 20:
                double sx20 = ((Double) $composer).doubleValue();
                int sy20 = ((Integer) $force).intValue();
                // This flag is computed once for three branches. The lower band tests it negated,
                // which keeps that band out of the block's columns.
                boolean inner20 = (24.0 <= sx20 && sx20 <= 32.0);
                Integer col20;
                if (sy20 <= 0) { col20 = 5921890; }
                else if (inner20 && 1 <= sy20 && sy20 < 12) {
                    // The frame is the outer 1.2 on both sides and row 11. The narrow 27.8 to 28.2
                    // column gets its own value.
                    col20 = (sx20 < 25.2 || sx20 > 30.8 || sy20 == 11)
                        ? 13157044
                        : ((27.8 <= sx20 && sx20 <= 28.2) ? 3813424 : 1972762);
                } else if (inner20 && 12 <= sy20 && sy20 < 15) {
                    // The rows narrow like a triangle: the allowed distance from x=28 is 3.4 at
                    // row 12 and 2.4 at row 13, and row 14 is all edge. x=30.8 at row 13 is 2.8
                    // away, over 2.4, so it gets the edge value.
                    col20 = (sy20 == 14 || Math.abs(sx20 - 28.0) > (3.4 - (sy20 - 12)))
                        ? 13157044 : 11024938;
                } else if (sy20 == 15 || sy20 == 8) { col20 = 11029048; }
                else if ((sx20 % 14.0) >= 3.5 && (sx20 % 14.0) <= 10.5 && 3 <= sy20 && sy20 < 8) {
                    // Each tile's middle column and row 5 take the divider value, and the rest of
                    // rows 3 to 7 take $changed.
                    col20 = ((6.8 <= (sx20 % 14.0) && (sx20 % 14.0) <= 7.2) || sy20 == 5)
                        ? 4863526 : $changed;
                } else if ((sx20 % 14.0) >= 3.5 && (sx20 % 14.0) <= 10.5 && 10 <= sy20 && sy20 < 15 && !inner20) {
                    // Off the divider, the value alternates every third of a unit via (int)(x*3).
                    col20 = (6.8 <= (sx20 % 14.0) && (sx20 % 14.0) <= 7.2)
                        ? 4863526 : ((int)(sx20 * 3)) % 2 == 0 ? 5925466 : 7241324;
                } else {
                    // These are sparse dots on even rows where twice x truncates to a multiple of
                    // 5. x=2.5, y=4 gives 5 and draws.
                    col20 = ((int)(sx20 * 2)) % 5 == 0 && ((int)sy20 % 2 == 0) ? 7369594 : null;
                }
                return col20;
    
            case 21:
                double sx21 = ((Double) $composer).doubleValue();
                int sy21 = ((Integer) $force).intValue();
                // These three row bands are shared by the two branches that follow the block.
                boolean tentacle21 = (4 <= sy21 && sy21 < 10) || (14 <= sy21 && sy21 < 20) || (22 <= sy21 && sy21 < 27);
                Integer col21;
                boolean cond21 = sy21 <= 1;
                if (cond21) { col21 = 10131084; }
                else if (1 <= sy21 && sy21 < 11 && 24.0 <= sx21 && sx21 <= 32.0) {
                    if (sx21 < 25.0 || sx21 > 31.0 || sy21 == 10) {
                        col21 = 13156522;
                    } else if (6 <= sy21 && sy21 < 9 && 27.0 <= sx21 && sx21 <= 29.0) {
                        // A window in rows 6 to 8 and x 27 to 29 inside the frame shows $changed.
                        col21 = $changed;
                    } else {
                        col21 = 5913126;
                    }
                } else if (tentacle21 && 4.5 <= (sx21 % 14.0) && (sx21 % 14.0) <= 9.5) {
                    // The middle strip is tested before the flanking strips, so the shared
                    // boundaries 4.5 and 9.5 take the middle strip's values.
                    col21 = ((sx21 % 14.0) >= 6.8 && (sx21 % 14.0) <= 7.2) ? 15788244 : $changed;
                } else if (tentacle21 && ((2.5 <= (sx21 % 14.0) && (sx21 % 14.0) <= 4.5) ||
                         (9.5 <= (sx21 % 14.0) && (sx21 % 14.0) <= 11.5))) {
                    // The flanks alternate by row parity.
                    col21 = sy21 % 2 == 0 ? 3828298 : 3037758;
                } else if ((sy21 == 3 || sy21 == 13 || sy21 == 21) && 4.0 <= (sx21 % 14.0) && (sx21 % 14.0) <= 10.0) {
                    // Rows 3, 13 and 21 lie just above the three bands and alternate every half
                    // unit.
                    col21 = ((int)(sx21 * 2)) % 2 == 0 ? 14164010 : 4095544;
                } else if (sy21 == 11) { col21 = 14209212; }
                else { col21 = null; }
                return col21;
    
            case 22:
                double sx22 = ((Double) $composer).doubleValue();
                int sy22 = ((Integer) $force).intValue();
                Integer col22;
                if (2.0 <= sx22 && sx22 <= 16.0 && 3 <= sy22 && sy22 < 8) {
                    // Rows 3 and 7 edge the block, and the rows between take $changed.
                    col22 = (sy22 != 3 && sy22 != 7) ? $changed : 3811872;
                } else if (sy22 <= 2) { col22 = 3828360; }
                else {
                    col22 = null;
                }
                return col22;
    
            case 23:
                double sx23 = ((Double) $composer).doubleValue();
                int sy23 = ((Integer) $force).intValue();
                // col22, declared in kind 22, stays in scope here because a switch body is one
                // block. Each later case assigns it before reading it, as definite assignment
                // requires.
                col22 = SpriteDraw.pickStripeColor(sy23, sx23, 3, 10, 5, 2.5, 2.0, 27.0, 5916214, $changed);
                if (col22 == null) {
                    col22 = (sy23 <= 1) ? 11049080 : null;
                }
                return col22;
    
            case 24:
                double sx24 = ((Double) $composer).doubleValue();
                int sy24 = ((Integer) $force).intValue();
                col22 = (3 <= sy24 && sy24 < 11 && sx24 >= 2.0 && sx24 <= 6.0)
                    ? (sy24 == 3 || sy24 == 10 ? 5916214 : $changed)
                    : null;
                return col22;
    
            case 25:
                double sx25 = ((Double) $composer).doubleValue();
                int sy25 = ((Integer) $force).intValue();
                col22 = SpriteDraw.pickStripeColor(sy25, sx25, 4, 8, 9, 5.0, 3.0, 8.5, 3815994, $changed);
                if (col22 == null) {
                    // A second pickStripeColor call with shifted x arguments runs only when the
                    // first returns null. The first non-null result wins, and only then are the
                    // block and ground rules tried.
                    Integer paddle = SpriteDraw.pickStripeColor(sy25, sx25, 4, 8, 9, 5.0, 15.0, 20.5, 3815994, $changed);
                    if (paddle != null) {
                        col22 = paddle;
                    } else {
                        col22 = (10.0 <= sx25 && sx25 <= 13.0 && 1 <= sy25 && sy25 < 9)
                            ? Integer.valueOf((sy25 == 8 || sx25 < 10.5 || sx25 > 12.5) ? 3811872 : 3103370)
                            : (sy25 <= 1 ? 13219990 : null);
                    }
                }
                return col22;
    
            case 26:
                double sx26 = ((Double) $composer).doubleValue();
                int sy26 = ((Integer) $force).intValue();
                col22 = SpriteDraw.pickStripeColor(sy26, sx26, 4, 10, 4, 2.0, 1.5, 32.5, 15259840, $changed);
                if (col22 == null) {
                    // Rows 2 and 12 take the same value that was passed to pickStripeColor.
                    col22 = (sy26 == 2 || sy26 == 12) ? (Integer)(int)(long)15259840 : null;
                }
                return col22;
    
            case 27:
                double sx28 = ((Double) $composer).doubleValue();
                int sy28 = ((Integer) $force).intValue();
                col22 = SpriteDraw.pickStripeColor(sy28, sx28, 4, 9, 13, 5.0, 2.0, 20.0, 5916214, $changed);
                if (col22 == null) {
                    // The frame is row 9 or the outer 0.5 of x 9 to 13, and row 1 and below
                    // outside the block is ground.
                    col22 = (9.0 <= sx28 && sx28 <= 13.0 && 1 <= sy28 && sy28 < 10)
                        ? Integer.valueOf((sy28 == 9 || sx28 < 9.5 || sx28 > 12.5) ? 4861984 : 3103370)
                        : (sy28 <= 1 ? 12101768 : null);
                }
                return col22;
    
            case 28:
                int base29 = ((Integer) $composer).intValue();
                // Java's % keeps the sign, so a negative sum gives -4 to -1, never 0, and goes to
                // the parity choice.
                int id = (((Integer) $force).intValue() + base29) % 5;
                int[] NOTE_INK = IslandScene.inkColors;
                // For example, base 3 with y 7 sums to 10, which leaves remainder 0 and picks
                // entry 2. Otherwise an even $changed picks entry 0 and an odd one, including
                // negative odd, picks entry 1.
                return id == 0 ? NOTE_INK[2] : ($changed % 2 == 0) ? NOTE_INK[0] : NOTE_INK[1];
    
            default:
                int base30 = ((Integer) $composer).intValue();
                int id30 = (((Integer) $force).intValue() + base30) % 5;
                int[] CLOUD_INK30 = IslandScene.inkColors;
                // This is the same formula as kind 28.
                return id30 == 0 ? CLOUD_INK30[2] : ($changed % 2 == 0) ? CLOUD_INK30[0] : CLOUD_INK30[1];
        }
    }
}
