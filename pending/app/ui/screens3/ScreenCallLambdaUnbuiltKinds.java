package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.DashboardUiState;
import app.tls.UiHelpersKt;
import global.tar.greatsage.data.SanctuaryState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kept outside the build (this file stays in pending/). This is ScreenCallLambda's kind 1 (the restart of
 * UiHelpersKt.ItemBox, missing from the tree), with the constructor that builds it (under this class's name). Kept
 * here. The item box in the build (global.tar.greatsage.ui.screens.system.ItemBox) is the five-input form its sheet
 * calls (shards, potions, relics, use, craft); this restart is of a thirteen-input form, whose later inputs follow the
 * state's consumables, shard stacks, sigils, item message and its dismissal and the sanctuary, then a callback and a
 * list that nothing in the tree names, and only that missing form builds it.
 */
/**
 * Restart callback that holds two layouts in the same fields. Kind 0 comes from the dashboard
 * constructor and kind 1 from the item-box constructor. Most fields are typed Object and cast back
 * in invoke, so what a field holds depends on kind.
 */
public final class ScreenCallLambdaUnbuiltKinds implements Function2 {
    public final int kind;
    public final int index;
    public final Object primary;
    public final Object extra;
    public final Function1 callback;
    public final Object detail;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final String title;
    public final Function0 action;
    public final Object fourthValue;
    public final Function handler;
    public final Object content;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Kind 1 layout: the lists go into primary, extra, content and the three value fields, and
     * sanctuaryState goes into fourthValue.
     */
    public ScreenCallLambdaUnbuiltKinds(int index, List primary, List extra, Function1 callback, Function1 detail, List firstList, List secondList, List thirdList, String title, Function0 action, SanctuaryState sanctuaryState, Function1 handler, List content, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.index = index;
        this.primary = primary;
        this.extra = extra;
        this.callback = callback;
        this.detail = detail;
        this.firstValue = firstList;
        this.secondValue = secondList;
        this.thirdValue = thirdList;
        this.title = title;
        this.action = action;
        this.fourthValue = sanctuaryState;
        this.handler = handler;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer)obj;
                ((Integer)(obj2)).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                Function1 handler = (Function1) this.handler;
                List content = (List) this.content;
                UiHelpersKt.ItemBox(this.index, (List) this.primary, (List) this.extra, this.callback, (Function1) this.detail, (List) this.firstValue, (List) this.secondValue, (List) this.thirdValue, this.title, this.action, (SanctuaryState) this.fourthValue, handler, content, composer, changed, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
