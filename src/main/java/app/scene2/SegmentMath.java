/*
 * Splits one progress value into per-segment fill fractions, using the second element of each
 * VillageScene.buildingCosts pair as a cumulative threshold.
 */
package app.scene2;

import app.scene.PixelScene;
import app.util.Pair2;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class SegmentMath {
    // Fill fraction of each segment between consecutive thresholds, clamped to 0..1.
    public static ArrayList segmentFractions(double progress) {
        Iterable thresholds = VillageScene.buildingCosts;
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(thresholds, 10));
        double prev = 0.0;
        for (Pair2 item : (Iterable<Pair2>) thresholds) {
            double hi = ((Number) item.second).doubleValue();
            // Example thresholds 10 and 30, progress 20: (20 - 0) / 10 clamps to 1, then (20 - 10)
            // / 20 = 0.5.
            destination.add(Double.valueOf(PixelScene.clamp01((progress - prev) / (hi - prev))));
            prev = hi;
        }
        return destination;
    }
}
