/*
 * Two-argument callback whose behaviour is chosen by variant. Variants 0 and 1 come from the first
 * constructor and submit a proof for the captured quest through SystemViewModel. They clear the
 * message, store the quest in one state, submit, then set the other state to null. Variant 2 comes
 * from the Context constructor and appends a tapped token to a list state, at most once for each
 * index, unless a boolean state is true.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.dashboard.SystemViewModel;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;

import global.tar.greatsage.data.SystemQuest;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class QuestTapHandler2 implements Function2 {
    public final int variant;
    /**
     * prevUnlocked and mutableState are typed Object because what they hold depends on the
     * variant: the view model and the quest for 0 and 1, the Context and the token list state for
     * 2.
     */
    public final Object prevUnlocked;
    public final Object mutableState;
    public final MutableState anchoredState;
    public final MutableState resizing;

    /**
     * Only 0 and 1 make sense here, since any other value reaches the default branch, which
     * expects the Context constructor's field layout.
     */
    public QuestTapHandler2(int variant, MutableState mutableState, MutableState mutableState2, SystemViewModel systemViewModel, SystemQuest systemQuest) {
        this.variant = variant;
        this.prevUnlocked = systemViewModel;
        this.mutableState = systemQuest;
        this.anchoredState = mutableState;
        this.resizing = mutableState2;
    }

    public QuestTapHandler2(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 2;
        this.prevUnlocked = context;
        this.anchoredState = mutableState;
        this.resizing = mutableState2;
        this.mutableState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer index = (Integer) obj;
        switch (this.variant) {
            case 0: {
                int intValue = index;
                int intValue2 = (Integer) obj2;
                SystemViewModel systemViewModel = (SystemViewModel) this.prevUnlocked;
                systemViewModel.clearMessage();
                SystemQuest systemQuest = (SystemQuest) this.mutableState;
                this.anchoredState.setValue(systemQuest);
                systemViewModel.submitProof(systemQuest.getId(), intValue, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), intValue2);
                this.resizing.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = index;
                // The coding check hands its answers as a map (exercise id to answer); the proof takes them as pairs.
                List list = kotlin.collections.MapsKt.toList((java.util.Map) obj2);
                Intrinsics.checkNotNullParameter(list, "answers");
                SystemViewModel systemViewModel = (SystemViewModel) this.prevUnlocked;
                systemViewModel.clearMessage();
                SystemQuest systemQuest = (SystemQuest) this.mutableState;
                this.anchoredState.setValue(systemQuest);
                // Variant 1 uses the four-argument submitProof with an empty list and the answer
                // pairs; a map {a=1, b=2} becomes [(a,1), (b,2)]. Variant 0 instead passes two
                // empty lists and its second int.
                systemViewModel.submitProof(systemQuest.getId(), intValue, kotlin.collections.CollectionsKt.emptyList(), list);
                this.resizing.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                index.getClass();
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(str, "tok");
                // A true value in anchoredState blocks every pick. The Set in resizing records the
                // indices already taken, so tapping index 3 twice adds its token only once.
                if (!((Boolean) this.anchoredState.getValue()).booleanValue()) {
                    MutableState mutableState2 = this.resizing;
                    // each token index can only be picked once
                    if (!((Set) mutableState2.getValue()).contains(index)) {
                        HapticPlayer.INSTANCE.perform((Context) this.prevUnlocked, AnalyticsEvent.Tap);
                        MutableState mutableState3 = (MutableState) this.mutableState;
                        // plus returns new collections, so the states receive fresh values rather
                        // than being changed in place; the token list is written first and the
                        // index set right after.
                        mutableState3.setValue(kotlin.collections.CollectionsKt.plus((List) mutableState3.getValue(), str));
                        mutableState2.setValue(kotlin.collections.SetsKt.plus((Set) mutableState2.getValue(), index));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
