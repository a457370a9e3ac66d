/*
 * Immutable state that carries no q0_2 list, since c returns null. a reports the active flag it
 * was built with. toString prints "Empty{Active}" or "Empty{New}".
 */
package app.core.threads;

import app.text2.Strings;

public final class P_2 implements b0_2 {
    public final boolean Q;

    public P_2(boolean active) {
        this.Q = active;
    }

    @Override
    public final boolean a() {
        return this.Q;
    }

    @Override
    public final q0_2 c() {
        return null;
    }

    @Override
    public final String toString() {
        return Strings.appendString(new StringBuilder("Empty{"), this.Q ? "Active" : "New", '}');
    }
}
