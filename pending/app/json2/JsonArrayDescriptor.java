/*
 * Describes the serial shape of a JsonArray for kotlinx.serialization as a structure with one
 * element slot, built on the JsonElement descriptor. The serial name and kind are fixed. Most
 * queries either forward to the wrapped U7.b_2 or touch it only through getClass() before
 * returning a constant, so a non-null delegate is what they rely on.
 */
package app.json2;

import kotlin.collections.EmptyList;


import kotlinx.serialization.descriptors.SerialKind;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayDescriptor implements SerialDescriptor {
    /**
     * Shared instance; JsonArraySerializer exposes it as its descriptor.
     */
    public static final JsonArrayDescriptor b = new JsonArrayDescriptor();
    public static final String c = "kotlinx.serialization.json.JsonArray";
    public final U7.b_2 a;

    public JsonArrayDescriptor() {
        JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
        JsonElementSerializer serializerCopy = JsonElementSerializer.INSTANCE;
        S7.e_2 elementDesc = JsonElementSerializer.descriptor;
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        // The delegate wraps the JsonElement descriptor and answers getElementIndex and
        // getElementDescriptor.
        this.a = new U7.b_2(elementDesc);
    }

    @Override
    public final String getSerialName() {
        return c;
    }

    @Override
    public final void b() {
        this.a.getClass();
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return a.getElementIndex(name);
    }

    @Override
    public final List getAnnotations() {
        this.a.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final int getElementsCount() {
        this.a.getClass();
        return 1;
    }

    @Override
    public final String getElementName(int i) {
        this.a.getClass();
        // Element names are the index as text, so index 3 is named "3".
        return String.valueOf(i);
    }

    @Override
    public final boolean g() {
        this.a.getClass();
        return false;
    }

    @Override
    public final SerialKind getKind() {
        this.a.getClass();
        return S7.g_2.h;
    }

    @Override
    public final List getElementAnnotations(int i) {
        // The delegate's answer is discarded and an empty list returned; only an exception it
        // throws carries through.
        this.a.getElementAnnotations(i);
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return a.getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        this.a.isElementOptional(i);
        return false;
    }
}
