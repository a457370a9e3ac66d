/*
 * Immutable description of one coding exercise. It holds an id and type, a prompt, an optional
 * code template, a correct answer, three string lists for choices, correct tokens and a token
 * pool, and an optional hint, starter code and expected output. Only five getters are exposed, and
 * the other fields are read directly. equals and hashCode fold all eleven fields in the same
 * order, with four nullable fields handled separately.
 */
package app.dashboard;

import app.motion.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CodingExerciseUi {
   public final String id;
   public final String type;
   public final String prompt;
   public final String codeTemplate;
   public final String correctAnswer;
   /**
    * choices, correctTokens and tokenPool are compared with List.equals, so element order matters:
    * the same tokens in a different order make two exercises unequal.
    */
   public final List<String> choices;
   public final List<String> correctTokens;
   public final List<String> tokenPool;
   /**
    * hint, starterCode and expectedOutput, together with codeTemplate, are the four fields that
    * equals and hashCode treat as nullable.
    */
   public final String hint;
   public final String starterCode;
   public final String expectedOutput;

   public CodingExerciseUi(String id, String type, String prompt, String codeTemplate, String correctAnswer, List choices, List correctTokens, List tokenPool, String hint, String starterCode, String expectedOutput) {
      this.id = id;
      this.type = type;
      this.prompt = prompt;
      this.codeTemplate = codeTemplate;
      this.correctAnswer = correctAnswer;
      this.choices = choices;
      this.correctTokens = correctTokens;
      this.tokenPool = tokenPool;
      this.hint = hint;
      this.starterCode = starterCode;
      this.expectedOutput = expectedOutput;
   }

   public final List<String> getChoices() {
      return this.choices;
   }

   public final List<String> getCorrectTokens() {
      return this.correctTokens;
   }

   public final String getId() {
      return this.id;
   }

   public final String getPrompt() {
      return this.prompt;
   }

   public final List<String> getTokenPool() {
      return this.tokenPool;
   }

   @Override
   public final String toString() {
      return Strings.finishString(new StringBuilder("CodingExerciseUi(id=").append(this.id).append(", type=").append(this.type)
            .append(", prompt=").append(this.prompt).append(", codeTemplate=").append(this.codeTemplate).append(", correctAnswer=").append(this.correctAnswer)
            .append(", choices=").append(this.choices).append(", correctTokens=").append(this.correctTokens).append(", tokenPool=").append(this.tokenPool)
            .append(", hint=").append(this.hint).append(", starterCode=").append(this.starterCode).append(", expectedOutput="), this.expectedOutput, ")");
   }

   @Override
   public final int hashCode() {
      // id is dereferenced directly, and type, prompt and correctAnswer are passed to mixHash.
      // Only codeTemplate, hint, starterCode and expectedOutput get an explicit null check that
      // yields 0.
      int hash = Easing.mixHash(Easing.mixHash(this.id.hashCode() * 31, 31, this.type), 31, this.prompt);
      String codeTemplate = this.codeTemplate;
      int hash1 = Oscillator.mixObject(Oscillator.mixObject(Oscillator.mixObject(Easing.mixHash((hash + (codeTemplate == null ? 0 : codeTemplate.hashCode())) * 31, 31, this.correctAnswer), 31, this.choices),
            31, this.correctTokens), 31, this.tokenPool);
      String hint = this.hint;
      int hash2 = (hash1 + (hint == null ? 0 : hint.hashCode())) * 31;
      String starterCode = this.starterCode;
      int hash3 = (hash2 + (starterCode == null ? 0 : starterCode.hashCode())) * 31;
      String expectedOutput = this.expectedOutput;
      // The last field is added without a trailing multiply by 31.
      return hash3 + (expectedOutput != null ? expectedOutput.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CodingExerciseUi)) {
         return false;
      } else {
         CodingExerciseUi that = (CodingExerciseUi)other;
         // Non-null fields use their own equals, so a null id, type, prompt, correctAnswer or list
         // on this side throws a NullPointerException. The four nullable fields go through
         // Intrinsics.areEqual instead.
         if (!this.id.equals(that.id)) {
            return false;
         } else if (!this.type.equals(that.type)) {
            return false;
         } else if (!this.prompt.equals(that.prompt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.codeTemplate, that.codeTemplate)) {
            return false;
         } else if (!this.correctAnswer.equals(that.correctAnswer)) {
            return false;
         } else if (!this.choices.equals(that.choices)) {
            return false;
         } else if (!this.correctTokens.equals(that.correctTokens)) {
            return false;
         } else if (!this.tokenPool.equals(that.tokenPool)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hint, that.hint)) {
            return false;
         } else if (!Intrinsics.areEqual(this.starterCode, that.starterCode)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.expectedOutput, that.expectedOutput);
         }
      }
   }
}
