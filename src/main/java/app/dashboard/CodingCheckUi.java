/*
 * Immutable group of coding exercises for one concept and language, with an int target. equals,
 * hashCode and toString cover all four fields. The constructor takes target first, unlike the
 * field order, so positional calls must put it before concept and language.
 */
package app.dashboard;

import app.anim.Lerp;
import app.motion.Easing;
import app.text.Oscillator;
import java.util.List;

public final class CodingCheckUi {
   public final String concept;
   public final String language;
   public final int target;
   /**
    * Equality compares this list element by element through each CodingExerciseUi.equals, so
    * exercise order matters.
    */
   public final List<CodingExerciseUi> exercises;

   public CodingCheckUi(int target, String concept, String language, List exercises) {
      this.concept = concept;
      this.language = language;
      this.target = target;
      this.exercises = exercises;
   }

   public final int getTarget() {
      return target;
   }

   public final List<CodingExerciseUi> getExercises() {
      return exercises;
   }

   @Override
   public final String toString() {
      return Lerp.finishObject(new StringBuilder("CodingCheckUi(concept=").append(concept).append(", language=").append(language)
            .append(", target=").append(target).append(", exercises="), exercises, ")");
   }

   @Override
   public final int hashCode() {
      // concept and exercises are dereferenced directly here, and concept, language and exercises
      // are dereferenced in equals, so these must be non-null.
      int hash = Easing.mixHash(concept.hashCode() * 31, 31, language);
      int hash1 = Oscillator.mixInt(target, hash, 31);
      return exercises.hashCode() + hash1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CodingCheckUi)) {
         return false;
      } else {
         CodingCheckUi that = (CodingCheckUi)other;
         if (!concept.equals(that.concept)) {
            return false;
         } else if (!language.equals(that.language)) {
            return false;
         } else if (target != that.target) {
            return false;
         } else {
            return exercises.equals(that.exercises);
         }
      }
   }
}
