/*
 * Comparator for Comparable values: mode 0 gives natural ascending order, any other mode
 * descending, and the shared instances R and S reverse into each other.
 */
package l7;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;


public final class a_2 implements Comparator {
    public static final a_2 R = new a_2(0);
    public static final a_2 S = new a_2(1);
    public final int Q;

    public a_2(int mode) {
        this.Q = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Null arguments are rejected before compareTo; comparing 1 with 2 gives a negative result
        // in mode 0 and a positive one otherwise, as the operands swap.
        switch (this.Q) {
            case 0: {
                Comparable a = (Comparable) obj;
                Comparable b = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(a, "a");
                Intrinsics.checkNotNullParameter(b, "b");
                return a.compareTo(b);
            }
            default: {
                Comparable a = (Comparable) obj;
                Comparable b = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(a, "a");
                Intrinsics.checkNotNullParameter(b, "b");
                return b.compareTo(a);
            }
        }
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        // Returns the other shared instance, so no new comparator is built.
        switch (this.Q) {
            case 0:
                return S;
            default:
                return R;
        }
    }
}
