/*
 * Immutable snapshot of a contact list screen: the loaded contacts, a loading flag, an optional
 * error message and the current search text. copy$default builds a changed copy in which each set
 * bit of mask keeps a field from the existing state, so callers pass only the values they replace.
 * contacts and search must be non-null, while error may be null.
 */
package app.dashboard;

import app.text.Oscillator;
import java.util.List;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class ContactUiState {
    public final List<ContactItem> contacts;
    public final boolean isLoading;
    public final String error;
    public final String search;

    /**
     * Parameter order (error, search, contacts, isLoading) differs from field order, so callers
     * must follow this order, not the field list.
     */
    public ContactUiState(String error, String search, List contacts, boolean isLoading) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        Intrinsics.checkNotNullParameter(search, "search");
        this.contacts = contacts;
        this.isLoading = isLoading;
        this.error = error;
        this.search = search;
    }

    /**
     * Mask bits are 1 contacts, 2 isLoading, 4 error and 8 search, and a set bit means the old
     * value wins. Example: mask 13 (1+4+8) keeps contacts, error and search and takes only the
     * passed isLoading.
     */
    public static ContactUiState copy$default(ContactUiState contactUiState, List contacts, boolean isLoading, String error, String search, int mask) {
        if ((mask & 1) != 0) {
            contacts = contactUiState.contacts;
        }
        if ((mask & 2) != 0) {
            isLoading = contactUiState.isLoading;
        }
        if ((mask & 4) != 0) {
            error = contactUiState.error;
        }
        if ((mask & 8) != 0) {
            search = contactUiState.search;
        }
        // Dereferences the source, so a null source throws even when mask is 0 and no field was
        // read from it.
        contactUiState.getClass();
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        Intrinsics.checkNotNullParameter(search, "search");
        return new ContactUiState(error, search, contacts, isLoading);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactUiState)) {
            return false;
        }
        ContactUiState contactUiState = (ContactUiState) other;
        if (!Intrinsics.areEqual(this.contacts, contactUiState.contacts)) {
            return false;
        }
        if (this.isLoading != contactUiState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, contactUiState.error)) {
            return false;
        }
        return Intrinsics.areEqual(this.search, contactUiState.search);
    }

    @Override
    public final int hashCode() {
        // Folds contacts, then isLoading, then error (0 when null) with factor 31, and adds search
        // last.
        int hash = (Oscillator.addBoolean(this.contacts.hashCode() * 31, 31, this.isLoading) + (this.error == null ? 0 : this.error.hashCode())) * 31;
        return this.search.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return Oscillator.finish(new StringBuilder("ContactUiState(contacts=").append(this.contacts).append(", isLoading=").append(this.isLoading)
                .append(", error=").append(this.error).append(", search="), this.search, ")");
    }
}
