/*
 * Pairs a RuntimeShader with the Compose render effect last built from it and the key that effect
 * was built for, so the glass modifier rebuilds the effect only when that key changes.
 */
package app.scene3;

import android.graphics.RuntimeShader;

import androidx.compose.ui.graphics.RenderEffect;

public final class RuntimeShaderHolder {
    public RenderEffect cachedEffect;
    public final RuntimeShader shader;
    public String lastKey = "";

    public RuntimeShaderHolder(RuntimeShader shader) {
        this.shader = shader;
    }
}
