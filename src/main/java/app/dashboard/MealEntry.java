/*
 * Holds one logged meal as an immutable value: id, meal type, description, calorie count, protein,
 * carbs, fat and an optional photo URL. toString, hashCode and equals all cover the same eight
 * fields in declaration order. Two entries are equal exactly when every field matches, and equal
 * entries hash alike.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;


public final class MealEntry {

   public final String id;
   public final String mealType;
   public final String description;
   public final int calories;
   public final float protein;
   public final float carbs;
   public final float fat;
   public final String photoUrl;

   /**
    * checkNotNullParameter throws a NullPointerException naming the parameter when id, mealType or
    * description is null. photoUrl is the only reference field left nullable.
    */
   public MealEntry(String id, String mealType, String description, int calories, float protein, float carbs, float fat, String photoUrl) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(mealType, "mealType");
      Intrinsics.checkNotNullParameter(description, "description");
      this.id = id;
      this.mealType = mealType;
      this.description = description;
      this.calories = calories;
      this.protein = protein;
      this.carbs = carbs;
      this.fat = fat;
      this.photoUrl = photoUrl;
   }

   @Override
   public final String toString() {
      // Produces text like MealEntry(id=7, mealType=lunch, description=soup, calories=300,
      // protein=12.5, carbs=40.0, fat=8.0, photoUrl=null); a missing photo prints as null.
      StringBuilder builder = new StringBuilder();
      builder.append("MealEntry(id=");
      String text = this.id;
      builder.append(text);
      builder.append(", mealType=");
      text = this.mealType;
      builder.append(text);
      builder.append(", description=");
      text = this.description;
      builder.append(text);
      builder.append(", calories=");
      int calories = this.calories;
      builder.append(calories);
      builder.append(", protein=");
      float value = this.protein;
      builder.append(value);
      builder.append(", carbs=");
      value = this.carbs;
      builder.append(value);
      builder.append(", fat=");
      value = this.fat;
      builder.append(value);
      builder.append(", photoUrl=");
      String photoUrl = this.photoUrl;
      builder.append(photoUrl);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier chain over the fields in declaration order. Int overflow wraps
      // silently, which is harmless for a hash.
      int result = this.id.hashCode();
      result *= 31;
      String text = this.mealType;
      int partHash = text.hashCode();
      result = (result + partHash) * 31;
      text = this.description;
      partHash = text.hashCode();
      result = ((result + partHash) * 31 + this.calories) * 31;
      float value = this.protein;
      // floatToIntBits keeps the hash consistent with Float.compare in equals: 0.0f and -0.0f hash
      // differently, and every NaN hashes the same.
      int bits = Float.floatToIntBits(value);
      result += bits;
      result *= 31;
      value = this.carbs;
      bits = Float.floatToIntBits(value);
      result += bits;
      result *= 31;
      value = this.fat;
      bits = Float.floatToIntBits(value);
      result += bits;
      result *= 31;
      text = this.photoUrl;
      int photoHash;
      // A null photoUrl contributes 0, matching equals, which treats two null URLs as equal.
      if (text == null) {
         photoHash = 0;
      } else {
         photoHash = text.hashCode();
      }

      result += photoHash;
      return result;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         boolean same = obj instanceof MealEntry;
         if (!same) {
            return false;
         }

         MealEntry other = (MealEntry) obj;
         same = Intrinsics.areEqual(this.id, other.id);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.mealType, other.mealType);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.description, other.description);
         if (!same) {
            return false;
         }

         if (this.calories != other.calories) {
            return false;
         }

         // Float.compare rather than == makes NaN equal to itself and makes 0.0f differ from
         // -0.0f, which keeps equals in step with hashCode.
         int compared = Float.compare(this.protein, other.protein);
         if (compared != 0) {
            return false;
         }

         compared = Float.compare(this.carbs, other.carbs);
         if (compared != 0) {
            return false;
         }

         compared = Float.compare(this.fat, other.fat);
         if (compared != 0) {
            return false;
         }

         same = Intrinsics.areEqual(this.photoUrl, other.photoUrl);
         if (!same) {
            return false;
         }
      }

      return true;
   }
}
