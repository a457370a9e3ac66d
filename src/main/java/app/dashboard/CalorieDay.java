/*
 * Holds one date's calorie count as an immutable value; equality, hashing and text all use both
 * fields, date first.
 */
package app.dashboard;

public final class CalorieDay {
   public final String date;
   public final int calories;

   public CalorieDay(String date, int calories) {
      this.date = date;
      this.calories = calories;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      CalorieDay that;
      if (this != other) {
         if (!(other instanceof CalorieDay)) {
            return false;
         }

         that = (CalorieDay)other;
         // areEqual compares dates null-safely; hashCode, unlike this, needs date to be non-null.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, that.date)) {
            return false;
         }

         if (this.calories != that.calories) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      int dateHash = this.date.hashCode();
      int caloriesHash = Integer.hashCode(this.calories);
      // Example: date "a" (hash 97) and calories 5 give 97 * 31 + 5 = 3012.
      return dateHash * 31 + caloriesHash;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("CalorieDay(date=");
      sb.append(this.date);
      sb.append(", calories=");
      sb.append(this.calories);
      sb.append(')');
      return sb.toString();
   }
}
