package app.walk.map

/**
 * The Kotlin side of [WalkState]: the named-argument copy the Kotlin callers write (every argument
 * left out keeps the current value), and the names the walk service reads the state under.
 */
@Suppress("UNCHECKED_CAST")
fun WalkState.copy(
    mode: String = this.mode,
    minutes: Int = this.minutes,
    phase: WalkPhase = this.phase,
    sessionId: Long = this.sessionId,
    startedAt: Long = this.startedAt,
    route: List<WalkFix> = this.route as List<WalkFix>,
    distanceM: Double = this.distanceM,
    steps: Int = this.steps,
    bearing: Float = this.bearing,
    accuracy: Float? = this.accuracy,
    here: WalkFix? = this.here,
    street: String? = this.street,
    verdict: String? = this.verdict,
    awardedXp: Int = this.awardedXp,
    countedQuest: String? = this.countedQuest,
    // The server's judgement of a counted walk: a walk it did not count ends Failed.
    ok: Boolean? = null,
): WalkState = WalkState.copy(
    this, mode, minutes, if (ok == false) WalkPhase.Failed else phase, sessionId, startedAt, route, distanceM, steps,
    bearing, accuracy, here, street, verdict, awardedXp, countedQuest, 0,
)

/** Free walks count up from their start; quest walks count down to their goal. */
val WalkState.countsUp: Boolean get() = free

/** Start of the walk's clock (the notification chronometer). */
val WalkState.clockStartedAt: Long get() = startedAt

/** Distance of the route walked so far. */
val WalkState.liveDistanceM: Double get() = distanceM

/** Time walked by [nowMillis]. */
fun WalkState.activeMillis(nowMillis: Long): Long = elapsedMillis(nowMillis)
