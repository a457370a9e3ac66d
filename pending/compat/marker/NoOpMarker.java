/*
 * Implements Marker2 without adding any members or behavior.
 */
package compat.marker;

import core.Marker2;

public final class NoOpMarker implements Marker2 {}
