package app.mobility

import app.anim.MarkerPoint

/**
 * Used by app.reader.LambdaDispatcher's pose checks, which compare hips, knees and shoulders as
 * pairs: the point halfway between two landmarks, seen only as well as the less visible of the two.
 */
fun midpoint(landmarks: List<MarkerPoint>, first: Int, second: Int): MarkerPoint {
    val a = landmarks[first]
    val b = landmarks[second]
    return MarkerPoint((a.x + b.x) / 2f, (a.y + b.y) / 2f, minOf(a.visibility, b.visibility))
}
