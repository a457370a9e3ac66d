package app.lang;

/**
 * Used by PetBehavior.setState, which compares the new sound with the current one: Kotlin's == on
 * two nullable values, so two nulls are equal and a list or a string is compared by content.
 */
public final class KtEqualUtil {
    private KtEqualUtil() {
    }

    public static boolean listOrStringEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
