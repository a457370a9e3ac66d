/*
 * Seven mood constants, with IDLE first in declaration order.
 */
package app.ui.components3;

public enum MascotMood {
    IDLE,
    DORMANT,
    THINKING,
    TALKING,
    FOCUSED,
    SMIRK,
    SURPRISED
}
