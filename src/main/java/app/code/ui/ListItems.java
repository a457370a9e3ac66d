package app.code.ui;

/**
 * The lo-fi art styles, in the order LofiArtRenderer.generateArt draws them: a seed picks one by
 * floorMod(hashSeed(seed), entries.size()), so the order decides which seed gets which picture.
 */
public enum ListItems {
    HILLS,
    NIGHT,
    SHORE,
    DESERT,
    FOREST,
    MOUNTAINS,
    SUNSET,
    CITY,
    AURORA,
    PEAK;

    public static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
