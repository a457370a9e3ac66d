/*
 * Builds fixed tables once, at class initialization, and exposes them as static lists that other
 * code reads: pixel-art sprite layers, color palettes and timed animation sequences. Each sprite
 * is a CodeDocument made from a name, sixteen 16-character row strings, a string tag or null, and
 * either the shared default tokens or a one-entry map of a replacement row. Each kind of layer
 * draws in its own band of the same grid: heads in rows 8 to 15, bodies in rows 1 to 8, eyes in
 * rows 4 to 6, mouths in rows 6 and 7, and accessories in rows 0 to 2. Each animation is a name
 * paired with a list of (LayoutOptions, duration) pairs. Several durations are shared Integer
 * locals, so changing one retimes every frame that uses it.
 */
package app.code.ui;

import kotlin.Pair;
import j7.ContactDefaults;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * The class is abstract and has no instance members, so it only holds the static tables below.
 * Each field is assigned once in the static initializer and is typed as a raw List, so callers
 * must cast elements to CodeDocument, Palette or Pair themselves.
 */
public abstract class PetSprites {

    // Sprite parts as 16x16 grids, one string per row.
    public static final List headShapes;
    /**
     * Ten body sprites drawn within rows 1 to 8, so they share row 8 with the head band. Each uses
     * a null tag and the shared default tokens.
     */
    public static final List bodyShapes;
    /**
     * Five eye sprites. Each keeps the full sixteen rows even though it draws in three rows at
     * most, so every layer has the same dimensions.
     */
    public static final List eyeShapes;
    /**
     * Five mouth sprites. The entry named none holds only the '.' character that pads every other
     * sprite, which keeps the list the same shape as the others.
     */
    public static final List mouthShapes;
    /**
     * Six accessory sprites, again ending with an all-dot none entry. Fin and cap are the only
     * accessories that use the character c.
     */
    public static final List accessories;
    /**
     * Six palettes, each built from a name and seven long literals rather than from grids. In dmg
     * the third and fourth literals are equal.
     */
    public static final List palettes;

    // Named animations: lists of (frame, duration) pairs.
    public static final List idleAnimations;
    /**
     * Five mood sequences: calm, bounce, doze, twitch and off. They have the same shape as the
     * idle ones; the durations of calm, doze and twitch each add up to 4000.
     */
    public static final List moodAnimations;

