/*
 * Draws an animated fox-like pet into a PixelCanvas at a chosen stage from 0 to 4. renderFrame
 * turns a frame index and a running phase into an action code and a local time, then calls
 * renderScene$default. That method fills any defaulted arguments from a bitmask and composes the
 * creature in a 76x58 PixelGrid: tails, then the character sprite, then tails drawn on top.
 * paintPixels then scales the grid onto the canvas. Effect bitmaps, an optional lettered speech
 * bubble and orbiting glow marks are then drawn straight onto the canvas, so the shade function
 * never touches them.
 */
package app.scene2;

import app.anim.Lerp;
import app.city.PixelGrid;
import app.code.ui.PixelCanvas;
import app.dashboard.DispatchLambda;
import app.dialog.ColorLookupFunction;
import app.math.UiUtilsKt;
import app.scene.PixelScene;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SceneRenderer7 {

    /**
     * Inside renderFrame, the parameters with these names shadow the two static fields, so the
     * arguments are read there instead.
     */
    public static volatile int frameIndex;
    public static volatile int phaseIndex;
    public static final SceneRenderer7 INSTANCE = new SceneRenderer7();

    public static final List titles = kotlin.collections.CollectionsKt.listOf(new String[]{"The sealed stone", "Kitsune", "Kitsune of three tails", "Kitsune of five tails", "Kyūbi, the nine-tailed"});
    public static final List milestones = kotlin.collections.CollectionsKt.listOf(new Integer[]{7, 30, 100, 365});
    /**
     * Action codes whose tails fan out behind the body, with one further tail drawn in front after
     * the sprite. This applies only when the creature is not curled.
     */
    public static final Set specialIndices = kotlin.collections.ArraysKt.toSet(new Integer[]{0, 3, 12, 5, 16, 15, 8, 11});

    public static final List palettes = kotlin.collections.CollectionsKt.listOf(new Palette[]{new Palette(15239738, 12608030, 16774114, 4860440, 16760478, 1708054, 16747680, 0), new Palette(15239738, 12608030, 16774114, 4860440, 16760478, 1708054, 16747680, 0), new Palette(14841388, 11424282, 16774114, 3809298, 16758932, 1708054, 16747680, 0), new Palette(15905882, 13206062, 16774882, 6964256, 16765608, 2376302, 16751792, 8377599), new Palette(16184042, 13814460, 16777215, 14263361, 16762052, 12070954, 15220810, 16758890)});

    /**
     * Each of these bitmaps is read by drawBitmap, which paints only the 'x' cells and leaves
     * every other character clear.
     */
    public static final String[] heartShape = new String[]{".x.x.", "xxxxx", "xxxxx", ".xxx.", "..x.."};
    public static final String[] digitTwo = new String[]{"xxx", "..x", ".x.", "x..", "xxx"};
    public static final String[] diamond = new String[]{".x.", "xxx", ".x."};
    public static final String[] eyeMarks = new String[]{"x.x", "...", "x.x"};
    public static final String[] digitSeven = new String[]{"xxx", "..x", ".xx", "...", ".x."};
    public static final Object glyphMap;

    static {
        // Five-row glyphs for the speech bubble. Most are 3 wide and '!' is 1 wide, and the bubble
        // reads each glyph's width from its first row. Characters with no entry are dropped from
        // the bubble.
        glyphMap = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair('A', new String[]{".x.", "x.x", "xxx", "x.x", "x.x"}), new Pair('E', new String[]{"xxx", "x..", "xx.", "x..", "xxx"}), new Pair('H', new String[]{"x.x", "x.x", "xxx", "x.x", "x.x"}), new Pair('I', new String[]{"xxx", ".x.", ".x.", ".x.", "xxx"}), new Pair('M', new String[]{"x.x", "xxx", "xxx", "x.x", "x.x"}), new Pair('N', new String[]{"xx.", "x.x", "x.x", "x.x", "x.x"}), new Pair('O', new String[]{".x.", "x.x", "x.x", "x.x", ".x."}), new Pair('P', new String[]{"xx.", "x.x", "xx.", "x..", "x.."}), new Pair('S', new String[]{".xx", "x..", ".x.", "..x", "xx."}), new Pair('T', new String[]{"xxx", ".x.", ".x.", ".x.", ".x."}), new Pair('Y', new String[]{"x.x", "x.x", ".x.", ".x.", ".x."}), new Pair('W', new String[]{"x.x", "x.x", "xxx", "xxx", "x.x"}), new Pair('!', new String[]{"x", "x", "x", ".", "x"}), new Pair('?', new String[]{"xx.", "..x", ".x.", "...", ".x."})});
    }

    public static final String[] shrineSprite = new String[]{"..d...d..", "..ooooo..", "..okoko..", ".owwkwwo.", "..ooooo..", "..oowoo..", "..p...p.."};
    public static final String[] shrineSpriteTall = new String[]{"..d...d..", "..oo.oo..", "..ooooo..", "..okoko..", ".owwkwwo.", "..ooooo..", "..oowoo..", "..oowoo..", "..p...p.."};
    public static final String[] tailsSprite = new String[]{"..ooooo..", "d.odddo.d", "..ooooo..", "..odddo..", "..ooooott", "..p...p.."};

    /**
     * Runs a 14-unit cycle. Frame 2 always gives the sick action 9. Frame 1 gives action 7 during
     * the first 3 units of the cycle. Otherwise the cycle position picks 3 on [6, 8.5], 4 on [10,
     * 12] and 0 elsewhere.
     */
    public final void renderFrame(PixelCanvas fb, double x, double y, int stage, int frameIndex, double phaseIndex, int scale, int direction, Function1<? super Integer, Integer> shade) {

        int action;
        // Worked example: a phase of 20.5 gives P = 6.5, which selects action 3.
        double P = (phaseIndex % 14.0D);
        if (frameIndex == 2) {
            action = 9;
        } else if (frameIndex == 1 && P < 3.0D) {
            action = 7;
        } else {
            action = (6.0D <= P && P <= 8.5D) ? 3 : ((10.0D <= P && P <= 12.0D) ? 4 : 0);
        }

        // The local time restarts at each window's start, so P = 6.5 under action 3 becomes t =
        // 0.5. Action 0 and action 9 receive the full phase instead. Only action 4 faces dir = 1.
        // Mask 4096 defaults only moveName, so no bubble is drawn.
        SceneRenderer7.renderScene$default(this, fb, x, y, stage, frameIndex, action, action == 3 ? P - 6.0D : (action == 4 ? P - 10.0D : (action == 7 ? P : phaseIndex)), phaseIndex, scale, action == 4 ? 1 : -1, direction, shade, null, 4096);
    }

    /**
     * Mask bits 1024, 2048 and 4096 stand for perfectStreak, shade and moveName. A set bit
     * replaces the value that was passed in with the default.
     */
    public static void renderScene$default(SceneRenderer7 renderer, PixelCanvas fb, double x, double y, int stage, int variant, int action, double t, double timeForPose, int scale, int dir, int perfectStreak, Function1<? super Integer, Integer> shade, String moveName, int mask) {
        // bits of mask mark parameters that take their default value
        if ((mask & 1024) != 0) {
            perfectStreak = 0;
        }

        if ((mask & 2048) != 0) {
            shade = (Function1) new DispatchLambda(29);
        }

        if ((mask & 4096) != 0) {
            moveName = null;
        }

        // Out-of-range stages are pulled into 0..4, so a stage of 7 draws as stage 4.
        int s = UiUtilsKt.coerceInInt(stage, 0, 4);
        // A fresh grid is built on every call. paintPixels treats a value of -1 as an empty cell.
        PixelGrid buf = new PixelGrid();
        // Stage 0 draws the stone with its crack and glow, then returns early. It skips tails,
        // sprite, effects, bubble and orbiting marks.
        if (s == 0) {
            buf.fillEllipse(38.0D, 50.0D, 10.0D, 7.5D, 6119792);
            buf.fillEllipse(35.5D, 47.0D, 5.5D, 3.6D, 8357012);
            buf.fillEllipse(34.0D, 45.5D, 2.2D, 1.3D, 10133680);

            // Clears rows 56 and 57 across the full 76-wide grid, cutting off whatever the
            // ellipses painted there.
            for (int _x = 0; _x < 76; ++_x) {
                for (int _y = 56; _y < 58; ++_y) {
                    buf.setPixel(_x, _y, -1);
                }
            }

            for (int _x = 0; _x < 76; ++_x) {
                for (int _y = 48; _y < 51; ++_y) {
                    // In rows 48 to 50, only cells that already hold a colour are recoloured, in a
                    // diagonal pattern where (x + y) % 3 == 0.
                    if (buf.pixels[_y * 76 + _x] != -1) {
                        buf.setPixel(_x, _y, (_x + _y) % 3 == 0 ? 11045458 : 14468236);
                    }
                }
            }

            for (int i = -1; i < 2; ++i) {
                // i runs from -1 to 1, giving marks at columns 32, 38 and 44.
                int ex = (int)(i * 6 + 38.0D);
                buf.setPixel(ex, 51, 16777215);
                buf.setPixel(ex + 1, 52, 16777215);
                buf.setPixel(ex, 53, 15789280);
            }

            // the crack in the stone grows with the perfect streak
            double p = PixelScene.clamp01(perfectStreak / 7.0D);
            double glowPhase = timeForPose * 2.2D;
            double glow = com.google.mediapipe.tasks.components.containers.a_2.a(glowPhase, 0.45D, 0.55D);
            int crackRows = (int)(p * 7);
            int rows = crackRows > 7 ? 7 : crackRows;

            for (int i = 0; i < rows; ++i) {
                // Each crack row is shifted sideways by its list offset from column 38, starting
                // at row 43 and going down.
                buf.setPixel((int)(((Number) kotlin.collections.CollectionsKt.listOf(new Integer[]{0, 1, 1, 0, -1, 0, 1}).get(i)).doubleValue() + 38.0D), 43 + i, PixelScene.blendColor(glow, 9075274, 16771496));
            }

            // Called after every grid pixel is set and before painting, so the outline sees the
            // finished stone.
            buf.addOutline();
            paintPixels(fb, buf, x, y, scale, shade);
            // The canvas glow is skipped when the streak is 0. Its radius factor grows with the
            // streak and its strength pulses with the same phase used for the crack colour.
            if (perfectStreak > 0) {
                double sc = scale;
                StatPainter.drawGlow(x, y - 10.0D * sc, sc * (PixelScene.clamp01(perfectStreak / 7.0D) * 5.0D + 3.0D), PixelScene.clamp01(perfectStreak / 7.0D) * 0.5D * (Math.sin(glowPhase) * 0.4D + 0.6D), 16771496, fb);
            }
            return;
        }

        // The sick look can come from the variant or from action 9. Either way it forces sprite
        // action 9 and switches to the dimmed palette.
        boolean spicy = variant == 2 || action == 9;
        int spriteAction = spicy ? 9 : action;
        int ds = spicy ? 2 : variant;
        Palette palette = (Palette) palettes.get(UiUtilsKt.coerceInInt(s, 0, 4));
        if (ds == 2) {
            // Blends body, detail, highlight, inner and cheek 0.38 of the way toward one fixed
            // colour. Paw, eye and glow are kept as they are.
            palette = new Palette(PixelScene.blendColor(0.38D, palette.body, 6974066), PixelScene.blendColor(0.38D, palette.detail, 6974066), PixelScene.blendColor(0.38D, palette.highlight, 6974066), palette.paw, PixelScene.blendColor(0.38D, palette.inner, 6974066), palette.eye, PixelScene.blendColor(0.38D, palette.cheek, 6974066), palette.glow);
        }

        // Gives 1, 3, 5 or 9 tails for stages 1 to 4. This branch never sees stage 0, so the count
        // is at least 1.
        int tailCount = tailsForStage(s);

        String[] sprite;
        // Two-frame actions pick a frame from the parity of the truncated value t·k. For action 1
        // at t = 0.2, the value is 1.4, which truncates to 1, so the frame is hopDown.
        switch (spriteAction) {
            case 1:
                sprite = (int)(t * 7.0D) % 2 == 0 ? SpriteFrames.hopUp : SpriteFrames.hopDown;
                break;
            case 2:
                sprite = (int)(t * 12.0D) % 2 == 0 ? SpriteFrames.hopUp : SpriteFrames.hopDown;
                break;
            case 3:
                sprite = (int)(t * 4.0D) % 2 == 0 ? SpriteFrames.perk : SpriteFrames.blink;
                break;
            case 4:
                sprite = SpriteFrames.curious;
                break;
            case 5:
                sprite = !(t < 0.25D) && !(t > 1.1D) ? SpriteFrames.happy : SpriteFrames.blink;
                break;
            case 6:
                sprite = timeForPose % 2.6D < 1.3D ? SpriteFrames.sleep : SpriteFrames.sleepAlt;
                break;
            case 7:
                sprite = SpriteFrames.happy;
                break;
            case 8:
                sprite = SpriteFrames.idle;
                break;
            case 9:
                sprite = SpriteFrames.sick;
                break;
            case 10:
                sprite = SpriteFrames.dizzy;
                break;
            case 11:
                sprite = SpriteFrames.angry;
                break;
            case 12:
                sprite = (int)(t * 10.0D) % 2 == 0 ? SpriteFrames.puff : SpriteFrames.puffAlt;
                break;
            case 13:
                sprite = SpriteFrames.wag;
                break;
            case 14:
                sprite = (int)(t * 9.0D) % 2 == 0 ? SpriteFrames.hopUp : SpriteFrames.hopDown;
                break;
            case 15:
                sprite = SpriteFrames.happy;
                break;
            case 16:
                sprite = SpriteFrames.curious;
                break;
            default:
                // The idle pose blinks for 0.14 out of every 4.3 time units.
                sprite = timeForPose % 4.3D < 0.14D ? SpriteFrames.blink : SpriteFrames.idle;
                break;
        }

        // Puts the sprite's bottom row at grid row 56 before the bounce is applied: 57 − n + (n −
        // 1) = 56.
        int bodyCenter = 57 - sprite.length;
        // Lifts both the sprite and the tail roots by whole grid rows. Most actions either
        // alternate 0 and 1 in step with their frame flip, or lift only during a short opening
        // burst of t.
        int dirBounce;
        if (spriteAction == 1) {
            dirBounce = (int)(t * 7.0D) % 2 == 0 ? 1 : 0;
        } else if (spriteAction == 2) {
            dirBounce = (int)(t * 12.0D) % 2 == 0 ? 1 : 0;
        } else if (spriteAction == 7) {
            dirBounce = (int)(Math.abs(Math.sin(t * 7.0D)) * 3.0D * PixelScene.clamp01(1.6D - t));
        } else if (spriteAction == 8) {
            dirBounce = t < 0.18D ? 2 : 0;
        } else if (spriteAction == 11) {
            dirBounce = t < 0.12D ? 1 : 0;
        } else if (spriteAction == 14) {
            dirBounce = (int)(t * 9.0D) % 2 == 0 ? 1 : 0;
        } else if (spriteAction == 15) {
            dirBounce = t < 0.2D ? 1 : 0;
        } else {
            dirBounce = 0;
        }

        // Horizontal shove for the dizzy action only. It is scaled and added to bodyX, so
        // everything drawn after painting moves with it.
        double lunge = spriteAction == 10 ? Oscillator.sample(t, 8.0D, 1.6D) * PixelScene.clamp01(3.4D - t) : 0.0D;
        double bodyY = 53 - dirBounce;
        if (spriteAction == 14) {
            // Action 14 reverses facing every 0.2 time units, which also changes the tail angles
            // and the row flip below.
            dir = (int)(t * 5.0D) % 2 == 0 ? 1 : -1;
        }

        double facingLeft = dir > 0 ? 1.0D : -1.0D;
        boolean cPalette5 = spriteAction == 6;
        // Sleeping (action 6) and sick both curl the tail, which skips the fanned-tail loop
        // completely.
        boolean curled = cPalette5 || spicy;
        boolean tailBehind = !curled && specialIndices.contains(spriteAction);

        if (!curled) {
            // Starts at index 1 when the creature has tailBehind, because one tail is drawn in
            // front after the sprite instead. With a single tail this loop then draws nothing.
            for (int drawTail = tailBehind ? 1 : 0; drawTail < tailCount; ++drawTail) {
                double speed;
                switch (spriteAction) {
                    case 1:
                        speed = 4.0D;
                        break;
                    case 2:
                        speed = 6.0D;
                        break;
                    case 4:
                        speed = 5.0D;
                        break;
                    case 7:
                        speed = 7.0D;
                        break;
                    case 10:
                        speed = 0.9D;
                        break;
                    case 13:
                        speed = 11.0D;
                        break;
                    case 14:
                        speed = 14.0D;
                        break;
                    case 15:
                        speed = 6.0D;
                        break;
                    default:
                        speed = 1.6D;
                        break;
                }
                // The phase is offset by 0.7 per tail index so neighbouring tails sway out of
                // step. The amplitude is 3.4 for action 4, 3.8 for actions 13 and 14, and 1.6
                // otherwise.
                double wave = Math.sin(0.7D * drawTail + speed * timeForPose) * (spriteAction != 4 ? (spriteAction != 13 && spriteAction != 14 ? 1.6D : 3.8D) : 3.4D);
                double angle;
                if (spriteAction == 1 || spriteAction == 2 || spriteAction == 14) {
                    angle = WaveMath.scaledDifference(tailCount, 0.06D, drawTail * 0.12D + 1.25D, -facingLeft);
                } else if (tailBehind && tailCount <= 3) {
                    // With 3 tails, indices 1 and 2 get angles of −0.5 and −1.05, multiplied by
                    // the facing sign.
                    angle = facingLeft * -((drawTail - 1) * 0.55D + 0.5D);
                } else if (tailBehind) {
                    double spread = tailCount >= 9 ? 1.25D : 0.78D;
                    // Spreads indices 1..n−1 evenly from −spread to +spread. With 5 tails and a
                    // spread of 0.78, index 1 gives −0.78 and index 4 gives 2·0.78·3/3 − 0.78 =
                    // 0.78. Math.max keeps the divisor at least 1.
                    angle = 2 * spread * (drawTail - 1) / Math.max(1, tailCount - 2) - spread;
                } else if (tailCount >= 9) {
                    angle = drawTail * 2.5D / (tailCount - 1) - 1.25D;
                } else if (spriteAction == 13) {
                    angle = tailCount == 1 ? 0.35D : drawTail * 1.8D / (tailCount - 1) - 0.9D;
                } else if (spriteAction == 10) {
                    angle = tailCount == 1 ? 1.45D : drawTail * 3.2D / (tailCount - 1) - 1.6D;
                } else {
                    // A single tail sits at the fixed angle 1.05. Several tails spread from −0.95
                    // to 0.95, and the tailCount == 1 test avoids dividing by zero.
                    angle = tailCount == 1 ? 1.05D : drawTail * 1.9D / (tailCount - 1) - 0.95D;
                }

                // Apart from the single-tail case, a tail's length shrinks as its angle moves away
                // from 0 in the cosine-based cases. A lone tail is always 15 long, and a behind
                // tail at angle 0 is 25 long.
                double length = tailCount >= 9 ? WaveMath.cosRange(angle, 11.0D, 21.0D) : (tailBehind && tailCount >= 5 ? WaveMath.cosRange(angle, 9.0D, 20.0D) : (tailBehind ? (Math.cos(angle) * 0.14D + 0.86D) * 25.0D : (tailCount < 5 ? (tailCount > 1 ? (Math.cos(angle) * 0.14D + 0.86D) * 15.0D : 15.0D) : (Math.cos(angle) * 0.14D + 0.86D) * 16.0D)));
                // Roots are pushed sideways from column 38 in proportion to the angle. More tails
                // make each one thinner: 0.76, 0.84 or 1.05. Odd indices get the lighter tip.
                drawTail(buf, palette, (tailCount >= 9 ? 4.0D : 2.0D) * angle + 38.0D, bodyY, angle, length, wave * (tailCount >= 9 ? 0.6D : 1.0D), tailCount >= 9 ? 0.76D : (tailCount >= 5 ? 0.84D : 1.05D), drawTail % 2 == 1, false);
            }
        }

        if (cPalette5) {
            // Counts down while above 0, so tail 0 is never drawn here. Five tails give indices 2
            // and 1, and a single tail gives none.
            int drawTail = Math.min(tailCount, 3) - 1;

            while (drawTail > 0) {
                drawTail(buf, palette, 44.0D, 52 - drawTail, 1.0D, 11.0D - drawTail, 0.0D, 0.9D, drawTail % 2 == 1, true);
                --drawTail;
            }
        }

        // For these actions, facing right reads each sprite row mirrored.
        boolean flipRow = (spriteAction == 1 || spriteAction == 2 || spriteAction == 4 || spriteAction == 16 || spriteAction == 14) && dir > 0;
        int ysizesprite = sprite.length;
        for (int dY = 0; dY < ysizesprite; ++dY) {
            int xsizesprite = sprite[dY].length();
            for (int dX = 0; dX < xsizesprite; ++dX) {
                char px = sprite[dY].charAt(flipRow ? 23 - dX : dX);
                Integer color;
                // Characters with no case, such as '.', give null and leave the grid cell as it
                // was.
                switch (px) {

                    case 'd':
                        color = palette.detail;
                        break;

                    case 'e':
                        color = palette.eye;
                        break;

                    case 'h':
                        color = 16777215;
                        break;

                    case 'i':
                        color = palette.inner;
                        break;

                    case 'k':
                        color = 2757656;
                        break;

                    case 'r':
                        color = palette.cheek;
                        break;

                    case 'w':
                        color = palette.highlight;
                        break;

                    case 'm':
                        color = 11024970;
                        break;

                    case 'n':
                        color = 2757656;
                        break;

                    case 'o':
                        color = palette.body;
                        break;

                    case 'p':
                        color = palette.paw;
                        break;

                    default:
                        color = null;
                        break;

                }
                if (color != null) {
                    // Sprite columns start at grid column 26.
                    buf.setPixel(26 + dX, bodyCenter + dY - dirBounce, color);
                }
            }
        }

        if (tailBehind) {
            double wiggle = dir > 0 ? -1.0D : 1.0D;
            // Draws the front tail after the sprite, rooted 8 columns to the side away from the
            // facing direction. It uses the arched tri path and a length of 15 plus an
            // oscillation.
            drawTail(buf, palette, wiggle * 8.0D + 38.0D, 55.0D, -wiggle, Oscillator.sample(timeForPose, 1.3D, 0.6D) + 15.0D, 0.0D, 0.78D, false, true);
        }
        if (curled && !cPalette5) {
            int curl = Math.min(tailCount, 3) - 1;

            // For the sick curl, draws indices down to 0 inclusive, after the sprite so they
            // overlap it. Lengths shrink by 2 per index: 13, 11, 9.
            while (-1 < curl) {
                drawTail(buf, palette, 42.0D, 53 - curl, 1.0D, 13.0D - curl * 2, 0.0D, 1.0D, curl % 2 == 1, true);
                --curl;
            }
        }

        buf.addOutline();
        double sc = scale;
        // Every overlay below is positioned from bodyX, so it follows the lunge.
        double bodyX = lunge * sc + x;
        int glowCount = 1;
        paintPixels(fb, buf, bodyX, y, scale, shade);
        // Screen y of the sprite's top edge, raised by the same bounce as the grid.
        double headY = y - (sprite.length + dirBounce) * sc;

        // These effects go straight onto the canvas after painting, so they get neither the
        // outline nor the shade function.
        switch (spriteAction) {
            case 3:
                // The sparkles appear only on even beats, the same beats that show the perk frame.
                if ((int)(t * 4.0D) % 2 == 0) {
                    for (int i = 0; i < 2; ++i) {
                        fb.plotBlend((i * 3 + 4) * sc + bodyX, Oscillator.sampleAt(i, 3.0D, sc, sc * 8.0D + headY), 0.8D, 16777215);
                    }
                }
                break;
            case 15: {
                double bob = headY - sc * 3.0D - UiUtilsKt.minDouble(t * 4.0D, 6.0D) * sc;
                drawBitmap(fb, heartShape, sc * 9.0D + bodyX, bob, Math.max(1, scale), 16743066, PixelScene.clamp01(2.0D - t) * 0.9D, false);
                break;
            }
            case 16:
                // The badge appears only when no bubble will occupy the space above the head.
                if (moveName == null) {
                    drawBitmap(fb, digitSeven, sc * 7.0D + bodyX, headY - sc * 4.0D, Math.max(1, scale), 16777215, 0.95D, false);
                }
                break;
            case 6:
                for (int i = 0; i < 3; ++i) {
                    double p = WaveMath.wrapModulo(i, 0.33D, timeForPose * 0.35D, 1.0D);
                    double ox = Lerp.lerp(p, 8.0D, sc, sc * 9.0D + bodyX);
                    double oy = Oscillator.sampleAt(p, 14.0D, sc, y - sc * 14.0D);
                    // The three rising bitmaps grow with their index: at scale 3 they get sizes 2,
                    // 3 and 4. They fade as their cycle position p nears 1.
                    int sz = Math.max(1, (i + 2) * scale / 3);
                    drawBitmap(fb, digitTwo, ox, oy, sz, 14673663, (1.0D - p) * 0.9D, false);
                }
                break;
            case 7:
                for (int i = 0; i < 4; ++i) {
                    double t2 = WaveMath.wrapModulo(i, 0.27D, t * 0.9D, 1.0D);
                    // The hearts stop after t = 2.2. The highlightCenter flag sets one cell of
                    // each heart to a different colour.
                    if (t < 2.2D) {
                        double hx = Math.sin(7 * t2 + i) * 2.0D * sc + ((i - 1.5D) * 7.0D * sc + bodyX);
                        double hy = Oscillator.sampleAt(t2, 16.0D, sc, headY);
                        drawBitmap(fb, heartShape, hx, hy, Math.max(1, scale), 16734842, PixelScene.clamp01(2.2D - t) * (1.0D - t2), true);
                    }
                }
                break;
            case 8:
                if (t < 0.5D) {
                    int markX = (int)(bodyX - sc / 2.0D);
                    fb.fillRect(markX, (int)(headY - sc * 9.0D), scale, scale * 4, 16769162);
                    fb.fillRect(markX, (int)(headY - sc * 4.0D), scale, scale, 16769162);
                }
                break;
            case 9:
                for (int i = 0; i < 3; ++i) {
                    // The dots appear one at a time as the repeating value timeForPose·0.9 mod 4
                    // passes 0.6, 1.6 and 2.6. All three clear when it wraps.
                    if (timeForPose * 0.9D % 4.0D > i + 0.6D) {
                        fb.fillRect((int)(Lerp.lerp(i - 1, 4.0D, sc, bodyX) - sc / 2.0D), (int)(headY - sc * 5.0D), scale, scale, 10133680);
                    }
                }
                break;
            case 10:
                for (int i = 0; i < 3; ++i) {
                    // Three diamonds are placed 120° apart and circle the head. The sign of the
                    // sine picks one of two colours for each.
                    double ang = i * 2.0D * Math.PI / 3 + timeForPose * 5.0D;
                    double ox = WaveMath.cosScaled(ang, 10.0D, sc, bodyX);
                    double oy = WaveMath.sinScaled(ang, 3.0D, sc, headY - sc * 2.0D);
                    drawBitmap(fb, diamond, ox, oy, Math.max(1, scale), Math.sin(ang) > 0.0D ? 16769162 : 16774856, 0.95D, false);
                }
                break;
            case 11:
                // The marks blink on odd beats during the first 0.6 of t, then stay on.
                if ((int)(6.0D * t) % 2 != 0 && !(t > 0.6D)) {
                    break;
                }

                drawBitmap(fb, eyeMarks, sc * 8.0D + bodyX, sc * 1.0D + headY, Math.max(1, scale), 16730698, 0.95D, false);
                break;
            case 12:
                if ((int)(t * 10.0D) % 2 == 0) {
                    for (int i = 0; i < 3; ++i) {
                        // The puffs sit to the left of bodyX, 14 to 16 scaled units away.
                        fb.plotBlend(bodyX - (i + 14) * sc, (i * 2 + 2) * sc + headY, 0.6D, 16777215);
                    }
                }
                break;
            default:
                break;
        }

        // speech bubble with the move name above the head
        if (moveName != null) {
            double barCy$iv$iv = headY - sc * 7.0D;
            int fontScale$iv$iv = Math.max(1, scale);

            // Upper-cased with Locale.ROOT so the glyph lookup does not depend on the device
            // language.
            String upper = moveName.toUpperCase(Locale.ROOT);
            ArrayList<String[]> glyphs$iv$iv = new ArrayList<>();

            for (int i = 0; i < upper.length(); ++i) {
                char letter = upper.charAt(i);
                String[] glyph = (String[]) ((Map) SceneRenderer7.glyphMap).get(letter);
                if (glyph != null) {
                    glyphs$iv$iv.add(glyph);
                }
            }

            // If every character is unknown, the glyph list is empty and no bubble is drawn.
            if (!glyphs$iv$iv.isEmpty()) {
                int totalW$iv$iv = 0;
                for (String[] glyph : glyphs$iv$iv) {
                    totalW$iv$iv += glyph[0].length();
                }

                // The width leaves 2 units on each side. For "HI!", the glyph widths 3, 3 and 1
                // plus 3 glyphs plus 3 give 13 units. The pen starts at 2 and the text ends at 11.
                int w$iv$iv = (glyphs$iv$iv.size() + totalW$iv$iv + 3) * fontScale$iv$iv;
                int h$iv$iv = fontScale$iv$iv * 9;
                int barX$iv$iv = (int)(bodyX - w$iv$iv / 2.0D);
                int barY$iv$iv = (int)(barCy$iv$iv - h$iv$iv);
                int innerX = barX$iv$iv + fontScale$iv$iv;
                int border = fontScale$iv$iv * 2;
                int innerW = w$iv$iv - border;
                // Two overlapping rectangles, each inset by one unit on a different axis, make the
                // outer frame with notched corners. The third fills the inside, and the fourth
                // adds a pointer square under the bubble.
                fb.fillRect(innerX, barY$iv$iv, innerW, h$iv$iv, 1513244);
                int innerY = barY$iv$iv + fontScale$iv$iv;
                int innerH = h$iv$iv - border;
                fb.fillRect(barX$iv$iv, innerY, w$iv$iv, innerH, 1513244);
                fb.fillRect(innerX, innerY, innerW, innerH, 16777215);
                fb.fillRect((int)(bodyX - fontScale$iv$iv / 2.0D), barY$iv$iv + h$iv$iv, fontScale$iv$iv, fontScale$iv$iv, 1513244);
                int pen$iv$iv = barX$iv$iv + border;

                for (String[] glyph : glyphs$iv$iv) {
                    for (int r$iv$iv = 0; r$iv$iv < glyph.length; ++r$iv$iv) {
                        for (int c$iv$iv = 0; c$iv$iv < glyph[r$iv$iv].length(); ++c$iv$iv) {
                            if (glyph[r$iv$iv].charAt(c$iv$iv) == 'x') {
                                fb.fillRect(c$iv$iv * fontScale$iv$iv + pen$iv$iv, r$iv$iv * fontScale$iv$iv + (barY$iv$iv + border), fontScale$iv$iv, fontScale$iv$iv, 1513244);
                            }
                        }
                    }
                    // Advances by the glyph's width plus a one-unit gap.
                    pen$iv$iv += (glyph[0].length() + 1) * fontScale$iv$iv;
                }
            }
        }

        int n$iv$iv = ((Palette) palettes.get(s)).glow;
        // Shown only at stage 3 and above, never for the sick action, and only when the glow
        // colour is nonzero. Stage 4 adds a second mark half a turn away and 4 units higher.
        if (s >= 3 && spriteAction != 9 && n$iv$iv != 0) {
            if (s >= 4) {
                glowCount = 2;
            }

            for (int i = 0; i < glowCount; ++i) {
                double ang$iv$iv = timeForPose * 1.3D + i * Math.PI;
                double glowX$iv$iv = WaveMath.cosScaled(ang$iv$iv, 17.0D, sc, bodyX);
                double glowY$iv$iv = y - (com.google.mediapipe.tasks.components.containers.a_2.b(ang$iv$iv, 2, 3.0D, 24.0D) + i * 4) * sc;
                StatPainter.drawGlow(glowX$iv$iv, glowY$iv$iv, sc * 5.0D, 0.55D, n$iv$iv, fb);
                int left = (int)glowX$iv$iv - scale / 2;
                int top = (int)glowY$iv$iv;
                int tall = scale * 2;
                fb.fillRect(left, top - scale, scale, tall, PixelScene.blendColor(0.6D, n$iv$iv, 16777215));
                fb.fillRect(left, top - tall, scale, scale, n$iv$iv);
            }
        }
    }

    /**
     * Paints the tail in two passes over the same sample points. The first pass uses
     * detail-coloured ellipses 0.9 wider and the second paints the fill on top, so the detail
     * colour is left as a rim. The tip beyond t = 0.7 uses the highlight colour.
     */
    public static void drawTail(
             PixelGrid buf,
             Palette palette, double x, double y, double dir, double length, double amp, double thickness, boolean glowTip, boolean tri) {
        for (double t = 0.0D; t <= 1.0D; t += 0.04D) {
            Pair point = tailPoint(tri, x, dir, length, y, thickness, amp, t);
            double px = ((Number) point.getFirst()).doubleValue();
            double py = ((Number) point.getSecond()).doubleValue();
            buf.fillEllipse(px, py, wobble(thickness, t) + 0.9D, 0.9D + wobble(thickness, t), palette.detail);
        }

        int tc = glowTip ? PixelScene.blendColor(0.25D, palette.body, palette.highlight) : palette.body;

        for (double t = 0.0D; t <= 1.0D; t += 0.04D) {
            Pair point = tailPoint(tri, x, dir, length, y, thickness, amp, t);
            double px = ((Number) point.getFirst()).doubleValue();
            double py = ((Number) point.getSecond()).doubleValue();
            buf.fillEllipse(px, py, wobble(thickness, t), wobble(thickness, t), t > 0.7D ? palette.highlight : tc);
        }

    }

    public static final Pair tailPoint(boolean tri, double x, double dir, double length, double baseY, double thickness, double amp, double t) {
        if (tri) {
            // The tri path runs along x in the direction of dir's sign. It arches upward by
            // sin(πt)·1.4·thickness, so the peak of 1.4·thickness is at t = 0.5.
            return new Pair(Lerp.lerp(dir < 0.0D ? -1 : 1, length, t, x), baseY - Math.sin(Math.PI * t) * 1.4D * thickness);
        }
        double bend = WaveMath.scaledDifference(t, 0.38D, 1.12D, dir);
        // The non-tri path rises by cos(bend)·length·t from baseY, with bend derived from t and
        // dir. The amp term feeds the sideways sway.
        return new Pair(Lerp.lerp(amp, t, t, WaveMath.sinScaled(bend, length, t, x)), baseY - Math.cos(bend) * length * t);
    }

    public static final double wobble(double thickness, double t) {
         // Scales thickness by 1 + 2.6·sin(π·s), where s is clamp01 of 1.08t. At t = 0 the factor
         // is 1·thickness, and it grows toward the middle of the tail.
         return (1.0D + 2.6D * Math.sin(Math.PI * PixelScene.clamp01((double)t * 1.08D))) * (double)thickness;
    }

    public static int tailsForStage(int stage) {
       // The stage is clamped first, so for example stage 2 gives 3 tails.
       return ((Number) kotlin.collections.CollectionsKt.listOf(new Integer[]{0, 1, 3, 5, 9}).get(UiUtilsKt.coerceInInt(stage, 0, 4))).intValue();
    }

    // copies the 76x58 sprite buffer onto the frame buffer, bottom-centred at (x, y)
    public static void paintPixels(PixelCanvas fb, PixelGrid buf, double x, double y, int scale, Function1<? super Integer, Integer> shade) {
        // Bottom-centres the grid. At scale 2 and x = 100, left is 100 − 76 = 24, and the grid
        // bottom lands on y.
        int left = (int)(x - scale * 76 / 2.0D);
        int top = (int)(y - scale * 58);
        for (int row = 0; row < 58; row++) {
            for (int col = 0; col < 76; col++) {
                int color = buf.pixels[row * 76 + col];
                if (color != -1) {
                    fb.fillRect(col * scale + left, row * scale + top, scale, scale, shade.invoke(color));
                }
            }
        }
    }

    /**
     * Centres the bitmap on (cx, cy), taking its width from the first row. For the 5-wide heart at
     * pixel size 2, column 0 starts at cx − 5. Each lit cell is alpha-blended as a pixel × pixel
     * block. When highlightCenter is set, cell (1, 1) gets a different colour.
     */
    public static void drawBitmap(PixelCanvas fb, String[] bitmap, double cx, double cy, int pixel, int color, double alpha, boolean highlightCenter) {
        int width = bitmap[0].length();
        int rows = bitmap.length;
        for (int r = 0; r < rows; r++) {
            int cols = bitmap[r].length();
            for (int c = 0; c < cols; c++) {
                if (bitmap[r].charAt(c) == 'x') {
                    double size = pixel;
                    int px = (int)((c - width / 2.0D) * size + cx);
                    int py = (int)((r - bitmap.length / 2.0D) * size + cy);
                    for (int dy = 0; dy < pixel; dy++) {
                        for (int dx = 0; dx < pixel; dx++) {
                            fb.blendPixel(alpha, px + dx, py + dy, highlightCenter && c == 1 && r == 1 ? 16777215 : color);
                        }
                    }
                }
            }
        }
    }

    // draws character rows through a char-to-colour map, anchored at the bottom centre
    public static final void drawColorSprite(Map colorMap, int dir, PixelCanvas fb, ColorLookupFunction lookup, boolean dim, String[] rows, int cx, int baseY) {
        int rowCount = rows.length;
        for (int r = 0; r < rowCount; r++) {
            int width = rows[r].length();
            for (int c = 0; c < width; c++) {
                Integer color = (Integer) colorMap.get(rows[r].charAt(c));
                if (color != null) {
                    // A dir of 0 or less mirrors each row. x is centred by integer half width, so
                    // a 9-wide row at cx = 40 starts at 36, and the last row sits on baseY.
                    int col = dir > 0 ? c : rows[r].length() - 1 - c;
                    fb.setPixel(cx - rows[r].length() / 2 + col, baseY - rows.length + 1 + r, shadeColor(lookup, dim, color));
                }
            }
        }
    }

    public static final int shadeColor(ColorLookupFunction lookup, boolean dim, int color) {
        // When dim is set, the colour is blended 0.4 toward a fixed colour before the lookup sees
        // it.
        return ((Number) lookup.invoke(dim ? PixelScene.blendColor(0.4D, color, 6974066) : color)).intValue();
    }
}
