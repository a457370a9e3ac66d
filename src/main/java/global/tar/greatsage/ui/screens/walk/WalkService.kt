package global.tar.greatsage.ui.screens.walk

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.VibratorManager
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import global.tar.greatsage.R
import global.tar.greatsage.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.walk.map.LocationUpdateForwarder
import app.walk.map.ReverseGeocodeListener
import app.walk.map.WalkFix
import app.walk.map.WalkPhase
import app.walk.map.WalkQuestManager
import app.walk.map.copy
import app.walk.map.countsUp
import app.walk.map.clockStartedAt
import app.walk.map.liveDistanceM
import app.walk.map.activeMillis
import stubs.notification.setStyle
import stubs.notification.setShortCriticalText
import app.widget.Walk as WalkProgress
import app.widget.WidgetIntents
import java.util.Locale

/**
 * Foreground service that records a walk or run while the screen is off: GPS fixes and step counts
 * are batched to the server, the ongoing notification and the home-screen widget are kept current,
 * and once the walk is over it is sent to the server to be finished and the outcome is shown.
 */
class WalkService : Service(), SensorEventListener, LocationListener {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var started = false

    // unposted fixes, flushed to the server on an interval
    private val pendingPoints = ArrayList<WalkFix>()
    private var lastGeocodeAt = 0L

    // step detector events counted during this walk
    private var detectedSteps = 0
    // hardware counter value at the walk's start
    var stepBase = -1f

    // latest cumulative value of the hardware step counter; when the counter is present the step
    // count also rides with the posted track
    private var latestStepCounter = -1f
    private var usesStepCounter = false

    // steps shown for this walk; never decreases
    private var steps = 0

    // haptics for the half-way and goal-reached milestones
    private var halfwayBuzzed = false
    private var goalBuzzed = false

    // fused location updates, delivered to the forwarder
    private var activityRecognitionClient: FusedLocationProviderClient? = null
    private val activityListener = LocationUpdateForwarder(this)

    private fun vibrate(pattern: LongArray) {
        runCatching {
            // Repeat index -1 plays the waveform once. Entries alternate off and on, so [0, 60,
            // 90, 60] is two 60 ms pulses 90 ms apart. Failures, such as a missing vibrator, are
            // swallowed.
            getSystemService(VibratorManager::class.java)?.defaultVibrator?.vibrate(
                VibrationEffect.createWaveform(pattern, -1)
            )
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before startForeground posts on it. Re-creating it on later
        // starts keeps the importance the user set.
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel("walks", "Walks", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "While Sage follows a walk or run"
                setShowBadge(false)
                setSound(null, null)
                enableVibration(false)
            }
        )
        val notification = buildNotification()
        // From Android 14 the location type must be passed to startForeground for the service to
        // use location while in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIF_ID, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIF_ID, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Sticky restarts and repeated start commands land here. Only the first one registers
        // sensors and location and launches the sync loop, so listeners and loops are never
        // doubled.
        if (started) return START_STICKY
        started = true

        scope.launch {
            // Step sensors; quietly do nothing if they are absent.
            runCatching {
                val sm = getSystemService(SENSOR_SERVICE) as SensorManager
                // COUNTER (type 19) is cumulative, DETECTOR (type 18) fires once per step.
                sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
                    usesStepCounter = true
                    sm.registerListener(this@WalkService, it, SensorManager.SENSOR_DELAY_NORMAL)
                }
                sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)?.let {
                    sm.registerListener(this@WalkService, it, SensorManager.SENSOR_DELAY_NORMAL)
                }
            }

