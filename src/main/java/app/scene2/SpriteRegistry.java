/*
 * Maps string keys to 16-by-16 pixel-art sprites and paints them onto a PixelCanvas at any integer
 * scale, either in their palette colors or as darkened greyscale. Each sprite is stored as rows of
 * palette letters plus a letter-to-color map. The static sprites map is filled once at class
 * initialisation. It calls makePalette for the shared letter scheme and chestSprite for the eight
 * chest entries. getSprite and drawSprite both read that map by key, and drawSprite then walks the
 * chosen grid row by row, filling one square per letter that has a palette entry. Nothing writes
 * to the map after initialisation, so lookups and drawing need no call order.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.util.MapUtil;
import app.scene.PixelScene;
import app.util.Pair2;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SpriteRegistry {
    /**
     * Single instance created at class load; every member shown here is static, so lookups and
     * drawing go through the class rather than through this object.
     */
    public static final SpriteRegistry INSTANCE = new SpriteRegistry();

    /**
     * Key-to-sprite table, built during class initialisation; makePalette and chestSprite can be
     * called here because they read no static fields. Each SceneConfig gets an array of 16
     * strings, a palette map and one further color value. When drawn, a grid letter is looked up
     * in the palette, and '.' is in none of the palettes built here, so it marks an empty cell.
     * Most entries use makePalette, whose four arguments fill 'a', 'b', 'c' and 'p'. Two entries
     * pass their palette through MapUtil.with with one extra pair: artifact_cat for '?', a letter
     * makePalette lacks, and curse_fog for 'w'. The eight chest entries reuse four color sets,
     * each once closed and once open. The field is typed Object, so readers cast it to Map.
     */
    public static final Object sprites = MapUtil.mapOf(
        new Pair2("wager", new SceneConfig(new String[]{"................", "..kkkkkkk.......", ".kwwwwwwwk......", ".kwnwwwnwk......", ".kwwwwwwwk......", ".kwwwrwwwk......", ".kwwwwwwwkkkkkk.", ".kwnwwwnwkwwwwwk", ".kssssssskwnwwwk", "..kkkkkkkkwwwwwk", ".........kwwnwwk", ".........kwwwwwk", ".........kwwwnwk", ".........ksssssk", "..........kkkkk.", "................"}, makePalette(9278371, 13222580, 16184042, 16771496), 16771496)),
        new Pair2("potion_streak_ward", new SceneConfig(new String[]{"................", ".......kk.......", "......kcck......", ".....kcwwck.....", "....kcwccbck....", "...kcwccccbbk...", "..kcwcccccbbak..", "..kccccwccbbak..", "..kbcccccbbaak..", "...kbccbbbaak...", "....kbbbbaak....", ".....kbbaak.....", "......kaak......", ".......kk.......", "................", "................"}, makePalette(3108784, 6272232, 12119295, 10479871), 10479871)),
        new Pair2("item_rest_day", new SceneConfig(new String[]{"................", "......kkkk......", "....kkccckk.....", "...kcccccck.....", "..kcccckkk......", "..kccck.....y...", ".kcccck....yyy..", ".kbccck.....y...", ".kbbccck........", ".kbbbccckk...k..", "..kbbbccckkkck..", "..kabbbbbcccck..", "...kaabbbbbbk...", "....kkaaaakk....", "......kkkk......", "................"}, makePalette(3828314, 6994074, 12906716, 12906716), 11071696)),
        new Pair2("item_double_down", new SceneConfig(new String[]{"................", "....kkkkkk......", "...kyyyyyyk.....", "..kygggggayk....", "..kygaaaagyk....", "..kygggggayk.kk.", "...kyyyyyykkyyk.", "....kkkkkkyggayk", "......kyygaaagyk", ".....kygggggaayk", ".....kygaaaagyk.", ".....kygggggayk.", "......kyyyyyyk..", ".......kkkkkk...", "................", "................"}, makePalette(10119710, 14263361, 16769162, 16765024), 16765024)),
        new Pair2("item_pardon", new SceneConfig(new String[]{"................", "...kkkkkkkkkk...", "..kwwwwwwwwwwk..", "..kwcccccccwwk..", "..kwwwwwwwwwwk..", "..kwccccccwwwk..", "..kwwwwwwwwwwk..", "..kwcccccwwwwk..", "..kwwwwwwkkkwk..", "..kwwwwwkrrrkk..", "..kkkkkkkrbrrk..", "........krrbrk..", ".........krrk...", "........kr..rk..", "........k....k..", "................"}, makePalette(8006320, 15769855, 12101832, 14721279), 14192895)),
        new Pair2("item_chest_key", new SceneConfig(new String[]{"................", "....kkkk........", "...kyyyyk.......", "..kyykkyyk......", "..kyk..kyk......", "..kyk..kyk......", "..kyykkyyk......", "...kyyyygk......", "....kkkygk......", "......kygk......", "......kygk......", "......kygkkk....", "......kyggyk....", "......kygkkk....", "......kyggyk....", ".......kkkk....."}, makePalette(10119710, 14263361, 16769162, 16769162), 16769162)),
        new Pair2("sigil", new SceneConfig(new String[]{"................", ".gyyyyyyyyyyyyg.", "..kkkkkkkkkkkk..", "..kbbbbbbbbbak..", "..kbccbbbbbbak..", "..kbcbbyybbbak..", "..kbbbyppybbak..", "..kbbbyppybbak..", "..kbbbbyybbbak..", "..kbbbbbbbbbak..", "..kbbbbbbbbbak..", "..kbbbbkkbbbak..", "..kbbbk..kbbak..", "..kbbk....kbak..", "..kkk......kkk..", "................"}, makePalette(3808362, 6961848, 11045119, 16769162), 11571455)),
        new Pair2("relic_the_monarch_emerges", new SceneConfig(new String[]{"................", "................", "................", "..k....kk....k..", ".kyk..kyyk..kyk.", ".kbk..kbbk..kbk.", ".kbbk.kbbk.kbbk.", ".kbbbkkbbkkbbbk.", ".kbbbbbbbbbbbbk.", ".kbrbbbpbbbbrbk.", ".kbbbbbbbbbbbbk.", ".kaaaaaaaaaaaak.", ".kkkkkkkkkkkkkk.", "................", "................", "................"}, makePalette(10119710, 14263361, 16769162, 8058111), 16769162)),
        new Pair2("relic_unbroken", new SceneConfig(new String[]{"................", "..kkkkkkkkkkkk..", ".kcccccccccbbbk.", ".kcbbbbbbbbbbak.", ".kcbbbbwwbbbbak.", ".kcbbbwwwwbbbak.", ".kcbbbbwwbbbbak.", ".kcbbbbwwbbbbak.", ".kcbbbbwwbbbbak.", "..kbbbbwwbbbak..", "..kbbbbbbbbbak..", "...kbbbbbbbak...", "....kbbbbbak....", ".....kbbaak.....", "......kaak......", ".......kk......."}, makePalette(4870758, 9278371, 13160672, 13160672), 13160672)),
        new Pair2("relic_architect_of_worlds", new SceneConfig(new String[]{"................", ".....kkkkkk.....", "...kkbbcbbbkk...", "..kbbbbcbbbbbk..", "..kbbbbcbbbbbk..", ".kcccccccccccck.", ".kbbbbbcbbbbbbk.", ".kbbbbbcbbbbbbk.", "..kbbbbcbbbbbk..", "..kaaaacaaaaak..", "...kkaacaaakk...", ".....kkkkkk.....", ".......gg.......", "......gggg......", ".....kkkkkk.....", "................"}, makePalette(1722970, 3115680, 9101552, 9101552), 9101552)),
        new Pair2("relic_marcus_aurelius_incarnate", new SceneConfig(new String[]{"................", ".....kk..kk.....", "...kkbk..kbkk...", "..kbbk....kbbk..", ".kbkk......kkbk.", ".kbk........kbk.", "kbbk........kbbk", "kbk..........kbk", "kbbk........kbbk", ".kbk........kbk.", ".kbbk......kbbk.", "..kbbkk..kkbbk..", "...kkbbkkbbkk...", ".....kkggkk.....", "......kggk......", "................"}, makePalette(2775594, 5216842, 10147978, 14270576), 14270576)),
        new Pair2("relic_ascendant_body", new SceneConfig(new String[]{"................", ".....kkkkkk.....", "....kbkkkkbk....", "....kbk..kbk....", "....kbk..kbk....", "...kkbkkkkbkk...", "..kbbbbbbbbbbk..", ".kbbcbbbbbbbbak.", ".kbcbbbbbbbbbak.", ".kbbbbbbbbbbbak.", ".kbbbbbwwbbbbak.", ".kbbbbbwwbbbbak.", ".kabbbbbbbbbaak.", "..kaabbbbbaaak..", "...kkkkkkkkkk...", "................"}, makePalette(5904916, 11549226, 16747114, 16738890), 16738890)),
        new Pair2("relic_magnetic", new SceneConfig(new String[]{"......p..p......", "..kkkk....kkkk..", "..kwwk.pp.kwwk..", "..kwwk....kwwk..", "..kkkk....kkkk..", "..krrk....krrk..", "..krrk....krrk..", "..krrk....krrk..", "..krrk....krrk..", "..krrkk..kkrrk..", "..krrrkkkkrrrk..", "...krrrrrrrrk...", "....krrrrrrk....", ".....kkkkkk.....", "................", "................"}, makePalette(8002090, 12595258, 16743050, 16747216), 16747216)),
        new Pair2("relic_demon_castle_cleared", new SceneConfig(new String[]{"........krr.....", "........krrr....", "........k.......", "..kkk.kkkk.kkk..", "..kdk.kddk.kdk..", "..kdkkkddkkkdk..", "..kddddddddddk..", "..kddnnddddddk..", "..kddnnddpdddk..", "..kddddddddddk..", "..kdddkkkkdddk..", "..kddkannakddk..", "..kddkannakddk..", ".kkkkkkkkkkkkkk.", "................", "................"}, makePalette(2759214, 4864594, 8022662, 16734780), 16734780)),
        new Pair2("artifact_pandora", new SceneConfig(new String[]{"................", "......pppp......", "....pp.pp.pp....", "..kkkkkkkkkkkk..", ".kbcccccccccbbk.", ".kbbbbbbbbbbbak.", ".kkkkkkkkkkkkkk.", "..pppppppppppp..", ".kkkkkkkkkkkkkk.", ".kabbbbkkbbbbak.", ".kabgbkyykbgbak.", ".kabbbkyykbbbak.", ".kabgbbkkbbgbak.", ".kaaaaaaaaaaaak.", ".kkkkkkkkkkkkkk.", "................"}, makePalette(3808330, 6958974, 11033792, 16743136), 16743136)),
        new Pair2("artifact_cat", new SceneConfig(new String[]{"................", "...kk......kk...", "..knnk....knnk..", "..knnnkkkknnnk..", "..knnnnnnnnnnk..", "..knpennnnkknk..", "..knnnnwwnnnnk..", ".kkkkkkkkkkkkkk.", ".kcccccccccccck.", ".kkkkkkkkkkkkkk.", ".kabbbbbbbbbbak.", ".kabbbbb?bbbbak.", ".kabbbbbbbbbbak.", ".kaaaaaaaaaaaak.", ".kkkkkkkkkkkkkk.", "................"}, MapUtil.with(makePalette(6965802, 11041098, 14199928, 11571455), new Pair2('?', 3811864)), 11571455)),
        new Pair2("artifact_laplace", new SceneConfig(new String[]{"................", "..k..........k..", "..kk........kk..", "..kak......kak..", "...kakkkkkkak...", "...kabbbbbbak...", "..kabbbbbbbbak..", "..kabkkbbkkbak..", "..kabpkbbpkbak..", "..kabbbbbbbbak..", "..kabbkkkkbbak..", "...kabbbbbbak...", "....kaabbaak....", ".....kkaakk.....", ".......kk.......", "................"}, makePalette(997962, 2060166, 6279400, 8058111), 8058111)),
        new Pair2("artifact_maxwell", new SceneConfig(new String[]{"................", ".kkkkkkkkkkkkkk.", ".krrrrrkkcccccck", ".krrrrrkkcccccck", ".krryrrkkccwccck", ".krrrrrkkcccccck", ".krrrrr..cccccck", ".kryrrr..cccwcck", ".krrrrr..cccccck", ".krrrrrkkcccccck", ".krrryrkkcwcccck", ".krrrrrkkcccccck", ".krrrrrkkcccccck", ".kkkkkkkkkkkkkk.", "......kggk......", "......kkkk......"}, makePalette(1718890, 3832008, 8044799, 16748624), 16748624)),
        new Pair2("artifact_theseus", new SceneConfig(new String[]{"................", ".......k........", ".......kw.......", ".......kww......", ".......kwww.....", ".......kwwww....", ".......kwwwww...", ".......kkkkkk...", ".......k........", "kk.....k.....kk.", "kakkkkkkkkkkkak.", ".kabbbbcbbbbak..", ".kabcbbbbbcbak..", "..kaaaaaaaaak...", "...kkkkkkkkk....", "................"}, makePalette(4861466, 9067056, 13144152, 9494688), 9494688)),
        new Pair2("artifact_sisyphus", new SceneConfig(new String[]{"................", ".....kkkkkk.....", "...kkssssssk....", "..kssssscsssk...", ".ksscsssssssdk..", ".kssssssscssdk..", "kssssscssssddk..", "kssssssssssddk..", "ksscssssssdddk..", "kssssssscsdddk..", ".kssssssdddddk..", ".kdsssdddddddk..", "..kdddddddddkkkk", "...kkddddddkkaak", ".....kkkkkkaaaak", "..........kkkkkk"}, makePalette(4864554, 6969928, 12106952, 16756832), 16756832)),
        new Pair2("artifact_ockham", new SceneConfig(new String[]{"................", "............kk..", "...........kwwk.", "..........kwwck.", ".........kwwck..", "........kwwck...", ".......kwwck....", "......kwwck.....", ".....kwwck......", "....kkwck.......", "...kbbkk........", "..kbabk.........", ".kbabk..........", ".kabk...........", ".kkk............", "................"}, makePalette(3810326, 8014378, 11056328, 10537215), 10537215)),
        new Pair2("artifact_midas", new SceneConfig(new String[]{"................", ".....k.k.k......", "....kykykyk.....", "....kykykykk....", "....kykykykyk...", ".kk.kygygykyk...", "kyykkygggykyk...", "kygykygggggyk...", ".kygyggggggyk...", "..kygggggggyk...", "...kygggggyk....", "....kygggyk.....", "....kyggyk......", "....kygggyk.....", "....kkkkkkk.....", "................"}, makePalette(10119710, 14263361, 16769162, 16765024), 16765024)),
        new Pair2("curse_rust", new SceneConfig(new String[]{"................", "......kkkk......", ".....kssssk.....", "....kssbbssk....", "....ksbkkbsk....", "....kssbbssk....", ".....kbssbk.....", "......ksbk......", "......kbsk......", "......ksbk......", "......kbbkkk....", "......kssbbk....", "......kbskkk....", "......kssbbk....", ".......kkkk.....", "................"}, makePalette(5909012, 12081194, 14715466, 14708784), 14708784)),
        new Pair2("curse_debt", new SceneConfig(new String[]{"................", ".....kkkkkk.....", "....knnnnnnk....", "...knnnnnnnnk...", "...knkkkkkknk...", "...knkrkkrknk...", "...knkkkkkknk...", "...knnkkkknnk...", "..knnnnnnnnnnk..", ".knnnnnnnnnnnnk.", ".knnnwwwwwwnnnk.", ".knnnwrrrrwnnnk.", ".knnnwwwwwwnnnk.", ".knnnnnnnnnnnnk.", ".kkkkkkkkkkkkkk.", "................"}, makePalette(3804686, 8002074, 12595248, 16730682), 16730682)),
        new Pair2("curse_fog", new SceneConfig(new String[]{"................", "................", "....ccccc.......", "..ccwwwwwcc.....", ".cwwwwwwwwwcc...", ".cwwwwwwwwwwwc..", "..ccbbbbbbbcc...", "......ccccc.....", "....ccwwwwwcc...", "..ccwwwwwwwwwcc.", ".cwwwwwwwwwwwwc.", "..cbbbbbbbbbbc..", "....ccccc.......", "..ccbbbbbcc.....", "...ccccccc......", "................"}, MapUtil.with(makePalette(4872814, 9083568, 12109012, 13162728), new Pair2('w', 14674162)), 13162728)),
        new Pair2("curse_crack", new SceneConfig(new String[]{"................", "....kkkkkkkk....", "...kbbbbkbbbk...", "..kbccckkbcbbk..", "..kbcckkbbccbk..", "..kbckkbbcccbk..", "..kbbkkkbbccbk..", "..kbccbkkbcbbk..", "..kbcccbkkbbbk..", "..kbccbbkkbcbk..", "..kbbbbkkbccbk..", "...kbbkkbbbbk...", "....kkkkkkkk....", "................", "................", "................"}, makePalette(4856426, 9059000, 13664511, 14721279), 14721279)),
        new Pair2("curse_ambush", new SceneConfig(new String[]{"................", "................", "....kkkkkkkk....", "..kkaaaaaaaakk..", ".kaaabbbbbbaaak.", ".kaabbbbbbbbaak.", "kaabbkkbbkkbbaak", "kaabkerkkerkbaak", "kaabbkkbbkkbbaak", ".kaabbbbbbbbaak.", ".kaaabbbbbbaaak.", "..kkaaaaaaaakk..", "....kkkkkkkk....", "................", "................", "................"}, makePalette(1319962, 2375724, 3828296, 16734794), 16734794)),
        new Pair2("curse_headwind", new SceneConfig(new String[]{"................", "................", "........kkk.....", ".......kcccck...", "..kkkkkkk.kcck..", ".kccccccccccck..", "..kkkkkkkkkkk...", "................", ".kkkkkkkkkkkkk..", "kccccccccccccck.", ".kkkkkkkkkk.kcck", "..........kccck.", "..kkkkkk...kkk..", ".kcccccck.......", "..kkkkkk........", "................"}, makePalette(2767466, 5929672, 11060479, 11060479), 9089279)),
        new Pair2("curse_toll", new SceneConfig(new String[]{"................", ".kk..........kk.", ".kak........kak.", ".kak........kak.", ".kakkkkkkkkkkak.", ".karwrwrwrwrwak.", ".kakkkkkkkkkkak.", ".kak........kak.", ".kak...kk...kak.", ".kak..kyyk..kak.", ".kak..kygk..kak.", ".kak...kk...kak.", ".kak........kak.", "kkakk......kkakk", "kaaak......kaaak", "kkkkk......kkkkk"}, makePalette(5917242, 9073752, 12626048, 16760928), 16760928)),
        new Pair2("curse_thief", new SceneConfig(new String[]{"................", ".....kkkkkk.....", "....knnnnnnk....", "...knnnnnnnnk...", "...kkkkkkkkkk...", "...kekkkkkkek...", "...kkkkkkkkkk...", "...knnnnnnnnk...", "....knnnnnnk....", "..kkknnnnnnkkk..", ".knnnnnnnnnnnnk.", ".knnnnkccknnnnk.", ".knnnkcwcckknnk.", ".knnnnkcckknnnk.", ".kkkkkkkkkkkkkk.", "................"}, makePalette(1714714, 2771508, 8052896, 8052896), 8052896)),
        new Pair2("chest_wood", chestSprite(5913118, 9067056, 12092496, 9278371, 13159640, false)),
        new Pair2("chest_iron", chestSprite(3818064, 6055544, 9082538, 12088115, 14719570, false)),
        new Pair2("chest_jade", chestSprite(2054728, 3115628, 7000232, 14263361, 16769162, false)),
        new Pair2("chest_star", chestSprite(1711690, 3160202, 6977760, 16769162, 16777215, false)),
        new Pair2("chest_wood_open", chestSprite(5913118, 9067056, 12092496, 9278371, 13159640, true)),
        new Pair2("chest_iron_open", chestSprite(3818064, 6055544, 9082538, 12088115, 14719570, true)),
        new Pair2("chest_jade_open", chestSprite(2054728, 3115628, 7000232, 14263361, 16769162, true)),
        new Pair2("chest_star_open", chestSprite(1711690, 3160202, 6977760, 16769162, 16777215, true))
    );

    /**
     * Builds a chest sprite from five caller colors: rim fills 'a', body 'b', shade 'c', glow 'g'
     * and trim 'y'. The letters 'k', 'p', 'w' and 'n' keep fixed values; 'k' matches makePalette's
     * value, while 'w' and 'n' use different constants from it. The open flag only chooses between
     * two fixed grids that share this palette. Both grids use letters the palette defines, plus
     * '.'.
     */
    public static SceneConfig chestSprite(int rim, int body, int shade, int glow, int trim, boolean open) {
        Map<Character, Integer> options = MapUtil.mapOf(
            new Pair2('k', 1380380),
            new Pair2('a', rim),
            new Pair2('b', body),
            new Pair2('c', shade),
            new Pair2('g', glow),
            new Pair2('y', trim),
            new Pair2('p', 16771496),
            new Pair2('w', 16777215),
            new Pair2('n', 1708552)
        );
        // Closed variant: the last constructor argument is the caller's trim color, the same value
        // drawn for 'y'.
        if (!open) {
            return new SceneConfig(new String[]{"................", "................", "...kkkkkkkkkk...", "..kcccgccgccck..", ".kcccbgbbgbbbck.", ".kbbbbgbbgbbbbk.", ".kkkkkkkkkkkkkk.", ".kggggkyykggggk.", ".kkkkkkyykkkkkk.", ".kabbbgkkgbbbak.", ".kabbbgbbgbbbak.", ".kabbbgbbgbbbak.", ".kaaaagaagaaaak.", ".kkkkkkkkkkkkkk.", "................", "................"}, options, trim);
        }
        // Open variant: the grid adds 'p' and 'w' cells above the box, and the last argument is
        // the same constant that 'p' maps to, so it does not follow the trim parameter.
        return new SceneConfig(new String[]{"................", "..kkkkkkkkkkkk..", "..kagaaaaaagak..", "..kagaaaaaagak..", "..kkkkkkkkkkkk..", "....p..pp..p....", "..p.pppwwppp.p..", ".kkkkkkkkkkkkkk.", ".kyypwwyypwyypk.", ".kkkkkkkkkkkkkk.", ".kabbbgbbgbbbak.", ".kabbbgbbgbbbak.", ".kaaaagaagaaaak.", ".kkkkkkkkkkkkkk.", "................", "................"}, options, 16771496);
    }

    /**
     * Paints the sprite named key with its top-left corner at (x, y), turning each grid cell into
     * a square pixel units on a side. The drawn height is therefore 16 times pixel, and each row
     * is its length times pixel wide. The color flag chooses between the stored palette colors and
     * a darkened greyscale of them. An unknown key draws nothing and raises nothing. A null canvas
     * or key throws from the Kotlin parameter checks before any drawing.
     */
    public static void drawSprite(SpriteRegistry registry, PixelCanvas fb, String key, int x, int y, int pixel, boolean color, int light) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        Intrinsics.checkNotNullParameter(key, "key");
        // Bits 16 and 32 of light fall back to pixel size 1 and full color.
        if ((light & 16) != 0) {
            pixel = 1;
        }
        if ((light & 32) != 0) {
            color = true;
        }
        // A key with no registered sprite yields null here, and the method returns before touching
        // the canvas.
        SceneConfig sprite = (SceneConfig) ((Map) sprites).get(key);
        if (sprite == null) {
            return;
        }
        // The loop below indexes rows 0 through 15, so a registered grid needs at least 16 rows or
        // the access runs past the array.
        String[] rows = sprite.names;
        int i = 0;
        // The outer loop is fixed at 16 rows, while the inner loop runs over each row's own
        // length, so a row longer or shorter than 16 characters changes the width of that row
        // alone.
        while (i < 16) {
            int i2 = 0;
            for (int length = rows[i].length(); i2 < length; length = length) {
                char ch = rows[i].charAt(i2);
                // The character is boxed to a Character and looked up in this sprite's own
                // palette, so the same letter can give a different color in each sprite.
                final Integer num = (Integer) sprite.options.get(Character.valueOf(ch));
                // A character with no palette entry, such as '.', leaves the canvas pixel
                // untouched, which is what lets the background show through around each sprite.
                if (num != null) {
                    int rgb = num.intValue();
                    int col = rgb;
                    // This greyscale path runs only when color is still false after the light bit
                    // 32 check above.
                    if (!color) {
                        // Greyscale, blended toward a dark tone.
                        int r = (rgb >> 16) & 255;
                        int g = (rgb >> 8) & 255;
                        int b = rgb & 255;
                        // Weighted brightness using weights 3, 6 and 1 out of 10, with integer
                        // division truncating the result. For example, r=200, g=100, b=50 gives
                        // (600 + 600 + 50) / 10 = 125, which stays within 0 to 255 because the
                        // weights sum to 10.
                        int v = ((r * 3) + (g * 6) + (b * 1)) / 10;
                        // The grey value is copied into all three channel bytes before blending,
                        // so 125 becomes (125 << 16) | (125 << 8) | 125; blendColor then receives
                        // 0.22, the fixed color 1841702 and that grey value.
                        col = PixelScene.blendColor(0.22d, 1841702, (v << 16) | (v << 8) | v);
                    }
                    // The cell at column i2 and row i covers a pixel-by-pixel square starting at
                    // (x + i2 * pixel, y + i * pixel). For example, with pixel 3 and x 10, column
                    // 5 starts at 10 + 15 = 25, and the next column starts at 28, so cells touch
                    // without gaps.
                    fb.fillRect((i2 * pixel) + x, (i * pixel) + y, pixel, pixel, col);
                }
                i2++;
            }
            i++;
        }
    }

    /**
     * Returns the SceneConfig registered under key, or null when there is none. It does not draw
     * or copy anything, and a null key throws from the check instead of returning null.
     */
    public static SceneConfig getSprite(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return (SceneConfig) ((Map) sprites).get(key);
    }

    /**
     * Builds the shared 13-entry palette. 'a', 'b', 'c' and 'p' take the four arguments in order.
     * The other nine letters ('k', 'g', 'y', 'w', 'r', 's', 'd', 'e' and 'n') get fixed colors
     * shared by every sprite that uses this method. A sprite that needs a different value for one
     * of those letters, as curse_fog does for 'w', must change the returned map rather than pass
     * an argument.
     */
    public static Map<Character, Integer> makePalette(int light, int mid, int dark, int accent) {
        return MapUtil.mapOf(
            new Pair2('k', 1380380),
            new Pair2('a', light),
            new Pair2('b', mid),
            new Pair2('c', dark),
            new Pair2('p', accent),
            new Pair2('g', 14263361),
            new Pair2('y', 16769162),
            new Pair2('w', 16184042),
            new Pair2('r', 14698044),
            new Pair2('s', 9278371),
            new Pair2('d', 5659758),
            new Pair2('e', 16777215),
            new Pair2('n', 2365996)
        );
    }
}
