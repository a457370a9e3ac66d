package app.util;

import app.text2.Strings;

/**
 * Integer steps of the settings scene (app.scene2.SettingsScreen) under this holder's name: the page tiles' grid
 * hands on to the same steps in app.text2.Strings.
 */
public final class IndexMath {
    private IndexMath() {
    }

    /** (index % columns) * step + start: a tile's left edge, two tiles a row. */
    public static int modScaleOffset(int index, int columns, int step, int start) {
        return Strings.gridX(index, columns, step, start);
    }

    /** (index / columns) * step + start: a tile's top edge, one row per two tiles. */
    public static int divScaleOffset(int index, int columns, int step, int start) {
        return Strings.gridY(index, columns, step, start);
    }

    /** index * scale / length + base: the half-height of the voice tile's horn, flaring along its length. */
    public static int rayLength(int index, int scale, int length, int base) {
        return index * scale / length + base;
    }
}
