/*
 * Sets a graphics layer's alpha and vertical offset from a card's stored alpha, offset and
 * position.
 */
package app.music;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardTransform implements Function1 {
    public final float $alpha;
    public final int $position;

    public CardTransform(float alpha, float offset, int position) {
        $alpha = alpha;
        $position = position;
        this.$offset = offset;
    }

    public final float $offset;

	public final Object invoke(Object obj) {
		androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayer = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
		Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
		// Maps alpha 0..1 onto 0.35..1, so 0 gives 0.35 and 0.5 gives 0.675.
		graphicsLayer.setAlpha(($alpha * 0.65f) + 0.35f);
		// Moves 30 pixels per unit of distance; position 3 with offset 1.5 moves the card down by
		// 45.
		graphicsLayer.setTranslationY((this.$position - $offset) * 30.0f);
		return Unit.INSTANCE;
	}
}
