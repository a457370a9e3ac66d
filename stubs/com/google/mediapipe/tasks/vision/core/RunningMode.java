// Stand-in for MediaPipe's RunningMode (com.google.mediapipe.tasks.vision.core, not served by any
// registry here): how a vision task is fed.
package com.google.mediapipe.tasks.vision.core;

public enum RunningMode {
    LIVE_STREAM
}
