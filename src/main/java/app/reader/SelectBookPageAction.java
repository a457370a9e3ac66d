/*
 * Coroutine body that points the reader session at one page of a book. It builds a source tag of
 * the form slug#pageIndex and always installs the page model. Only when the tag differs from the
 * session's current one does it reset page state: metadata, page index, pending work, selection
 * and, for a different book, the message list. That branch also consumes a pending reset flag and,
 * if the session is recording, restarts speech from position 0.
 */
package app.reader;

import androidx.compose.runtime.MutableState;
import kotlin.collections.EmptySet;
import text.search.StringUtils;
import global.tar.greatsage.data.LibraryBook;
import global.tar.greatsage.data.LibraryPage;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class SelectBookPageAction extends SuspendLambda implements Function2 {
    public final /* synthetic */ ReaderState this$0;
    public final /* synthetic */ LibraryBook $book;
    public final /* synthetic */ int $pageIndex;
    public final /* synthetic */ PageModel $page;

    public SelectBookPageAction(ReaderState voiceSession, LibraryBook libraryBook, int i, PageModel pageModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = voiceSession;
        this.$book = libraryBook;
        this.$pageIndex = i;
        this.$page = pageModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new SelectBookPageAction(this.this$0, this.$book, this.$pageIndex, this.$page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectBookPageAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LibraryBook libraryBook = this.$book;
        String slug = libraryBook.getSlug();
        String title = libraryBook.getTitle();
        List<LibraryPage> pages = libraryBook.getPages();
        int i = this.$pageIndex;
        // A page index outside the book's pages gives a null page title instead of throwing.
        LibraryPage libraryPage = (LibraryPage) CollectionsKt.getOrNull(pages, i);
        String string = libraryPage != null ? libraryPage.getTitle() : null;
        ReaderState voiceSession = this.this$0;
        voiceSession.getClass();
        Intrinsics.checkNotNullParameter(slug, "slug");
        PageModel pageModel = this.$page;
        Intrinsics.checkNotNullParameter(pageModel, "model");
        Intrinsics.checkNotNullParameter(title, "bookTitle");
        // Slug "intro" and page 3 give "intro#3".
        String str = slug + '#' + i;
        // Set before the comparison, so reselecting the same page still installs the new model.
        voiceSession.setPageContent(pageModel);
        if (!Intrinsics.areEqual(str, voiceSession.getSourceTag())) {
            // The pending flag is read before it is cleared, so it applies only to this switch.
            boolean z = voiceSession.getResetPending();
            voiceSession.setResetPending(false);
            voiceSession.setSlug(slug);
            voiceSession.setPageNumber(i);
            voiceSession.setBookTitle(title);
            voiceSession.setPageTitle(string);
            // Compares against the old tag, so it must run before setSourceTag. Moving from
            // "intro#2" to "intro#3" keeps the messages, while moving to "other#0" clears them.
            if (!StringUtils.substringBefore(voiceSession.getSourceTag(), '#').equals(slug)) {
                voiceSession.getMessages().clear();
            }
            voiceSession.setSourceTag(str);
            voiceSession.setPageIndex(0);
            // Pending work is cancelled, except while the phase is LISTENING or HEARING.
            if (voiceSession.getPhase() != ReadingState.LISTENING && voiceSession.getPhase() != ReadingState.HEARING) {
                voiceSession.cancelAll();
            }
            EmptySet answerMarker = EmptySet.INSTANCE;
            ((MutableState) voiceSession.getIndexState().selectedState).setValue(answerMarker);
            // Speech restarts only when both the consumed flag and recording are true.
            if (z && voiceSession.getRecording()) {
                voiceSession.speakFrom(0);
            }
        }
        return Unit.INSTANCE;
    }
}
