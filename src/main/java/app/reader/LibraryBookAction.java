/*
 * Button action for a library book that records reading progress through the view model. Kind 0
 * first turns page inclusion off, and any other kind turns it on. Both then save the book's slug
 * with a quest id and a page target. Those two values start as the ones captured at construction.
 * They are replaced by the current assignment's values whenever the library state's assigned book
 * has the same slug, so a matching assignment overrides the captured values.
 */
package app.reader;

import androidx.compose.runtime.State;

import app.dashboard.LibraryUiState;
import app.dashboard.LibraryViewModel;

import global.tar.greatsage.data.LibraryAssignment;
import global.tar.greatsage.data.LibraryBook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryBookAction implements Function0 {
   public final int kind;
   public final LibraryViewModel viewModel;
   public final LibraryBook book;
   public final Long questId;
   public final Integer pagesTarget;
   /**
    * Compose State holding a LibraryUiState. It is read through getValue at each check, so each
    * comparison sees the assignment current at that moment.
    */
   public final State lib$delegate;

   public LibraryBookAction(LibraryViewModel viewModel, LibraryBook book, Long questId, Integer pagesTarget, State lib$delegate, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.book = book;
      this.questId = questId;
      this.pagesTarget = pagesTarget;
      this.lib$delegate = lib$delegate;
   }

   public final Object invoke() {
      Integer pages = this.pagesTarget;
      Long quest = this.questId;
      State lib = this.lib$delegate;
      LibraryBook book = this.book;
      switch (this.kind) {
         case 0: {
            this.viewModel.setIncludePages(false);
            String slug = book.getSlug();
            float navBarPadding = LibraryScreenKt.navBarPadding;
            LibraryAssignment assigned = ((LibraryUiState)lib.getValue()).assigned;
            // With a captured questId of 5 and an assignment for the same slug carrying quest 9,
            // quest becomes 9; for a different slug it stays 5. If assigned is null, the test
            // passes only when the book's slug is also null, and quest then becomes null.
            if (Intrinsics.areEqual(assigned != null ? assigned.getSlug() : null, book.getSlug())) {
               LibraryAssignment current = ((LibraryUiState)lib.getValue()).assigned;
               if (current != null) {
                  quest = current.getQuestId();
               } else {
                  quest = null;
               }
            }

            // The state is read again rather than reusing assigned, so the page target comes from
            // whatever assignment is current now.
            LibraryAssignment assignedAgain = ((LibraryUiState)lib.getValue()).assigned;
            if (Intrinsics.areEqual(assignedAgain != null ? assignedAgain.getSlug() : null, book.getSlug())) {
               LibraryAssignment current = ((LibraryUiState)lib.getValue()).assigned;
               if (current != null) {
                  pages = current.getPagesTarget();
               } else {
                  pages = null;
               }
            }

            // The last three arguments are null from every kind of this action; only the slug,
            // quest and pages vary.
            this.viewModel.saveProgress(slug, quest, pages, null, null, null);
            return Unit.INSTANCE;
         }
         default: {
            this.viewModel.setIncludePages(true);
            String slug = book.getSlug();
            float navBarPadding = LibraryScreenKt.navBarPadding;
            LibraryAssignment assigned = ((LibraryUiState)lib.getValue()).assigned;
            if (Intrinsics.areEqual(assigned != null ? assigned.getSlug() : null, book.getSlug())) {
               LibraryAssignment current = ((LibraryUiState)lib.getValue()).assigned;
               if (current != null) {
                  quest = current.getQuestId();
               } else {
                  quest = null;
               }
            }

            LibraryAssignment assignedAgain = ((LibraryUiState)lib.getValue()).assigned;
            if (Intrinsics.areEqual(assignedAgain != null ? assignedAgain.getSlug() : null, book.getSlug())) {
               LibraryAssignment current = ((LibraryUiState)lib.getValue()).assigned;
               if (current != null) {
                  pages = current.getPagesTarget();
               } else {
                  pages = null;
               }
            }

            this.viewModel.saveProgress(slug, quest, pages, null, null, null);
            return Unit.INSTANCE;
         }
      }
   }
}
