package coil

import G0.K_2
import G0.N_2
import G0.Y_2
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.glance.appwidget.protobuf.a0_2
import app.insight.I_2
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import n.C0_2
import app.ui4.P_2
import app.ui4.T_2
import app.ui4.U_2
import app.state3.J_2
import u.W_2
import u.d0_2
import u.k0_2
import u.n0_2
import u2.M_2
import app.ui5.P0_2

/**
 * Kept outside the build (this file stays in pending/). These are the branches of [TaggedDispatcher]
 * that are not the app's own logic: copies of library internals (Coil's memory cache, keys and request
 * options, CameraX capture sessions, zoom and dynamic ranges, appcompat menu presenters, Media3 caption
 * formats, Compose text selection and key shortcuts) that read those libraries' private fields under
 * their R8 names. The real libraries run their own classes. The lines below are kept here, in their
 * order, under the same kind numbers.
 */
class TaggedDispatcherLibraryKinds : C0_2, y_2, k, T_2, Y_2, o4.g_2, G.c_2, n0_2, c0.l_2, m1.s_2 {
    // Selects which behaviour the methods shared by several callers use.
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(loader: f4.k, tracker: t4.g_2) {
        this.kind = 11
        this.value = tracker
    }

    constructor(executor: F.j_2) {
        this.kind = 18
        this.value = AtomicInteger(0)
    }

    constructor(loader: f4.k, parent: TaggedDispatcher?) {
        this.kind = 9
        this.value = loader
    }

    constructor(session: CameraCaptureSession, handlerSource: x1.a_2?) {
        this.kind = 20
        this.value = session
    }

    constructor(quirks: A8.a_2) {
        this.kind = 29
        // value stays null when the quirk is absent.
        val quirk = quirks.r(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
        if (quirk == null) {
            this.value = null
        } else {
            this.value = quirk.a
        }
    }

    constructor(session: CameraCaptureSession) {
        this.kind = 19
        // Wraps a kind 20 instance that holds the same session.
        this.value = TaggedDispatcher(session, null)
    }

    constructor(device: CameraDevice) {
        this.kind = 22
        val impl: B5.e_2 = v.c_2()
        impl.a = device
        this.value = impl
    }

    companion object {
        @JvmStatic
        fun createSuccessResult(
            chain: A3.g_2?,
            request_: coil.request.ImageRequest,
            key: o4.a_2,
            cachedValue: o4.b_2
        ): q4.p_2 {
            val bitmap = cachedValue.a
            val resources = request_.a.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val diskCacheOf = h4.f_2.MEMORY_CACHE
            val extras = cachedValue.b
            // A missing extra or one of the wrong type gives a null disk key and an unsampled
            // flag.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false

            val defaultConfig = t4.d_2.a
            val placeholderCached = chain != null && chain.S

            return q4.p_2(drawable, request_, diskCacheOf, key, diskCacheKey, isSampled, placeholderCached)
        }

        @JvmStatic
        fun createErrorResult(
            request_: coil.request.ImageRequest,
            throwable: Throwable
        ): q4.e_2 {
            // q4.l_2 failures prefer options.l and fall back to options.k; all other failures use
            // options.k directly.
            val drawable: Drawable? = if (throwable is q4.l_2) {
                val options = request_.C
                val errorDrawable = options.l
                val defaultOptions = t4.c_2.a
                errorDrawable ?: options.k
            } else {
                val fallback = request_.C.k
                val defaultOptions = t4.c_2.a
                fallback
            }

            return q4.e_2(drawable, request_, throwable)
        }

        @JvmStatic
        fun dynamicRangesOf(characteristics_: v.b_2): TaggedDispatcher {
            val sdkInt = Build.VERSION.SDK_INT
            var dynamicRangesCompat: TaggedDispatcher? = null
            if (sdkInt >= 33) {
                val profiles = characteristics_.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    P0.c_2.B0(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33
                    )
                    dynamicRangesCompat = TaggedDispatcher(w.c_2(profiles), 24)
                }
            }

            // Below API 33, or when the camera reports no profiles, the shared default w.d_2.a is
            // returned.
            return dynamicRangesCompat ?: w.d_2.a
        }
    }

