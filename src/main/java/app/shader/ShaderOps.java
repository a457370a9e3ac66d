package app.shader;

import android.graphics.RuntimeShader;

/**
 * Used by the glass draw modifier. Sets the bevel shader's "size" uniform: the panel's width and
 * height in content pixels, beside the setters of app.input.BevelShaders.
 */
public final class ShaderOps {
    private ShaderOps() {
    }

    public static void setSize(RuntimeShader runtimeShader, float width, float height) {
        runtimeShader.setFloatUniform("size", width, height);
    }
}
