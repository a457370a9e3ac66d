// Stands in for the shrunk foundation class androidx.compose.foundation.layout.b_2 that the compiled Box
// calls read: its field a is the BoxScope that Box hands its content (BoxScopeInstance). Type uses of the
// name are pointed at the real androidx.compose.foundation.layout.BoxScope.
package androidx.compose.foundation.layout;

public final class b_2 {
    public static final BoxScope a = BoxScopeInstance.INSTANCE;

    private b_2() {
    }
}
