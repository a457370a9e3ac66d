/*
 * Restart callback for two six-input composables that keeps their inputs in shared untyped slots.
 * The constructor chosen fixes kind and therefore what first, second and callback hold. invoke
 * casts them back and re-calls IslandFacesMore.labelChip for kind 0 or
 * MeetingIsland.renderIslandFace for kind 1, with the flags low bit set through
 * updateChangedFlags.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.meetings.MeetingIsland;
import app.meetings.MeetingSpeaker;
import java.util.List;

public final class ComposeSlotAction implements Function2 {
    public final int kind;
    /**
     * Holds a String in kind 0 and the MeetingIsland receiver in kind 1.
     */
    public final Object first;
    /**
     * Holds a List in kind 0 and a MeetingSpeaker in kind 1.
     */
    public final Object second;
    public final float value;
    public final boolean enabled;
    /**
     * Holds a nullable Double in kind 0 and a Function0 in kind 1. The casts in invoke only hold
     * if kind matches the constructor that was used.
     */
    public final Object callback;
    public final int flags;

    /**
     * Chosen by a String first argument. The Double goes into callback, not value.
     */
    public ComposeSlotAction(String str, List list, float f10, Double d10, boolean z, int i10) {
        this.kind = 0;
        this.first = str;
        this.second = list;
        this.value = f10;
        this.callback = d10;
        this.enabled = z;
        this.flags = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String str = (String) this.first;
                List list = (List) this.second;
                float f10 = this.value;
                Double d10 = (Double) this.callback;
                boolean z = this.enabled;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                IslandFacesMore.labelChip(str, list, f10, d10, z, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                MeetingIsland meetingIsland = (MeetingIsland) this.first;
                MeetingSpeaker meetingSpeaker = (MeetingSpeaker) this.second;
                float f11 = this.value;
                boolean z2 = this.enabled;
                Function0 function0 = (Function0) this.callback;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The island is the receiver here, so a null first slot throws before
                // renderIslandFace runs.
                meetingIsland.renderIslandFace(meetingSpeaker, f11, z2, function0, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public ComposeSlotAction(MeetingIsland meetingIsland, MeetingSpeaker meetingSpeaker, float f10, boolean z, Function0 function0, int i10) {
        this.kind = 1;
        this.first = meetingIsland;
        this.second = meetingSpeaker;
        this.value = f10;
        this.enabled = z;
        this.callback = function0;
        this.flags = i10;
    }
}
