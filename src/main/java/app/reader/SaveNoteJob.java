/*
 * Coroutine body that saves a note through the view model's saveProgress unless both title and
 * body are null or blank. All six values are captured at construction, create copies them for a
 * new continuation, and invoke creates it and runs it once.
 */
package app.reader;

import app.dashboard.LibraryViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class SaveNoteJob extends SuspendLambda implements Function2 {
    public final String $body;
    public final String $source;
    public final String $tag;
    public final String $title;
    public final LibraryViewModel $viewModel;
    public final Long timestamp;
    public final Integer position;

    public SaveNoteJob(LibraryViewModel libraryViewModel, Integer position, Long timestamp, String str, String str2, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.$title = str;
        this.$body = str2;
        this.$viewModel = libraryViewModel;
        this.timestamp = timestamp;
        this.position = position;
        this.$source = str3;
        this.$tag = str4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveNoteJob(this.$viewModel, position, timestamp, this.$title, this.$body, this.$source, this.$tag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveNoteJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.$title;
        // str is reused, so body is checked only when title is null or blank: title " " with body
        // "x" saves, and title null with body "" returns early.
        if ((str == null || StringsKt.isBlank(str)) && ((str = this.$body) == null || StringsKt.isBlank(str))) {
            return Unit.INSTANCE;
        }
        String str2 = this.$title;
        // Only the title is defaulted, to ""; body, source, tag, timestamp and position pass on as
        // given, nulls included.
        if (str2 == null) {
            str2 = "";
        }
        this.$viewModel.saveProgress(str2, this.timestamp, this.position, this.$body, this.$source, this.$tag);
        return Unit.INSTANCE;
    }
}
