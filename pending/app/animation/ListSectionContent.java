/*
 * Replays one composable call, UiHelpers.RelicCues, with the spacing, enabled flag and item list
 * captured at construction. Compose calls it again with a composer whenever this scope has to
 * recompose.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose.UiHelpers;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionContent implements Function2 {
    public final boolean enabled;
    public final List items;
    public final float spacing;
    public final int variant;
    public final int changed;

    /**
     * The first parameter is stored as spacing. The order of the constructor parameters differs
     * from the order of the fields, so call sites must pass unit, enabled, items, changed and
     * variant in that order.
     */
    public ListSectionContent(float unit, boolean enabled, List items, int changed, int variant) {
        this.variant = variant;
        this.spacing = unit;
        this.enabled = enabled;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int updatedFlags;
        switch (variant) {
            case 0:
                ((Integer) changedArg).intValue();
                // OR-ing in bit 1 sets Compose's force flag, so the replayed RelicCues call cannot
                // skip itself.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                UiHelpers.RelicCues(spacing, enabled, items, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                UiHelpers.RelicCues(spacing, enabled, items, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
