package app.reader;

import androidx.compose.runtime.MutableFloatState;

import app.layout.ParcelWriter;
import app.layout.SizeInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SizeStateUpdater implements ParcelWriter {
    public final MutableFloatState state;

    public SizeStateUpdater(MutableFloatState state) {
        this.state = state;
    }

    @Override
    public final void onSizeChanged(SizeInfo size) {
        Intrinsics.checkNotNullParameter(size, "size");
        int i = size.width;
        // Zero or negative sizes are skipped, so there is never a division by zero. E.g. width
        // 200, scale 1.5 and height 100 store 3.0.
        if (i > 0) {
            int height = size.height;
            if (height > 0) {
                this.state.setFloatValue(i * size.scale / height);
            }
        }
    }
}
