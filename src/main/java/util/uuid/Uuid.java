/*
 * Holds a 128-bit identifier as two longs and provides ordering, equality, hashing and the
 * standard hyphenated text form. Ordering compares the high half first and uses the low half only
 * when the high halves match, treating both as unsigned. toString writes hex digit groups into a
 * 36-byte ASCII buffer.
 */
package util.uuid;

import app.ui.kit.PieceUtils;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

public final class Uuid implements Comparable, Serializable {
    public static final Uuid NIL;
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    static {
        NIL = new Uuid(0L, 0L);
    }

    public Uuid(long j, long j2) {
        this.mostSignificantBits = j;
        this.leastSignificantBits = j2;
    }

    @Override
    public final int compareTo(Object obj) {
        Uuid uuid = (Uuid) obj;
        Intrinsics.checkNotNullParameter(uuid, "other");
        long j = this.mostSignificantBits;
        long j2 = uuid.mostSignificantBits;
        // Unsigned comparison puts a high half of 0x8000000000000000 after 0x1, although a signed
        // comparison would put it first.
        return j != j2 ? Long.compareUnsigned(j, j2) : Long.compareUnsigned(this.leastSignificantBits, uuid.leastSignificantBits);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        if (this.mostSignificantBits != uuid.mostSignificantBits || this.leastSignificantBits != uuid.leastSignificantBits) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the two fields, so equal Uuids always hash alike. Values whose
        // halves are swapped also share a hash.
        return Long.hashCode(this.leastSignificantBits ^ this.mostSignificantBits);
    }

    @Override
    public final String toString() {
        // The 36 bytes are 32 digits plus four hyphens (45) at indices 8, 13, 18 and 23. The
        // groups of 8, 4, 4, 4 and 12 characters match the byte spans 4, 2, 2, 2 and 6 passed
        // below, at two characters per byte.
        byte[] bArr = new byte[36];
        PieceUtils.writeEncodedBits(this.mostSignificantBits, bArr, 0, 0, 4);
        bArr[8] = 45;
        PieceUtils.writeEncodedBits(this.mostSignificantBits, bArr, 9, 4, 6);
        bArr[13] = 45;
        PieceUtils.writeEncodedBits(this.mostSignificantBits, bArr, 14, 6, 8);
        bArr[18] = 45;
        PieceUtils.writeEncodedBits(this.leastSignificantBits, bArr, 19, 0, 2);
        bArr[23] = 45;
        PieceUtils.writeEncodedBits(this.leastSignificantBits, bArr, 24, 2, 8);
        // Every byte written is ASCII, so UTF-8 decoding yields exactly one character per byte.
        return new String(bArr, StandardCharsets.UTF_8);
    }
}
