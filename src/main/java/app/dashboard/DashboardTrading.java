/*
 * Bundles trading figures: account balance, profit and loss for today, the month and realized
 * trades, win and loss counts with a win rate, open trades, a curve of doubles and a list of
 * recent entries. Instances are immutable values. equals and hashCode cover all ten fields,
 * comparing doubles with Double.compare and the two lists element by element.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import app.text.Oscillator;
import app.math.Lerp;

import java.util.List;

public final class DashboardTrading {
    public final double balance;

    public final double todayPnl;

    public final double monthPnl;

    public final double realizedPnl;

    public final int wins;

    public final int losses;

    public final double winRate;

    public final int openTrades;

    /**
     * Declared as List<Double> while the constructor takes a raw List, so the element type is not
     * checked when an instance is built.
     */
    public final List<Double> curve;

    public final List recent;

    /**
     * Only curve and recent are null-checked. The numbers are stored as passed, so winRate is not
     * recomputed from wins and losses, and callers keep the three consistent.
     */
    public DashboardTrading(double balance, double todayPnl, double monthPnl, double realizedPnl, int wins, int losses, double winRate, int openTrades, List curve, List recent) {
        Intrinsics.checkNotNullParameter(curve, "curve");
        Intrinsics.checkNotNullParameter(recent, "recent");
        this.balance = balance;
        this.todayPnl = todayPnl;
        this.monthPnl = monthPnl;
        this.realizedPnl = realizedPnl;
        this.wins = wins;
        this.losses = losses;
        this.winRate = winRate;
        this.openTrades = openTrades;
        this.curve = curve;
        this.recent = recent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DashboardTrading)) {
            return false;
        }
        DashboardTrading dashboardTrading = (DashboardTrading) o;
        double otherBalance = dashboardTrading.balance;

        // Double.compare counts two NaN values as equal and separates 0.0 from -0.0, where ==
        // would do the opposite.
        if (Double.compare(this.balance, otherBalance) != 0) {
            return false;
        }
        if (Double.compare(this.todayPnl, dashboardTrading.todayPnl) != 0) {
            return false;
        }
        if (Double.compare(this.monthPnl, dashboardTrading.monthPnl) != 0) {
            return false;
        }
        if (Double.compare(this.realizedPnl, dashboardTrading.realizedPnl) != 0) {
            return false;
        }
        if (this.wins != dashboardTrading.wins) {
            return false;
        }
        if (this.losses != dashboardTrading.losses) {
            return false;
        }
        if (Double.compare(this.winRate, dashboardTrading.winRate) != 0) {
            return false;
        }
        if (this.openTrades != dashboardTrading.openTrades) {
            return false;
        }
        if (!Intrinsics.areEqual(this.curve, dashboardTrading.curve)) {
            return false;
        }
        return Intrinsics.areEqual(this.recent, dashboardTrading.recent);
    }

    @Override
    public final int hashCode() {
        // Reads innermost first. Balance's hash times 31 seeds the chain, and the helpers then
        // fold in todayPnl, monthPnl, realizedPnl, wins, losses, winRate, openTrades and curve
        // with 31. The hash of recent is added last.
        return this.recent.hashCode() + Oscillator.combineObject(Oscillator.combineInt(this.openTrades, Lerp.combineDouble(this.winRate, Oscillator.combineInt(this.losses, Oscillator.combineInt(this.wins, Lerp.combineDouble(this.realizedPnl, Lerp.combineDouble(this.monthPnl, Lerp.combineDouble(this.todayPnl, Double.hashCode(this.balance) * 31, 31), 31), 31), 31), 31), 31), 31), 31, this.curve);
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order as name=value pairs. Lerp.finish appends recent
        // and the closing parenthesis.
        StringBuilder sb = new StringBuilder("DashboardTrading(balance=");
        sb.append(this.balance);
        sb.append(", todayPnl=");
        sb.append(this.todayPnl);
        sb.append(", monthPnl=");
        sb.append(this.monthPnl);
        sb.append(", realizedPnl=");
        sb.append(this.realizedPnl);
        sb.append(", wins=");
        sb.append(this.wins);
        sb.append(", losses=");
        sb.append(this.losses);
        sb.append(", winRate=");
        sb.append(this.winRate);
        sb.append(", openTrades=");
        sb.append(this.openTrades);
        sb.append(", curve=");
        sb.append(this.curve);
        sb.append(", recent=");
        return Lerp.finish(sb, this.recent, ")");
    }
}
