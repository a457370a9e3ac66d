package app.overlay

/**
 * A circling move the in-app pet layer (rotationGestureJob) passes on to the overlay while the
 * overlay shows the pet: the turn [deltaAngle] (radians) adds to the overlay pet's annoyance, as a
 * drag on the overlay does. Posted to the main handler. Lost from the first commit; written from its
 * caller.
 */
class PositionUpdateRunnable(private val deltaAngle: Double) : Runnable {
    override fun run() {
        OverlayController2.perchState.addAnnoyance(deltaAngle)
    }
}
