package app.lambdas;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Selectors handed to joinToString, chosen by kind: kind 25 writes one entry of a map of JSON
 * elements as a JSON object member, "key":value.
 */
public final class SelectorLambda implements Function1 {
    public final int kind;

    public SelectorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 25:
            default: {
                Map.Entry entry = (Map.Entry) obj;
                return JsonElementKt.JsonPrimitive((String) entry.getKey()) + ":" + entry.getValue();
            }
        }
    }
}
