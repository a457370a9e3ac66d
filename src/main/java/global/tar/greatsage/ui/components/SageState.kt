/*
 * Enumerates seven named sage states that carry no extra data.
 */
package global.tar.greatsage.ui.components

enum class SageState {
    IDLE,
    DORMANT,
    THINKING,
    TALKING,
    FOCUSED,
    SMIRK,
    SURPRISED
}
