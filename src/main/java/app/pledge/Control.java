/*
 * Immutable snapshot of distribution settings and state: lists of tiers and coins, on/off switches
 * with wallets for auto-distribution, genesis and a divider, balances for the hot wallet, reserves
 * and surplus, a hold reason, the last distribution and its status, and tithe and sparrow ratios.
 * Every field is set once in the constructor and read directly, with no getters. equals and
 * toString read all twenty-six fields in declaration order and hashCode feeds each of them into
 * its chain, so two snapshots built from equal data compare equal and hash alike.
 */
package app.pledge;

import java.util.ArrayList;

public final class Control {
    /**
     * Shared JsonHelpers instance; its methods are static, so calls through this field and through
     * the class behave the same.
     */
    public static final JsonHelpers Companion = new JsonHelpers();
    /**
     * Raw list whose element type this class does not fix; equals compares it with
     * ArrayList.equals, element by element in order.
     */
    public final ArrayList tiers;
    /**
     * Switches, wallets and amounts are carried exactly as given; nothing here ties a flag to its
     * wallet or checks that balances or ratios fall in any range.
     */
    public final boolean autodistOn;
    public final String autodistWallet;
    public final double minTrigger;
    public final double cooldown;
    public final String network;
    public final boolean genesisOn;
    public final String genesisWallet;
    public final double genesisBalance;
    public final String hotWallet;
    public final double hotBalance;
    public final double reserves;
    public final double surplus;
    public final String holdReason;
    public final boolean live;
    public final String lastDistribution;
    public final String lastDistributionStatus;
    public final boolean dividerOn;
    public final String dividerSource;
    public final double dividerMin;
    public final double dividerBalance;
    public final double dividerAvailable;
    public final String dividerError;
    /**
     * Raw list like tiers; its hash enters the chain through a different helper, which is given
     * the list itself rather than a precomputed hash.
     */
    public final ArrayList coins;
    public final double titheRatio;
    public final double sparrowRatio;

