package global.tar.greatsage.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import androidx.core.app.NotificationCompat;
import app.ui.screens3.LambdaDispatcher;
import app.voice.AmbientAudioCapture;
import java.io.File;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import overlay.AmbientServiceCompanion;

/**
 * The ambient memory: a foreground microphone service that records the surroundings in chunks
 * (AmbientAudioCapture into files/ambient) and runs AmbientCheckJob on each chunk. The overlay
 * pauses its capture while it needs the microphone, and the reply microphone yields to it. Started
 * and stopped from the voice settings' "Ambient memory" toggle.
 */
public final class SageAmbientService extends Service {
    private static final String TAG = "SageAmbient";
    private static final String CHANNEL_ID = "ambient_channel";
    private static final int NOTIF_ID = 2003;

    public static final AmbientServiceCompanion Companion = new AmbientServiceCompanion();

    /** The running service, or null; set in onCreate and cleared in onDestroy. */
    public static volatile SageAmbientService instance;

    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    public AmbientAudioCapture capture;

    public static boolean isRunning() {
        return Companion.isRunning();
    }

    public static void start(Context context) {
        Companion.start(context);
    }

    public static void stop(Context context) {
        Companion.stop(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Sage ambient memory", NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            nm.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Sage")
                .setContentText("Ambient memory is on")
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setOngoing(true)
                .setSilent(true)
                .build();
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(NOTIF_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(NOTIF_ID, notification);
        }
        // Each chunk goes to the callback (LambdaDispatcher kind 3), which launches AmbientCheckJob on
        // it in this service's scope.
        capture = new AmbientAudioCapture(new File(getFilesDir(), "ambient"), new LambdaDispatcher(this, 3));
        if (!capture.startRecording()) {
            Log.e(TAG, "Microphone did not open");
        }
        Log.d(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Ambient memory runs until it is switched off.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (capture != null) {
            capture.stopRecording();
        }
        // The last chunk's check (launched as the capture stopped) still runs; nothing new starts.
        ((CompletableJob) JobKt.getJob(scope.getCoroutineContext())).complete();
        instance = null;
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }
}
