/*
 * Runs one of three delayed actions for SageDictateOverlay, chosen by kind and posted on its
 * handler. Kind 0 fades the bubble, kind 1 is the hold-to-listen start, and any other kind turns
 * dictation off and tears the overlay down.
 */
package app.overlay;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

public final class DelayedBubbleAction implements Runnable {
    public final SageDictateOverlay overlay;

    public DelayedBubbleAction(SageDictateOverlay dictateOverlay, int kind) {
        this.kind = kind;
        this.overlay = dictateOverlay;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Fades the bubble to 35% opacity over 450 ms, with each step of the animator chain
            // null-checked.
            case 0: {
                View bubbleView = overlay.bubbleView;
                if (bubbleView != null) {
                    ViewPropertyAnimator animator = bubbleView.animate();
                    if (animator != null) {
                        ViewPropertyAnimator faded = animator.alpha(0.35f);
                        if (faded != null) {
                            ViewPropertyAnimator timed = faded.setDuration(450L);
                            if (timed != null) {
                                timed.start();
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                SageDictateOverlay dictateOverlay = overlay;
                // Listening starts only if no drag has begun and dictation is idle. Setting the
                // flag makes the next release stop and transcribe rather than act as a tap.
                if (!dictateOverlay.dragging && dictateOverlay.getDictationState() == VoiceState.IDLE) {
                    dictateOverlay.movedPastSlop = true;
                    dictateOverlay.startListening();
                }
                break;
            }
            default: {
                SageDictateOverlay dictateOverlay = overlay;
                // The enabled setting is saved as false before destroy, so the overlay stays off
                // until it is turned back on; a Toast duration of 0 means a short toast.
                dictateOverlay.prefs.edit().putBoolean("enabled", false).apply();
                dictateOverlay.hideHintView();
                dictateOverlay.destroy();
                Toast.makeText(dictateOverlay.context, "Dictate off. Settings brings it back.", 0).show();
                break;
            }
        }
    }

    public final int kind;
}
