/*
 * Foreground service that keeps an on-device wake-word listener running. onCreate posts an ongoing
 * notification, builds a WakeAudioListener from a wake classifier, voice-print store, speaker
 * verifier and utterance capture, and starts it. It then launches a PeriodicCheckJob on an IO
 * coroutine scope and registers ScreenStateReceiver for screen-on, screen-off and unlock
 * broadcasts. onStartCommand handles the notification's dismiss action or restarts a stopped
 * listener, and onDestroy stops the receiver, listener and job. The static instance and the two
 * state flows expose the running service and its status to other code.
 */
package global.tar.greatsage.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationCompat;

import app.anim.UiCallback;

import global.tar.greatsage.audio.AudioRingBuffer;

import global.tar.greatsage.R;
import global.tar.greatsage.data.SageSettings;
import global.tar.greatsage.data.SettingsRepository;
import global.tar.greatsage.ui.MainActivity;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.overlay.PeriodicCheckJob;
import app.overlay.SageOverlayManager;
import app.overlay.ScreenStateReceiver;
import overlay.TradeRecord;
import overlay.WakeServiceCompanion;

import global.tar.greatsage.audio.SileroVAD;
import global.tar.greatsage.audio.SpeakerVerifier;
import global.tar.greatsage.audio.VoicePrintStore;
import global.tar.greatsage.audio.WakeAudioListener;
import global.tar.greatsage.audio.WakeUtteranceCapture;
import global.tar.greatsage.audio.SageWakeClassifier;

@StabilityInferred(parameters = 0)
public final class WakeWordService extends Service {
    public static final int NOTIF_ID = 2001;
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while a service object is
     * alive.
     */
    public static WakeWordService instance;
    /**
     * Set when the service is created with the screen off and screen-off listening disabled; while
     * it is true, onStartCommand does not start the listener, and nothing in this class clears it.
     */
    public volatile boolean deferredStart;
    public Job listenJob;
    /**
     * A SupervisorJob on the IO dispatcher, so one failing child coroutine does not cancel the
     * others; onDestroy cancels listenJob, not the scope.
     */
    public final CoroutineScope scope;
    public final ScreenStateReceiver screenReceiver;
    public volatile boolean stopRequested;
    public static final WakeServiceCompanion Companion = new WakeServiceCompanion();
    // The listener's latest stats snapshot (UiCallback kind 8 publishes it about once a second).
    public static final MutableStateFlow<WakeAudioListener.StatsSnapshot> listeningState = StateFlowKt.MutableStateFlow(null);
    /**
     * Holds "ClassName: message" after the wake classifier fails to load, and null after a
     * successful load.
     */
    public static final MutableStateFlow<String> loadErrorState = StateFlowKt.MutableStateFlow(null);
    /**
     * The notification's dismiss action clears this.
     */
    public volatile boolean overlayShown;
    public WakeAudioListener wakeEngine;

    public static void start(Context context) {
        Companion.start(context);
    }

    public static void stop(Context context) {
        Companion.stop(context);
    }

