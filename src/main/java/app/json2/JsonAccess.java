package app.json2;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Typed access to kotlinx.serialization JSON trees under the names the data code uses: element
 * casts (throwing IllegalArgumentException on the wrong kind), primitive reads that give null when
 * the value does not fit, and primitives built from values.
 */
public final class JsonAccess {

    private JsonAccess() {
    }

    public static JsonPrimitive asPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive getJsonPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive jsonPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive asJsonPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive primitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive toJsonPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonObject asObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject getJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject jsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject asJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject parseObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject toJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonArray asArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonArray getJsonArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonArray jsonArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonArray asJsonArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonArray array(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static String contentOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getContentOrNull(primitive);
    }

    public static String getContentOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getContentOrNull(primitive);
    }

    public static String stringOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getContentOrNull(primitive);
    }

    public static String jsonStringOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getContentOrNull(primitive);
    }

    public static String asStringOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getContentOrNull(primitive);
    }

    public static String asString(JsonPrimitive primitive) {
        return JsonElementKt.getContentOrNull(primitive);
    }

    public static Integer intOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getIntOrNull(primitive);
    }

    public static Integer getIntOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getIntOrNull(primitive);
    }

    public static Integer jsonIntOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getIntOrNull(primitive);
    }

    public static Integer asIntOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getIntOrNull(primitive);
    }

    public static Integer asInt(JsonPrimitive primitive) {
        return JsonElementKt.getIntOrNull(primitive);
    }

    public static Long longOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getLongOrNull(primitive);
    }

    public static Long getLongOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getLongOrNull(primitive);
    }

    public static Long asLong(JsonPrimitive primitive) {
        return JsonElementKt.getLongOrNull(primitive);
    }

    public static Boolean booleanOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getBooleanOrNull(primitive);
    }

    public static Boolean asBooleanOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getBooleanOrNull(primitive);
    }

    public static Boolean asBoolean(JsonPrimitive primitive) {
        return JsonElementKt.getBooleanOrNull(primitive);
    }

    /** The primitive as a number, or null when it is not numeric (the cards' name for {@link #doubleOrNull}). */
    public static Double asDouble(JsonPrimitive primitive) {
        return doubleOrNull(primitive);
    }

    public static Double doubleOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getDoubleOrNull(primitive);
    }

    public static Float getFloatOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getFloatOrNull(primitive);
    }

    public static String stringContent(JsonPrimitive primitive) {
        return primitive.getContent();
    }

    public static JsonPrimitive string(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive jsonString(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /** A string primitive (the form the task posts use to build their bodies). */
    public static JsonPrimitive jsonPrimitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive number(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive primitiveOf(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive toElement(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
