/*
 * Stores the pet's pixel-art poses as static String arrays, with one string per pixel row and one
 * character per pixel, drawn from one small set of letters. Most frames are copies of idleFrame
 * with a handful of rows redrawn, so the poses line up when swapped. A second set of static fields
 * at the end gives the same arrays pose names; those fields refer to the arrays above rather than
 * holding copies. The class has no methods, so callers read the fields directly, either through
 * the class or through INSTANCE.
 */
package app.scene2;

/**
 * Every field is public and static, so any caller can write into the arrays' elements; final only
 * fixes which array each field refers to.
 */
public final class SpriteFrames {

    /**
     * The one instance made here; it has no instance fields, so it gives access to nothing beyond
     * the static arrays.
     */
    public static final SpriteFrames INSTANCE = new SpriteFrames();

    /**
     * The base upright frame: 26 rows, each 24 characters wide (row numbers below count from
     * zero). The upright frames that follow repeat it row for row except where noted, so a change
     * to a shared row must be copied into each of them to keep the poses aligned.
     */
    public static final String[] idleFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        "..kdoooooooooooooooodk..",
        "..kdoheooooooooooehodk..",
        "..kdoeeooooooooooeeodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwwwwwwkk......",
        "......kdowwwwwwodk......",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppodk....",
        "....kdoppk....kppodk....",
        "....kpkppk....kppkpk....",
        "....kkkkkk....kkkkkk...."
    };

    // Eyes shut.
    public static final String[] idleBlinkFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        "..kdoooooooooooooooodk..",
        "..kdoooooooooooooooodk..",
        "..kdokkooooooooookkodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwwwwwwkk......",
        "......kdowwwwwwodk......",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppodk....",
        "....kdoppk....kppodk....",
        "....kpkppk....kppkpk....",
        "....kkkkkk....kkkkkk...."
    };

    /**
     * Differs from idleFrame in three rows. The eye rows hold the kk pairs of idleBlinkFrame one
     * row higher, with a plain row beneath them, and row 15 gains a pair of m pixels in the
     * middle.
     */
    public static final String[] idleLookFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        "..kdoooooooooooooooodk..",
        "..kdokkooooooooookkodk..",
        "..kdoooooooooooooooodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwmmwwwkk......",
        "......kdowwwwwwodk......",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppodk....",
        "....kdoppk....kppodk....",
        "....kpkppk....kppkpk....",
        "....kkkkkk....kkkkkk...."
    };

    /**
     * Differs from idleFrame only in the two eye rows. Both eye pairs keep the same left-to-right
     * order and sit one column further left, so the face is not symmetric, and mirroring the frame
     * moves the marks to the other side.
     */
    public static final String[] happyFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        "..kdoooooooooooooooodk..",
        "..kdheooooooooooheoodk..",
        "..kdeeooooooooooeeoodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwwwwwwkk......",
        "......kdowwwwwwodk......",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppodk....",
        "....kdoppk....kppodk....",
        "....kpkppk....kppkpk....",
        "....kkkkkk....kkkkkk...."
    };

    /**
     * Matches idleBlinkFrame for rows 0 to 14. It then redraws rows 15 to 17 with r, p and k
     * pixels and changes only the right-hand leg in the bottom four rows, leaving blank cells
     * inside it.
     */
    public static final String[] annoyedFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        "..kdoooooooooooooooodk..",
        "..kdoooooooooooooooodk..",
        "..kdokkooooooooookkodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwrrkkwkk......",
        "......kdowwwkppkdk......",
        ".....kdoowwwwkkoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppkdk....",
        "....kdoppk....kkkodk....",
        "....kpkppk....k..kpk....",
        "....kkkkkk....k..kkk...."
    };

    /**
     * A copy of happyFrame whose only changes are in the bottom two rows, under the left-hand leg.
     */
    public static final String[] lookRightFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        "..kdoooooooooooooooodk..",
        "..kdheooooooooooheoodk..",
        "..kdeeooooooooooeeoodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwwwwwwkk......",
        "......kdowwwwwwodk......",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppodk....",
        "....kdoppk....kppodk....",
        "....kpkkkk....kppkpk....",
        "....kkk..k....kkkkkk...."
    };

    /**
     * Also a copy of happyFrame changed only in its bottom two rows, this time under the
     * right-hand leg, so it and lookRightFrame differ from each other in those rows alone.
     */
    public static final String[] lookLeftFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        "..kdoooooooooooooooodk..",
        "..kdheooooooooooheoodk..",
        "..kdeeooooooooooeeoodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwwwwwwkk......",
        "......kdowwwwwwodk......",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppodk....",
        "....kdoppk....kppodk....",
        "....kpkppk....kkkkpk....",
        "....kkkkkk....k..kkk...."
    };

    /**
     * Each eye is a single e pixel on a diagonal across rows 9 and 10, mirrored left to right, and
     * row 15 carries the same m pair as idleLookFrame.
     */
    public static final String[] purringFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        "..kdoooooooooooooooodk..",
        "..kdoeooooooooooooeodk..",
        "..kdooeooooooooooeoodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwmmwwwkk......",
        "......kdowwwwwwodk......",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppodk....",
        "....kdoppk....kppodk....",
        "....kpkppk....kppkpk....",
        "....kkkkkk....kkkkkk...."
    };

    /**
     * Redraws rows 8 to 10 so k pixels slant inwards from both sides above the e pairs, and turns
     * the middle pair of row 15 from w into k.
     */
    public static final String[] sleepyFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        "..kdokooooooooooookodk..",
        "..kdookooooooooookoodk..",
        "..kdoeeooooooooooeeodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwkkwwwkk......",
        "......kdowwwwwwodk......",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppodk....",
        "....kdoppk....kppodk....",
        "....kpkppk....kppkpk....",
        "....kkkkkk....kkkkkk...."
    };

    /**
     * Adds p pixels left of the outline in rows 6 to 8, reaching column 0, so the frame uses the
     * full width on that side. It also uses the kk eye row, alters the inner head in row 6 and
     * blanks the leftmost foot in the last two rows.
     */
    public static final String[] hissFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        ".ppkdiiokkkkkkkkoiidk...",
        "pppkdoooooooooooooodk...",
        ".pkdoooooooooooooooodk..",
        "..kdoooooooooooooooodk..",
        "..kdokkooooooooookkodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwwwwwwkk......",
        "......kdowwwwwwodk......",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppodk....",
        "....kdoppk....kppodk....",
        "......kppk....kppkpk....",
        "......kkkk....kkkkkk...."
    };

    /**
     * Moves the same left-edge p block three rows lower, into rows 8 to 10, with the kk eyes in
     * row 10 and the same two bottom rows as hissFrame.
     */
    public static final String[] stretchFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        ".ppdoooooooooooooooodk..",
        "pppdoooooooooooooooodk..",
        ".pkdokkooooooooookkodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwwwwwwkk......",
        "......kdowwwwwwodk......",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdoowwwwwwoodk.....",
        ".....kdppwwwwwwppdk.....",
        "....kddppddddddppddk....",
        "....kdoppk....kppodk....",
        "....kdoppk....kppodk....",
        "......kppk....kppkpk....",
        "......kkkk....kkkkkk...."
    };

    /**
     * Still 26 rows, but the first seven are blank, so the head starts six rows lower than in
     * idleFrame; the body rows are wider and the last row is a solid k line matching the final row
     * of loafFrame.
     */
    public static final String[] sleepFrame = new String[] {
        "........................",
        "........................",
        "........................",
        "........................",
        "........................",
        "........................",
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "...kpiok........koipk...",
        "..kpiook........kooipk..",
        "..kdoiookkkkkkkkooiidk..",
        "...kdoooooooooooooodk...",
        "..kdoooooooooooooooodk..",
        "..kdokkooooooooookkodk..",
        "..kdoooooooooooooooodk..",
        "..kwwwoooooooooooowwwk..",
        "..krwwwwoooooooowwwwrk..",
        "...kwwwwwwwnnwwwwwwwwk..",
        "....kkwwwwwnnwwwwwkk....",
        "......kkwwwmmwwwkk......",
        "....kdowwwwwwwwwwodk....",
        "...kdoowwwwwwwwwwoodk...",
        "..kpppkddddddddddkpppk..",
        "..kkkkkkkkkkkkkkkkkkkk.."
    };

    /**
     * Redraws the ears in rows 4 to 6 and fills the body with o and d only; unlike the other
     * upright frames it has no w, e or h pixels.
     */
    public static final String[] loafFrame = new String[] {
        "........................",
        ".....k............k.....",
        "....kpk..........kpk....",
        "...kppk..........kppk...",
        "....kppok......koppk....",
        "...kpppok......kopppk...",
        "...kdppokkkkkkkkoppdk...",
        "...kdoooooooooooooodk...",
        "..kdoooooooooooooooodk..",
        "..kdoooooooooooooooodk..",
        "..kdoooooooooooooooodk..",
        "..kooooooooooooooooook..",
        "..kooooooooooooooooook..",
        "...kooooooooooooooook...",
        "....kkddddddddddddkk....",
        "......kkoooddoookk......",
        "......kdoooddooodk......",
        ".....kdooooddoooodk.....",
        ".....kdooooddoooodk.....",
        ".....kdooooddoooodk.....",
        ".....kdooooddoooodk.....",
        "....kddooddddddooddk....",
        "....kdoooddddddooodk....",
        "....kdoooddddddooodk....",
        "....kpkooddddddookpk....",
        "..kkkkkkkkkkkkkkkkkkkk.."
    };

    // Lying on its side.
    public static final String[] fallenFrame = new String[] {
        "........................",
        "........................",
        "........................",
        "........................",
        "...p.......p............",
        "..pp.......p............",
        "..oio.....pp............",
        "..oioo...oooo...........",
        ".ooiioooooiio...........",
        ".oiiiooooiiioo..........",
        "...ooooooooo............",
        "..oooooooooooooooo......",
        "..okookokookdoooooooo...",
        "..ookkoookkodooooooooo..",
        "..rowwwnwwworoooooooooo.",
        "...wwwwwwwwdoooooodoooo.",
        "....wwwwwwwoooooooodooo.",
        "..wwwwddddwwdwwdddddodd.",
        ".wwwwwwooooooooooooddd..",
        ".wwwwwoooooooooooooooo..",
        "...ww.ooooooooooooo.....",
        "........................",
        "........................"
    };

    /**
     * Has 23 rows like fallenFrame, three fewer than the upright frames, so anything that places
     * sprites by height must allow for this pair; it differs from fallenFrame in five rows across
     * the middle and lower body.
     */
    public static final String[] shadowFrame = new String[] {
        "........................",
        "........................",
        "........................",
        "........................",
        "...p.......p............",
        "..pp.......p............",
        "..oio.....pp............",
        "..oioo...oooo...........",
        ".ooiio...oiio...........",
        ".oiiiooooiiioo..........",
        "...ooooooooo.ooo........",
        "..oooooooooooooooooo....",
        "..okookokookdooooooooo..",
        "..ookkoookkodooooooooo..",
        "..rowwwnwwworoooooooooo.",
        "...wwwwwwwwdoooooodoooo.",
        "....wwwwwwwoooooooodooo.",
        "..wwwoooodwwdwwdddddodd.",
        ".wwwwwwooooooooooooddd..",
        ".wwwwwoooooooooooooooo..",
        "...ww.ooooooooooooo.....",
        "........................",
        "........................"
    };

    // The frames under the pose names SceneRenderer7 picks them by.
    public static final String[] idle = idleFrame;
    /**
     * A reference to idleBlinkFrame itself, not a copy, so writing into either changes both. Every
     * alias must stay below the array it names, because reading a later static field by its simple
     * name in an initializer is a forward-reference error.
     */
    public static final String[] blink = idleBlinkFrame;
    // eyes raised
    public static final String[] perk = idleLookFrame;
    // eyes to one side; mirrored when facing right
    public static final String[] curious = happyFrame;
    /**
     * Refers to purringFrame, not happyFrame; happyFrame is reached through curious instead, so
     * edit the array the pose actually uses.
     */
    public static final String[] happy = purringFrame;
    // the two hop frames differ only in the legs
    public static final String[] hopUp = lookRightFrame;
    /**
     * lookLeftFrame backs this name, while lookRightFrame backs hopUp.
     */
    public static final String[] hopDown = lookLeftFrame;
    // the puff beside the head in two places
    public static final String[] puff = hissFrame;
    /**
     * Together with puff, this alternates the left-edge p block between rows 6 to 8 and rows 8 to
     * 10, while both frames share the same shortened bottom rows.
     */
    public static final String[] puffAlt = stretchFrame;
    // brows slanted inwards
    public static final String[] angry = sleepyFrame;
    // crouched low, eyes shut
    public static final String[] sick = sleepFrame;
    // tongue out, one leg off the ground
    public static final String[] dizzy = annoyedFrame;
    // curled up; the two frames breathe
    public static final String[] sleep = fallenFrame;
    /**
     * The second 23-row array; with fallenFrame behind sleep, this pair is shorter than every
     * other frame listed here.
     */
    public static final String[] sleepAlt = shadowFrame;
    // seen from behind
    public static final String[] wag = loafFrame;
}
