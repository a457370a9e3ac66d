/*
 * Turns an achievement into a small picture spec and draws that spec as 96 by 96 pixel art inside
 * Compose. The spec's icon comes from the achievement's emblem, its author, or the first keyword
 * pattern that matches its name and description. Its track comes from an explicit field or from
 * the icon, its level from the art's hue, and its progress from the first number in the
 * description. The picture is built in layers: a dithered sky, sparkles or clouds, two sine-wave
 * hills, a brick floor, tier rays and a ring, a shadow, progress marks, the scaled glyph and
 * scattered stars. Every random choice comes from a generator seeded with a hash of name and
 * species, so one spec always yields the same picture, and the bitmap is cached until the spec
 * changes.
 */
package app.torvitro;

import app.chart.ArtImageKt;

import app.ui.screens3.ComposeLambdaSwitch;

import kotlin.text.MatchResult;

import app.ui.kit.PieceUtils;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import compose.canvas.ColorFactory;
import compat.compose.MatrixColorFilter;

import app.code.ui.SeededRandom;

import androidx.compose.ui.layout.ContentScale;

import app.text2.Strings;

import app.compose.util.RebuildScreenKt;

import app.dashboard.EvolutionAchievement;

import app.math.UiUtilsKt;


import androidx.compose.ui.Modifier;

import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.util.Pair2;

import collect.ArrayUtils;

import androidx.compose.ui.text.font.FontFamily;

import lists.ListUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.math.MathKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

/**
 * Holds only static members: a shared colour matrix for locked art, the keyword regex builder, the
 * achievement-to-spec mapping and the composable that renders a spec.
 */
public abstract class TorviTroArt {

    public static final FontFamily defaultImage = RebuildScreenKt.combine(
            android.support.v4.media.session.ResourceFonts.font(global.tar.greatsage.R.drawable.image, null, 14)
    );
    /**
     * Built once when the class loads and reused by every locked image, so a change to its
     * contents shows up in all of them.
     */
    public static final float[] colorMatrix;

    static {
        float[] matrix = ColorFactory.newMatrix();
        ColorFactory.fillMatrix(matrix, 0.0f);
        colorMatrix = matrix;
    }

    /**
     * Builds a single alternation, such as \b(water|drink) from "water" and "drink", with a word
     * boundary only in front. "drinking" therefore matches but "redrink" does not. Words may carry
     * their own regex syntax, like "reps?\b" or "sit-?up", and any trailing boundary has to be
     * written into the word itself.
     */
    public static final Regex wordRegex(String... words) {
        return new Regex(Strings.concat("\\b(", ArrayUtils.join(words, "|", 0x3E), ")"));
    }

