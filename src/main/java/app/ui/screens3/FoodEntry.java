package app.ui.screens3;

import java.util.List;
import java.util.Map;

/**
 * Used by FoodCatalog, which builds one per food and draws it, and the contacts/food dispatch
 * lambda: one food of the catalog, with its name, the lowercase keywords matched against a meal's
 * description, whether it is drawn animated, its palette (a pixel character to an opaque ARGB
 * colour) and its pixel rows.
 */
public final class FoodEntry {
    public final String name;
    public final List<String> keywords;
    public final boolean animated;
    public final Map<Character, Long> palette;
    public final List<String> rows;

    public FoodEntry(String name, List<String> keywords, boolean animated, Map<Character, Long> palette, List<String> rows) {
        this.name = name;
        this.keywords = keywords;
        this.animated = animated;
        this.palette = palette;
        this.rows = rows;
    }
}
