package mapping;

import kotlin.jvm.functions.Function1;

/**
 * The colour mapper FishingScene hands to the passing car: the car carries its own lights, so its
 * colours pass through unchanged. Its kind is the caller's lambda number.
 */
public final class ColorMapLambda implements Function1<Integer, Integer> {
    private final int kind;

    public ColorMapLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer color) {
        return color;
    }
}
