/*
 * Holds one trade row, with its asset, result text and realized profit or loss, compared and
 * hashed by value.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import app.anim.Easing;

public final class DashboardTrade {
    public final String asset;

    public final String result;

    public final double realizedPnl;

    /**
     * Takes realizedPnl first although the fields declare it last, so call sites must pass the
     * double before the two strings.
     */
    public DashboardTrade(double realizedPnl, String asset, String result) {
        this.asset = asset;
        this.result = result;
        this.realizedPnl = realizedPnl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DashboardTrade)) {
            return false;
        }
        DashboardTrade dashboardTrade = (DashboardTrade) o;
        String otherAsset = dashboardTrade.asset;

        if (!Intrinsics.areEqual(this.asset, otherAsset)) {
            return false;
        }
        if (!Intrinsics.areEqual(result, dashboardTrade.result)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and makes 0.0 differ from -0.0, unlike ==.
        return Double.compare(realizedPnl, dashboardTrade.realizedPnl) == 0;
    }

    @Override
    public final int hashCode() {
        // asset's hashCode is called directly, so asset must be non-null when a trade is hashed.
        // result goes through the helper instead.
        return Double.hashCode(this.realizedPnl) + Easing.combineString(this.asset.hashCode() * 31, 31, this.result);
    }

    @Override
    public final String toString() {
        return "DashboardTrade(asset=" + this.asset + ", result=" + this.result + ", realizedPnl=" + this.realizedPnl + ")";
    }
}
