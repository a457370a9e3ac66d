package app.overlay

import android.content.Context
import android.widget.FrameLayout

/**
 * The immersive overlay's window root. ShowOverlayTask wraps the overlay's ComposeView in
 * it in immersive mode, registers the same lifecycle owner on it and adds it to the window in the
 * view's place: a plain frame around the Compose view.
 */
class ImmersiveContainer(context: Context) : FrameLayout(context)
