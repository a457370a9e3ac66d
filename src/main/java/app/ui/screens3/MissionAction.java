/*
 * Zero-argument action that hands its stored mission to onAction and returns Unit. Both switch
 * branches make the same call, so the outcome does not depend on classId, and the mission is
 * passed through as stored.
 */
package app.ui.screens3;

import global.tar.greatsage.data.PermissiveMission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MissionAction implements Function0 {
    public final int classId;
    public final PermissiveMission mission;
    public final Function1 onAction;

    /**
     * Parameter order differs from field order: the callback comes first, then the mission, then
     * the branch selector.
     */
    public MissionAction(Function1 onAction, PermissiveMission mission, int classId) {
        this.classId = classId;
        this.onAction = onAction;
        this.mission = mission;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onAction;
        PermissiveMission permissiveMission = this.mission;
        switch (this.classId) {
            case 0:
                function1.invoke(permissiveMission);
                return unit;
            default:
                function1.invoke(permissiveMission);
                return unit;
        }
    }
}
