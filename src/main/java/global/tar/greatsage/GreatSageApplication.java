/*
 * Handles process-wide startup for the app and offers a static helper that masks credential-like
 * text. onCreate works in a fixed order: it installs the crash handler, then runs two best-effort
 * steps whose errors are swallowed, then registers seven notification channels and loads assets
 * and settings. After that it builds two daily requests timed to 21:00 and 08:00 local time,
 * cancels two other named jobs, arms the quest deadline alarm, and starts a background thread for
 * the remaining work. The assets, feedback and glass settings are loaded before any scheduling is
 * done.
 */
package global.tar.greatsage;

import B5.f_2;


import R3.d_2;
import app.work.constraints.DispatchRunnable;
import R3.x_2;
import R3.y_2;

import a4.p_2;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.compose.runtime.internal.StabilityInferred;

import crash.ApplicationCompanion;
import crash.CrashHandler;

import global.tar.greatsage.data.ModelStore;
import global.tar.greatsage.notification.JapaneseStreakWorker;
import global.tar.greatsage.notification.QuestMorningWorker;
import global.tar.greatsage.service.SleepSendWorker;

import global.tar.greatsage.notification.JapaneseStreakScheduler;
import app.quest.alarm.QuestDeadlineScheduler;
import global.tar.greatsage.notification.QuestNotificationScheduler;


import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.ResultKt;

import app.overlay.SleepSendScheduler;
import app.overlay.IslandHost;
import app.overlay.StepCounter;

import app.ui.components3.HapticPlayer;
import app.ui.components3.HapticShortcuts;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

@StabilityInferred(parameters = 1)
public final class GreatSageApplication extends Application {

	public static final ApplicationCompanion Companion = new ApplicationCompanion();

