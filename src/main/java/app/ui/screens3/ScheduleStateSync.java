/*
 * Keeps three pieces of Compose state in step when a result or an enable request arrives, chosen
 * by kind. Kind 0 takes a start value: a non-null one is stored in listState, and null clears
 * eventState and turns enabledFlag on. Any other kind takes a Boolean request and writes the
 * resulting enabled state.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import app.music.LinkFind;
import app.music.ListFind;
import global.tar.greatsage.data.PermissiveStart;
import kotlin.Unit;

public final class ScheduleStateSync implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final MutableState eventState;
    public final MutableState enabledFlag;
    public final MutableState listState;

    /**
     * The first state goes to listState and the second to eventState, not in field order.
     */
    public ScheduleStateSync(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.listState = mutableState;
        this.eventState = mutableState2;
        this.enabledFlag = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PermissiveStart permissiveStart = (PermissiveStart) obj;
                if (permissiveStart != null) {
                    this.listState.setValue(permissiveStart);
                } else {
                    // A null value leaves listState untouched and only clears the event and
                    // enables the flag.
                    this.eventState.setValue(null);
                    this.enabledFlag.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // enabled only when requested and either a list result or a link result with video exists
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // For example, a true request with no list result and a link result whose hasVideo
                // is false ends as false, while a false request is written as false without
                // reading either state.
                if (booleanValue) {
                    ListFind listFind = (ListFind) this.listState.getValue();
                    booleanValue = true;
                    if (listFind == null) {
                        LinkFind linkFind = (LinkFind) this.eventState.getValue();
                        booleanValue = linkFind != null && linkFind.hasVideo;
                    }
                }
                this.enabledFlag.setValue(Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
        }
    }
}
