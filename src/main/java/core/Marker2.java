package core;

/**
 * Lost from the first commit; written from its one user, compat.marker.NoOpMarker (a marker with no members and no
 * state). No first-commit line calls a member of it, so it declares none. MapLibre's annotations Marker, which the
 * survey matched by its simple name, is a class and cannot be implemented.
 */
public interface Marker2 {}
