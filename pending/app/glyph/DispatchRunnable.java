package app.glyph;

import app.island.DelayedTask;

import app.image.ImageHandle;
import app.image.ImageTarget;

import camera.session.PageState;

import app.engine.PageKey;

import app.holder.SessionHolder;

import android.content.Intent;
import android.content.IntentSender;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import global.tar.greatsage.data.VoiceStreamEvent;

import java.io.Serializable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;

import app.overlay.SageOverlayManager.OverlayState;
import app.overlay.SageOverlayManager;

import app.input.MultiTypeHolder;

import app.text.TextRenderer;

import app.media.IslandEntry;
import app.media.SessionResult;
import app.media.ControllerBinder;

import app.voice.AudioChunk;
import app.voice.WakeAudioPlayer;

import app.actions.SageOverlay;

import app.util.Checks;
import app.util.ResultMapper;
import app.util.Subscriber;

import app.activity.ResultRegistry;
import app.result.ResultEntry;
import app.result.ResultCallback;

import app.match.Matcher;
import app.match.Visitor;

import app.loader.ImageResult;

/**
 * One Runnable that stands in for many deferred calls. kind picks the branch, and what target,
 * payload and index mean depends on kind. Any kind outside 0–12 falls to the default branch.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final int index;
    public final Object target;
    public final Object payload;

    /**
     * The three constructors set the same four fields and differ only in parameter order. Check
     * the order at each call site.
     */
    public DispatchRunnable(int index, SageOverlayManager target, Object payload, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    public DispatchRunnable(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    public DispatchRunnable(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Dispatch event to callback
                ((EventListener) ((GlyphManager) this.target).callback).onEvent(this.index, (Serializable) this.payload);
                break;

            case 1:
                // Forward the pair and index to the page handler
                Pair pageInfo = (Pair) this.payload;
                ((PageState) ((MultiTypeHolder) this.target).state).handler
                    .handlePage((Integer) pageInfo.first, (PageKey) pageInfo.second, this.index);
                break;

            case 2:
                // Visit candidate
                Matcher matcher = (Matcher) this.target;
                Visitor visitor = (Visitor) this.payload;
                visitor.accept(matcher.first, matcher.key, this.index);
                break;

            case 3:
                // Deliver SessionHolder result
                ResultRegistry resultRegistry = (ResultRegistry) this.target;
                Serializable value = (Serializable) ((SessionHolder) this.payload).value;
                // Here index is the request code. If no key is mapped to it, the result is dropped
                // without notice.
                String key = (String) resultRegistry.requestKeys.get(this.index);
                if (key != null) {
                    ResultEntry entry = (ResultEntry) resultRegistry.callbacks.get(key);
                    // With no callback registered for the key, the value is parked in
                    // parsedResults instead of being delivered.
                    if ((entry != null ? entry.callback : null) == null) {
                        resultRegistry.pendingResults.remove(key);
                        resultRegistry.parsedResults.put(key, value);
                    } else {
                        ResultCallback callback = entry.callback;
                        // remove() returns true only if the key was present. So the callback fires
                        // at most once per launch, and a repeated result for the same key is
                        // ignored.
                        if (resultRegistry.launchedKeys.remove(key)) {
                            callback.onResult(value);
                        }
                    }
                }
                break;

            case 4:
                // Dispatch intent sender result
                ResultRegistry resultRegistry2 = (ResultRegistry) this.target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                int code = this.index;
                // The exception travels inside an intent carrying the androidx intent-sender
                // action and extra. It is dispatched with result code 0, the same value as
                // Activity.RESULT_CANCELED.
                Intent intent = new Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                resultRegistry2.dispatch(code, 0, intent);
                break;

            case 5:
                // Enqueue audio chunk
                WakeAudioPlayer audioPlayer = (WakeAudioPlayer) this.target;
                byte[] audioData = (byte[]) this.payload;
                // The chunk is queued before the playing check so that playNext can find it. While
                // playback runs, the chunk just waits in the queue.
                audioPlayer.queue.add(new AudioChunk(this.index, audioData));
                if (!audioPlayer.playing) {
                    audioPlayer.playNext();
                }
                break;

            case 6:
                // Check overlay completion state
                SageOverlayManager overlayManager = (SageOverlayManager) this.target;
                int sessionId = this.index;
                // Checks posted by an earlier session fall through, and they are not re-posted.
                if (sessionId == overlayManager.sessionId) {
                    WakeAudioPlayer currentPlayer = overlayManager.audioPlayer;
                    WakeAudioPlayer eventPlayer = (WakeAudioPlayer) this.payload;
                    // Acts only if the same player is still attached and the phase is still
                    // RESPONDING. Otherwise the check chain ends here.
                    if (eventPlayer == currentPlayer && overlayManager.listeningState.getValue() == OverlayState.RESPONDING) {
                        if (eventPlayer != null && eventPlayer.playing) {
                            // Still playing, re-check later
                            overlayManager.mainHandler.postDelayed(new DispatchRunnable(sessionId, overlayManager, eventPlayer, 6), 12000L);
                        } else {
                            // Not playing: reset the player and return to the mic
                            Log.d("SageOverlayManager", "[" + sessionId + "] Audio idle with no completion, returning to mic");
                            if (eventPlayer != null) {
                                eventPlayer.reset();
                            }
                            overlayManager.goToListeningOrRecord();
                        }
                    }
                }
                break;

            case 7:
                // Handle stream failed error
                SageOverlayManager streamManager = (SageOverlayManager) this.target;
                int streamSessionId = this.index;
                if (streamSessionId == streamManager.sessionId) {
                    Throwable streamError = (Throwable) this.payload;
                    Log.e("SageOverlayManager", "[" + streamSessionId + "] Stream failed: " + streamError.getMessage());
                    // Unlike kind 8, this branch also posts DelayedTask(2) and uses a different
                    // fallback text.
                    SageOverlay.mainHandler.post(new DelayedTask(2));
                    streamManager.listeningState.setValue(OverlayState.ERROR);
                    String errorMsg = streamError.getMessage();
                    // getMessage() may return null. The fallback keeps responseText from being set
                    // to null.
                    if (errorMsg == null) {
                        errorMsg = "Unknown error";
                    }
                    streamManager.responseText.setValue(errorMsg);
                    // Passes the same session id, so a newer session is not dismissed by this 3000
                    // ms timer.
                    streamManager.dismissAfter(streamSessionId, 3000L);
                }
                break;

            case 8:
                // Handle stream exception
                SageOverlayManager exceptionManager = (SageOverlayManager) this.target;
                int exceptionSessionId = this.index;
                if (exceptionSessionId == exceptionManager.sessionId) {
                    Throwable streamException = (Exception) this.payload;
                    Log.e("SageOverlayManager", "[" + exceptionSessionId + "] Stream exception: " + streamException.getMessage());
                    exceptionManager.listeningState.setValue(OverlayState.ERROR);
                    String exMsg = streamException.getMessage();
                    if (exMsg == null) {
                        exMsg = "Error";
                    }
                    exceptionManager.responseText.setValue(exMsg);
                    exceptionManager.dismissAfter(exceptionSessionId, 3000L);
                }
                break;

            case 9:
                // Handle voice stream event
                SageOverlayManager eventManager = (SageOverlayManager) this.target;
                int eventSessionId = this.index;
                VoiceStreamEvent voiceEvent = (VoiceStreamEvent) this.payload;
                // Events tagged with an older session id are only logged, never handled.
                if (eventSessionId != eventManager.sessionId) {
                    Log.d("SageOverlayManager", "[" + eventSessionId + "] Ignoring stale event: " + voiceEvent.getType() + " (current=" + eventManager.sessionId + ")");
                } else {
                    SageOverlayManager.handleEvent(eventManager, voiceEvent, eventSessionId);
                }
                break;

            case 10:
                // Deliver the image result to the target
                ImageTarget imageTarget = (ImageTarget) this.target;
                ImageResult imageResult = (ImageResult) this.payload;
                int poolSlot = this.index;
                imageTarget.deliverResult(poolSlot, imageResult);
                break;

            case 11:
                // Deliver the image handle to the target
                ImageTarget imageTarget2 = (ImageTarget) this.target;
                ImageHandle imageHandle = (ImageHandle) this.payload;
                int poolSlot2 = this.index;
                imageTarget2.deliverHandle(poolSlot2, imageHandle);
                break;

            case 12:
                // Notify all subscribers
                for (Subscriber subscriber : (CopyOnWriteArraySet<Subscriber>) this.target) {
                    if (!subscriber.done) {
                        // An index of -1 skips onNotify, yet the subscriber is still marked
                        // notified and the mapper still runs.
                        if (this.index != -1) {
                            subscriber.callback.onNotify(this.index);
                        }
                        subscriber.notified = true;
                        ((ResultMapper) this.payload).invoke(subscriber.value);
                    }
                }
                break;

            default:
                // Handle session result with exceptions
                IslandEntry islandEntry = (IslandEntry) this.target;
                int index = this.index;
                TextRenderer renderer = (TextRenderer) this.payload;

                SessionResult result;
                try {
                    // Keeps the checked-exception catch below legal
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    result = (SessionResult) renderer.value;
                    Checks.checkNotNull(result, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Checks.logWithCause("MCImplBase", "Session operation cancelled", e);
                    result = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Checks.logWithCause("MCImplBase", "Session operation failed", e);
                    result = new SessionResult(-1);
                }

                ControllerBinder binder = islandEntry.binder;
                // With no binder attached, the result is computed but never sent.
                if (binder != null) {
                    try {
                        // A RemoteException is only logged, and the caller never learns the result
                        // was lost.
                        binder.onSessionResult(islandEntry.controllerSeq, index, result.toBundle());
                    } catch (RemoteException e) {
                        Checks.log("MCImplBase", "Error in sending");
                    }
                }
                break;
        }
    }
}
