package app.ui.scope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.window.DialogProperties;

import app.dialog.DialogRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of DialogRenderer.dialog: when its scope is invalidated it runs dialog again
 * with the same arguments, the stored changed flags with the force bit set, and the same defaults
 * mask. classId tells the merged restart lambdas apart; 4 is the dialog's.
 */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final int defaults;
    private final int classId;
    private final ComposableLambda content;
    private final Function0 onDismissRequest;
    private final DialogProperties properties;

    public RestartLambda(int changed, int defaults, int classId, ComposableLambda content, Function0 onDismissRequest, DialogProperties properties) {
        this.changed = changed;
        this.defaults = defaults;
        this.classId = classId;
        this.content = content;
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        switch (classId) {
            case 4:
                DialogRenderer.dialog(onDismissRequest, properties, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no restart lambda of class " + classId);
        }
    }
}
