/*
 * Holds every argument of one DashboardScreenKt.DashboardScreen call, plus two flag words, and
 * repeats that call when invoked with a Composer. invoke reads each field, refreshes both flag
 * words with RecomposeScopeImplKt.updateChangedFlags after forcing the lowest bit of the first,
 * and passes everything on in constructor order.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.DashboardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactFormSheetRecompose implements Function2 {
    public final DashboardViewModel contact;
    public final String name;
    public final String email;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onCall;
    public final Function0 onMessage;
    public final Function0 onShare;
    public final Function0 onFavorite;
    public final Function0 onBlock;
    public final Function0 onReport;
    public final Function0 onPin;
    public final Function0 onMute;
    public final String label;
    public final String hint;
    /**
     * Changed flags stored at capture time; invoke ORs in bit 0 before refreshing them, so they
     * are never passed through as stored.
     */
    public final int changedFlags;
    public final int forceFlags;

    /**
     * Stores each argument by reference, with no checks, so null values reach DashboardScreen as
     * given.
     */
    public ContactFormSheetRecompose(DashboardViewModel contact, String name, String email, Function0 onEdit, Function0 onDelete,
            Function0 onCall, Function0 onMessage, Function0 onShare, Function0 onFavorite,
            Function0 onBlock, Function0 onReport, Function0 onPin, Function0 onMute,
            String label, String hint, int changedFlags, int forceFlags) {
        this.contact = contact;
        this.name = name;
        this.email = email;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onCall = onCall;
        this.onMessage = onMessage;
        this.onShare = onShare;
        this.onFavorite = onFavorite;
        this.onBlock = onBlock;
        this.onReport = onReport;
        this.onPin = onPin;
        this.onMute = onMute;
        this.label = label;
        this.hint = hint;
        this.changedFlags = changedFlags;
        this.forceFlags = forceFlags;
    }

    /**
     * The second argument must be an Integer: anything else throws ClassCastException and null
     * throws NullPointerException, and its value is never used.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        Composer composer2 = (Composer) composer;
        ((Integer) ignored).getClass();
        // ORing in 0x1 sets bit 0, the force bit in Compose's changed flags, so the repeated call
        // does not skip even if its arguments compare equal; stored flags 6 become 7 before the
        // update.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        int forceFlags = RecomposeScopeImplKt.updateChangedFlags(this.forceFlags);
        DashboardViewModel contact = this.contact;
        String name = this.name;
        String email = this.email;
        Function0 onEdit = this.onEdit;
        Function0 onDelete = this.onDelete;
        Function0 onCall = this.onCall;
        Function0 onMessage = this.onMessage;
        Function0 onShare = this.onShare;
        Function0 onFavorite = this.onFavorite;
        Function0 onBlock = this.onBlock;
        Function0 onReport = this.onReport;
        Function0 onPin = this.onPin;
        Function0 onMute = this.onMute;
        String label = this.label;
        String hint = this.hint;
        // Arguments follow the constructor order, with the composer and the two refreshed flag
        // words last; reordering fields here would feed values to the wrong parameters.
        DashboardScreenKt.DashboardScreen(contact, name, email, onEdit, onDelete, onCall, onMessage, onShare, onFavorite, onBlock, onReport, onPin, onMute, label, hint, composer2, changedFlags, forceFlags);
        return Unit.INSTANCE;
    }
}
