/*
 * Restart lambda that calls TaskScreenKt.shopPulse again with the seven arguments captured at
 * construction. The only constructor sets classId to 0, and classId is final, so invoke always
 * takes case 0. The fields are typed Object and cast back in that branch.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.dashboard.GalleryViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.gallery.MuseumScreenKt;
import app.ui.components.DictateScreenKt;
import app.ui.screens.TaskScreenKt;

import global.tar.greatsage.data.GalleryItem;
import global.tar.greatsage.data.SystemQuest;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ListItemLambda implements Function2 {
    /**
     * Of the captured arguments, $ultra holds a Map.Entry and $extra a ZonedDateTime; $fill is the
     * only primitive argument besides changed.
     */
    public final Object $entries;
    public final int $fill;
    public final Object $props;
    public final Object $selected;
    public final Object $ultra;
    public final Object $wakes;
    public final Object $extra;
    public final int changed;
    public final int classId;

    /**
     * The parameters arrive in shopPulse's own argument order, except that time is stored in
     * $extra and passed as the seventh argument.
     */
    public ListItemLambda(ArrayList selected, ArrayList entries, ArrayList wakes, Map.Entry ultra, LinkedHashMap props, int fill, ZonedDateTime time, int changed) {
        this.classId = 0;
        this.$selected = selected;
        this.$entries = entries;
        this.$wakes = wakes;
        this.$ultra = ultra;
        this.$props = props;
        this.$fill = fill;
        this.$extra = time;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.classId) {
            // (ClassIds 1 and the default, the restarts of the missing Frame and WordScreen, wait with their constructors in
            // ListItemLambdaUnbuiltKinds.java in pending/.)
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Setting bit 0 forces the restarted shopPulse to recompose.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Each cast relies on the constructor's parameter types; a field holding another
                // type would throw ClassCastException here.
                TaskScreenKt.shopPulse((ArrayList) this.$selected, (ArrayList) this.$entries, (ArrayList) this.$wakes, (Map.Entry) this.$ultra, (LinkedHashMap) this.$props, this.$fill, (ZonedDateTime) this.$extra, composer, updatedFlags);
                return Unit.INSTANCE;
        }
        // Other classIds draw nothing.
        return Unit.INSTANCE;
    }
}