    public WakeWordService() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
        this.screenReceiver = new ScreenStateReceiver(this);
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        instance = this;
        Log.d("WakeWordService", "onCreate");
        // The channel has to exist before a notification using its id is posted by startForeground
        // below.
        NotificationChannel notificationChannel = new NotificationChannel("wake_word_channel", "Sage is listening", 2);
        notificationChannel.setDescription("Always-on wake-word listener. Audio is processed on-device.");
        NotificationManager systemService = getSystemService(NotificationManager.class);
        notificationChannel.setShowBadge(false);
        systemService.createNotificationChannel(notificationChannel);
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntentActivity = PendingIntent.getActivity(this, 0, intent, 67108864);
        // Tapping the notification opens MainActivity; its action sends DISMISS_OVERLAY back to
        // this service, where onStartCommand handles it.
        Intent intent2 = new Intent(this, WakeWordService.class).setAction("global.tar.greatsage.action.DISMISS_OVERLAY");
        PendingIntent pendingIntentService = PendingIntent.getService(this, 1, intent2, 201326592);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "wake_word_channel");
        builder.setContentTitle("Sage");
        builder.setContentText("Listening — audio stays on this device");
        builder.setSmallIcon(R.drawable.ic_sageport_badge);
        builder.setContentIntent(pendingIntentActivity);
        builder.addAction(0, "Dismiss overlay", pendingIntentService);
        builder.setOngoing(true);
        builder.setSilent(true);
        Notification notification = builder.build();
        // 128 = microphone foreground service type
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(NOTIF_ID, notification, 128);
        } else {
            startForeground(NOTIF_ID, notification);
        }
        SageWakeClassifier classifier;
        // A load failure is not fatal: classifier stays null, the listener gets null, and the log
        // notes the RMS fallback.
        try {
            Context applicationContext = getApplicationContext();
            classifier = new SageWakeClassifier(applicationContext);
            loadErrorState.setValue(null);
        } catch (Exception e) {
            String error = Reflection.getOrCreateKotlinClass(e.getClass()).getSimpleName() + ": " + e.getMessage();
            Log.w("WakeWordService", "SageWakeClassifier load failed — falling back to RMS trigger: " + error);
            loadErrorState.setValue(error);
            classifier = null;
        }
        Context applicationContext2 = getApplicationContext();
        VoicePrintStore voicePrintStore = new VoicePrintStore(applicationContext2);
        Context applicationContext3 = getApplicationContext();
        SpeakerVerifier similarityCalculator = new SpeakerVerifier(applicationContext3);
        // The verifier is passed on only when isReady() holds; otherwise the listener gets null
        // for it.
        SpeakerVerifier availableCalculator = similarityCalculator.isReady() ? similarityCalculator : null;
        Context applicationContext4 = getApplicationContext();
        WakeUtteranceCapture wakeUtteranceCapture = new WakeUtteranceCapture(applicationContext4);
        SettingsRepository settingsRepository = SettingsRepository.Companion.getInstance(getApplicationContext());
        Context applicationContext5 = getApplicationContext();
        // The TradeRecord and UiCallback arguments are built from the settings repository and from
        // this service. The listener is started before it is stored in wakeEngine.
        WakeAudioListener wakeAudioListener = new WakeAudioListener(applicationContext5, classifier, availableCalculator, voicePrintStore, wakeUtteranceCapture, 0.02f, new TradeRecord(settingsRepository, 1), 1, 0.04f, 3, 4000L, new TradeRecord(this, 2), new UiCallback(this, 8));
        wakeAudioListener.start();
        this.wakeEngine = wakeAudioListener;
        // The periodic job gets this service and the same classifier, which may be null.
        this.listenJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PeriodicCheckJob(this, classifier, null));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.screenReceiver, intentFilter, 4);
        } else {
            registerReceiver(this.screenReceiver, intentFilter);
        }
        // With the screen already off and screen-off listening disabled, start paused
        PowerManager powerManager = getSystemService(PowerManager.class);
        // The listener was already started above, so here it is paused rather than left unstarted.
        if (powerManager != null && !powerManager.isInteractive() && !((SageSettings) settingsRepository.getSettings().getValue()).getListenScreenOff()) {
            this.deferredStart = true;
            WakeAudioListener wakeAudioListener2 = this.wakeEngine;
            if (wakeAudioListener2 != null) {
                wakeAudioListener2.pause();
            }
        }
    }

    @Override // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering throws if the receiver is not registered; the exception is ignored so
            // the listener and job are still stopped.
            unregisterReceiver(this.screenReceiver);
        } catch (Exception ignored) {
        }
        WakeAudioListener wakeAudioListener = this.wakeEngine;
        if (wakeAudioListener != null) {
            wakeAudioListener.stop();
        }
        this.wakeEngine = null;
        Job job = this.listenJob;
        if (job != null) {
            job.cancel(null);
        }
        instance = null;
        Log.d("WakeWordService", "onDestroy");
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("WakeWordService", "onStartCommand action=" + (intent != null ? intent.getAction() : null));
        // Objects.equals lets a null intent, which a sticky restart can deliver, or a null action
        // simply fail the dismiss check.
        if (Objects.equals(intent != null ? intent.getAction() : null, "global.tar.greatsage.action.DISMISS_OVERLAY")) {
            Log.w("WakeWordService", "Dismiss overlay action from notification");
            // Every overlay is force-dismissed and the listener resumed, each step in its own try
            // so that one failure does not skip the other.
            this.overlayShown = false;
            try {
                SageOverlayManager.Companion.getManager(this).forceDismissAll("notification_action");
            } catch (Exception e) {
                Log.e("WakeWordService", "forceDismissAll failed: " + e.getMessage());
            }
            try {
                WakeAudioListener wakeAudioListener = this.wakeEngine;
                if (wakeAudioListener != null) {
                    wakeAudioListener.resume();
                }
            } catch (Exception ignored) {
            }
            return 1;
        }
        // Already capturing: nothing to restart
        WakeAudioListener wakeAudioListener2 = this.wakeEngine;
        if (wakeAudioListener2 != null) {
            if (wakeAudioListener2.isRunning()) {
                return 1;
            }
        }
        // A deferred start leaves the paused listener alone here, so only a listener that is
        // neither running nor deferred is restarted.
        if (!this.deferredStart) {
            WakeAudioListener wakeAudioListener3 = this.wakeEngine;
            if (wakeAudioListener3 != null) {
                wakeAudioListener3.start();
            }
        }
        return 1;
    }
}
