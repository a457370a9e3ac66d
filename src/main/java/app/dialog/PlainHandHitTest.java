package app.dialog;

import app.scene.PixelScene;
import kotlin.jvm.functions.Function2;

/**
 * Tests whether a cell lies in a noisy band above a base line that runs from {@code yStart} at
 * {@code xMin} through {@code yMid} at x = 108 to {@code yEnd} at {@code xMax}.
 */
public final class PlainHandHitTest implements Function2 {
  public final double xMax;
  public final double yStart;
  public final double yMid;
  public final double xMin;
  public final double yEnd;

  public PlainHandHitTest(double xMax, double yStart, double yMid, double xMin, double yEnd) {
    this.xMax = xMax;
    this.yStart = yStart;
    this.yMid = yMid;
    this.xMin = xMin;
    this.yEnd = yEnd;
  }

  @Override
  public final Object invoke(Object dpoint, Object py) {
    int point1 = (Integer) dpoint;
    int point2 = (Integer) py;
    double _point1 = point1;
    double fromCenter = _point1 - 108.0;
    // rightSpan is also used for points left of 108, so t there is scaled by the right side.
    double rightSpan = xMax - 108.0;
    double t = fromCenter / rightSpan;
    double line;
    if (_point1 < 108.0) {
      line = (_point1 - xMin) * (yMid - yStart) / (108.0 - xMin) + yStart;
    } else {
      line = (yEnd - yMid) * fromCenter / rightSpan + yMid;
    }
    // Band height 26 at x = 108, falling to 0 as t reaches ±1; the max avoids sqrt of a negative.
    double far = Math.sqrt(Math.max(0.0, 1 - t * t * t * t)) * 26;
    // This is AnalogHandHitTest with offset 0: the same seed 9 and ±3 jitter per 6-column block.
    double near = (PixelScene.gridNoise(point1 / 6, 9) - 0.5) * 6 + far;
    // xMin and xMax are inclusive bounds; the row test is strict on both sides.
    return _point1 >= xMin && _point1 <= xMax && point2 > line - 1 && point2 < line + near;
  }
}
