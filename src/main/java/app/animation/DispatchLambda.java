/*
 * A Compose restart lambda with four branches, where changedFlags is the caller-chosen selector
 * and not a flag word. Selector 0 re-calls ForgeModal, 1 re-calls CoreTrackSheet and 2 re-calls
 * WalkIsland.drawStat. Any other value re-calls HomeHudKt.statusOverlay. The owner, scale and tail
 * fields are untyped, and each branch casts them back, so the caller must pair the selector with
 * arguments of the matching types or the casts throw ClassCastException. Every branch ORs 1 into
 * changed before passing it through updateChangedFlags.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.walk.map.WalkIsland;

import global.tar.greatsage.data.LifeHorizon;
import global.tar.greatsage.data.ReliquaryState;

import java.util.ArrayList;
import java.util.Map;

import ui.home.HomeHudKt;
import ui.home.HudStatus;

public final class DispatchLambda implements Function2 {
    public final int changedFlags;
    public final String cells;
    public final Object tail;
    public final Object owner;
    public final int changed;
    public final Object scale;

    /**
     * The selector is not checked, so any value outside 0 to 2 falls to the default branch.
     */
    public DispatchLambda(Object obj, String str, Object obj2, Modifier modifier, int i, int i2) {
        this.changedFlags = i2;
        this.owner = obj;
        this.cells = str;
        this.scale = obj2;
        this.tail = modifier;
        this.changed = i;
    }

    /**
     * Differs from the first constructor only in argument order, and owner, scale and tail stay
     * untyped until invoke casts them.
     */
    public DispatchLambda(String str, Object obj, Object obj2, Object obj3, int i, int i2) {
        this.changedFlags = i2;
        this.cells = str;
        this.owner = obj;
        this.scale = obj2;
        this.tail = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.changedFlags) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Selector 0 needs owner as a ReliquaryState, scale as a Function0 and tail as a
                // Function1.
                ReliquaryScreen.ForgeModal(this.cells, (ReliquaryState) this.owner, (Function0) this.scale, (Function1) this.tail, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Selector 1 needs a Map, a LifeHorizon and an ArrayList, and cells again goes
                // first.
                StatusWindowKt.CoreTrackSheet(this.cells, (Map) this.owner, (LifeHorizon) this.scale, (ArrayList) this.tail, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            // Selector 2 calls drawStat on the WalkIsland held in owner, with scale cast to String
            // and tail cast to Modifier.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((WalkIsland) this.owner).drawStat(this.cells, (String) this.scale, (Modifier) this.tail, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Every other selector, including 3, lands here with owner cast to HudStatus.
                HomeHudKt.statusOverlay((HudStatus) this.owner, this.cells, (Function0) this.scale, (Modifier) this.tail, composer4, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
