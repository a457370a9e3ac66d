package app.surface;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.ui.effects.CardSurfaceKt;

/**
 * A card's background in the compiled callers' form (modifier, shape, then the defaulted tint,
 * alpha and elevation slots, composer, flags, default mask): the app's one card surface,
 * app.ui.effects' cardSurface, clipped to the shape;
 * used by the permissive stage's report card.
 */
public final class CardSurface {
    private CardSurface() {
    }

    public static Modifier cardBackground(Modifier modifier, Shape shape, Object tint, float alpha, float elevation,
            Composer composer, int changed, int defaults) {
        return CardSurfaceKt.cardSurface(modifier, shape);
    }
}
