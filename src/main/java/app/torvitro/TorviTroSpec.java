package app.torvitro;

/**
 * TorviTroArt.toTorviTroSpec builds it, PixelArtImage draws it. What a pixel-art card
 * shows: the card's name, its species (the glyph key in PixelArtRenderer.registry), its rarity tier
 * ("common", "rare", "epic", "legendary"), the art level, the track (body, mind, discipline,
 * tongue) and the progress number.
 */
public final class TorviTroSpec {
    public final String name;
    public final String species;
    public final String rarity;
    /** The rarity tier the art reads (rays, ring, star count): the same value as rarity. */
    public final String tier;
    public final int level;
    public final String track;
    public final int progress;

    public TorviTroSpec(String name, String species, String rarity, int level, String track, int progress) {
        this.name = name;
        this.species = species;
        this.rarity = rarity;
        this.tier = rarity;
        this.level = level;
        this.track = track;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TorviTroSpec)) {
            return false;
        }
        TorviTroSpec spec = (TorviTroSpec) other;
        return java.util.Objects.equals(name, spec.name) && java.util.Objects.equals(species, spec.species)
                && java.util.Objects.equals(rarity, spec.rarity) && level == spec.level
                && java.util.Objects.equals(track, spec.track) && progress == spec.progress;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, species, rarity, level, track, progress);
    }
}
