/*
 * Fills a lazy column for one meeting's detail screen. invoke first adds three fixed rows in
 * order: a header built from the meeting, body scale and action list; a row driven by the talking,
 * playback, notes and listening state holders; and a row tied to the notes-expanded flag. It then
 * picks the action list to show, adds a placeholder row when that list is empty, and adds one row
 * per action. The captured holders are handed on to the row lambdas; the only one read here is the
 * shown-actions value.
 */
package app.meetings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import app.ui.PermissionLauncher;
import app.ui.screens3.DispatchLambda2;
import app.ui.screens3.ItemContentLambda;
import app.ui.screens3.LazyItemContent;
import app.ui.screens3.ListIndexLambda;
import app.ui.screens3.MeetingsScreenLambda5;
import app.ui.screens3.ScreenContentLambda13;
import app.ui.screens3.SwitchFunction;
import animation.LazyListScope;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingLazyListContent implements Function1 {
    /**
     * Default action list, used whenever the shown-actions holder contains null.
     */
    public final List $displayedActions;
    public final Meeting $meeting;
    public final float $bodyScale;
    public final State $talking$delegate;
    public final Context $context;
    public final CoroutineScope $scope;
    public final PermissionLauncher $state;
    public final State $them$delegate;
    public final State $toMePlaying$delegate;
    public final MutableState $typedNotes$delegate;
    public final State $writingNotes$delegate;
    public final MutableState $writingDone$delegate;
    public final MutableState $listeningOnPhone$delegate;
    public final MutableState $notesExpanded$delegate;
    /**
     * Holds an optional override list of actions, where null means fall back to displayedActions.
     * The same holder is also passed to the empty-state row.
     */
    public final MutableState $shownActions$delegate;
    public final MutableState $speaker$delegate;

    public MeetingLazyListContent(List list, Meeting meeting, float f, State state, Context context, CoroutineScope coroutineScope, PermissionLauncher launcher, State state2, State state3, MutableState mutableState, State state4, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.$displayedActions = list;
        this.$meeting = meeting;
        this.$bodyScale = f;
        this.$talking$delegate = state;
        this.$context = context;
        this.$scope = coroutineScope;
        this.$state = launcher;
        this.$them$delegate = state2;
        this.$toMePlaying$delegate = state3;
        this.$typedNotes$delegate = mutableState;
        this.$writingNotes$delegate = state4;
        this.$writingDone$delegate = mutableState2;
        this.$listeningOnPhone$delegate = mutableState3;
        this.$notesExpanded$delegate = mutableState4;
        this.$shownActions$delegate = mutableState5;
        this.$speaker$delegate = mutableState6;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver arrives untyped, and checkNotNullParameter throws if it is null before any
        // row is added.
        androidx.compose.foundation.lazy.LazyListScope LazyColumn = (androidx.compose.foundation.lazy.LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        Meeting meeting = this.$meeting;
        float bodyScale = this.$bodyScale;
        List displayedActions = this.$displayedActions;
        // Rows appear in the order they are added, so this header always comes first.
        LazyListScope.item(LazyColumn, null, ComposableLambdaKt.composableLambdaInstance(131705292, true, new LazyItemContent(meeting, bodyScale, displayedActions)), 3);
        LazyListScope.item(LazyColumn, null, ComposableLambdaKt.composableLambdaInstance(-1147662411, true, new MeetingListItemLambda(meeting, this.$talking$delegate, this.$context, this.$scope, this.$state, this.$them$delegate, this.$toMePlaying$delegate, this.$typedNotes$delegate, this.$writingNotes$delegate, this.$writingDone$delegate, this.$listeningOnPhone$delegate)), 3);
        MutableState notesExpanded = this.$notesExpanded$delegate;
        LazyListScope.item(LazyColumn, null, ComposableLambdaKt.composableLambdaInstance(1543301012, true, new MeetingsScreenLambda5(notesExpanded, 11)), 3);
        androidx.compose.foundation.shape.RoundedCornerShape shape = MeetingsScreenKt.shape;
        MutableState shownActions = this.$shownActions$delegate;
        // The shown-actions value wins whenever it is non-null. For example, if shown is null and
        // displayedActions has 3 entries, 3 action rows follow. A non-null empty list is not
        // replaced, so it leads to the placeholder below.
        List actionsToDisplay = (List) shownActions.getValue();
        if (actionsToDisplay == null) {
            actionsToDisplay = displayedActions;
        }
        // The placeholder is added before the per-action rows. Since the count is then 0, it is
        // the only row after the three fixed ones.
        if (actionsToDisplay.isEmpty()) {
            LazyListScope.item(LazyColumn, null, ComposableLambdaKt.composableLambdaInstance(651690257, true, new ScreenContentLambda13(shownActions, notesExpanded, 1)), 3);
        }
        SwitchFunction meetingDetailKt$MeetingDetail$2$1 = new SwitchFunction(17);
        // The row count is read once here, so it has to match the list that the key and
        // content-type lambdas index into.
        int size = actionsToDisplay.size();
        DispatchLambda2 meetingDetailKt$MeetingDetail$2$2 = new DispatchLambda2(26, meetingDetailKt$MeetingDetail$2$1, actionsToDisplay);
        ListIndexLambda listIndexLambda = new ListIndexLambda(actionsToDisplay, 3);
        MutableState mutableState = this.$speaker$delegate;
        // The arguments follow items(count, key, contentType, itemContent). The dispatch lambda
        // maps an index to a key, ListIndexLambda gives the content type, and each row draws from
        // the same list plus the speaker holder.
        LazyColumn.items(size, meetingDetailKt$MeetingDetail$2$2, listIndexLambda, ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new ItemContentLambda(actionsToDisplay, mutableState, 3)));
        return Unit.INSTANCE;
    }
}
