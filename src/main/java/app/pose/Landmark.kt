package app.pose

/**
 * One body landmark of a detected pose. Lost from the first commit; written from its caller
 * (MobilityRoomKt, which builds one from each pose-landmarker point): its position normalised to
 * 0..1 across the camera frame and how visible the model judged it (0..1).
 */
data class Landmark(val x: Float, val y: Float, val visibility: Float)
