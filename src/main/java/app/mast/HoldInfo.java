/*
 * Carries one snapshot of hold details as plain final fields: what is held, test and lock end
 * times as longs, trading-day text, a browser flag, an app limit with minutes allowed and used,
 * and a lock label. Instances are built once through the constructor and compared by value.
 * equals, hashCode and toString each cover all thirteen fields in declaration order, so two
 * instances built from the same arguments are interchangeable.
 */
package app.mast;

import java.util.Objects;

public final class HoldInfo {
    public final String what;
    public final long testUntil;
    public final String waitingFrom;
    public final String anchor;
    public final String today;
    /**
     * Boxed so it can hold null as well as true and false. equals treats two nulls as a match, and
     * hashCode counts a null as 0.
     */
    public final Boolean tradingDay;
    public final String nextTradingDay;
    public final boolean browser;
    public final String limitApp;
    public final int limitMin;
    public final int usedMin;
    public final String lockLabel;
    public final long lockUntil;

    /**
     * Stores every argument exactly as given with no checks, so null strings and negative or zero
     * numbers reach the fields unchanged.
     */
    public HoldInfo(String what, long testUntil, String waitingFrom, String anchor, String today, Boolean tradingDay,
            String nextTradingDay, boolean browser, String limitApp, int limitMin, int usedMin, String lockLabel,
            long lockUntil) {
        this.what = what;
        this.testUntil = testUntil;
        this.waitingFrom = waitingFrom;
        this.anchor = anchor;
        this.today = today;
        this.tradingDay = tradingDay;
        this.nextTradingDay = nextTradingDay;
        this.browser = browser;
        this.limitApp = limitApp;
        this.limitMin = limitMin;
        this.usedMin = usedMin;
        this.lockLabel = lockLabel;
        this.lockUntil = lockUntil;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof admits only HoldInfo itself and equals stays
        // symmetric.
        if (!(o instanceof HoldInfo)) {
            return false;
        }
        HoldInfo other = (HoldInfo) o;
        // Reference fields go through Objects.equals, so two nulls match; the primitive fields
        // compare with ==.
        return Objects.equals(what, other.what)
                && testUntil == other.testUntil
                && Objects.equals(waitingFrom, other.waitingFrom)
                && Objects.equals(anchor, other.anchor)
                && Objects.equals(today, other.today)
                && Objects.equals(tradingDay, other.tradingDay)
                && Objects.equals(nextTradingDay, other.nextTradingDay)
                && browser == other.browser
                && Objects.equals(limitApp, other.limitApp)
                && limitMin == other.limitMin
                && usedMin == other.usedMin
                && Objects.equals(lockLabel, other.lockLabel)
                && lockUntil == other.lockUntil;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying the running value by 31 before
        // adding each field, so objects that are equal get the same hash. A null nullable field
        // adds 0: a running value of 5 followed by a null waitingFrom becomes 155.
        int result = what.hashCode();
        result = result * 31 + Long.hashCode(testUntil);
        result = result * 31 + (waitingFrom == null ? 0 : waitingFrom.hashCode());
        result = result * 31 + (anchor == null ? 0 : anchor.hashCode());
        result = result * 31 + (today == null ? 0 : today.hashCode());
        result = result * 31 + (tradingDay == null ? 0 : tradingDay.hashCode());
        result = result * 31 + (nextTradingDay == null ? 0 : nextTradingDay.hashCode());
        result = result * 31 + Boolean.hashCode(browser);
        result = result * 31 + (limitApp == null ? 0 : limitApp.hashCode());
        result = result * 31 + Integer.hashCode(limitMin);
        result = result * 31 + Integer.hashCode(usedMin);
        result = result * 31 + (lockLabel == null ? 0 : lockLabel.hashCode());
        result = result * 31 + Long.hashCode(lockUntil);
        return result;
    }

    @Override
    public final String toString() {
        // Names every field, and null references print as the text null.
        return "HoldInfo(what=" + what + ", testUntil=" + testUntil + ", waitingFrom=" + waitingFrom
                + ", anchor=" + anchor + ", today=" + today + ", tradingDay=" + tradingDay
                + ", nextTradingDay=" + nextTradingDay + ", browser=" + browser + ", limitApp=" + limitApp
                + ", limitMin=" + limitMin + ", usedMin=" + usedMin + ", lockLabel=" + lockLabel
                + ", lockUntil=" + lockUntil + ")";
    }
}
