/*
 * Collects JsonElement values in insertion order into the public list a, rejecting null elements.
 */
package app.json2;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonElement;

public final class JsonArrayBuilder {
    public final ArrayList a = new ArrayList<>();

    public final void add(JsonElement element) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
        this.a.add(element);
    }
}
