/*
 * Holds recurring-payment totals, monthly and yearly in US dollars plus a per-currency breakdown,
 * as an immutable value that is compared, hashed and printed by all three fields.
 */
package app.dashboard;

import java.util.Map;

public final class RecurringTotals {
   public final double monthlyUsd;
   public final double yearlyUsd;
   /**
    * Typed Object but filled from the constructor's Map; equals and hashCode call it directly, so
    * it must be non-null.
    */
   public final Object perCurrency;

   public RecurringTotals(double monthlyUsd, double yearlyUsd, Map perCurrency) {
      this.monthlyUsd = monthlyUsd;
      this.yearlyUsd = yearlyUsd;
      this.perCurrency = perCurrency;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      RecurringTotals that;
      if (this != other) {
         if (!(other instanceof RecurringTotals)) {
            return false;
         }

         that = (RecurringTotals)other;
         // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, matching
         // Double.hashCode.
         if (Double.compare(this.monthlyUsd, that.monthlyUsd) != 0) {
            return false;
         }

         if (Double.compare(this.yearlyUsd, that.yearlyUsd) != 0) {
            return false;
         }

         if (!this.perCurrency.equals(that.perCurrency)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return (Double.hashCode(this.monthlyUsd) * 31 + Double.hashCode(this.yearlyUsd)) * 31 + this.perCurrency.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("RecurringTotals(monthlyUsd=");
      sb.append(this.monthlyUsd);
      sb.append(", yearlyUsd=");
      sb.append(this.yearlyUsd);
      sb.append(", perCurrency=");
      sb.append(this.perCurrency);
      sb.append(')');
      return sb.toString();
   }
}