	/**
	 * The replacements run in array order, and each one works on the output of the one before, so
	 * the order matters. For example, "Authorization: Bearer abc.def" first becomes
	 * "Authorization: Bearer «redacted»". The header rule then turns that into "Authorization:
	 * «redacted» «redacted»". The hex rule runs before the generic blob rule, so a 40-character
	 * hex run is labelled hex, not blob.
	 */
	public static String redact(String s) {
		Pair[] patterns = new Pair[]{
			new Pair(new Regex("(?i)\\b(bearer)\\s+[A-Za-z0-9._\\-]+"), "$1 \u00abredacted\u00bb"),
			new Pair(new Regex("(?i)\\b(authorization|cookie|set-cookie)\\s*[:=]\\s*\\S+"), "$1: \u00abredacted\u00bb"),
			new Pair(new Regex("(?i)\\b(token|api[_-]?key|apikey|secret|password|passwd|pwd|auth|session|refresh[_-]?token)\\b([\"']?\\s*[:=]\\s*[\"']?)([^\\s,;&\"'})\\]]+)"), "$1$2\u00abredacted\u00bb"),
			new Pair(new Regex("://[^/\\s:@]+:[^/\\s@]+@"), "://\u00abredacted\u00bb@"),
			new Pair(new Regex("\\beyJ[A-Za-z0-9._\\-]{20,}"), "\u00abredacted-jwt\u00bb"),
			new Pair(new Regex("\\b[A-Fa-f0-9]{32,}\\b"), "\u00abredacted-hex\u00bb"),
			new Pair(new Regex("\\b[A-Za-z0-9_\\-]{40,}\\b"), "\u00abredacted-blob\u00bb")
		};

		String s2 = s;
		for (Pair p : CollectionsKt.listOf(patterns)) {
			Regex re = (Regex) p.getFirst();
			String repl = (String) p.getSecond();
			s2 = re.replace(s2, repl);
		}
		return s2;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// 1) Install crash handler first
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// The earlier default handler is read first and given to CrashHandler, because setting the
		// new default replaces it. The handler is installed before any other step, so exceptions
		// thrown in the later steps happen with it already in place.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, previous));

		// 2) Sleep send scheduling; failures are ignored
		try {
			SleepSendWorker.Companion.getClass();
			SleepSendScheduler.schedule(this);
		} catch (Throwable t) {
			ResultKt.createFailure(t);
		}

		// 3) Initialize step counter; failures are ignored
		try {
			StepCounter.INSTANCE.getClass();
			StepCounter.init(this);
		} catch (Throwable t) {
			ResultKt.createFailure(t);
		}

		// 4) Create notification channels
		NotificationManager nm;
		NotificationChannel connectionChannel = new NotificationChannel(
				"sage_connection_channel",
				"Great Sage Connection",
				NotificationManager.IMPORTANCE_LOW
		);
		connectionChannel.setDescription("Shows when Great Sage is connected");

		NotificationChannel escalationChannel = new NotificationChannel(
				"sage_escalation_channel",
				"Pending Messages",
				NotificationManager.IMPORTANCE_HIGH
		);
		escalationChannel.setDescription("Messages that need your attention");
		escalationChannel.enableVibration(true);
		escalationChannel.enableLights(true);
		escalationChannel.setLightColor(0xFF00D4AA);

		NotificationChannel scheduleChannel = new NotificationChannel(
				"sage_schedule_channel",
				"Schedule Reminders",
				NotificationManager.IMPORTANCE_HIGH
		);
		scheduleChannel.setDescription("Upcoming event reminders");
		scheduleChannel.enableVibration(true);
		scheduleChannel.enableLights(true);
		scheduleChannel.setLightColor(0xFF00D4AA);

		NotificationChannel reminderChannel = new NotificationChannel(
				"sage_reminder_channel",
				"Sage Reminders",
				NotificationManager.IMPORTANCE_DEFAULT
		);
		reminderChannel.setDescription("Task reminders, nudges, and notifications");

		NotificationChannel japaneseChannel = new NotificationChannel(
				"sage_japanese_reminder_channel",
				"Japanese Streak",
				NotificationManager.IMPORTANCE_DEFAULT
		);
		japaneseChannel.setDescription("Nightly nudge to keep your study streak alive");

		NotificationChannel systemQuestChannel = new NotificationChannel(
				"sage_system_quest_channel",
				"Daily Quests",
				NotificationManager.IMPORTANCE_HIGH
		);
		systemQuestChannel.setDescription("Quest drops, expiry warnings, and penalties");
		systemQuestChannel.enableVibration(true);

		NotificationChannel deadlineChannel = new NotificationChannel(
				"sage_quest_deadline_channel",
				"Quest Deadline",
				NotificationManager.IMPORTANCE_HIGH
		);
		deadlineChannel.setDescription("Countdown to midnight while quests or penalties are still open");
		deadlineChannel.enableVibration(true);
		// The first value is the initial wait and the rest alternate on and off. This gives three
		// 600 ms pulses separated by 300 ms pauses, 2400 ms in total.
		deadlineChannel.setVibrationPattern(new long[]{0, 600, 300, 600, 300, 600});
		deadlineChannel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
		// With alarm usage, the channel's sound plays as an alarm rather than as an ordinary
		// notification sound.
		android.media.AudioAttributes ringAttrs = new android.media.AudioAttributes.Builder()
				.setUsage(android.media.AudioAttributes.USAGE_ALARM)
				.setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		deadlineChannel.setSound(android.media.RingtoneManager.getDefaultUri(
				android.media.RingtoneManager.TYPE_ALARM), ringAttrs);

		// Android keeps an existing channel's importance, vibration and sound once it has been
		// created. Re-creating a channel on later launches can update only its name and
		// description, so changes to the other settings above reach only new installs, or need a
		// new channel ID.
		nm = (NotificationManager) getSystemService(NotificationManager.class);
		nm.createNotificationChannel(connectionChannel);
		nm.createNotificationChannel(escalationChannel);
		nm.createNotificationChannel(scheduleChannel);
		nm.createNotificationChannel(reminderChannel);
		nm.createNotificationChannel(japaneseChannel);
		nm.createNotificationChannel(systemQuestChannel);
		nm.createNotificationChannel(deadlineChannel);

		// 5) One-time asset models and feedback
		ModelStore.INSTANCE.ensureAll(this);
		HapticPlayer.INSTANCE.loadSounds(this);
		// Static fields hold the application context rather than an Activity, so the reference
		// stays valid after any screen is destroyed.
		HapticShortcuts.appContext = getApplicationContext();
		// The walk island's taps open the walk screen through it.
		app.walk.map.WalkIsland.appContext = getApplicationContext();
		// Feedback is on unless the stored preference has been set to false.
		HapticPlayer.enabled = getSharedPreferences("sage_prefs", MODE_PRIVATE)
				.getBoolean("sage_feedback_enabled", true);
		app.scene3.GlassSettings.loadGlassSettings(this);

		// 6) Schedule daily quest workers and alarms
		// JapaneseStreakWorker, daily at 21:00
		JapaneseStreakScheduler.INSTANCE.getClass();

		Calendar now = Calendar.getInstance();
		Calendar t = Calendar.getInstance();
		t.set(Calendar.HOUR_OF_DAY, 21);
		t.set(Calendar.MINUTE, 0);
		t.set(Calendar.SECOND, 0);
		t.set(Calendar.MILLISECOND, 0);
		// The check uses <=, so a launch at exactly 21:00:00.000 also moves to the next day. For
		// example, at 22:30 the 21:00 time has passed, so it becomes tomorrow and the delay is
		// 22.5 h, or 81,000,000 ms. Adding DAY_OF_YEAR also rolls over at year end.
		if (t.getTimeInMillis() <= now.getTimeInMillis()) t.add(Calendar.DAY_OF_YEAR, 1);
		long delay = t.getTimeInMillis() - now.getTimeInMillis();

		f_2 b = new x_2(JapaneseStreakWorker.class, 1L, TimeUnit.DAYS);
		((p_2) b.b).j = new d_2(2, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet<>()));
		// The initial delay places the first run at the computed 21:00, and the one-day period
		// repeats it from there.
		y_2 req = (y_2) ((x_2) b.n(delay, TimeUnit.MILLISECONDS)).b();

