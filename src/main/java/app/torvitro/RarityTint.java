package app.torvitro;

/**
 * Used by TorviTroArt.PixelArtImage, the epic and legendary ring. The ARGB colour a rarity tier
 * tints the card with.
 */
public final class RarityTint {
    public final int color;

    public RarityTint(int color) {
        this.color = color;
    }
}
