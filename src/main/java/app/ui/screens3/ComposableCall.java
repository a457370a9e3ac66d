/*
 * Restart lambda for the two pill composables. Kind 0 recomposes GhostPill and any other kind
 * recomposes SolidPill, each with the stored text, modifier, enabled flag and click handler. The
 * Integer argument is read but not used, and flags passes through unchanged.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableCall implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final int flags;
    public final Function0 onClick;
    public final String text;
    public final int kind;
    public final Modifier appModifier;

    public ComposableCall(String str, Modifier modifier, boolean z, Function0 function0, int i, int i5, int i13) {
        this.kind = i13;
        this.text = str;
        this.appModifier = modifier;
        this.enabled = z;
        this.onClick = function0;
        this.changedFlags = i;
        this.flags = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 0 picks GhostPill; every other value falls to SolidPill.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)obj;
                ((Integer)(obj2)).intValue();
                // The low bit is set before updateChangedFlags so that the replayed call is forced
                // rather than skipped.
                int i5 = this.changedFlags | 1;
                String text = this.text;
                Function0 onClick = this.onClick;
                CodingSessionKt.GhostPill(text, this.appModifier, this.enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(i5), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer arg2 = (Composer)obj;
                ((Integer)obj2).intValue();
                // This is the same mask handling as kind 0.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String text2 = this.text;
                Function0 onClick2 = this.onClick;
                CodingSessionKt.SolidPill(text2, this.appModifier, this.enabled, onClick2, arg2, changed, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
