/*
 * Zero-argument action over a ReaderState and a LibraryViewModel. Kind 0 toggles capture into the
 * summary: it stops and transcribes while the backend is listening, does nothing while the backend
 * is processing, and otherwise starts the backend. Any other kind stops a running capture and then
 * resets the view model.
 */
package app.reader;

import app.dashboard.LibraryViewModel;
import app.voice.SpeechController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReaderStopAction implements Function0 {
    public final int kind;
    public final ReaderState state;
    public final LibraryViewModel viewModel;

    public ReaderStopAction(ReaderState state, LibraryViewModel viewModel, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ReaderState state = this.state;
        switch (i) {
            case 0:
                SearchTextUpdater searchTextUpdater = new SearchTextUpdater(this.viewModel, 0);
                SpeechController model = state.getBackend();
                if (model.getListening()) {
                    model.stopAndTranscribe();
                } else if (!model.getProcessing()) {
                    // A recognizer still in LISTENING or HEARING is stopped, and all pending work
                    // is cancelled, before the backend starts.
                    if (state.getPhase() == ReadingState.LISTENING || state.getPhase() == ReadingState.HEARING) {
                        SpeechController speechController = state.recognizer;
                        if (speechController != null) {
                            speechController.stop();
                        }
                    }
                    state.cancelAll();
                    state.setPhase(ReadingState.IDLE);
                    // The backend receives a kind 0 SearchTextUpdater, which adds non-empty text
                    // to the view model's summary.
                    model.start(searchTextUpdater);
                }
                return unit;
            default:
                if (state.getBackend().getListening()) {
                    state.getBackend().stopAndTranscribe();
                }
                this.viewModel.resetState();
                return unit;
        }
    }
}
