/*
 * Packs the arguments of one of three composable calls into a single Function2 that the Compose
 * runtime invokes as (Composer, Integer) to re-run that call. Each constructor sets mode and
 * stores its arguments in the shared fields, and invoke switches on mode to forward them: 0 to
 * EvolutionScreens.passport, 1 to PledgeRoomKt.SheetButton, and any other value to
 * IcarusCardsKt.PledgeLine.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.pledge.PledgeRoomKt;
import app.ui.components3.IcarusCardsKt;

public final class CrestsLambda implements Function2 {
    /**
     * Selects the target call; the other fields change meaning with it, e.g. firstInt is
     * intentFlags in mode 0 but the change flags in modes 1 and 2.
     */
    public final int mode;
    public final long value;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int firstInt;
    public final int secondInt;

    /**
     * Mode 2, for PledgeLine: value, label, detail and flag are forwarded unchanged, and changed
     * and defaults are the original Compose flags.
     */
    public CrestsLambda(long value, String label, String detail, boolean flag, int changed, int defaults) {
        this.mode = 2;
        this.value = value;
        this.first = label;
        this.second = detail;
        this.flag = flag;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    public CrestsLambda(Tongue intent, int intentFlags, long timestamp, boolean awaitingResume, Function2 dsl, int dirtyBits) {
        this.mode = 0;
        this.first = intent;
        this.firstInt = intentFlags;
        this.value = timestamp;
        this.flag = awaitingResume;
        this.second = dsl;
        this.secondInt = dirtyBits;
    }

    public CrestsLambda(String label, boolean flag, long value, Function0 action, int changed, int defaults) {
        this.mode = 1;
        this.first = label;
        this.flag = flag;
        this.value = value;
        this.second = action;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 0 keeps its change flags in secondInt; ORing in 1 sets the force bit so the
                // re-run call does not skip, and updateChangedFlags prepares the bits for the
                // re-run.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                boolean awaitingResume = this.flag;
                Function2 dsl = (Function2) this.second;
                EvolutionScreens.passport((Tongue) this.first, this.firstInt, this.value, awaitingResume, dsl, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Modes 1 and 2 keep their change flags in firstInt and pass secondInt on as the
                // defaults mask.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                Function0 function0 = (Function0) this.second;
                int defaults = this.secondInt;
                PledgeRoomKt.SheetButton((String) this.first, this.flag, this.value, function0, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                boolean flag = this.flag;
                int defaults = this.secondInt;
                IcarusCardsKt.PledgeLine(this.value, (String) this.first, (String) this.second, flag, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
