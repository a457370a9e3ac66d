package app.ui.screens3;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The typed field reads of the dictation server's replies (the history loader reads each day's
 * totals and items through them). Used by that caller: an integer field that is missing, JSON null
 * or not an integer reads as 0 (the loader's own comments: only "minutes" takes decimals), and a
 * text field that is missing or JSON null reads as "" (the items' text fields are never null:
 * DictItem hashes them without a check).
 */
public final class CollectionMappers {
    private CollectionMappers() {
    }

    public static int intField(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || element instanceof JsonNull || !(element instanceof JsonPrimitive)) {
            return 0;
        }
        Integer value = JsonElementKt.getIntOrNull((JsonPrimitive) element);
        return value != null ? value : 0;
    }

    public static String stringField(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || element instanceof JsonNull || !(element instanceof JsonPrimitive)) {
            return "";
        }
        return ((JsonPrimitive) element).getContent();
    }
}
