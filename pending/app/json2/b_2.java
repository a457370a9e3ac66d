/*
 * Concrete Json subclass that only forwards configuration and module; Json.Default uses it.
 */
package app.json2;

import kotlinx.serialization.modules.SerializersModule;

public final class b_2 extends Json {
    public b_2(JsonConfiguration configuration, SerializersModule module) {
        super(configuration, module);
    }
}
