/*
 * Feeds camera frames to a MediaPipe pose landmarker running in live-stream mode and hands results
 * back through the onPose callback. The constructor picks the model bytes and registers a
 * PoseResultListener bound to this analyzer. analyze then turns each frame's first plane into an
 * upright bitmap, records its size in frameWidth and frameHeight, and submits it asynchronously.
 * The listener reads those size fields and reads and updates lastFrameMillis, so these fields are
 * the state shared between the two classes.
 */
package app.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.mediapipe.framework.image.BitmapImageBuilder;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker;

import global.tar.greatsage.data.ModelStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.ui.screens2.FrameAnalyzer;
import app.ui.screens2.FrameProxy;
import app.ui.screens2.PlaneProxy;
import app.ui.screens2.TagBundle;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;

public final class PoseAnalyzer implements FrameAnalyzer {
    /**
     * Receives the landmark points, the milliseconds since the previous result, and the frame
     * width and height.
     */
    public final Function4<List<MarkerPoint>, Long, Integer, Integer, Unit> onPose;
    public final PoseLandmarker landmarker;
    public long lastFrameMillis;
    public int frameWidth;
    public int frameHeight;
    public static final PoseAnalyzerFactory Companion = new PoseAnalyzerFactory();

    public PoseAnalyzer(Context context, Function4<List<MarkerPoint>, Long, Integer, Integer, Unit> values) {
        super();
        this.onPose = values;
        ModelStore modelStore = ModelStore.INSTANCE;
        File file = modelStore.file(context, modelStore.getPOSE());
        BaseOptions.Builder builder = BaseOptions.builder();
        // a downloaded model is used only if it looks complete, otherwise the bundled asset
        if (file.exists() && file.length() > 1000000L) {
            byte[] bytes = FilesKt.readBytes(file);
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder());
            ((Buffer) buffer.put(bytes)).rewind();
            builder.setModelAssetBuffer(buffer);
        } else {
            builder.setModelAssetPath("pose_landmarker_full.task");
        }
        BaseOptions baseOptions = builder.build();
        // Tracks at most one pose, with detection and tracking confidence thresholds of 0.5.
        PoseLandmarker poseLandmarker = PoseLandmarker.createFromOptions(context, PoseLandmarker.PoseLandmarkerOptions.builder().setBaseOptions(baseOptions).setRunningMode(RunningMode.LIVE_STREAM).setNumPoses(1).setMinPoseDetectionConfidence(0.5f).setMinTrackingConfidence(0.5f).setResultListener(new PoseResultListener(this)).build());
        this.landmarker = poseLandmarker;
    }

    @Override
    public final void analyze(FrameProxy frameProxy) {
        FrameProxy frame = frameProxy;
        PlaneProxy[] planes = frame.image.planes();
        Intrinsics.checkNotNullExpressionValue((Object)planes, "getPlanes(...)");
        PlaneProxy planeProxy = (PlaneProxy) ArraysKt.firstOrNull(planes);
        Bitmap bitmap;
        if (planeProxy == null) {
            bitmap = null;
        } else {
            int pixelStride = planeProxy.pixelStride();
            int rowStride = planeProxy.rowStride();
            int width = frame.width;
            // bytes of row padding beyond the visible width
            int rowPadding = rowStride - (width * pixelStride);
            // Example: width 640, pixelStride 4 and rowStride 2688 give rowPadding 128 and
            // paddedWidth 672, so the bitmap matches the buffer's row length before the padding
            // columns are cropped away.
            int paddedWidth = rowPadding / pixelStride + width;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            int height = frame.height;
            bitmap = Bitmap.createBitmap(paddedWidth, height, config);
            Intrinsics.checkNotNullExpressionValue((Object)bitmap, "createBitmap(...)");
            bitmap.copyPixelsFromBuffer(planeProxy.buffer());
            if (rowPadding != 0) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            }
        }
        // A frame with no planes is closed and dropped without reaching the landmarker.
        if (bitmap == null) {
            frame.close();
            return;
        }
        TagBundle tags = frame.tags;
        int rotation = tags.rotation();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float)rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        Intrinsics.checkNotNull((Object)bitmap);
        // The size is recorded after rotation, so a 90 or 270 degree frame reports swapped width
        // and height to the listener.
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
        // The frame timestamp is divided by 1,000,000 to give the millisecond value detectAsync
        // expects. The frame is closed only after submission, which is safe because
        // copyPixelsFromBuffer has already copied its pixels into the bitmap.
        this.landmarker.detectAsync(new BitmapImageBuilder(bitmap).build(), tags.getTimestamp() / (long)1000000);
        frame.close();
    }
}
