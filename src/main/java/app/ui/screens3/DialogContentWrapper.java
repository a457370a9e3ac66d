package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.components3.ToolTraceViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Used by ToolTraceViewKt.panel, whose restart scope it is: re-runs the tool trace panel with the captured
 * header, modifier, body and the caller's original changed flags.
 */
public final class DialogContentWrapper implements Function2 {
    public final ComposableLambda header;
    public final androidx.compose.ui.Modifier modifier;
    public final ComposableLambda body;
    public final int changed;

    public DialogContentWrapper(ComposableLambda header, androidx.compose.ui.Modifier modifier, ComposableLambda body, int changed) {
        this.header = header;
        this.modifier = modifier;
        this.body = body;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 forces the re-run instead of skipping on unchanged arguments.
        ToolTraceViewKt.panel(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) obj, this.header, this.body, this.modifier);
        return Unit.INSTANCE;
    }
}
