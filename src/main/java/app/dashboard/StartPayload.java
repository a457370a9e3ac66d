/*
 * Bundles what starting a library session needs: the session, its book, an unlockedThrough number
 * and an optional position to resume at.
 */
package app.dashboard;

import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.LibrarySession;
import kotlin.jvm.internal.Intrinsics;

public final class StartPayload {
    public final LibraryBook book;
    public final Integer resumeAt;
    public final LibrarySession session;
    public final int unlockedThrough;

    public StartPayload(LibrarySession session, LibraryBook book, int unlockedThrough, Integer resumeAt) {
        this.session = session;
        this.book = book;
        this.unlockedThrough = unlockedThrough;
        this.resumeAt = resumeAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartPayload)) {
            return false;
        }
        StartPayload startPayload = (StartPayload) obj;
        if (!Intrinsics.areEqual(this.session, startPayload.session)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.book, startPayload.book)) {
            return false;
        }
        if (this.unlockedThrough != startPayload.unlockedThrough) {
            return false;
        }
        // resumeAt is a boxed Integer, so areEqual compares it by value rather than by reference,
        // and two nulls count as equal.
        return Intrinsics.areEqual(this.resumeAt, startPayload.resumeAt);
    }

    public final int hashCode() {
        // session and book are dereferenced without a null check, so both must be non-null for
        // hashing. Only resumeAt may be null, and then it contributes 0.
        return ((Integer.hashCode(this.unlockedThrough) + ((this.book.hashCode() + (this.session.hashCode() * 31)) * 31)) * 31) + (this.resumeAt == null ? 0 : this.resumeAt.hashCode());
    }

    public final String toString() {
        return "StartPayload(session=" + this.session + ", book=" + this.book + ", unlockedThrough=" + this.unlockedThrough + ", resumeAt=" + this.resumeAt + ")";
    }
}
