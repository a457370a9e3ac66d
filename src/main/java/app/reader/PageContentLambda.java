/*
 * Restart lambda shared by two composables: the constructor used fixes kind, and invoke reruns
 * either LibraryScreenKt.SummarySheet or OverlayPills.overlayContent with the captured arguments
 * and change bits. The field target carries the one argument whose type differs between them, a
 * Function1 for the sheet and an OverlayState for the overlay. Kind and the type of target must
 * therefore agree, or the cast in invoke fails.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.overlay.OverlayPills;
import app.overlay.SageOverlayManager.OverlayState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageContentLambda implements Function2 {

    public final int kind; // 0 = SummarySheet, otherwise overlayContent
    public final String title;
    public final String subtitle;
    public final Object target; // Function1 (kind 0) / OverlayState (kind 1)
    public final boolean selected;
    public final String tag;
    public final String hint;
    public final boolean primary;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    public final Function0 onDismiss;
    /**
     * This first word of change bits is the only one that gets the forced bit in invoke, while
     * changed1 is only passed through updateChangedFlags.
     */
    public final int changed;      // $changed
    public final int changed1;     // $changed1

    /** Kind 0 constructor: SummarySheet. */
    public PageContentLambda(String title, String subtitle, Function1 target, boolean selected,
                             String tag, String hint, boolean primary, boolean visible,
                             Function0 onClick, Function0 onSecondaryClick, Function0 onDismiss,
                             int changed, int changed1) {
        // Kind 0 routes invoke to the SummarySheet branch, which casts target back to Function1.
        this.kind = 0;
        this.title = title; this.subtitle = subtitle;
        this.target = target;
        this.selected = selected;
        this.tag = tag; this.hint = hint;
        this.primary = primary; this.visible = visible;
        this.onClick = onClick; this.onSecondaryClick = onSecondaryClick; this.onDismiss = onDismiss;
        this.changed = changed; this.changed1 = changed1;
    }

    /** Kind 1 constructor: overlayContent. */
    public PageContentLambda(OverlayState state, String title, String subtitle, String tag, String hint,
                             boolean selected, boolean primary, boolean visible,
                             Function0 onClick, Function0 onSecondaryClick, Function0 onDismiss,
                             int changed, int changed1) {
        // Kind 1, like any other non-zero kind, falls to the default branch, which casts target to
        // OverlayState.
        this.kind = 1;
        this.target = state;
        this.title = title; this.subtitle = subtitle;
        this.tag = tag; this.hint = hint;
        this.selected = selected; this.primary = primary; this.visible = visible;
        this.onClick = onClick; this.onSecondaryClick = onSecondaryClick; this.onDismiss = onDismiss;
        this.changed = changed; this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer$raw, Object flags$raw) {
        switch (kind) {
            case 0: {
                // SummarySheet
                Composer composer = (Composer) composer$raw;
                ((Number) flags$raw).intValue();
                // The lowest bit marks the rerun as forced, and the second word of change bits
                // needs no such bit.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // Argument order follows SummarySheet: target comes third, after subtitle, and
                // selected comes before tag.
                LibraryScreenKt.SummarySheet(this.title, this.subtitle, (Function1) this.target,
                        this.selected, this.tag, this.hint, this.primary, this.visible,
                        this.onClick, this.onSecondaryClick, this.onDismiss,
                        composer, changed, changed1);
                return Unit.INSTANCE;
            }
            default: {
                // overlayContent
                Composer composer = (Composer) composer$raw;
                ((Number) flags$raw).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // Unlike SummarySheet, overlayContent takes the state first and selected after
                // hint, so keep this order in step with its signature when editing either.
                OverlayPills.overlayContent((OverlayState) this.target,
                        this.title, this.subtitle, this.tag,
                        this.hint, this.selected, this.primary, this.visible,
                        this.onClick, this.onSecondaryClick, this.onDismiss,
                        composer, changed, changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
