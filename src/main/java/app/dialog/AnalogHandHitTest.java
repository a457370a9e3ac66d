package app.dialog;

import app.scene.PixelScene;
import kotlin.jvm.functions.Function2;

/**
 * Tests whether a cell lies in a noisy band above a base line that runs from {@code yStart} at
 * {@code xMin} through {@code yMid} at x = 108 to {@code yEnd} at {@code xMax}.
 */
public final class AnalogHandHitTest implements Function2 {
  public final double xMax;

  public final double yStart;

  public final double yMid;

  public final double xMin;

  public final double yEnd;

  public final int offset;

  public AnalogHandHitTest(
      double xMax, double yStart, double yMid, double xMin, double yEnd, int offset) {
    this.xMax = xMax;
    this.yStart = yStart;
    this.yMid = yMid;
    this.xMin = xMin;
    this.yEnd = yEnd;
    this.offset = offset;
  }

  @Override
  public final Object invoke(Object dpoint, Object py) {
    int point1 = (Integer) dpoint;
    int point2 = (Integer) py;
    double _point1 = point1;
    // x = 108 splits the base line into two linear pieces.
    double fromCenter = _point1 - 108.0;
    double rightSpan = xMax - 108.0;
    double t = fromCenter / rightSpan;
    double line;
    if (_point1 < 108.0) {
      // Left piece, from yStart at xMin to yMid at 108; xMin must differ from 108.
      line = (_point1 - xMin) * (yMid - yStart) / (108.0 - xMin) + yStart;
    } else {
      // Right piece, from yMid to yEnd at xMax; xMax must differ from 108 or rightSpan is zero.
      line = (yEnd - yMid) * fromCenter / rightSpan + yMid;
    }
    // The band is 26 high at x = 108 and shrinks to 0 at xMax. For example, t=0.5 gives
    // sqrt(0.9375)*26, about 25.2. The max keeps sqrt real where |t| > 1.
    double far = Math.sqrt(Math.max(0.0, 1 - t * t * t * t)) * 26;
    // Jitter of ±3 is constant across each 6-column block; offset shifts the noise seed.
    double near = (PixelScene.gridNoise(point1 / 6, offset + 9) - 0.5) * 6 + far;
    // The row must lie strictly between one above the base line and the band top.
    return _point1 >= xMin && _point1 <= xMax && point2 > line - 1 && point2 < line + near;
  }
}
