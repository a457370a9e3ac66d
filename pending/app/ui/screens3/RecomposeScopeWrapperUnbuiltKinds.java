package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import widgets.ModifierExt;

/**
 * Kept outside the build (this file stays in pending/). These are RecomposeScopeWrapper's variants 0 and 1, the
 * restart of ModifierExt.render, missing from the tree. The only construction in the tree is PermissiveStageKt's
 * variant 2 (the default). Kept here, with the import only they use; they go back into its switch once
 * ModifierExt.render is written.
 */
final class RecomposeScopeWrapperUnbuiltKinds {
    public final int variant;
    public final int value;
    public final ComposableLambda content;
    public final int changedBits;

    RecomposeScopeWrapperUnbuiltKinds(RecomposeScopeWrapper wrapper) {
        this.variant = wrapper.variant;
        this.value = wrapper.value;
        this.content = wrapper.content;
        this.changedBits = wrapper.changedBits;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.variant;
        Composer composer = (Composer) composerArg;
        switch (mode) {
            case 0:
                // Setting bit 0 of the changed flags forces the callee to recompose instead of
                // skipping on equal arguments.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ModifierExt.render(this.value, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ModifierExt.render(this.value, this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
