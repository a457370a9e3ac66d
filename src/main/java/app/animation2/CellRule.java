/*
 * A single Function2 class holds many unrelated per-cell rules, and the constructor's ruleIndex
 * picks one. Rules 0 to 4 treat both arguments as Doubles and return a Boolean or Double. Rules 5
 * to 11 take a Double column and an Integer row. Rules 12 to 26 take Integer arguments and return
 * packed RGB ints, many from IslandScene palettes. Any other index falls to the shadow colour.
 */
package app.animation2;

import com.google.mediapipe.tasks.components.containers.a_2;

import app.dialog.IslandScene;
import kotlin.jvm.functions.Function2;
import app.scene.PixelScene;

/**
 * Per-cell rules selected by [ruleIndex]: each takes a column and a row and yields a flag, a value or an
 * RGB colour (null where nothing is drawn).
 */
public final class CellRule implements Function2 {
    public final int ruleIndex;

    public CellRule(int ruleIndex) {
        this.ruleIndex = ruleIndex;
    }


    @Override
    public Object invoke(Object col, Object row) {
        switch (ruleIndex) {
            case 0:
                // Disc of radius 8 around (12, 12). Column 18, row 12 lies 6 away and gives true.
                return Math.hypot((Double) col - 12.0, (Double) row - 12.0) < 8.0;

            case 1: {
                double x = (Double) col;
                // Linear in the column and 0.2 at column 13. Column 18 gives 0.2 + 5 × 0.35 / 5 =
                // 0.55.
                return 0.2 + (x - 13.0) * 0.35 / 5.0;
            }
            case 2: {
                double x1 = (Double) col;
                double y = (Double) row;
                return x1 > 13.4 && y < 12.2 && y - 4.8 > a_2.z(x1, 12.9, 1.53, 0.9);
            }
            case 3: {
                double y1 = (Double) row;
                // Falls 0.1 per row below row 15: row 15 gives 0.5 and row 20 gives 0.
                return 0.5 - (y1 - 15.0) * 0.1;
            }
            case 4: {
                double x2 = (Double) col;
                double y = (Double) row;
                double dx = (x2 - 12.0) / 7.0;
                // A parabolic band above row 15 whose upper edge peaks at 16.3 in column 12. At
                // column 19, dx is 1 and the edge drops to 14.1, below 15, so nothing there
                // passes.
                return y > 15.0 && y < (1 - dx * dx) * 2.2 + 14.6 - 0.5;
            }
            case 5: {
                double x3 = (Double) col;
                int y = (Integer) row;

                // Vertical stripes 1.2 wide every 4 columns over rows 2 to 8 are checked first, so
                // they win over the dark block below where the two overlap.
                if (2 <= y && y < 9 && x3 % 4.0 < 1.2) {
                    return 0xFFFFFF;
                }
                if (3 <= y && y < 8 && 8 <= x3 && x3 <= 12) {
                    return 0x3A3A48;
                }
                return null;
            }
            case 6: {
                double x4 = (Double) col;
                int y = (Integer) row;

                return 2 <= y && y < 9 && x4 % 4.0 < 1.2 ? Integer.valueOf(0xD8D4C8) : null;
            }
            case 7: {
                double x5 = (Double) col;
                int y = (Integer) row;

                // Because && binds tighter than ||, this reads as y % 5 == 0 OR (the
                // vertical-joint test AND x is whole). Every fifth row is a horizontal joint. Each
                // band of five rows shifts the vertical joints by 3 columns, giving a brick bond:
                // at row 7, band 1 adds 3, so column 3 gives 6 % 6 == 0.
                if (y % 5 == 0 || (y / 5 * 3 + (int) x5) % 6 == 0 && x5 % 1.0 == 0.0) {
                    return 0x7A7468;
                }

                if (20 <= y && y < 25) {
                    if (5 <= x5 && x5 <= 7) {
                        return 0x2A2420;
                    }
                }
                return null;
            }
            case 8: {
                double x6 = (Double) col;
                int y = (Integer) row;

                // Same layout and colours as rule 7.
                if (y % 5 == 0 || (y / 5 * 3 + (int) x6) % 6 == 0 && x6 % 1.0 == 0.0) {
                    return 0x7A7468;
                }
                if (20 <= y && y < 25) {
                    if (5 <= x6 && x6 <= 7) {
                        return 0x2A2420;
                    }
                }
                return null;
            }
            case 9: {
                double x7 = (Double) col;
                int y = (Integer) row;

                // Same brick scheme with six-row bands and joints every five columns. It adds a
                // dark block at rows 24 to 29 and a brown one at rows 1 to 7.
                if (y % 6 == 0 || (y / 6 * 3 + (int) x7) % 5 == 0 && x7 % 1.0 == 0.0) {
                    return 0x6E6A5E;
                }
                if (24 <= y && y < 30) {
                    if (5.0 <= x7 && x7 <= 8.0) {
                        return 0x1C1A18;
                    }
                } else if (1 <= y && y < 8) {
                    if (4.5 <= x7 && x7 <= 8.5) {
                        return 0x4A3020;
                    }
                }
                return null;
            }
            case 10: {
                double x8 = (Double) col;
                int y = (Integer) row;

                // Rows are squeezed by 0.9 before measuring from (8, 3). Distances between 5.6 and
                // 6.5 form a light rim. Inside it, column 8 is dark and other columns are
                // mid-brown, so (8, 3) with d = 0 gives 0x3A2A20.
                double d = Math.hypot(x8 - 8.0, (y - 3.0) * 0.9);
                return d < 6.5 && y >= 0 ? Integer.valueOf(d > 5.6 ? 0xE8D8C0 :
                        (int) x8 == 8 ? 0x3A2A20 : 0x5A3A2A) : null;
            }
            case 11: {
                double x9 = (Double) col;
                int y = (Integer) row;

                if (4 <= y && y < 13 && 3.0 <= x9 && x9 <= 7.0) {
                    // Rows 4 and 12 of the block take the light colour, which frames a dark box
                    // between them.
                    return y == 4 || y == 12 ? 0xE8D8C0 : 0x3A2A20;
                }
                if (y == 18 || y == 28) {
                    return 0xE8D8C0;
                }
                return null;
            }
            case 12: {
                int x10 = (Integer) col;
                int y = (Integer) row;

                // y / 3 is integer division, so rows share a noise value in groups of three. Every
                // third column, or noise above 0.85, is darkest, and noise below 0.15 is lightest.
                double n = PixelScene.gridNoise(x10 * 5, y / 3);
                return x10 % 3 == 0 || n > 0.85 ? 0x4A3020 : n < 0.15 ? 0x8A6440 : 0x6A4A30;
            }
            case 13: {
                int x11 = (Integer) col;
                int y = (Integer) row;

                double n1 = PixelScene.gridNoise(x11 * 7, y / 3);
                return x11 % 3 == 1 || n1 > 0.85 ? 0x2E1E14 : 0x4A3222;
            }
            case 14:
                return 0x7A5636;
            case 15:
                return IslandScene.CREST_PALETTE[0];
            case 16: {
                int y = (Integer) row;

                // Every fifth row takes the third crest colour as a line across the second.
                return y % 5 == 0 ? IslandScene.CREST_PALETTE[2] :
                        IslandScene.CREST_PALETTE[1];
            }
            case 17: {
                int y = (Integer) row;

                return y % 5 == 0 ? 0x6E665C : IslandScene.CREST_PALETTE[2];
            }
            case 18:
                return IslandScene.STONE_PALETTE[0];
            case 19: {
                int x17 = (Integer) col;

                // Every fourth column takes the third stone colour.
                return x17 % 4 == 0 ? IslandScene.STONE_PALETTE[2] :
                        IslandScene.STONE_PALETTE[1];
            }
            case 20: {
                int x18 = (Integer) col;

                return x18 % 4 == 0 ? 0x4A3220 : IslandScene.STONE_PALETTE[2];
            }
            case 21:
                return IslandScene.FLOWER_PALETTE[0];
            case 22: {
                int x20 = (Integer) col;
                int y = (Integer) row;

                // Where the row is a multiple of 4 or the column a multiple of 6, a stone colour
                // grid shows through the flower colour.
                return y % 4 != 0 && x20 % 6 != 0 ? IslandScene.FLOWER_PALETTE[1] :
                        IslandScene.STONE_PALETTE[2];
            }
            case 23: {
                int x21 = (Integer) col;
                int y = (Integer) row;

                return y % 4 != 0 && x21 % 6 != 0 ? IslandScene.FLOWER_PALETTE[2] :
                        IslandScene.STONE_PALETTE[2];
            }
            case 24:
                return IslandScene.CLOUD_PALETTE[0];
            case 25: {
                int x23 = (Integer) col;
                int y = (Integer) row;

                // Cells in every fifth column or every sixth row take the stone colour.
                return x23 % 5 != 0 && y % 6 != 0 ? IslandScene.CLOUD_PALETTE[1] :
                        IslandScene.STONE_PALETTE[2];
            }
            case 26: {
                int x24 = (Integer) col;
                int y = (Integer) row;

                return x24 % 5 != 0 && y % 6 != 0 ? IslandScene.CLOUD_PALETTE[2] :
                        IslandScene.STONE_PALETTE[2];
            }
            default:
                // Reached by any ruleIndex outside 0 to 26, negatives included.
                return IslandScene.SHADOW_PALETTE[1];
        }
    }
}
