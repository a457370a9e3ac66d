package app.animation4

/**
 * One spark of the flashcard session's burst. Used by Sparks, which builds 26 of them from a seeded
 * Random: the direction it flies (radians), its speed as a share of the reach, its radius in dp,
 * and whether it is drawn in the bright colour.
 */
class Spark(
    val angle: Float,
    val speed: Float,
    val radius: Float,
    val bright: Boolean,
)
