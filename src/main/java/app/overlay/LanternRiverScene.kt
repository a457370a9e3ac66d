package app.overlay

/**
 * One voice-lock turn's verdict, as TurnEvaluator builds it: whether the turn passed, its
 * similarity to the enrolled print, to this session's earlier speech and to the lock print, whether
 * a stored print matched outright, and the turn's embedding.
 */
class LanternRiverScene(
    @JvmField val passed: Boolean,
    @JvmField val simPrint: Float,
    @JvmField val simNow: Float,
    @JvmField val matched: Boolean,
    @JvmField val embedding: FloatArray?,
    @JvmField val simLock: Float,
)
