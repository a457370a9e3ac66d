/*
 * Serializes arbitrary Java values to JSON through Android's streaming JsonWriter. writeValue
 * dispatches on the runtime type in a fixed order: null, Number, byte arrays as Base64 strings,
 * other arrays and collections as JSON arrays, and string-keyed maps as objects. After those come
 * per-class object writers, then per-class value writers, enum names, and finally the fallback
 * writer. Registered writers get this instance back, so they emit named members through
 * add/addLong and bare values through addString/addBoolean, recursing into writeValue via
 * writeField. All output goes to the one shared JsonWriter, so callers must keep its nesting
 * order, with a name before each object member's value.
 */
package app.json;

import encoders.FieldName;
import encoders.JsonEncodingException;
import encoders.ObjectTypeWriter;
import encoders.ObjectWriter;
import encoders.TypeAdapter;
import encoders.TypeWriter;
import encoders.ValueSink;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectWriter, ValueSink {
    public final JsonWriter jsonWriter;
    /**
     * Keyed by exact runtime class, so a subclass never matches its parent's entry; a hit is
     * wrapped in beginObject/endObject, so its writer should emit named members only.
     */
    public final HashMap objectWriters;
    /**
     * Also keyed by exact class, and consulted only when objectWriters has no entry; its writers
     * emit one bare value with no enclosing object.
     */
    public final HashMap valueWriters;
    public final AudiobookPlaybackHolder fallbackWriter;
    /**
     * When true, writeField drops a null member entirely, name included; when false it writes the
     * name followed by JSON null.
     */
    public final boolean ignoreNullValues;
    public final boolean active = true;

    public JsonValueWriter(BufferedWriter bufferedWriter, HashMap hashMap, HashMap hashMap2, AudiobookPlaybackHolder audiobookPlaybackHolder, boolean z) {
        this.jsonWriter = new JsonWriter(bufferedWriter);
        this.objectWriters = hashMap;
        this.valueWriters = hashMap2;
        this.fallbackWriter = audiobookPlaybackHolder;
        this.ignoreNullValues = z;
    }

    @Override
    public final ObjectWriter add(FieldName fieldName, Object obj) throws IOException {
        // writeField takes the value first and the name second; null handling follows
        // ignoreNullValues.
        writeField(obj, fieldName.name);
        return this;
    }

    @Override
    public final ObjectWriter addLong(FieldName fieldName, long j) throws IOException {
        // Writes the name and number directly rather than through writeField: a primitive long
        // cannot be null, so ignoreNullValues has nothing to decide.
        String name = fieldName.name;
        ensureActive();
        this.jsonWriter.name(name);
        ensureActive();
        this.jsonWriter.value(j);
        return this;
    }

    @Override
    public final ValueSink addString(String str) throws IOException {
        ensureActive();
        // Bare value with no name, for value writers such as PrimitiveValueWriter that fill a slot
        // whose name the caller already wrote.
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final ValueSink addBoolean(boolean z) throws IOException {
        ensureActive();
        this.jsonWriter.value(z);
        return this;
    }

    public final JsonValueWriter writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        // Order matters: an enum registered in a writer map is written by that writer, not by its
        // name, because both maps are checked before the Enum branch; a Map or Collection never
        // reaches the maps at all.
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            int i = 0;
            long j;
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                ensureActive();
                // flag 2 is Base64.NO_WRAP
                this.jsonWriter.value(Base64.encodeToString(bArr, 2));
            } else {
                jsonWriter.beginArray();
                int length;
                // Primitive arrays cannot be cast to Object[], so each element type has its own
                // loop; int elements widen to the long overload.
                if (obj instanceof int[]) {
                    int[] iArr = (int[]) obj;
                    length = iArr.length;
                    while (i < length) {
                        jsonWriter.value(iArr[i]);
                        i++;
                    }
                } else if (obj instanceof long[]) {
                    long[] jArr = (long[]) obj;
                    length = jArr.length;
                    while (i < length) {
                        j = jArr[i];
                        ensureActive();
                        this.jsonWriter.value(j);
                        i++;
                    }
                } else if (obj instanceof double[]) {
                    double[] dArr = (double[]) obj;
                    length = dArr.length;
                    while (i < length) {
                        jsonWriter.value(dArr[i]);
                        i++;
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] zArr = (boolean[]) obj;
                    length = zArr.length;
                    while (i < length) {
                        jsonWriter.value(zArr[i]);
                        i++;
                    }
                } else if (obj instanceof Number[]) {
                    // Elements recurse, so a null entry in a Number[] is written as JSON null.
                    Number[] numberArr = (Number[]) obj;
                    length = numberArr.length;
                    while (i < length) {
                        writeValue(numberArr[i]);
                        i++;
                    }
                } else {
                    // Elements recurse through writeValue, so nested arrays, collections and maps
                    // nest in the output.
                    Object[] objArr = (Object[]) obj;
                    length = objArr.length;
                    while (i < length) {
                        writeValue(objArr[i]);
                        i++;
                    }
                }
                jsonWriter.endArray();
            }
        } else if (obj instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection) obj) {
                writeValue(element);
            }
            jsonWriter.endArray();
        } else if (obj instanceof Map) {
            Object key;
            jsonWriter.beginObject();
            // Each entry goes through writeField, so a null value is dropped or written as null
            // according to ignoreNullValues. A non-String key fails the cast and is rethrown as
            // JsonEncodingException naming the key and its class.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                key = entry.getKey();
                try {
                    writeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new JsonEncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                }
            }
            jsonWriter.endObject();
        } else {
            // objectWriters wins over valueWriters when a class is registered in both.
            TypeAdapter typeWriter = (ObjectTypeWriter) this.objectWriters.get(obj.getClass());
            if (typeWriter != null) {
                jsonWriter.beginObject();
                typeWriter.encode(obj, this);
                jsonWriter.endObject();
            } else {
                TypeAdapter valueWriter = (TypeWriter) this.valueWriters.get(obj.getClass());
                if (valueWriter != null) {
                    valueWriter.encode(obj, this);
                } else if (obj instanceof Enum) {
                    // Uses the declared constant name rather than toString, e.g. a constant RED
                    // becomes the string "RED".
                    String name = ((Enum) obj).name();
                    ensureActive();
                    this.jsonWriter.value(name);
                } else {
                    // Reached only for a non-enum object with no registered writer: an object is
                    // opened and the value is handed to fallbackWriter.
                    jsonWriter.beginObject();
                    this.fallbackWriter.encode(obj, this);
                    throw null;
                }
            }
        }
        return this;
    }

    public final JsonValueWriter writeField(Object obj, String str) throws IOException {
        // Example: writeField(null, "a") writes nothing when ignoreNullValues is true and "a":
        // null when it is false; a non-null value writes the name, then recurses into writeValue.
        if (this.ignoreNullValues) {
            if (obj != null) {
                ensureActive();
                this.jsonWriter.name(str);
                writeValue(obj);
            }
            return this;
        }
        ensureActive();
        this.jsonWriter.name(str);
        if (obj == null) {
            this.jsonWriter.nullValue();
        } else {
            writeValue(obj);
        }
        return this;
    }

    /**
     * Run before direct writes; throws IllegalStateException when active is false.
     */
    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
