package global.tar.greatsage.ui.screens.system.workout

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

// Keyframe-interpolated stick motion per exercise. Two hand-authored poses per
// movement (0↔1) are lerped on a looping Reverse animation and drawn with
// Offset math — 33 fixed landmark slots: unused slots sit on the nose, face
// features fan out from it, fingers fan off the wrists, toes off the ankles.

private fun landmark(p: Pair<Float, Float>, dx: Float = 0f, dy: Float = 0f) = Lm(p.first + dx, p.second + dy)

/**
 * Builds 33 slots from the 13 anchor points (L/R paired), placing the hand,
 * foot and face slots at small offsets from their anchors.
 */
private fun figure(
    nose: Pair<Float, Float>,
    lSh: Pair<Float, Float>, rSh: Pair<Float, Float>,
    lEl: Pair<Float, Float>, rEl: Pair<Float, Float>,
    lWr: Pair<Float, Float>, rWr: Pair<Float, Float>,
    lHip: Pair<Float, Float>, rHip: Pair<Float, Float>,
    lKn: Pair<Float, Float>, rKn: Pair<Float, Float>,
    lAn: Pair<Float, Float>, rAn: Pair<Float, Float>,
): List<Lm> {
    val p = MutableList(33) { landmark(nose) }
    // Face collapsed into a small clump around the nose.
    for (i in 1..10) p[i] = landmark(nose, if (i % 2 == 0) 0.015f else -0.015f, -0.005f)
    p[11] = landmark(lSh); p[12] = landmark(rSh)
    p[13] = landmark(lEl); p[14] = landmark(rEl)
    p[15] = landmark(lWr); p[16] = landmark(rWr)
    // Finger slots use fixed offsets, so they never turn with the forearm. A left wrist at (0.30,
    // 0.72) gives (0.30, 0.74), (0.30, 0.745) and (0.28, 0.72). The left hand fans to -x and the
    // right to +x.
    p[17] = landmark(lWr, dy = 0.020f); p[19] = landmark(lWr, dy = 0.025f); p[21] = landmark(lWr, dx = -0.020f) // left hand
    p[18] = landmark(rWr, dy = 0.020f); p[20] = landmark(rWr, dy = 0.025f); p[22] = landmark(rWr, dx = 0.020f) // right hand
    p[23] = landmark(lHip); p[24] = landmark(rHip)
    p[25] = landmark(lKn); p[26] = landmark(rKn)
    p[27] = landmark(lAn); p[28] = landmark(rAn)
    // Both feet put their second slot at +x, so every foot points right whatever its side. An
    // ankle at (0.80, 0.70) gives (0.80, 0.72) and (0.83, 0.72).
    p[29] = landmark(lAn, dy = 0.020f); p[31] = landmark(lAn, dx = 0.030f, dy = 0.020f) // left foot
    p[30] = landmark(rAn, dy = 0.020f); p[32] = landmark(rAn, dx = 0.030f, dy = 0.020f) // right foot
    return p
}

/**
 * Every branch returns exactly two poses, because the caller reads only [0] and [1]. Coordinates
 * are fractions of canvas width and height, with y growing downward, so the squat nose going from
 * 0.18 to 0.40 moves lower on screen. The when has no else, so a new Exercise value needs a branch
 * here before this compiles.
 */
