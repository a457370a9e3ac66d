/*
 * Re-invokes one of three composables with the two stored function arguments, using the stored
 * flags. classId picks the target: 0 the breathing panel, 1 the voice enrollment intro, and any
 * other value the listening pill. The int the caller passes is read and then ignored; the flags
 * always come from the stored value.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.overlay.OverlayPills;
import app.ui.PartnerPanelContent;
import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReplayableContent implements Function2 {
    public final int classId;
    public final Function0 first;
    public final Function0 second;
    /**
     * Holds the flags the composable was first called with.
     */
    public final int it;

    public ReplayableContent(Function0 function0, Function0 function02, int i, int i2) {
        this.classId = i2;
        this.first = function0;
        this.second = function02;
        this.it = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit is forced on before the flags are adjusted, which is how Compose expects a
        // group called again from its recompose scope to be re-invoked.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.it | 1);
        Function0 function0 = this.first;
        Function0 function02 = this.second;
        switch (this.classId) {
            case 0:
                ((Number) obj2).intValue();
                PartnerPanelContent.panicBreathing(function0, function02, (Composer) obj, iUpdateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                ((Number) obj2).intValue();
                global.tar.greatsage.ui.screens.VoiceMatchEnrollDialogKt.IntroContent(function0, function02, (Composer) obj, iUpdateChangedFlags);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            default:
                ((Number) obj2).intValue();
                OverlayPills.pillListening(function0, function02, (Composer) obj, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
