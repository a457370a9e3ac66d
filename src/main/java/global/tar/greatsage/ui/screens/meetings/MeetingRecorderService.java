/*
 * Runs meeting recording as a microphone foreground service. A start command launches
 * RecordingLoop and PieceUploader in a supervised IO scope, and a STOP action ends things in two
 * steps: the first clears recording and the second calls stopRecording. A running wake-word
 * service is stopped when recording starts and restarted by stopRecording. buildNotification makes
 * the ongoing notification with Stop and open-app actions, and postNotification refreshes it under
 * the same id. wrapPcmAsWav turns raw 16 kHz mono 16-bit PCM into WAV bytes.
 */
package global.tar.greatsage.ui.screens.meetings;


import I7.C_2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.CoroutineScope;


import S3.r_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.compose.runtime.internal.StabilityInferred;

import global.tar.greatsage.service.WakeWordService;
import global.tar.greatsage.ui.MainActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

import app.meetings.MeetingRecorderCompanion;
import app.meetings.PieceUploader;
import app.meetings.RecordingController;
import app.meetings.RecordingLoop;

import overlay.WakeWordStarter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

@StabilityInferred(parameters = 0)
public final class MeetingRecorderService extends Service {
   /**
    * Both recording coroutines run here; onDestroy cancels it.
    */
   public final CoroutineScope scope;
   /**
    * Set by the first STOP; once it is true, a later STOP calls stopRecording.
    */
   public volatile boolean stopRequested;
   /**
    * Volatile, so writes made on one thread are seen by the others.
    */
   public volatile boolean recording;
   /**
    * Holds only the PieceUploader job; the RecordingLoop job is not kept.
    */
   public Job recordingJob;
   /**
    * Read by buildNotification; the initial 0 means no start time is shown.
    */
   public long startTime;
   /**
    * Records whether WakeWordService was running when recording began, so stopRecording restarts
    * it only in that case.
    */
   public boolean wakeWordWasActive;
   public String subject;
   public final Channel<kotlin.Pair<byte[], Double>> pieces;
   private static final String CHANNEL_ID = "meeting_channel";
   public static final MeetingRecorderCompanion Companion = new MeetingRecorderCompanion();

   public MeetingRecorderService() {
      // With a SupervisorJob, a failed child coroutine does not cancel the other one or the scope.
      CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
      this.scope = CoroutineScopeKt.CoroutineScope(supervisorJob.plus(Dispatchers.getIO()));
      this.pieces = r_2.e(Integer.MAX_VALUE, 6, null);
   }

