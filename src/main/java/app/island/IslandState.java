/*
 * Names the island's four display states, with ordinals from Idle 0 through Expanded 3.
 */
package app.island;

public enum IslandState {
    Idle,
    Compact,
    Split,
    Expanded
}
