/*
 * Re-runs EvolutionScreens.unlockShelf when its scope restarts: invoke casts the first argument to
 * a Composer, passes changed with bit 1 set through RecomposeScopeImplKt.updateChangedFlags, and
 * calls unlockShelf with the two captured lists.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeListWrapper implements Function2 {
    public final int kind;
    public final ArrayList primaryItems;
    public final ArrayList secondaryItems;
    public final int changed;

    public RecomposeListWrapper(ArrayList primaryItems, ArrayList secondaryItems, int changed, int kind) {
        this.kind = kind;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        int changedFlags;

        // Both branches make the same call, so kind does not change behaviour; the second invoke
        // argument is never read.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                EvolutionScreens.unlockShelf(this.primaryItems, this.secondaryItems, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                EvolutionScreens.unlockShelf(this.primaryItems, this.secondaryItems, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
