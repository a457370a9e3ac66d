/*
 * A restart lambda that recomposes ChatComponents.ChatContent with the values captured at
 * construction: the chat view model, four strings, three floats and a changed-flags int. The
 * Integer second argument is only checked for null; its value is not used.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.SageChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionCardBlock implements Function2 {
    public final SageChatViewModel mutableState;
    public final String resizing;
    public final String AppBar;
    public final float placeable;
    public final float anchored;
    public final float skipping;
    public final String caption;
    public final String detail;
    public final int anchoredState;

    public SectionCardBlock(SageChatViewModel sageChatViewModel, String str, String str2, float f, float f2, float f3, String str3, String str4, int i) {
        this.mutableState = sageChatViewModel;
        this.resizing = str;
        this.AppBar = str2;
        this.placeable = f;
        this.anchored = f2;
        this.skipping = f3;
        this.caption = str3;
        this.detail = str4;
        // anchoredState holds the caller's changed flags, not UI state; invoke sets its lowest bit
        // and converts it with updateChangedFlags before the call.
        this.anchoredState = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChatComponents.ChatContent(this.mutableState, this.resizing, this.AppBar, this.placeable, this.anchored, this.skipping, this.caption, this.detail, composer, RecomposeScopeImplKt.updateChangedFlags(this.anchoredState | 1));
        return Unit.INSTANCE;
    }
}
