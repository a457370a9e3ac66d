/*
 * Routes a one-argument callback to one of four actions, chosen by which constructor built it.
 * Each constructor sets a mode and packs its arguments into the same six untyped slots, and invoke
 * casts them back according to that mode. Mode 0 submits a verse question from a keyboard action.
 * Modes 1 to 3 build a coroutine job (SetCoolOwnedAction, SendRequestCoroutine or
 * RemoveDuplicatesJob) and launch it in the stored scope, returning Unit before the job runs. A
 * slot's type depends on the mode, so a constructor and its switch branch must always be changed
 * together.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.AssistantViewModel;
import app.dashboard.BibleVerse;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.meetings.Meeting;
import app.meetings.MeetingSpeaker;
import app.meetings.SendRequestCoroutine;
import app.music.RemoveDuplicatesJob;
import androidx.compose.ui.focus.FocusManager;
import app.pledge.CoolItem;
import app.pledge.SetCoolOwnedAction;
import androidx.compose.foundation.text.KeyboardActionScope;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback2 implements Function1 {
    /**
     * Selects the branch in invoke: 1, 3, 2 and 0 are set by the four constructors in order, and
     * any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int mode;
    /**
     * Holds a CoroutineScope in modes 1 to 3 but a FocusManager in mode 0, so the cast in invoke
     * is only valid for the matching mode.
     */
    public final Object scope;
    public final Object context;
    public final Object item;
    public final MutableState state;
    public final Object detail;
    public final MutableState otherState;
    public final Object extra;

    /**
     * Mode 1: the detail slot holds a MutableDoubleState and the extra slot holds a MutableState,
     * both handed to SetCoolOwnedAction.
     */
    public ActionCallback2(CoroutineScope coroutineScope, Context context, CoolItem coolItem, MutableState mutableState, MutableDoubleState mutableDoubleState, MutableState mutableState2, MutableState mutableState3) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.context = context;
        this.item = coolItem;
        this.state = mutableState;
        this.detail = mutableDoubleState;
        this.otherState = mutableState2;
        this.extra = mutableState3;
    }

    /**
     * Mode 3: all five states go to RemoveDuplicatesJob, and the item, detail and extra slots each
     * hold a MutableState here.
     */
    public ActionCallback2(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.mode = 3;
        this.scope = coroutineScope;
        this.context = context;
        this.state = mutableState;
        this.otherState = mutableState2;
        this.item = mutableState3;
        this.detail = mutableState4;
        this.extra = mutableState5;
    }

    /**
     * Mode 2: the extra slot holds a Function1 and the state slot is cleared on each call before
     * the request is launched.
     */
    public ActionCallback2(CoroutineScope coroutineScope, MutableState mutableState, Context context, Meeting meeting, MeetingSpeaker meetingSpeaker, Function1 function1, MutableState mutableState2) {
        this.mode = 2;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.context = context;
        this.item = meeting;
        this.detail = meetingSpeaker;
        this.extra = function1;
        this.otherState = mutableState2;
    }

    /**
     * Mode 0 has no coroutine scope: the context slot holds the view model, the detail slot a
     * String and the extra slot a read-only State.
     */
    public ActionCallback2(MutableState mutableState, FocusManager navigationController, AssistantViewModel assistantViewModel, BibleVerse bibleVerse, String str, State state, MutableState mutableState2) {
        this.mode = 0;
        this.state = mutableState;
        this.scope = navigationController;
        this.context = assistantViewModel;
        this.item = bibleVerse;
        this.detail = str;
        this.extra = state;
        this.otherState = mutableState2;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The keyboard receiver is only null-checked; the question text is read from the
                // state slot instead.
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                MutableState mutableState = this.state;
                // Passes the current value of the state slot as the question, cast to String,
                // together with the verse, view model and focus manager.
                VerseStudyScreenKt.submitQuestion((FocusManager) this.scope, this.otherState, (MutableState) mutableState, (State) this.extra, (BibleVerse) this.item, (AssistantViewModel) this.context, (String) this.detail, (String) mutableState.getValue());
                return Unit.INSTANCE;

            case 1:
                // The argument is the new owned flag; unboxing throws if a null or non-Boolean
                // value is passed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CoolItem coolItem = (CoolItem) this.item;
                MutableState mutableState2 = this.state;
                MutableDoubleState mutableDoubleState = (MutableDoubleState) this.detail;
                MutableState mutableState3 = this.otherState;
                MutableState mutableState4 = (MutableState) this.extra;
                Context context = (Context) this.context;
                SetCoolOwnedAction setCoolOwnedAction = new SetCoolOwnedAction(context, coolItem, booleanValue, mutableState2, mutableDoubleState, mutableState3, mutableState4, null);
                // Launched in the stored scope, so invoke returns before the action runs, and its
                // results reach the UI only through the states passed in.
                BuildersKt.launch((CoroutineScope) this.scope, null, null, setCoolOwnedAction, 3);
                return Unit.INSTANCE;

            case 2:
                String str = (String) obj;
                // The name must be non-null; a null name throws here, before the state is touched
                // or anything is launched.
                Intrinsics.checkNotNullParameter(str, "name");
                // Clears the state first, so anything that depends on it updates at once instead
                // of waiting for the request to finish.
                this.state.setValue(null);
                Meeting meeting = (Meeting) this.item;
                MeetingSpeaker meetingSpeaker = (MeetingSpeaker) this.detail;
                Function1 function1 = (Function1) this.extra;
                MutableState mutableState5 = this.otherState;
                Context context2 = (Context) this.context;
                SendRequestCoroutine sendRequestCoroutine = new SendRequestCoroutine(context2, meeting, meetingSpeaker, str, function1, mutableState5, null);
                BuildersKt.launch((CoroutineScope) this.scope, null, null, sendRequestCoroutine, 3);
                return Unit.INSTANCE;

            default:
                // Covers mode 3 and every other unmatched mode; the String argument is not
                // null-checked and is passed as-is to RemoveDuplicatesJob.
                String str2 = (String) obj;
                MutableState mutableState6 = this.state;
                MutableState mutableState7 = this.otherState;
                MutableState mutableState8 = (MutableState) this.item;
                MutableState mutableState9 = (MutableState) this.detail;
                MutableState mutableState10 = (MutableState) this.extra;
                Context context3 = (Context) this.context;
                RemoveDuplicatesJob removeDuplicatesJob = new RemoveDuplicatesJob(context3, mutableState6, str2, mutableState7, mutableState8, mutableState9, mutableState10, null);
                BuildersKt.launch((CoroutineScope) this.scope, null, null, removeDuplicatesJob, 3);
                return Unit.INSTANCE;
        }
    }
}
