// Stand-in for MediaPipe's TaskResult (com.google.mediapipe.tasks.core, not served by any registry
// here): the result of one task run.
package com.google.mediapipe.tasks.core;

public interface TaskResult {
    long timestampMs();
}
