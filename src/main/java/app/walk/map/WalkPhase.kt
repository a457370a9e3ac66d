package app.walk.map

/**
 * Where a walk quest stands. Callers match on the ordinal: 0 ready, 1 walking, 2 judging, 3 done,
 * 4 failed (the walk screen's AnimatedContent throws on any other), so keep the order.
 */
enum class WalkPhase {
    Ready,
    Walking,
    Judging,
    Done,
    Failed,
}
