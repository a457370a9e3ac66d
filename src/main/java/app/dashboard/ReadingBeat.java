/*
 * Reports one step of reading progress as an immutable value: dwell time, whether the page
 * qualified, pages qualified against the target, how far pages are unlocked, whether the quest is
 * done, and an optional unmarked page. Equality, hashing and text cover all seven fields in
 * declaration order.
 */
package app.dashboard;

public final class ReadingBeat {
   public final int dwellMs;
   public final boolean qualified;
   public final int pagesQualified;
   public final int unlockedThrough;
   public final int pagesTarget;
   public final boolean doneForQuest;
   /**
    * null means no page; equals uses areEqual and hashCode adds 0 for it, so two beats with null
    * here still match.
    */
   public final Integer unmarkedPage;

   /**
    * No field is checked or clamped; the counts and dwellMs are kept as given, even when negative.
    */
   public ReadingBeat(int dwellMs, boolean qualified, int pagesQualified, int unlockedThrough, int pagesTarget, boolean doneForQuest, Integer unmarkedPage) {
      this.dwellMs = dwellMs;
      this.qualified = qualified;
      this.pagesQualified = pagesQualified;
      this.unlockedThrough = unlockedThrough;
      this.pagesTarget = pagesTarget;
      this.doneForQuest = doneForQuest;
      this.unmarkedPage = unmarkedPage;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      ReadingBeat that;
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadingBeat)) {
         return false;
      } else {
         that = (ReadingBeat)other;
         if (this.dwellMs != that.dwellMs) {
            return false;
         } else if (this.qualified != that.qualified) {
            return false;
         } else if (this.pagesQualified != that.pagesQualified) {
            return false;
         } else if (this.unlockedThrough != that.unlockedThrough) {
            return false;
         } else if (this.pagesTarget != that.pagesTarget) {
            return false;
         } else if (this.doneForQuest != that.doneForQuest) {
            return false;
         } else {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.unmarkedPage, that.unmarkedPage)) {
               result = false;
            }

            return result;
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from dwellMs and multiplies by 31 before adding each next field; unmarkedPage, the
      // last, adds 0 when null.
      return (((((Integer.hashCode(this.dwellMs) * 31 + Boolean.hashCode(this.qualified)) * 31 + Integer.hashCode(this.pagesQualified)) * 31 + Integer.hashCode(this.unlockedThrough)) * 31 + Integer.hashCode(this.pagesTarget)) * 31 + Boolean.hashCode(this.doneForQuest)) * 31 + (this.unmarkedPage == null ? 0 : this.unmarkedPage.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      // The printed name is "Beat", not the class name, so the text reads Beat(dwellMs=...).
      sb.append("Beat(dwellMs=");
      sb.append(this.dwellMs);
      sb.append(", qualified=");
      sb.append(this.qualified);
      sb.append(", pagesQualified=");
      sb.append(this.pagesQualified);
      sb.append(", unlockedThrough=");
      sb.append(this.unlockedThrough);
      sb.append(", pagesTarget=");
      sb.append(this.pagesTarget);
      sb.append(", doneForQuest=");
      sb.append(this.doneForQuest);
      sb.append(", unmarkedPage=");
      sb.append(this.unmarkedPage);
      sb.append(')');
      return sb.toString();
   }
}
