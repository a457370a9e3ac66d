/*
 * A task with two modes fixed by the constructor used: mode 0 runs the owner's i() and returns 0
 * when it reports true, -1 otherwise; mode 1 calls e() on the owner's non-null g handle and
 * returns -1.
 */
package l8;

import Z.v0_2;


import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class e_2 extends b8.a_2 {
    public final int e;
    public final f_2 f;

    public e_2(f_2 owner) {
        super(v0_2.n(new StringBuilder(), owner.l, " writer"), true);
        this.e = 0;
        this.f = owner;
    }

    public e_2(String str, f_2 owner) {
        super(str, true);
        this.e = 1;
        this.f = owner;
    }

    @Override // b8.a_2
    public final long a() {
        switch (this.e) {
            case 0:
                f_2 owner = this.f;
                try {
                    if (owner.i()) {
                        return 0L;
                    }
                    return -1L;
                } catch (IOException ex) {
                    // An IOException from i() goes to owner.c with a null second argument instead
                    // of escaping from a().
                    owner.c(ex, null);
                    return -1L;
                }
            default:
                c8.h_2 handle = this.f.g;
                Intrinsics.checkNotNull(handle);
                handle.e();
                return -1L;
        }
    }
}
