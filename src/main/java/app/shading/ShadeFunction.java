package app.shading;

import kotlin.jvm.functions.Function2;

/**
 * A shader of the iso tiles' faces and of the scene sprites: called with a colour or position and a
 * weight, it returns the colour to draw, or null to keep the default shading.
 */
public interface ShadeFunction extends Function2<Object, Object, Object> {
}
