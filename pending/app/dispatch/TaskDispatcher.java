/*
 * Runs one of several small deferred actions, chosen by the kind code: run() casts target and arg
 * to the types that branch needs, then acts on them. No state is kept between calls; everything a
 * branch touches lives in target or arg. Some branches create and post further TaskDispatcher
 * instances. Kind 22 schedules kind 20 to remove its receiver after a minute, and kind 23 reposts
 * itself every two seconds while the overlay shows. The branches cover camera texture and surface
 * setup and release, player surface and message hand-off, clipboard clearing, listener
 * notification, receiver registration and capture-result matching.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.ui.animation.DataBuilder;

import async.AsyncValue;

import callbacks.FutureChains;

import app.ui.screens2.CameraListener;
import camera.ColorMathCallback;
import camera.IslandEntry;

import compat.PermissionChecker;

import constraints.ConstraintNotifier;

import core.RequestEntry;
import core.SurfaceReleaseListener;

import dual.MediaRouterHolder;
import dual.RouterState;
import dual.TextureReadyCallback;

import app.engine.PageKey;
import engine.RequestEngine;

import events.ActionTask;

import function.ResultConsumer;

import futures.AsyncResult;
import futures.ResultCallback;

import global.tar.greatsage.data.SageTTS;
import global.tar.greatsage.service.WakeWordService;

import guard.Guard;

import host.Host;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kit.Bounds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import logs.LogTags;

import media.SessionConfig;

import app.overlay.SageOverlayManager;
import app.overlay.ShowOverlayAction;
import overlay.UnlockReceiver;

import pending.Cancelable;
import pending.PendingFuture;
import pending.ResultFuture;


import app.compose.util.SessionPlaybackHolder;

import androidx.media3.exoplayer.ExoPlayer;
import player.BoundValue;
import player.JsonFields;
import player.MailboxKind;

import okhttp3.Callback;
import registration.Registrar;
import registration.Target;

import result.Failures;

import app.work.constraints.WorkRetry;

import runners.Task;

import session.CaptureTracker;
import session.CaptureWaiter;
import session.PageState;
import session.TextRenderer;
import session.ZslSessionState;

import shared.MailboxHolder;
import app.compose.util.StringListBuilder;
import shared.WorkKey;

import source.PeriodId;

import timing.TimedTask;

import tracking.WorkConstraintsTracker;

import transition.TransitionHost;
import androidx.compose.animation.core.TransitionState;

import view.InferenceManager;
import view.PreviewTextureView;
import view.SurfaceProviderHolder;

import app.voice.WakeAudioListener;

import work.CompanionHolder;
import work.SessionListener;
import app.ui.components2.ThinkingOrbsKt;
import work.Token;
import work.WorkProcessor;
import androidx.media3.common.util.Util;

/**
 * Runnable whose {@link #kind} selects which of several small tasks {@link #run()}
 * performs; {@link #target} and {@link #arg} carry the data that task needs.
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Selects the branch of run(); any value not matched by cases 0 to 28 falls to the default
     * branch, which treats target as a TextRenderer.
     */
    public final int kind;
    /**
     * Receiver of the action, cast in run() to a type that depends on kind; a mismatched pairing
     * fails there with ClassCastException, not at construction.
     */
    public final Object target;
    /**
     * Second operand, also cast per kind; for kind 23 it is the handler on which the task reposts
     * itself.
     */
    public final Object arg;

    public TaskDispatcher(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Each branch reads target and arg afresh at run time, so changes made to those objects after
     * construction are seen when the task executes.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ResultHost self = (ResultHost) target;
                MediaRecorderHandle recorderHandle = (MediaRecorderHandle) arg;
                self.attachedLivePhotoRecorders.add(recorderHandle);
                break;
            }
            case 1: {
                ResultHost self = (ResultHost) target;
                SurfaceToken surfaceToken = (SurfaceToken) arg;
                // The ActionTask built with code 1 is passed to createSurface along with the
                // bounds. The resulting surface is attached to the viewfinder controller, then
                // recorded under its token so later lookups by token find it.
                Surface surface = surfaceToken.createSurface(self.bounds,
                        new ActionTask(1, self, surfaceToken));
                self.viewfinderController.attach(surface);
                self.viewfinderSurfaces.put(surfaceToken, surface);
                break;
            }
            case 2: {
                ResultHost self = (ResultHost) target;
                // Counts one more input texture in use; TextureReleaseConsumer.accept decrements
                // it when that texture is released, so the two must stay paired.
                self.internalPendingCount++;
                ArcadeState controller = self.viewfinderController;
                Guard.setFlag(controller.isTearingDown, true);
                Guard.checkThread(controller.activeSurfaceToken);
                int textureId = controller.textureId;
                // The SurfaceTexture wraps the controller's existing texture id, and its buffer
                // takes the session's size, e.g. a 1920x1080 session yields 1920x1080 buffers.
                SurfaceTexture texture = new SurfaceTexture(textureId);
                CameraListener viewportSession = (CameraListener) arg;
                Size size = viewportSession.size;
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                Task task = new Task(11, self, viewportSession);
                Bounds bounds = self.bounds;
                viewportSession.configure(bounds, task);
                // From here the consumer owns the texture and surface: it clears the session's
                // active fields, releases both, decrements internalPendingCount and refreshes the
                // host.
                TextureReleaseConsumer consumer =
                        new TextureReleaseConsumer(self, viewportSession, texture, surface);
                viewportSession.bind(surface, bounds, consumer);
                // Frame-available callbacks go to the host itself and are delivered on its UI
                // handler.
                texture.setOnFrameAvailableListener(self, self.uiHandler);
                break;
            }
            case 3: {
                SurfaceToken surfaceToken = (SurfaceToken) target;
                AtomicReference slot = (AtomicReference) arg;
                // The slot is read when the task runs, so whichever consumer was stored last
                // receives the ColorMathCallback wrapping this token; an empty slot fails with
                // NullPointerException.
                ResultConsumer consumer = (ResultConsumer) slot.get();
                consumer.accept(new ColorMathCallback(surfaceToken));
                break;
            }
            case 4: {
                MediaRouterHolder session = (MediaRouterHolder) target;
                // The generation counter rises by one every time this branch binds a new texture.
                session.currentSessionGeneration++;
                CameraListener previousSession = (CameraListener) arg;
                RouterState controller = session.metadataChangingActor;
                Guard.setFlag(controller.isTearingDown, true);
                Guard.checkThread(controller.activeSurfaceToken);
                boolean front = previousSession.front;
                // The front flag of the session picks the texture id, e.g. front=true uses
                // frontTextureId and front=false uses backTextureId.
                int textureId = front ? controller.frontTextureId : controller.backTextureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                Size size = previousSession.size;
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                TextureReadyCallback bindCallback = new TextureReadyCallback(session, texture, surface);
                previousSession.bind(surface, session.bounds, bindCallback);
                // Only the back texture gets a frame-available listener here; the front texture is
                // stored without one.
                if (front) {
                    session.frontSurfaceTexture = texture;
                } else {
                    session.backSurfaceTexture = texture;
                    texture.setOnFrameAvailableListener(session, session.uiHandler);
                }
                break;
            }
            case 5: {
                MediaRouterHolder nextSession = (MediaRouterHolder) target;
                Bounds bounds = nextSession.bounds;
                SurfaceToken surfaceToken = (SurfaceToken) arg;
                // Same pattern as kind 1, but for the router holder: ActionTask code 2 goes to
                // createSurface, and the surface is attached to the actor and kept in
                // activeSurfaces under its token.
                ActionTask onDead = new ActionTask(2, nextSession, surfaceToken);
                Surface surface = surfaceToken.createSurface(bounds, onDead);
                nextSession.metadataChangingActor.attach(surface);
                nextSession.activeSurfaces.put(surfaceToken, surface);
                break;
            }
            case 6: {
                MailboxHolder self = (MailboxHolder) target;
                int sdk = Util.SDK_INT;
                ExoPlayer player = ((MailboxKind) self.player).player;
                SessionConfig sessionConfig = (SessionConfig) arg;
                // The config is stored on the player before message 25 carrying it in JsonFields
                // is sent, so the field already holds the new config when the message goes out.
                player.sessionConfig = sessionConfig;
                JsonFields msg = new JsonFields(sessionConfig);
                player.messages.send(25, msg);
                break;
            }
            case 7: {
                MailboxHolder self = (MailboxHolder) target;
                BoundValue deferred = (BoundValue) arg;
                // taking the monitor makes writes made under it visible before the value is passed on
                synchronized (deferred) {
                }
                MailboxKind listener = (MailboxKind) self.player;
                int sdk = Util.SDK_INT;
                RequestEngine engine = listener.player.engine;
                // The engine's current state value must be a PeriodId; the key built from it is
                // both the destination and part of the IslandEntry sent with code 1020.
                PageKey dest = engine.createRequest((PeriodId) engine.state.value);
                engine.send(dest, 1020, new IslandEntry(dest, deferred));
                break;
            }
            case 8: {
                SessionPlaybackHolder self = (SessionPlaybackHolder) target;
                android.graphics.SurfaceTexture oldTexture = self.boundTexture;
                android.view.Surface oldSurface = self.boundSurface;
                android.graphics.SurfaceTexture freshTexture = (android.graphics.SurfaceTexture) arg;
                android.view.Surface freshSurface = new android.view.Surface(freshTexture);
                // The new texture and surface are stored and given to every listener's player
                // before the old pair is released, so no player still points at a released surface
                // during the swap.
                self.boundTexture = freshTexture;
                self.boundSurface = freshSurface;
                for (MailboxKind sink : self.listeners) {
                    ExoPlayer p2 = sink.player;
                    p2.setSurface(freshSurface);
                }
                // Null old values, as on the first bind, are skipped.
                if (oldTexture != null) oldTexture.release();
                if (oldSurface != null) oldSurface.release();
                break;
            }
            case 9: {
                ClipboardManager cm = (ClipboardManager) target;
                String sentDesc = (String) arg;
                // The clipboard is cleared when it holds no text or its first item still equals
                // sentDesc, e.g. clip "abc" with sentDesc "abc" is cleared while "xyz" is kept;
                // any failure is passed to Failures.wrap instead of escaping run().
                try {
                    String currentText = null;
                    ClipData clip = cm.getPrimaryClip();
                    if (clip != null) {
                        ClipData.Item item = clip.getItemAt(0);
                        if (item != null) {
                            CharSequence text = item.getText();
                            if (text != null) currentText = text.toString();
                        }
                    }
                    if (currentText != null && !currentText.equals(sentDesc)) {
                        // user has since copied something else; don't touch it
                    } else {
                        cm.clearPrimaryClip();
                    }
                } catch (Throwable t) {
                    Failures.wrap(t);
                }
                break;
            }
            case 10: {
                DataBuilder self = (DataBuilder) target;
                SurfaceProviderHolder sp = (SurfaceProviderHolder) self.surfaceProvider;
                CameraListener listener = (CameraListener) arg;
                // Removes this camera listener from the surface provider's listener collection.
                sp.listeners.remove(listener);
                break;
            }
            case 11: {
                PreviewTextureView self = (PreviewTextureView) target;
                CameraListener activeSurface = self.listener;
                // The view's listener and surface are cleared only if arg is the very instance it
                // holds, compared by identity; a different arg leaves them in place, while the
                // recorder is released and cleared either way.
                if (activeSurface != null && activeSurface == (CameraListener) arg) {
                    self.listener = null;
                    self.surface = null;
                }
                SurfaceReleaseListener r = self.recorder;
                if (r != null) {
                    r.release();
                    self.recorder = null;
                }
                break;
            }
            case 12: {
                WorkProcessor self = (WorkProcessor) target;
                WorkKey workKey = (WorkKey) arg;
                // Listeners are walked while holding self.lock, so code that takes the same lock
                // cannot change the collection while each is told onSessionChanged(workKey,
                // false).
                synchronized (self.lock) {
                    Iterator<SessionListener> iterator = self.listeners.iterator();
                    while (iterator.hasNext()) {
                        ((SessionListener) iterator.next()).onSessionChanged(workKey, false);
                    }
                }
                break;
            }
            case 13: {
                CompanionHolder self = (CompanionHolder) target;
                ResultFuture closingFuture = (ResultFuture) arg;
                Cancelable toCancel = closingFuture;
                // The closing future is cancelled, with interruption allowed, only while the
                // holder's pending value is still a PendingFuture; otherwise nothing happens.
                if (self.pending.value instanceof PendingFuture) {
                    toCancel.cancel(true);
                }
                break;
            }
            case 14: {
                Host self = (Host) target;
                Token token = (Token) arg;
                StringListBuilder builder = self.builder;
                // Cancels the token in the host's builder with code 3.
                builder.cancel(token, 3);
                break;
            }
            case 15: {
                List listenersList = (List) target;
                WorkConstraintsTracker self = (WorkConstraintsTracker) arg;
                // Notifiers are called in list order, and the tracker's state is read again for
                // each one.
                Iterator<ConstraintNotifier> iterator = listenersList.iterator();
                while (iterator.hasNext()) {
                    ConstraintNotifier listener = iterator.next();
                    listener.notifyValue(self.state);
                }
                break;
            }
            case 16: {
                ViewGroup container = (ViewGroup) target;
                TransitionHost self = (TransitionHost) arg;
                container.endViewTransition(null);
                TransitionState s1 = self.state;
                throw null;
            }
            case 17: {
                Registrar self = (Registrar) target;
                Target activityResultCallback = (Target) arg;
                int sequence = Registrar.sequence;
                // Wraps the target and registrar in a Callback and registers it with the
                // registrar's registry.
                Callback callback = new Callback(activityResultCallback, self);
                self.registry.register(callback);
                break;
            }
            case 18: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                AsyncValue callable = (AsyncValue) arg;
                Object lock = worker.lock;
                // The flag check and the completion happen under the worker's lock as one step:
                // unmet constraints complete the future with a WorkRetry, otherwise the future is
                // set from callable.
                synchronized (lock) {
                    if (worker.areConstraintsUnmet) {
                        ResultFuture future = worker.future;
                        String str = LogTags.TAG;
                        future.complete(new WorkRetry());
                    } else {
                        worker.future.set(callable);
                    }
                }
                break;
            }
            case 19: {
                Function0 self = (Function0) target;
                SageTTS completion = (SageTTS) arg;
                SageTTS.completeAndAdvance(completion, self);
                break;
            }
            case 20: {
                SageOverlayManager self = (SageOverlayManager) target;
                UnlockReceiver current = self.unlockReceiver;
                UnlockReceiver expected = (UnlockReceiver) arg;
                // Unregisters only if the manager still holds this very receiver. If kind 22 has
                // since installed a newer one, the comparison fails and the newer receiver stays
                // registered. An unregister failure is wrapped, and the field is cleared either
                // way.
                if (current == expected) {
                    try {
                        self.context.unregisterReceiver(expected);
                    } catch (Throwable t) {
                        Failures.wrap(t);
                    }
                    self.unlockReceiver = null;
                }
                break;
            }
            case 21: {
                SageOverlayManager self = (SageOverlayManager) target;
                String oldFlatForegroundId = (String) arg;
                self.forceDismissAll2OldImpl(oldFlatForegroundId);
                break;
            }
            case 22: {
                SageOverlayManager self = (SageOverlayManager) target;
                try {
                    // The toast is best-effort; a failure is wrapped and the rest of the branch
                    // still runs.
                    Toast.makeText(self.context, "Unlock to talk to Sage", 0).show();
                } catch (Throwable t) {
                    Failures.wrap(t);
                }
                // A receiver left by an earlier call is unregistered first, so this field keeps
                // track of only the newest registration.
                UnlockReceiver expired = self.unlockReceiver;
                Context context = self.context;
                if (expired != null) {
                    try {
                        context.unregisterReceiver(expired);
                    } catch (Throwable t) {
                        Failures.wrap(t);
                    }
                }
                // Expiry and cleanup share 60000 ms: a call at time t gives expires = t + 60000
                // and posts kind 20 for the same moment, which removes this receiver unless a
                // later call has replaced it.
                long expires = System.currentTimeMillis() + 60000;
                UnlockReceiver onExpire = new UnlockReceiver(self, expires, (ShowOverlayAction) arg);
                self.unlockReceiver = onExpire;
                // Listens for the user-present broadcast; the receiver carries the overlay action
                // passed in as arg.
                IntentFilter filter = new IntentFilter("android.intent.action.USER_PRESENT");
                PermissionChecker.registerReceiverCompat(context, onExpire, filter, 4);
                Handler handler = self.mainHandler;
                TaskDispatcher unregister = new TaskDispatcher(20, self, onExpire);
                handler.postDelayed(unregister, 60000L);
                break;
            }
            case 23: {
                WakeWordService wakeWordService = (WakeWordService) target;
                Handler mainHandler = (Handler) arg;
                // Once the service instance is null, nothing is reposted and the polling stops.
                if (WakeWordService.instance != null) {
                    SageOverlayManager manager = SageOverlayManager.Companion.of(wakeWordService);
                    // While the overlay shows, the task reposts itself on the same handler after
                    // 2000 ms. Once the overlay is closed, it clears overlayShown and resumes the
                    // wake engine if there is one.
                    if (!manager.isShowing()) {
                        wakeWordService.overlayShown = false;
                        WakeAudioListener wakeWordEngine = wakeWordService.wakeEngine;
                        if (wakeWordEngine != null) {
                            wakeWordEngine.resume();
                        }
                        Log.d("WakeWordService", "Overlay closed \u2014 listener resumed");
                    } else {
                        mainHandler.postDelayed(new TaskDispatcher(23, wakeWordService, mainHandler), 2000L);
                    }
                }
                break;
            }
            case 24: {
                String who = (String) arg;
                // A null name is rejected with NullPointerException before the callback is
                // invoked.
                Objects.requireNonNull(who);
                Function1 cb = (Function1) target;
                cb.invoke(who);
                break;
            }
            case 25: {
                ZslSessionState bindings = (ZslSessionState) target;
                InferenceManager self = bindings.bindings;
                HashSet requiredModels = (HashSet) self.set;
                RequestEntry entry = (RequestEntry) arg;
                // The entry is removed from both the set and the map of the same manager, so
                // neither keeps it after the other drops it.
                requiredModels.remove(entry);
                ArrayMap inflight = (ArrayMap) self.map;
                inflight.remove(entry);
                break;
            }
            case 26: {
                ZslSessionState self = (ZslSessionState) target;
                long time = self.currentTime();
                // A TimedTask stamped with the current time is wrapped in an AsyncResult, and arg
                // is attached as its callback, with the object from ThinkingOrbsKt.getInstance()
                // as the last argument.
                TimedTask timedTask = new TimedTask(self, time, 2);
                FutureChains.addCallback(true, AsyncResult.of(timedTask), (ResultCallback) arg, ThinkingOrbsKt.getInstance());
                break;
            }
            case 27: {
                CaptureTracker tracker2 = (CaptureTracker) target;
                // Matches are collected in a separate set and removed after the loop, because
                // removing from waiters during its own iteration would throw
                // ConcurrentModificationException, e.g. three waiters with two matching leaves
                // one.
                HashSet completedWaiters = new HashSet();
                HashSet waiters = tracker2.waiters;
                Iterator<CaptureWaiter> iterator = waiters.iterator();
                while (iterator.hasNext()) {
                    CaptureWaiter waiter = iterator.next();
                    if (waiter.matches((TotalCaptureResult) arg)) {
                        completedWaiters.add(waiter);
                    }
                }
                if (!completedWaiters.isEmpty()) {
                    waiters.removeAll(completedWaiters);
                }
                break;
            }
            case 28: {
                Surface texture2 = (Surface) target;
                SurfaceTexture ownedAnchor = (SurfaceTexture) arg;
                // Releases the surface before the SurfaceTexture it was built from.
                texture2.release();
                ownedAnchor.release();
                break;
            }
            default: {
                TextRenderer self = (TextRenderer) target;
                PageState state = self.page;
                ResultCallback cb = (ResultCallback) arg;
                // With no page the callback gets FALSE; otherwise it gets whatever the source
                // resolves for the page's description.
                if (state == null) {
                    cb.onResult(Boolean.FALSE);
                } else {
                    String label = TextRenderer.describe(state);
                    cb.onResult(self.source.resolve(label));
                }
                break;
            }
        }
    }
}
