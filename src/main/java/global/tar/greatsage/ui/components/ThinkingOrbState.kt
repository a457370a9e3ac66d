/*
 * Orb moods that the tool and voice mappings choose between.
 */
package global.tar.greatsage.ui.components

enum class ThinkingOrbState {
    WORKING,
    SEARCHING,
    SOLVING,
    LISTENING,
    COMPOSING,
    SHAPING
}
