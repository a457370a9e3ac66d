package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens2.ScreenComposables;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Restart callback that re-invokes one of five composables chosen by kind. Each constructor fixes
 * kind and decides what subject, detail and callback hold. Kinds 2 to 4 (their composables are missing from the
 * tree) stand in pending/app/ui/screens3/ComposableDispatcherUnbuiltKinds.java.
 */
public final class ComposableDispatcher implements Function2 {
    public final int kind;
    public final Object subject;
    public final boolean enabled;
    public final boolean active;
    public final Function callback;
    public final Object detail;
    public final int changedFlags;

    /**
     * Kind 1: subject holds the text and detail holds the Function1.
     */
    public ComposableDispatcher(boolean enabled, String text, Function1 function1, Function0 function0, boolean active, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.subject = text;
        this.detail = function1;
        this.callback = function0;
        this.active = active;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0: subject holds the Function2 and detail holds the Function4.
     */
    public ComposableDispatcher(boolean enabled, boolean active, Function2 function2, Function4 function4, Function0 function0, int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.active = active;
        this.subject = function2;
        this.detail = function4;
        this.callback = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The changed value passed in is ignored; the flags stored at construction are used
        // instead. OR-ing in 1 sets the force bit, so the restarted call does not skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Each branch casts subject, detail and callback the way its constructor stored them. A
        // kind/field mismatch would throw ClassCastException.
        switch (this.kind) {
            case 0:
                ScreenComposables.newEntryDialog(this.enabled, this.active, (Function2) this.subject, (Function4) this.detail, (Function0) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // The default branch covers kind 1, the only other kind a constructor here sets (kinds 2 to 4 wait in
            // pending/, ComposableDispatcherUnbuiltKinds).
            default:
                NutritionParts.mealLogBar(this.enabled, (String) this.subject, (Function1) this.detail, (Function0) this.callback, this.active, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
