/*
 * Immutable settings for one coin: currency and network names, a percentage, a wallet, an enabled
 * flag, a minimum send amount and a held amount, all fixed in the constructor. equals, hashCode
 * and toString read all seven fields, so Coins compare by content.
 */
package app.pledge;

public final class Coin {
    public final String currency;
    public final String network;
    public final double pct;
    public final String wallet;
    public final boolean enabled;
    public final double minSend;
    public final double held;

    public Coin(String currency, String network, double pct, String wallet, boolean enabled, double minSend, double held) {
        this.currency = currency;
        this.network = network;
        this.pct = pct;
        this.wallet = wallet;
        this.enabled = enabled;
        this.minSend = minSend;
        this.held = held;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Coin)) {
                return false;
            }
            Coin coin = (Coin) obj;
            // Strings go through Intrinsics.areEqual, which treats two nulls as equal, and the
            // three doubles through Double.compare, so NaN matches NaN while 0.0 and -0.0 differ.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currency, coin.currency) || !kotlin.jvm.internal.Intrinsics.areEqual(this.network, coin.network) || Double.compare(this.pct, coin.pct) != 0 || !kotlin.jvm.internal.Intrinsics.areEqual(this.wallet, coin.wallet) || this.enabled != coin.enabled || Double.compare(this.minSend, coin.minSend) != 0 || Double.compare(this.held, coin.held) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // currency's own hash times 31 seeds the chain, network through minSend are threaded
        // through helper calls with 31, and held's Double hash is added last.
        int hash1 = q0.i_2.e(this.currency.hashCode() * 31, 31, this.network);
        int hash2 = L0.L_2.g(q0.i_2.e(A4.c_2.d(this.pct, hash1, 31), 31, this.wallet), 31, this.enabled);
        int hash3 = A4.c_2.d(this.minSend, hash2, 31);
        return Double.hashCode(this.held) + hash3;
    }

    @Override
    public final String toString() {
        return "Coin(currency=" + this.currency + ", network=" + this.network + ", pct=" + this.pct + ", wallet=" + this.wallet + ", enabled=" + this.enabled + ", minSend=" + this.minSend + ", held=" + this.held + ")";
    }
}
