/*
 * Shows the Sage overlay in a fixed order. It clears any existing overlay, pauses wake-word and
 * ambient audio capture, and gives a Compose view a lifecycle owner driven to resumed. It then
 * attaches the window, resets the manager's session state and then sets the initial text or, when
 * autoListen is set, starts recording. Immersive mode wraps the view in ImmersiveContainer and
 * places it from the "tensura_head" preferences; otherwise a pill is pinned to the left or right
 * edge depending on where the trigger sits. Any exception tears down whatever was attached through
 * forceDismissAll.
 */
package app.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Lifecycle;

import app.animation.QuestOverlayContent;
import app.auth.AuthStore;
import app.actions.LifecycleOwnerImpl;
import app.runtime.LocationHelpers;
import app.voice.AmbientAudioCapture;
import global.tar.greatsage.audio.WakeAudioListener;
import global.tar.greatsage.data.SageRepository;
import global.tar.greatsage.service.SageAmbientService;
import global.tar.greatsage.service.WakeWordService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.overlay.SageOverlayManager.OverlayState;

/*
 * Main-thread task that attaches the Sage overlay window, pauses the
 * microphone users and starts a new listening session.
 */
public final class ShowOverlayTask implements Runnable {
    /**
     * Arguments captured for run. touchX and width only pick a side, yOffset is used only for the
     * pill layout, and non-blank initialText replaces recording.
     */
    public final SageOverlayManager manager;
    public final boolean immersive;
    public final int touchX;
    public final int width;
    public final String initialText;
    public final boolean autoListen;
    public final Function0 onShown;
    public final int yOffset;

    public ShowOverlayTask(int touchX, int width, int yOffset, String initialText, SageOverlayManager manager, Function0 onShown, boolean immersive, boolean autoListen) {
        this.manager = manager;
        this.immersive = immersive;
        this.touchX = touchX;
        this.width = width;
        this.initialText = initialText;
        this.autoListen = autoListen;
        this.onShown = onShown;
        this.yOffset = yOffset;
    }

