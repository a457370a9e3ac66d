/*
 * Captures the library and reader screen as one immutable snapshot: the book list and assignment,
 * which book is open and whether it is being read or generated, the reader's page, unlock and
 * dwell progress toward the quest target, the summary text and the audiobook mode. A change is
 * made through copy, which builds a new snapshot from a mask of kept fields, rather than by
 * mutation. equals, hashCode and toString all cover every field in declaration order, so two
 * snapshots with the same values compare equal and hash alike.
 */
package app.dashboard;

import global.tar.greatsage.data.LibraryAssignment;
import global.tar.greatsage.data.LibraryAudiobook;
import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.LibrarySession;

import java.util.List;

public final class LibraryUiState {
   public final boolean loading;
   /**
    * error, assigned, openSlug, session, readerBook and audiobook may be null: the constructor
    * checks only books and summary, and equals and hashCode handle null for these six.
    */
   public final String error;
   public final List books;
   public final LibraryAssignment assigned;
   public final String openSlug;
   /**
    * reading and generating are separate flags; nothing here stops both being true at once.
    */
   public final boolean reading;
   public final boolean generating;
   public final LibrarySession session;
   public final LibraryBook readerBook;
   /**
    * pageIndex, unlockedThrough, dwellMs, pagesQualified and pagesTarget are stored as given; no
    * range is checked here.
    */
   public final int pageIndex;
   public final int unlockedThrough;
   public final int dwellMs;
   /**
    * Through copy, qualified can only be carried over or reset to false, never set true; only the
    * constructor takes a new value for it.
    */
   public final boolean qualified;
   public final int pagesQualified;
   public final int pagesTarget;
   public final boolean doneForQuest;
   public final String summary;
   public final boolean submitting;
   public final boolean showSummary;
   public final LibraryAudiobook audiobook;
   public final boolean audioMode;

   public LibraryUiState(boolean loading, String error, List books, LibraryAssignment assigned, String openSlug, boolean reading, boolean generating, LibrarySession session, LibraryBook readerBook, int pageIndex, int unlockedThrough, int dwellMs, boolean qualified, int pagesQualified, int pagesTarget, boolean doneForQuest, String summary, boolean submitting, boolean showSummary, LibraryAudiobook audiobook, boolean audioMode) {
      // Only books and summary are rejected when null; these two are then dereferenced by hashCode
      // without a null test.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(books, "books");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summary, "summary");
      this.loading = loading;
      this.error = error;
      this.books = books;
      this.assigned = assigned;
      this.openSlug = openSlug;
      this.reading = reading;
      this.generating = generating;
      this.session = session;
      this.readerBook = readerBook;
      this.pageIndex = pageIndex;
      this.unlockedThrough = unlockedThrough;
      this.dwellMs = dwellMs;
      this.qualified = qualified;
      this.pagesQualified = pagesQualified;
      this.pagesTarget = pagesTarget;
      this.doneForQuest = doneForQuest;
      this.summary = summary;
      this.submitting = submitting;
      this.showSummary = showSummary;
      this.audiobook = audiobook;
      this.audioMode = audioMode;
   }