   @Override
   public final IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      // A null intent has no action, so it is treated as a start request.
      if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "global.tar.greatsage.meeting.STOP")) {
         // A first stop request only ends recording; a second one stops the service.
         if (this.stopRequested) {
            this.stopRecording();
         } else {
            // Recording ends here, but the service and its notification stay until a second STOP
            // reaches stopRecording.
            this.stopRequested = true;
            this.recording = false;
         }

         // 2 is START_NOT_STICKY, so the system does not recreate the service after it is killed.
         return 2;
      } else if (this.recording) {
         return 2;
      } else if (!RecordingController.hasRecordAudioPermission(this)) {
         // Without the microphone permission, the error message goes to RecordingController and
         // the service stops itself without recording.
         RecordingController.pendingError.k(null, "Sage needs the microphone for meetings.");
         this.stopSelf();
         return 2;
      } else {
         this.recording = true;
         RecordingController.updateRecordingActive(true);
         // A non-null WakeWordService.instance is taken to mean that service is running.
         this.wakeWordWasActive = WakeWordService.instance != null;
         if (this.wakeWordWasActive) {
            this.stopService(new Intent(this, WakeWordService.class));
         }

         // Both coroutines are given this service and run in its scope.
         C_2.u(this.scope, null, null, new RecordingLoop(this, null), 3);
         this.recordingJob = C_2.u(this.scope, null, null, new PieceUploader(this, null), 3);
         return 2;
      }
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      // The channel must exist before the foreground notification is posted; importance 2 is
      // IMPORTANCE_LOW.
      NotificationManager notifications = this.getSystemService(NotificationManager.class);
      if (notifications != null) {
         NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Meetings", 2);
         channel.setDescription("While Sage records a meeting");
         channel.setShowBadge(false);
         notifications.createNotificationChannel(channel);
      }

      // Foreground starts in onCreate, before any start command is handled, using notification id
      // 2207, which postNotification reuses.
      Notification note = this.buildNotification("Starting…");
      if (Build.VERSION.SDK_INT >= 34) {
         // microphone foreground service type
         this.startForeground(2207, note, 128);
      } else {
         this.startForeground(2207, note);
      }
   }

   /**
    * Posting under the same id 2207 replaces the foreground notification's status text rather than
    * adding a second notification.
    */
   public final void postNotification(String status) {
      NotificationManager notifications = this.getSystemService(NotificationManager.class);
      if (notifications != null) {
         notifications.notify(2207, this.buildNotification(status));
      }
   }

   public final Notification buildNotification(String status) {
      // Tapping the notification opens MainActivity with navigate_to set to meetings; the flags
      // are FLAG_UPDATE_CURRENT combined with FLAG_IMMUTABLE.
      PendingIntent openApp = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class).putExtra("navigate_to", "meetings"), 201326592);
      // The Stop button sends the STOP action back to onStartCommand; its request code 1 keeps it
      // apart from the request code 0 used for the open intent.
      PendingIntent stopIntent = PendingIntent.getService(
         this, 1, new Intent(this, MeetingRecorderService.class).setAction("global.tar.greatsage.meeting.STOP"), 67108864
      );
      z1.e_2 note = new z1.e_2(this, "meeting_channel");
      note.e = z1.e_2.e("Sage is taking meeting notes");
      note.f = z1.e_2.e(status);
      note.F.icon = 2131231158;
      note.g = openApp;
      note.a(0, "Stop", stopIntent);
      note.u = "stopwatch";
      note.x = 1;
      note.l(2, true);
      note.G = true;
      note.l(8, true);
      // Only a positive startTime is put on the notification as its time.
      if (this.startTime > 0L) {
         note.F.when = this.startTime;
         note.k = true;
         note.l = true;
      }

      // Asks for the notification to be promoted as an ongoing one, passed as a boolean extra.
      note.d().putBoolean("android.requestPromotedOngoing", true);
      Notification notification = note.c();
      return notification;
   }

   @Override
   public final void onDestroy() {
      // The recording flag and RecordingController's active state are both cleared, and cancelling
      // the scope also cancels the RecordingLoop and PieceUploader coroutines.
      this.recording = false;
      super.onDestroy();
      CoroutineScopeKt.cancel(this.scope, null);
      RecordingController.updateRecordingActive(false);
   }

   public final void stopRecording() {
      this.recording = false;
      RecordingController.updateRecordingActive(false);
      // Restarting the wake-word service only if it was running before recording leaves the state
      // as it was before the meeting.
      if (this.wakeWordWasActive) {
         try {
            // A failure to restart is passed to kotlin.ResultKt.createFailure and does not prevent the service from
            // stopping.
            WakeWordStarter.startForeground(this);
         } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
         }
      }

      // 1 is STOP_FOREGROUND_REMOVE, so the notification is removed along with the foreground
      // state.
      this.stopForeground(1);
      this.stopSelf();
   }

   // Prepends a 44-byte WAV header for 16 kHz mono 16-bit PCM.
   public static byte[] wrapPcmAsWav(byte[] pcm) {
      ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
      Charset charset = Charsets.UTF_8;
      byte[] riff = "RIFF".getBytes(charset);
      header.put(riff);
      // The RIFF size counts the bytes after this field: 36 header bytes plus the data, so 32000
      // PCM bytes give 32036.
      header.putInt(pcm.length + 36);
      byte[] waveFmt = "WAVEfmt ".getBytes(charset);
      header.put(waveFmt);
      // The fmt chunk has length 16, audio format 1 (PCM) and 1 channel.
      header.putInt(16);
      header.putShort((short) 1);
      header.putShort((short) 1);
      header.putInt(16000);
      // Byte rate is 16000 samples times 2 bytes, which is 32000; block align is 2 bytes per
      // frame, at 16 bits per sample.
      header.putInt(32000);
      header.putShort((short) 2);
      header.putShort((short) 16);
      byte[] data = "data".getBytes(charset);
      header.put(data);
      // With empty PCM the result is only the 44-byte header, with sizes 36 and 0.
      header.putInt(pcm.length);
      byte[] headerBytes = header.array();
      int headerLength = headerBytes.length;
      int pcmLength = pcm.length;
      // copyOf pads the header to the full length, and the PCM is then copied in starting at
      // offset 44.
      byte[] wav = Arrays.copyOf(headerBytes, headerLength + pcmLength);
      System.arraycopy(pcm, 0, wav, headerLength, pcmLength);
      return wav;
   }
}
