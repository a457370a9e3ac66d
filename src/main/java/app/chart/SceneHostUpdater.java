/*
 * Restart lambda that re-runs SceneHost.show with the parameters and bitmasks saved from its last
 * call, using the composer it is given.
 */
package app.chart;

import app.scene.SceneLayer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SceneHostUpdater implements kotlin.jvm.functions.Function2 {
    public final SceneLayer scene;
    public final androidx.compose.ui.Modifier modifier;
    public final Double minSize;
    public final Double maxSize;
    public final int sceneHeight;
    public final float alpha;
    public final ComposableLambda content;
    public final int changedFlags;
    public final int forceFlags;

    public SceneHostUpdater(SceneLayer scene, androidx.compose.ui.Modifier modifier, Double minSize, Double maxSize, int sceneHeight, float alpha, ComposableLambda content, int changedFlags, int forceFlags) {
        this.scene = scene;
        this.modifier = modifier;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.sceneHeight = sceneHeight;
        this.alpha = alpha;
        this.content = content;
        this.changedFlags = changedFlags;
        this.forceFlags = forceFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Bit 0 lies inside show's skip mask, so setting it makes a restarted call run the body
        // instead of skipping.
        int flags = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
        ComposableLambda contentLambda = this.content;
        // Defaults are passed unchanged, so the same parameters fall back to their defaults again.
        int defaultFlags = this.forceFlags;
        SceneHost.show(this.scene, this.modifier, this.minSize, this.maxSize, this.sceneHeight, this.alpha, contentLambda, composer, updatedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
