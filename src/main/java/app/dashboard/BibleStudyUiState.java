/*
 * Immutable snapshot of a Bible-study screen holding one daily verse, a list of verses for the
 * current topic, the topic text, a study reply, three separate loading flags and an error message.
 * Updates go through the static copy, which builds a new instance from an old one plus a bitmask
 * choosing which fields to keep, so an existing state is never changed in place. equals and
 * hashCode cover all eight fields, and toString lists them in declaration order.
 */
package app.dashboard;

import app.anim.Lerp;
import app.text.Oscillator;
import app.text2.Strings;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BibleStudyUiState {
   public final BibleVerse dailyVerse;
   /**
    * This is a raw List, and equals compares it with the list's own equals, so two states whose
    * verse lists are equal element by element match.
    */
   public final List topicVerses;
   public final String currentTopic;
   public final String studyReply;
   /**
    * The three loading flags are independent, so copy can change one of them while keeping the
    * other two from the old state.
    */
   public final boolean isLoadingDaily;
   public final boolean isLoadingTopic;
   public final boolean isLoadingStudy;
   public final String error;

   public BibleStudyUiState(BibleVerse dailyVerse, List topicVerses, String currentTopic, String studyReply, boolean isLoadingDaily, boolean isLoadingTopic, boolean isLoadingStudy, String error) {
      this.dailyVerse = dailyVerse;
      this.topicVerses = topicVerses;
      this.currentTopic = currentTopic;
      this.studyReply = studyReply;
      this.isLoadingDaily = isLoadingDaily;
      this.isLoadingTopic = isLoadingTopic;
      this.isLoadingStudy = isLoadingStudy;
      this.error = error;
   }

   // Each set bit in mask keeps the matching field of state instead of the given value.
   public static BibleStudyUiState copy(BibleStudyUiState state, BibleVerse dailyVerse, List topicVerses, String currentTopic, String studyReply, boolean isLoadingDaily, boolean isLoadingTopic, boolean isLoadingStudy, String error, int mask) {
      // Bit values follow field order: 1 dailyVerse, 2 topicVerses, 4 currentTopic, 8 studyReply,
      // 0x10 to 0x40 the three loading flags, and 0x80 error. For example, mask 0x7F keeps the
      // first seven fields from state and takes only error from the arguments, while mask 0 takes
      // every field from the arguments. Bits above 0x80 have no effect.
      BibleVerse newDailyVerse = (mask & 1) != 0 ? state.dailyVerse : dailyVerse;
      List newTopicVerses;
      if ((mask & 2) != 0) {
         newTopicVerses = state.topicVerses;
      } else {
         newTopicVerses = topicVerses;
      }
      String newCurrentTopic = (mask & 4) != 0 ? state.currentTopic : currentTopic;
      String newStudyReply = (mask & 8) != 0 ? state.studyReply : studyReply;
      boolean newIsLoadingDaily = (mask & 0x10) != 0 ? state.isLoadingDaily : isLoadingDaily;
      boolean newIsLoadingTopic = (mask & 0x20) != 0 ? state.isLoadingTopic : isLoadingTopic;
      boolean newIsLoadingStudy = (mask & 0x40) != 0 ? state.isLoadingStudy : isLoadingStudy;
      String newError = (mask & 0x80) != 0 ? state.error : error;
      return new BibleStudyUiState(newDailyVerse, newTopicVerses, newCurrentTopic, newStudyReply, newIsLoadingDaily, newIsLoadingTopic, newIsLoadingStudy, newError);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BibleStudyUiState)) {
         return false;
      } else {
         BibleStudyUiState that = (BibleStudyUiState)other;
         // Intrinsics.areEqual treats two nulls as equal and a single null as unequal, so each of
         // these reference fields may be null.
         if (!Intrinsics.areEqual(this.dailyVerse, that.dailyVerse)) {
            return false;
         } else if (!Intrinsics.areEqual(this.topicVerses, that.topicVerses)) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentTopic, that.currentTopic)) {
            return false;
         } else if (!Intrinsics.areEqual(this.studyReply, that.studyReply)) {
            return false;
         } else if (this.isLoadingDaily != that.isLoadingDaily) {
            return false;
         } else if (this.isLoadingTopic != that.isLoadingTopic) {
            return false;
         } else if (this.isLoadingStudy != that.isLoadingStudy) {
            return false;
         } else {
            return Intrinsics.areEqual(this.error, that.error);
         }
      }
   }

   @Override
   public final int hashCode() {
      BibleVerse dailyVerse = this.dailyVerse;
      // A null field contributes 0, and the running value is multiplied by 31 before the next
      // field is added, so field order changes the result. topicVerses and the three flags are
      // folded in by helpers that receive the running value and the multiplier 31.
      int hash = (dailyVerse == null ? 0 : dailyVerse.hashCode()) * 31;
      int hash1 = Lerp.mixList(this.topicVerses, hash, 31);
      String currentTopic = this.currentTopic;
      int hash2 = (hash1 + (currentTopic == null ? 0 : currentTopic.hashCode())) * 31;
      String studyReply = this.studyReply;
      int hash3 = Oscillator.mixBoolean(Oscillator.mixBoolean(Oscillator.mixBoolean((hash2 + (studyReply == null ? 0 : studyReply.hashCode())) * 31, 31, this.isLoadingDaily), 31, this.isLoadingTopic), 31, this.isLoadingStudy);
      String error = this.error;
      // error is added last, without a further multiply by 31.
      return hash3 + (error != null ? error.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // finishString receives the builder, the last value and the closing parenthesis, giving text
      // of the form BibleStudyUiState(dailyVerse=..., ..., error=...).
      return Strings.finishString(new StringBuilder("BibleStudyUiState(dailyVerse=").append(this.dailyVerse).append(", topicVerses=").append(this.topicVerses)
            .append(", currentTopic=").append(this.currentTopic).append(", studyReply=").append(this.studyReply).append(", isLoadingDaily=")
            .append(this.isLoadingDaily).append(", isLoadingTopic=").append(this.isLoadingTopic).append(", isLoadingStudy=").append(this.isLoadingStudy)
            .append(", error="), this.error, ")");
   }
}
