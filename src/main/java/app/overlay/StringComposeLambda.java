package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.components3.ToolCardsKt;
import app.ui.components3.UpdateSectionUi;

/**
 * Lambda that re-invokes a composable taking a text argument with updated
 * changed flags; kind selects the composable.
 */
public final class StringComposeLambda implements Function2 {
    public final int kind;
    public final String text;
    public final int changedFlags;

    public StringComposeLambda(String text, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        // Both casts run before the switch, so every kind needs a Composer and an Integer; the
        // Integer's value is ignored.
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();

        switch (kind) {
            case 0:
                // Bit 0 is set on the stored flags so the restarted call is forced to run; text is
                // passed exactly as stored.
                LockComposablesKt.lockShimmer(composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), text);
                return Unit.INSTANCE;

            // (Kind 1, the restart of the missing DictateScreenKt.analyzingOverlay, which nothing constructs, waits in
            // StringComposeLambdaUnbuiltKinds.java in pending/.)

            case 2:
                ToolCardsKt.DateTile(text, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;

            // Every kind outside 0-2 ends here.
            default:
                UpdateSectionUi.updateSection(composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), text);
                return Unit.INSTANCE;
        }
    }
}
