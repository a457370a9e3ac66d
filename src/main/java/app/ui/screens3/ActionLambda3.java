/*
 * Click handler that forwards all eight captured values to VerseStudyScreenKt.submitQuestion and
 * returns Unit; it keeps no state of its own.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.dashboard.AssistantViewModel;
import app.dashboard.BibleVerse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda3 implements Function0 {
    public final String label;
    public final androidx.compose.ui.focus.FocusManager controller;
    public final AssistantViewModel onNavigate;
    public final BibleVerse onSubmit;
    public final String text;
    public final State state;
    public final MutableState pendingText;
    public final MutableState pendingFlag;

    /**
     * The last two strings are stored as label and text, but invoke passes text before label. So
     * submitQuestion gets this constructor's eighth argument in its seventh slot and its seventh
     * argument in its last.
     */
    public ActionLambda3(androidx.compose.ui.focus.FocusManager navigationController, MutableState mutableState, MutableState mutableState2, State state, BibleVerse bibleVerse, AssistantViewModel assistantViewModel, String str, String str2) {
        this.label = str;
        this.controller = navigationController;
        this.onNavigate = assistantViewModel;
        this.onSubmit = bibleVerse;
        this.text = str2;
        this.state = state;
        this.pendingText = mutableState;
        this.pendingFlag = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.pendingFlag;
        String str = this.label;
        androidx.compose.ui.focus.FocusManager navigationController = this.controller;
        AssistantViewModel assistantViewModel = this.onNavigate;
        BibleVerse bibleVerse = this.onSubmit;
        String str2 = this.text;
        State state = this.state;
        // Both MutableStates keep the order they had in the constructor, and the read-only state
        // follows them.
        VerseStudyScreenKt.submitQuestion(navigationController, this.pendingText, mutableState, state, bibleVerse, assistantViewModel, str2, str);
        return Unit.INSTANCE;
    }
}