    fun buildRequest(request: coil.request.ImageRequest, size: r4.g_2): q4.m_2 {
        var config = request.f
        // Don't create a hardware bitmap if the request isn't allowed to.
        if (config == Bitmap.Config.HARDWARE && !request.n) {
            config = Bitmap.Config.ARGB_8888
        }

        val rawScale = request.z
        // If either dimension equals r4.b_2.d, FIT is used regardless of the requested scale.
        val scale_ = if (size.a.equals(r4.b_2.d) || size.b.equals(r4.b_2.d)) {
            // Fall back to FIT if either the width or height is undefined.
            r4.f_2.FIT
        } else {
            rawScale
        }

        // Premultiplied alpha is never requested for ALPHA_8 bitmaps.
        val premultipliedAlphaEnabled = request.o && config != Bitmap.Config.ALPHA_8
        val relaxedSize = t4.c_2.a(request)
        val writeToMemory = request.l
        val cachePolicy = request.A
        val networkCachePolicy = request.r
        val priority = request.s

        return q4.m_2(
            request.a,
            config,
            null,
            size,
            scale_,
            relaxedSize,
            premultipliedAlphaEnabled,
            request.p,
            request.e,
            request.k,
            writeToMemory,
            cachePolicy,
            request.q,
            networkCachePolicy,
            priority
        )
    }


    fun updateCursorState(
        coordinates: app.editor.A_2,
        position: Long,
        startHandle: Boolean,
        adjustment: com.google.mediapipe.tasks.core.logging.a_2
    ) {
        val handle = if (g1.J_2.b(J_2.c(value as J_2, coordinates, position, startHandle, false, adjustment, false))) {
            P_2.Cursor
        } else {
            P_2.Selection
        }
        (value as J_2).p(handle)
    }

    fun withSoftwareConfig(options: q4.m_2): q4.m_2 {
        val config = options.b
        var policy = options.o

        var changed = false
        if (policy.Q) {
            val tracker = value as t4.g_2
            // a() runs under the tracker's lock before U is read, so the decision sees the state
            // a() just left.
            val allowed = synchronized(tracker) {
                tracker.a()
                tracker.U
            }
            if (!allowed) {
                policy = q4.b_2.DISABLED
                changed = true
            }
        }

        // The same options instance is returned when the policy stays unchanged.
        return if (changed) {
            q4.m_2(
                options.a, config, options.c, options.d, options.e,
                options.f, options.g, options.h, options.i, options.j,
                options.k, options.l, options.m, options.n, policy
            )
        } else {
            options
        }
    }

    override fun a(menu: m_2, closeAll: Boolean) {
        if (menu is F_2) {
            menu.z.k().c(false)
        }

        val presenter = value as n.k
        val callback = presenter.U
        callback?.a(menu, closeAll)
    }

    override fun b(info_: TotalCaptureResult) {
    }

    override fun c(topic_: Any?) {
        when (kind) {
            14 -> {
                topic_ as Void?
            }
            else -> {
                topic_ as Void?
            }
        }
    }

    override fun d(size: Long, direction: androidx.compose.ui.unit.LayoutDirection, density: androidx.compose.ui.unit.Density): N_2 {
        val path = value as androidx.compose.ui.graphics.Path
        return K_2(path)
    }

    override fun e(menu: m_2, item: o_2) {
        val popup = value as g_2
        val handler = popup.V
        // All pending callbacks are cleared before a new one is scheduled, so at most one delayed
        // step is pending.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.X
        val index = (0 until infos.size)
            .firstOrNull { menu === (infos[it] as f_2).b }
            ?: return
        val nextIndex = index + 1
        val nextInfo = if (nextIndex < infos.size) infos[nextIndex] as f_2 else null

        val runnable = A3.p_2(this, nextInfo, item, menu, 1)
        val uptime = SystemClock.uptimeMillis() + 200L

        // The runnable is tagged with menu as its token, so o() can cancel exactly this menu's
        // callback.
        popup.V.postAtTime(runnable, menu, uptime)
    }

