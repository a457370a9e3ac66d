/*
 * Holds one shopping-list entry as an immutable value of thirteen fields. toString, hashCode and
 * equals all cover the fields in declaration order. The constructor accepts nulls everywhere, but
 * hashCode calls hashCode directly on id, title, currency, category, priority and status, so those
 * six must be non-null before an item is hashed. price, url, note, deadline, logo, boughtAt and
 * paid contribute 0 to the hash when null.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;


public final class ShoppingItem {

   public final String id;
   public final String title;
   /**
    * price and paid are boxed Doubles, so either can be absent.
    */
   public final Double price;
   public final String currency;
   public final String url;
   public final String note;
   public final String category;
   public final String priority;
   public final String deadline;
   public final String status;
   public final String logo;
   public final String boughtAt;
   public final Double paid;

   public ShoppingItem(String id, String title, Double price, String currency, String url, String note, String category, String priority, String deadline, String status, String logo, String boughtAt, Double paid) {
      this.id = id;
      this.title = title;
      this.price = price;
      this.currency = currency;
      this.url = url;
      this.note = note;
      this.category = category;
      this.priority = priority;
      this.deadline = deadline;
      this.status = status;
      this.logo = logo;
      this.boughtAt = boughtAt;
      this.paid = paid;
   }

   @Override
   public final String toString() {
      // Prints every field in declaration order, with absent values shown as null, e.g.
      // ShoppingItem(id=1, title=milk, price=null, ...).
      StringBuilder builder = new StringBuilder();
      builder.append("ShoppingItem(id=");
      String text = this.id;
      builder.append(text);
      builder.append(", title=");
      text = this.title;
      builder.append(text);
      builder.append(", price=");
      Double amount = this.price;
      builder.append(amount);
      builder.append(", currency=");
      text = this.currency;
      builder.append(text);
      builder.append(", url=");
      text = this.url;
      builder.append(text);
      builder.append(", note=");
      text = this.note;
      builder.append(text);
      builder.append(", category=");
      text = this.category;
      builder.append(text);
      builder.append(", priority=");
      text = this.priority;
      builder.append(text);
      builder.append(", deadline=");
      text = this.deadline;
      builder.append(text);
      builder.append(", status=");
      text = this.status;
      builder.append(text);
      builder.append(", logo=");
      text = this.logo;
      builder.append(text);
      builder.append(", boughtAt=");
      text = this.boughtAt;
      builder.append(text);
      builder.append(", paid=");
      amount = this.paid;
      builder.append(amount);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Each step adds one field's hash and multiplies by 31, and int overflow simply wraps. For
      // id "a" (97) and an empty title (0), the running value after title is (97 * 31 + 0) * 31 =
      // 93217.
      int result = this.id.hashCode();
      result *= 31;
      String text = this.title;
      int partHash = text.hashCode();
      result = (result + partHash) * 31;
      Double amount = this.price;
      // paidHash starts at 0 and is replaced only when paid is non-null, the same null-to-0 rule
      // the optionalHash branches follow.
      int paidHash = 0;
      int optionalHash;
      // Double.hashCode folds the value's bits, so 0.0 and -0.0 hash differently, matching the
      // Double.equals test used in equals.
      if (amount == null) {
         optionalHash = 0;
      } else {
         optionalHash = amount.hashCode();
      }

      result = (result + optionalHash) * 31;
      text = this.currency;
      partHash = text.hashCode();
      result = (result + partHash) * 31;
      // optionalHash is reused for each nullable String field and is reassigned on both branches
      // before it is added.
      String optional = this.url;
      if (optional == null) {
         optionalHash = 0;
      } else {
         optionalHash = optional.hashCode();
      }

      result = (result + optionalHash) * 31;
      optional = this.note;
      if (optional == null) {
         optionalHash = 0;
      } else {
         optionalHash = optional.hashCode();
      }

      result = (result + optionalHash) * 31;
      text = this.category;
      partHash = text.hashCode();
      result = (result + partHash) * 31;
      text = this.priority;
      partHash = text.hashCode();
      result = (result + partHash) * 31;
      optional = this.deadline;
      if (optional == null) {
         optionalHash = 0;
      } else {
         optionalHash = optional.hashCode();
      }

      result = (result + optionalHash) * 31;
      text = this.status;
      partHash = text.hashCode();
      result = (result + partHash) * 31;
      optional = this.logo;
      if (optional == null) {
         optionalHash = 0;
      } else {
         optionalHash = optional.hashCode();
      }

      result = (result + optionalHash) * 31;
      optional = this.boughtAt;
      if (optional == null) {
         optionalHash = 0;
      } else {
         optionalHash = optional.hashCode();
      }

      result = (result + optionalHash) * 31;
      amount = this.paid;
      if (amount != null) {
         paidHash = amount.hashCode();
      }

      // The last field is added without a further multiply, so the chain ends on paid.
      result += paidHash;
      return result;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         boolean same = obj instanceof ShoppingItem;
         if (!same) {
            return false;
         }

         ShoppingItem other = (ShoppingItem) obj;
         // Intrinsics.areEqual is null-safe: two nulls are equal and a null against a value is
         // not, so the optional fields need no extra checks.
         same = Intrinsics.areEqual(this.id, other.id);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.title, other.title);
         if (!same) {
            return false;
         }

         // Boxed Doubles compare with Double.equals, under which NaN equals NaN and 0.0 differs
         // from -0.0.
         same = Intrinsics.areEqual(this.price, other.price);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.currency, other.currency);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.url, other.url);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.note, other.note);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.category, other.category);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.priority, other.priority);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.deadline, other.deadline);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.status, other.status);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.logo, other.logo);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.boughtAt, other.boughtAt);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.paid, other.paid);
         if (!same) {
            return false;
         }
      }

      return true;
   }
}
