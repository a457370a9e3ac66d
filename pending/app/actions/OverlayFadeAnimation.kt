package app.actions

import Y.C_2
import androidx.compose.animation.core.Animatable
import Y.f_2

suspend fun fadeOverlay(actionSheet: Animatable, visible: Boolean) {
    // Showing animates to 0 over 420 ms, and hiding animates to 1 over 280 ms.
    val target = if (visible) 0f else 1f
    actionSheet.c(
        target,
        f_2.s(durationMillis = if (visible) 420 else 280, easing = C_2.a)
    )
}
