package app.player;

/**
 * Sizes of the music room's now-playing bar (used by the playlist page, which keeps its last song
 * row and its pick bar clear of the bar). The bar, app.music.MusicRoomKt.LensBar, is 10 dp of top
 * gap, a row of a 44 dp cover between 10 dp paddings and a 2 dp progress line: 76 dp.
 */
public final class PlayerBarMetrics {
    /** The now-playing bar's height in dp. */
    public static final float height = 76.0f;

    private PlayerBarMetrics() {
    }
}
