// Stand-in for MediaPipe's NormalizedLandmark (com.google.mediapipe.tasks.components.containers, not
// served by any registry here): one body point in image-relative coordinates (0..1) and how
// visible it is, when known.
package com.google.mediapipe.tasks.components.containers;

import java.util.Optional;

public final class NormalizedLandmark {
    private final float x;
    private final float y;
    private final Optional<Float> visibility;

    public NormalizedLandmark(float x, float y, Optional<Float> visibility) {
        this.x = x;
        this.y = y;
        this.visibility = visibility;
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    public Optional<Float> visibility() {
        return visibility;
    }
}