    static {
        // One ContactDefaults instance is passed as the fourth argument of every sprite that has
        // no replacement-row map, so all of those sprites hold a reference to the same object.
        ContactDefaults contactDefaults = ContactDefaults.DEFAULT_TOKENS;
        // Map key used by tread and hover. It equals the index of the fifteenth grid row, and each
        // map value is a 16-character string that rearranges the marks of that row, for example
        // tread's "..obbobbobbobb.." against "..bbobbobbobbo..".
        Integer valueOf = 14;
        // Duration shared by eight of hop's nine frames; the other hop frame uses 110.
        Integer valueOf2 = 55;
        // Box, strider and pod use the tag head, hover is the only sprite tagged all, and tread
        // passes null like every non-head sprite.
        headShapes = CollectionsKt.listOf(
                new CodeDocument("box", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", "................", "................", "....oooooooo....", "..oooaaaaaaooo..", "..oaoaddddaoao..", "..oaoaddddaoao..", "..oooaaaaaaooo..", "....oooooooo....", ".....oo..oo.....", "....ooo..ooo...."), "head", contactDefaults),
                new CodeDocument("tread", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", "................", "................", "...oooooooooo...", "...oaaaaaaaao...", "...oaddddddao...", "...oaddddddao...", "...oaaaaaaaao...", "..oooooooooooo..", "..obbobbobbobb..", "..oooooooooooo.."), null, MapsKt.mapOf(new Pair(valueOf, "..bbobbobbobbo.."))),
                new CodeDocument("hover", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", "................", "................", ".....oooooo.....", "....oaaaaaao....", "....oacaacao....", "...oaaaaaaaao...", "...oaaaaaaaao...", "....oooooooo....", ".....e.ee.e.....", "................"), "all", MapsKt.mapOf(new Pair(valueOf, ".....ee..ee....."))),
                new CodeDocument("strider", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", "................", "................", ".....oooooo.....", ".....oaaaao.....", "...o.oaddao.o...", "...o.oaaaao.o...", ".....oaaaao.....", "......oooo......", "......o..o......", ".....oo..oo....."), "head", contactDefaults),
                new CodeDocument("pod", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", "................", "................", ".....oooooo.....", "....oaaaaaao....", "...oaaaaaaaao...", "...oaaaaaabao...", "....oaaaabao....", ".....oooooo.....", "....oo....oo....", "................"), "head", contactDefaults));
        // Cat, bear, lion and raccoon reach up into row 1, while the other bodies start at row 2.
        bodyShapes = CollectionsKt.listOf(
                new CodeDocument("cube", CollectionsKt.listOf("................", "................", "....oooooooo....", "....oaaaaaao....", "....oaaaaaao....", "....oaaaaaao....", "....oaaaaaao....", "....oaaaaaao....", "....oooooooo....", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("dome", CollectionsKt.listOf("................", "................", "......oooo......", "....ooaaaaoo....", "...oaaaaaaaao...", "...oaaaaaaaao...", "...oaaaaaaaao...", "...oaaaaaaaao...", "...oooooooooo...", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("crt", CollectionsKt.listOf("................", "................", "..oooooooooooo..", "..oaaaaaaaaaao..", "..oaddddddddao..", "..oaddddddddao..", "..oaddddddddao..", "..oaddddddddao..", "..oooooooooooo..", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("wedge", CollectionsKt.listOf("................", "................", ".....oooooo.....", "....oaaaaaao....", "....oaaaaaao....", "...oaaaaaaaao...", "...oaaaaaaaao...", "..oaaaaaaaaaao..", "..oooooooooooo..", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("pail", CollectionsKt.listOf("................", "................", "...oooooooooo...", "...obbbbbbbbo...", "...oaaaaaaaao...", "...oaaaaaaaao...", "...oaaaaaaaao...", "....oaaaaaao....", ".....oooooo.....", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("cat", CollectionsKt.listOf("................", "....o......o....", "....oa....ao....", "...oaaaaaaaao...", "...oaaaaaaaao...", "...oaaaaaaaao...", "...oaaaaaaaao...", "...oaaaaaaaao...", "...oooooooooo...", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("dog", CollectionsKt.listOf("................", "................", "....oooooooo....", "..oboaaaaaaobo..", "..oboaaaaaaobo..", "..oooaaaaaaooo..", "....oaaaaaao....", "....oaaaaaao....", "....oooooooo....", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("bear", CollectionsKt.listOf("................", "...oo......oo...", "..oaaooooooaao..", "..oaaaaaaaaaao..", "..oaaaaaaaaaao..", "..oaaaaaaaaaao..", "..oaaaddddaaao..", "..oaaaddddaaao..", "..oooooooooooo..", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("lion", CollectionsKt.listOf("................", "...b.b.bb.b.b...", "..bbbbbbbbbbbb..", "..bboooooooobb..", "..bboaaaaaaobb..", "..bboaaaaaaobb..", "..bboaaaaaaobb..", "..bboaaaaaaobb..", "..bboooooooobb..", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("raccoon", CollectionsKt.listOf("................", "...o........o...", "...oo......oo...", "...oaooooooao...", "...obbbbbbbbo...", "...obbbbbbbbo...", "...oaaaaaaaao...", "...oaaddddaao...", "...oooooooooo...", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults));
        // Every eye sprite draws in row 5. Blocks also uses row 4, and cyclops alone covers three
        // rows, 4 to 6.
        eyeShapes = CollectionsKt.listOf(
                new CodeDocument("dots", CollectionsKt.listOf("................", "................", "................", "................", "................", "......o..o......", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("blocks", CollectionsKt.listOf("................", "................", "................", "................", ".....ee..ee.....", ".....ee..ee.....", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("visor", CollectionsKt.listOf("................", "................", "................", "................", "................", ".....eeeeee.....", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("cyclops", CollectionsKt.listOf("................", "................", "................", "................", "......oooo......", "......oeeo......", "......oooo......", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("sleep", CollectionsKt.listOf("................", "................", "................", "................", "................", ".....oo..oo.....", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults));
        // Each mouth except none draws in row 7, and smile alone also uses row 6.
        mouthShapes = CollectionsKt.listOf(
                new CodeDocument("grill", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", "................", "......o.o.o.....", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("line", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", "................", "......oooo......", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("smile", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", ".....o....o.....", "......oooo......", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("speaker", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", "................", ".....oeoeoe.....", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("none", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults));
        // Every accessory except none stays within the top three rows. Cap starts one row lower
        // than the rest, at row 1.
        accessories = CollectionsKt.listOf(
                new CodeDocument("antenna", CollectionsKt.listOf(".......e........", ".......o........", ".......o........", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("horns", CollectionsKt.listOf(".....e....e.....", ".....o....o.....", ".....o....o.....", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("beacon", CollectionsKt.listOf(".......ee.......", "......eeee......", "......oooo......", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("fin", CollectionsKt.listOf("........c.......", ".......cc.......", "......ccc.......", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("cap", CollectionsKt.listOf("................", ".....cccccc.....", "....cccccccc....", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults),
                new CodeDocument("none", CollectionsKt.listOf("................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................", "................"), null, contactDefaults));
        // The seven literals of each palette are positional constructor arguments, so swapping two
        // of them changes which slot each value fills.
        palettes = CollectionsKt.listOf(
                new Palette("factory", 4280493613L, 4288324526L, 4285494912L, 4293023786L, 4292468452L, 4294955582L, 4283257951L),
                new Palette("copper", 4281015568L, 4291398219L, 4288439344L, 4282366127L, 4293843380L, 4288607708L, 4285155880L),
                new Palette("dmg", 4279187471L, 4287343631L, 4281360944L, 4281360944L, 4288396303L, 4292933840L, 4281029675L),
                new Palette("sakura", 4282523965L, 4293952934L, 4291189637L, 4286304752L, 4294957542L, 4294964128L, 4285348452L),
                new Palette("stealth", 4278980372L, 4281547334L, 4280494131L, 4294916192L, 4282995295L, 4280803583L, 4283258470L),
                new Palette("hazard", 4280426264L, 4293313065L, 4290221082L, 4281020214L, 4294240694L, 4294918454L, 4284438325L));
        // Hop's first LayoutOptions argument rises through -16, -11, -6 and -2 to 0 on frame five,
        // which also sets the fifth argument and lasts 110. It then dips to -4 and -2, returns to
        // 0 with the fifth argument set on frame eight, and ends on a frame that sets no argument.
        // Total: 8 × 55 + 110 = 550.
        LayoutOptions layoutOptions4 = new LayoutOptions(-16, 0, 0, 0, false, false, false, 126);
        Pair pair = new Pair(layoutOptions4, valueOf2);
        LayoutOptions layoutOptions5 = new LayoutOptions(-11, 0, 0, 0, false, false, false, 126);
        Pair pair2 = new Pair(layoutOptions5, valueOf2);
        LayoutOptions layoutOptions6 = new LayoutOptions(-6, 0, 0, 0, false, false, false, 126);
        Pair pair3 = new Pair(layoutOptions6, valueOf2);
        LayoutOptions layoutOptions7 = new LayoutOptions(-2, 0, 0, 0, false, false, false, 126);
        Pair pair4 = new Pair(layoutOptions7, valueOf2);
        // The last constructor argument changes with which earlier arguments a frame sets: 126 for
        // only the first, 125 the second, 123 the third, 119 the fourth, 111 the fifth, 95 the
        // sixth, 79 the fifth and sixth, 63 the seventh, and 127 for none. The first print frame
        // passes 0 as the fourth argument yet still uses 119, so copy this value from a frame that
        // sets the same arguments.
        LayoutOptions layoutOptions8 = new LayoutOptions(0, 0, 0, 0, true, false, false, 111);
        // 110 is reused by hop's fifth frame and by every assemble frame, so changing it retimes
        // both sequences.
        Integer valueOf3 = 110;
        Pair pair5 = new Pair(layoutOptions8, valueOf3);
        LayoutOptions layoutOptions9 = new LayoutOptions(-4, 0, 0, 0, false, false, false, 126);
        Pair pair6 = new Pair(layoutOptions9, valueOf2);
        LayoutOptions layoutOptions10 = new LayoutOptions(-2, 0, 0, 0, false, false, false, 126);
        Pair pair7 = new Pair(layoutOptions10, valueOf2);
        LayoutOptions layoutOptions11 = new LayoutOptions(0, 0, 0, 0, true, false, false, 111);
        Pair pair8 = new Pair(layoutOptions11, valueOf2);
        // Hop ends on a frame that sets no argument. Every sequence ends this way except print,
        // assemble and bounce.
        LayoutOptions layoutOptions12 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair9 = new Pair(layoutOptions12, valueOf2);
        // The name and frame list are stored in an untyped Pair, so the element type of the frame
        // list is not checked at compile time.
        Pair<Object, Object> pair10 = new Pair<>("hop", CollectionsKt.listOf(pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9));
        LayoutOptions layoutOptions13 = new LayoutOptions(0, 0, 0, 0, false, false, false, 119);
        // Print steps the fourth argument from 0 to 15, one frame per value at 24 each, so its
        // sixteen frames last 16 × 24 = 384. This first frame passes a literal 24 rather than
        // valueOf4, which holds the same value.
        Pair pair11 = new Pair(layoutOptions13, 24);
        Integer valueOf4 = 24;
        LayoutOptions layoutOptions14 = new LayoutOptions(0, 0, 0, 1, false, false, false, 119);
        Pair pair12 = new Pair(layoutOptions14, valueOf4);
        LayoutOptions layoutOptions15 = new LayoutOptions(0, 0, 0, 2, false, false, false, 119);
        Pair pair13 = new Pair(layoutOptions15, valueOf4);
        LayoutOptions layoutOptions16 = new LayoutOptions(0, 0, 0, 3, false, false, false, 119);
        Pair pair14 = new Pair(layoutOptions16, valueOf4);
        LayoutOptions layoutOptions17 = new LayoutOptions(0, 0, 0, 4, false, false, false, 119);
        Pair pair15 = new Pair(layoutOptions17, valueOf4);
        LayoutOptions layoutOptions18 = new LayoutOptions(0, 0, 0, 5, false, false, false, 119);
        Pair pair16 = new Pair(layoutOptions18, valueOf4);
        LayoutOptions layoutOptions19 = new LayoutOptions(0, 0, 0, 6, false, false, false, 119);
        Pair pair17 = new Pair(layoutOptions19, valueOf4);
        LayoutOptions layoutOptions20 = new LayoutOptions(0, 0, 0, 7, false, false, false, 119);
        Pair pair18 = new Pair(layoutOptions20, valueOf4);
        LayoutOptions layoutOptions21 = new LayoutOptions(0, 0, 0, 8, false, false, false, 119);
        Pair pair19 = new Pair(layoutOptions21, valueOf4);
        LayoutOptions layoutOptions22 = new LayoutOptions(0, 0, 0, 9, false, false, false, 119);
        Pair pair20 = new Pair(layoutOptions22, valueOf4);
        LayoutOptions layoutOptions23 = new LayoutOptions(0, 0, 0, 10, false, false, false, 119);
        Pair pair21 = new Pair(layoutOptions23, valueOf4);
        LayoutOptions layoutOptions24 = new LayoutOptions(0, 0, 0, 11, false, false, false, 119);
        Pair pair22 = new Pair(layoutOptions24, valueOf4);
        LayoutOptions layoutOptions25 = new LayoutOptions(0, 0, 0, 12, false, false, false, 119);
        Pair pair23 = new Pair(layoutOptions25, valueOf4);
        LayoutOptions layoutOptions26 = new LayoutOptions(0, 0, 0, 13, false, false, false, 119);
        Pair pair24 = new Pair(layoutOptions26, valueOf4);
        LayoutOptions layoutOptions27 = new LayoutOptions(0, 0, 0, 14, false, false, false, 119);
        Pair pair25 = new Pair(layoutOptions27, valueOf4);
        LayoutOptions layoutOptions28 = new LayoutOptions(0, 0, 0, 15, false, false, false, 119);
        Pair pair26 = new Pair(layoutOptions28, valueOf4);
        Pair<Object, Object> pair28 = new Pair<>("print", CollectionsKt.listOf(pair11, pair12, pair13, pair14, pair15, pair16, pair17, pair18, pair19, pair20, pair21, pair22, pair23, pair24, pair25, pair26));
        // Slide moves the second argument through -16, -12, -8, -5, -3 and -1, passes zero to 1,
        // then settles on a frame that sets no argument. Eight frames at 45 each make 360.
        LayoutOptions layoutOptions30 = new LayoutOptions(0, -16, 0, 0, false, false, false, 125);
        Integer valueOf5 = 45;
        Pair pair29 = new Pair(layoutOptions30, valueOf5);
        LayoutOptions layoutOptions31 = new LayoutOptions(0, -12, 0, 0, false, false, false, 125);
        Pair pair30 = new Pair(layoutOptions31, valueOf5);
        LayoutOptions layoutOptions32 = new LayoutOptions(0, -8, 0, 0, false, false, false, 125);
        Pair pair31 = new Pair(layoutOptions32, valueOf5);
        LayoutOptions layoutOptions33 = new LayoutOptions(0, -5, 0, 0, false, false, false, 125);
        Pair pair32 = new Pair(layoutOptions33, valueOf5);
        LayoutOptions layoutOptions34 = new LayoutOptions(0, -3, 0, 0, false, false, false, 125);
        Pair pair33 = new Pair(layoutOptions34, valueOf5);
        LayoutOptions layoutOptions35 = new LayoutOptions(0, -1, 0, 0, false, false, false, 125);
        Pair pair34 = new Pair(layoutOptions35, valueOf5);
        LayoutOptions layoutOptions36 = new LayoutOptions(0, 1, 0, 0, false, false, false, 125);
        Pair pair35 = new Pair(layoutOptions36, valueOf5);
        LayoutOptions layoutOptions37 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair36 = new Pair(layoutOptions37, valueOf5);
        Pair<Object, Object> pair37 = new Pair<>("slide", CollectionsKt.listOf(pair29, pair30, pair31, pair32, pair33, pair34, pair35, pair36));
        // Assemble raises the third argument from 1 to 5 over five frames of 110, 550 in all, and
        // ends on the fifth step with no closing plain frame.
        LayoutOptions layoutOptions38 = new LayoutOptions(0, 0, 1, 0, false, false, false, 123);
        Pair pair38 = new Pair(layoutOptions38, valueOf3);
        LayoutOptions layoutOptions39 = new LayoutOptions(0, 0, 2, 0, false, false, false, 123);
        Pair pair39 = new Pair(layoutOptions39, valueOf3);
        LayoutOptions layoutOptions40 = new LayoutOptions(0, 0, 3, 0, false, false, false, 123);
        Pair pair40 = new Pair(layoutOptions40, valueOf3);
        LayoutOptions layoutOptions41 = new LayoutOptions(0, 0, 4, 0, false, false, false, 123);
        Pair pair41 = new Pair(layoutOptions41, valueOf3);
        LayoutOptions layoutOptions42 = new LayoutOptions(0, 0, 5, 0, false, false, false, 123);
        Pair pair42 = new Pair(layoutOptions42, valueOf3);
        Pair<Object, Object> pair43 = new Pair<>("assemble", CollectionsKt.listOf(pair38, pair39, pair40, pair41, pair42));
        // Teleport alternates a frame that sets the seventh argument to true with one that sets
        // nothing, three times at 70 each. It spans 420 and finishes on the plain frame.
        LayoutOptions layoutOptions43 = new LayoutOptions(0, 0, 0, 0, false, false, true, 63);
        Integer valueOf6 = 70;
        Pair pair44 = new Pair(layoutOptions43, valueOf6);
        LayoutOptions layoutOptions45 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair45 = new Pair(layoutOptions45, valueOf6);
        LayoutOptions layoutOptions46 = new LayoutOptions(0, 0, 0, 0, false, false, true, 63);
        Pair pair46 = new Pair(layoutOptions46, valueOf6);
        LayoutOptions layoutOptions47 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair47 = new Pair(layoutOptions47, valueOf6);
        LayoutOptions layoutOptions48 = new LayoutOptions(0, 0, 0, 0, false, false, true, 63);
        Pair pair48 = new Pair(layoutOptions48, valueOf6);
        LayoutOptions layoutOptions49 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair49 = new Pair(layoutOptions49, valueOf6);
        Pair<Object, Object> pair50 = new Pair<>(
                "teleport",
                CollectionsKt.listOf(pair44, pair45, pair46, pair47, pair48, pair49));
        // Order is hop, print, slide, assemble, teleport. A position in this list names the same
        // sequence only while this order is kept.
        idleAnimations = CollectionsKt.listOf(pair10, pair28, pair37, pair43, pair50);
        // Calm holds a plain frame for 1500, sets the sixth argument for 200, holds 1300, then
        // toggles the fifth argument on and off across four frames of 250. Total: 1500 + 200 +
        // 1300 + 4 × 250 = 4000.
        LayoutOptions layoutOptions50 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair51 = new Pair(layoutOptions50, 1500);
        LayoutOptions layoutOptions51 = new LayoutOptions(0, 0, 0, 0, false, true, false, 95);
        Pair pair52 = new Pair(layoutOptions51, 200);
        LayoutOptions layoutOptions52 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        // 1300 is also the duration of twitch's fifth frame.
        Integer valueOf7 = 1300;
        Pair pair53 = new Pair(layoutOptions52, valueOf7);
        LayoutOptions layoutOptions53 = new LayoutOptions(0, 0, 0, 0, true, false, false, 111);
        Integer valueOf8 = 250;
        Pair pair54 = new Pair(layoutOptions53, valueOf8);
        LayoutOptions layoutOptions54 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair55 = new Pair(layoutOptions54, valueOf8);
        LayoutOptions layoutOptions55 = new LayoutOptions(0, 0, 0, 0, true, false, false, 111);
        Pair pair56 = new Pair(layoutOptions55, valueOf8);
        LayoutOptions layoutOptions56 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair<Object, Object> pair57 = new Pair<>(
                "calm",
                CollectionsKt.listOf(pair51, pair52, pair53, pair54, pair55, pair56, new Pair(layoutOptions56, valueOf8)));
        // Bounce is two frames of 400, plain and then with the fifth argument set, 800 in all. It
        // is the only mood sequence that ends with an argument set.
        LayoutOptions layoutOptions57 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Integer valueOf9 = 400;
        Pair pair58 = new Pair(layoutOptions57, valueOf9);
        LayoutOptions layoutOptions58 = new LayoutOptions(0, 0, 0, 0, true, false, false, 111);
        Pair<Object, Object> pair59 = new Pair<>("bounce", CollectionsKt.listOf(pair58, new Pair(layoutOptions58, valueOf9)));
        // Doze keeps the sixth argument set across four frames of 700 while the fifth toggles off,
        // on, off, on, then closes with a plain 1200 frame. Total: 4 × 700 + 1200 = 4000.
        LayoutOptions layoutOptions59 = new LayoutOptions(0, 0, 0, 0, false, true, false, 95);
        Integer valueOf10 = 700;
        Pair pair60 = new Pair(layoutOptions59, valueOf10);
        LayoutOptions layoutOptions60 = new LayoutOptions(0, 0, 0, 0, true, true, false, 79);
        Pair pair61 = new Pair(layoutOptions60, valueOf10);
        LayoutOptions layoutOptions61 = new LayoutOptions(0, 0, 0, 0, false, true, false, 95);
        Pair pair62 = new Pair(layoutOptions61, valueOf10);
        LayoutOptions layoutOptions62 = new LayoutOptions(0, 0, 0, 0, true, true, false, 79);
        Pair pair63 = new Pair(layoutOptions62, valueOf10);
        LayoutOptions layoutOptions63 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair64 = new Pair(layoutOptions63, 1200);
        Pair<Object, Object> pair65 = new Pair<>("doze", CollectionsKt.listOf(pair60, pair61, pair62, pair63, pair64));
        // Twitch holds 900, sets the fifth argument twice for 80 with a 90 gap, holds 1300, sets
        // the sixth for 120 and closes with 1430. Total: 900 + 80 + 90 + 80 + 1300 + 120 + 1430 =
        // 4000, the same as calm and doze.
        LayoutOptions layoutOptions64 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair66 = new Pair(layoutOptions64, 900);
        LayoutOptions layoutOptions65 = new LayoutOptions(0, 0, 0, 0, true, false, false, 111);
        Integer valueOf11 = 80;
        Pair pair67 = new Pair(layoutOptions65, valueOf11);
        LayoutOptions layoutOptions66 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair68 = new Pair(layoutOptions66, 90);
        LayoutOptions layoutOptions67 = new LayoutOptions(0, 0, 0, 0, true, false, false, 111);
        Pair pair69 = new Pair(layoutOptions67, valueOf11);
        LayoutOptions layoutOptions68 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair70 = new Pair(layoutOptions68, valueOf7);
        LayoutOptions layoutOptions69 = new LayoutOptions(0, 0, 0, 0, false, true, false, 95);
        Pair pair71 = new Pair(layoutOptions69, 120);
        LayoutOptions layoutOptions70 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair<Object, Object> pair72 = new Pair<>(
                "twitch",
                CollectionsKt.listOf(pair66, pair67, pair68, pair69, pair70, pair71, new Pair(layoutOptions70, 1430)));
        // Off is a single frame that sets no argument and lasts 1000.
        LayoutOptions layoutOptions71 = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        Pair pair73 = new Pair(layoutOptions71, 1000);
        // Mood order is calm, bounce, doze, twitch, off. This is the last assignment in the static
        // block, so by Java class-initialization rules every field is set before other classes can
        // read PetSprites.
        moodAnimations = CollectionsKt.listOf(pair57, pair59, pair65, pair72, new Pair<>("off", CollectionsKt.listOf(pair73)));
    }
}
