/*
 * Serves as a one-argument callback whose behavior is picked by kind, over a shared list. Kind 0
 * is a Canvas draw body that paints one ring per (progress, color) pair, each nested further
 * inward by its index. Every other kind treats the argument as an index into the list and returns
 * that element's name, or a gallery item's id for the default kind.
 */
package app.island;

import app.util.Pair2;
import kotlin.Unit;
import app.dashboard.EvolutionAchievement;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import app.overlay.OverlayUtilsKt;
import app.overlay.ScenePlace;
import compose.canvas.Color2;
import app.ui.evolution.Skill;
import global.tar.greatsage.data.GalleryItem;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ArcDrawAction implements Function1 {
    /**
     * Chooses the branch in invoke and also fixes the element type items must hold: Pair2 of
     * Number and Color2 for 0, ScenePlace for 1 and 2, EvolutionAchievement for 3, Skill for 4 and
     * GalleryItem otherwise.
     */
    public final int kind;
    public final List items;

    public ArcDrawAction(List list, int i10) {
        this.kind = i10;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                Iterator it = this.items.iterator();
                int i10 = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i11 = i10 + 1;
                    // The index can only go negative after int overflow, which is reported through
                    // throwIndexOverflow instead of drawing with a wrong inset.
                    if (i10 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Pair2 pair2 = (Pair2) next;
                    float fFloatValue = ((Number) pair2.first).floatValue();
                    long color = ((Color2) pair2.second).value;
                    // The stroke width comes from toPx of 8, and the ring spacing is toPx of 3
                    // plus the stroke, times the index. Example: if toPx gives 16 and 6, ring 0
                    // has fHeight 8 and ring 1 has 8 + 22 = 30, so each later ring moves in by one
                    // stroke plus one gap.
                    float fToPx = compat.compose.DrawScopeCalls.toPx(drawScope, 8);
                    float fToPx2 = (compat.compose.DrawScopeCalls.toPx(drawScope, 3) + fToPx) * i10;
                    float f10 = 2;
                    // fHeight is the top-left inset of both arcs, half a stroke beyond the ring's
                    // spacing. f11 doubles it and is taken off the canvas height when the arc size
                    // is packed.
                    float fHeight = (fToPx / f10) + fToPx2;
                    float f11 = fHeight * f10;
                    long jPackOffset = OverlayUtilsKt.packOffset(drawScope, f11, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) - f11);
                    // The faint track is a full 360-degree arc at 0.18 alpha of the ring color,
                    // drawn first so that the progress arc lands on top of it.
                    DrawScope.drawArc(drawScope, Color2.withAlpha(color, 0.18f), 0.0f, 360.0f, false, androidx.compose.ui.geometry.OffsetKt.Offset(fHeight, fHeight), jPackOffset, compat.compose.Strokes.stroke(fToPx, 0.0f, 0, 0, null, 30), 832);
                    // The progress arc starts at -90 degrees and sweeps clamp01 of the progress
                    // value times 360, with the same inset, size and stroke width as the track.
                    DrawScope.drawArc(drawScope, color, -90.0f, FlowBodyKt.clamp01(fFloatValue) * 360.0f, false, androidx.compose.ui.geometry.OffsetKt.Offset(fHeight, fHeight), jPackOffset, compat.compose.Strokes.stroke(fToPx, 0.0f, 1, 0, null, 26), 832);
                    i10 = i11;
                }
                return Unit.INSTANCE;
            case 1:
                // The index comes from a Number argument, and List.get throws if it is outside the
                // list.
                return ((ScenePlace) this.items.get(((Number) obj).intValue())).name;
            case 2:
                return ((ScenePlace) this.items.get(((Number) obj).intValue())).name;
            case 3:
                return ((EvolutionAchievement) this.items.get(((Number) obj).intValue())).name;
            case 4:
                return ((Skill) this.items.get(((Number) obj).intValue())).name;
            default:
                return ((GalleryItem) this.items.get(((Number) obj).intValue())).getId();
        }
    }
}
