/*
 * Converts each landmarker result into MarkerPoint values and passes them to the analyzer's onPose
 * callback, along with the time since the previous result and the analyzer's last frame size.
 */
package app.anim;

import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.OutputHandler;
import com.google.mediapipe.tasks.core.TaskResult;
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarkerResult;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PoseResultListener implements OutputHandler.ResultListener {
    public final PoseAnalyzer analyzer;

    public PoseResultListener(PoseAnalyzer pa) {
        super();
        this.analyzer = pa;
    }

    @Override
    public final void run(TaskResult result, Object image) {
        PoseLandmarkerResult poseLandmarkerResult;
        MPImage mPImage = (MPImage) image;
        Intrinsics.checkNotNullParameter((Object)(poseLandmarkerResult = (PoseLandmarkerResult)result), "result");
        long timeMillis = System.currentTimeMillis();
        // the first frame has no predecessor, so assume about 30 fps
        long dt = this.analyzer.lastFrameMillis == 0 ? (long)33 : timeMillis - this.analyzer.lastFrameMillis;
        // lastFrameMillis is updated even when no pose is found, so the next dt counts from this
        // empty result.
        this.analyzer.lastFrameMillis = timeMillis;
        // Only the first detected pose is used; with no pose the callback is not invoked at all.
        Iterable landmarks = (List)CollectionsKt.firstOrNull(poseLandmarkerResult.landmarks());
        if (landmarks != null) {
            int size = CollectionsKt.collectionSizeOrDefault(landmarks, 10);
            ArrayList arrayList = new ArrayList(size);
            Iterator iterator = landmarks.iterator();
            while (iterator.hasNext()) {
                NormalizedLandmark landmark = (NormalizedLandmark) iterator.next();
                // A landmark without a visibility value counts as fully visible, 1.0.
                arrayList.add(new MarkerPoint(landmark.x(), landmark.y(), ((Number)landmark.visibility().orElse(1.0f)).floatValue()));
            }
            // These sizes are whatever analyze stored last, read at callback time.
            Integer frameWidth = this.analyzer.frameWidth;
            Integer frameHeight = this.analyzer.frameHeight;
            this.analyzer.onPose.invoke((List)arrayList, Long.valueOf(dt), frameWidth, frameHeight);
        }
    }
}
