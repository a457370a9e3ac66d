package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of an open dialog's own composition: it reads the latest content from the state that
 * DialogRenderer.dialog keeps updated and composes it, so a new content lambda reaches the open
 * dialog without rebuilding the window. classId tells the merged content lambdas apart; 2 is the
 * dialog's.
 */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    private final State currentContent;
    private final int classId;

    public ContentLambda(State currentContent, int classId) {
        this.currentContent = currentContent;
        this.classId = classId;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        switch (classId) {
            case 2:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((Function2<Composer, Integer, Unit>) currentContent.getValue()).invoke(composer, 0);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no content lambda of class " + classId);
        }
    }
}