private fun keyframes(exercise: Exercise): List<List<Lm>> = when (exercise) {
    // Push-up: body horizontal, chest lowered toward the floor.
    Exercise.PUSHUP -> listOf(
        figure(0.24f to 0.42f, 0.30f to 0.48f, 0.31f to 0.48f, 0.30f to 0.60f, 0.31f to 0.60f,
            0.30f to 0.72f, 0.31f to 0.72f, 0.52f to 0.55f, 0.53f to 0.55f,
            0.66f to 0.62f, 0.67f to 0.62f, 0.80f to 0.70f, 0.81f to 0.70f),
        figure(0.24f to 0.62f, 0.30f to 0.66f, 0.31f to 0.66f, 0.27f to 0.70f, 0.34f to 0.70f,
            0.30f to 0.74f, 0.31f to 0.74f, 0.52f to 0.66f, 0.53f to 0.66f,
            0.66f to 0.69f, 0.67f to 0.69f, 0.80f to 0.72f, 0.81f to 0.72f),
    )

    // Squat: standing ↔ hips down, knees out, arms forward.
    Exercise.SQUAT -> listOf(
        figure(0.50f to 0.18f, 0.46f to 0.28f, 0.54f to 0.28f, 0.42f to 0.40f, 0.58f to 0.40f,
            0.40f to 0.50f, 0.60f to 0.50f, 0.47f to 0.52f, 0.53f to 0.52f,
            0.46f to 0.68f, 0.54f to 0.68f, 0.46f to 0.84f, 0.54f to 0.84f),
        figure(0.50f to 0.40f, 0.46f to 0.50f, 0.54f to 0.50f, 0.36f to 0.52f, 0.64f to 0.52f,
            0.28f to 0.50f, 0.72f to 0.50f, 0.47f to 0.68f, 0.53f to 0.68f,
            0.38f to 0.72f, 0.62f to 0.72f, 0.46f to 0.84f, 0.54f to 0.84f),
    )

    // Sit-up: lying with knees bent ↔ torso curled up.
    Exercise.SITUP -> listOf(
        figure(0.22f to 0.62f, 0.28f to 0.66f, 0.29f to 0.66f, 0.24f to 0.60f, 0.25f to 0.60f,
            0.22f to 0.58f, 0.23f to 0.58f, 0.50f to 0.70f, 0.51f to 0.70f,
            0.60f to 0.54f, 0.61f to 0.54f, 0.70f to 0.70f, 0.71f to 0.70f),
        figure(0.40f to 0.44f, 0.42f to 0.52f, 0.43f to 0.52f, 0.46f to 0.48f, 0.47f to 0.48f,
            0.50f to 0.46f, 0.51f to 0.46f, 0.50f to 0.70f, 0.51f to 0.70f,
            0.60f to 0.54f, 0.61f to 0.54f, 0.70f to 0.70f, 0.71f to 0.70f),
    )

    // Curl: elbows fixed, wrists raised toward the shoulders.
    Exercise.CURL -> listOf(
        figure(0.50f to 0.18f, 0.46f to 0.30f, 0.54f to 0.30f, 0.44f to 0.44f, 0.56f to 0.44f,
            0.43f to 0.56f, 0.57f to 0.56f, 0.47f to 0.54f, 0.53f to 0.54f,
            0.46f to 0.70f, 0.54f to 0.70f, 0.46f to 0.86f, 0.54f to 0.86f),
        figure(0.50f to 0.18f, 0.46f to 0.30f, 0.54f to 0.30f, 0.44f to 0.44f, 0.56f to 0.44f,
            0.46f to 0.32f, 0.54f to 0.32f, 0.47f to 0.54f, 0.53f to 0.54f,
            0.46f to 0.70f, 0.54f to 0.70f, 0.46f to 0.86f, 0.54f to 0.86f),
    )

    // Jumping jack: arms down, feet together ↔ arms overhead, feet apart.
    Exercise.JUMPING_JACK -> listOf(
        figure(0.50f to 0.18f, 0.46f to 0.30f, 0.54f to 0.30f, 0.44f to 0.42f, 0.56f to 0.42f,
            0.44f to 0.54f, 0.56f to 0.54f, 0.47f to 0.54f, 0.53f to 0.54f,
            0.47f to 0.70f, 0.53f to 0.70f, 0.47f to 0.86f, 0.53f to 0.86f),
        figure(0.50f to 0.16f, 0.46f to 0.28f, 0.54f to 0.28f, 0.38f to 0.20f, 0.62f to 0.20f,
            0.42f to 0.10f, 0.58f to 0.10f, 0.47f to 0.52f, 0.53f to 0.52f,
            0.40f to 0.68f, 0.60f to 0.68f, 0.34f to 0.84f, 0.66f to 0.84f),
    )

    // Plank: forearm hold with a slight sway.
    Exercise.PLANK -> listOf(
        figure(0.24f to 0.50f, 0.31f to 0.54f, 0.32f to 0.54f, 0.28f to 0.68f, 0.29f to 0.68f,
            0.22f to 0.68f, 0.23f to 0.68f, 0.52f to 0.58f, 0.53f to 0.58f,
            0.66f to 0.63f, 0.67f to 0.63f, 0.80f to 0.68f, 0.81f to 0.68f),
        figure(0.24f to 0.51f, 0.31f to 0.55f, 0.32f to 0.55f, 0.28f to 0.68f, 0.29f to 0.68f,
            0.22f to 0.68f, 0.23f to 0.68f, 0.52f to 0.59f, 0.53f to 0.59f,
            0.66f to 0.64f, 0.67f to 0.64f, 0.80f to 0.68f, 0.81f to 0.68f),
    )

    // Pull-up: hands fixed overhead, body hangs ↔ pulls up.
    Exercise.PULLUP -> listOf(
        figure(0.50f to 0.30f, 0.46f to 0.38f, 0.54f to 0.38f, 0.44f to 0.26f, 0.56f to 0.26f,
            0.44f to 0.14f, 0.56f to 0.14f, 0.47f to 0.60f, 0.53f to 0.60f,
            0.47f to 0.74f, 0.53f to 0.74f, 0.45f to 0.86f, 0.55f to 0.86f),
        figure(0.50f to 0.12f, 0.46f to 0.20f, 0.54f to 0.20f, 0.42f to 0.18f, 0.58f to 0.18f,
            0.44f to 0.14f, 0.56f to 0.14f, 0.47f to 0.44f, 0.53f to 0.44f,
            0.46f to 0.60f, 0.54f to 0.60f, 0.45f to 0.72f, 0.55f to 0.72f),
    )

    // Lunge: standing ↔ stepped stance with the body lowered.
    Exercise.LUNGE -> listOf(
        figure(0.50f to 0.18f, 0.46f to 0.30f, 0.54f to 0.30f, 0.44f to 0.42f, 0.56f to 0.42f,
            0.44f to 0.54f, 0.56f to 0.54f, 0.47f to 0.54f, 0.53f to 0.54f,
            0.47f to 0.70f, 0.53f to 0.70f, 0.47f to 0.86f, 0.53f to 0.86f),
        figure(0.50f to 0.28f, 0.46f to 0.40f, 0.54f to 0.40f, 0.44f to 0.52f, 0.56f to 0.52f,
            0.44f to 0.62f, 0.56f to 0.62f, 0.46f to 0.62f, 0.52f to 0.62f,
            0.38f to 0.78f, 0.62f to 0.72f, 0.36f to 0.88f, 0.62f to 0.88f),
    )

    // Wall sit: seen from the side, thighs level, a nearly static hold.
    Exercise.WALL_SIT -> listOf(
        figure(0.42f to 0.26f, 0.45f to 0.36f, 0.46f to 0.36f, 0.44f to 0.48f, 0.45f to 0.48f,
            0.43f to 0.58f, 0.44f to 0.58f, 0.46f to 0.58f, 0.47f to 0.58f,
            0.32f to 0.58f, 0.33f to 0.58f, 0.32f to 0.80f, 0.33f to 0.80f),
        figure(0.42f to 0.27f, 0.45f to 0.37f, 0.46f to 0.37f, 0.44f to 0.49f, 0.45f to 0.49f,
            0.43f to 0.59f, 0.44f to 0.59f, 0.46f to 0.59f, 0.47f to 0.59f,
            0.32f to 0.59f, 0.33f to 0.59f, 0.32f to 0.80f, 0.33f to 0.80f),
    )
}

