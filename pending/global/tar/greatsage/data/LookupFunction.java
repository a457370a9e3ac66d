package global.tar.greatsage.data;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

// Looks up a key in the captured source; kind selects which source type is held.
public final class LookupFunction implements Function1 {
    public final int kind;
    public final Object source;

    public LookupFunction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * The argument must be a String. Kind 0 needs a JSONObject source, and any other kind needs a
     * LinkedHashMap. A mismatch only fails here, not in the constructor.
     */
    @Override
    public final Object invoke(Object o) {
        int i = kind;
        Object source = this.source;
        switch (i) {
            case 0:
                return MastStore.lookup((JSONObject) source, (String) o);
            default:
                return ReliquaryParse.lookup((LinkedHashMap) source, (String) o);
        }
    }
}
