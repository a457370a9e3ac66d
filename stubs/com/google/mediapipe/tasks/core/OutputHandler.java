// Stand-in for MediaPipe's OutputHandler (com.google.mediapipe.tasks.core, not served by any
// registry here): only its ResultListener, which live-stream tasks call with each result.
package com.google.mediapipe.tasks.core;

public final class OutputHandler<OutputT extends TaskResult, InputT> {
    private OutputHandler() {
    }

    public interface ResultListener<OutputT extends TaskResult, InputT> {
        void run(OutputT result, InputT input);
    }
}
