/*
 * Value holder for a nutrition summary over a range. It holds a per-day list, the NutritionGoal it
 * is measured against, integer averages, day counts, a streak, and two lists named byType and top.
 * Everything is set once in the constructor and afterwards only read, through getters for the
 * averages, day counts and the two lists. equals, hashCode and toString cover all fourteen fields,
 * delegating to NutritionGoal's value equality for the goal.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.List;

public final class NutritionInsights {
   public final int range;
   public final ArrayList days;
   public final NutritionGoal goal;
   public final int avgCalories;
   public final int avgProtein;
   public final int avgCarbs;
   public final int avgFat;
   public final int avgWaterMl;
   public final int daysLogged;
   public final int daysOnTarget;
   public final int daysProtein;
   public final int streak;
   /**
    * Declared as Object, but the constructor only ever assigns a List here, which is why getByType
    * and getTop can cast back to List.
    */
   public final Object byType;
   public final Object top;

   /**
    * None of days, goal, byType or top may be null: equals and hashCode call methods on them
    * directly and would throw NullPointerException.
    */
   public NutritionInsights(int range, ArrayList days, NutritionGoal goal, int avgCalories, int avgProtein, int avgCarbs, int avgFat, int avgWaterMl, int daysLogged, int daysOnTarget, int daysProtein, int streak, List byType, List top) {
      super();
      this.range = range;
      this.days = days;
      this.goal = goal;
      this.avgCalories = avgCalories;
      this.avgProtein = avgProtein;
      this.avgCarbs = avgCarbs;
      this.avgFat = avgFat;
      this.avgWaterMl = avgWaterMl;
      this.daysLogged = daysLogged;
      this.daysOnTarget = daysOnTarget;
      this.daysProtein = daysProtein;
      this.streak = streak;
      this.byType = byType;
      this.top = top;
   }

   public final int getAvgCalories() {
      return this.avgCalories;
   }

   public final int getAvgProtein() {
      return this.avgProtein;
   }

   public final int getAvgCarbs() {
      return this.avgCarbs;
   }

   public final int getAvgFat() {
      return this.avgFat;
   }

   public final int getDaysOnTarget() {
      return this.daysOnTarget;
   }

   public final int getDaysProtein() {
      return this.daysProtein;
   }

   /**
    * Returns the stored list itself, so any mutation made through it also changes this object's
    * equals and hashCode results.
    */
   public final List getByType() {
      return (List)this.byType;
   }

   public final List getTop() {
      return (List)this.top;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NutritionInsights)) {
         return false;
      } else {
         NutritionInsights that = (NutritionInsights)other;
         if (this.range != that.range) {
            return false;
         } else if (!this.days.equals(that.days)) {
            // Goal equality goes through NutritionGoal.equals, so two insights with distinct but
            // identical goal objects still compare equal.
            return false;
         } else if (!this.goal.equals(that.goal)) {
            return false;
         } else if (this.avgCalories != that.avgCalories) {
            return false;
         } else if (this.avgProtein != that.avgProtein) {
            return false;
         } else if (this.avgCarbs != that.avgCarbs) {
            return false;
         } else if (this.avgFat != that.avgFat) {
            return false;
         } else if (this.avgWaterMl != that.avgWaterMl) {
            return false;
         } else if (this.daysLogged != that.daysLogged) {
            return false;
         } else if (this.daysOnTarget != that.daysOnTarget) {
            return false;
         } else if (this.daysProtein != that.daysProtein) {
            return false;
         } else if (this.streak != that.streak) {
            return false;
         } else if (!this.byType.equals(that.byType)) {
            return false;
         } else {
            return this.top.equals(that.top);
         }
      }
   }

   /**
    * Uses the same field order as equals. Each step multiplies the running value by 31, and int
    * overflow simply wraps, so the result may be negative.
    */
   public final int hashCode() {
      int rangeHash = Integer.hashCode(this.range);
      return ((((((((((((rangeHash * 31 + this.days.hashCode()) * 31 + this.goal.hashCode()) * 31 + Integer.hashCode(this.avgCalories)) * 31 + Integer.hashCode(this.avgProtein)) * 31 + Integer.hashCode(this.avgCarbs)) * 31 + Integer.hashCode(this.avgFat)) * 31 + Integer.hashCode(this.avgWaterMl)) * 31 + Integer.hashCode(this.daysLogged)) * 31 + Integer.hashCode(this.daysOnTarget)) * 31 + Integer.hashCode(this.daysProtein)) * 31 + Integer.hashCode(this.streak)) * 31 + this.byType.hashCode()) * 31 + this.top.hashCode();
   }

   public final String toString() {
      // Includes the whole days list and both extra lists, so the string grows with the number of
      // days.
      return "NutritionInsights(range=" + this.range + ", days=" + this.days + ", goal=" + this.goal + ", avgCalories=" + this.avgCalories + ", avgProtein=" + this.avgProtein + ", avgCarbs=" + this.avgCarbs + ", avgFat=" + this.avgFat + ", avgWaterMl=" + this.avgWaterMl + ", daysLogged=" + this.daysLogged + ", daysOnTarget=" + this.daysOnTarget + ", daysProtein=" + this.daysProtein + ", streak=" + this.streak + ", byType=" + this.byType + ", top=" + this.top + ")";
   }
}
