package app.ui.screens;

import global.tar.greatsage.data.LibraryAudiobook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A remembered click action, picked by kind. Used by the book overlay's content (BookOverlayContent),
 * which builds kind 27 for its audio button: with the book's audiobook ready, the tap listens to it
 * ([onListen], the reader in audio mode); otherwise (none yet, or the last recording failed) it asks
 * for the recording ([onRequest]). The button takes no taps while a recording is being made.
 */
public final class ActionLambda implements Function0 {
    public final int kind;
    public final LibraryAudiobook audiobook;
    public final Function0 onListen;
    public final Function0 onRequest;

    public ActionLambda(LibraryAudiobook audiobook, Function0 onListen, Function0 onRequest, int kind) {
        this.kind = kind;
        this.audiobook = audiobook;
        this.onListen = onListen;
        this.onRequest = onRequest;
    }

    @Override
    public final Object invoke() {
        if (this.audiobook != null && "ready".equals(this.audiobook.getStatus())) {
            this.onListen.invoke();
        } else {
            this.onRequest.invoke();
        }
        return Unit.INSTANCE;
    }
}
