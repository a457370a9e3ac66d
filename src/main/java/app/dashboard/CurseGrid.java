/*
 * Wraps a list of day entries in a value whose equality, hash and text form all delegate to that
 * list.
 */
package app.dashboard;

import app.math.Lerp;
import java.util.List;

public final class CurseGrid {
    /**
     * Typed as Object although the constructor only accepts a List; equals and hashCode rely on
     * the list's own contract.
     */
    public final Object days;

    public CurseGrid(List list) {
        this.days = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CurseGrid) {
            return this.days.equals(((CurseGrid) obj).days);
        }
        return false;
    }

    public final int hashCode() {
        return this.days.hashCode();
    }

    public final String toString() {
        return Lerp.finishObject(new StringBuilder("CurseGrid(days="), this.days, ")");
    }
}
