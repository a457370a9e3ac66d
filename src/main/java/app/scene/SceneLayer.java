/*
 * Draws one frame into a PixelCanvas from the given time values; fixedTime is nullable.
 */
package app.scene;

import app.code.ui.PixelCanvas;

public interface SceneLayer {

    public void render(PixelCanvas fb, double time, double elapsed, Double fixedTime);
}
