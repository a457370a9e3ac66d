// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle, not served by any
// registry here). There is no camera device: the frames come from an image its caller supplies
// with setSourceImage. While use cases are bound, the image is handed to each of them about 30
// times a second (Preview shows it, ImageAnalysis analyzes it, ImageCapture keeps it for
// takePicture). Use cases bound to a lifecycle owner are unbound when the owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final long FRAME_INTERVAL_MS = 33;
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static volatile Bitmap sourceImage;

    private final List<UseCase> bound = new ArrayList<>();
    private Thread frameThread;

    private ProcessCameraProvider() {
    }

    /** The image the stand-in camera shows; null shows nothing. */
    public static void setSourceImage(Bitmap image) {
        sourceImage = image;
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        synchronized (bound) {
            bound.addAll(Arrays.asList(useCases));
            if (frameThread == null) {
                frameThread = new Thread(this::deliverFrames, "stand-in-camera");
                frameThread.setDaemon(true);
                frameThread.start();
            }
        }
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                unbind(useCases);
            }
        });
    }

    public void unbind(UseCase... useCases) {
        synchronized (bound) {
            bound.removeAll(Arrays.asList(useCases));
        }
    }

    public void unbindAll() {
        synchronized (bound) {
            bound.clear();
        }
    }

    private void deliverFrames() {
        while (true) {
            List<UseCase> targets;
            synchronized (bound) {
                if (bound.isEmpty()) {
                    frameThread = null;
                    return;
                }
                targets = new ArrayList<>(bound);
            }
            Bitmap image = sourceImage;
            if (image != null) {
                long timestamp = SystemClock.elapsedRealtimeNanos();
                for (UseCase useCase : targets) {
                    useCase.onFrame(image, timestamp);
                }
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                synchronized (bound) {
                    frameThread = null;
                }
                return;
            }
        }
    }
}
