package app.overlay;

import androidx.compose.runtime.Composer;
import app.island.FlowBodyKt;
import java.util.Set;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The lock screen's title pieces (its AnimatedContent title, LockSageTitleContent): the statuses the
 * voice lock shows while it is still at work, and the shimmering title they are shown with.
 */
public final class LockComposablesKt {
    private LockComposablesKt() {
    }

    /** The in-progress statuses of the voice lock (LockSageActivity's texts): these get the shimmer. */
    public static final Set<String> statusTexts = Set.of("Listening\u2026", "Checking your voice\u2026");

    /**
     * The title [text] at 24 sp with the island's shimmer swept across it, in the compiled call form
     * its callers use (composer, the changed flags of the text, the text).
     */
    public static void lockShimmer(Composer composer, int changed, String text) {
        FlowBodyKt.shimmer(text, TextUnitKt.getSp(24), 320f, composer, changed & 14, 0);
    }
}