   // Each set bit in mask keeps the current value of the matching field instead of the argument
   public static LibraryUiState copy(LibraryUiState state, boolean loading, String error, List books, LibraryAssignment assigned, String openSlug, boolean reading, boolean generating, LibrarySession session, LibraryBook readerBook, int pageIndex, int unlockedThrough, int dwellMs, int pagesQualified, int pagesTarget, boolean doneForQuest, String summary, boolean submitting, boolean showSummary, LibraryAudiobook audiobook, boolean audioMode, int mask) {
      // Bits run from 0x1 for loading up to 0x100000 for audioMode in field order, with 0x1000
      // given to qualified; mask 0x1FFFFF keeps everything, and higher bits are ignored. Example:
      // to go from page 3 to page 4 while keeping all else, pass pageIndex 4 with mask 0x1FFDFF
      // (every bit but 0x200); the result equals the old snapshot except that pageIndex is 4.
      boolean newLoading = (mask & 0x1) != 0 ? state.loading : loading;
      String newError = (mask & 0x2) != 0 ? state.error : error;
      List newBooks = (mask & 0x4) != 0 ? state.books : books;
      LibraryAssignment newAssigned = (mask & 0x8) != 0 ? state.assigned : assigned;
      String newOpenSlug = (mask & 0x10) != 0 ? state.openSlug : openSlug;
      boolean newReading = (mask & 0x20) != 0 ? state.reading : reading;
      boolean newGenerating = (mask & 0x40) != 0 ? state.generating : generating;
      LibrarySession newSession = (mask & 0x80) != 0 ? state.session : session;
      LibraryBook newReaderBook = (mask & 0x100) != 0 ? state.readerBook : readerBook;
      int newPageIndex = (mask & 0x200) != 0 ? state.pageIndex : pageIndex;
      int newUnlockedThrough = (mask & 0x400) != 0 ? state.unlockedThrough : unlockedThrough;
      int newDwellMs = (mask & 0x800) != 0 ? state.dwellMs : dwellMs;
      // qualified has no argument: it is reset to false unless kept
      boolean newQualified = (mask & 0x1000) != 0 ? state.qualified : false;
      // Example: mask 0x1FEDFF clears 0x1000 as well as 0x200, so the new snapshot takes pageIndex
      // from the argument and also drops qualified to false.
      int newPagesQualified = (mask & 0x2000) != 0 ? state.pagesQualified : pagesQualified;
      int newPagesTarget = (mask & 0x4000) != 0 ? state.pagesTarget : pagesTarget;
      boolean newDoneForQuest = (mask & 0x8000) != 0 ? state.doneForQuest : doneForQuest;
      String newSummary = (mask & 0x10000) != 0 ? state.summary : summary;
      boolean newSubmitting = (mask & 0x20000) != 0 ? state.submitting : submitting;
      boolean newShowSummary = (mask & 0x40000) != 0 ? state.showSummary : showSummary;
      LibraryAudiobook newAudiobook = (mask & 0x80000) != 0 ? state.audiobook : audiobook;
      boolean newAudioMode = (mask & 0x100000) != 0 ? state.audioMode : audioMode;
      // The null checks run on the merged values, so a null books or summary argument is accepted
      // when its bit keeps the current value, and rejected when its bit is clear.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newBooks, "books");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSummary, "summary");
      // The argument order matches the constructor, with newQualified placed between newDwellMs
      // and newPagesQualified.
      return new LibraryUiState(newLoading, newError, newBooks, newAssigned, newOpenSlug, newReading, newGenerating, newSession, newReaderBook, newPageIndex, newUnlockedThrough, newDwellMs, newQualified, newPagesQualified, newPagesTarget, newDoneForQuest, newSummary, newSubmitting, newShowSummary, newAudiobook, newAudioMode);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      LibraryUiState that;
      // Fields are compared in declaration order and the first difference returns false; nullable
      // fields go through areEqual, which treats two nulls as equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof LibraryUiState)) {
         return false;
      } else {
         that = (LibraryUiState)other;
         if (this.loading != that.loading) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, that.error)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.books, that.books)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.assigned, that.assigned)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.openSlug, that.openSlug)) {
            return false;
         } else if (this.reading != that.reading) {
            return false;
         } else if (this.generating != that.generating) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.session, that.session)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.readerBook, that.readerBook)) {
            return false;
         } else if (this.pageIndex != that.pageIndex) {
            return false;
         } else if (this.unlockedThrough != that.unlockedThrough) {
            return false;
         } else if (this.dwellMs != that.dwellMs) {
            return false;
         } else if (this.qualified != that.qualified) {
            return false;
         } else if (this.pagesQualified != that.pagesQualified) {
            return false;
         } else if (this.pagesTarget != that.pagesTarget) {
            return false;
         } else if (this.doneForQuest != that.doneForQuest) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.summary, that.summary)) {
            return false;
         } else if (this.submitting != that.submitting) {
            return false;
         } else if (this.showSummary != that.showSummary) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.audiobook, that.audiobook)) {
            return false;
         } else {
            // The last field decides the result, so result stays true only if all 21 fields match.
            if (this.audioMode != that.audioMode) {
               result = false;
            }

            return result;
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from loading and folds in each field with a factor of 31 in the same order equals
      // checks them, so equal snapshots always hash alike; each nullable field adds 0 when null.
      int hash = Boolean.hashCode(this.loading);
      hash = hash * 31 + (this.error == null ? 0 : this.error.hashCode());
      hash = hash * 31 + this.books.hashCode();
      hash = hash * 31 + (this.assigned == null ? 0 : this.assigned.hashCode());
      hash = hash * 31 + (this.openSlug == null ? 0 : this.openSlug.hashCode());
      hash = hash * 31 + Boolean.hashCode(this.reading);
      hash = hash * 31 + Boolean.hashCode(this.generating);
      hash = hash * 31 + (this.session == null ? 0 : this.session.hashCode());
      hash = hash * 31 + (this.readerBook == null ? 0 : this.readerBook.hashCode());
      // Two fields are folded per line from here on; the order is still declaration order.
      hash = (hash * 31 + Integer.hashCode(this.pageIndex)) * 31 + Integer.hashCode(this.unlockedThrough);
      hash = (hash * 31 + Integer.hashCode(this.dwellMs)) * 31 + Boolean.hashCode(this.qualified);
      hash = (hash * 31 + Integer.hashCode(this.pagesQualified)) * 31 + Integer.hashCode(this.pagesTarget);
      hash = hash * 31 + Boolean.hashCode(this.doneForQuest);
      // The trailing * 31 readies the hash for audiobook, which the return line adds before
      // folding in audioMode.
      hash = (((hash * 31 + this.summary.hashCode()) * 31 + Boolean.hashCode(this.submitting)) * 31 + Boolean.hashCode(this.showSummary)) * 31;
      return (hash + (this.audiobook == null ? 0 : this.audiobook.hashCode())) * 31 + Boolean.hashCode(this.audioMode);
   }

   @Override
   public String toString() {
      // Prints every field as name=value in declaration order, between "LibraryUiState(" and ")";
      // nulls print as null.
      var sb = new StringBuilder();
      sb.append("LibraryUiState(loading=");
      sb.append(this.loading);
      sb.append(", error=");
      sb.append(this.error);
      sb.append(", books=");
      sb.append(this.books);
      sb.append(", assigned=");
      sb.append(this.assigned);
      sb.append(", openSlug=");
      sb.append(this.openSlug);
      sb.append(", reading=");
      sb.append(this.reading);
      sb.append(", generating=");
      sb.append(this.generating);
      sb.append(", session=");
      sb.append(this.session);
      sb.append(", readerBook=");
      sb.append(this.readerBook);
      sb.append(", pageIndex=");
      sb.append(this.pageIndex);
      sb.append(", unlockedThrough=");
      sb.append(this.unlockedThrough);
      sb.append(", dwellMs=");
      sb.append(this.dwellMs);
      sb.append(", qualified=");
      sb.append(this.qualified);
      sb.append(", pagesQualified=");
      sb.append(this.pagesQualified);
      sb.append(", pagesTarget=");
      sb.append(this.pagesTarget);
      sb.append(", doneForQuest=");
      sb.append(this.doneForQuest);
      sb.append(", summary=");
      sb.append(this.summary);
      sb.append(", submitting=");
      sb.append(this.submitting);
      sb.append(", showSummary=");
      sb.append(this.showSummary);
      sb.append(", audiobook=");
      sb.append(this.audiobook);
      sb.append(", audioMode=");
      sb.append(this.audioMode);
      sb.append(')');
      return sb.toString();
   }
}
