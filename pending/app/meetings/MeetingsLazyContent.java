/*
 * Fills a LazyColumn for one meeting: invoke runs with the LazyListScope as receiver and builds,
 * in a fixed order, composable lambdas for a header, then action, speaker and notes blocks that
 * exist only when the meeting has such data, a block tied to listState, an empty-state block, one
 * row per entry of items, and a closing block. Every block is built from the captured fields, so
 * the constructor's values are its only input. selectedState is handed to the header, the action
 * block and the closing block, so all three read and write the same state.
 */
package app.meetings;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens3.DispatchLambda2;
import app.ui.screens3.ListIndexLambda;
import app.ui.screens3.ListItemContent;
import app.ui.screens3.ScreenContentLambda;
import app.ui.screens3.ScreenContentLambda14;
import app.ui.screens3.ScreenContentLambda6;
import app.ui.screens3.ScreenLambda5;
import app.ui.screens3.SwitchFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class MeetingsLazyContent implements Function1 {
    public final Context context;
    public final kotlin.jvm.functions.Function0 emptyContent;
    public final MutableState expandedState;
    public final MutableState listState;
    public final Function1 header;

    public final Meeting meeting;
    public final MutableState searchState;
    public final MutableState selectedState;
    public final float spacing;

    public final List items;
    public final MutableState visibilityState;

    public final CoroutineScope scope;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int index;

    /**
     * Arguments arrive in another order than the fields are declared: f is spacing, the first
     * function is emptyContent, the last is onClick, and the five MutableStates go to
     * expandedState, selectedState, searchState, listState and visibilityState in that order.
     */
    public MeetingsLazyContent(Meeting meeting,
                         List items, float f, kotlin.jvm.functions.Function0 function0,
                         MutableState mutableState, MutableState mutableState2,
                         final CoroutineScope scope,
                         Context context, Function1 function1,
                         MutableState mutableState3, int i,
                         MutableState mutableState4, MutableState mutableState5,
                         kotlin.jvm.functions.Function0 function02) {
        this.meeting = meeting;
        this.items = items;
        this.spacing = f;
        this.emptyContent = function0;
        this.expandedState = mutableState;
        this.selectedState = mutableState2;
        this.scope = scope;
        this.context = context;
        this.header = function1;
        this.searchState = mutableState3;
        this.index = i;
        this.listState = mutableState4;
        this.visibilityState = mutableState5;
        this.onClick = function02;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        // The receiver must be non-null; a null LazyColumn scope fails here before any block is
        // built.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        Meeting meeting = this.meeting;
        float f = this.spacing;
        kotlin.jvm.functions.Function0 function0 = this.emptyContent;
        MutableState mutableState = this.expandedState;
        MutableState mutableState2 = this.selectedState;
        f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(167171400, true, new ScreenContentLambda(f, function0, meeting, mutableState, mutableState2)), 3);
        // The action block is built only when meeting.actions has entries, and it is the only
        // block that receives the header callback.
        if (!meeting.actions.isEmpty()) {
            CoroutineScope coroutineScope = this.scope;
            Context context = this.context;
            Function1 function1 = this.header;
            f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(1302555939, true, new ScreenContentLambda14(meeting, coroutineScope, context, function1, mutableState2, 5)), 3);
        }
        // Speaker and notes blocks follow the same rule: no speakers, or notes that are empty or
        // only whitespace, means the block is skipped.
        if (!meeting.speakers.isEmpty()) {
            MutableState mutableState3 = this.searchState;
            int i = this.index;
            f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(-881630694, true, new ScreenLambda(meeting, mutableState3, i, 0)), 3);
        }
        if (!kotlin.text.StringsKt.isBlank(meeting.notes)) {
            f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(403431835, true, new ScreenContentLambda6(meeting, 28)), 3);
        }
        MutableState mutableState4 = this.listState;
        f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(-1064479489, true, new ScreenLambda5(mutableState4, 9)), 3);
        List list = this.items;
        // With an empty items list the extra listState block is built and handed on, and the items
        // call below contributes zero rows; with three items no such block is built and three rows
        // follow.
        if (list.isEmpty()) {
            f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(1688494364, true, new ScreenLambda5(mutableState4, 10)), 3);
        }
        SwitchFunction switchFunction = new SwitchFunction(16);
        // One row per element of items: DispatchLambda2 with the SwitchFunction yields each row's
        // key and ListIndexLambda its content type, while ListItemContent receives the list twice
        // together with the meeting.
        lazyListScope.items(list.size(), new DispatchLambda2(25, switchFunction, list), new ListIndexLambda(list, 2), ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new ListItemContent(list, meeting, list, 5)));
        CoroutineScope coroutineScope2 = this.scope;
        Context c = this.context;
        MutableState visibilityState = this.visibilityState;
        kotlin.jvm.functions.Function0 function03 = this.onClick;
        f0.f_2.o(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(220583040, true, new app.ui.screens3.ScreenLambda(coroutineScope2, meeting, c, visibilityState, mutableState2, function03)), 3);
        return Unit.INSTANCE;
    }
}
