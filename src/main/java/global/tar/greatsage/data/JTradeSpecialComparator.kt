package global.tar.greatsage.data

import java.util.Comparator

/** Sort key priority: analysis first, position-N by number, outcome last, anything else in between. */
internal class JTradeSpecialComparator<T> : Comparator<Pair<T, String>> {
    override fun compare(a: Pair<T, String>, b: Pair<T, String>): Int {
        fun p(k: String): Double = when {
            k == "analysis" -> 0.0
            k == "outcome" -> 9.0
            // Keys starting with "position" sort from 1.0 upward: "position-12" gives 1.12, and no
            // dash or a non-numeric suffix gives 1.0.
            k.startsWith("position") ->
                1 + (k.substringAfterLast('-', "0").toDoubleOrNull() ?: 0.0) / 100
            else -> 5.0
        }
        return p(a.second).compareTo(p(b.second))
    }
}
