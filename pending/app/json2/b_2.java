package app.json2;

import V1.SerializersModule;

/**
 * Concrete Json used to build Json.Default; adds nothing to the base class.
 */
public final class b_2 extends Json {
    public b_2(JsonConfiguration configuration, SerializersModule module) {
        super(configuration, module);
    }
}
