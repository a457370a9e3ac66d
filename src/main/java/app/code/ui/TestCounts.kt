package app.code.ui

/**
 * Used by CodeParts.kt's test summary parser, which reads the passed / failed / skipped counts out of a
 * runner's footer: the number captured by [group] of [match], 0 when there is no match or the group holds no
 * number.
 */
fun intGroup(match: MatchResult?, group: Int): Int = match?.groupValues?.getOrNull(group)?.toIntOrNull() ?: 0
