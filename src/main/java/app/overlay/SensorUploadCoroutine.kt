package app.overlay

import app.voice.LockReporter
import global.tar.greatsage.service.LockSageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Hands the accelerometer, gyroscope and magnetometer readings plus the
 *  payload to a background report. */
internal suspend fun sensorUploadCoroutine(
    activity: LockSageActivity,
    accelValues: FloatArray,
    gyroValues: FloatArray,
    magnetValues: FloatArray?,
    payload: JSONObject
) {
    // The IO work gets the application context, not the activity.
    val appContext = activity.applicationContext
    // Suspends the caller until the report returns.
    withContext(Dispatchers.IO) {
        LockReporter.report(appContext, accelValues, gyroValues, magnetValues, payload)
    }
}
