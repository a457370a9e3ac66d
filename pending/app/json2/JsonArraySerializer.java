/*
 * Serializes JsonArray values only through JSON-specific encoders and decoders. Each call hands
 * the list body to a fresh U7.c_2, and JsonArrayDescriptor.b serves as the descriptor.
 */
package app.json2;

import java.util.List;

import app.ui.kit.PieceUtils;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArraySerializer implements KSerializer {
    public static final JsonArraySerializer a = new JsonArraySerializer();
    public static final JsonArrayDescriptor descriptor = JsonArrayDescriptor.b;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The JSON-decoder check runs before anything is read.
        PieceUtils.requireJsonDecoder(decoder);
        JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
        List list = (List) new U7.c_2().deserialize(decoder);
        return new JsonArray(list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a JsonArray fails this cast with ClassCastException before any
        // writing.
        JsonArray jsonArray = (JsonArray) value;
        Intrinsics.checkNotNullParameter(jsonArray, "value");
        PieceUtils.requireJsonEncoder(encoder);
        JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
        new U7.c_2().serialize(encoder, jsonArray);
    }
}
