/*
 * Immutable holder for a list of CoolItem entries with a wishlist total and an owned value,
 * exposed again through getTotal and getOwned. equals, hashCode and toString use all three fields.
 */
package app.pledge;

import java.util.ArrayList;

public final class CoolList {
    public static final CoolListCompanion Companion = new CoolListCompanion();
    public final java.util.List<CoolItem> items;
    public final double wishlistTotal;
    public final double ownedValue;

    /**
     * Stores the list reference and both totals as passed; the totals are not summed from items
     * here.
     */
    public CoolList(java.util.List<CoolItem> items, double wishlistTotal, double ownedValue) {
        this.items = items;
        this.wishlistTotal = wishlistTotal;
        this.ownedValue = ownedValue;
    }

    /** The totals under the names the screen reads them. */
    public final double getOwned() { return ownedValue; }
    public final double getTotal() { return wishlistTotal; }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CoolList)) {
                return false;
            }
            CoolList coolList = (CoolList) other;
            // items compare with List.equals in order; the totals use Double.compare, so NaN
            // matches NaN.
            if (!this.items.equals(coolList.items) || Double.compare(this.wishlistTotal, coolList.wishlistTotal) != 0 || Double.compare(this.ownedValue, coolList.ownedValue) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // items' hash times 31 seeds the chain, wishlistTotal goes through a helper, and
        // ownedValue's Double hash is added last.
        int hash1 = this.items.hashCode() * 31;
        int hash2 = A4.c_2.d(this.wishlistTotal, hash1, 31);
        return Double.hashCode(this.ownedValue) + hash2;
    }

    @Override
    public final String toString() {
        return "CoolList(items=" + this.items + ", wishlistTotal=" + this.wishlistTotal + ", ownedValue=" + this.ownedValue + ")";
    }
}
