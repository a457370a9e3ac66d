/*
 * Immutable record for one tier: a key, a display name, a percentage, a wallet, an owed amount and
 * a distributable flag, all fixed in the constructor. equals, hashCode and toString cover all six
 * fields, so Tiers compare by content.
 */
package app.pledge;

import Z.v0_2;

public final class Tier {
    public final boolean distributable;
    public final String key;
    public final String name;
    public final double owed;
    public final double pct;
    public final String wallet;

    public Tier(String key, String name, double pct, String wallet, double owed, boolean distributable) {
        this.key = key;
        this.name = name;
        this.pct = pct;
        this.wallet = wallet;
        this.owed = owed;
        this.distributable = distributable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Tier)) {
                return false;
            }
            Tier tier = (Tier) obj;
            // Strings use Intrinsics.areEqual, which treats two nulls as equal; pct and owed use
            // Double.compare, so NaN matches NaN while 0.0 and -0.0 differ.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, tier.key) || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, tier.name) || Double.compare(this.pct, tier.pct) != 0 || !kotlin.jvm.internal.Intrinsics.areEqual(this.wallet, tier.wallet) || Double.compare(this.owed, tier.owed) != 0 || this.distributable != tier.distributable) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key's hash times 31 seeds the chain, name through owed pass through helper calls with
        // 31, and distributable's Boolean hash is added last.
        int hash1 = q0.i_2.e(this.key.hashCode() * 31, 31, this.name);
        int hash2 = q0.i_2.e(A4.c_2.d(this.pct, hash1, 31), 31, this.wallet);
        int hash3 = A4.c_2.d(this.owed, hash2, 31);
        return Boolean.hashCode(this.distributable) + hash3;
    }

    @Override
    public final String toString() {
        return v0_2.o(new StringBuilder("Tier(key=").append(this.key).append(", name=").append(this.name).append(", pct=").append(this.pct)
                .append(", wallet=").append(this.wallet).append(", owed=").append(this.owed).append(", distributable="), this.distributable, ")");
    }
}
