/*
 * Maps a grid cell (x, y) to a packed color, picking a pattern by kind and reading shade arrays
 * from the IslandScene held at construction. Kinds 3 and above ignore x and depend at most on the
 * row.
 */
package app.dialog;

import app.ui.components3.WaveMath;
import kotlin.jvm.functions.Function2;

/** Picks a cell color from the scene's shade arrays. */
public final class ColorLookup implements Function2 {
  public final int kind;
  public final IslandScene scene;

  public ColorLookup(IslandScene scene, int kind) {
    this.kind = kind;
    this.scene = scene;
  }

  @Override
  public final Object invoke(Object dpoint, Object py) {
    Integer x = (Integer) dpoint;
    switch (kind) {
      case 0:
        return WaveMath.hashMod(x.intValue(), 3, ((Integer) py).intValue(), 11) == 0
            ? 16777215
            : scene.speckShades[1];
      case 1:
        {
          // Stripes run diagonally: a cell whose x + y is a multiple of 3 takes stripeShades[3],
          // e.g. (1, 2) sums to 3, while (1, 1) takes stripeShades[2].
          int sum = (((Integer) py).intValue() + x) % 3;
          int[] shades = scene.stripeShades;
          return sum == 0 ? shades[3] : shades[2];
        }
      case 2:
        {
          // Weighting y by 2 slants blocks nine cells wide, and multiples of 9 form a seam in
          // shade 2; e.g. x = 10, y = 0 gives 10, block 1, so checkerShades[1].
          int sum = ((Integer) py).intValue() * 2 + x;
          int[] shades = scene.checkerShades;
          if (sum % 9 == 0) {
            return shades[2];
          }
          return sum / 9 % 2 == 0 ? shades[0] : shades[1];
        }
      case 3:
        return scene.bandShades[0];
      case 4:
        // Every sixth row, starting at row 2, takes a fixed color instead of the band shade.
        return ((Integer) py).intValue() % 6 == 2 ? 2767450 : scene.bandShades[1];
      default:
        return ((Integer) py).intValue() % 6 == 2 ? 1976900 : scene.bandShades[2];
    }
  }
}
