// Stand-in for CameraX's ImageAnalysis.Analyzer (androidx.camera.core, not served by any registry
// here) under the name the pose code uses: it analyzes the stand-in camera's frames (FrameProxy).
package app.ui.screens2;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public interface FrameAnalyzer extends ImageAnalysis.Analyzer {
    void analyze(FrameProxy frame);

    @Override
    default void analyze(ImageProxy image) {
        analyze((FrameProxy) image);
    }
}
