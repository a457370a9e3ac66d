/*
 * Runs one of many small Compose callbacks over a single State, chosen by branch. Most branches
 * set alpha, scale, rotation or translation on a GraphicsLayerScope from the state's float. Some
 * draw on a Canvas, one finds a meal photo URL, and one runs a stored callback. The state is read
 * again on every call rather than captured, so each frame or lookup sees the current value.
 * Branches 1 and 2 work as a pair: branch 1 installs branch 2 as its draw-with-content step.
 */
package app.island;

import androidx.compose.runtime.State;

import app.dashboard.MealPlanInfo;
import app.dashboard.MealPlanItem;
import app.dashboard.NutritionUiState;
import app.gallery.ScreeningRoomKt;
import compose.canvas.Color2;
import compose.canvas.Gradients;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.draw.CacheDrawScope;
import drawing.DrawingScope;
import geometry.DrawUtils;
import helpers.DrawHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import lists.ListUtils;
import theme.AppTheme;
import app.typography.TextStyle2;
import androidx.compose.ui.geometry.Offset;
import app.geometry.Size2;
import util.Util;

import java.util.Iterator;
import java.util.List;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.graphics.ColorKt;

public final class StateDrivenLambda implements Function1 {
    /**
     * Chooses which callback invoke runs; any value without its own case falls to the default
     * fade-and-slide layer.
     */
    public final int branch;
    /**
     * Its value type depends on branch: a Number for the layer and draw branches, a
     * NutritionUiState for branch 11, and a Function0 for branch 16.
     */
    public final State state;

