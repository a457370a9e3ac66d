/*
 * Bundles a debrief as one immutable value: headline, cards, stats, a focus line, optional
 * before/after takes, counts and a next-step tip.
 */
package global.tar.greatsage.data

/**
 * No property has a default, so all fifteen must be passed; focusGood is nullable, giving three
 * states.
 */
data class PermissiveDebrief(
    val headline: String,
    val strength: String,
    val cards: List<PermissiveDebriefCard>,
    val focusLabel: String,
    val focusLine: String,
    val focusGood: Boolean?,
    val stats: List<PermissiveStat>,
    val redoBefore: PermissiveTake?,
    val redoAfter: PermissiveTake?,
    val notesTotal: Int,
    val selfRepairs: Int,
    val nextLabel: String,
    val nextTip: String,
    val nextWhy: String,
    val spoken: String,
)