		S3.p_2.u0(this).t0("japanese_streak_reminder", req);

		// QuestMorningWorker, daily at 08:00
		QuestNotificationScheduler.INSTANCE.getClass();

		f_2 b3 = new x_2(QuestMorningWorker.class, 1L, TimeUnit.DAYS);
		((p_2) b3.b).j = new d_2(2, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet<>()));

		Calendar now3 = Calendar.getInstance();
		Calendar t3 = Calendar.getInstance();
		t3.set(Calendar.HOUR_OF_DAY, 8);
		t3.set(Calendar.MINUTE, 0);
		t3.set(Calendar.SECOND, 0);
		t3.set(Calendar.MILLISECOND, 0);
		// At 07:59 the delay is 60,000 ms. At 09:00, 08:00 has passed, so the next run is tomorrow
		// and the delay is 23 h.
		if (t3.getTimeInMillis() <= now3.getTimeInMillis()) t3.add(Calendar.DAY_OF_YEAR, 1);
		long delay3 = t3.getTimeInMillis() - now3.getTimeInMillis();

		y_2 req3 = (y_2) ((x_2) b3.n(delay3, TimeUnit.MILLISECONDS)).b();

		S3.p_2.u0(this).t0("system_quest_morning", req3);

		// Cancel the evening quest work
		S3.p_2.u0(this).s0("system_quest_evening");

		// Arm the quest deadline alarm
		QuestDeadlineScheduler.armNextAlarm(this, false);
		// Cancel the alarm arming work
		S3.p_2.u0(this).s0("system_quest_alarm_arm");

		IslandHost.INSTANCE.init(this);

		// 7) Remaining startup work on a background thread
		new Thread(new DispatchRunnable(this, 12)).start();
	}
}
