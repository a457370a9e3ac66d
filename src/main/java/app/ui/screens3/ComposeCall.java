/*
 * Restart lambda that Compose invokes to recompose one of two composables with the arguments
 * captured when it was built: kind 0 reruns DashboardScreenKt.DayRing and any other kind reruns
 * QuestIcons.QuestTag. Each constructor fixes kind and fills the shared fields with the types its
 * branch casts back, so target, payload and action are meaningful only together with kind.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.QuestIcons;
import app.animation.RelicType;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCall implements Function2 {
    public final int kind;
    /**
     * Holds a String for kind 0 and a RelicType for kind 1, as set by the matching constructor.
     */
    public final Object target;
    public final String label;
    /**
     * Holds a String for kind 0 and the Modifier for kind 1.
     */
    public final Object payload;
    public final float size;
    public final long color;
    /**
     * A Function0 for kind 0 and a Function2 for kind 1; invoke casts it to the type its branch
     * expects.
     */
    public final Function action;
    /**
     * Changed flags of the original call. invoke ORs in 1, the force bit in Compose's convention,
     * before updateChangedFlags, so the restarted call does not skip.
     */
    public final int changedBits;

    public ComposeCall(RelicType target, String label, Modifier modifier, float size, long color, Function2 action, int changedBits) {
        kind = 1;
        this.target = target;
        this.label = label;
        this.payload = modifier;
        this.size = size;
        this.color = color;
        this.action = action;
        this.changedBits = changedBits;
    }

    public ComposeCall(String label, String target, String payload, float size, long color, Function0 action, int changedBits) {
        kind = 0;
        this.label = label;
        this.target = target;
        this.payload = payload;
        this.size = size;
        this.color = color;
        this.action = action;
        this.changedBits = changedBits;
    }

    // Re-runs the captured composable on recomposition with the stored arguments
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Only the two constructors set kind, to 0 or 1, so the default branch serves kind 1.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DashboardScreenKt.DayRing(label, (String) target, (String) payload, size,
                        color, (Function0) action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                RelicType relic = (RelicType) target;
                String text = label;
                long colorValue = color;
                Function2 onClick = (Function2) action;
                QuestIcons.QuestTag(relic, text, (Modifier) payload, size,
                        colorValue, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
