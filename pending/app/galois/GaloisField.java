/*
 * Builds exponent and logarithm tables for a binary finite field from a reduction polynomial and a
 * power-of-two size, so that multiply and inverse become table lookups, and keeps the GF(256)
 * field over 285 with generator base 0 in FIELD_256.
 */
package app.galois;

import app.compose.util.StringListBuilder;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;

public final class GaloisField {
    public static final GaloisField FIELD_256;
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final int primitive;
    public final StringListBuilder onePoly;
    public final int size;
    public final StringListBuilder zeroPoly;

    static {
        new GaloisField(4201, 4096, 1);
        new GaloisField(1033, 1024, 1);
        new GaloisField(67, 64, 1);
        new GaloisField(19, 16, 1);
        FIELD_256 = new GaloisField(285, 256, 0);
        new GaloisField(301, 256, 1);
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Powers of two reduced by the primitive polynomial, then their logarithms.
        int value = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = value;
            value *= 2;
            // Doubling past the top bit is reduced by XOR with primitive. With 285 and size 256,
            // 128 doubles to 256, and (256 ^ 285) & 255 gives expTable[8] = 29.
            if (value >= size) {
                value = (value ^ primitive) & (size - 1);
            }
        }
        // The loop stops before size - 1, because with a primitive polynomial that power cycles
        // back to 1 and would overwrite logTable[1] = 0. logTable[0] is never written, since no
        // power is zero.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPoly = new StringListBuilder(this, new int[]{0});
        this.onePoly = new StringListBuilder(this, new int[]{1});
    }

    public final int inverse(int i) {
        if (i == 0) {
            throw new ArithmeticException();
        }
        // Uses log(a^-1) = size - 1 - log(a). In GF(256), 2 has log 1, so its inverse is
        // expTable[254].
        return this.expTable[(this.size - this.logTable[i]) - 1];
    }

    public final int multiply(int i, int i2) {
        if (i == 0 || i2 == 0) {
            return 0;
        }
        // Logs add modulo size - 1. In GF(256), 2 * 128 gives 1 + 7 = 8, so the product is
        // expTable[8] = 29. Zero has no log, hence the early return.
        return this.expTable[(this.logTable[i2] + this.logTable[i]) % (this.size - 1)];
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(',');
        return AnimationUtil.finishString(builder, this.size, ')');
    }
}
