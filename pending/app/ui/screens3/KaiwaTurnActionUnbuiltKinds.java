// Kept out of the build: KaiwaTurnAction's body 2 (the popup setting's apply), which needs the missing
// app.popup.ApplyPopupSettingCoroutine, PopupOption and PopupSetting; nothing in the build constructs it; kept
// here with its constructor and imports.
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.popup.ApplyPopupSettingCoroutine;
import app.popup.PopupOption;
import app.popup.PopupSetting;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class KaiwaTurnActionUnbuiltKinds implements Function0 {
    public final int $r8$classId;
    public final Object $dashboardViewModel;
    public final MutableState $index;
    public final MutableState $items;
    public final MutableState $onEnd$delegate;
    public final MutableState $onNext;
    public final Object $reduceMotion;
    public final MutableState $screenById;
    public final Object $sortMode;
    public final Object $uiState;
    public final MutableState $ui;
    public final MutableState $onNext2;

    public KaiwaTurnActionUnbuiltKinds(CoroutineScope scope, MutableState mutableState, MutableState mutableState2, Context context, Function0 callback, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.$r8$classId = 2;
        this.$dashboardViewModel = scope;
        this.$index = mutableState;
        this.$ui = mutableState2;
        this.$reduceMotion = context;
        this.$sortMode = callback;
        this.$items = mutableState3;
        this.$onNext = mutableState4;
        this.$screenById = mutableState5;
        this.$onEnd$delegate = mutableState6;
        this.$onNext2 = mutableState7;
        this.$uiState = mutableState8;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            default:
                // Both values are read when the action fires, not when it was built, so the
                // coroutine sees the latest setting and option.
                PopupSetting value = (PopupSetting) this.$index.getValue();
                PopupOption value1 = (PopupOption) this.$ui.getValue();
                ApplyPopupSettingCoroutine coroutine = new ApplyPopupSettingCoroutine(value, (Context) this.$reduceMotion, (Function0) this.$sortMode, value1, this.$items, this.$onNext, this.$screenById, this.$onEnd$delegate, this.$onNext2, (MutableState) this.$uiState, null);
                I7.C_2.u((CoroutineScope) this.$dashboardViewModel, null, null, coroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
