// Stands in for the shrinker's unboxed-enum helper under the name app.enums.EnumOrdinals: an enum
// kept as an int is its ordinal plus one (0 = not set), and ordinal(value) gives the ordinal back,
// as app.security.MasterKeyBuilder keeps the KeyScheme (1 = AES256_GCM, ordinal 0).
package app.enums;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
