package app.reader;

import androidx.compose.runtime.MutableFloatState;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import kotlin.jvm.internal.Intrinsics;

/**
 * The video player's listener that keeps [state] at the video's display aspect ratio (width times the pixel
 * ratio over height) as the player reports its size (Media3 Player.Listener.onVideoSizeChanged).
 */
public final class SizeStateUpdater implements Player.Listener {
    public final MutableFloatState state;

    public SizeStateUpdater(MutableFloatState state) {
        this.state = state;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        Intrinsics.checkNotNullParameter(size, "size");
        int i = size.width;
        // Zero or negative sizes are skipped, so there is never a division by zero. E.g. width
        // 200, scale 1.5 and height 100 store 3.0.
        if (i > 0) {
            int height = size.height;
            if (height > 0) {
                this.state.setFloatValue(i * size.pixelWidthHeightRatio / height);
            }
        }
    }
}
