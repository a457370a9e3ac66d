package app.overlay

import android.Manifest
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.ui.screens3.StepsView
import app.ui.screens3.statusLoader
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
import org.robolectric.shadows.ShadowSensor

/** The card's step load left before a reading arrives takes its one-shot listener off the sensor (CancelHandler kind 0). */
@RunWith(RobolectricTestRunner::class)
class StepReadingCancelTest {
    @Test
    fun leavingTheCardBeforeAReadingUnregistersTheListener() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val manager = app.getSystemService(SensorManager::class.java)
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))

        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope.launch { statusLoader(app, mutableStateOf(true), mutableStateOf<StepsView?>(null)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(manager).listeners.count { it is SensorReadingListener })

        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(manager).listeners.count { it is SensorReadingListener })
    }
}
