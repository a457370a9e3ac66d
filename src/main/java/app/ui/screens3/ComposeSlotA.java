/*
 * Holds up to four arguments, a flag and the caller's changed bits. On invoke it calls one
 * composable, chosen by kind, with them, the supplied Composer and refreshed flags. Each
 * constructor puts its arguments into the generic slots in the layout that the matching switch
 * branch casts them back from, so a constructor, its kind and its branch must agree. Kind 0 calls
 * ChannelLine, kind 3 calls Switchline, and any other kind falls to pillSpeaking.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.pledge.CoolItem;
import app.pledge.Band;
import app.pledge.CoolStuffScreenKt;
import app.pledge.EdgeEffectState;
import app.pledge.PledgeObligation;
import app.pledge.PledgeRoomKt;
import app.mast.AwayHoldKt;
import app.mast.MastParts;
import app.ui2.SnowballScreenKt;
import app.scene3.SnowStation;
import app.scene3.GlassState;
import app.overlay.OverlayPills;

/** Recomposition lambda for one of several composables: receives {@code (composer, changed)} and
 *  forwards the captured arguments. */
public final class ComposeSlotA implements kotlin.jvm.functions.Function2 {
    /** Which composable to call: 0 = ChannelLine, 1 = ThingCard, 2 = giveSheet,
     *  3 = Switchline, 4 = PrimaryButton, 5 = placeLabel, 6 = pillSpeaking. */
    public final int kind;
    /**
     * What each slot holds depends on kind. invoke casts each slot to the type the chosen
     * composable expects, so an object of the wrong type fails with ClassCastException when invoke
     * runs.
     */
    public final Object slotA;
    public final Object slotB;
    public final Object slotC;
    public final boolean flag;
    public final Object slotD;
    /**
     * These changed bits come from the original call; invoke sets bit 0 on them and passes them
     * through updateChangedFlags.
     */
    public final int changedBits;

    /**
     * Fixes kind 3: the icon, the two strings and the Function1 go into the slots that the
     * Switchline branch reads.
     */
    public ComposeSlotA(androidx.compose.ui.graphics.vector.ImageVector slotA, String slotB, String slotC, boolean flag, kotlin.jvm.functions.Function1 slotD, int changedBits) {
        this.kind = 3;
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.flag = flag;
        this.slotD = slotD;
        this.changedBits = changedBits;
    }

    public ComposeSlotA(Object slotB, boolean flag, Object slotC, androidx.compose.ui.Modifier slotD, kotlin.jvm.functions.Function0 slotA, int changedBits, int kind) {
        this.kind = kind;
        this.slotB = slotB;
        this.flag = flag;
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotA = slotA;
        this.changedBits = changedBits;
    }

    /**
     * With kind 0 this layout matches the ChannelLine branch: two strings in slotB and slotC, the
     * flag, then two Function0 callbacks in slotA and slotD.
     */
    public ComposeSlotA(Object slotB, Object slotC, boolean flag, kotlin.jvm.functions.Function0 slotA, kotlin.Function slotD, int changedBits, int kind) {
        this.kind = kind;
        this.slotB = slotB;
        this.slotC = slotC;
        this.flag = flag;
        this.slotA = slotA;
        this.slotD = slotD;
        this.changedBits = changedBits;
    }

    public ComposeSlotA(String slotB, androidx.compose.ui.Modifier slotC, boolean flag, Integer slotD, kotlin.jvm.functions.Function0 slotA, int changedBits) {
        this.kind = 4;
        this.slotB = slotB;
        this.slotC = slotC;
        this.flag = flag;
        this.slotD = slotD;
        this.slotA = slotA;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 6; the three strings fill slotB, slotC and slotD in the order pillSpeaking takes
     * them.
     */
    public ComposeSlotA(String slotB, String slotC, String slotD, boolean flag, kotlin.jvm.functions.Function0 slotA, int changedBits) {
        this.kind = 6;
        this.slotB = slotB;
        this.slotC = slotC;
        this.slotD = slotD;
        this.flag = flag;
        this.slotA = slotA;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming Integer is only unboxed, which throws on null; the composable gets flags
        // built from the stored bits instead.
        switch (kind) {
            // (Kinds 1, 2, 4 and 5, the restarts of the private ThingCard and the missing giveSheet, PrimaryButton and
            // placeLabel, wait in ComposeSlotAUnbuiltKinds.java in pending/.)
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ContactsScreenKt.ChannelLine((String) slotB, (String) slotC, flag, (kotlin.jvm.functions.Function0) slotA, (kotlin.jvm.functions.Function0) slotD, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                AwayHoldKt.Switchline((androidx.compose.ui.graphics.vector.ImageVector) slotA, (String) slotB, (String) slotC, flag, (kotlin.jvm.functions.Function1) slotD, composer4, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            // Reached by every kind except 0 and 3.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                OverlayPills.pillSpeaking((String) slotB, (String) slotC, (String) slotD, flag, (kotlin.jvm.functions.Function0) slotA, composer7, updateChangedFlags7);
                return kotlin.Unit.INSTANCE;
        }
    }
}
