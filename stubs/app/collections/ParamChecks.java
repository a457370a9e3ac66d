// Stand-in (adapter) for kotlin.jvm.internal.Intrinsics under the name app.collections.ParamChecks:
// checkParam(value, name) is Intrinsics.checkNotNullParameter (a null parameter throws
// NullPointerException naming it).
package app.collections;

public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkParam(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
