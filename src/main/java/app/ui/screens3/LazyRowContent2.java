/*
 * Builds the items of a horizontal lazy row. invoke reads the study prompts and emits one item per
 * prompt. Each item gets a composable that captures the same colours, focus manager, view model,
 * verse, book string and two mutable states. As a result, every item receives the same selection
 * state held by the caller.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import animation.LazyListScope;
import kotlin.Unit;
import app.dashboard.AssistantViewModel;
import app.dashboard.BibleVerse;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row content lambda: it captures everything the prompt items need at construction, and each
 * invoke re-reads the prompt list.
 */
public final class LazyRowContent2 implements Function1 {
    public final long $accentColor;
    public final State $highlightState$delegate;
    /**
     * Holds the FocusManager passed as the third constructor argument, despite the field name.
     */
    public final FocusManager $textStyle;
    public final AssistantViewModel $fontStyle;
    public final BibleVerse $fontWeight;
    public final String $contextBook;
    public final long $contextColor;
    public final MutableState $selectedPromptIndex;
    public final MutableState $touchVisitedByStyle$delegate;

    public LazyRowContent2(long accentColor, State state, FocusManager navigationController, AssistantViewModel assistantViewModel, BibleVerse bibleVerse, String str, long contextColor, MutableState mutableState, MutableState mutableState2) {
        this.$accentColor = accentColor;
        this.$highlightState$delegate = state;
        this.$textStyle = navigationController;
        this.$fontStyle = assistantViewModel;
        this.$fontWeight = bibleVerse;
        this.$contextBook = str;
        this.$contextColor = contextColor;
        this.$selectedPromptIndex = mutableState;
        this.$touchVisitedByStyle$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        // Throws if the receiver scope is null, before any items are added.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
        List list = VerseStudyScreenKt.getStudyPrompts();
        NullFunction12 nullFunction12 = NullFunction12.INSTANCE;
        // The item count comes from the list at this moment; an empty prompt list adds no items.
        int size = list.size();
        DispatchLambda2 dispatchLambda2 = new DispatchLambda2(0, nullFunction12, list);
        State state = this.$highlightState$delegate;
        BibleVerse bibleVerse = this.$fontWeight;
        MutableState mutableState = this.$selectedPromptIndex;
        MutableState mutableState2 = this.$touchVisitedByStyle$delegate;
        long accentColor = this.$accentColor;
        FocusManager navigationController = this.$textStyle;
        AssistantViewModel assistantViewModel = this.$fontStyle;
        String str = this.$contextBook;
        long contextColor = this.$contextColor;
        // Passes null as the key argument and 0 as the final argument. The content lambda is
        // wrapped with the fixed key -632812321 and tracking enabled, so the composer can reuse it
        // across recompositions.
        compat.compose.LazyListCalls.items(lazyListScope, size, null, dispatchLambda2, ComposableLambdaKt.composableLambdaInstance(-632812321, true, new TextItemContent(list, accentColor, state, navigationController, assistantViewModel, bibleVerse, str, contextColor, mutableState, mutableState2)), 0);
        return Unit.INSTANCE;
    }
}