/**
 * b is indexed by a's positions, so b needs at least as many slots as a; figure() always yields
 * 33. At t = 0.5 the push-up nose y of 0.42 and 0.62 gives 0.52.
 */
private fun lerp(a: List<Lm>, b: List<Lm>, t: Float): List<Lm> =
    a.mapIndexed { i, p -> Lm(p.x + (b[i].x - p.x) * t, p.y + (b[i].y - p.y) * t) }

/**
 * Looping stick-figure motion for [exercise], drawn in [tint].
 */
@Composable
fun ExerciseAnimation(
    exercise: Exercise,
    modifier: Modifier = Modifier,
    tint: Color = Color.White,
) {
    val frames = keyframes(exercise)
    val transition = rememberInfiniteTransition(label = "exanim")
    // Reverse runs 0→1 over 1100 ms and then back, so one full rep lasts 2200 ms. Linear easing
    // keeps the speed constant, with no pause at either pose.
    val t by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1100, easing = LinearEasing), RepeatMode.Reverse),
        label = "exanim-t",
    )
    // t stays within 0..1, so the pose never overshoots either keyframe.
    val pose = lerp(frames[0], frames[1], t)

    Canvas(modifier) {
        // Stroke width and head radius scale with width alone, while y scales with height. A 200
        // px wide canvas gets a 4 px stroke and a 9 px head radius at any height.
        val w = size.width
        val h = size.height
        // Each pair in POSE_BONES indexes pose, so its values must stay within 0..32.
        for ((a, b) in POSE_BONES) {
            drawLine(
                color = tint,
                start = Offset(pose[a].x * w, pose[a].y * h),
                end = Offset(pose[b].x * w, pose[b].y * h),
                strokeWidth = w * 0.02f,
                cap = StrokeCap.Round,
            )
        }
        // Slot 0 keeps the bare nose position and is the head centre. The head is drawn after the
        // bones so it covers the line ends that meet near it.
        drawCircle(tint, radius = w * 0.045f, center = Offset(pose[0].x * w, pose[0].y * h))
    }
}
