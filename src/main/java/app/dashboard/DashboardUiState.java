/*
 * Immutable snapshot of everything the dashboard shows. It holds the task, event and habit lists,
 * and today's calories, water and protein against their targets. It also holds the history lists,
 * optional panels for sleep, revenue, snowball, trading, system, expenses and workouts, the home
 * weather data, and a loading flag with an error message. New instances come from one of three
 * places: the full constructor, which rejects null for the list fields and evolution; the bitmask
 * constructor, which fills selected arguments with defaults; or copy$default, which starts from an
 * existing state and replaces only the fields whose mask bit is clear. equals, hashCode and
 * toString each walk every field in the same declaration order.
 */
package app.dashboard;

import java.util.List;
import kotlin.collections.EmptyList;
import app.anim.Lerp;
import app.text.Oscillator;
import ui.home.HomeWeather;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardUiState {
   /**
    * Non-null, and both the full constructor and copy$default check it. The same list object
    * passed in is kept, with no copy taken here.
    */
   public final List tasks;
   public final List events;
   /**
    * Calories consumed and the goal they are shown against. The bitmask constructor defaults these
    * to 0 and 2000.
    */
   public final int calories;
   public final int calorieTarget;
   /**
    * Water in millilitres and its goal. The bitmask constructor defaults these to 0 and 2500.
    */
   public final int waterMl;
   public final int waterTargetMl;
   /**
    * Protein eaten. The bitmask constructor defaults both this and proteinTarget to 0.0.
    */
   public final float protein;
   /**
    * Never null once constructed. The bitmask default is level 1 named "Beginner" with two empty
    * lists.
    */
   public final DashboardEvolution evolution;
   public final List habits;
   /**
    * Nullable, like every non-list reference field from here on apart from the history lists and
    * homeLines.
    */
   public final SleepRecord sleep;
   public final String briefingText;
   public final String nudgeText;
   public final String nudgeIcon;
   public final String subtitle;
   /**
    * The history lists are non-null and default to empty in the bitmask constructor.
    */
   public final List calorieHistory;
   public final List weightHistory;
   public final float proteinTarget;
   public final DashboardRevenue revenue;
   public final DashboardSnowball snowball;
   public final DashboardTrading trading;
   public final DashboardSystem system;
   public final DashboardExpense expenses;
   public final DashboardWorkouts workouts;
   /**
    * homeLines is a non-null list, while homeCityName and homeWeather may each be null on their
    * own.
    */
   public final List homeLines;
   public final String homeCityName;
   public final HomeWeather homeWeather;
   /**
    * isLoading and error can only be set through the full constructor or copy$default, because the
    * bitmask constructor fixes them at false and null.
    */
   public final boolean isLoading;
   public final String error;

   // Each set bit in defaults replaces the matching argument with its default; briefing and nudge values always start as null
   public DashboardUiState(ArrayList tasks, ArrayList events, int calories, int calorieTarget, int waterMl, int waterTargetMl, float protein, DashboardEvolution evolution, ArrayList habits, SleepRecord sleep, String subtitle, List calorieHistory, List weightHistory, float proteinTarget, DashboardRevenue revenue, DashboardSnowball snowball, DashboardTrading trading, DashboardSystem system, DashboardExpense expenses, DashboardWorkouts workouts, List homeLines, String homeCityName, HomeWeather homeWeather, int defaults) {
      // The bits follow argument order, one bit per field starting with 1 for tasks. The bits for
      // briefingText, nudgeText and nudgeIcon (0x400, 0x800, 0x1000) are never tested. For
      // example, defaults = 0x28 (bits 0x8 and 0x20) turns calorieTarget into 2000 and
      // waterTargetMl into 2500, and every other argument passes through unchanged. If bit 0x80 is
      // clear and evolution is null, or a list's bit is clear and that list is null, the full
      // constructor's null checks throw.
      this((defaults & 1) != 0 ? EmptyList.INSTANCE : tasks, (defaults & 2) != 0 ? EmptyList.INSTANCE : events, (defaults & 4) != 0 ? 0 : calories, (defaults & 8) != 0 ? 2000 : calorieTarget,
            (defaults & 0x10) != 0 ? 0 : waterMl, (defaults & 0x20) != 0 ? 2500 : waterTargetMl, (defaults & 0x40) != 0 ? 0.0F : protein,
            (defaults & 0x80) != 0 ? new DashboardEvolution(1, "Beginner", 0, EmptyList.INSTANCE, EmptyList.INSTANCE) : evolution, (defaults & 0x100) != 0 ? EmptyList.INSTANCE : habits,
            (defaults & 0x200) != 0 ? null : sleep, null, null, null, (defaults & 0x2000) != 0 ? null : subtitle,
            (defaults & 0x4000) != 0 ? EmptyList.INSTANCE : calorieHistory, (0x8000 & defaults) != 0 ? EmptyList.INSTANCE : weightHistory, (0x10000 & defaults) != 0 ? 0.0F : proteinTarget,
            (0x20000 & defaults) != 0 ? null : revenue, (0x40000 & defaults) != 0 ? null : snowball, (0x80000 & defaults) != 0 ? null : trading,
            (0x100000 & defaults) != 0 ? null : system, (0x200000 & defaults) != 0 ? null : expenses, (0x400000 & defaults) != 0 ? null : workouts,
            (0x800000 & defaults) != 0 ? EmptyList.INSTANCE : homeLines, (0x1000000 & defaults) != 0 ? null : homeCityName, (defaults & 0x2000000) != 0 ? null : homeWeather,
            false, null);
   }

   /**
    * Only tasks, events, evolution, habits, calorieHistory, weightHistory and homeLines are
    * checked, so a null in any of them throws before any field is assigned. Every other reference
    * may be null. Numbers are stored without range checks, so a zero target or calories above the
    * target are kept exactly as given.
    */
   public DashboardUiState(List tasks, List events, int calories, int calorieTarget, int waterMl, int waterTargetMl, float protein, DashboardEvolution evolution, List habits, SleepRecord sleep, String briefingText, String nudgeText, String nudgeIcon, String subtitle, List calorieHistory, List weightHistory, float proteinTarget, DashboardRevenue revenue, DashboardSnowball snowball, DashboardTrading trading, DashboardSystem system, DashboardExpense expenses, DashboardWorkouts workouts, List homeLines, String homeCityName, HomeWeather homeWeather, boolean isLoading, String error) {
      Intrinsics.checkNotNullParameter(tasks, "tasks");
      Intrinsics.checkNotNullParameter(events, "events");
      Intrinsics.checkNotNullParameter(evolution, "evolution");
      Intrinsics.checkNotNullParameter(habits, "habits");
      Intrinsics.checkNotNullParameter(calorieHistory, "calorieHistory");
      Intrinsics.checkNotNullParameter(weightHistory, "weightHistory");
      Intrinsics.checkNotNullParameter(homeLines, "homeLines");
      this.tasks = tasks;
      this.events = events;
      this.calories = calories;
      this.calorieTarget = calorieTarget;
      this.waterMl = waterMl;
      this.waterTargetMl = waterTargetMl;
      this.protein = protein;
      this.evolution = evolution;
      this.habits = habits;
      this.sleep = sleep;
      this.briefingText = briefingText;
      this.nudgeText = nudgeText;
      this.nudgeIcon = nudgeIcon;
      this.subtitle = subtitle;
      this.calorieHistory = calorieHistory;
      this.weightHistory = weightHistory;
      this.proteinTarget = proteinTarget;
      this.revenue = revenue;
      this.snowball = snowball;
      this.trading = trading;
      this.system = system;
      this.expenses = expenses;
      this.workouts = workouts;
      this.homeLines = homeLines;
      this.homeCityName = homeCityName;
      this.homeWeather = homeWeather;
      this.isLoading = isLoading;
      this.error = error;
   }

   /**
    * Mask bits mean the opposite of the bitmask constructor's bits: a set bit keeps the value from
    * state, and a clear bit takes the argument. Bit order follows the field order, from tasks at 1
    * through error at 134217728. For example, to change only isLoading, pass 0x0BFFFFFF, which is
    * 0x0FFFFFFF with bit 67108864 cleared. Every other argument is then ignored and copied from
    * state.
    */
   public static DashboardUiState copy$default(DashboardUiState state, List tasks, List events, int calories, int calorieTarget, int waterMl, int waterTargetMl, float protein, DashboardEvolution evolution, List habits, SleepRecord sleep, String briefingText, String nudgeText, String nudgeIcon, String subtitle, List calorieHistory, List weightHistory, float proteinTarget, DashboardRevenue revenue, DashboardSnowball snowball, DashboardTrading trading, DashboardSystem system, DashboardExpense expenses, DashboardWorkouts workouts, List homeLines, String homeCityName, HomeWeather homeWeather, boolean isLoading, String error, int mask) {
      List newTasks;
      if ((mask & 1) != 0) {
         newTasks = state.tasks;
      } else {
         newTasks = tasks;
      }

      List newEvents;
      if ((mask & 2) != 0) {
         newEvents = state.events;
      } else {
         newEvents = events;
      }

      int newCalories;
      if ((mask & 4) != 0) {
         newCalories = state.calories;
      } else {
         newCalories = calories;
      }

      int newCalorieTarget;
      if ((mask & 8) != 0) {
         newCalorieTarget = state.calorieTarget;
      } else {
         newCalorieTarget = calorieTarget;
      }

      int newWaterMl;
      if ((mask & 16) != 0) {
         newWaterMl = state.waterMl;
      } else {
         newWaterMl = waterMl;
      }

      int newWaterTargetMl;
      if ((mask & 32) != 0) {
         newWaterTargetMl = state.waterTargetMl;
      } else {
         newWaterTargetMl = waterTargetMl;
      }

      float newProtein;
      if ((mask & 64) != 0) {
         newProtein = state.protein;
      } else {
         newProtein = protein;
      }

      DashboardEvolution newEvolution;
      if ((mask & 128) != 0) {
         newEvolution = state.evolution;
      } else {
         newEvolution = evolution;
      }

      List newHabits;
      if ((mask & 256) != 0) {
         newHabits = state.habits;
      } else {
         newHabits = habits;
      }

      SleepRecord newSleep;
      if ((mask & 512) != 0) {
         newSleep = state.sleep;
      } else {
         newSleep = sleep;
      }

      String newBriefingText;
      if ((mask & 1024) != 0) {
         newBriefingText = state.briefingText;
      } else {
         newBriefingText = briefingText;
      }

      String newNudgeText;
      if ((mask & 2048) != 0) {
         newNudgeText = state.nudgeText;
      } else {
         newNudgeText = nudgeText;
      }

      String newNudgeIcon;
      if ((mask & 4096) != 0) {
         newNudgeIcon = state.nudgeIcon;
      } else {
         newNudgeIcon = nudgeIcon;
      }

      String newSubtitle;
      if ((mask & 8192) != 0) {
         newSubtitle = state.subtitle;
      } else {
         newSubtitle = subtitle;
      }

      List newCalorieHistory;
      if ((mask & 16384) != 0) {
         newCalorieHistory = state.calorieHistory;
      } else {
         newCalorieHistory = calorieHistory;
      }

      List newWeightHistory;
      if ((mask & 32768) != 0) {
         newWeightHistory = state.weightHistory;
      } else {
         newWeightHistory = weightHistory;
      }

      float newProteinTarget;
      if ((mask & 65536) != 0) {
         newProteinTarget = state.proteinTarget;
      } else {
         newProteinTarget = proteinTarget;
      }

      DashboardRevenue newRevenue;
      if ((mask & 131072) != 0) {
         newRevenue = state.revenue;
      } else {
         newRevenue = revenue;
      }

      DashboardSnowball newSnowball;
      if ((mask & 262144) != 0) {
         newSnowball = state.snowball;
      } else {
         newSnowball = snowball;
      }

      DashboardTrading newTrading;
      if ((mask & 524288) != 0) {
         newTrading = state.trading;
      } else {
         newTrading = trading;
      }

      DashboardSystem newSystem;
      if ((mask & 1048576) != 0) {
         newSystem = state.system;
      } else {
         newSystem = system;
      }

      DashboardExpense newExpenses;
      if ((mask & 2097152) != 0) {
         newExpenses = state.expenses;
      } else {
         newExpenses = expenses;
      }

      DashboardWorkouts newWorkouts;
      if ((mask & 4194304) != 0) {
         newWorkouts = state.workouts;
      } else {
         newWorkouts = workouts;
      }

      List newHomeLines;
      if ((mask & 8388608) != 0) {
         newHomeLines = state.homeLines;
      } else {
         newHomeLines = homeLines;
      }

      String newHomeCityName;
      if ((mask & 16777216) != 0) {
         newHomeCityName = state.homeCityName;
      } else {
         newHomeCityName = homeCityName;
      }

      HomeWeather newHomeWeather;
      if ((mask & 33554432) != 0) {
         newHomeWeather = state.homeWeather;
      } else {
         newHomeWeather = homeWeather;
      }

      boolean newIsLoading;
      if ((mask & 67108864) != 0) {
         newIsLoading = state.isLoading;
      } else {
         newIsLoading = isLoading;
      }

      String newError;
      if ((mask & 134217728) != 0) {
         newError = state.error;
      } else {
         newError = error;
      }

      // These checks reject a null list or evolution that was passed with its bit clear, naming
      // the field, before the new state is built.
      Intrinsics.checkNotNullParameter(newTasks, "tasks");
      Intrinsics.checkNotNullParameter(newEvents, "events");
      Intrinsics.checkNotNullParameter(newEvolution, "evolution");
      Intrinsics.checkNotNullParameter(newHabits, "habits");
      Intrinsics.checkNotNullParameter(newCalorieHistory, "calorieHistory");
      Intrinsics.checkNotNullParameter(newWeightHistory, "weightHistory");
      Intrinsics.checkNotNullParameter(newHomeLines, "homeLines");
      return new DashboardUiState(newTasks, newEvents, newCalories, newCalorieTarget, newWaterMl, newWaterTargetMl, newProtein, newEvolution, newHabits, newSleep, newBriefingText, newNudgeText, newNudgeIcon, newSubtitle, newCalorieHistory, newWeightHistory, newProteinTarget, newRevenue, newSnowball, newTrading, newSystem, newExpenses, newWorkouts, newHomeLines, newHomeCityName, newHomeWeather, newIsLoading, newError);
   }

   /**
    * The only getter here; every field is also public.
    */
   public final DashboardWorkouts getWorkouts() {
      return this.workouts;
   }

   /**
    * Compares fields in declaration order and stops at the first difference. Floats go through
    * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. References go through
    * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals, so lists
    * compare by content.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DashboardUiState)) {
         return false;
      } else {
         DashboardUiState state = (DashboardUiState)other;
         if (!Intrinsics.areEqual(this.tasks, state.tasks)) {
            return false;
         } else if (!Intrinsics.areEqual(this.events, state.events)) {
            return false;
         } else if (this.calories != state.calories) {
            return false;
         } else if (this.calorieTarget != state.calorieTarget) {
            return false;
         } else if (this.waterMl != state.waterMl) {
            return false;
         } else if (this.waterTargetMl != state.waterTargetMl) {
            return false;
         } else if (Float.compare(this.protein, state.protein) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.evolution, state.evolution)) {
            return false;
         } else if (!Intrinsics.areEqual(this.habits, state.habits)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sleep, state.sleep)) {
            return false;
         } else if (!Intrinsics.areEqual(this.briefingText, state.briefingText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nudgeText, state.nudgeText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nudgeIcon, state.nudgeIcon)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subtitle, state.subtitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.calorieHistory, state.calorieHistory)) {
            return false;
         } else if (!Intrinsics.areEqual(this.weightHistory, state.weightHistory)) {
            return false;
         } else if (Float.compare(this.proteinTarget, state.proteinTarget) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.revenue, state.revenue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.snowball, state.snowball)) {
            return false;
         } else if (!Intrinsics.areEqual(this.trading, state.trading)) {
            return false;
         } else if (!Intrinsics.areEqual(this.system, state.system)) {
            return false;
         } else if (!Intrinsics.areEqual(this.expenses, state.expenses)) {
            return false;
         } else if (!Intrinsics.areEqual(this.workouts, state.workouts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.homeLines, state.homeLines)) {
            return false;
         } else if (!Intrinsics.areEqual(this.homeCityName, state.homeCityName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.homeWeather, state.homeWeather)) {
            return false;
         } else if (this.isLoading != state.isLoading) {
            return false;
         } else {
            return Intrinsics.areEqual(this.error, state.error);
         }
      }
   }

   /**
    * Folds the fields in the same order as equals, multiplying the running value by 31 between
    * fields. A null field contributes 0. Lists go through Lerp.combineList and ints, floats and
    * the boolean through the Oscillator helpers, each with 31 as the multiplier. error is added
    * last with no final multiply. Any field added to equals needs a matching step here, or equal
    * states could hash differently.
    */
   @Override
   public final int hashCode() {
      int result = this.tasks.hashCode() * 31;
      result = Lerp.combineList(this.events, result, 31);
      result = Oscillator.combineInt(this.calories, result, 31);
      result = Oscillator.combineInt(this.calorieTarget, result, 31);
      result = Oscillator.combineInt(this.waterMl, result, 31);
      result = Oscillator.combineInt(this.waterTargetMl, result, 31);
      result = Oscillator.combineFloat(this.protein, result, 31);
      result = (this.evolution.hashCode() + result) * 31;
      result = Lerp.combineList(this.habits, result, 31);
      SleepRecord sleep = this.sleep;
      result = (result + (sleep == null ? 0 : sleep.hashCode())) * 31;
      String briefingText = this.briefingText;
      result = (result + (briefingText == null ? 0 : briefingText.hashCode())) * 31;
      String nudgeText = this.nudgeText;
      result = (result + (nudgeText == null ? 0 : nudgeText.hashCode())) * 31;
      String nudgeIcon = this.nudgeIcon;
      result = (result + (nudgeIcon == null ? 0 : nudgeIcon.hashCode())) * 31;
      String subtitle = this.subtitle;
      result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
      result = Lerp.combineList(this.calorieHistory, result, 31);
      result = Lerp.combineList(this.weightHistory, result, 31);
      result = Oscillator.combineFloat(this.proteinTarget, result, 31);
      DashboardRevenue revenue = this.revenue;
      result = (result + (revenue == null ? 0 : revenue.hashCode())) * 31;
      DashboardSnowball snowball = this.snowball;
      result = (result + (snowball == null ? 0 : snowball.hashCode())) * 31;
      DashboardTrading trading = this.trading;
      result = (result + (trading == null ? 0 : trading.hashCode())) * 31;
      DashboardSystem system = this.system;
      result = (result + (system == null ? 0 : system.hashCode())) * 31;
      DashboardExpense expenses = this.expenses;
      result = (result + (expenses == null ? 0 : expenses.hashCode())) * 31;
      DashboardWorkouts workouts = this.workouts;
      result = (result + (workouts == null ? 0 : workouts.hashCode())) * 31;
      result = Lerp.combineList(this.homeLines, result, 31);
      String homeCityName = this.homeCityName;
      result = (result + (homeCityName == null ? 0 : homeCityName.hashCode())) * 31;
      HomeWeather homeWeather = this.homeWeather;
      // combineBoolean takes the running value first and the flag last, which is the reverse of
      // the argument order used by combineInt and combineFloat. The homeWeather term is already
      // multiplied by 31 before it is passed in.
      result = Oscillator.combineBoolean((result + (homeWeather == null ? 0 : homeWeather.hashCode())) * 31, 31, this.isLoading);
      String error = this.error;
      return result + (error != null ? error.hashCode() : 0);
   }

   /**
    * Builds the text DashboardUiState(tasks=..., ..., error=...) with fields in declaration order.
    * StringBuilder.append writes a null field as the word null.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DashboardUiState(tasks=");
      builder.append(this.tasks).append(", events=").append(this.events).append(", calories=").append(this.calories).append(", calorieTarget=").append(this.calorieTarget).append(", waterMl=").append(this.waterMl).append(", waterTargetMl=").append(this.waterTargetMl).append(", protein=").append(this.protein).append(", evolution=").append(this.evolution).append(", habits=").append(this.habits).append(", sleep=").append(this.sleep).append(", briefingText=").append(this.briefingText).append(", nudgeText=").append(this.nudgeText).append(", nudgeIcon=").append(this.nudgeIcon).append(", subtitle=").append(this.subtitle).append(", calorieHistory=").append(this.calorieHistory).append(", weightHistory=").append(this.weightHistory).append(", proteinTarget=").append(this.proteinTarget).append(", revenue=").append(this.revenue).append(", snowball=").append(this.snowball).append(", trading=").append(this.trading).append(", system=").append(this.system).append(", expenses=").append(this.expenses).append(", workouts=").append(this.workouts).append(", homeLines=").append(this.homeLines).append(", homeCityName=").append(this.homeCityName).append(", homeWeather=").append(this.homeWeather).append(", isLoading=").append(this.isLoading).append(", error=");
      builder.append(this.error).append(")");
      return builder.toString();
   }
}
