/*
 * Captures arguments for one Dial call and makes it when invoked with a Composer and an Integer.
 * The constructor's last int sets classId and the one before it the change mask; both switch
 * branches cast the Composer, unbox the Integer and call Dial with the same captured values and
 * normalized mask, so classId does not change the output.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SongListContent implements Function2 {
    public final int $$changed;
    public final int classId;
    public final Function1 $onItemClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final List $songs;
    public final Float $fraction$inlined;
    public final Function0 $onAction$inlined;


    /**
     * i is the mask and i2 the variant; swapping them compiles but passes the variant id as the
     * mask.
     */
    public SongListContent(List list, Float f, Function0 function0, Function1 function1, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.$songs = list;
        this.$fraction$inlined = f;
        this.$onAction$inlined = function0;
        this.$onItemClick = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                // A null or non-Integer second argument throws during the unboxing below, before
                // Dial runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = $$changed;
                List list = $songs;
                Float f = $fraction$inlined;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                MusicRoomKt.Dial(list, f, $onAction$inlined, $onItemClick, $modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = $$changed;
                List list2 = $songs;
                Float f3 = $fraction$inlined;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                MusicRoomKt.Dial(list2, f3, $onAction$inlined, $onItemClick, $modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
