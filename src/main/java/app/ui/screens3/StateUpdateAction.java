/*
 * Zero-argument action whose kind decides how position, source, target and holder are read. Kind
 * 0, which the four-argument constructor fixes, triggers HapticPlayer with AnalyticsEvent.Done. It
 * then copies the map held in a MutableState into a list of key-value Pairs and passes the
 * position and that list to a two-argument callback, returning Unit. Any other kind treats
 * position as a page count and caps it by the unlocked limit when no quest is active. It then
 * moves a pager forward one page if allowed and returns TRUE, or returns FALSE if not.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.dashboard.LibraryUiState;
import app.pledge.IcarusControlPageKt;
import app.pledge.Tier;
import app.reader.SeekToTrackTask;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import global.tar.greatsage.data.LibrarySession;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class StateUpdateAction implements Function0 {
    public final int kind;
    public final int position;
    public final Object source;
    public final Object target;
    public final Object holder;

    public StateUpdateAction(int position, int kind, Object source, Object target, Object holder) {
        this.kind = kind;
        this.position = position;
        this.source = source;
        this.target = target;
        this.holder = holder;
    }

    public StateUpdateAction(Context context, Function2 function2, int position, MutableState mutableState) {
        this.kind = 0;
        this.source = context;
        this.target = function2;
        this.position = position;
        this.holder = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object holder = this.holder;
        Object target = this.target;
        Object source = this.source;
        int position = this.position;
        switch (this.kind) {
            // (Kind 1, the tier editor opener over the missing TierEditState, waits in StateUpdateActionUnbuiltKinds.java in
            // pending/; kind 1 takes the default branch.)
            case 0:
                HapticPlayer.INSTANCE.perform((Context) source, AnalyticsEvent.Done);
                Function2 function2 = (Function2) target;
                Integer boxedPosition = Integer.valueOf(position);
                Map map = (Map) ((MutableState) holder).getValue();
                // Entries keep the map's own iteration order; an empty map still invokes the
                // callback with an empty list.
                ArrayList pairs = new ArrayList(map.size());
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    pairs.add(new Pair(key, value));
                }
                function2.invoke(boxedPosition, pairs);
                return unit;
            default:
                // The highest allowed page starts as position minus one, e.g. position 10 allows
                // up to page 9.
                int lastPage = position - 1;
                LibrarySession librarySession = ((LibraryUiState) source).session;
                // The cap applies when there is no session or the session has no quest id; e.g.
                // unlockedThrough 4 lowers 9 to 4, while unlockedThrough 12 leaves 9.
                if ((librarySession != null ? librarySession.getQuestId() : null) == null) {
                    int unlockedThrough = ((LibraryUiState) source).unlockedThrough;
                    if (unlockedThrough <= lastPage) {
                        lastPage = unlockedThrough;
                    }
                }
                // j0.d_2 is Compose foundation's PagerState (SeekToTrackTask takes one); j() its current page.
                androidx.compose.foundation.pager.PagerState pagerState = (androidx.compose.foundation.pager.PagerState) target;
                int nextPage = pagerState.getCurrentPage() + 1;
                // With lastPage 4 and current page 4, nextPage 5 exceeds it and nothing is
                // started; current page 2 gives 3, which goes into a new SeekToTrackTask.
                if (nextPage > lastPage) {
                    return Boolean.FALSE;
                }
                I7.C_2.u((CoroutineScope) holder, null, null, new SeekToTrackTask(pagerState, nextPage, null), 3);
                return Boolean.TRUE;
        }
    }
}
