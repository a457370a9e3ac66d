/*
 * Adapts a code part and its selection flag into a two-argument composable callback: when invoked
 * with a Composer, it renders that part again through ForgeGlassKt.glassThinking, using the flags
 * captured at construction.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import global.tar.greatsage.data.code.CodePart;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CodePartComposable implements Function2 {
    public final int kind;
    public final CodePart part;
    public final boolean selected;
    public final int changedFlags;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Every kind value takes the same path, so kind does not change the output. The lowest bit
        // is OR-ed into the stored flags before they go through updateChangedFlags.
        switch(kind) {
            case 0:
                ForgeGlassKt.glassThinking(this.part, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:

                ForgeGlassKt.glassThinking(this.part, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }


    }
    public CodePartComposable(CodePart part, boolean selected, int changedFlags, int kind) {

        this.kind = kind;
        this.part = part;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }


}
