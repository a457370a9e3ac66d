/*
 * Runs one touch-end update against the wallpaper engine. It clears the held-touch flag and stamps
 * the renderer with the current elapsed time. For animated gestures only, it then turns the
 * gesture into a drawing call: a quick tap becomes a moveTo at its start point, or a queued ripple
 * when the renderer offers no DrawOps, and a short scroll becomes a curveTo. Screen coordinates
 * are converted to world units through the engine before use.
 */
package app.overlay;

import java.util.ArrayList;

import app.scene.DrawOps;
import app.scene.SceneLayer;

public final class GraphUpdateTask implements Runnable {
    public final SageWallpaperEngine graph;
    public final float startX;
    public final float startY;
    public final boolean animated;
    public final boolean fastPath;
    public final long durationMs;
    public final boolean scrolling;
    public final float endX;
    public final float endY;

    public GraphUpdateTask(SageWallpaperEngine engine, float startX, float startY, boolean animated, boolean fastPath, long durationMs, boolean scrolling, float endX, float endY) {
        this.graph = engine;
        this.startX = startX;
        this.startY = startY;
        this.animated = animated;
        this.fastPath = fastPath;
        this.durationMs = durationMs;
        this.scrolling = scrolling;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final void run() {
        SageWallpaperEngine sageWallpaperEngine = this.graph;
        sageWallpaperEngine.touchHeld = false;
        SceneLayer sceneLayer = sageWallpaperEngine.renderer;
        // Resolved once here and reused by the scroll branch; a renderer that is not DrawOps skips
        // both the alpha update and the curve.
        DrawOps drawOps = sceneLayer instanceof DrawOps ? (DrawOps) sceneLayer : null;
        if (drawOps != null) {
            drawOps.setAlpha(sageWallpaperEngine.elapsedSeconds());
        }
        if (this.animated) {
            // The tap window is under 320 ms and excludes scrolls; a gesture that is not a tap
            // falls through to the 700 ms scroll check.
            if (this.fastPath && this.durationMs < 320L && !this.scrolling) {
                // Short tap: draw directly if possible, otherwise remember it as a pending ripple.
                SceneLayer currentLayer = sageWallpaperEngine.renderer;
                DrawOps currentOps = currentLayer instanceof DrawOps ? (DrawOps) currentLayer : null;
                if (currentOps != null) {
                    currentOps.moveTo(sageWallpaperEngine.toWorldX(this.startX), sageWallpaperEngine.toWorldY(this.startY), sageWallpaperEngine.elapsedSeconds());
                } else {
                    ArrayList arrayList = sageWallpaperEngine.ripples;
                    arrayList.add(new double[]{sageWallpaperEngine.toWorldX(this.startX), sageWallpaperEngine.toWorldY(this.startY), sageWallpaperEngine.elapsedSeconds()});
                    // Keeps at most 8 pending ripples by dropping the oldest; each entry holds
                    // world x, world y and a timestamp.
                    if (arrayList.size() > 8) {
                        arrayList.remove(0);
                    }
                }
            } else if (this.scrolling && this.durationMs < 700L && drawOps != null) {
                double worldX = sageWallpaperEngine.toWorldX(this.endX);
                double worldY = sageWallpaperEngine.toWorldY(this.endY);
                int width = sageWallpaperEngine.surfaceWidth;
                // The horizontal delta is rescaled by stripWidth over the surface width, with the
                // width clamped to at least 1 so it never divides by zero. For example, start 300,
                // end 100, width 1000 and stripWidth 2 give 0.4.
                drawOps.curveTo(worldX, worldY, (double) (this.startX - this.endX) / (width >= 1 ? width : 1) * sageWallpaperEngine.stripWidth, sageWallpaperEngine.toWorldY(this.startY) - sageWallpaperEngine.toWorldY(this.endY), sageWallpaperEngine.elapsedSeconds());
            }
        }
    }
}
