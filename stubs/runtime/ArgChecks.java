// Adapter standing in for kotlin.jvm.internal.Intrinsics under the name runtime.ArgChecks:
// areEqual hands on to Intrinsics.areEqual, checkParam to Intrinsics.checkNotNullParameter.
package runtime;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkParam(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
