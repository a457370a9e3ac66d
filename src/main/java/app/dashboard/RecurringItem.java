/*
 * Describes one recurring payment as an immutable value: its id and name, the amount in its own
 * currency and in US dollars, how it recurs, when it is next due and in how many days, an optional
 * category, whether it is active and an optional logo URL. Equality, hashing and text use all
 * eleven fields in declaration order.
 */
package app.dashboard;

public final class RecurringItem {
   public final String id;
   public final String name;
   public final double amount;
   public final String currency;
   public final double usdAmount;
   public final String recurrence;
   public final String nextDueAt;
   public final int daysUntilDue;
   public final String category;
   public final boolean active;
   public final String logoUrl;

   /**
    * Nothing is checked here, but hashCode needs id, name, currency, recurrence and nextDueAt to
    * be non-null.
    */
   public RecurringItem(String id, String name, double amount, String currency, double usdAmount, String recurrence, String nextDueAt, int daysUntilDue, String category, boolean active, String logoUrl) {
      this.id = id;
      this.name = name;
      this.amount = amount;
      this.currency = currency;
      this.usdAmount = usdAmount;
      this.recurrence = recurrence;
      this.nextDueAt = nextDueAt;
      this.daysUntilDue = daysUntilDue;
      this.category = category;
      this.active = active;
      this.logoUrl = logoUrl;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      RecurringItem that;
      if (this != other) {
         if (!(other instanceof RecurringItem)) {
            return false;
         }

         that = (RecurringItem)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) {
            return false;
         }

         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
         // which keeps equals consistent with Double.hashCode below.
         if (Double.compare(this.amount, that.amount) != 0) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currency, that.currency)) {
            return false;
         }

         if (Double.compare(this.usdAmount, that.usdAmount) != 0) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.recurrence, that.recurrence)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nextDueAt, that.nextDueAt)) {
            return false;
         }

         // daysUntilDue is compared as stored; it is not derived from nextDueAt here, so the two
         // are independent values.
         if (this.daysUntilDue != that.daysUntilDue) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.category, that.category)) {
            return false;
         }

         if (this.active != that.active) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logoUrl, that.logoUrl)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Starts from id, folds in name, then each further field with a factor of 31 in the order
      // equals checks them; only category and logoUrl are null-tolerant and add 0 when null.
      int hash = this.id.hashCode() * 31 + this.name.hashCode();
      hash = hash * 31 + Double.hashCode(this.amount);
      hash = hash * 31 + this.currency.hashCode();
      hash = hash * 31 + Double.hashCode(this.usdAmount);
      hash = hash * 31 + this.recurrence.hashCode();
      hash = hash * 31 + this.nextDueAt.hashCode();
      hash = hash * 31 + Integer.hashCode(this.daysUntilDue);
      hash = hash * 31 + (this.category == null ? 0 : this.category.hashCode());
      hash = hash * 31 + Boolean.hashCode(this.active);
      return hash * 31 + (this.logoUrl != null ? this.logoUrl.hashCode() : 0);
   }

   @Override
   public String toString() {
      // amount and usdAmount print in Java's double form, for example 9.99 or 1.0E7, with no
      // currency formatting.
      StringBuilder sb = new StringBuilder();
      sb.append("RecurringItem(id=");
      sb.append(this.id);
      sb.append(", name=");
      sb.append(this.name);
      sb.append(", amount=");
      sb.append(this.amount);
      sb.append(", currency=");
      sb.append(this.currency);
      sb.append(", usdAmount=");
      sb.append(this.usdAmount);
      sb.append(", recurrence=");
      sb.append(this.recurrence);
      sb.append(", nextDueAt=");
      sb.append(this.nextDueAt);
      sb.append(", daysUntilDue=");
      sb.append(this.daysUntilDue);
      sb.append(", category=");
      sb.append(this.category);
      sb.append(", active=");
      sb.append(this.active);
      sb.append(", logoUrl=");
      sb.append(this.logoUrl);
      sb.append(')');
      return sb.toString();
   }
}
