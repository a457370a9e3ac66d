package app.walk.map;

import compose.canvas.Color2;

import kotlin.jvm.functions.Function0;

// Supplies the walk island's accent color
public final class WalkDefaultColor implements Function0 {
  public static final WalkDefaultColor INSTANCE = new WalkDefaultColor();

  @Override
  public final Object invoke() {
    // Wraps defaultDuration, the same accent value used for the ring, the figure tint and the
    // backdrop.
    // A real boxed Color (G0.v_2.a): the island surface (RingDrawer) reads the glow colour as one.
    return G0.v_2.a(WalkIsland.defaultDuration);
  }

}
