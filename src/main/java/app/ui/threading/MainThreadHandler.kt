package app.ui.threading

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

@JvmField
val mainHandlerState: Int = 0

// Built once on the main looper; stays null when the handler cannot be created.
private val mainHandlerContext: kotlinx.coroutines.MainCoroutineDispatcher? =
    runCatching { asyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

/**
 * Volatile so that a write from one thread is seen by others.
 */
@Volatile
private var choreographer: Choreographer? = null

// Handler.createAsync is called through reflection.
fun asyncHandler(looper: Looper): Handler {
    // The receiver is null because the method is static. Reflection errors reach the caller.
    val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
    return handler as Handler
}
