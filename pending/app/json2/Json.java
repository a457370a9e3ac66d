/*
 * Parses JSON text into a JsonElement tree under the JsonConfiguration and SerializersModule that
 * each instance holds. Default is a ready-made b_2 built from one preset configuration. A parse
 * picks a lexer by the configuration's o flag. It then streams one value through
 * StreamingJsonDecoder with JsonElementSerializer and rejects any input left after that value.
 */
package app.json2;

import kotlinx.serialization.modules.SerializersModule;


import compose.canvas.JsonLexer;

import W7.StreamingJsonDecoder;
import W7.WriteMode;

import kotlinx.serialization.json.JsonElement;
import kotlin.jvm.internal.Intrinsics;

public abstract class Json {
    public static final b_2 Default = new b_2(new JsonConfiguration(false, false, false, false, false, true, "    ", false, false, "type",
            false, true, false, false, false, ClassDiscriminatorMode.POLYMORPHIC), X7.a_2.a);
    /**
     * Configuration shared by every parse on this instance; its o flag picks the lexer in
     * a(String).
     */
    public final JsonConfiguration a;
    public final SerializersModule serializersModule;
    public final W7.i_2 c;

    public Json(JsonConfiguration configuration, SerializersModule module) {
        this.a = configuration;
        this.serializersModule = module;
        this.c = new W7.i_2(0);
    }

    public final JsonElement a(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "json");
        Intrinsics.checkNotNullParameter(string, "source");
        JsonLexer lexer;
        if (!a.o) {
            lexer = new JsonLexer(string);
        } else {
            lexer = new W7.v_2(string);
        }
        // Decoding starts in object write mode with the JsonElement descriptor and reads a single
        // value, which is cast to JsonElement only after the trailing-input check passes.
        Object element = new StreamingJsonDecoder(this, WriteMode.OBJ, lexer, JsonElementSerializer.descriptor).W(serializer);
        // Any token after the parsed value is an error.
        if (lexer.peekToken() != 10) {
            int position = lexer.currentPosition - 1;
            JsonLexer.fail(lexer, "Expected EOF after parsing, but had " + ((String) lexer.source).charAt(position) + " instead", 0, null, 6);
            throw null;
        }
        return (JsonElement) element;
    }
}
