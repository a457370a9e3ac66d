package androidx.glance.appwidget.protobuf;

import androidx.compose.ui.geometry.CornerRadiusKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Steps shared by many of the app's files (nothing to do with Glance's protobuf but the name):
 * a corner radius packed for drawing, and a JSON field read as text or a number, null when the
 * field is missing or JSON null, or when its text is no number of that kind.
 */
public final class a0_2 {
    private a0_2() {
    }

    /** The corner radius x, y, packed as drawing calls take it. */
    public static long k(float x, float y) {
        return CornerRadiusKt.CornerRadius(x, y);
    }

    public static String d0(JsonElement element) {
        JsonPrimitive primitive = primitive(element);
        return primitive == null ? null : JsonElementKt.getContentOrNull(primitive);
    }

    public static Double b0(JsonElement element) {
        JsonPrimitive primitive = primitive(element);
        return primitive == null ? null : JsonElementKt.getDoubleOrNull(primitive);
    }

    public static Integer c0(JsonElement element) {
        JsonPrimitive primitive = primitive(element);
        return primitive == null ? null : JsonElementKt.getIntOrNull(primitive);
    }

    private static JsonPrimitive primitive(JsonElement element) {
        return element == null ? null : JsonElementKt.getJsonPrimitive(element);
    }
}