    /**
     * Builds the spec in three independent steps: pick an icon slug, derive a track from it, and
     * pull a progress number from the description. The achievement must not be null; the Kotlin
     * null check throws before any work is done.
     */
    public static final TorviTroSpec toTorviTroSpec(EvolutionAchievement evolutionAchievement) {
        String icon;
        Intrinsics.checkNotNullParameter(evolutionAchievement, "a");
        // The emblem is kept only if the renderer's registry has a glyph under that exact key, so
        // an unknown emblem behaves as if none were set.
        String slug = evolutionAchievement.art.emblem;
        String track;
        if (slug != null) {
            PixelArtRenderer.INSTANCE.getClass();
            if (!((Map) PixelArtRenderer.registry).keySet().contains(slug)) {
                slug = null;
            }
        } else {
            slug = null;
        }
        // The keyword search is skipped only when the author is "sage" and the emblem is
        // registered. In every other case a keyword match overrides the emblem. Without a match, a
        // registered emblem survives, and with neither the icon falls back to "star".
        if (!Intrinsics.areEqual(evolutionAchievement.author, "sage") || slug == null) {
            // Lower-casing with Locale.ROOT keeps matching the same on every device locale,
            // because the patterns are all lower case.
            String text = (evolutionAchievement.name + " " + evolutionAchievement.description).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(text, "toLowerCase(...)");
            // Order matters because the first matching pattern wins. For "Run 5 km before
            // sunrise", "run" hits the third pattern and gives "shoe" before the sunrise pattern
            // at index 17 is ever tried.
            Regex[] patterns = {
                    wordRegex("pen\\b", "writ", "intellectual", "essay", "journal"), wordRegex("read", "paper", "book", "page", "library", "deep dive", "article", "study"),
                    wordRegex("run", "km\\b", "kilomet", "marathon", "walk", "steps", "mile"), wordRegex("water", "glass", "drink", "hydrat"),
                    wordRegex("lift", "push", "squat", "reps?\\b", "gym", "workout", "strength", "sit-?up"), wordRegex("meals?\\b", "food", "eat(s|ing)?\\b", "nutrition", "protein", "calor"),
                    wordRegex("tongue", "japanese", "language", "speak", "voice", "pronounc"), wordRegex("rank", "operative", "level", "master", "king", "crown", "elite"),
                    wordRegex("flinch", "difficulty", "warrior", "fight", "sword", "penalty", "brutal"), wordRegex("connection", "pillar", "friend", "love", "heart", "family", "kind\\b"),
                    wordRegex("sleep", "night\\b", "moon", "rest\\b"), wordRegex("brain", "memory", "system", "think", "ml\\b", "math", "insight", "focus"),
                    wordRegex("ship", "launch", "build", "fast\\b", "speed", "energy"), wordRegex("money", "revenue", "coin", "earn", "debt", "save", "budget", "expense"),
                    wordRegex("bible", "god\\b", "prayer", "faith", "scripture", "church", "psalm"), wordRegex("fortnight", "week", "grow", "start", "first", "seed", "begin"),
                    wordRegex("streak", "fire", "burn", "habit", "consisten"), wordRegex("morning", "dawn", "early", "sunrise"),
                    wordRegex("mountain", "climb", "summit", "peak", "hard\\b"), wordRegex("unlock", "key\\b", "secret"),
                    wordRegex("japan", "torii", "shrine", "kanji", "dojo"), wordRegex("trophy", "win", "champion", "victory", "record"),
            };
            // Parallel to the pattern array: the icon at index i is chosen when pattern i matches.
            // Both arrays hold 22 entries, and that count is hard-coded in the loop below.
            String[] icons = {
                    "pen", "book", "shoe", "drop", "dumbbell", "plate", "voice", "crown", "sword", "heart", "moon", "eye", "bolt", "coin", "cross", "sprout",
                    "flame", "sun", "mountain", "key", "torii", "trophy"
            };
            Pair2[] candidates = new Pair2[22];
            for (int i = 0; i < 22; i++) {
                candidates[i] = new Pair2(icons[i], patterns[i]);
            }
            // A linear scan that stops at the first hit and leaves obj null when no pattern
            // matches.
            Iterator it = ListUtils.toList(candidates).iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((Regex) ((Pair2) next).second).containsMatchIn(text)) {
                    obj = next;
                    break;
                }
            }
            Pair2 found = (Pair2) obj;
            if (found != null && (icon = (String) found.first) != null) {
                slug = icon;
            } else if (slug == null) {
                slug = "star";
            }
        }
        // Fractional levels are truncated toward zero. The level read is the art's hue (its first float).
        int level = (int) evolutionAchievement.art.hue;
        // A non-blank explicit track always wins. Null, empty or whitespace-only values fall
        // through to a track derived from the slug.
        String trackSource = evolutionAchievement.track;
        if (trackSource != null && !StringsKt.isBlank(trackSource)) {
            track = trackSource;
        } else {
            track = slug;
            // Maps the slug to one of four tracks. "drop" or "plate" give "body" and "key" or
            // "sword" give "discipline". Any slug not listed here, such as "crown", "book" or the
            // "star" fallback, gives "mind". "leaf" can only arrive through a registered emblem,
            // since no keyword pattern produces it.
            switch (track) {
                case "dumbbell":
                case "mountain":
                case "sun":
                case "drop":
                case "leaf":
                case "shoe":
                case "plate": {
                    track = "body";
                    break;
                }
                case "key":
                case "cross":
                case "flame": {
                    track = "discipline";
                    break;
                }
                case "sword": {
                    track = "discipline";
                    break;
                }
                case "torii":
                case "voice": {
                    track = "tongue";
                    break;
                }
                default: {
                    track = "mind";
                    break;
                }
            }
        }
        String description = evolutionAchievement.description;
        PixelArtRenderer.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(description, "text");
        // Progress is the first run of digits in the description. "Read 12 books in 3 months"
        // gives 12. A description with no digits, or a number too large for an int, gives null
        // from toIntOrNull and becomes 0.
        Pattern pattern = Pattern.compile("\\d+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(description);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        MatchResult firstMatch = PieceUtils.findMatchFrom(matcher, 0, description);
        Integer number = firstMatch != null ? StringsKt.toIntOrNull(firstMatch.getValue()) : null;
        return new TorviTroSpec(
                evolutionAchievement.name, slug, evolutionAchievement.rarity, level, track,
                number != null ? number.intValue() : 0
        );
    }

    /**
     * Compose entry point. It caches one bitmap per spec in the composition and draws it through
     * ArtImage, applying a grey filter and a fade when locked.
     */
    public static final void PixelArtImage(final TorviTroSpec torviTroSpec, final boolean locked, final Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(torviTroSpec, "spec");
        Composer composerStartRestartGroup = composer.startRestartGroup(-80363352);
        int dirty;
        // Standard Compose change tracking: each parameter has a three-bit slot in changed. When
        // the caller has not settled the slot, the composer is asked, and the bits 4 (changed) or
        // 2 (same) are recorded in dirty.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(torviTroSpec) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(locked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        // The body is skipped only when all three parameters are known to be unchanged, no force
        // bit is set and the composer allows skipping.
        if (!((dirty & 147) == 146 && composerStartRestartGroup.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-80363352, dirty, -1,
                        "global.tar.greatsage.ui.components.pixel.PixelArtImage (TorviTroArt.kt:80)");
            }
            composerStartRestartGroup.startReplaceGroup(1807865668);
            Object remembered = composerStartRestartGroup.rememberedValue();
            // The bitmap is regenerated only when the spec slot reports a change or nothing is
            // cached yet. Toggling locked or swapping the modifier reuses the cached pixels.
            if ((dirty & 14) == 4 || remembered == Composer.Companion.getEmpty()) {
                PixelArtRenderer.INSTANCE.getClass();
                String species = torviTroSpec.species;
                // Only name and species feed the seed. Two specs that differ only in tier, track
                // or progress get the same random positions but different colours, rings and
                // marks.
                String seedKey = torviTroSpec.name + "|" + species;
                // 64-bit FNV-1a hash of the key seeds the generator
                long hash = -3750763034362895579L;
                // Long multiplication wraps modulo 2^64, which the hash relies on. Each character
                // is folded in order, so "a|b" and "b|a" hash differently.
                int length = seedKey.length();
                for (int i = 0; i < length; i++) {
                    hash = ((seedKey.charAt(i) ^ hash) * 0x100000001b3L);
                }
                SeededRandom seededRandom = new SeededRandom(hash);
                // Row-major 96 by 96 grid, where pixel (x, y) lives at y*96+x. Rows 0 to 85 hold
                // the scene and rows 86 to 95 hold the floor.
                int[] pixels = new int[9216];
                String track = torviTroSpec.track;
                PixelPalette palette = PixelArtRenderer.paletteFor(track);
                int[] bayerMatrix;
                // Sky: ordered-dither gradient over the palette ramp
                int y = 0;
                while (true) {
                    bayerMatrix = PixelArtRenderer.bayerMatrix;
                    if (y >= 86) {
                        break;
                    }
                    // position runs from 0 up to just under 2 over the 86 sky rows. band is
                    // clamped to 1 so that ramp[band + 1] never goes past index 2. At y=20,
                    // position is about 0.465, so band is 0 and blend is 0.465. At y=64, band is 1
                    // and blend is about 0.488.
                    float position = (2.0f * y) / 86;
                    int band = (int) position;
                    if (band > 1) {
                        band = 1;
                    }
                    float blend = position - band;
                    for (int x = 0; x < 96; x++) {
                        // The 4 by 4 Bayer cell gives a per-pixel threshold that repeats every
                        // four pixels. As blend grows down a band, more cells pass and take the
                        // next ramp colour, which produces a stepped gradient without banding
                        // lines.
                        float threshold = (bayerMatrix[(x % 4) + ((y % 4) * 4)] + 0.5f) / 16;
                        int[] ramp = palette.ramp;
                        pixels[(y * 96) + x] = blend > threshold ? ramp[band + 1] : ramp[band];
                    }
                    y++;
                }
                int[] accents = PixelArtRenderer.accents;
                int[] details = PixelArtRenderer.details;
                // Sparkle palettes scatter 22 dots over the top 56 rows, and other palettes draw
                // three clouds. The two branches consume different amounts of the random sequence,
                // so the hills and stars that follow also come out differently.
                if (palette.sparkle) {
                    for (int n = 0; n < 22; n++) {
                        int sparkX = seededRandom.nextInt(96);
                        int sparkY = seededRandom.nextInt(56);
                        // One dot in four takes accents[3]. The rest take details[2] or details[3]
                        // with even odds.
                        pixels[(sparkY * 96) + sparkX] = seededRandom.nextInt(4) == 0 ? accents[3] : details[seededRandom.nextInt(2) == 0 ? 2 : 3];
                        // One dot in six also gets a four-pixel plus around it in details[1].
                        // These writes go through putPixel because the neighbours can land outside
                        // the grid.
                        if (seededRandom.nextInt(6) == 0) {
                            Pair2[] neighbours = new Pair2[4];
                            neighbours[0] = new Pair2(-1, 0);
                            neighbours[1] = new Pair2(1, 0);
                            neighbours[2] = new Pair2(0, -1);
                            neighbours[3] = new Pair2(0, 1);
                            for (Pair2 offset : (List<Pair2>) ListUtils.toList(neighbours)) {
                                int dx = ((Number) offset.first).intValue();
                                int dy = ((Number) offset.second).intValue();
                                PixelArtRenderer pixelArtRenderer = PixelArtRenderer.INSTANCE;
                                int color = details[1];
                                pixelArtRenderer.getClass();
                                PixelArtRenderer.putPixel(sparkX + dx, dy + sparkY, color, pixels);
                            }
                        }
                    }
                } else {
                    // Clouds: three overlapping discs each
                    for (int n = 0; n < 3; n++) {
                        // The cloud's left puff is centred at x 4 to 79 and y 8 to 27. Three puffs
                        // sit 6 pixels apart, and the middle one is raised by 2 with radius 6
                        // instead of 5.
                        int cloudX = seededRandom.nextInt(76) + 4;
                        int cloudY = seededRandom.nextInt(20) + 8;
                        for (int puff = 0; puff < 3; puff++) {
                            PixelArtRenderer pixelArtRenderer2 = PixelArtRenderer.INSTANCE;
                            int centerX = (puff * 6) + cloudX;
                            int centerY = (puff == 1 ? -2 : 0) + cloudY;
                            int radius = (puff == 1 ? 1 : 0) + 5;
                            int color = details[3];
                            pixelArtRenderer2.getClass();
                            // Fills the disc by testing each point in its bounding square against
                            // dx²+dy² ≤ r². Points near the edges can fall outside the grid, so
                            // putPixel is used here as well.
                            for (int py = centerY - radius; py <= centerY + radius; py++) {
                                for (int px = centerX - radius; px <= centerX + radius; px++) {
                                    int dx = px - centerX;
                                    int dy = py - centerY;
                                    if ((dy * dy) + (dx * dx) <= radius * radius) {
                                        PixelArtRenderer.putPixel(px, py, color, pixels);
                                    }
                                }
                            }
                        }
                    }
                }
                // Hills: two sine-wave layers
                Pair2[] layers = new Pair2[2];
                layers[0] = new Pair2(0, 0);
                layers[1] = new Pair2(1, 1);
                // Layer 0 is lifted by 10, giving a baseline of row 64, and uses tints[0]. Layer 1
                // sits at baseline 74 with tints[1] and is drawn second, so it covers the lower
                // part of the back hill. Each column is filled from its crest down to row 85.
                for (Pair2 layer : (List<Pair2>) ListUtils.toList(layers)) {
                    int depth = ((Number) layer.first).intValue();
                    int tintIndex = ((Number) layer.second).intValue();
                    int lift = (1 - depth) * 10;
                    // top 53 random bits as a fraction in [0, 1)
                    double bits = seededRandom.nextLong() >>> 11;
                    // Dividing by 2^53 turns the 53 kept bits into [0, 1). phase ends up in [0,
                    // 6.28) and frequency in [0.07, 0.12).
                    double scale = 9007199254740992L;
                    float phase = (float) (bits / scale) * 6.28f;
                    float frequency = (float) ((seededRandom.nextLong() >>> 11) / scale) * 0.05f + 0.07f;
                    for (int x = 0; x < 96; x++) {
                        float angle = x * frequency;
                        float wave = (float) Math.sin(angle + phase) * 5;
                        // The crest is the sum of two sines with amplitudes 5 and 3, so it wanders
                        // at most about 8 rows from the baseline. Only the top needs clamping,
                        // because the fill loop already stops at row 86.
                        int top = MathKt.roundToInt((float) Math.sin(1.7f * phase + angle * 2.3f) * 3 + wave) + (74 - lift);
                        if (top < 0) {
                            top = 0;
                        }
                        for (; top < 86; top++) {
                            PixelArtRenderer.putPixel(x, top, palette.tints[tintIndex], pixels);
                        }
                    }
                }
                // Brick floor
                for (int floorY = 86; floorY < 96; floorY++) {
                    for (int x = 0; x < 96; x++) {
                        int row = floorY - 86;
                        int column = (((row / 5) % 2 == 1 ? 4 : 0) + x) % 8;
                        int rowInBrick = row % 5;
                        int[] shades = palette.shades;
                        pixels[(floorY * 96) + x] = floorY == 86 ? shades[3]
                                : rowInBrick != 0 && column != 0 ? rowInBrick != 1 && column != 1 ? shades[1] : shades[2] : shades[0];
                    }
                }
                int[] rarityPalette = PixelArtRenderer.paletteForRarity(torviTroSpec.rarity);
                Locale locale = Locale.ROOT;
                // Tier checks below compare this lower-cased copy, so "Legendary" and "LEGENDARY"
                // behave the same.
                String lowerTier = torviTroSpec.tier.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerTier, "toLowerCase(...)");
                if (Intrinsics.areEqual(lowerTier, "legendary")) {
                    // Legendary only: the angle around the point (48, 40) is cut into 16 sectors
                    // of π/8. Even sectors within radius 46 get accents[2] on a checkerboard,
                    // giving alternating dotted rays.
                    for (int rayY = 0; rayY < 86; rayY++) {
                        for (int rayX = 0; rayX < 96; rayX++) {
                            double dy = rayY - 40;
                            double dx = rayX - 48;
                            if ((int) ((Math.atan2(dy, dx) + 3.141592653589793d) / 0.39269908169872414d) % 2 == 0
                                    && Math.hypot(dx, dy) < 46.0d && (rayX + rayY) % 2 == 0) {
                                pixels[(rayY * 96) + rayX] = accents[2];
                            }
                        }
                    }
                }
                RarityTint rarityTint = PixelArtRenderer.rarityTintFor(torviTroSpec);
                // Epic and legendary both get a ring between radius 25 and 31. Coverage falls
                // linearly from 1 at distance 28 to 0 at 25 and 31 and is tested against the same
                // Bayer thresholds as the sky, so the ring is solid in the middle and thins toward
                // both edges.
                if (Intrinsics.areEqual(lowerTier, "epic") || Intrinsics.areEqual(lowerTier, "legendary")) {
                    for (int ringY = 0; ringY < 86; ringY++) {
                        for (int ringX = 0; ringX < 96; ringX++) {
                            double distance = Math.hypot(ringX - 48, ringY - 40);
                            if (25.0d <= distance && distance <= 31.0d) {
                                float threshold = (bayerMatrix[(ringX % 4) + ((ringY % 4) * 4)] + 0.5f) / 16;
                                if (1.0f - Math.abs((float) distance - 28.0f) / 3.0f > threshold) {
                                    pixels[(ringY * 96) + ringX] = rarityTint.color;
                                }
                            }
                        }
                    }
                }
                // Shadow under the glyph
                for (int shadowX = 32; shadowX < 65; shadowX++) {
                    for (int shadowY = 84; shadowY < 86; shadowY++) {
                        double nx = (shadowX - 48) / 16.0d;
                        double ny = (shadowY - 85) / 1.5d;
                        if ((ny * ny) + (nx * nx) <= 1.0d) {
                            PixelArtRenderer.putPixel(shadowX, shadowY, -15593954, pixels);
                        }
                    }
                }
                Object registry = PixelArtRenderer.registry;
                String sizingKey = species.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(sizingKey, "toLowerCase(...)");
                // Unknown species fall back to the "star" glyph. Kotlin's getValue throws if the
                // registry has no "star" entry either.
                List list = (List) ((Map) registry).get(sizingKey);
                if (list == null) {
                    list = (List) MapsKt.getValue((Map) registry, "star");
                }
                int[] sizingGlyph = PixelArtRenderer.tint(PixelArtRenderer.expandGlyph(list), rarityPalette);
                // This first pass only measures the glyph's bounding box so the mark ring can be
                // sized before the glyph is drawn. The bounds start inverted at 24 and -1, so an
                // empty glyph yields a negative width, scale 3 and the minimum radii.
                int sizingMinY = 24;
                int sizingMinX = 24;
                int sizingMaxX = -1;
                int sizingMaxY = -1;
                for (int gy = 0; gy < 24; gy++) {
                    for (int gx = 0; gx < 24; gx++) {
                        if (sizingGlyph[(gy * 24) + gx] != 0) {
                            sizingMinX = Math.min(sizingMinX, gx);
                            sizingMaxX = Math.max(sizingMaxX, gx);
                            sizingMinY = Math.min(sizingMinY, gy);
                            sizingMaxY = Math.max(sizingMaxY, gy);
                        }
                    }
                }
                int sizingWidth = (sizingMaxX - sizingMinX) + 1;
                int sizingHeight = (sizingMaxY - sizingMinY) + 1;
                // The glyph is tripled unless the tripled size would exceed 60 wide or 56 tall, in
                // which case it is doubled. A 20-pixel-wide glyph gives 60 and stays at 3, while
                // 21 gives 63 and drops to 2.
                int sizingScale = (sizingWidth * 3 > 60 || sizingHeight * 3 > 56) ? 2 : 3;
                int sizingScaledHeight = sizingHeight * sizingScale;
                // The horizontal radius is clamped to 38 to 44 and the vertical radius to 31 to
                // 36. A 16 by 18 glyph at scale 3 gives 48/2+9=33, raised to 38, and 54/2+7=34,
                // kept as is.
                int ringRadiusX = Math.max(38, sizingWidth * sizingScale / 2 + 9);
                if (ringRadiusX > 44) {
                    ringRadiusX = 44;
                }
                int ringRadiusY = Math.max(31, (sizingScaledHeight / 2) + 7);
                if (ringRadiusY > 36) {
                    ringRadiusY = 36;
                }
                // Progress marks around the glyph
                int markCount = UiUtilsKt.coerceInInt(torviTroSpec.progress, 0, 0x3C);
                if (markCount >= 2) {
                    if (markCount > 24) {
                        markCount = 24;
                    }
                    String lowerTrack = track.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerTrack, "toLowerCase(...)");
                    // Tracks "body" and "physical" use the body glyph rows, and every other track
                    // uses the mind rows. Within a row, 'G' is accents[2], 'g' is accents[3], 'o'
                    // is the fixed shadow colour, and any other character stays transparent.
                    String[] markRows = Intrinsics.areEqual(lowerTrack, "body") || Intrinsics.areEqual(lowerTrack, "physical") ? PixelArtRenderer.bodyGlyphs : PixelArtRenderer.mindGlyphs;
                    for (int mark = 0; mark < markCount; mark++) {
                        double angle = mark * 2 * 3.141592653589793d / markCount + -1.5707963267948966d;
                        int markX = MathKt.roundToInt(Math.cos(angle) * ringRadiusX + 48);
                        int markY = MathKt.roundToInt(Math.sin(angle) * ringRadiusY + 40);
                        // The glyph's top-left corner sits two pixels up and left of the point on
                        // the ellipse, so a 5 by 5 mark centres on that point.
                        int markLeft = markX - 2;
                        int markTop = markY - 2;
                        int rowCount = markRows.length;
                        for (int row = 0; row < rowCount; row++) {
                            String line = markRows[row];
                            int lineLength = line.length();
                            for (int column = 0; column < lineLength; column++) {
                                char ch = line.charAt(column);
                                int color = ch != 'G' ? ch != 'g' ? ch != 'o' ? 0 : -15593954 : accents[3] : accents[2];
                                if (color != 0) {
                                    PixelArtRenderer.putPixel(markLeft + column, markTop + row, color, pixels);
                                }
                            }
                        }
                    }
                }
                Object registry2 = PixelArtRenderer.registry;
                String glyphKey = species.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(glyphKey, "toLowerCase(...)");
                List list2 = (List) ((Map) registry2).get(glyphKey);
                if (list2 == null) {
                    list2 = (List) MapsKt.getValue((Map) registry2, "star");
                }
                // The glyph is rebuilt and measured again with the same steps as the sizing pass,
                // so both passes agree on scale and bounds.
                int[] glyph = PixelArtRenderer.tint(PixelArtRenderer.expandGlyph(list2), rarityPalette);
                int minY = 24;
                int minX = 24;
                int maxX = -1;
                int maxY = -1;
                for (int gy = 0; gy < 24; gy++) {
                    for (int gx = 0; gx < 24; gx++) {
                        if (glyph[(gy * 24) + gx] != 0) {
                            minX = Math.min(minX, gx);
                            maxX = Math.max(maxX, gx);
                            minY = Math.min(minY, gy);
                            maxY = Math.max(maxY, gy);
                        }
                    }
                }
                int glyphWidth = (maxX - minX) + 1;
                int glyphHeight = (maxY - minY) + 1;
                int glyphScale = (glyphWidth * 3 > 60 || glyphHeight * 3 > 56) ? 2 : 3;
                int scaledWidth = glyphWidth * glyphScale;
                int scaledHeight = glyphHeight * glyphScale;
                int halfWidth = scaledWidth / 2;
                // Centres the scaled glyph on (48, 40), the same centre used by the rays, the ring
                // and the marks. A 16-wide glyph at scale 3 is 48 wide and starts at x=24.
                int glyphLeft = 48 - halfWidth;
                int halfHeight = scaledHeight / 2;
                int glyphTop = 40 - halfHeight;
                // Walks only the bounding box and turns each non-zero source pixel into a
                // scale-by-scale block. Zero pixels are skipped so the background shows through,
                // and the min ≤ max guards mean an empty glyph draws nothing.
                if (minY <= maxY) {
                    int gy = minY;
                    while (true) {
                        if (minX <= maxX) {
                            int gx = minX;
                            while (true) {
                                int color = glyph[(gy * 24) + gx];
                                if (color != 0) {
                                    for (int sy = 0; sy < glyphScale; sy++) {
                                        for (int sx = 0; sx < glyphScale; sx++) {
                                            PixelArtRenderer.putPixel(((gx - minX) * glyphScale) + glyphLeft + sx, ((gy - minY) * glyphScale) + glyphTop + sy, color, pixels);
                                        }
                                    }
                                }
                                if (gx == maxX) {
                                    break;
                                } else {
                                    gx++;
                                }
                            }
                        }
                        if (gy == maxY) {
                            break;
                        } else {
                            gy++;
                        }
                    }
                }
                // Legendary gets 9 stars, epic 6 and rare 4. Any other tier, including an
                // unrecognised one, gets 2.
                int starCount = 2;
                switch (lowerTier) {
                    case "legendary":
                        starCount = 9;
                        break;
                    case "epic":
                        starCount = 6;
                        break;
                    case "rare":
                        starCount = 4;
                        break;
                }
                // Stars outside the glyph area, at most 200 attempts
                int placed = 0;
                int attempts = 0;
                while (placed < starCount) {
                    int previous = attempts;
                    attempts++;
                    if (previous >= 200) {
                        break;
                    }
                    int starX = seededRandom.nextInt(84) + 6;
                    int starY = seededRandom.nextInt(70) + 6;
                    if (starX > glyphLeft + scaledWidth + 3 || 45 - halfWidth > starX
                            || (starY > glyphTop + scaledHeight + 3 || 37 - halfHeight > starY)) {
                        int starColor = seededRandom.nextInt(2) == 0 ? details[3] : accents[3];
                        PixelArtRenderer.putPixel(starX, starY, starColor, pixels);
                        // Each star is a plus shape: the centre and first arm pixels use the
                        // star's colour, and the second arm pixels use details[1].
                        for (int arm = 1; arm < 3; arm++) {
                            PixelArtRenderer.putPixel(starX + arm, starY, arm == 1 ? starColor : details[1], pixels);
                            PixelArtRenderer.putPixel(starX - arm, starY, arm == 1 ? starColor : details[1], pixels);
                            PixelArtRenderer.putPixel(starX, starY + arm, arm == 1 ? starColor : details[1], pixels);
                            PixelArtRenderer.putPixel(starX, starY - arm, arm == 1 ? starColor : details[1], pixels);
                        }
                        placed++;
                    }
                }
                // The pixel ints are read as ARGB_8888 rows of 96. The wrapped bitmap is stored in
                // the remembered slot so later recompositions with the same spec skip all of the
                // drawing above.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(pixels, 96, 86 + 10, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
                remembered = new AndroidImageBitmap(bitmapCreateBitmap);
                composerStartRestartGroup.updateRememberedValue(remembered);
            }
            AndroidImageBitmap brush2 = (AndroidImageBitmap) remembered;
            composerStartRestartGroup.endReplaceGroup();
            ContentScale contactsViewModel = ContentScale.Companion.getCrop();
            MatrixColorFilter outline;
            // Locked art gets a colour filter built from the shared matrix and is drawn at 35%
            // alpha. Unlocked art has no filter and full alpha.
            if (locked) {
                float[] matrix = colorMatrix;
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                outline = new MatrixColorFilter(filter);
                outline.matrix = matrix;
            } else {
                outline = null;
            }
            // (dirty & 896) passes the modifier's change bits through to ArtImage, whose third
            // parameter is also the modifier.
            ArtImageKt.ArtImage(
                    brush2, null, modifier, null, contactsViewModel, locked ? 0.35f : 1.0f,
                    outline, composerStartRestartGroup, (dirty & 896) | 0x6030, 8
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when all inputs are unchanged, so the previous output is kept and nothing is
            // recomputed.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // Registers a restart block so Compose can re-run this call alone with the same spec,
        // locked flag, modifier and change bits.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeLambdaSwitch(torviTroSpec, locked, modifier, changed, 18));
        }
    }
}