            // Location: fused updates, GPS with a passive listener alongside, or the network provider
            // when GPS can't be requested.
            runCatching {
                // If the fused request throws, the whole block is abandoned and the
                // LocationManager requests below are never made.
                activityRecognitionClient = LocationServices.getFusedLocationProviderClient(this@WalkService).also {
                    it.requestLocationUpdates(
                        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2_000L).build(),
                        activityListener,
                        mainLooper,
                    )
                }
                val lm = getSystemService(LOCATION_SERVICE) as LocationManager
                var gps = false
                runCatching {
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2_000L, 0f, this@WalkService, mainLooper)
                    // Set only when the GPS request did not throw. It chooses between a sparse
                    // passive listener (20 s, 35 m) and the network provider at the GPS rate.
                    gps = true
                }
                runCatching {
                    if (gps) lm.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 20_000L, 35f, this@WalkService, mainLooper)
                    else lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2_000L, 0f, this@WalkService, mainLooper)
                }
            }

            syncLoop()
        }
        return START_STICKY
    }

    // Sync loop: flushes points on an interval, refreshes the notification and the widget, and finishes
    // the walk once it is over. Runs on this service's scope so it keeps going with the app in the background.
    private suspend fun syncLoop() {
        var lastFlush = System.currentTimeMillis()
        // Zero makes the first pass refresh the notification and widget immediately, while points
        // are first flushed 20 s after the loop starts.
        var lastNotify = 0L
        var lastWidget = 0L
        while (scope.isActive) {
            val st = WalkQuestManager.state.value
            if (st == null || st.phase != WalkPhase.Walking) break

            val now = System.currentTimeMillis()
            val id = st.sessionId

            if (now - lastFlush >= 20_000L) { flushPoints(id); lastFlush = now }
            if (now - lastNotify >= 5_000L) {
                getSystemService(NotificationManager::class.java)?.notify(NOTIF_ID, buildNotification())
                lastNotify = now
            }
            // Keep the home-screen widget current without waking it every second.
            if (now - lastWidget >= 30_000L) {
                WidgetIntents.saveWalk(
                    this,
                    WalkProgress(
                        st.isRunMode, st.distanceM, st.minutes.toDouble(), st.startedAt,
                        if (st.durationMillis > 0) st.progressFraction(now) else 0f, st.title,
                    ),
                )
                lastWidget = now
            }

            // Two soft taps: the halfway mark, and (free walks only) the goal.
            if (!halfwayBuzzed && st.durationMillis > 0 && st.progressFraction(now) >= 0.5f) {
                halfwayBuzzed = true
                vibrate(longArrayOf(0L, 60L, 90L, 60L))
            }
            if (st.free && !goalBuzzed && st.durationMillis > 0 && st.elapsedMillis(now) >= st.durationMillis) {
                goalBuzzed = true
                vibrate(longArrayOf(0L, 40L, 70L, 40L, 70L, 120L))
            }

            // Free walks end once `busy` is set; counted walks end 3 s after their duration.
            val elapsed = if (st.free) {
                WalkQuestManager.busy.value == true
            } else {
                // This needs a real start time. A 30-minute walk ends 30 min 3 s after startedAt.
                st.startedAt > 0 && now - st.startedAt >= st.durationMillis + 3_000
            }
            if (!elapsed) {
                delay(1_000L); continue
            }

            flushPoints(id)   // land the route first

            // The phase leaves Walking here; whatever the outcome below, the loop breaks after
            // this pass.
            WalkQuestManager.setState { it.copy(phase = WalkPhase.Judging) }
            val pendingTarget = WalkQuestManager.pendingTarget
            if (WalkQuestManager.state.value?.free == true) {
                // A free walk is saved on the server.
                val r = runCatching {
                    WalkQuestManager.postJson(this, "/system/walk/finish", JSONObject().put("id", id).put("free", true))
                }.getOrNull()
                if (r == null) {
                    WalkQuestManager.setState {
                        it.copy(phase = WalkPhase.Failed, verdict = "Couldn't reach Sage to save it. Open the walk again when you have signal.")
                    }
                } else {
                    val quest = r.optString("quest").takeUnless { it.isBlank() }
                    // Surface the quest the server named (+ any reward).
                    WalkQuestManager.setState {
                        it.copy(
                            phase = WalkPhase.Done,
                            verdict = r.optString("reason"),
                            awardedXp = r.optInt("awardedXp", 0),
                            countedQuest = quest,
                        )
                    }
                    val wid = r.optLong("questId")
                    // A pending target is set only when the server named a quest and sent a
                    // positive questId. It pairs that ID with the XP just stored in the state.
                    if (quest != null && wid > 0) {
                        WalkQuestManager.state.value?.let { pendingTarget.value = wid to it.awardedXp }
                    }
                    // Cleared only after a successful save, so the free-walk end signal stays
                    // raised when the save fails.
                    WalkQuestManager.busy.value = false
                }
            } else {
                // Counted walk: ask the server to judge it; an unreachable server shows a connection error.
                val r = runCatching {
                    WalkQuestManager.postJson(this, "/system/walk/finish", JSONObject().put("id", id))
                }.getOrNull()
                if (r == null) {
                    WalkQuestManager.setState {
                        it.copy(
                            phase = WalkPhase.Failed,
                            verdict = "Couldn't reach Sage to count it. Your route is saved; open the walk again when you have signal.",
                        )
                    }
                } else {
                    val ok = r.optBoolean("ok")
                    WalkQuestManager.updateState { it.copy(phase = WalkPhase.Done, ok = ok, verdict = r.optString("reason"), awardedXp = r.optInt("awardedXp", 0)) }
                    if (ok) {
                        // Here the target comes from the state's own questId and the awardedXp the
                        // answer gave it.
                        WalkQuestManager.state.value?.let { pendingTarget.value = it.questId to it.awardedXp }
                    }
                }
            }

            // A clear cue that the walk is over: haptics plus a result notification.
            val done = WalkQuestManager.state.value
            if (done != null) {
                val success = done.phase == WalkPhase.Done
                // Success repeats the goal pattern (two short taps and a longer one); failure gets
                // a single 200 ms buzz.
                vibrate(if (success) longArrayOf(0L, 40L, 70L, 40L, 70L, 120L) else longArrayOf(0L, 200L))
                val noun = if (done.isRunMode) "Run" else "Walk"
                val doneB = NotificationCompat.Builder(this, "walks")
                    .setSmallIcon(if (done.isRunMode) R.drawable.ic_sage_run else R.drawable.ic_sage_walk)
                    .setContentTitle(
                        when {
                            done.free && success -> if (done.countedQuest != null) "$noun saved · quest counted +${done.awardedXp} XP" else "$noun saved"
                            success -> "$noun counted · +${done.awardedXp} XP"
                            else -> "$noun didn't count"
                        }
                    )
                    .setContentText(done.verdict ?: "")
                    .setStyle(NotificationCompat.BigTextStyle().bigText(done.verdict ?: ""))
                    .setContentIntent(buildContentIntent())
                    .setAutoCancel(true)
                    .setColor(android.graphics.Color.parseColor(if (success) "#30D158" else "#FF453A"))
                    .build()
                // This uses its own ID, so cancelling the ongoing notification in onDestroy leaves
                // the result visible.
                getSystemService(NotificationManager::class.java)?.notify(NOTIF_ID_DONE, doneB)
            }
            break
        }
        // Reached whenever the loop ends: after a finish, or as soon as the state is null or no
        // longer Walking. onDestroy then releases the listeners and clears the widget.
        stopSelf()
    }

    // flush queued GPS fixes + the step count to the server (best-effort; re-queue on failure so nothing
    // is lost while offline)
    private fun flushPoints(id: Long) {
        val batch: List<WalkFix>
        synchronized(pendingPoints) {
            // Copy and clear under the lock, then post outside it, so location callbacks can keep
            // queuing fixes while the network call runs.
            batch = ArrayList(pendingPoints); pendingPoints.clear()
        }
        // Nothing is posted when there are no fixes and no counter steps. With the counter in use,
        // the cumulative step total is sent on every flush, even without fixes.
        if (batch.isEmpty() && !(usesStepCounter && steps > 0)) return
        // the step count rides with the batch only when the hardware counter is in use
        val stepsAbs: Int? = if (usesStepCounter && steps > 0) steps else null
        // On failure the batch goes back at the front of the queue, ahead of fixes that arrived
        // during the post, so the next flush sends them in their original order.
        runCatching {
            val arr = JSONArray()
            // "mock" is added only for mock fixes; "t" is the fix time in milliseconds.
            batch.forEach { arr.put(JSONObject().put("t", it.timestamp).put("lat", it.latitude).put("lng", it.longitude).put("acc", it.accuracy).also { o -> if (it.mock) o.put("mock", true) }) }
            WalkQuestManager.postJson(this, "/system/walk/track", JSONObject().put("id", id).put("points", arr).also { o -> stepsAbs?.let { o.put("steps", it) } })
        }.onFailure { synchronized(pendingPoints) { pendingPoints.addAll(0, batch) } }
    }

    private fun buildNotification(): Notification {
        val st = WalkQuestManager.state.value
        val now = System.currentTimeMillis()
        val contentTitle: String
        val contentText: String

        if (st == null || st.startedAt <= 0L) {
            // No start yet.
            contentTitle = "Walk"
            contentText = "Finding you…"
        } else {
            val km = WalkQuestManager.km(st.distanceM)
            contentTitle = "${st.title} · $km km"
            // "%,d" with Locale.US groups thousands, so 12345 shows as "12,345 steps".
            contentText = when {
                // free: steps, or the time walked so far
                st.free -> if (usesStepCounter) "%,d steps".format(java.util.Locale.US, st.steps) else WalkQuestManager.formatElapsed(st.elapsedMillis(now))
                // counted: when the walk will count
                else -> {
                    val c = "counts at " + WalkQuestManager.clock(st.startedAt + st.durationMillis)
                    if (usesStepCounter) "%,d steps · %s".format(java.util.Locale.US, st.steps, c)
                    else badge(c)
                }
            }
        }

        val trailingIcon = if (st?.isRunMode == true) R.drawable.ic_sage_run else R.drawable.ic_sage_walk

        // Countdown target for the chronometer; a walk that counts up uses its start instead.
        val deadline = (st?.clockStartedAt ?: 0L) + (st?.durationMillis ?: 0L)
        // With no state, both parts default to 0, so deadline is 0 and no chronometer is shown.
        val freebie = st?.countsUp == true
        val title = contentTitle
        val text = contentText

        if (android.os.Build.VERSION.SDK_INT >= 36) {
            // Live travelled fraction for the tracker.
            val frac = st?.progressFraction(now) ?: 0f
            // A fraction of 0.37 becomes 370 on a line whose two 500-weight segments add up to
            // 1000.
            val style = stubs.notification.ProgressStyle()
                .setStyledByProgress(true)
                // Two equal green segments (weights, not milliseconds).
                .setProgressSegments(
                    listOf(
                        stubs.notification.ProgressStyle.Segment(500).setColor(0xFF30D158.toInt()),
                        stubs.notification.ProgressStyle.Segment(500).setColor(0xFF30D158.toInt()),
                    )
                )
                // A single white marker at the middle of the line.
                .setProgressPoints(
                    listOf(stubs.notification.ProgressStyle.Point(500).setColor(android.graphics.Color.WHITE))
                )
                .setProgressTrackerIcon(android.graphics.drawable.Icon.createWithResource(this, trailingIcon))
                .setProgress((frac * 1000).toInt())                 // live travelled position on that line

            val b = android.app.Notification.Builder(this, "walks")
                .setSmallIcon(trailingIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(buildContentIntent())
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setCategory(android.app.Notification.CATEGORY_WORKOUT)
                .setColor(0xFF30D158.toInt())
                .setVisibility(android.app.Notification.VISIBILITY_PUBLIC) // show on the lock screen
                .setStyle(style)

            // Counting up takes precedence over the countdown even when a deadline is set.
            if (freebie && (st?.clockStartedAt ?: 0L) > 0L) {
                // count up from the start
                b.setWhen(st!!.clockStartedAt).setShowWhen(true).setUsesChronometer(true)
            } else if (deadline > 0L) {
                b.setWhen(deadline).setShowWhen(true).setUsesChronometer(true).setChronometerCountDown(true)
            }

            // Short text for the promoted status-bar chip: distance when counting up, else minutes.
            try {
                val label = when {
                    st == null || st.clockStartedAt <= 0L -> "Walk"
                    st.countsUp -> "${WalkQuestManager.km(st.liveDistanceM)} km"
                    else -> {
                        // The current minute counts as started: 0–59 s shows "1 min" and 60–119 s
                        // shows "2 min".
                        val elapsedMinutes = st.activeMillis(now) / 60_000L
                        "${elapsedMinutes.coerceAtLeast(0L) + 1L} min"
                    }
                }
                b.setShortCriticalText(label)
            } catch (_: Throwable) { /* non-critical: the promoted chip is optional */ }

            // Request Live Update promotion (harmless where the capability gate is off).
            b.extras.putBoolean("android.requestPromotedOngoing", true)

            return b.build()
        }

        // Below SDK 36: standard progress row.
        val b = NotificationCompat.Builder(this, "walks")
            .setSmallIcon(trailingIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(buildContentIntent())
            .setOngoing(true)
            .setSilent(true)
            .setOnlyAlertOnce(true)
            .setCategory(NotificationCompat.CATEGORY_WORKOUT)
            .setColor(0xFF30D158.toInt())
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setProgress(1000, ((st?.progressFraction(now) ?: 0f) * 1000).toInt(), st == null || st.clockStartedAt <= 0L)
        if (freebie && (st?.clockStartedAt ?: 0L) > 0L) {
            b.setWhen(st!!.clockStartedAt).setShowWhen(true).setUsesChronometer(true)
        } else if (deadline > 0L) {
            b.setWhen(deadline).setShowWhen(true).setUsesChronometer(true).setChronometerCountDown(true)
        }
        b.extras.putBoolean("android.requestPromotedOngoing", true)
        return b.build()
    }

    /**
     * A fixed request code with FLAG_UPDATE_CURRENT makes every rebuild reuse one PendingIntent,
     * with its extras updated in place.
     */
    private fun buildContentIntent(): PendingIntent = PendingIntent.getActivity(
        this, 31,
        // deep-link straight to the walk screen
        Intent(this, MainActivity::class.java).putExtra("navigate_to", "walk").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // capitalizes the status line ("counts at …" → "Counts at …")
    private fun badge(tag: String) = tag.replaceFirstChar { it.uppercase(Locale.ROOT) }

    override fun onDestroy() {
        runCatching {
            getSystemService(LocationManager::class.java)?.removeUpdates(this)
        }
        runCatching { activityRecognitionClient?.removeLocationUpdates(activityListener) }
        runCatching { getSystemService(SensorManager::class.java)?.unregisterListener(this) }
        // Remove the ongoing walk notification.
        getSystemService(NotificationManager::class.java)?.cancel(NOTIF_ID)
        // Clear the home-screen widget so it reverts to its "no walk in progress" state.
        WidgetIntents.saveWalk(this, null)
        // Cancelling the scope also stops a sync loop that is waiting in its delay.
        scope.cancel()
        started = false
        super.onDestroy()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { /* no-op */ }

    override fun onSensorChanged(event: SensorEvent) {
        var counterDelta = 0
        if (event.sensor.type == Sensor.TYPE_STEP_DETECTOR) {
            detectedSteps++
        } else {
            val value = event.values.firstOrNull() ?: return
            // The first counter reading (less the steps already detected) becomes the walk's baseline.
            if (stepBase < 0f) {
                // Steps the detector counted before the first counter reading are subtracted, so
                // the counter picks up where they left off. With the detector at 3 and a first
                // reading of 10,250, the baseline is 10,247 and the counter delta is 3. The
                // baseline is also written to the "walk" preferences.
                stepBase = value - detectedSteps
                getSharedPreferences("walk", MODE_PRIVATE).edit().putFloat("stepBase", stepBase).apply()
            }
        }
        if (stepBase >= 0f) {
            // On the first counter event the baseline was just set from this same value, so the
            // delta starts equal to detectedSteps.
            if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) latestStepCounter = event.values.firstOrNull() ?: latestStepCounter
            val c = latestStepCounter
            // A reading below the baseline, as after a counter reset, gives 0 rather than a
            // negative count. The maxOf below then keeps the higher figure already shown.
            if (c >= 0f) counterDelta = (c - stepBase).toInt().coerceAtLeast(0)
        }

        // Monotonic so a backward jump never visibly resets the walk.
        steps = maxOf(steps, counterDelta, detectedSteps)
        WalkQuestManager.setState { it.copy(steps = steps) }
    }

    override fun onLocationChanged(loc: Location) {
        // Use the device's fix time when it has one.
        val t = loc.time.takeIf { it > 0L } ?: System.currentTimeMillis()
        val lat = loc.latitude
        val lng = loc.longitude
        // horizontal accuracy in metres; 99 when the fix carries none
        val acc = if (loc.hasAccuracy()) loc.accuracy else 99f
        // Mock fixes are recorded and flagged, not dropped.
        val fix = WalkFix(t, lat, lng, acc, loc.isMock)
        // Fixes arrive on the main looper while flushes run on the IO scope, hence the lock.
        synchronized(pendingPoints) { pendingPoints.add(fix) }

        // live position for the walk screen
        WalkQuestManager.updateState { updateLocationState(it, fix, loc) }

        // reverse-geocode at most once a minute
        if (t - lastGeocodeAt > 60_000L && Build.VERSION.SDK_INT >= 33 && Geocoder.isPresent()) {
            // Throttled by fix time, so the first fix always geocodes. The listener overload needs
            // API 33.
            lastGeocodeAt = t
            runCatching {
                Geocoder(this).getFromLocation(loc.latitude, loc.longitude, 1, ReverseGeocodeListener())
            }
        }
    }

    companion object { private const val NOTIF_ID = 7311; private const val NOTIF_ID_DONE = 7312 }
}
