/*
 * Composable lambda that holds a JsonObject, a Modifier, an expanded flag and changed-flags. When
 * invoked with a Composer, it draws them through one of two renderers chosen by variant, always
 * passing the flags with 1 OR-ed in.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components3.IcarusCardsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * variant picks the renderer: 0 and 1 both call a0_2.i, and any other value calls jsonCard, all
 * with the same captured arguments. (jsonCard is the Icarus card view, IcarusCardsKt.IcarusCardView,
 * whose code-session kind is a0_2.i.)
 */
public final class JsonViewContent implements Function2 {

    // Selects the branch taken in invoke.
    public final int variant;

    public final kotlinx.serialization.json.JsonObject json;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean expanded;

    public final int flags;

    public JsonViewContent(kotlinx.serialization.json.JsonObject json, androidx.compose.ui.Modifier modifier, boolean expanded, int flags, int variant) {
        this.variant = variant;
        this.json = json;
        this.modifier = modifier;
        this.expanded = expanded;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        // A non-Integer fails this cast. Each branch then only null-checks num and never uses its
        // value.
        Integer num = (Integer) changedArg;
        switch (i) {
            case 0:
                // getClass throws NullPointerException on a null changedArg without unboxing it.
                num.getClass();
                // Captured flags of 2 reach updateChangedFlags as 3.
                androidx.glance.appwidget.protobuf.a0_2.i(this.json, this.modifier, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                num.getClass();
                androidx.glance.appwidget.protobuf.a0_2.i(this.json, this.modifier, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                num.intValue();
                // This callee takes a trailing int argument, here 0, that the a0_2.i calls do not.
                IcarusCardsKt.IcarusCardView(this.json, this.modifier, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
