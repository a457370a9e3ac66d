/*
 * Builds the LazyColumn content of a session thread: one row per entry in the message snapshot
 * list, drawn by SessionItemsContent, then one live row drawn through SceneContentLambda. The
 * captured states are handed over as they are, so both row kinds share them. Kind, title and draft
 * go to both kinds. Index, selected, listening and focused go only to the message rows. onSend,
 * scrollOffset, listState and expanded go only to the live row.
 */
package app.coach;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import kotlin.Unit;

import animation.LazyListScope;

import app.ui.screens3.ListIndexLambda;
import app.ui.screens3.SceneContentLambda;
import kotlin.jvm.internal.Intrinsics;

public final class SessionListLambda implements Function1 {
    public final SnapshotStateList messages;
    public final String kind;
    public final int index;
    public final String title;
    public final MutableState draft;
    public final MutableIntState selected;
    public final MutableState listening;
    public final MutableIntState focused;
    public final Function0 onSend;
    public final MutableState scrollOffset;
    public final State listState;
    public final MutableState expanded;

    public SessionListLambda(SnapshotStateList snapshotStateList, String str, int i, String str2, MutableState mutableState, MutableIntState mutableIntState, MutableState mutableState2, MutableIntState mutableIntState2, Function0 function0, MutableState mutableState3, State state, MutableState mutableState4) {
        this.messages = snapshotStateList;
        this.kind = str;
        this.index = i;
        this.title = str2;
        this.draft = mutableState;
        this.selected = mutableIntState;
        this.listening = mutableState2;
        this.focused = mutableIntState2;
        this.onSend = function0;
        this.scrollOffset = mutableState3;
        this.listState = state;
        this.expanded = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // The same snapshot list supplies the row count, the content type lambda (ListIndexLambda
        // case 4) and the row body, so all three read one list each time this block runs.
        SnapshotStateList snapshotStateList = this.messages;
        // one row per message, then a trailing "live" row
        lazyListScope.items(snapshotStateList.size(), null, new ListIndexLambda(snapshotStateList, 4), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new SessionItemsContent(snapshotStateList, this.kind, this.index, this.title, this.draft, this.selected, this.listening, this.focused)));
        // Message rows pass no key and are tracked by position. The live row's fixed key "live"
        // keeps its identity, and so its remembered state, while messages are added above it.
        LazyListScope.item(lazyListScope, "live", (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(941602345, true, app.ui.screens3.ComposableBodies.of(new SceneContentLambda(this.kind, this.onSend, this.title, this.draft, this.scrollOffset, this.listState, this.expanded))), 2);
        return Unit.INSTANCE;
    }
}
