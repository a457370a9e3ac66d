// Stand-in for MediaPipe tasks-vision's PoseLandmarker (com.google.mediapipe.tasks.vision.poselandmarker;
// tasks-vision is not served by any registry here, and no served package runs its .task models).
// A plain stand-in for the pose engine so the workout code runs: the model named in the options is
// not loaded, and in live-stream mode every frame handed to detectAsync is answered, in order, on
// the landmarker's own thread, with a result at the frame's timestamp that holds no poses.
package com.google.mediapipe.tasks.vision.poselandmarker;

import android.content.Context;

import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.OutputHandler;
import com.google.mediapipe.tasks.vision.core.RunningMode;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PoseLandmarker implements AutoCloseable {
    private final PoseLandmarkerOptions options;
    private final ExecutorService resultThread = Executors.newSingleThreadExecutor();
    private long lastTimestampMs = Long.MIN_VALUE;

    private PoseLandmarker(PoseLandmarkerOptions options) {
        this.options = options;
    }

    public static PoseLandmarker createFromOptions(Context context, PoseLandmarkerOptions options) {
        if (options.runningMode == RunningMode.LIVE_STREAM && options.resultListener == null) {
            throw new IllegalArgumentException("The live-stream mode needs a result listener");
        }
        return new PoseLandmarker(options);
    }

    public synchronized void detectAsync(MPImage image, long timestampMs) {
        if (resultThread.isShutdown()) {
            throw new IllegalStateException("The pose landmarker is closed");
        }
        // Live-stream timestamps must increase from frame to frame.
        if (timestampMs <= lastTimestampMs) {
            throw new IllegalArgumentException("Input timestamp must be monotonically increasing");
        }
        lastTimestampMs = timestampMs;
        PoseLandmarkerResult result = new PoseLandmarkerResult(Collections.emptyList(), timestampMs);
        resultThread.execute(() -> options.resultListener.run(result, image));
    }

    @Override
    public synchronized void close() {
        resultThread.shutdown();
    }

    public static final class PoseLandmarkerOptions {
        final BaseOptions baseOptions;
        final RunningMode runningMode;
        final int numPoses;
        final float minPoseDetectionConfidence;
        final float minTrackingConfidence;
        final OutputHandler.ResultListener<PoseLandmarkerResult, MPImage> resultListener;

        PoseLandmarkerOptions(Builder builder) {
            this.baseOptions = builder.baseOptions;
            this.runningMode = builder.runningMode;
            this.numPoses = builder.numPoses;
            this.minPoseDetectionConfidence = builder.minPoseDetectionConfidence;
            this.minTrackingConfidence = builder.minTrackingConfidence;
            this.resultListener = builder.resultListener;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private BaseOptions baseOptions;
            private RunningMode runningMode = RunningMode.LIVE_STREAM;
            private int numPoses = 1;
            private float minPoseDetectionConfidence = 0.5f;
            private float minTrackingConfidence = 0.5f;
            private OutputHandler.ResultListener<PoseLandmarkerResult, MPImage> resultListener;

            public Builder setBaseOptions(BaseOptions baseOptions) {
                this.baseOptions = baseOptions;
                return this;
            }

            public Builder setRunningMode(RunningMode runningMode) {
                this.runningMode = runningMode;
                return this;
            }

            public Builder setNumPoses(int numPoses) {
                this.numPoses = numPoses;
                return this;
            }

            public Builder setMinPoseDetectionConfidence(float confidence) {
                this.minPoseDetectionConfidence = confidence;
                return this;
            }

            public Builder setMinTrackingConfidence(float confidence) {
                this.minTrackingConfidence = confidence;
                return this;
            }

            public Builder setResultListener(OutputHandler.ResultListener<PoseLandmarkerResult, MPImage> listener) {
                this.resultListener = listener;
                return this;
            }

            public PoseLandmarkerOptions build() {
                if (baseOptions == null) {
                    throw new IllegalArgumentException("base options must be set");
                }
                return new PoseLandmarkerOptions(this);
            }
        }
    }
}
