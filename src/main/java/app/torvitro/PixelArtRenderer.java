package app.torvitro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Used by TorviTroArt: toTorviTroSpec checks emblems against the registry, PixelArtImage paints a
 * 96x96 card with these tables. Holds the glyph registry (one plain solid shape per species key, as
 * 24 rows of 24 characters: '.' empty, 'x' filled), the track palettes, the rarity colours, the 4x4
 * Bayer dither thresholds, the accent and detail ramps, the 5x5 progress marks and the pixel
 * helpers.
 */
public final class PixelArtRenderer {
    public static final PixelArtRenderer INSTANCE = new PixelArtRenderer();

    /** Side of a glyph in the registry. */
    private static final int GLYPH = 24;
    /** Side of the card bitmap putPixel writes into. */
    private static final int CARD = 96;

    /** Species key -> glyph rows. */
    public static final Map<String, List<String>> registry;
    /** Ordered-dither thresholds 0..15 of a 4x4 Bayer matrix, row-major. */
    public static final int[] bayerMatrix = {0, 8, 2, 10, 12, 4, 14, 6, 3, 11, 1, 9, 15, 7, 13, 5};
    /** Warm accents, dark to light: [2] rays and marks, [3] sparkles, marks and stars. */
    public static final int[] accents = {0xFF7A4A12, 0xFFB8761E, 0xFFE8B030, 0xFFFFE07A};
    /** Light details, dark to light: [1] sparkle and star arms, [2] and [3] sparkles, clouds and stars. */
    public static final int[] details = {0xFF8A93A6, 0xFFB9C1D0, 0xFFDDE3EC, 0xFFF7F9FC};
    /** Progress mark of the body tracks: a diamond. 'G' accents[2], 'g' accents[3], 'o' outline. */
    public static final String[] bodyGlyphs = {"..o..", ".oGo.", "oGgGo", ".oGo.", "..o.."};
    /** Progress mark of every other track: a square dot. */
    public static final String[] mindGlyphs = {".ooo.", "oGGGo", "oGgGo", "oGGGo", ".ooo."};

    static {
        Map<String, List<String>> glyphs = new LinkedHashMap<>();
        for (String key : new String[]{"sun", "coin", "moon", "eye", "drop", "plate", "heart", "wave"}) {
            glyphs.put(key, shape(0));
        }
        for (String key : new String[]{"book", "key", "dumbbell", "torii", "pen", "voice"}) {
            glyphs.put(key, shape(1));
        }
        for (String key : new String[]{"star", "crown", "trophy", "sword", "bolt", "cross"}) {
            glyphs.put(key, shape(2));
        }
        for (String key : new String[]{"mountain", "flame", "sprout", "leaf", "shoe"}) {
            glyphs.put(key, shape(3));
        }
        registry = Collections.unmodifiableMap(glyphs);
    }

    private PixelArtRenderer() {
    }

    /** One solid shape, 20 pixels across, centred in the glyph: 0 disc, 1 square, 2 diamond, 3 triangle. */
    private static List<String> shape(int kind) {
        List<String> rows = new ArrayList<>(GLYPH);
        for (int y = 0; y < GLYPH; y++) {
            StringBuilder row = new StringBuilder(GLYPH);
            for (int x = 0; x < GLYPH; x++) {
                float dx = x + 0.5f - GLYPH / 2f;
                float dy = y + 0.5f - GLYPH / 2f;
                boolean inside;
                switch (kind) {
                    case 0:
                        inside = dx * dx + dy * dy <= 100f;
                        break;
                    case 1:
                        inside = Math.abs(dx) <= 9f && Math.abs(dy) <= 9f;
                        break;
                    case 2:
                        inside = Math.abs(dx) + Math.abs(dy) <= 11f;
                        break;
                    default:
                        inside = dy >= -10f && dy <= 10f && Math.abs(dx) <= (dy + 10f) / 2f;
                        break;
                }
                row.append(inside ? 'x' : '.');
            }
            rows.add(row.toString());
        }
        return Collections.unmodifiableList(rows);
    }

