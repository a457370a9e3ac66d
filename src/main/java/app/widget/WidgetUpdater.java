/*
 * Restart lambda shared by four word widgets. invoke calls one Widgets composable again with the
 * captured quest and checked-out flag, chosen by $r8$classId. On each rerun the stored changed
 * flags are ORed with 1 and passed through updateChangedFlags.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.SystemQuest;
import kotlin.jvm.functions.Function2;

public final class WidgetUpdater implements Function2 {
    public final boolean $checkedOut;
    /**
     * 0 reruns WordCard, 1 WordSquare and 2 Word; any other value reruns WordTower, so an unknown
     * id quietly falls to WordTower.
     */
    public final int $r8$classId;
    public final int $updateChangedFlags;
    public final SystemQuest $quest;

    public WidgetUpdater(SystemQuest systemQuest, boolean z, int i, int i2) {
        this.$r8$classId = i2;
        this.$quest = systemQuest;
        this.$checkedOut = z;
        this.$updateChangedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Object obj3 = kotlin.Unit.INSTANCE;
        SystemQuest systemQuest = this.$quest;
        boolean z = this.$checkedOut;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Widgets.WordCard(systemQuest, z, composer, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 1));
                return obj3;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Widgets.WordSquare(systemQuest, z, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 1));
                return obj3;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Widgets.Word(systemQuest, z, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 1));
                return obj3;
            default:
                // The default branch builds the same call as the others, only with WordTower.
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                Widgets.WordTower(systemQuest, z, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$updateChangedFlags | 1));
                return obj3;
        }
    }
}
