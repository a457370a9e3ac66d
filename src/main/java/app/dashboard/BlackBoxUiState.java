/*
 * Holds one immutable snapshot of a screen state: a list of entries, four progress flags, an
 * optional selected person profile and an optional error message. A change is made by building a
 * new object, through the constructor or copy$default, which takes a bitmask that chooses which
 * fields come from the old snapshot and which come from the arguments. equals and hashCode use
 * every field by value, so two snapshots built from equal parts count as the same state.
 */
package app.dashboard;

import global.tar.greatsage.ui.viewmodel.PersonProfile;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BlackBoxUiState {
    /**
     * Must not be null, and both the constructor and copy$default check it. Its own equals and
     * hashCode feed this class's, so if the list is changed after construction, the way the
     * snapshot compares changes too.
     */
    public final List entries;
    /**
     * May be null. It then adds 0 to hashCode, and equals treats two nulls as equal.
     */
    public final String error;
    public final boolean isLoading;
    public final boolean isLoadingPerson;
    public final boolean isSaving;
    public final boolean isUploadingImage;
    /**
     * May be null. hashCode then counts it as 0.
     */
    public final PersonProfile selectedPerson;
    
    /**
     * Only entries is checked for null. Every other reference argument is stored as given.
     */
    public BlackBoxUiState(final List entries, final boolean isLoading, final boolean isSaving, final boolean isUploadingImage, final PersonProfile selectedPerson, final boolean isLoadingPerson, final String error) {
        Intrinsics.checkNotNullParameter((Object)entries, "entries");
        this.entries = entries;
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.isUploadingImage = isUploadingImage;
        this.selectedPerson = selectedPerson;
        this.isLoadingPerson = isLoadingPerson;
        this.error = error;
    }
    
    // Each set bit in n takes that field from blackBoxUiState instead of the argument.
    public static BlackBoxUiState copy$default(final BlackBoxUiState blackBoxUiState, List entries, boolean isLoading, boolean isSaving, boolean isUploadingImage, PersonProfile selectedPerson, boolean isLoadingPerson, String error, int n) {
        if ((n & 0x1) != 0x0) {
            entries = blackBoxUiState.entries;
        }
        if ((n & 0x2) != 0x0) {
            isLoading = blackBoxUiState.isLoading;
        }
        if ((n & 0x4) != 0x0) {
            isSaving = blackBoxUiState.isSaving;
        }
        if ((n & 0x8) != 0x0) {
            isUploadingImage = blackBoxUiState.isUploadingImage;
        }
        if ((n & 0x10) != 0x0) {
            selectedPerson = blackBoxUiState.selectedPerson;
        }
        if ((n & 0x20) != 0x0) {
            isLoadingPerson = blackBoxUiState.isLoadingPerson;
        }
        if ((n & 0x40) != 0x0) {
            error = blackBoxUiState.error;
        }
        // The check runs after the mask is applied, so a null entries argument passes when bit 0x1
        // is set, because the old snapshot's list replaces it. Example: n = 0x7D sets every bit
        // except 0x2, so the copy differs from the old snapshot only in isLoading.
        Intrinsics.checkNotNullParameter((Object)entries, "entries");
        return new BlackBoxUiState(entries, isLoading, isSaving, isUploadingImage, selectedPerson, isLoadingPerson, error);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlackBoxUiState)) {
            return false;
        }
        final BlackBoxUiState blackBoxUiState = (BlackBoxUiState)other;
        // Intrinsics.areEqual handles null on either side. Two snapshots with null selectedPerson
        // or null error therefore still compare equal when their other fields match.
        return Intrinsics.areEqual((Object)this.entries, (Object)blackBoxUiState.entries) && this.isLoading == blackBoxUiState.isLoading && this.isSaving == blackBoxUiState.isSaving && this.isUploadingImage == blackBoxUiState.isUploadingImage && Intrinsics.areEqual((Object)this.selectedPerson, (Object)blackBoxUiState.selectedPerson) && this.isLoadingPerson == blackBoxUiState.isLoadingPerson && Intrinsics.areEqual((Object)this.error, (Object)blackBoxUiState.error);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31. A null selectedPerson or null
        // error adds 0, which keeps the hash consistent with equals.
        int n = ((((this.entries.hashCode() * 31 + Boolean.hashCode(this.isLoading)) * 31 + Boolean.hashCode(this.isSaving)) * 31 + Boolean.hashCode(this.isUploadingImage)) * 31 + ((this.selectedPerson == null) ? 0 : this.selectedPerson.hashCode())) * 31 + Boolean.hashCode(this.isLoadingPerson);
        int hashCode;
        if (this.error == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.error.hashCode();
        }
        return n * 31 + hashCode;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order. StringBuilder shows a null field as the text
        // null.
        final StringBuilder sb = new StringBuilder("BlackBoxUiState(entries=");
        sb.append(this.entries);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isSaving=");
        sb.append(this.isSaving);
        sb.append(", isUploadingImage=");
        sb.append(this.isUploadingImage);
        sb.append(", selectedPerson=");
        sb.append(this.selectedPerson);
        sb.append(", isLoadingPerson=");
        sb.append(this.isLoadingPerson);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
