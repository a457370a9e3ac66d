// Stand-in for MediaPipe's BaseOptions (com.google.mediapipe.tasks.core, not served by any registry
// here): where a task's model comes from (an asset path or a buffer).
package com.google.mediapipe.tasks.core;

import java.nio.ByteBuffer;

public final class BaseOptions {
    public final String modelAssetPath;
    public final ByteBuffer modelAssetBuffer;

    private BaseOptions(String modelAssetPath, ByteBuffer modelAssetBuffer) {
        this.modelAssetPath = modelAssetPath;
        this.modelAssetBuffer = modelAssetBuffer;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String modelAssetPath;
        private ByteBuffer modelAssetBuffer;

        public Builder setModelAssetPath(String path) {
            this.modelAssetPath = path;
            return this;
        }

        public Builder setModelAssetBuffer(ByteBuffer buffer) {
            this.modelAssetBuffer = buffer;
            return this;
        }

        public BaseOptions build() {
            if (modelAssetPath == null && modelAssetBuffer == null) {
                throw new IllegalArgumentException("a model asset path or buffer must be set");
            }
            return new BaseOptions(modelAssetPath, modelAssetBuffer);
        }
    }
}
