/*
 * Positions, fades and scales one indicator child inside its graphics layer, using the geometry in
 * a shared SheetTransitionState. kind picks the anchor: 0 the left inset, 1 the right inset, 2 the
 * midpoint of startCenter and endCenter. Any other value, such as the 3 set by the second
 * constructor, gives a top-anchored spot at startX sized by the island width. Each invocation
 * reads frameCounter, a read that lets Compose re-run the block when the counter changes, and
 * rebuilds IslandInsets. It then turns inset values into pixels with scale plus startX, and ties
 * alpha, scale and the createIfVisible effect to one progress value.
 */
package app.island;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IndicatorPlacement implements Function1 {
    public final int kind;
    public final SheetTransitionState state;
    /**
     * Pixel offset added after scaling in kinds 0 to 2. The default kind centres the child on it
     * directly.
     */
    public final float startX;
    /**
     * Factor applied to inset values before startX is added, and to every effect amount.
     */
    public final float scale;
    public final androidx.compose.ui.layout.Placeable placeable;

    /**
     * Takes kind explicitly; 0, 1 and 2 select the anchors handled in invoke.
     */
    public IndicatorPlacement(SheetTransitionState sheetTransitionState, float startX, float scale, androidx.compose.ui.layout.Placeable placeable, androidx.compose.ui.layout.Placeable.PlacementScope placementScope, int kind) {
        this.kind = kind;
        this.state = sheetTransitionState;
        this.startX = startX;
        this.scale = scale;
        this.placeable = placeable;
    }

    /**
     * Fixes kind at 3, which invoke handles in its default branch. Here placeable comes before
     * scale, unlike in the other constructor.
     */
    public IndicatorPlacement(SheetTransitionState sheetTransitionState, float startX, androidx.compose.ui.layout.Placeable placeable, float scale, androidx.compose.ui.layout.Placeable.PlacementScope placementScope) {
        this.kind = 3;
        this.state = sheetTransitionState;
        this.startX = startX;
        this.placeable = placeable;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object scope) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        androidx.compose.ui.layout.Placeable placeable = this.placeable;
        float startX = this.startX;
        float scale = this.scale;
        SheetTransitionState sheetTransitionState = this.state;
        switch (kind) {
            case 0: {
                androidx.compose.ui.graphics.GraphicsLayerScope layerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) scope;
                Intrinsics.checkNotNullParameter(layerScope, "$this$placeWithLayer");
                sheetTransitionState.frameCounter.getIntValue();
                IslandInsets insets = SheetTransitionState.buildState(sheetTransitionState);
                // The child's left side sits 7 units inside the left inset, then is scaled and
                // shifted by startX.
                float left = insets.left + 7.0f;
                layerScope.setTranslationX((left * scale) + startX);
                // Centres the child vertically on the inset band. Top 10 and height 36 give 28;
                // times scale 3 that is 84 px, and less half of a 60 px child it gives 54.
                layerScope.setTranslationY((((insets.height / 2.0f) + insets.top) * scale) - (placeable.getHeight() / 2.0f));
                float alphaProgress = insets.alphaProgress;
                // Alpha is progress raised to 1.4, so it lags the progress: 0.5 gives about 0.38.
                layerScope.setAlpha((float) Math.pow(alphaProgress, 1.4000000953674316d));
                // The effect amount shrinks to 0 as progress reaches 1. At progress 0.5 and scale
                // 3 it is 10.5.
                layerScope.setRenderEffect(BarLayoutPolicy.createIfVisible((1.0f - alphaProgress) * 7.0f * scale));
                // Scale runs from 0.8 at progress 0 to 1.0 at progress 1.
                float indicatorScale = (alphaProgress * 0.2f) + 0.8f;
                layerScope.setScaleX(indicatorScale);
                layerScope.setScaleY(indicatorScale);
                return unit;
            }
            case 1: {
                androidx.compose.ui.graphics.GraphicsLayerScope layerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) scope;
                Intrinsics.checkNotNullParameter(layerScope, "$this$placeWithLayer");
                sheetTransitionState.frameCounter.getIntValue();
                IslandInsets insets = SheetTransitionState.buildState(sheetTransitionState);
                float right = ((insets.right - 7.0f) * scale) + startX;
                // Subtracting the width puts the child's right side on the point 7 units inside
                // the right inset.
                layerScope.setTranslationX(right - placeable.getWidth());
                layerScope.setTranslationY((((insets.height / 2.0f) + insets.top) * scale) - (placeable.getHeight() / 2.0f));
                float alphaProgress = insets.alphaProgress;
                layerScope.setAlpha((float) Math.pow(alphaProgress, 1.4000000953674316d));
                layerScope.setRenderEffect(BarLayoutPolicy.createIfVisible((1.0f - alphaProgress) * 7.0f * scale));
                float indicatorScale = (alphaProgress * 0.2f) + 0.8f;
                layerScope.setScaleX(indicatorScale);
                layerScope.setScaleY(indicatorScale);
                return unit;
            }
            case 2: {
                androidx.compose.ui.graphics.GraphicsLayerScope layerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) scope;
                Intrinsics.checkNotNullParameter(layerScope, "$this$placeWithLayer");
                sheetTransitionState.frameCounter.getIntValue();
                IslandInsets insets = SheetTransitionState.buildState(sheetTransitionState);
                // Average of the two centres, scaled and offset; half the width is then removed so
                // the child is centred there.
                float center = (((insets.startCenter + insets.endCenter) / 2.0f) * scale) + startX;
                layerScope.setTranslationX(center - (placeable.getWidth() / 2.0f));
                layerScope.setTranslationY((((insets.height / 2.0f) + insets.top) * scale) - (placeable.getHeight() / 2.0f));
                float fadeProgress = insets.fadeProgress;
                // Unlike kinds 0 and 1, alpha is linear in fadeProgress, scale spans 0.6 to 1.0,
                // and the effect factor is 8.
                layerScope.setAlpha(fadeProgress);
                layerScope.setRenderEffect(BarLayoutPolicy.createIfVisible((1.0f - fadeProgress) * 8.0f * scale));
                float indicatorScale = (fadeProgress * 0.4f) + 0.6f;
                layerScope.setScaleX(indicatorScale);
                layerScope.setScaleY(indicatorScale);
                return unit;
            }
            default: {
                androidx.compose.ui.graphics.GraphicsLayerScope layerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) scope;
                Intrinsics.checkNotNullParameter(layerScope, "$this$placeWithLayer");
                sheetTransitionState.frameCounter.getIntValue();
                IslandInsets insets = SheetTransitionState.buildState(sheetTransitionState);
                // Same cap as the bar width in BarLayoutPolicy: screen width less 28, at most 380.
                float min = Math.min(sheetTransitionState.metrics.screenW - 28.0f, 380.0f);
                // Square root of the island width over that cap, clamped to 0.35 to 1.15. A width
                // of 190 over 380 gives 0.5 and about 0.707. The clamp bounds the factor to about
                // 0.592 to 1.072.
                float widthFactor = (float) Math.pow(kotlin.ranges.RangesKt.coerceIn((insets.right - insets.left) / min, 0.35f, 1.15f), 0.5d);
                float halfWidth = placeable.getWidth() / 2.0f;
                // Horizontally centred on startX with no inset term. Vertically it sits 12 units
                // below the inset top, scaled, with no startX added.
                layerScope.setTranslationX(startX - halfWidth);
                layerScope.setTranslationY((insets.top + 12.0f) * scale);
                compat.compose.DrawScopes.B(layerScope, androidx.compose.ui.graphics.TransformOriginKt.TransformOrigin(0.5f, 0.0f));
                float scaleProgress = insets.scaleProgress;
                // Full progress with an island as wide as the cap gives 1.0. Progress 0 gives 0.9
                // times widthFactor.
                float indicatorScale = ((0.1f * scaleProgress) + 0.9f) * widthFactor;
                layerScope.setScaleX(indicatorScale);
                layerScope.setScaleY(indicatorScale);
                // Alpha uses exponent 1.2 and the effect factor is 12, both tied to scaleProgress.
                layerScope.setAlpha((float) Math.pow(scaleProgress, 1.2000000476837158d));
                layerScope.setRenderEffect(BarLayoutPolicy.createIfVisible((1.0f - scaleProgress) * 12.0f * scale));
                return unit;
            }
        }
    }
}
