/*
 * Holds a named entry with a language, an item list, and height, width and depth. cachedSize and
 * format begin null, and the items list is stored by reference, not copied.
 */
package mp4;

import java.util.ArrayList;

import app.runtime.LocationHelpers;

public final class Mp4Entry {
    public Integer cachedSize;
    public LocationHelpers format;
    public final int height;
    public final ArrayList items;
    public final String language;
    public final String name;
    public final int width;
    public final int depth;

    public Mp4Entry(byte[] bytes, String name, ArrayList items, String language, int height, int width, int depth) {
        this.name = name;
        this.items = items;
        this.language = language;
        this.height = height;
        this.width = width;
        this.depth = depth;
    }
}
