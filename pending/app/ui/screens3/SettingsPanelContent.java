/*
 * Restart callback for ComposeHelpers.SettingsPanel: it holds every argument of one call and
 * replays it against the Composer given to invoke. Both changed-flag words go through
 * updateChangedFlags before the call, and the first also gets its lowest bit set. The int that
 * invoke receives is converted but otherwise ignored.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsPanelContent implements Function2 {
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final Function0 onFifth;
    public final Function0 onFirst;
    public final Function0 onFourth;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final float weight;
    public final int changedFlags;
    public final int changedFlags2;
    public final int mode;
    public final Function2 content;
    public final Function1 leading;

    /**
     * The five Function0 callbacks are stored as onFirst to onFifth in argument order and replayed
     * in that same order. Their positions must stay aligned with SettingsPanel's parameters,
     * because all five share one type and a swap would still compile.
     */
    public SettingsPanelContent(int i, boolean z, boolean z2, boolean z3, boolean z4, float f, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function2 function2, Function1 function1, int i2, int i3) {
        this.mode = i;
        this.flag1 = z;
        this.flag2 = z2;
        this.flag3 = z3;
        this.flag4 = z4;
        this.weight = f;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.onFourth = function04;
        this.onFifth = function05;
        this.content = function2;
        this.leading = function1;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Unlike the first word, the second is normalized without setting any bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int i = this.mode;
        ComposeHelpers.SettingsPanel(i, this.flag1, this.flag2, this.flag3, this.flag4, this.weight, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.content, this.leading, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
