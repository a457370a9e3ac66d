/*
 * Maps a grid cell (x, y) to a color from the palette given at construction, picking a pattern by
 * kind; kinds 0 and 3 to 7 return one fixed palette entry whatever the cell.
 */
package app.dialog;

import kotlin.jvm.functions.Function2;

/** Picks a cell color from a palette. */
public final class PaletteLookup implements Function2 {
  public final int kind;

  public final int[] palette;

  public PaletteLookup(int[] palette, int kind) {
    this.kind = kind;
    this.palette = palette;
  }

  @Override
  public final Object invoke(Object dpoint, Object py) {
    switch (kind) {
      case 0:
        return palette[0];
      case 1:
        // Mortar: every fifth column and every sixth row take STONE_PALETTE[2], and this test runs
        // before the window test, so mortar wins where both match.
        if ((int) dpoint % 5 == 0 || (int) py % 6 == 0) {
          return IslandScene.STONE_PALETTE[2];
        }
        // Window cells sit where x / 3 mod 4 is 1 and y / 3 mod 3 is 1, e.g. x = 4, y = 3.
        if ((int) dpoint / 3 % 4 == 1 && (int) py / 3 % 3 == 1) {
          return 15779952;
        }
        return palette[1];
      case 2:
        if ((int) dpoint % 5 == 0 || (int) py % 6 == 0) {
          return IslandScene.STONE_PALETTE[2];
        }
        if ((int) dpoint / 3 % 4 == 1 && (int) py / 3 % 3 == 1) {
          return 14198864;
        }
        return palette[2];
      case 3:
        return palette[0];
      case 4:
        return palette[1];
      case 5:
        return palette[2];
      case 6:
        return palette[0];
      case 7:
        return palette[0];
      case 8:
        // Diagonal stripes: a cell whose x + y is a multiple of 3 takes palette[2], e.g. (2, 1).
        return ((int) py + (int) dpoint) % 3 == 0 ? palette[2] : palette[1];
      default:
        // Any kind above 8 reads palette[3], so the palette then needs at least four entries.
        return ((int) dpoint - (int) py) % 3 == 0 ? palette[3] : palette[2];
    }
  }
}
