// Stand-in for kotlinx.serialization.json.JsonObjectBuilder under the short name V7.s_2 (R8 member names):
// b = put, a = build.
package V7;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class s_2 {
    private final JsonObjectBuilder builder = new JsonObjectBuilder();

    public JsonElement b(String key, JsonElement element) {
        return builder.put(key, element);
    }

    public JsonObject a() {
        return builder.build();
    }
}
