/*
 * Lists the two feedback tabs, entries then profile, in declaration order.
 */
package global.tar.greatsage.ui.screens

internal enum class FeedbackTab {
    ENTRIES,
    PROFILE,
}
