package lambdas

import app.animation.TallyItem

/**
 * A selector over one value, by [kind]: 26 turns a quest refusal's tally match ("Wood 3/5": the label, then have and
 * need) into its TallyItem, the label trimmed. Used by QuestRefusalScreen's tally list, with the one kind it builds.
 */
class SelectorFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        26 -> {
            val groups = (value as MatchResult).groupValues
            TallyItem(groups[1].trim(), groups[2].toInt(), groups[3].toInt())
        }
        else -> throw IllegalArgumentException("SelectorFunction kind $kind")
    }
}
