/*
 * Supplies two unrelated callbacks behind one Function1 type, chosen by kind. One fills a lazy
 * column for a verse study screen: a verse header, one row per message, an optional live-text row
 * and an optional loading row, in that order. The other paints an animated liquid glass: it clips
 * to a trapezoid, fills it with two phase-shifted wave layers and rising bubbles driven by one
 * shared phase value, then strokes the outline and a highlight after the clipped section.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import compat.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.animation.core.Animatable;
import app.dashboard.BibleStudyUiState;
import app.dashboard.BibleVerse;
import app.math.Lerp;
import app.overlay.OverlayUtilsKt;
import app.ui.components3.PulseState;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListLambda implements Function1 {
    /**
     * 0 selects the list branch and 1 the drawing branch; each constructor fixes it, and the
     * shared Object fields are cast to whatever types that constructor stored.
     */
    public final int kind;
    public final Object subject;
    public final Object holder;
    public final long primaryColor;
    public final long secondaryColor;
    public final Object items;
    public final State state;

    /**
     * Drawing setup: the sheet animatable goes to subject, the pulse state to holder, the bubble
     * list to items and the phase to state.
     */
    public ItemListLambda(Animatable sheet, PulseState pulseState, long primaryColor, long secondaryColor, List bubbles, MutableFloatState phaseState) {
        this.kind = 1;
        this.subject = sheet;
        this.holder = pulseState;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.items = bubbles;
        this.state = phaseState;
    }

    /**
     * List setup: the verse goes to subject, the message list state to holder, the live text state
     * to items and the UI state to state.
     */
    public ItemListLambda(BibleVerse verse, MutableState messagesState, long primaryColor, MutableState liveTextState, State uiState, long secondaryColor) {
        this.kind = 0;
        this.subject = verse;
        this.holder = messagesState;
        this.primaryColor = primaryColor;
        this.items = liveTextState;
        this.state = uiState;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                BibleVerse verse = (BibleVerse) this.subject;
                compat.compose.LazyListCalls.item(lazyListScope, null, null, ComposableLambdaKt.composableLambdaInstance(1087615924, true, new ScreenContentLambda6(verse, 13)), 0);
                MutableState mutableState = (MutableState) this.holder;
                // The list is read once, so the row count and the rows' data come from the same
                // snapshot.
                List list = (List) mutableState.getValue();
                NullResultLambda3 nullResultLambda3 = NullResultLambda3.INSTANCE;
                long color = this.primaryColor;
                compat.compose.LazyListCalls.items(lazyListScope, list.size(), null, new DispatchLambda2(1, nullResultLambda3, list), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ThreadListItem(list, verse, color)), 0);
                String str = (String) ((MutableState) this.items).getValue();
                // The keyed live row appears only while the live text is non-null.
                if (str != null) {
                    compat.compose.LazyListCalls.item(lazyListScope, "live", null, ComposableLambdaKt.composableLambdaInstance(-1468754732, true, new ItemComposable(verse, str, color)), 0);
                }
                // The loading row is added last, so it sits below the messages and any live text.
                if (((BibleStudyUiState) this.state.getValue()).isLoadingStudy) {
                    compat.compose.LazyListCalls.item(lazyListScope, null, null, ComposableLambdaKt.composableLambdaInstance(601601785, true, new ItemComposable(verse, this.secondaryColor, mutableState)), 0);
                }
                return Unit.INSTANCE;
            default:
                long fillColor = this.secondaryColor;
                Iterable bubbles = (List) this.items;
                DrawScope drawScope = (DrawScope) obj;
                // The returned value serves as the canvas width throughout: x runs from 0 to it.
                float fCheckedDensityValue = OverlayUtilsKt.checkedDensityValue(drawScope, "$this$Canvas");
                // Serves as the height: the glass bottom and the liquid floor sit at this y.
                float fB = Size.b(compat.compose.DrawScopes.f(drawScope));
                // Inset of each bottom corner; a width of 100 gives 12, so the bottom edge spans
                // 12 to 88.
                float f = fCheckedDensityValue * 0.12f;
                // Trapezoid outline of the glass
                Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                path.moveTo(0.0f, 0.0f);
                path.lineTo(fCheckedDensityValue, 0.0f);
                path.lineTo(fCheckedDensityValue - f, fB);
                path.lineTo(f, fB);
                path.close();
                float fFloatValue = ((Number) ((Animatable) this.subject).getValue()).floatValue();
                // Baseline y of the liquid surface, taken from the sheet animation value plus 4
                // percent of the height; waves swing around it and bubbles stop below it.
                float fX = (fB * 0.04f) + Lerp.interpolate(fFloatValue, 0.92f, 1.0f, fB);
                PulseState pulseState = (PulseState) this.holder;
                float fFloatValue2 = (pulseState.progressY.getFloatValue() * 9.0f) + 2.5f;
                // Wave amplitude; progressY 0.5 gives 7.0, and at density 2.6 the amplitude is 7.0
                // pixels.
                float fA = (drawScope.getDensity() * fFloatValue2) / 2.6f;
                // Surface tilt: a height of 200 with progressX 0.5 gives 18, so the baseline runs
                // from 18 above fX at the left edge to 18 below it at the right.
                float fFloatValue3 = pulseState.progressX.getFloatValue() * fB * 0.18f;
                androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
                // The size is captured before the clip so the same call can take it after drawing,
                // on both the normal and the throwing path.
                long previousSize = compat.compose.DrawScopeCalls.getSize(drawContext);
                drawContext.getCanvas().save();
                try {
                    // Everything below is clipped to the glass outline
                    A.f_2.of(drawContext).F(path, 1);
                    // Liquid and bubbles are skipped when the sheet value is essentially zero.
                    if (fFloatValue > 0.001f) {
                        // Two overlapping sine waves forming the liquid surface
                        for (Pair pair : CollectionsKt.listOf(new Pair(0, 0.35f), new Pair(1, 0.9f))) {
                            int iIntValue = ((Number) pair.getFirst()).intValue();
                            float fFloatValue4 = ((Number) pair.getSecond()).floatValue();
                            Path wavePath = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                            // Layer 1 starts 1.7 radians ahead and advances at 2.3 per phase unit
                            // against 1.6 for layer 0, so the two waves drift apart.
                            float phase = (iIntValue * 1.7f) + (((Number) this.state.getValue()).floatValue() * (iIntValue == 0 ? 1.6f : 2.3f));
                            wavePath.moveTo(0.0f, fB);
                            float x = 0.0f;
                            while (x <= fCheckedDensityValue + 1.0f) {
                                float fraction = x / fCheckedDensityValue;
                                float baseY = (fraction - 0.5f) * fFloatValue3 * 2.0f + fX;
                                // 1.3 full sine cycles span the width, shifted by the layer's
                                // phase.
                                double angle = fraction * 2.0f * 3.1415927f * 1.3f + phase;
                                wavePath.lineTo(x, (float) Math.sin(angle) * fA * (iIntValue == 0 ? 1.2f : 1.0f) + baseY);
                                x += 4.0f;
                            }
                            // Dropping to the bottom right and closing makes the filled region
                            // everything under the wave.
                            wavePath.lineTo(fCheckedDensityValue, fB);
                            wavePath.close();
                            I0.d_2.y0(drawScope, wavePath, G0.P_2.o(CollectionsKt.listOf(G0.v_2.a(G0.v_2.c(fillColor, 0.75f * fFloatValue4)), G0.v_2.a(G0.v_2.c(fillColor, fFloatValue4))), fX, fB, 8), 0.0f, null, 60);
                        }
                        // Bubbles rising below the liquid surface
                        for (float[] fArr : (Iterable<float[]>) bubbles) {
                            // Each bubble array is read as horizontal fraction, offset and
                            // speed-and-size factor; speed starts at 0.12.
                            float speed = fArr[2] * 0.12f + 0.12f;
                            // Wraps the climb into the range 0 to 1, with the offset staggering
                            // bubbles that share a speed.
                            float progress = (((Number) this.state.getValue()).floatValue() * speed + fArr[1]) % 1.0f;
                            // Progress 0 is the bottom and 1 the surface; with a height of 200, fX
                            // of 50 and progress 0.5 the bubble sits at 125.
                            float bubbleY = fB - (fB - fX) * progress;
                            float baseX = (fCheckedDensityValue - 2 * f) * fArr[0] + f;
                            float sway = ((Number) this.state.getValue()).floatValue() * 2.0f;
                            float bubbleX = (float) Math.sin(fArr[1] * 6.0f + sway) * 3.0f + baseX;
                            // Only bubbles more than one amplitude below the baseline are drawn,
                            // so none poke through a wave crest.
                            if (bubbleY > fX + fA) {
                                // Opacity fades from 0.35 toward 0 as progress rises, and the
                                // radius grows with the third array entry.
                                I0.d_2.t(drawScope, G0.v_2.c(G0.v_2.d, (1.0f - progress) * 0.35f), (fArr[2] * 2.0f + 1.4f) * drawScope.getDensity() / 2.6f * 2.0f, androidx.compose.ui.geometry.OffsetKt.Offset(bubbleX, bubbleY), null, 0, 120);
                            }
                        }
                    }
                } catch (Throwable th) {
                    L0.L_2.v(drawContext, previousSize);
                    throw th;
                }
                L0.L_2.v(drawContext, previousSize);
                I0.d_2.H(drawScope, path, G0.v_2.c(this.primaryColor, 0.55f), 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 2), 0.0f, 0, 1, null, 22), 52);
                // A faint slanted highlight runs from 20 to 27 percent of the width, between 8 and
                // 88 percent of the height.
                I0.d_2.p0(drawScope, G0.v_2.c(G0.v_2.d, 0.18f), androidx.compose.ui.geometry.OffsetKt.Offset(0.2f * fCheckedDensityValue, 0.08f * fB), androidx.compose.ui.geometry.OffsetKt.Offset(fCheckedDensityValue * 0.27f, fB * 0.88f), compat.compose.DrawScopes.j0(drawScope, 3), 1, null, 0, 480);
                return Unit.INSTANCE;
        }
    }
}
