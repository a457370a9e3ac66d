/*
 * A per-cell colour rule chosen by kind. Each call gets a double and an int and returns a colour
 * Integer or null. Kinds 0 to 6 and a default each apply their own ranges, stripes and temperature
 * tints. HouseDrawer builds kind 1, and TintPicker holds an instance.
 */
package app.scene3;

import app.scene.PixelScene;
import kotlin.jvm.functions.Function2;

public final class SkyColorPicker implements Function2 {
    public final SceneContext context;
    public final int kind;

    public SkyColorPicker(SceneContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        Object obj2;
        int kind = this.kind;
        // Any kind other than 0 to 6, negatives included, takes the default branch.
        switch (kind) {
            case 0: {
                double hour = ((Double) obj).doubleValue();
                int sky = ((Integer) p1).intValue();
                // The temperature tint is used only when temperature exceeds 0.1 and cellNoise of
                // the coarse cell (x/5, i/9) exceeds 0.35; otherwise a fixed tint is used with
                // temperature 0. For example, (12.0, 20) reads cell (2, 2). This case never
                // returns null.
                return context.temperature > 0.1 && PixelScene.cellNoise((int) (hour / 5), sky / 9) > 0.35 ? SpriteDraw.applyShadowWithDefaults(context.temperature, 0, 6) : SpriteDraw.applyShadowWithDefaults(0.0, 10139852, 4);
            }
            case 1: {
                double hour2 = ((Double) obj).doubleValue();
                int sky2 = ((Integer) p1).intValue();
                // The tests run in order. First, 3–9 with an int of 4–7 gives a fixed colour at 4
                // and 7 and the tint at 5–6. Next, 12–15 with an int of 1–7 gives that fixed
                // colour. An int of 9 gives another colour, and anything else gives null. For
                // example, (5.0, 6) takes the tint.
                return 3.0 <= hour2 && hour2 <= 9.0 && 4 <= sky2 && sky2 < 8 ? Integer.valueOf((sky2 == 4 || sky2 == 7) ? 3820122 : SpriteDraw.applyShadowWithDefaults(context.temperature, 0, 6)) : 12.0 <= hour2 && hour2 <= 15.0 && 1 <= sky2 && sky2 < 8 ? Integer.valueOf(3820122) : sky2 == 9 ? Integer.valueOf(14172206) : null;
            }
            case 2: {
                double hour3 = ((Double) obj).doubleValue();
                int sky3 = ((Integer) p1).intValue();
                // Inside 9–14 with an int of 1–9, ints above 5 alternate colours by (int)(2·x) %
                // 3, so 10.5 picks the first. Otherwise, ints 2–10 on every other half step get a
                // temperature-based colour. An int of 11 is fixed.
                return 9.0 <= hour3 && hour3 <= 14.0 && 1 <= sky3 && sky3 < 10 ? Integer.valueOf(sky3 > 5 ? (int) (hour3 * 2) % 3 == 0 ? 2763306 : 3815994 : 2759700) : (2 <= sky3 && sky3 < 11) && (int) (hour3 * 2) % 2 == 0 ? Integer.valueOf(context.temperature > 0.1 ? -PixelScene.blendColor(context.temperature * 0.8, 3811866, 16763002) : 3811352) : sky3 == 11 ? Integer.valueOf(2759700) : null;
            }
            case 3: {
                double hour4 = ((Double) obj).doubleValue();
                int sky4 = ((Integer) p1).intValue();
                // An int of 6–10 with x mod 5 within 1–3.5 gets the tint; for example, (7.0, 9)
                // gives 2. Otherwise, ints divisible by 3, including 0, get a fixed colour, so
                // (4.0, 9) is fixed, and the rest get null.
                return ((6 <= sky4 && sky4 < 11) && 1.0 <= hour4 % 5 && hour4 % 5 <= 3.5) ? Integer.valueOf(SpriteDraw.applyShadowWithDefaults(context.temperature, 10139852, 4)) : sky4 % 3 != 0 ? null : Integer.valueOf(10507838);
            }
            case 4: {
                double hour5 = ((Double) obj).doubleValue();
                int sky5 = ((Integer) p1).intValue();
                // The four tests run in order. First comes the 9–13 band. Next, an int of 0 or 11,
                // or x a whole multiple of 7 such as 14.0. Then an int of 3–7 in the 2–6 or 16–20
                // bands, using a fixed colour at int 3 or 7 and at whole part 4 or 18, and
                // applyShadow elsewhere. Anything else returns null.
                return 9.0 <= hour5 && hour5 <= 13.0 && 1 <= sky5 && sky5 < 9 ? Integer.valueOf(sky5 > 4 ? (int) (hour5 * 2) % 3 == 0 ? 1845834 : 2768490 : 2761760) : ((sky5 == 0 || sky5 == 11) || ((int) hour5 % 7 == 0 && hour5 % 1.0 == 0.0)) ? Integer.valueOf(4863012) : (3 <= sky5 && sky5 < 8) && ((2.0 <= hour5 && hour5 <= 6.0) || (16.0 <= hour5 && hour5 <= 20.0)) ? Integer.valueOf((sky5 == 3 || sky5 == 7 || (int) hour5 == 4 || (int) hour5 == 18) ? 5916214 : SpriteDraw.applyShadow(context.temperature, 15261896, 16769184)) : null;
            }
            case 5: {
                double hour6 = ((Double) obj).doubleValue();
                int sky6 = ((Integer) p1).intValue();
                // For ints 2–12, x mod 4 within 1.5 draws a two-step stripe, with one colour below
                // 0.6 and another up to 1.5. A negative non-zero remainder fails the 0.0 bound.
                if ((2 <= sky6 && sky6 < 13) && 0.0 <= hour6 % 4.0 && hour6 % 4.0 <= 1.5) {
                    return hour6 % 4.0 < 0.6 ? 16777215 : 13157560;
                }
                if (sky6 == 13 || sky6 == 14) {
                    return 13683904;
                }
                // An int of 1 or below, negatives included, gets one fixed colour. 4–10 gets a
                // tint, and 2–3 or 11–12 outside the stripe get null.
                if (sky6 <= 1) {
                    obj2 = 12104872;
                } else {
                    obj2 = !(4 <= sky6 && sky6 < 11) ? null : SpriteDraw.applyShadowWithDefaults(context.temperature, 6978186, 4);
                }
                return obj2;
            }
            case 6: {
                double hour7 = ((Double) obj).doubleValue();
                int sky7 = ((Integer) p1).intValue();
                // Ints up to 2 are fixed. For 3–9, a fixed colour shows wherever (int)(2·x) is a
                // multiple of 6 (for example x 3.0 or 3.4); otherwise the colour depends on
                // temperature. An int of 10 is fixed, and any other int gives null.
                return sky7 <= 2 ? Integer.valueOf(9071178) : (3 <= sky7 && sky7 < 10) && (int) (hour7 * 2) % 6 == 0 ? Integer.valueOf(5916214) : (3 <= sky7 && sky7 < 10) ? Integer.valueOf(context.temperature > 0.1 ? -PixelScene.blendColor(context.temperature, 14209208, 16771248) : 16052454) : sky7 == 10 ? Integer.valueOf(5916214) : null;
            }
            default: {
                double hour8 = ((Double) obj).doubleValue();
                int sky8 = ((Integer) p1).intValue();
                // Only x in 4–7 with an int of 2–5 gets the tint; everything else gets null.
                return 4.0 <= hour8 && hour8 <= 7.0 && 2 <= sky8 && sky8 < 6 ? SpriteDraw.applyShadowWithDefaults(context.temperature, 0, 6) : null;
            }
        }
    }
}
