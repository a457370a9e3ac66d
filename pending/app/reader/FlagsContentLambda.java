/*
 * Restart lambda for a recomposition scope: Compose calls invoke with a composer to rerun
 * LibraryScreenKt.proofMic with the three tick flags, the practice callback and the changed bits
 * captured when the scope was registered.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagsContentLambda implements Function2 {

    public final boolean controlTicks;
    public final boolean progressTicks;
    public final boolean paragraphTicks;
    public final Function0 onPractice;
    public final int changed; // $changed

    public FlagsContentLambda(boolean controlTicks, boolean progressTicks, boolean paragraphTicks,
                              Function0 onPractice, int changed) {
        this.controlTicks = controlTicks;
        this.progressTicks = progressTicks;
        this.paragraphTicks = paragraphTicks;
        this.onPractice = onPractice;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer$raw, Object flags$raw) {
        Composer composer = (Composer) composer$raw;
        ((Number) flags$raw).intValue();
        // Setting the lowest bit before updateChangedFlags adjusts the captured bits makes Compose
        // treat the rerun as a forced call rather than one whose inputs may be skipped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LibraryScreenKt.proofMic(controlTicks, progressTicks, paragraphTicks, onPractice, composer, changed);
        return Unit.INSTANCE;
    }
}
