/*
 * Draw lambda for a DrawScope whose behavior depends on kind. Kind 0 treats the single-state value
 * as the current point list and the snapshot list as finished lists, and it joins consecutive
 * points of each list with line segments. Any other kind reads an index from the single state and
 * looks up a Boolean in the snapshot list. For a true or false entry it strokes a rounded outline
 * in one of two colors; a missing entry draws nothing.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.core.CodedException;

import java.util.Iterator;
import java.util.List;

// Draw callbacks of the focus screen: kind 0 draws the recorded strokes, any other kind an outline colored by the selected entry.
public final class UsageDrawer implements kotlin.jvm.functions.Function1 {
    /**
     * Both fields change meaning with kind: they hold a point list and a list of point lists for
     * kind 0, and an index and a list of Booleans otherwise.
     */
    public final MutableState $revealProgress$delegate;
    public final int kind;
    public final SnapshotStateList $values$delegate;

    public UsageDrawer(SnapshotStateList snapshotStateList, MutableState mutableState, int i) {
        this.kind = i;
        this.$values$delegate = snapshotStateList;
        this.$revealProgress$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.Color color;
        int i = this.kind;
        SnapshotStateList snapshotStateList = this.$values$delegate;
        MutableState mutableState = this.$revealProgress$delegate;
        switch (i) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // The current list is put first, so it is drawn before, and therefore beneath, the
                // finished ones.
                List strokes = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf((List) mutableState.getValue()), snapshotStateList);
                float strokeWidth = compat.compose.DrawScopes.j0(Canvas, 5);
                Iterator it = strokes.iterator();
                while (it.hasNext()) {
                    List list = (List) it.next();
                    // Lists with fewer than two points are skipped, as a segment needs two
                    // endpoints; four points give three segments: 0–1, 1–2 and 2–3.
                    if (list.size() >= 2) {
                        int i2 = 1;
                        for (int size = list.size(); i2 < size; size = size) {
                            I0.d_2.p0(Canvas, G0.v_2.d, F0.c_2.unbox(list.get(i2 - 1)), F0.c_2.unbox(list.get(i2)), strokeWidth, 1, null, 0, 480);
                            i2++;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawBehind = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float radius = compat.compose.DrawScopes.j0(drawBehind, 20);
                long corner = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(radius, radius);
                // getOrNull yields null for an index outside the list, such as 5 on a three-entry
                // list, which leaves color null and skips the outline.
                Boolean bool = (Boolean) kotlin.collections.CollectionsKt.getOrNull(snapshotStateList, ((Number) mutableState.getValue()).intValue());
                if (kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    color = G0.v_2.a(androidx.compose.ui.graphics.ColorKt.Color(4286369882L));
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    color = G0.v_2.a(androidx.compose.ui.graphics.ColorKt.Color(4294928990L));
                } else {
                    if (bool != null) {
                        throw new CodedException(false);
                    }
                    color = null;
                }
                if (color != null) {
                    I0.d_2.G0(drawBehind, G0.v_2.unbox(color), 0L, 0L, corner, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawBehind, 3), 0.0f, 0, 0, null, 30), 230);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
