package app.overlay

import android.Manifest
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** Today's steps from the step-counter sensor (steps since boot), across a device restart. */
@RunWith(RobolectricTestRunner::class)
class StepCounterTest {
    @Test
    fun todaysStepsCountFromTheFirstReadingAndSurviveARestart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val manager = app.getSystemService(SensorManager::class.java)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(manager).addSensor(sensor)
        // A process starts with the counter not listening; an earlier test's sandbox may have left it listening on
        // that sandbox's sensor manager.
        StepCounter::class.java.getDeclaredField("listening").apply { isAccessible = true }.setBoolean(null, false)
        StepCounter.init(app)
        fun reading(counter: Float) = shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(counter)).build())

        // The counter already holds earlier days' steps: the first reading of the day is the base.
        reading(10000f)
        assertEquals(0, StepCounter.stepsState.intValue)
        reading(10420f)
        assertEquals(420, StepCounter.stepsState.intValue)
        // After a restart the counter starts again from zero; the 420 steps stay counted.
        reading(30f)
        assertEquals(420, StepCounter.stepsState.intValue)
        reading(130f)
        assertEquals(520, StepCounter.stepsState.intValue)
    }
}
