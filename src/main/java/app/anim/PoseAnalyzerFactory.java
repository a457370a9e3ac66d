/*
 * Builds a PoseAnalyzer and turns any failure during construction, such as model loading, into a
 * logged error and a null result.
 */
package app.anim;

import android.content.Context;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PoseAnalyzerFactory {
    /**
     * Callers must treat null as pose tracking being unavailable.
     */
    public static PoseAnalyzer create(Context context, Function4<List<MarkerPoint>, Long, Integer, Integer, Unit> quadFunction) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        try {
            PoseAnalyzer poseAnalyzer = new PoseAnalyzer(context, quadFunction);
            return poseAnalyzer;
        } catch (Throwable e) {
            Log.e("PoseAnalyzer", "pose model unavailable — falling back to manual", e);
            return null;
        }
    }
}
