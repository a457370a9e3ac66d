package app.overlay

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import androidx.compose.runtime.mutableIntStateOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Today's step count, from the device's step-counter sensor (steps since boot). The counter value
 * at the start of the day is kept in "sage_steps"/"base", so today's steps are the reading minus
 * it; each day's count is kept under "steps_<yyyy-MM-dd>". A reading below the base means the
 * device restarted: the base moves so that the steps already counted today are kept.
 */
object StepCounter {
    private const val PREFS = "sage_steps"
    private const val KEY_DAY = "day"
    private const val KEY_BASE = "base"
    private const val READ_TIMEOUT_MS = 5000L

    /** Today's steps, read by the wellbeing card. */
    val stepsState = mutableIntStateOf(0)

    /** The application context, once init or updateSteps has seen one; read by the step-count launchers. */
    var appContext: Context? = null
        private set
    private var listening = false

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val context = appContext ?: return
            record(context, event.values[0].toLong())
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /** Called by the Application: restores today's count and follows the sensor while the process lives. */
    @JvmStatic
    fun init(context: Context) {
        val app = context.applicationContext ?: context
        appContext = app
        val prefs = prefs(app)
        stepsState.intValue = prefs.getInt("steps_" + today(), 0)
        startListening(app)
    }

    /** ACTIVITY_RECOGNITION is a runtime permission from Android 10 on; before that the sensor is open. */
    fun hasActivityPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED

    /**
     * Reads the sensor once and stores today's count. Both callers (the wellbeing card and
     * StepDayWorker) pass fromUI = true; the reading is the same either way. Without a context, the
     * permission or the sensor, or when no reading arrives in time, the stored count stays.
     */
    suspend fun updateSteps(context: Context?, fromUI: Boolean) {
        val ctx = context?.applicationContext ?: appContext ?: return
        if (appContext == null) appContext = ctx
        if (!hasActivityPermission(ctx)) return
        val manager = ctx.getSystemService(SensorManager::class.java) ?: return
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        // One-shot listener (SensorReadingListener) hands over the event's values.
        val reading = withTimeoutOrNull(READ_TIMEOUT_MS) {
            suspendCancellableCoroutine<FloatArray> { cont ->
                val once = SensorReadingListener(manager, cont)
                // Cancel handler (CancelHandler kind 0) takes the listener off.
                @Suppress("UNCHECKED_CAST")
                cont.invokeOnCancellation(CancelHandler(0, manager, once) as (Throwable?) -> Unit)
                manager.registerListener(once, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }?.get(0)?.toLong() ?: return
        record(ctx, reading)
        startListening(ctx)
    }

    private fun startListening(context: Context) {
        if (listening || !hasActivityPermission(context)) return
        val manager = context.getSystemService(SensorManager::class.java) ?: return
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        listening = manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    @Synchronized
    private fun record(context: Context, counter: Long) {
        val prefs = prefs(context)
        val day = today()
        val stored = prefs.getInt("steps_$day", 0)
        var base = prefs.getLong(KEY_BASE, 0L)
        if (prefs.getString(KEY_DAY, null) != day || !prefs.contains(KEY_BASE)) {
            // First reading of the day: the counter so far belongs to earlier days.
            base = counter - stored
        } else if (counter < base) {
            // The counter restarted with the device.
            base = counter - stored
        }
        val steps = (counter - base).coerceAtLeast(0L).toInt()
        prefs.edit()
            .putString(KEY_DAY, day)
            .putLong(KEY_BASE, base)
            .putInt("steps_$day", steps)
            .apply()
        stepsState.intValue = steps
    }

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
