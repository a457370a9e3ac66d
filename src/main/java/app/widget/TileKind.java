/*
 * Picks the VerseWidget kind from a number: 1 gives "square", 2 gives "tower", and anything else
 * gives "card".
 */
package app.widget;

public final class TileKind extends VerseWidget {
    public TileKind(int i) {
        super(i == 1 ? "square" : i == 2 ? "tower" : "card");
    }
}
