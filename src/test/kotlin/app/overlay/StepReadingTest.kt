package app.overlay

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.ui.screens3.StepsView
import app.ui.screens3.statusLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * The wellbeing card's step load (statusLoader -> StepCounter.updateSteps) takes one reading through
 * SensorReadingListener: today's count is the reading over the day's base, and the card shows it.
 */
@RunWith(RobolectricTestRunner::class)
class StepReadingTest {
    @Test
    fun theCardsLoadTakesOneSensorReading() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val manager = app.getSystemService(SensorManager::class.java)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(manager).addSensor(sensor)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Earlier today the counter stood at 5000 over a base of 4750.
        app.getSharedPreferences("sage_steps", Context.MODE_PRIVATE).edit()
            .putString("day", day).putLong("base", 4750L).putInt("steps_$day", 250).commit()

        val stats = mutableStateOf<StepsView?>(null)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope.launch { statusLoader(app, mutableStateOf(true), stats) }
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(5300f)).build())
        val end = System.currentTimeMillis() + 20_000
        while (stats.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        scope.cancel()
        assertEquals(550, StepCounter.stepsState.intValue)
        assertEquals(550, stats.value!!.steps)
    }
}
