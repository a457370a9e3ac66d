package app.integration;

/**
 * The companion object of IntegrationPreferences; it holds no members.
 */
public final class LatLngPoint {
}
