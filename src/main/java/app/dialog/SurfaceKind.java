package app.dialog;

/**
 * What a ray of the lantern-market scene hit first: nothing (the sky), a house wall, an eave, an
 * awning, a shop sign, a bridge, the canal water, the far row of houses, the pagoda, the walkway,
 * or the quay. LanternScene shades each hit by the ordinal, in this order.
 */
public enum SurfaceKind {
    Sky,
    Wall,
    Eave,
    Awning,
    Sign,
    Bridge,
    Water,
    Back,
    Pagoda,
    Walk,
    Quay
}
