// Stand-in for MediaPipe's PoseLandmarkerResult (com.google.mediapipe.tasks.vision.poselandmarker,
// not served by any registry here): the poses found in one frame, each a list of landmarks.
package com.google.mediapipe.tasks.vision.poselandmarker;

import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.TaskResult;

import java.util.List;

public final class PoseLandmarkerResult implements TaskResult {
    private final List<List<NormalizedLandmark>> landmarks;
    private final long timestampMs;

    public PoseLandmarkerResult(List<List<NormalizedLandmark>> landmarks, long timestampMs) {
        this.landmarks = landmarks;
        this.timestampMs = timestampMs;
    }

    public List<List<NormalizedLandmark>> landmarks() {
        return landmarks;
    }

    @Override
    public long timestampMs() {
        return timestampMs;
    }
}
