/*
 * Extends the DrawOps contract with an update step that receives the elapsed time dt.
 */
package app.scene2;

import app.scene.DrawOps;

public interface Updatable extends DrawOps {
    void update(double dt);
}
