package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.ui.components.DictateScreenKt;
import kotlin.Unit;

/**
 * Kept outside the build (this file stays in pending/). This is StringComposeLambda's kind 1 (the restart of
 * DictateScreenKt.analyzingOverlay, only the missing composable itself would build this kind, and nothing in
 * the tree does). Kept here, with the fields it reads.
 */
public final class StringComposeLambdaUnbuiltKinds implements Function2 {
    public final int kind;
    public final String text;
    public final int changedFlags;

    public StringComposeLambdaUnbuiltKinds(String text, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();

        switch (kind) {
            default:
                DictateScreenKt.analyzingOverlay(composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), text);
                return Unit.INSTANCE;
        }
    }
}
