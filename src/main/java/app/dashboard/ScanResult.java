/*
 * Immutable result of a food scan: the scanned items, a water amount, a note and an optional photo
 * URL, compared and hashed by all four fields.
 */
package app.dashboard;

import app.text.Oscillator;
import app.text2.Strings;
import motion.Easing;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResult {
    public final List<ScannedFood> items;
    public final int waterMl;
    public final String note;
    public final String photoUrl;

    /**
     * Parameter order differs from field order: water, note and photo URL come first and the item
     * list last.
     */
    public ScanResult(int waterMl, String note, String photoUrl, List items) {
        this.items = items;
        this.waterMl = waterMl;
        this.note = note;
        this.photoUrl = photoUrl;
    }

    public final List<ScannedFood> getItems() {
        return this.items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanResult)) {
            return false;
        }
        ScanResult scanResult = (ScanResult) obj;
        // items and note are dereferenced directly, so both must be non-null; photoUrl alone is
        // compared null-safely.
        return this.items.equals(scanResult.items) && this.waterMl == scanResult.waterMl && this.note.equals(scanResult.note) && Intrinsics.areEqual(this.photoUrl, scanResult.photoUrl);
    }

    public final int hashCode() {
        int hash = Easing.hashCombineString(Oscillator.hashCombine(this.waterMl, this.items.hashCode() * 31, 31), 31, this.note);
        String photoUrl = this.photoUrl;
        // A null photoUrl adds 0 to the hash, matching the null-safe comparison in equals.
        return hash + (photoUrl == null ? 0 : photoUrl.hashCode());
    }

    public final String toString() {
        return Strings.appendNullable(new StringBuilder("ScanResult(items=").append(this.items).append(", waterMl=").append(this.waterMl)
                .append(", note=").append(this.note).append(", photoUrl="), this.photoUrl, ")");
    }
}
