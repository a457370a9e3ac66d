/*
 * A coroutine body that resets a feed's state and then starts a fresh load. Every state holder
 * arrives through the constructor and is shared with the caller. create builds a new instance with
 * the same references for each run, and invoke runs the body once with Unit. invokeSuspend clears
 * items and timestamps, resets loading, query and selection, then passes every holder plus an
 * empty string to a0_2.s.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import androidx.glance.appwidget.protobuf.a0_2;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.KaiwaPreset;
import app.dashboard.SystemViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetAndRefreshCoroutine extends SuspendLambda implements Function2 {
    public final SnapshotStateList $feedItems;
    public final SnapshotStateMap $feedTimestamps;
    public final MutableState $loading;
    public final MutableState $query;
    public final MutableState $selectedItem;
    public final CoroutineScope $feedScope;
    public final MutableState $refreshGen;
    public final SystemViewModel $repository;
    public final KaiwaPreset $seedCategory;
    public final Context $sessionCtx;
    public final MutableState $seenIds;
    public final MutableState $error;
    public final MutableState $page;
    public final MutableState $refreshing;

    public ResetAndRefreshCoroutine(SnapshotStateList snapshotStateList, SnapshotStateMap snapshotStateMap, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, MutableState mutableState4, SystemViewModel systemViewModel, KaiwaPreset kaiwaPreset, Context context, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, Continuation continuation) {
        // Arity 2 matches the two arguments of invoke: the scope and the continuation.
        super(2, continuation);
        this.$feedItems = snapshotStateList;
        this.$feedTimestamps = snapshotStateMap;
        this.$loading = mutableState;
        this.$query = mutableState2;
        this.$selectedItem = mutableState3;
        this.$feedScope = coroutineScope;
        this.$refreshGen = mutableState4;
        this.$repository = systemViewModel;
        this.$seedCategory = kaiwaPreset;
        this.$sessionCtx = context;
        this.$seenIds = mutableState5;
        this.$error = mutableState6;
        this.$page = mutableState7;
        this.$refreshing = mutableState8;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance but shares the same state objects, so the reset acts on
        // the caller's live state.
        return new ResetAndRefreshCoroutine(this.$feedItems, this.$feedTimestamps, this.$loading, this.$query, this.$selectedItem, this.$feedScope, this.$refreshGen, this.$repository, this.$seedCategory, this.$sessionCtx, this.$seenIds, this.$error, this.$page, this.$refreshing, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetAndRefreshCoroutine resetAndRefreshCoroutine = (ResetAndRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the whole reset finishes inside this call. Its
        // return value is dropped, and Unit is returned instead.
        resetAndRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the result passed in is a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // Clear the feed state, then start loading again with an empty query.
        this.$feedItems.clear();
        this.$feedTimestamps.clear();
        // loading holds a number here, and the reset sets it to 0.
        this.$loading.setValue(0);
        this.$query.setValue("");
        this.$selectedItem.setValue(null);
        // Runs after the reset, so it sees empty items and timestamps, a null selection and
        // loading at 0. The trailing empty string matches the cleared query.
        a0_2.s(this.$feedScope, this.$refreshGen, this.$feedItems, this.$repository, this.$seedCategory, this.$feedTimestamps, this.$sessionCtx, this.$seenIds, this.$error, this.$selectedItem, this.$page, this.$loading, this.$refreshing, "");
        return Unit.INSTANCE;
    }
}
