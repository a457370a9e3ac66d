/*
 * Declares five tile kinds, with ordinals 0 to 4 in declaration order.
 */
package app.city;

public enum TileKind {
    Yard,
    Edge,
    Slab,
    Path,
    Street
}
