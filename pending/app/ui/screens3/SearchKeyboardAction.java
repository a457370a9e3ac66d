/*
 * Handles a keyboard action from a search field. When the current query has non-blank text, it
 * calls ComposeHelpers.submitSearch with the focus manager, the context, the query, eleven other
 * state holders, a snapshot list, two snapshot maps, the view model and a key set. All of these
 * are captured at construction and are the same objects the surrounding screen holds, so
 * submitSearch works on that shared state directly.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.dashboard.SystemViewModel;
import androidx.compose.foundation.text.KeyboardActionScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import helpers.ComposeHelpers;
import androidx.compose.ui.focus.FocusManager;
import text.search.StringUtils;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SearchKeyboardAction implements Function1 {
    public final MutableState queryState;
    public final FocusManager navigationController;
    public final Context context;
    public final SystemViewModel viewModel;
    public final MutableState firstState;
    public final MutableState secondState;
    public final SnapshotStateList items;
    public final SnapshotStateMap firstMap;
    public final SnapshotStateMap secondMap;
    public final Set keys;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;
    public final MutableState tenthState;
    public final MutableState eleventhState;

    /**
     * Constructor argument order differs from field order. Callers pass the focus manager and
     * context first, then the query and the numbered states in order, then the list, the two maps,
     * the view model and the key set.
     */
    public SearchKeyboardAction(FocusManager navigationController, Context context, MutableState queryState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, MutableState ninthState, MutableState tenthState, MutableState eleventhState, SnapshotStateList items, SnapshotStateMap firstMap, SnapshotStateMap secondMap, SystemViewModel viewModel, Set keys) {
        this.queryState = queryState;
        this.navigationController = navigationController;
        this.context = context;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.items = items;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.keys = keys;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
    }

    @Override
    public final Object invoke(Object scope) {
        // Only the null check needs the KeyboardActionScope receiver; everything else comes from
        // captured fields.
        Intrinsics.checkNotNullParameter((KeyboardActionScope) scope, "$this$KeyboardActions");
        MutableState queryState = this.queryState;
        // Blank queries are ignored: "   " trims to an empty string, so no search is submitted and
        // nothing is changed.
        if (StringUtils.trim((String) queryState.getValue()).toString().length() > 0) {
            // The query state holder itself is passed, not its text, so submitSearch reads
            // whatever value it holds at call time.
            ComposeHelpers.submitSearch(this.navigationController, this.context, this.firstState, this.secondState, queryState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.items, this.firstMap, this.secondMap, this.viewModel, this.keys);
        }
        return Unit.INSTANCE;
    }
}