    override fun f(menu: m_2) {
        val view = value as ActionMenuView

        val callback = view.n0
        callback?.f(menu)
    }

    override fun g(menu: m_2): Boolean {
        val presenter = value as n.k
        return if (menu === presenter.S) {
            false
        } else {
            (menu as F_2).A
            val callback = presenter.U
            callback?.g(menu) ?: false
        }
    }

    override fun getMaxZoom(): Float {
        val block_ = value as v.b_2

        val f = block_.a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?

        val maxZoom_ = f ?: 1f

        // A missing value or a value below 1 becomes 1, so the maximum zoom never drops below the
        // minimum zoom of 1.
        return if (maxZoom_ < 1f) {
            1f
        } else {
            maxZoom_
        }
    }

    override fun getMinZoom(): Float {
        val year_: Float = 1f
        return year_
    }

    override fun h(lowerend: Float, upperend: Float): Float {
        val result: Float = 0f

        return result
    }

    override fun i(serviceRowNumber: Int): Int {
        val round_ = value as P0_2

        val roundedNumber = round_.Q
        val gamesPlayedCount = round_.R
        val totalGamesPlayed = round_.S
        var adjustedServiceRowNumber: Int

        // With Q 3, R 5 and S 8: row 4 becomes 3, 7 becomes 5, 2 stays 2, and anything above 9
        // becomes 8. This undoes the shifts applied in s().
        adjustedServiceRowNumber = if (serviceRowNumber > roundedNumber - 1) {
            if (serviceRowNumber <= gamesPlayedCount - 1) {
                serviceRowNumber - 1
            } else {
                if (serviceRowNumber <= totalGamesPlayed + 1) {
                    serviceRowNumber - 2
                } else {
                    totalGamesPlayed
                }
            }
        } else {
            serviceRowNumber
        }
        return adjustedServiceRowNumber
    }

    override fun j(
        key: o4.a_2,
        bitmap: Bitmap,
        extras: Map<String, Any>
    ) {
        val size = g8.c_2.N(bitmap)
        val weakCache = value as B1.d_2

        weakCache.r(
            key,
            bitmap,
            extras,
            size
        )
    }

