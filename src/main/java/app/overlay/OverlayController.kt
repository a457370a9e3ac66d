package app.overlay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import app.actions.LifecycleOwnerImpl
import app.auth.AuthStore
import global.tar.greatsage.data.FlashOverview
import global.tar.greatsage.data.Flashcard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The quick start sheet's controller (its traces name it QuickStart): the window StartupTask adds
 * over the other apps, the glance, flashcard overview and sitting the sheet shows, and the backend
 * calls of its coroutines. Used by StartupTask, the sheet's content in SettingsComposable,
 * OutsideTouchListener, WaterLogRequest, SystemStateTask, NavigateToDashboardCoroutine, and the
 * load/refresh coroutines.
 */
object OverlayController {

    private const val BASE_URL = "https://backend.example"

    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val httpClient = Y7.s_2()
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The application context the sheet was shown from; null until the first show. */
    @JvmField var appContext: Context? = null
    /** The sheet's window and its lifecycle; null while no window is up. */
    @JvmField var overlayView: View? = null
    @JvmField var overlayLifecycle: LifecycleOwnerImpl? = null

    /** Whether the sheet is slid in; the sheet calls back once it has slid out. */
    @JvmField val overlayVisible = mutableStateOf(false)
    @JvmField val refreshing = mutableStateOf(false)
    @JvmField val dashboardState = mutableStateOf(
        GlanceData(null, null, emptyList<Double>(), null, null, null, null, null, null, null, null, null, null, null, 0)
    )
    @JvmField val overviewState = mutableStateOf(FlashOverview())
    @JvmField val listState = mutableStateOf<List<Flashcard>>(emptyList())

    /** The bottom navigation bar inset the sheet keeps clear of (QuickStartInsets holds it). */
    @JvmStatic
    val streakState: MutableIntState get() = QuickStartInsets.bottomInset

    fun resolveContext(): Context? = appContext

    /** Slides the sheet in (again). */
    @JvmStatic
    fun showOverlay() {
        overlayVisible.value = true
    }

    /** Removes the sheet's window and ends its lifecycle; a later show adds a new one. */
    @JvmStatic
    fun dismissOverlay(context: Context) {
        overlayVisible.value = false
        val view = overlayView
        overlayView = null
        if (view != null) {
            val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            runCatching { wm.removeViewImmediate(view) }
        }
        overlayLifecycle?.lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        overlayLifecycle = null
    }

    /**
     * The backend's JSON at [path] with the device token: posted with [payload] as its body when one
     * is given, read with GET otherwise. The body of a successful reply, or null (no context, no
     * token, a failed request).
     */
    @JvmStatic
    fun fetchJson(controller: OverlayController, path: String, payload: String?): String? {
        val ctx = controller.resolveContext() ?: return null
        val token = AuthStore.getDeviceToken(ctx) ?: return null
        val builder = Request.Builder().url(BASE_URL + path).header("Authorization", "Bearer $token")
        if (payload != null) builder.post(payload.toRequestBody("application/json".toMediaType()))
        return runCatching {
            controller.httpClient.client.newCall(builder.build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        }.getOrNull()
    }
}