    public StateDrivenLambda(State state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float lineHeight = DrawHelpers.height(drawScope, "$this$Canvas");
                float two = 2;
                // centerY is half the canvas height, so a 24 px canvas puts the line and the dots
                // at y 12.
                float centerY = lineHeight / two;
                Color2[] trackColors = new Color2[3];
                trackColors[0] = new Color2(IslandColors.Pink);
                trackColors[1] = new Color2(ColorKt.Color(872415231));
                trackColors[2] = new Color2(IslandColors.Green);
                // Draws a 2 dp thick line from x 0 to the point DrawUtils.endPoint gives, shaded
                // from Pink through a fixed translucent colour to Green.
                DrawingScope.drawGradientLine(drawScope, Gradients.linearGradient(ListUtils.listOf(trackColors), 0.0f, 0.0f, 14), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, centerY), DrawUtils.endPoint(drawScope, centerY), compat.compose.DrawScopeCalls.toPx(drawScope, two), 0, 0.0f, 496);
                // The position dots are only drawn while nothing is selected
                if (MastLive.INSTANCE.getLockedUntilState().getValue() == null) {
                    // The dot's x is the state's fraction of the width: 0.25 on a 200 px canvas
                    // centres it at x 50. A 10 dp faint ring, whose colour value matches
                    // IslandColors.Faint, goes under a 6 dp white dot.
                    DrawingScope.drawCircle(drawScope, ColorKt.Color(620756991), compat.compose.DrawScopeCalls.toPx(drawScope, 10), androidx.compose.ui.geometry.OffsetKt.Offset(((Number) ((State) this.state).getValue()).floatValue() * Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)), centerY), null, 0, 120);
                    DrawingScope.drawCircle(drawScope, Color2.white, compat.compose.DrawScopeCalls.toPx(drawScope, 6), androidx.compose.ui.geometry.OffsetKt.Offset(((Number) ((State) this.state).getValue()).floatValue() * Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)), centerY), null, 0, 120);
                }
                return Unit.INSTANCE;
            case 1:
                // Installs branch 2, on the same state, as the draw-with-content block, so the
                // sheen is recomputed from the state on every draw.
                return ((CacheDrawScope) obj).onDrawWithContent(new StateDrivenLambda((State) this.state, 2));
            case 2:
                ContentDrawScope contentScope = (ContentDrawScope) obj;
                // The content is drawn first so that the sheen lands on top of it.
                contentScope.drawContent();
                float sheenWidth = Size2.width(compat.compose.DrawScopeCalls.getSize(contentScope));
                List sheenColors = ListUtils.listOf(new Color2[]{new Color2(Color2.withAlpha(Color2.white, 0.5f)), new Color2(Color2.white), new Color2(Color2.withAlpha(Color2.white, 0.5f))});
                float progress = ((Number) ((State) this.state).getValue()).floatValue();
                // The sheen spans 0.35 widths on each side of the progress point. Progress 0.5 on
                // a 100 px element gives a gradient from x 15 to x 85, half-white at the ends and
                // white in the middle.
                DrawingScope.drawGradientRect(contentScope, compose.canvas.Brush.horizontalGradient(sheenColors, (progress - 0.35f) * sheenWidth, (((Number) ((State) this.state).getValue()).floatValue() + 0.35f) * sheenWidth, 0), 0L, 0L, 0.0f, null, 6, 62);
                return Unit.INSTANCE;
            // Fades and shrinks together: 0 leaves the layer whole, 0.5 gives alpha 0.5 and scale
            // 0.8, and 1 gives alpha 0 and scale 0.6.
            case 3:
                ((GraphicsLayerScope) obj).setAlpha(1.0f - ((Number) ((State) this.state).getValue()).floatValue());
                float shrink = 1.0f - (((Number) ((State) this.state).getValue()).floatValue() * 0.4f);
                ((GraphicsLayerScope) obj).setScaleX(shrink);
                ((GraphicsLayerScope) obj).setScaleY(shrink);
                return Unit.INSTANCE;
            // Grows from half size: 0 gives scale 0.5 and 1 gives full size. Only alpha is clamped
            // to 0..1; the scale is not.
            case 4:
                ((GraphicsLayerScope) obj).setAlpha(RangesKt.coerceIn(((Number) ((State) this.state).getValue()).floatValue(), 0.0f, 1.0f));
                ((GraphicsLayerScope) obj).setScaleX((((Number) ((State) this.state).getValue()).floatValue() * 0.5f) + 0.5f);
                ((GraphicsLayerScope) obj).setScaleY((((Number) ((State) this.state).getValue()).floatValue() * 0.5f) + 0.5f);
                return Unit.INSTANCE;
            // Slides left only, with translation clamped to -100..0 px. Alpha drops by |v|/200,
            // but by at most 0.3. So -40 gives x -40 and alpha 0.8, while +30 stays at x 0 with
            // alpha 0.85.
            case 5:
                ((GraphicsLayerScope) obj).setTranslationX(RangesKt.coerceIn(((Number) ((State) this.state).getValue()).floatValue(), -100.0f, 0.0f));
                ((GraphicsLayerScope) obj).setAlpha(1.0f - RangesKt.coerceIn(Math.abs(((Number) ((State) this.state).getValue()).floatValue()) / 200.0f, 0.0f, 0.3f));
                return Unit.INSTANCE;
            // Branches 6, 14 and 22 use the value directly as the rotation in degrees.
            case 6:
                ((GraphicsLayerScope) obj).setRotationZ(((Number) ((State) this.state).getValue()).floatValue());
                return Unit.INSTANCE;
            // Branches 7, 15, 17 and 18 set only alpha from the value, with no clamp.
            case 7:
                ((GraphicsLayerScope) obj).setAlpha(((Number) ((State) this.state).getValue()).floatValue());
                return Unit.INSTANCE;
            // Rises into place while fading in: 0.6 gives alpha 0.6 and a 20 px downward shift,
            // and 1 leaves the layer at rest.
            case 8:
                ((GraphicsLayerScope) obj).setAlpha(((Number) ((State) this.state).getValue()).floatValue());
                ((GraphicsLayerScope) obj).setTranslationY((1.0f - ((Number) ((State) this.state).getValue()).floatValue()) * 50.0f);
                return Unit.INSTANCE;
            case 9:
                // Zooms from 1.8 down to 1 as the value goes from 0 to 1, while the rotation
                // swings from -4 to 4 degrees; at 0.5 the scale is 1.4 and the angle 0.
                float zoom = 1.8f - (((Number) ((State) this.state).getValue()).floatValue() * 0.8f);
                ((GraphicsLayerScope) obj).setScaleX(zoom);
                ((GraphicsLayerScope) obj).setScaleY(zoom);
                ((GraphicsLayerScope) obj).setRotationZ(((1.0f - ((Number) ((State) this.state).getValue()).floatValue()) * (-8.0f)) + 4.0f);
                ((GraphicsLayerScope) obj).setAlpha(RangesKt.coerceIn(((Number) ((State) this.state).getValue()).floatValue(), 0.0f, 1.0f));
                return Unit.INSTANCE;
            // Branches 10 and 13 tie scale and alpha to the same value; branch 20 scales without
            // touching alpha.
            case 10:
                ((GraphicsLayerScope) obj).setScaleX(((Number) ((State) this.state).getValue()).floatValue());
                ((GraphicsLayerScope) obj).setScaleY(((Number) ((State) this.state).getValue()).floatValue());
                ((GraphicsLayerScope) obj).setAlpha(((Number) ((State) this.state).getValue()).floatValue());
                return Unit.INSTANCE;
            // Looks up a meal photo for the given name. The first plan item that has a photoUrl
            // and whose templateName contains the name, or is contained in it, ignoring case,
            // wins; so "Oat bowl" matches a template "oat". Returns null when there is no meal
            // plan or nothing matches.
            case 11:
                String str = (String) obj;
                MealPlanInfo mealPlanInfo = ((NutritionUiState) ((State) this.state).getValue()).mealPlan;
                if (mealPlanInfo != null) {
                    Iterator it = ((Iterable) mealPlanInfo.items).iterator();
                    Object match;
                    while (true) {
                        if (!it.hasNext()) {
                            // Running off the end of the list leaves match null, which falls
                            // through to the null return.
                            match = null;
                            break;
                        }
                        match = it.next();
                        MealPlanItem mealPlanItem = (MealPlanItem) match;
                        // Items without a photoUrl are passed over even when the names match, so a
                        // later item that has a photo can still be returned.
                        if (mealPlanItem.photoUrl != null && (StringsKt.contains(str, mealPlanItem.templateName, true) || StringsKt.contains(mealPlanItem.templateName, str, true))) {
                            break;
                        }
                    }
                    MealPlanItem mealPlanItem2 = (MealPlanItem) match;
                    if (mealPlanItem2 != null) {
                        return mealPlanItem2.photoUrl;
                    }
                }
                return null;
            // A slight pulse: each unit of the value adds 2 percent, so 1 gives scale 1.02.
            case 12:
                ((GraphicsLayerScope) obj).setScaleX((((Number) ((State) this.state).getValue()).floatValue() * 0.02f) + 1.0f);
                ((GraphicsLayerScope) obj).setScaleY((((Number) ((State) this.state).getValue()).floatValue() * 0.02f) + 1.0f);
                return Unit.INSTANCE;
            case 13:
                ((GraphicsLayerScope) obj).setScaleX(((Number) ((State) this.state).getValue()).floatValue());
                ((GraphicsLayerScope) obj).setScaleY(((Number) ((State) this.state).getValue()).floatValue());
                ((GraphicsLayerScope) obj).setAlpha(((Number) ((State) this.state).getValue()).floatValue());
                return Unit.INSTANCE;
            case 14:
                ((GraphicsLayerScope) obj).setRotationZ(((Number) ((State) this.state).getValue()).floatValue());
                return Unit.INSTANCE;
            case 15:
                ((GraphicsLayerScope) obj).setAlpha(((Number) ((State) this.state).getValue()).floatValue());
                return Unit.INSTANCE;
            // Calls whichever Function0 the state holds at that moment, so a replaced callback
            // takes effect without rebuilding this lambda.
            case 16:
                Offset position = (Offset) obj;
                List speeds = ScreeningRoomKt.playbackSpeeds;
                ((Function0) ((State) this.state).getValue()).invoke();
                return Unit.INSTANCE;
            case 17:
                ((GraphicsLayerScope) obj).setAlpha(((Number) ((State) this.state).getValue()).floatValue());
                return Unit.INSTANCE;
            case 18:
                ((GraphicsLayerScope) obj).setAlpha(((Number) ((State) this.state).getValue()).floatValue());
                return Unit.INSTANCE;
            // Draws a pill-shaped track 8 dp high, centred vertically. At density 2 the track is
            // 16 px, so on a 40 px canvas it spans y 12 to 28 with 8 px corners.
            case 19:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float canvasHeight = DrawHelpers.height(drawScope2, "$this$Canvas");
                float divisor = 2;
                float barCenterY = canvasHeight / divisor;
                float trackHeight = compat.compose.DrawScopeCalls.toPx(drawScope2, 8);
                float halfTrack = trackHeight / divisor;
                long trackCorner = CornerRadiusKt.CornerRadius(halfTrack, halfTrack);
                long white = Color2.white;
                float trackTop = barCenterY - halfTrack;
                // The full-width background track, at 10 percent white, is drawn first so that the
                // fill covers it.
                DrawingScope.drawRoundRect(drawScope2, Color2.withAlpha(white, 0.1f), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, trackTop), Util.size(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)), trackHeight), trackCorner, null, 240);
                androidx.compose.ui.text.TextStyle labelStyle = AppTheme.labelStyle;
                // Values at or below 0.002 draw no glow and no fill, leaving only the empty track
                // and the dots.
                if (((Number) ((State) this.state).getValue()).floatValue() > 0.002f) {
                    Color2[] fillColors = new Color2[2];
                    // The glow below is twice the track's height and starts one track height above
                    // the centre, so it overhangs the track by half a track on each side. Its
                    // width is the value's share of the canvas.
                    long accent = AppTheme.accent;
                    // Soft glow behind the filled part of the track
                    DrawingScope.drawRoundRect(drawScope2, Color2.withAlpha(accent, 0.25f), androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, barCenterY - trackHeight), Util.size(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)) * ((Number) ((State) this.state).getValue()).floatValue(), trackHeight * divisor), CornerRadiusKt.CornerRadius(trackHeight, trackHeight), null, 240);
                    fillColors[0] = new Color2(Color2.withAlpha(accent, 0.5f));
                    fillColors[1] = new Color2(accent);
                    List fillList = ListUtils.listOf(fillColors);
                    float fillWidth = Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2));
                    // The gradient runs from half-alpha accent to full accent. The filled round
                    // rect shares the track's top, height and corners, and its width is the value
                    // times the canvas width.
                    Brush fillBrush = Gradients.linearGradient(fillList, 0.0f, ((Number) ((State) this.state).getValue()).floatValue() * fillWidth, 10);
                    long fillTopLeft = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, trackTop);
                    DrawingScope.drawGradientRoundRect(drawScope2, fillBrush, fillTopLeft, Util.size(((Number) ((State) this.state).getValue()).floatValue() * Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)), trackHeight), trackCorner, null, 240);
                }
                float dotRadius = 3;
                // A 3 dp dot at the midpoint brightens from 0.35 to 0.9 alpha once the value
                // reaches 0.5. The second dot is centred one radius in from the right edge and
                // stays dim.
                DrawingScope.drawCircle(drawScope2, Color2.withAlpha(white, ((Number) ((State) this.state).getValue()).floatValue() >= 0.5f ? 0.9f : 0.35f), compat.compose.DrawScopeCalls.toPx(drawScope2, dotRadius), androidx.compose.ui.geometry.OffsetKt.Offset(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)) / divisor, barCenterY), null, 0, 120);
                DrawingScope.drawCircle(drawScope2, Color2.withAlpha(white, 0.35f), compat.compose.DrawScopeCalls.toPx(drawScope2, dotRadius), androidx.compose.ui.geometry.OffsetKt.Offset(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)) - compat.compose.DrawScopeCalls.toPx(drawScope2, dotRadius), barCenterY), null, 0, 120);
                return Unit.INSTANCE;
            case 20:
                ((GraphicsLayerScope) obj).setScaleX(((Number) ((State) this.state).getValue()).floatValue());
                ((GraphicsLayerScope) obj).setScaleY(((Number) ((State) this.state).getValue()).floatValue());
                return Unit.INSTANCE;
            case 21:
                ((GraphicsLayerScope) obj).setAlpha(((Number) ((State) this.state).getValue()).floatValue());
                ((GraphicsLayerScope) obj).setTranslationY((1.0f - ((Number) ((State) this.state).getValue()).floatValue()) * 60.0f);
                return Unit.INSTANCE;
            case 22:
                ((GraphicsLayerScope) obj).setRotationZ(((Number) ((State) this.state).getValue()).floatValue());
                return Unit.INSTANCE;
            // The default branch fades in while rising 16 dp, converted to px with the layer's
            // density: value 0.25 at density 3 starts 36 px low.
            default:
                ((GraphicsLayerScope) obj).setAlpha(((Number) ((State) this.state).getValue()).floatValue());
                ((GraphicsLayerScope) obj).setTranslationY(((GraphicsLayerScope) obj).getDensity() * 16 * (1.0f - ((Number) ((State) this.state).getValue()).floatValue()));
                return Unit.INSTANCE;
        }
    }
}
