/*
 * Value holder for a named dollar amount with an optional note, compared and hashed over all three
 * fields.
 */
package app.ui.evolution;

import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

import app.anim.Lerp;

public final class BookAccount {
    public final String name;
    public final double usd;
    public final String note;

    /**
     * The argument order (amount, name, note) differs from the field order, so callers must pass
     * the double first and then the two strings.
     */
    public BookAccount(double d, String str, String str2) {
        this.name = str;
        this.usd = d;
        this.note = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookAccount)) {
            return false;
        }
        BookAccount bookAccount = (BookAccount) obj;
        // usd goes through Double.compare, so NaN equals NaN and 0.0 differs from -0.0, unlike a
        // plain == test; name and note are compared null-safely.
        return Intrinsics.areEqual(this.name, bookAccount.name) && Double.compare(this.usd, bookAccount.usd) == 0 && Intrinsics.areEqual(this.note, bookAccount.note);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences name directly and so needs it non-null, while a null note
        // contributes 0 to the sum.
        int hashDouble = Lerp.hashDouble(this.usd, this.name.hashCode() * 31, 31);
        String str = this.note;
        return hashDouble + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookAccount(name=");
        sb.append(this.name);
        sb.append(", usd=");
        sb.append(this.usd);
        sb.append(", note=");
        return Strings.appendTail(sb, this.note, ")");
    }
}
