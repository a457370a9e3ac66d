// Stand-in for kotlinx.serialization.json.Json under the short name V7.c_2: the field d is Json.Default, whose
// a = parseToJsonElement.
package V7;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class c_2 {
    public static final c_2 d = new c_2(Json.Default);

    private final Json json;

    private c_2(Json json) {
        this.json = json;
    }

    public JsonElement a(String text) {
        return json.parseToJsonElement(text);
    }
}