    /**
     * Each argument is stored as passed with no check or copy, so both lists stay shared with the
     * caller and later changes to them alter equals and hashCode results.
     */
    public Control(ArrayList tiers, boolean autodistOn, String autodistWallet, double minTrigger, double cooldown, String network, boolean genesisOn, String genesisWallet, double genesisBalance, String hotWallet, double hotBalance, double reserves, double surplus, String holdReason, boolean live, String lastDistribution, String lastDistributionStatus, boolean dividerOn, String dividerSource, double dividerMin, double dividerBalance, double dividerAvailable, String dividerError, ArrayList coins, double titheRatio, double sparrowRatio) {
        this.tiers = tiers;
        this.autodistOn = autodistOn;
        this.autodistWallet = autodistWallet;
        this.minTrigger = minTrigger;
        this.cooldown = cooldown;
        this.network = network;
        this.genesisOn = genesisOn;
        this.genesisWallet = genesisWallet;
        this.genesisBalance = genesisBalance;
        this.hotWallet = hotWallet;
        this.hotBalance = hotBalance;
        this.reserves = reserves;
        this.surplus = surplus;
        this.holdReason = holdReason;
        this.live = live;
        this.lastDistribution = lastDistribution;
        this.lastDistributionStatus = lastDistributionStatus;
        this.dividerOn = dividerOn;
        this.dividerSource = dividerSource;
        this.dividerMin = dividerMin;
        this.dividerBalance = dividerBalance;
        this.dividerAvailable = dividerAvailable;
        this.dividerError = dividerError;
        this.coins = coins;
        this.titheRatio = titheRatio;
        this.sparrowRatio = sparrowRatio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Control)) {
                return false;
            }
            Control control = (Control) obj;
            // After the reference check above, the first differing field returns false; strings
            // use String.equals, and doubles use Double.compare, under which NaN equals NaN and
            // 0.0 differs from -0.0.
            if (!this.tiers.equals(control.tiers) || this.autodistOn != control.autodistOn || !this.autodistWallet.equals(control.autodistWallet) || Double.compare(this.minTrigger, control.minTrigger) != 0 || Double.compare(this.cooldown, control.cooldown) != 0 || !this.network.equals(control.network) || this.genesisOn != control.genesisOn || !this.genesisWallet.equals(control.genesisWallet) || Double.compare(this.genesisBalance, control.genesisBalance) != 0 || !this.hotWallet.equals(control.hotWallet) || Double.compare(this.hotBalance, control.hotBalance) != 0 || Double.compare(this.reserves, control.reserves) != 0 || Double.compare(this.surplus, control.surplus) != 0 || !this.holdReason.equals(control.holdReason) || this.live != control.live || !this.lastDistribution.equals(control.lastDistribution) || !this.lastDistributionStatus.equals(control.lastDistributionStatus) || this.dividerOn != control.dividerOn || !this.dividerSource.equals(control.dividerSource) || Double.compare(this.dividerMin, control.dividerMin) != 0 || Double.compare(this.dividerBalance, control.dividerBalance) != 0 || Double.compare(this.dividerAvailable, control.dividerAvailable) != 0 || !this.dividerError.equals(control.dividerError) || !this.coins.equals(control.coins) || Double.compare(this.titheRatio, control.titheRatio) != 0 || Double.compare(this.sparrowRatio, control.sparrowRatio) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // tiers' own hash times 31 seeds the chain, and each later field is passed with the
        // running value and 31 into a helper, in the same order equals uses.
        int hash1 = q0.i_2.e(L0.L_2.g(this.tiers.hashCode() * 31, 31, this.autodistOn), 31, this.autodistWallet);
        int hash2 = A4.c_2.d(this.minTrigger, hash1, 31);
        int hash3 = q0.i_2.e(L0.L_2.g(q0.i_2.e(A4.c_2.d(this.cooldown, hash2, 31), 31, this.network), 31, this.genesisOn), 31, this.genesisWallet);
        int hash4 = q0.i_2.e(A4.c_2.d(this.genesisBalance, hash3, 31), 31, this.hotWallet);
        int hash5 = A4.c_2.d(this.hotBalance, hash4, 31);
        int hash6 = A4.c_2.d(this.reserves, hash5, 31);
        // One nested expression covers surplus through dividerSource; the innermost call runs
        // first, so the fields still enter in declaration order though the text reads outside in.
        int hash7 = q0.i_2.e(L0.L_2.g(q0.i_2.e(q0.i_2.e(L0.L_2.g(q0.i_2.e(A4.c_2.d(this.surplus, hash6, 31), 31, this.holdReason), 31, this.live), 31, this.lastDistribution), 31,
                this.lastDistributionStatus), 31, this.dividerOn), 31, this.dividerSource);
        int hash8 = A4.c_2.d(this.dividerMin, hash7, 31);
        int hash9 = A4.c_2.d(this.dividerBalance, hash8, 31);
        int hash10 = q0.i_2.e(A4.c_2.d(this.dividerAvailable, hash9, 31), 31, this.dividerError);
        int hash11 = L0.L_2.i(this.coins, hash10, 31);
        int hash12 = A4.c_2.d(this.titheRatio, hash11, 31);
        // sparrowRatio's Double hash is added last without a further multiply, closing the chain.
        return Double.hashCode(this.sparrowRatio) + hash12;
    }

    @Override
    public final String toString() {
        // Both lists print through their own toString, so this text grows with the number of tiers
        // and coins.
        return "Control(tiers=" + this.tiers + ", autodistOn=" + this.autodistOn + ", autodistWallet=" + this.autodistWallet + ", minTrigger=" + this.minTrigger
                + ", cooldown=" + this.cooldown + ", network=" + this.network + ", genesisOn=" + this.genesisOn + ", genesisWallet=" + this.genesisWallet
                + ", genesisBalance=" + this.genesisBalance + ", hotWallet=" + this.hotWallet + ", hotBalance=" + this.hotBalance + ", reserves=" + this.reserves + ", surplus="
                + this.surplus + ", holdReason=" + this.holdReason + ", live=" + this.live + ", lastDistribution=" + this.lastDistribution + ", lastDistributionStatus=" + this.lastDistributionStatus
                + ", dividerOn=" + this.dividerOn + ", dividerSource=" + this.dividerSource + ", dividerMin=" + this.dividerMin + ", dividerBalance=" + this.dividerBalance
                + ", dividerAvailable=" + this.dividerAvailable + ", dividerError=" + this.dividerError + ", coins=" + this.coins + ", titheRatio=" + this.titheRatio
                + ", sparrowRatio=" + this.sparrowRatio + ")";
    }
}
