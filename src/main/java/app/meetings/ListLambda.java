/*
 * Re-invokes FaceStack with the captured list of faces and size so the runtime can recompose it.
 */
package app.meetings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final int variant;
    public final List faces;
    public final float size;
    public final int changed;

    /**
     * The changed flags are the third argument and the variant the fourth.
     */
    public ListLambda(List list, float f, int i, int i2) {
        this.variant = i2;
        this.faces = list;
        this.size = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both variants make the same FaceStack call, so the variant value does not change the
        // result.
        switch (i) {
            case 0:
                MeetingsScreenKt.FaceStack(this.faces, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                MeetingsScreenKt.FaceStack(this.faces, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
