/*
 * Implements one Function1 whose behaviour is fixed by kind, which the constructor used sets; the
 * same four fields hold different data in each mode. Kind 0 draws the two connector lines through
 * the centre of one ladder rung, bright when the relevant rung is reached and faint otherwise.
 * Kind 1 stamps and logs the first VoiceStreamEvent in a shared LongRef and posts every event to
 * the manager's main handler. Kind 2 draws a ring of equal arcs, each a faint track plus a fill
 * that grows with an Animatable value.
 */
package app.ui.evolution;

import android.util.Log;

import global.tar.greatsage.data.VoiceStreamEvent;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.Unit;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import app.easing.Easing;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import app.glyph.DispatchRunnable;
import app.math.UiUtilsKt;
import app.overlay.SageOverlayManager;
import app.overlay.OverlayUtilsKt;
import androidx.compose.animation.core.Animatable;
import compose.canvas.Color2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class OverlayCanvasLambda implements Function1 {
    /**
     * 0, 1 or 2, set only by the constructors; value 2 falls to the default branch of invoke.
     */
    public final int kind;
    /**
     * A TitleRung in kind 0, a LongRef holding the first-event time in kind 1, and an Animatable
     * supplying fill progress in kind 2.
     */
    public final Object model;
    /**
     * The rung list in kind 0, the SageOverlayManager in kind 1, and a list of Boolean fill flags,
     * one per arc, in kind 2.
     */
    public final Object onTap;
    /**
     * The rung's position in kind 0, a position used in the log and the runnable in kind 1, and
     * the arc count in kind 2.
     */
    public final int size;
    /**
     * Read as a color in kinds 0 and 2 and as a start time in milliseconds in kind 1.
     */
    public final long startedAtMs;

    public OverlayCanvasLambda(int size, long startedAtMs, TitleRung model, ArrayList onTap) {
        this.kind = 0;
        this.size = size;
        this.startedAtMs = startedAtMs;
        this.model = model;
        this.onTap = onTap;
    }

    public OverlayCanvasLambda(int size, ArrayList onTap, Animatable model, long startedAtMs) {
        this.kind = 2;
        this.size = size;
        this.onTap = onTap;
        this.model = model;
        this.startedAtMs = startedAtMs;
    }

    public OverlayCanvasLambda(LongRef model, int size, long startedAtMs, SageOverlayManager onTap) {
        this.kind = 1;
        this.model = model;
        this.size = size;
        this.startedAtMs = startedAtMs;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                float strokePx = compat.compose.DrawScopes.j0(scope, 22);
                int position = this.size;
                long color = this.startedAtMs;
                // The upper connector is drawn only when a rung sits above; its alpha comes from
                // this rung's reached flag, 0.9 if reached and 0.14 if not.
                if (position > 0) {
                    long alpha = Color2.withAlpha(color, ((TitleRung) this.model).reached ? 0.9F : 0.14F);
                    float width = Size2.width(compat.compose.DrawScopes.f(scope));
                    float half = 2;
                    DrawScope.p0(scope, alpha, androidx.compose.ui.geometry.OffsetKt.Offset(width / half, 0.0F),
                            androidx.compose.ui.geometry.OffsetKt.Offset(Size2.width(compat.compose.DrawScopes.f(scope)) / half, strokePx),
                            Size2.width(compat.compose.DrawScopes.f(scope)), 0, null, 0, 496);
                }
                ArrayList rungs = (ArrayList) this.onTap;
                // The lower connector is drawn only when a rung follows, since getLastIndex is
                // size minus one; an empty list gives -1 and draws nothing. Its alpha uses the
                // next rung's flag, so for position 2 of five rungs the upper line reflects rung 2
                // and the lower line rung 3.
                if (position < CollectionsKt.getLastIndex(rungs)) {
                    position++;
                    long alpha2 = Color2.withAlpha(color, ((TitleRung) rungs.get(position)).reached ? 0.9F : 0.14F);
                    float width2 = Size2.width(compat.compose.DrawScopes.f(scope));
                    float half2 = 2;
                    DrawScope.p0(scope, alpha2, androidx.compose.ui.geometry.OffsetKt.Offset(width2 / half2, strokePx),
                            Easing.offsetOf(scope, OverlayUtilsKt.scaledSize(scope, half2)), Size2.width(compat.compose.DrawScopes.f(scope)), 0,
                            null, 0, 496);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                VoiceStreamEvent event = (VoiceStreamEvent) obj;
                LongRef firstEventAt = (LongRef) this.model;
                long previous = firstEventAt.element;
                int position = this.size;
                // Zero means no event has arrived yet, so only the first call stores the current
                // time and logs the milliseconds elapsed since startedAtMs.
                if (previous == 0L) {
                    firstEventAt.element = System.currentTimeMillis();
                    Log.d("SageOverlayManager", "[" + position + "] First event received: " + event.getType() + " (+" + (firstEventAt.element - this.startedAtMs) + "ms)");
                }
                SageOverlayManager assistantViewModel = (SageOverlayManager) this.onTap;
                // Every event, first or not, goes to the manager's main handler instead of being
                // handled on the calling thread.
                assistantViewModel.mainHandler.post(new DispatchRunnable(position, assistantViewModel, event, 9));
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                float strokePx = compat.compose.DrawScopes.j0(scope, 4);
                int segments = this.size;
                float gap;
                // Seven degrees separate neighbouring arcs, but a single arc gets no gap so it
                // closes into a full ring.
                if (segments > 1) {
                    gap = 7.0F;
                } else {
                    gap = 0.0F;
                }
                float count = segments;
                // Each arc owns an equal share of the circle minus the gap; with four segments
                // sweep is 90 and arcSweep 83 degrees.
                float sweep = 360.0F / count;
                float arcSweep = sweep - gap;
                long arcSize = OverlayUtilsKt.arcSize(scope, strokePx,
                        com.google.mediapipe.tasks.components.containers.a_2.c(scope, strokePx));
                float two = 2;
                float halfStroke = strokePx / two;
                long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(halfStroke, halfStroke);
                int index = 0;
                for (Object next : (ArrayList) this.onTap) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    boolean filled = (Boolean) next;
                    float indexF = index;
                    // Angles start at -90, the top of the circle, and each arc is shifted by half
                    // the gap so gaps fall evenly on both sides; with four arcs, index 1 starts at
                    // 3.5 degrees.
                    float startAngle = gap / two + (indexF * sweep + -90.0F);
                    // The faint track is drawn under every arc, filled or not.
                    DrawScope.J0(scope, Color2.withAlpha(Color2.BASE, 0.13F), startAngle, arcSweep, false, topLeft, arcSize,
                            compat.compose.Strokes.stroke(strokePx, 0.0F, 1, 0, null, 26), 832);
                    // Spreads the animated value over the arcs in order: value 0.6 with four arcs
                    // gives 2.4, so arcs 0 and 1 get 1, arc 2 gets 0.4 and arc 3 gets 0.
                    float progress = UiUtilsKt.clamp(((Number) ((Animatable) this.model).getValue()).floatValue() * count - indexF, 0.0F, 1.0F);
                    // Only arcs flagged true get a fill, drawn in the startedAtMs color with its
                    // sweep scaled by progress.
                    if (filled && progress > 0.0F) {
                        Stroke stroke = compat.compose.Strokes.stroke(strokePx, 0.0F, 1, 0, null, 26);
                        DrawScope.J0(scope, this.startedAtMs, startAngle, arcSweep * progress, false, topLeft, arcSize, stroke, 832);
                    }
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