    /**
     * Glyph rows to colour indices, row-major 24x24: 0 empty, 1 outline (a filled pixel next to an
     * empty one or the edge), 2 body.
     */
    public static int[] expandGlyph(List<String> rows) {
        int[] cells = new int[GLYPH * GLYPH];
        for (int y = 0; y < GLYPH; y++) {
            for (int x = 0; x < GLYPH; x++) {
                if (filled(rows, x, y)) {
                    boolean edge = !filled(rows, x - 1, y) || !filled(rows, x + 1, y)
                            || !filled(rows, x, y - 1) || !filled(rows, x, y + 1);
                    cells[y * GLYPH + x] = edge ? 1 : 2;
                }
            }
        }
        return cells;
    }

    private static boolean filled(List<String> rows, int x, int y) {
        if (y < 0 || y >= rows.size() || x < 0) {
            return false;
        }
        String row = rows.get(y);
        return x < row.length() && row.charAt(x) != '.';
    }

    /** Colour indices to ARGB: index i > 0 takes palette[i - 1], 0 stays transparent (0). */
    public static int[] tint(int[] cells, int[] palette) {
        int[] colors = new int[cells.length];
        for (int i = 0; i < cells.length; i++) {
            int index = cells[i];
            colors[i] = index > 0 ? palette[Math.min(index, palette.length) - 1] : 0;
        }
        return colors;
    }

    /** Sets one pixel of the 96x96 card; points off the card are skipped. */
    public static void putPixel(int x, int y, int color, int[] pixels) {
        if (x >= 0 && x < CARD && y >= 0 && y < CARD) {
            pixels[y * CARD + x] = color;
        }
    }

    /** Scene colours of a track: body (and physical) a day sky, discipline dusk, tongue dawn, the rest a night sky. */
    public static PixelPalette paletteFor(String track) {
        String key = track == null ? "" : track.toLowerCase(Locale.ROOT);
        switch (key) {
            case "body":
            case "physical":
                return new PixelPalette(new int[]{0xFF4FA3E0, 0xFF7DC0EC, 0xFFB5DDF5}, false,
                        new int[]{0xFF4C8C4A, 0xFF2F6B35}, new int[]{0xFF5A4636, 0xFF9C6B47, 0xFFC08A5E, 0xFF3A2C22});
            case "discipline":
                return new PixelPalette(new int[]{0xFF3B1F4A, 0xFF8A3B4F, 0xFFE0794A}, true,
                        new int[]{0xFF4A2A3A, 0xFF2E1A28}, new int[]{0xFF3E3036, 0xFF7A5A5E, 0xFF9E7A7C, 0xFF241A1E});
            case "tongue":
                return new PixelPalette(new int[]{0xFFF0A8B8, 0xFFF6C8B0, 0xFFFBE6C8}, false,
                        new int[]{0xFF7A8C5A, 0xFF56683E}, new int[]{0xFF5E4A4A, 0xFFA8706A, 0xFFC8948C, 0xFF3C2C2C});
            default:
                return new PixelPalette(new int[]{0xFF0E1330, 0xFF1E2A5A, 0xFF3A4C8A}, true,
                        new int[]{0xFF243058, 0xFF151C3A}, new int[]{0xFF2A2E40, 0xFF4E5570, 0xFF6C7490, 0xFF181B28});
        }
    }

    /** Glyph colours of a rarity tier: outline, body, highlight. Unknown tiers are common. */
    public static int[] paletteForRarity(String rarity) {
        String key = rarity == null ? "" : rarity.toLowerCase(Locale.ROOT);
        switch (key) {
            case "legendary":
                return new int[]{0xFF5A3A08, 0xFFF2C230, 0xFFFFF0A0};
            case "epic":
                return new int[]{0xFF2E1046, 0xFFA25BE0, 0xFFE0C0FF};
            case "rare":
                return new int[]{0xFF0C2A4E, 0xFF3E8EE8, 0xFFB8DCFF};
            default:
                return new int[]{0xFF1E1E24, 0xFFB8BCC6, 0xFFF0F2F6};
        }
    }

    /** The tint of a card's tier: its rarity body colour. */
    public static RarityTint rarityTintFor(TorviTroSpec spec) {
        return new RarityTint(paletteForRarity(spec.tier)[1]);
    }
}
