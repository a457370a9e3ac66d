/*
 * Coroutine body that sends a verse's reference and text to the assistant view model unless a
 * shared MutableState flag says it was already requested. create copies the captured fields into a
 * fresh instance bound to the given continuation. invoke builds that instance and runs it at once.
 * Because the flag is stored outside the coroutine, launching this effect again does not resend
 * the verse.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import app.dashboard.AssistantViewModel;
import app.dashboard.BibleVerse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class LoadOnceEffect extends SuspendLambda implements Function2 {
    public final AssistantViewModel repository;
    public final BibleVerse verse;
    public final String source;
    public final MutableState requestedFlag;

    public LoadOnceEffect(AssistantViewModel assistantViewModel, BibleVerse bibleVerse, String str, MutableState state,
            Continuation continuation) {
        super(2, continuation);
        this.repository = assistantViewModel;
        this.verse = bibleVerse;
        this.source = str;
        this.requestedFlag = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.source;
        MutableState state = this.requestedFlag;
        AssistantViewModel assistantViewModel = this.repository;
        BibleVerse bibleVerse = this.verse;
        return new LoadOnceEffect(assistantViewModel, bibleVerse, str, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadOnceEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, the failure is rethrown here before
        // any work starts.
        ResultKt.throwOnFailure(obj);
        List prompts = VerseStudyScreenKt.getStudyPrompts();
        // the verse is sent only the first time
        if (!((Boolean) requestedFlag.getValue()).booleanValue()) {
            // The flag is set before sending, so a send that throws still leaves it set and the
            // verse is not retried.
            requestedFlag.setValue(Boolean.TRUE);
            // The reference and text are sent with a null argument, an empty list and the stored
            // source.
            repository.sendMessage(verse.reference, verse.text, null, EmptyList.INSTANCE, source);
        }
        return Unit.INSTANCE;
    }
}
