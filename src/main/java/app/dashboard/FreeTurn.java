/*
 * Value object for one free-conversation turn, holding an optional fix, a reply line and an
 * optional hint, with equality and hashing over all three.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class FreeTurn {
    public final FreeFix fix;
    public final KaiwaLine reply;
    public final KaiwaLine hint;

    public FreeTurn(final FreeFix fix, final KaiwaLine reply, final KaiwaLine hint) {
        this.fix = fix;
        this.reply = reply;
        this.hint = hint;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FreeTurn)) {
            return false;
        }
        final FreeTurn freeTurn = (FreeTurn)o;
        return Intrinsics.areEqual(this.fix, freeTurn.fix) && Intrinsics.areEqual(this.reply, freeTurn.reply) && Intrinsics.areEqual(this.hint, freeTurn.hint);
    }

    @Override
    public final int hashCode() {
        // Yields (h(fix) * 31 + h(reply)) * 31 + h(hint), with 0 for a null fix or hint. The reply
        // is hashed without a null check, so this method expects a non-null reply.
        int hashCode = 0;
        int hashCode2;
        if (this.fix == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.fix.hashCode();
        }
        hashCode2 *= 31;
        int hashCode3 = this.reply.hashCode();
        final KaiwaLine hint = this.hint;
        if (hint != null) {
            hashCode = hint.hashCode();
        }
        return (hashCode2 + hashCode3) * 31 + hashCode;
    }

    @Override
    public final String toString() {
        return "FreeTurn(fix=" + this.fix + ", reply=" + this.reply + ", hint=" + this.hint + ")";
    }
}
