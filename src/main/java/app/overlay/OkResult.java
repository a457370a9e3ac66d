/*
 * OutcomeState case that carries a text and an id. Equality, hashing and toString are all based on
 * both fields.
 */
package app.overlay;

import kotlin.jvm.internal.Intrinsics;

public final class OkResult extends OutcomeState {
    public final String text;
    public final int id;

    public OkResult(String text, int id) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkResult)) {
            return false;
        }
        OkResult okResult = (OkResult) obj;
        // Two results are equal only when both the text and the id match.
        return Intrinsics.areEqual(this.text, okResult.text) && this.id == okResult.id;
    }

    @Override
    public final int hashCode() {
        // Example: a text hash of 1 and id 5 give 1 * 31 + 5 = 36.
        return Integer.hashCode(this.id) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Ok(text=" + this.text + ", id=" + this.id + ')';
    }
}
