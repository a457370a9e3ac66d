// Stands in for kotlinx.serialization.json.JsonElementKt's accessors under the invented name
// json.JsonElements (primitive = JsonElement.jsonPrimitive, contentOrNull = JsonPrimitive.contentOrNull).
package json;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElements {
    private JsonElements() {
    }

    public static JsonPrimitive primitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static String contentOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getContentOrNull(primitive);
    }
}
