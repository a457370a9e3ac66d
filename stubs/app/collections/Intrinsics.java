// Stand-in (adapter) for kotlin.jvm.internal.Intrinsics under the name app.collections.Intrinsics:
// b = areEqual.
package app.collections;

public class Intrinsics {
    Intrinsics() {
    }

    public static boolean b(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
