package app.mesh;

/**
 * The outline of a robot's head plate (RobotLook.shape): a wide rounded rectangle, a rounded
 * square, a circle or a hexagon. RobotHeads builds one BlobShape per constant, by ordinal in
 * this order. Lost from the first commit, written from its callers.
 */
public enum BadgeShape {
    RECTANGLE,
    SQUARE,
    CIRCLE,
    HEXAGON
}
