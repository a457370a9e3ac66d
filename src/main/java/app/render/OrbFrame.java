package app.render;

import java.util.List;

/**
 * One frame of the thinking orb's dots (used by its makers and reader: ShapeMath2.filterParticles
 * builds it from the visible dots, sorted far to near, and the visible shell lines;
 * CanvasShapeDrawer hands it to ThinkingOrbsKt.drawOrbs, which paints it). particles holds
 * app.animation3.WaveParams, shell app.animation3.BookPalette.
 */
public final class OrbFrame {
    public final List particles;
    public final List shell;

    public OrbFrame(List particles, List shell) {
        this.particles = particles;
        this.shell = shell;
    }
}
