package app.overlay

/**
 * A press the in-app pet layer (rotationGestureJob) passes on to the overlay while the overlay shows
 * the pet, at the screen point [x], [y]: the overlay's pet goes toward it the way the layer's own pet
 * does (18dp below the point, arriving within 48dp, stopping 44dp short). Posted to the main handler.
 * Lost from the first commit; written from its caller.
 */
class TapRunnable(private val x: Float, private val y: Float) : Runnable {
    override fun run() {
        val density = OverlayController2.density
        OverlayController2.perchState.moveToward(
            x.toDouble(),
            (y + 18f * density).toDouble(),
            (48f * density).toDouble(),
            (44f * density).toDouble()
        )
    }
}
