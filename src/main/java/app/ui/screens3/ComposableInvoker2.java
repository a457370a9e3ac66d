/*
 * Adapts two composable calls to the (Composer, Int) lambda shape: kind 0 draws
 * VoiceComposables2.UserBubble and kind 1 draws WalkScreenKt.Chip, each using the arguments
 * captured at construction.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.walk.map.WalkScreenKt;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {
    public final int kind;
    public final String text;
    public final long number;
    public final Object payload;
    public final boolean enabled;
    public final Object trailing;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0: trailing holds the title, and width and height are stored as changedFlags and
     * defaultFlags, so they reach UserBubble in its two flag positions.
     */
    public ComposableInvoker2(String name, long uniqueId, String originParent, boolean isDialog, String title, int width, int height) {
        this.kind = 0;
        this.text = name;
        this.number = uniqueId;
        this.payload = originParent;
        this.enabled = isDialog;
        this.trailing = title;
        this.changedFlags = width;
        this.defaultFlags = height;
    }

    /**
     * Kind 1: payload holds the color and trailing the width function. TitleTextStyle and
     * filterType take the two flag slots passed to Chip.
     */
    public ComposableInvoker2(String title, long titleColor, boolean showTitle, Color2 titleTextColor, Function0 titleTextWidth, int titleTextStyle, int filterType) {
        this.kind = 1;
        this.text = title;
        this.number = titleColor;
        this.enabled = showTitle;
        this.payload = titleTextColor;
        this.trailing = titleTextWidth;
        this.changedFlags = titleTextStyle;
        this.defaultFlags = filterType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer title2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming Int is only null-checked. The flags passed on are the stored
                    // changedFlags with the lowest bit set, run through updateChangedFlags.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    String itemId = (String) this.trailing;
                    VoiceComposables2.UserBubble(this.text, this.number, (String) this.payload, this.enabled, itemId, title2, updateChangedFlags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer imageContentDescription = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    Function0 imageUrl = (Function0) this.trailing;
                    WalkScreenKt.Chip(this.text, this.number, this.enabled, (Color2) this.payload, imageUrl, imageContentDescription, updateChangedFlags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
