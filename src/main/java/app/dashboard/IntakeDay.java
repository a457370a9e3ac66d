/*
 * Immutable value holding one day's intake totals: a date, calories, protein, carbs, fat, meal
 * count and water in millilitres. Two days are equal only when all seven fields match. hashCode
 * folds the same fields together in a fixed order, and toString lists them by name.
 */
package app.dashboard;

import app.util.Lerp;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class IntakeDay {
  public final String date;
  
  public final int calories;
  
  public final int protein;
  
  public final int carbs;
  
  public final int fat;
  
  public final int meals;
  
  public final int waterMl;
  
  public IntakeDay(String date, int calories, int protein, int carbs, int fat, int meals, int waterMl) {
     this.date = date;
     this.calories = calories;
     this.protein = protein;
     this.carbs = carbs;
     this.fat = fat;
     this.meals = meals;
     this.waterMl = waterMl;
  }

  @Override
  public final boolean equals(Object other) {
     if (this == other) {
       return true;
    } 
     if (!(other instanceof IntakeDay)) {
       return false;
    } 
     IntakeDay day = (IntakeDay)other;
     // Compared with Intrinsics.areEqual, so two null dates count as equal.
     if (!Intrinsics.areEqual(this.date, day.date)) {
       return false;
    }
     if (this.calories != day.calories) {
       return false;
    }
     if (this.protein != day.protein) {
       return false;
    }
     if (this.carbs != day.carbs) {
       return false;
    }
     if (this.fat != day.fat) {
       return false;
    }
     if (this.meals != day.meals) {
       return false;
    }
     return this.waterMl == day.waterMl;
  }

  @Override
  public final int hashCode() {
     // Requires a non-null date, since date.hashCode() starts the chain; calories, protein, carbs,
     // fat and meals are then mixed in with 31, in that order, and waterMl's hash is added last.
     return Integer.hashCode(this.waterMl) + Oscillator.mixInt(this.meals, Oscillator.mixInt(this.fat, Oscillator.mixInt(this.carbs, Oscillator.mixInt(this.protein, Oscillator.mixInt(this.calories, this.date.hashCode() * 31, 31), 31), 31), 31), 31);
  }

  @Override
  public final String toString() {
     StringBuilder builder = new StringBuilder("IntakeDay(date=");
    builder.append(this.date);
    builder.append(", calories=");
    builder.append(this.calories);
    builder.append(", protein=");
    builder.append(this.protein);
    builder.append(", carbs=");
    builder.append(this.carbs);
    builder.append(", fat=");
    builder.append(this.fat);
    builder.append(", meals=");
    builder.append(this.meals);
    builder.append(", waterMl=");
    return Lerp.buildString(builder, this.waterMl, ")");
  }
}
