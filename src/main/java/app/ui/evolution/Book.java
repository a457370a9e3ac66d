/*
 * Value holder pairing an optional Double total with two lists, accounts and rungs, and giving
 * value equality and hashing over all three fields.
 */
package app.ui.evolution;

import kotlin.jvm.internal.Intrinsics;
import app.text.Oscillator;

import java.util.ArrayList;

public final class Book {
    public final Double total;
    public final ArrayList accounts;
    public final ArrayList rungs;

    /**
     * The lists are stored by reference, not copied, so later changes to them show up in equals,
     * hashCode and toString.
     */
    public Book(Double d, ArrayList arrayList, ArrayList arrayList2) {
        this.total = d;
        this.accounts = arrayList;
        this.rungs = arrayList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Book)) {
            return false;
        }
        Book book = (Book) obj;
        // total is compared null-safely, but this object's accounts and rungs are called directly,
        // so both must be non-null for equality checks.
        return Intrinsics.areEqual(this.total, book.total) && this.accounts.equals(book.accounts) && this.rungs.equals(book.rungs);
    }

    @Override
    public final int hashCode() {
        Double d = this.total;
        // total's hash (0 when null) times 31 seeds Oscillator.hashList together with accounts,
        // and rungs' hash is added to that result.
        return this.rungs.hashCode() + Oscillator.hashList(this.accounts, (d == null ? 0 : d.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Book(total=" + this.total + ", accounts=" + this.accounts + ", rungs=" + this.rungs + ")";
    }
}
