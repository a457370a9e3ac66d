/*
 * Value writer that emits one bare JSON value into a ValueSink: variant 0 casts the object to
 * String, any other variant to Boolean, so an object of the wrong kind throws ClassCastException.
 */
package app.json;

import encoders.TypeWriter;
import encoders.ValueSink;

import java.io.IOException;

public final class PrimitiveValueWriter implements TypeWriter {
    public final int variant;

    public PrimitiveValueWriter(int i) {
        this.variant = i;
    }

    @Override
    public final void encode(Object obj, Object valueSink) throws IOException {
        switch (this.variant) {
            case 0:
                ((ValueSink) valueSink).addString((String) obj);
                return;
            default:
                ((ValueSink) valueSink).addBoolean((Boolean) obj);
                return;
        }
    }
}
