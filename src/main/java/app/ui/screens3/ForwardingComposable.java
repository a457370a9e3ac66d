/*
 * Replay block shared by many list-taking composables. It stores one list, the original change
 * flags and a kind selector, and invoke calls the composable that kind names with that same list.
 * The flags are computed once before the switch, so every branch receives identical flags, and the
 * changedArg parameter is never read.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.StepListsKt;
import app.ui.screens3.ContactsScreenKt;
import app.gallery.ImageGridKt;
import app.widgets.ItemListKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Restarts one of several list composables; {@code kind} selects which one.
 */
public final class ForwardingComposable implements Function2<Composer, Integer, Object> {
    /**
     * Selects the target: cases 0 to 17 are named, and any other value, negative or 18 and above,
     * falls through to ItemListKt.ItemList.
     */
    public final int kind;
    /**
     * Passed unchanged to whichever target runs; its element type is not checked here.
     */
    public final List items;
    public final int changed;

    public ForwardingComposable(List items, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer changedArg) {
        // changed | 1 sets the lowest bit before updateChangedFlags; the result is shared by all
        // eighteen named branches and the default.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0:
                MessageAnimationsKt.AnimatedMessages(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                MessageAnimationsKt.MessageFades(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                MessageAnimationsKt.PaginationFooter(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3 and 4 call the same function, as do 5 and 6, 7 and 8, 11 and 12, 14 and
                // 15, and 16 and 17; for example kind 3 and kind 4 both reach
                // ChatComponents.Bubble with this.items.
                ChatComponents.Bubble(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                ChatComponents.Bubble(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 5:
                ChatComponents.sentAttachments(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 6:
                ChatComponents.sentAttachments(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 7:
                NutritionBodyKt.weightScale(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 8:
                NutritionBodyKt.weightScale(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 9:
                ImageResultsKt.ImageResultRow(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 10:
                ImageGridKt.ImageGrid(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 11:
                StepListsKt.StepLoadingView(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 12:
                StepListsKt.StepLoadingView(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 13:
                StepListsKt.StepSummary(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 14:
                ContactsScreenKt.Initials(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 15:
                ContactsScreenKt.Initials(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 16:
                ContactsScreenKt.InitialsRow(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            case 17:
                ContactsScreenKt.InitialsRow(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
            // Catch-all: kind 18, kind 99 and kind -1 all call ItemListKt.ItemList instead of
            // failing.
            default:
                ItemListKt.ItemList(this.items, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
