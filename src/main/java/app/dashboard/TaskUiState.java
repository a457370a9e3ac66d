/*
 * Holds the task screen's state as an immutable value: the task and shopping lists, a
 * shopping-loaded flag, an optional notice and error, and a loading flag. Updates go through the
 * static copy, which builds a new instance from chosen arguments and an existing state, leaving
 * that state unchanged. toString, hashCode and equals cover all six fields in the order tasks,
 * shopping, shoppingLoaded, notice, isLoading, error.
 */
package app.dashboard;

import app.text.Oscillator;
import app.util.Lerp;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskUiState {

   public final boolean isLoading;
   public final List tasks;
   public final List shopping;
   public final boolean shoppingLoaded;
   public final String notice;
   public final String error;

   /**
    * Only the two lists are null-checked; notice and error may be null. isLoading is the fifth
    * argument even though it is declared first.
    */
   public TaskUiState(List tasks, List shopping, boolean shoppingLoaded, String notice, boolean isLoading, String error) {
      Intrinsics.checkNotNullParameter(tasks, "tasks");
      Intrinsics.checkNotNullParameter(shopping, "shopping");
      this.tasks = tasks;
      this.shopping = shopping;
      this.shoppingLoaded = shoppingLoaded;
      this.notice = notice;
      this.isLoading = isLoading;
      this.error = error;
   }

   // Each bit of mask set means "keep the value of state" for that field.
   public static TaskUiState copy(TaskUiState state, List tasks, List shopping, boolean shoppingLoaded, String notice, boolean isLoading, String error, int mask) {
      // For example, mask 62 (2 + 4 + 8 + 16 + 32) keeps every field except tasks, so only the
      // tasks argument is used. Mask 0 takes every field from the arguments.
      if ((mask & 1) != 0) {
         tasks = state.tasks;
      }

      if ((mask & 2) != 0) {
         shopping = state.shopping;
      }

      if ((mask & 4) != 0) {
         shoppingLoaded = state.shoppingLoaded;
      }

      if ((mask & 8) != 0) {
         notice = state.notice;
      }

      if ((mask & 16) != 0) {
         isLoading = state.isLoading;
      }

      if ((mask & 32) != 0) {
         error = state.error;
      }

      // The null checks run after substitution, so a null list argument is accepted when its bit
      // is set but throws when the bit is clear.
      Intrinsics.checkNotNullParameter(tasks, "tasks");
      Intrinsics.checkNotNullParameter(shopping, "shopping");
      return new TaskUiState(tasks, shopping, shoppingLoaded, notice, isLoading, error);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TaskUiState(tasks=");
      List list = this.tasks;
      builder.append(list);
      builder.append(", shopping=");
      list = this.shopping;
      builder.append(list);
      builder.append(", shoppingLoaded=");
      boolean flag = this.shoppingLoaded;
      builder.append(flag);
      builder.append(", notice=");
      String text = this.notice;
      builder.append(text);
      builder.append(", isLoading=");
      flag = this.isLoading;
      builder.append(flag);
      builder.append(", error=");
      text = this.error;
      builder.append(text);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Fields are mixed in the same order equals compares them. The shopping list and the two
      // booleans pass through Lerp.mixHash and Oscillator.mixBoolean, and a null notice or error
      // contributes 0.
      int result = this.tasks.hashCode() * 31;
      result = Oscillator.mixBoolean(Lerp.mixHash(this.shopping, result, 31), 31, this.shoppingLoaded);
      String notice = this.notice;
      result = Oscillator.mixBoolean((result + (notice == null ? 0 : notice.hashCode())) * 31, 31, this.isLoading);
      String error = this.error;
      return result + (error != null ? error.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         boolean same = obj instanceof TaskUiState;
         if (!same) {
            return false;
         }

         TaskUiState other = (TaskUiState) obj;
         same = Intrinsics.areEqual(this.tasks, other.tasks);
         if (!same) {
            return false;
         }

         same = Intrinsics.areEqual(this.shopping, other.shopping);
         if (!same) {
            return false;
         }

         if (this.shoppingLoaded != other.shoppingLoaded) {
            return false;
         }

         same = Intrinsics.areEqual(this.notice, other.notice);
         if (!same) {
            return false;
         }

         if (this.isLoading != other.isLoading) {
            return false;
         }

         same = Intrinsics.areEqual(this.error, other.error);
         if (!same) {
            return false;
         }
      }

      return true;
   }
}
