// Stand-in for CameraX's ImageAnalysis use case (androidx.camera.core, not served by any registry
// here): hands camera frames (app.ui.screens2.FrameProxy, RGBA 8888) to the analyzer on the
// analyzer's executor. With STRATEGY_KEEP_ONLY_LATEST a new frame is only handed over once the
// previous one is closed; frames that come while one is open are dropped.
package androidx.camera.core;

import android.graphics.Bitmap;

import app.ui.screens2.FrameProxy;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;
    public static final int OUTPUT_IMAGE_FORMAT_RGBA_8888 = 2;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final Object lock = new Object();
    private Executor executor;
    private Analyzer analyzer;
    private FrameProxy openFrame;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (lock) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public void clearAnalyzer() {
        synchronized (lock) {
            this.executor = null;
            this.analyzer = null;
        }
    }

    @Override
    public void onFrame(Bitmap image, long timestampNanos) {
        final Analyzer target;
        final FrameProxy frame;
        Executor runOn;
        synchronized (lock) {
            if (analyzer == null || openFrame != null) {
                return;
            }
            target = analyzer;
            runOn = executor;
            frame = new FrameProxy(image, timestampNanos, 0, this::frameClosed);
            openFrame = frame;
        }
        runOn.execute(() -> target.analyze(frame));
    }

    private void frameClosed(FrameProxy frame) {
        synchronized (lock) {
            if (openFrame == frame) {
                openFrame = null;
            }
        }
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;
        private int outputImageFormat = OUTPUT_IMAGE_FORMAT_RGBA_8888;

        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        public Builder setOutputImageFormat(int format) {
            this.outputImageFormat = format;
            return this;
        }

        public ImageAnalysis build() {
            if (outputImageFormat != OUTPUT_IMAGE_FORMAT_RGBA_8888) {
                throw new IllegalArgumentException("the stand-in camera delivers RGBA 8888 frames only");
            }
            return new ImageAnalysis();
        }
    }
}
