package app.mobility

import app.pose.Landmark

/**
 * Lost from the first commit; written from its caller (app.reader.LambdaDispatcher's pose checks,
 * which compare hips, knees and shoulders as pairs): the point halfway between two landmarks, seen
 * only as well as the less visible of the two.
 */
fun midpoint(landmarks: List<Landmark>, first: Int, second: Int): Landmark {
    val a = landmarks[first]
    val b = landmarks[second]
    return Landmark((a.x + b.x) / 2f, (a.y + b.y) / 2f, minOf(a.visibility, b.visibility))
}
