package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.dialog.DialogRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of DialogRenderer.dialogLayout: when its scope is invalidated it lays the
 * dialog's content out again with the same modifier and content, the stored changed flags with the
 * force bit set. classId tells the merged restart lambdas apart; 2 is the dialog layout's.
 */
public final class LayoutRestartLambda implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final ComposableLambda content;
    private final int changed;
    private final int classId;

    public LayoutRestartLambda(Modifier modifier, ComposableLambda content, int changed, int classId) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.classId = classId;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        switch (classId) {
            case 2:
                DialogRenderer.dialogLayout(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no restart lambda of class " + classId);
        }
    }
}