    override fun k(t: Throwable) {
        when (kind) {
            14 -> {
                val session = value as W_2
                synchronized(session.a_3) {
                    session.d.q()
                    val state = u.r_2.j(session.i)
                    when (state) {
                        // Only states 3, 5 and 6 react to the failure; any other state ignores it.
                        3, 5, 6 -> {
                            // Cancellation is not treated as a failure, so nothing is logged and
                            // session.d() is not called for it.
                            if (t !is CancellationException) {
                                a0_2.I0(
                                    "CaptureSession",
                                    "Opening session with fail " + u.r_2.l(session.i),
                                    t
                                )
                                session.d()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                // Pending entries of the failed session are completed, and so are those of every
                // session listed before it in the group. Clearing j under each session's own lock
                // makes sure each pending entry is completed once.
                val session = value as k0_2
                synchronized(session.a) {
                    val gamepadData_0 = session.j
                    if (gamepadData_0 != null) {
                        for (pending in gamepadData_0 as List<D.P_2>) {
                            pending.b()
                        }
                        session.j = null
                    }
                }
                session.t.s()

                val group_: d0_2 = session.b
                val list_ = group_.e() as ArrayList<k0_2>
                for (index in list_.indices) {
                    val other = list_[index]
                    if (other === session) {
                        break
                    }
                    synchronized(other.a) {
                        val gamepadData_ = other.j
                        if (gamepadData_ != null) {
                            for (pending in gamepadData_ as List<D.P_2>) {
                                pending.b()
                            }
                            other.j = null
                        }
                    }
                    other.t.s()
                }
                // The failed session is dropped from the group only after the earlier sessions
                // have been handled.
                synchronized(group_.b) { (group_.e as LinkedHashSet<Any?>).remove(session) }
            }
        }
    }

    override fun l(event_: KeyEvent): Int {
        val result: Int
        result = when {
            // Shift+Ctrl is tested before Ctrl alone, so the combined shortcut wins over the plain
            // Ctrl one.
            event_.isShiftPressed && event_.isCtrlPressed -> {
                val key_ = Q3.a_2.i(event_.keyCode)
                when {
                    P0.a_2.a(key_, n0.k0_2.i) -> 35
                    P0.a_2.a(key_, n0.k0_2.j) -> 36
                    P0.a_2.a(key_, n0.k0_2.k) -> 38
                    P0.a_2.a(key_, n0.k0_2.l) -> 37
                    else -> 0
                }
            }

            event_.isCtrlPressed -> {
                val key_ = Q3.a_2.i(event_.keyCode)
                when {
                    P0.a_2.a(key_, n0.k0_2.i) -> 4
                    P0.a_2.a(key_, n0.k0_2.j) -> 3
                    P0.a_2.a(key_, n0.k0_2.k) -> 6
                    P0.a_2.a(key_, n0.k0_2.l) -> 5
                    P0.a_2.a(key_, n0.k0_2.c) -> 20
                    P0.a_2.a(key_, n0.k0_2.t) -> 23
                    P0.a_2.a(key_, n0.k0_2.s) -> 22
                    P0.a_2.a(key_, n0.k0_2.h) -> 43
                    else -> 0
                }
            }

            event_.isShiftPressed -> {
                val key_ = Q3.a_2.i(event_.keyCode)
                when {
                    P0.a_2.a(key_, n0.k0_2.o) -> 41
                    P0.a_2.a(key_, n0.k0_2.p) -> 42
                    else -> 0
                }
            }

            event_.isAltPressed -> {
                val key_ = Q3.a_2.i(event_.keyCode)
                when {
                    P0.a_2.a(key_, n0.k0_2.s) -> 24
                    P0.a_2.a(key_, n0.k0_2.t) -> 25
                    else -> 0
                }
            }

            else -> 0
        }
        // 0 means no shortcut matched, and the event goes to the wrapped handler.
        return if (result == 0) {
            val fallback = value as U_2
            fallback.l(event_)
        } else {
            result
        }
    }

    override fun m(
        menu: m_2,
        item: MenuItem
    ): Boolean {
        val view = value as ActionMenuView
        val listener = view.s0
        return if (listener != null) {
            val list_ = (listener as n.d1_2).Q.z0.S
            val copyOnWriteArrayList_ = list_ as CopyOnWriteArrayList<*>
            // Iterating a CopyOnWriteArrayList works on a snapshot, so providers added or removed
            // meanwhile cause no error. The first provider whose p() returns true stops the loop.
            val iterator = copyOnWriteArrayList_.iterator()
            var result: Boolean

            while (true) {
                if (!iterator.hasNext()) {
                    result = false
                    break
                }
                val provider = iterator.next() as a2.E_2
                if (provider.a.p()) {
                    result = true
                    break
                }
            }
            result
        } else {
            false
        }
    }

    override fun n(key: o4.a_2): o4.b_2? {
        return null
    }

    override fun o(menu: m_2, item: o_2) {
        (value as g_2).V.removeCallbacksAndMessages(menu)
    }

    override fun p(neighborValue: Float): Float {
        val distanceScale = value as a4.c_2
        val displayValue = distanceScale.p(neighborValue)
        return displayValue
    }

    override fun q(shaded_: A.h_2) {
    }

    override fun r(scale_: Int) {
    }

    override fun s(currentIndex: Int): Int {
        val nextIndex: Int
        val isSeventeenHidden_ = value as P0_2

        val roundedNumber = isSeventeenHidden_.Q
        val gamesPlayedCount = isSeventeenHidden_.R
        val totalGamesPlayed = isSeventeenHidden_.S

        // With Q 3, R 5 and S 8: index 2 stays 2, 3 becomes 4, 5 becomes 7, and 8 and above become
        // 10.
        nextIndex = when {
            currentIndex < roundedNumber -> currentIndex
            currentIndex < gamesPlayedCount -> currentIndex + 1
            currentIndex <= totalGamesPlayed -> currentIndex + 2
            else -> totalGamesPlayed + 2
        }
        return nextIndex
    }

    override fun t() {
    }

    fun getCachedValue(request: coil.request.ImageRequest, key: o4.a_2, size: r4.g_2, scale: r4.f_2): o4.b_2? {
        // When request.q.Q is false, neither cache is consulted.
        if (!request.q.Q) {
            return null
        }
        val memoryCache = (value as f4.k).c.value as o4.c_2?

        var cached: o4.b_2? = null
        if (memoryCache != null) {
            // The strong cache is checked first. In the weak entries, the first one whose bitmap
            // has not been collected wins, and cleared references are skipped.
            cached = memoryCache.a.n(key)
            if (cached == null) {
                val weakCache = memoryCache.b
                synchronized(weakCache) {
                    val entries = (weakCache.S as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                    cached = null
                    if (entries != null) {
                        val count = entries.size
                        for (i in 0 until count) {
                            val entry = entries[i] as o4.f_2
                            val bitmap = entry.b.get() as Bitmap?
                            val candidate = if (bitmap != null) o4.b_2(bitmap, entry.c) else null
                            if (candidate != null) {
                                cached = candidate
                                break
                            }
                        }
                        // R is compared before it is incremented, so c() runs on the lookup after
                        // R has reached 10. Only lookups whose key has an entry list are counted
                        // here.
                        if (weakCache.R++ >= 10) {
                            weakCache.c()
                        }
                    }
                }
            }
        }
        val found = cached ?: return null

        val bitmap = found.a
        val config = bitmap.config
        val valid: Boolean
        // A null config counts as ARGB_8888, so only HARDWARE bitmaps are rejected, and only when
        // the request disallows them, matching buildRequest.
        if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE && !request.n) {
            valid = false
        } else {
            val isSampled = found.b["coil#is_sampled"] as? Boolean ?: false
            if (!kotlin.jvm.internal.Intrinsics.areEqual(size, r4.g_2.c)) {
                val transformationSize = key.R["coil#transformation_size"] as String?
                if (transformationSize != null) {
                    // When a transformation size was recorded in the key, it must equal
                    // size.toString() exactly, and no pixel comparison is made.
                    valid = transformationSize == size.toString()
                } else {
                    val width = bitmap.width
                    val height = bitmap.height
                    val widthDimension = size.a
                    val dstWidth = if (widthDimension is r4.a_2) widthDimension.d else Int.MAX_VALUE
                    val heightDimension = size.b
                    val dstHeight = if (heightDimension is r4.a_2) heightDimension.d else Int.MAX_VALUE
                    val multiplier = android.support.v4.media.session.b_2.y(width, height, dstWidth, dstHeight, scale)
                    val relaxedSize = t4.c_2.a(request)
                    val matches = if (relaxedSize) {
                        val clamped = multiplier.coerceAtMost(1.0)
                        // In relaxed mode one dimension within one pixel of the scaled size is
                        // enough, for example a 100 px target against a bitmap dimension of 99.4
                        // after scaling.
                        abs(dstWidth - width * clamped) <= 1.0 || abs(dstHeight - clamped * height) <= 1.0
                    } else {
                        (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
                            (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                    }
                    // A bitmap whose size doesn't match is still reused if the multiplier is 1.0
                    // or the request is relaxed, except when the multiplier is above 1.0 and the
                    // bitmap was sampled. For example, multiplier 2.0 with relaxed size and
                    // isSampled true is rejected, while multiplier 2.0 with relaxed size and
                    // isSampled false is accepted.
                    valid = matches || !(multiplier != 1.0 && !relaxedSize || multiplier > 1.0 && isSampled)
                }
            } else {
                // When size equals r4.g_2.c, a bitmap is reused only if it is not flagged as
                // sampled.
                valid = !isSampled
            }
        }
        return if (valid) found else null
    }

    fun parseCaptionFormats(payload: F3.m_2): List<*> {
        val parsableByteArray = x2.p_2(payload.T as ByteArray)
        var formats: List<*> = value as I_2<*>
        while (parsableByteArray.a() > 0) {
            val userDataType = parsableByteArray.u()
            val arrayUByteSize = parsableByteArray.u()
            // Each record is a type byte, a length byte and a body. Jumping to nextPosition
            // afterwards skips unknown types and any unread bytes.
            val nextPosition = parsableByteArray.b + arrayUByteSize
            if (userDataType == 0x86) {
                // Each entry describes one CEA-608 or CEA-708 caption service.
                val newFormats = ArrayList<u2.q_2>()
                // Formats from the last 0x86 record win. Without any such record, the list held in
                // value is returned.
                formats = newFormats
                // Only the low 5 bits count, so there are at most 31 entries.
                val ccCount = parsableByteArray.u() and 0x1F

                for (i in 0 until ccCount) {
                    val language = parsableByteArray.s(3, g5.d_2.c)
                    val deliveryMethod = parsableByteArray.u()

                    val isChannelDelivery = (deliveryMethod and 0x80) != 0
                    val sampleMimeType_: String
                    val inputChannelCount_: Int
                    if (isChannelDelivery) {
                        // For CEA-708 the low 6 bits of the delivery byte give the channel count.
                        // CEA-608 always uses 1.
                        inputChannelCount_ = deliveryMethod and 0x3F
                        sampleMimeType_ = "application/cea-708"
                    } else {
                        sampleMimeType_ = "application/cea-608"
                        inputChannelCount_ = 1
                    }

                    val byte = parsableByteArray.u().toByte()
                    // One byte after the flags byte is skipped unread.
                    parsableByteArray.H(1)

                    val initializationData: List<ByteArray>?
                    if (isChannelDelivery) {
                        val isWideAspectRatio = (byte.toInt() and 0x40) != 0
                        initializationData = Collections.singletonList(
                            if (isWideAspectRatio) {
                                byteArrayOf(1)
                            } else {
                                byteArrayOf(0)
                            }
                        )
                    } else {
                        initializationData = null
                    }
                    val builder = u2.p_2()
                    builder.l = M_2.k(sampleMimeType_)
                    builder.d = language
                    builder.E = inputChannelCount_
                    builder.o = initializationData
                    newFormats.add(u2.q_2(builder))
                }
            }
            parsableByteArray.G(nextPosition)
        }

        return formats
    }

    fun loadedState(): State<Boolean> {
        val loader = V1.h_2.a()
        val state: State<Boolean>
        // An already loaded state returns a constant true. Otherwise the false state is flipped
        // later through the registered callback.
        if (loader.b() == 1) {
            state = o1.i_2(true)
        } else {
            val state_: MutableState<Boolean> = mutableStateOf(false)
            loader.g(X1.c_2(state_, this))
            state = state_
        }
        return state
    }

    fun createCacheKey(request: coil.request.ImageRequest, data: Any, options: q4.m_2, listener: f4.c_2): o4.a_2? {
        val explicitKey = request.d
        if (explicitKey != null) {
            return explicitKey
        }
        val keyers: List<*> = (value as f4.k).f.c
        val count = keyers.size
        var key: String? = null
        for (i in 0 until count) {
            val pair = keyers[i] as kotlin.Pair<*, *>
            val keyer = pair.Q as m4.b_2<Any>?
            if ((pair.R as Class<*>).isAssignableFrom(data.javaClass)) {
                key = keyer!!.a(data, options)
                if (key != null) {
                    break
                }
            }
        }
        if (key == null) {
            return null
        }
        val parameters = request.A.Q
        val extras: Map<Any?, Any?>
        if (parameters.isEmpty()) {
            extras = emptySet()
        } else {
            extras = LinkedHashMap<Any?, Any?>()
            for (entry in parameters.entries) {
                entry.value as q4.n_2
            }
        }
        if (extras.isEmpty()) {
            // Without extras, the key is built from the string alone.
            return o4.a_2(key)
        }
        val copy = extras.toMutableMap()
        return o4.a_2(key, copy)
    }
}
