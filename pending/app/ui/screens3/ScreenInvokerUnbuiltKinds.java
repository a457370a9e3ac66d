/*
 * Re-runs one of six composable calls, chosen by an integer kind fixed at construction, and hands
 * each call the captured Modifier and change flags. The constructor stores the three values.
 * invoke receives a Composer and an int, casts the Composer, sets the lowest flag bit and
 * dispatches on kind. Kinds 0, 1, 3, 5 and 6 each name their own target. Every other value,
 * including 2, 4 and negative numbers, falls to a0_2.g. invoke always returns Unit.INSTANCE.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tls.ComposeHelpers;
import app.reader.LibraryCoverKt;
import app.overlay.OverlayPills;
import app.gallery.ScreeningRoomKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kept outside the build (this file stays in pending/). These are ScreenInvoker's kinds 0, 1, 3, 5, 6 and the default (the
 * restarts of ExpensePartsKt.Decoration, ComposeHelpers.GateField, LibraryCoverKt.Cover and a0_2's h, O and g, missing
 * from the tree, with nothing to show what they draw), with the constructor that builds them (under this class's name).
 * Kept here; nothing in the tree constructs ScreenInvoker.
 */
public final class ScreenInvokerUnbuiltKinds implements Function2 {
    /**
     * Selects the branch in invoke. Only 0, 1, 3, 5 and 6 have their own case.
     */
    public final int kind;
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * Change flags recorded when the original call ran. Every invoke reuses them, so repeated
     * restarts start from the same bits.
     */
    public final int $$changed;

    /**
     * The kind is the last parameter, although it is the first field assigned.
     */
    public ScreenInvokerUnbuiltKinds(androidx.compose.ui.Modifier modifier, int changed, int i) {
        this.kind = i;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is only unboxed and then discarded, but a value that is not
                // a Number still fails the cast with ClassCastException.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = this.$$changed;
                // OR-ing in 1 sets the lowest bit before updateChangedFlags adjusts the flags for
                // the restarted call. For example, captured flags of 6 enter as 7.
                int i_updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ExpensePartsKt.Decoration(this.$modifier, composer, i_updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i2 = this.$$changed;
                int i2_updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ComposeHelpers.GateField(this.$modifier, composer2, i2_updateChangedFlags);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int i4 = this.$$changed;
                int i4_updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i4 | 1);
                LibraryCoverKt.Cover(this.$modifier, composer4, i4_updateChangedFlags);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int i6 = this.$$changed;
                int i6_updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i6 | 1);
                androidx.glance.appwidget.protobuf.a0_2.h(this.$modifier, composer6, i6_updateChangedFlags);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int i7 = this.$$changed;
                int i7_updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i7 | 1);
                androidx.glance.appwidget.protobuf.a0_2.O(this.$modifier, composer7, i7_updateChangedFlags);
                break;
            // Catches every kind without its own case, so an unexpected kind still calls a0_2.g
            // rather than doing nothing.
            default:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                int i8 = this.$$changed;
                int i8_updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i8 | 1);
                androidx.glance.appwidget.protobuf.a0_2.g(this.$modifier, composer8, i8_updateChangedFlags);
                break;
        }
        // Each branch ends in break, so exactly one target runs per invoke before Unit is
        // returned.
        return Unit.INSTANCE;
    }
}
