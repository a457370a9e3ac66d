/*
 * Defines what every city scene supplies: an id, a display name and a palette, draw passes that
 * each paint through a SceneContext, a colour for each map tile, factories for layers and particle
 * effects, and a tint for a condition code.
 */
package app.city;

import app.scene3.SceneContext;
import app.util.Pair2;

public interface Scene {
    String getId();
    String getDisplayName();
    PixelGrid getPalette();

    void drawBackdrop(SceneContext ctx, int parallax);
    void drawMoon(SceneContext ctx);
    void drawHouseAt(SceneContext ctx, int startTile, int endTile);
    void drawStars(SceneContext ctx);
    void drawNightSky(SceneContext ctx);
    void drawHorizon(SceneContext ctx);
    void drawWater(SceneContext ctx);
    void drawBuildings(SceneContext ctx);
    void drawBushes(SceneContext ctx);
    void drawSignage(SceneContext ctx, boolean night);
    void drawFigures(SceneContext ctx);
    void drawBlossoms(SceneContext ctx);

    int tileColor(int tx, int ty, TileKind tile,
                  double districtHash, double cityFactor, double corridor,
                  int tileWaveInt);

    SceneLayer createLayer(double focalX, double focalY, int seed);
    SceneLayer createOverlay();
    SceneEffect createParticles(int seed);

    /**
     * KyotoScene returns null for codes without a tint, so callers must handle null.
     */
    Pair2 getTintFor(int conditionCode);
}