    @Override
    public final void run() {
        SageOverlayManager manager = this.manager;
        boolean immersive = this.immersive;
        int touchX = this.touchX;
        int width = this.width;
        String initialText = this.initialText;
        boolean autoListen = this.autoListen;
        Function0 onShown = this.onShown;
        int yOffset = this.yOffset;
        try {
            // A current view or any tracked attached view triggers a full teardown, so reopening
            // never stacks a second window.
            if (manager.overlayView != null || !manager.attachedViews.isEmpty()) {
                Log.d("SageOverlayManager", "Overlay already up — clearing before reopen (attached=" + manager.attachedViews.size() + ")");
                manager.forceDismissAll("reopen");
            }
            manager.immersiveMode = immersive;
            WakeWordService wakeWordService = WakeWordService.instance;
            if (wakeWordService != null) {
                // The wake-word service gets stopRequested set and its engine paused before the
                // overlay starts its own session.
                wakeWordService.stopRequested = true;
            }
            WakeWordService wakeWordService2 = WakeWordService.instance;
            if (wakeWordService2 != null) {
                WakeAudioListener wakeEngine = wakeWordService2.wakeEngine;
                if (wakeEngine != null) {
                    wakeEngine.pause();
                }
            }
            SageAmbientService sageAmbientService = SageAmbientService.instance;
            if (sageAmbientService != null) {
                AmbientAudioCapture capture = sageAmbientService.capture;
                // The paused check ensures an already paused capture is not stopped or logged a
                // second time.
                if (capture != null && !capture.paused) {
                    capture.paused = true;
                    capture.stopRecording();
                    Log.d("AmbientAudioCapture", "Capture paused — mic released");
                }
            }
            LifecycleOwnerImpl owner = new LifecycleOwnerImpl(6);
            manager.lifecycleOwner = owner;
            // Saved state is restored before any lifecycle event. The owner is then moved through
            // create, start and resume in order, so the Compose content sees a resumed lifecycle.
            owner.savedStateController.performRestore(null);
            Lifecycle.Event onCreate = Lifecycle.Event.ON_CREATE;
            Intrinsics.checkNotNullParameter(onCreate, "event");
            owner.lifecycleRegistry.handleLifecycleEvent(onCreate);
            Lifecycle.Event onStart = Lifecycle.Event.ON_START;
            Intrinsics.checkNotNullParameter(onStart, "event");
            owner.lifecycleRegistry.handleLifecycleEvent(onStart);
            Lifecycle.Event onResume = Lifecycle.Event.ON_RESUME;
            Intrinsics.checkNotNullParameter(onResume, "event");
            owner.lifecycleRegistry.handleLifecycleEvent(onResume);
            int screenWidth = manager.context.getResources().getDisplayMetrics().widthPixels;
            // The side is chosen by comparing the trigger's centre with the screen centre.
            // Example: a 1080px screen with touchX 100 and width 200 gives 200 < 540, so left.
            // With touchX 800 it gives 900, so right.
            boolean anchorOnLeft = touchX + (width / 2) < screenWidth / 2;
            ComposeView composeView = new ComposeView(manager.context);
            ViewGroup viewGroup = composeView;
            // The owner is set on the ComposeView and, in immersive mode, on the container as
            // well, so lookups from either view find it.
            androidx.lifecycle.ViewTreeLifecycleOwner.set(viewGroup, owner);
            viewGroup.setTag(2131362207, owner);
            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(710660936, true, new QuestOverlayContent(manager, immersive, anchorOnLeft, 1)));
            ViewGroup rootView = composeView;
            if (immersive) {
                ImmersiveContainer container = new ImmersiveContainer(manager.context);
                androidx.lifecycle.ViewTreeLifecycleOwner.set(container, owner);
                container.setTag(2131362207, owner);
                container.addView(composeView);
                rootView = container;
            }
            manager.overlayView = rootView;
            WindowManager.LayoutParams params;
            if (immersive) {
                DisplayMetrics displayMetrics = manager.context.getResources().getDisplayMetrics();
                SharedPreferences sharedPreferences = manager.context.getSharedPreferences("tensura_head", 0);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 2038, 2621992, -3);
                boolean onRight = sharedPreferences.getBoolean("right", true);
                // The saved side, which defaults to right, is also published to anchoredRight.
                manager.anchoredRight.setValue(Boolean.valueOf(onRight));
                // Default edge inset is 12dp when no position has been saved.
                layoutParams.gravity = (onRight ? 8388613 : 8388611) | 48;
                layoutParams.x = sharedPreferences.getInt("edge", (int) (12 * displayMetrics.density));
                // Without a saved y, the window starts at 28% of the screen height, e.g. 672px on
                // a 2400px screen.
                layoutParams.y = sharedPreferences.getInt("y", (int) (((float) displayMetrics.heightPixels) * 0.28f));
                params = layoutParams;
            } else {
                WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams(-2, -2, 2038, 520, -3);
                if (anchorOnLeft) {
                    layoutParams2.gravity = 8388659;
                    // The pill layout uses x 0 on both sides, so the window touches the chosen
                    // edge, and yOffset sets its height.
                    layoutParams2.x = 0;
                } else {
                    layoutParams2.gravity = 8388661;
                    layoutParams2.x = 0;
                }
                layoutParams2.y = yOffset;
                params = layoutParams2;
            }
            // The params are kept on the manager for later position updates, and the root view is
            // tracked in attachedViews for teardown.
            manager.layoutParams = params;
            manager.windowManager.addView(rootView, params);
            manager.attachedViews.add(rootView);
            if (immersive) {
                // initialize and refreshLayout run only for the immersive layout, after the window
                // is attached.
                manager.initialize();
                manager.refreshLayout(false);
            }
            FloatingBubble bubbleInstance = FloatingBubble.Companion.getInstance(manager.context);
            // The bubble update is posted to FloatingBubble's own handler rather than run inline.
            bubbleInstance.handler.post(new ShowBubbleRunnable(bubbleInstance, 5));
            Log.d("SageOverlayManager", immersive ? "Immersive overlay shown" : "Pill overlay shown at edge, bubble hidden");
            // The repository is created once, but the auth token is re-read from AuthStore on
            // every show. A null token becomes an empty string.
            SageRepository sageRepository = manager.repository;
            if (sageRepository == null) {
                SageRepository repository = new SageRepository();
                repository.setBaseUrl("api.assistant.example", 443, true);
                AuthStore authStoreInstance = AuthStore.INSTANCE;
                Context context = manager.context;
                authStoreInstance.getClass();
                String token = AuthStore.getDeviceToken(context);
                repository.setAuthToken(token != null ? token : "");
                manager.repository = repository;
            } else {
                AuthStore authStoreInstance2 = AuthStore.INSTANCE;
                Context context2 = manager.context;
                authStoreInstance2.getClass();
                String token2 = AuthStore.getDeviceToken(context2);
                sageRepository.setAuthToken(token2 != null ? token2 : "");
            }
            // The recorder and location helpers are created once and reused by later sessions.
            if (manager.voiceRecorder == null) {
                manager.voiceRecorder = manager.createVoiceRecorder();
            }
            if (manager.locationHelpers == null) {
                manager.locationHelpers = new LocationHelpers();
            }
            // Each show starts a new session id, which the timeout task below receives.
            int sessionId = manager.sessionId + 1;
            manager.sessionId = sessionId;
            Log.d("SageOverlayManager", "Starting session " + sessionId);
            // UI state is reset to listening, with an empty transcript and response, no tool and
            // the session not ended.
            manager.listeningState.setValue(OverlayState.LISTENING);
            manager.transcript.setValue("");
            manager.responseText.setValue("");
            manager.toolLabel.setValue(null);
            manager.toolName.setValue(null);
            manager.sessionEnded.setValue(Boolean.FALSE);
            Runnable runnable = manager.dismissRunnable;
            // Any earlier timeout is removed before the new one is posted 600000 ms (10 minutes)
            // later, so only one is pending.
            if (runnable != null) {
                manager.mainHandler.removeCallbacks(runnable);
            }
            SettleTask timeout = new SettleTask(manager, sessionId, 5);
            manager.dismissRunnable = timeout;
            manager.mainHandler.postDelayed(timeout, 600000L);
            // Non-blank initial text goes into the transcript instead of starting a recording.
            // autoListen is checked only when there is no such text.
            if (initialText != null && !kotlin.text.StringsKt.isBlank(initialText)) {
                manager.transcript.setValue(initialText);
                manager.listeningState.setValue(OverlayState.LISTENING);
            } else if (autoListen) {
                manager.startRecording(0);
            }
            if (onShown != null) {
                // onShown runs only after every step succeeds and is never called on failure.
                onShown.invoke();
            }
        } catch (Exception e) {
            Log.e("SageOverlayManager", "Failed to show overlay: " + e.getMessage());
            e.printStackTrace();
            // Tear down whatever was partially attached.
            manager.forceDismissAll("show_failed");
        }
    }
}
