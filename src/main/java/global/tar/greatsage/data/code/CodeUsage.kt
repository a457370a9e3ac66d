package global.tar.greatsage.data.code

/**
 * Usage snapshot: today/week/month totals, token mix, daily rows,
 * per-model and per-project rows, and plan limits.
 */
data class CodeUsage(
    val today: UsageTotal,
    val week: UsageTotal,
    val month: UsageTotal,
    /** Token mix totals. */
    val kinds: TokenKinds,
    /** Per-day usage rows. */
    val days: List<UsageDay>,
    val models: List<UsageRow>,
    val projects: List<UsageRow>,
    /** Plan quota limits. */
    val plan: List<PlanLimit>,
)
