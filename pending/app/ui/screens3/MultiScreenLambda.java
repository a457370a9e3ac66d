package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.Unit;
import androidx.compose.ui.Modifier;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.math.UiUtilsKt;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.forge.ForgeGlassKt;

import java.util.ArrayList;

/**
 * Restart lambda for three composables. The constructor sets classId: 0 for ToggleTile, 1 for
 * MetroLine, 2 for GlassBadge. $selected and $entries change type with the variant.
 */
public final class MultiScreenLambda implements Function2 {
    public final int classId;
    public final Object $selected;
    public final Object $entries;
    public final boolean $autoloop;
    public final long $ultra;
    public final Modifier $modifier;
    public final int changed;

    /**
     * String pair variant. It routes to GlassBadge through the default branch.
     */
    public MultiScreenLambda(String selected, String entries, boolean autoloop, long ultra, Modifier modifier, int changed) {
        this.classId = 2;
        this.$selected = selected;
        this.$entries = entries;
        this.$autoloop = autoloop;
        this.$ultra = ultra;
        this.$modifier = modifier;
        this.changed = changed;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each cast below matches only the constructor that set classId. Mixing them throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 entriesAction = (Function0) this.$entries;
                Modifier modifier = this.$modifier;
                // ToggleTile takes autoloop and ultra first, then the callback held in $selected
                // and the action held in $entries.
                ThinkingOrbsKt.ToggleTile(this.$autoloop, this.$ultra, (Function1) this.$selected, entriesAction, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ArrayList selectedList = (ArrayList) this.$selected;
                ArrayList entriesList = (ArrayList) this.$entries;
                Modifier modifier2 = this.$modifier;
                boolean autoloop = this.$autoloop;
                // MetroLine takes modifier before autoloop, unlike the other two variants.
                UiUtilsKt.MetroLine(selectedList, entriesList, this.$ultra, modifier2, autoloop, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String selectedText = (String) this.$selected;
                String entriesText = (String) this.$entries;
                long ultra = this.$ultra;
                Modifier modifier3 = this.$modifier;
                ForgeGlassKt.GlassBadge(selectedText, entriesText, this.$autoloop, ultra, modifier3, composer3, updatedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * List variant for MetroLine. The field order mirrors that call's argument order.
     */
    public MultiScreenLambda(ArrayList selected, ArrayList entries, long ultra, Modifier modifier, boolean autoloop, int changed) {
        this.classId = 1;
        this.$selected = selected;
        this.$entries = entries;
        this.$ultra = ultra;
        this.$modifier = modifier;
        this.$autoloop = autoloop;
        this.changed = changed;
    }

    /**
     * Callback variant for ToggleTile. $selected must be a Function1 and $entries a Function0.
     */
    public MultiScreenLambda(boolean autoloop, long ultra, Function1 selected, Function0 entries, Modifier modifier, int changed) {
        this.classId = 0;
        this.$autoloop = autoloop;
        this.$ultra = ultra;
        this.$selected = selected;
        this.$entries = entries;
        this.$modifier = modifier;
        this.changed = changed;
    }
}
