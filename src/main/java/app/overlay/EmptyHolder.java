package app.overlay;

/**
 * The companion object of SleepTileService (global.tar.greatsage.service); it holds no members.
 */
public final class EmptyHolder {
}
