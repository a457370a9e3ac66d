/*
 * Value holder for one month's spending: year, month, a dollar total and a count, with
 * field-by-field equals, hashCode and toString.
 */
package app.dashboard;

public final class MonthlySpend {
   public final int year;
   public final int month;
   public final double totalUsd;
   public final int count;

   /**
    * The total comes first in the constructor although it is the third field. Positional callers
    * must follow this order, e.g. new MonthlySpend(12.5, year, month, 2).
    */
   public MonthlySpend(double totalUsd, int year, int month, int count) {
      this.year = year;
      this.month = month;
      this.totalUsd = totalUsd;
      this.count = count;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MonthlySpend)) {
         return false;
      } else {
         MonthlySpend that = (MonthlySpend)other;
         if (this.year != that.year) {
            return false;
         } else if (this.month != that.month) {
            return false;
         } else if (Double.compare(this.totalUsd, that.totalUsd) != 0) {
            return false;
         } else {
            return this.count == that.count;
         }
      }
   }

   public final int hashCode() {
      int yearHash = Integer.hashCode(this.year);
      return ((yearHash * 31 + Integer.hashCode(this.month)) * 31 + Double.hashCode(this.totalUsd)) * 31 + Integer.hashCode(this.count);
   }

   public final String toString() {
      return "MonthlySpend(year=" + this.year + ", month=" + this.month + ", totalUsd=" + this.totalUsd + ", count=" + this.count + ")";
   }
}
