/*
 * Composable body of the Loft card: it paints a card-sized bitmap from a 64 by 64 cover built from
 * the title's icon palette, a hue-coloured gradient and a progress line set by the triple's third
 * value, then shows that bitmap as an image followed by a padded text column.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import column.ColumnKt;
import app.tls.UiHelpersKt;
import kotlin.jvm.functions.Function2;
import androidx.glance.BitmapImageProvider;
import androidx.glance.GlanceModifier;
import app.dialog.ThemeIcons;
import app.ui.PartnerPanelContent;
import app.compose.util.RebuildScreenKt;
import kotlin.Triple;
import kotlin.Unit;
import app.math.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoftBackgroundLambda implements Function2 {
    public final String $title;
    public final boolean $loading;
    public final Triple $state;
    public final int $cardW;
    public final int $cardH;
    public final float $density;
    public final String $subtitle;

    public LoftBackgroundLambda(String str, boolean z, Triple triple, int i, int i2, float f, String str2) {
        this.$title = str;
        this.$loading = z;
        this.$state = triple;
        this.$cardW = i;
        this.$cardH = i2;
        this.$density = f;
        this.$subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Runs the body unless the change bits equal 2, meaning nothing changed, and the composer
        // allows skipping; otherwise skipToGroupEnd keeps the previous output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2087933611, intValue, -1, "global.tar.greatsage.widget.Loft.<anonymous> (MusicWidget.kt:147)");
            }
            Triple triple = this.$state;
            // With no triple the progress is 0, so the wave part is empty and only the faint track
            // is drawn.
            float floatValue = triple != null ? ((Number) triple.getThird()).floatValue() : 0.0f;
            float cornerBase = 28;
            float density = this.$density;
            // Corner radius is 28 dp in pixels, e.g. 56 px at density 2.0.
            float radius = cornerBase * density;
            String str = this.$title;
            ThemeIcons.INSTANCE.getClass();
            // The palette is used as 64 by 64 pixels below, so it must hold at least 4096 colours.
            int[] iconPalette = ThemeIcons.renderIcon(str);
            int length = iconPalette.length;
            int[] opaque = new int[length];
            for (int i = 0; i < length; i++) {
                // Forcing the alpha byte to 0xff makes every cover pixel opaque whatever alpha the
                // palette holds.
                opaque[i] = iconPalette[i] | 0xff000000;
            }
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap cover = Bitmap.createBitmap(opaque, 64, 64, config);
            Intrinsics.checkNotNullExpressionValue(cover, "createBitmap(...)");
            int cardW = this.$cardW;
            int cardH = this.$cardH;
            Bitmap createBitmap = Bitmap.createBitmap(cardW, cardH, config);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(createBitmap);
            float width = cardW;
            float coverSize = 64;
            float height = cardH;
            // Scale the cover so that it fills the card, centred
            float scale = Math.max(width / coverSize, height / coverSize);
            Shader.TileMode tileMode;
            Shader shader = new BitmapShader(cover, tileMode = Shader.TileMode.CLAMP, tileMode);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            float scaledSize = coverSize * scale;
            // Example: a 400 by 200 card gives scale max(6.25, 3.125) = 6.25, a 400 px cover and
            // offsets (0, -100), so the overflow is cropped equally above and below.
            matrix.postTranslate((width - scaledSize) / 2.0f, (height - scaledSize) / 2.0f);
            shader.setLocalMatrix(matrix);
            RectF rectF = new RectF(0.0f, 0.0f, width, height);
            Paint paint = new Paint();
            paint.setShader(shader);
            paint.setFilterBitmap(false);
            paint.setAntiAlias(true);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            ThemeIcons.INSTANCE.getClass();
            // One tint colour taken from the palette and made opaque, for the gradient.
            int recolorByHue = ThemeIcons.recolorByHue(iconPalette) | 0xff000000;
            // Left to right the tint goes from alpha 0xf5 to 0xb3 at 55% to fully transparent,
            // since masking with 0xffffff clears the alpha byte; the CLAMP mode from the cover is
            // reused.
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, width, 0.0f,
                    new int[]{0xf5ffffff & recolorByHue, 0xb3ffffff & recolorByHue, recolorByHue & 0xffffff}, new float[]{0.0f, 0.55f, 1.0f}, tileMode);
            Paint paint2 = new Paint(1);
            paint2.setShader(linearGradient);
            canvas.drawRoundRect(rectF, radius, radius, paint2);
            float f15 = 16;
            float inset = f15 * density;
            float two = 2;
            // The wave starts after the inset plus 2 x 44 + 8 + 12 dp, so 124 dp from the left,
            // and ends one inset from the right; the baseline sits 38 dp above the bottom.
            float waveStart = 12 * density + (8 * density + (44 * density * two + inset));
            float waveEnd = width - inset;
            float baseline = height - inset - 22 * density;
            boolean z = this.$loading;
            // Progress line: a wave up to the current position, a faint line after it
            if (waveEnd > waveStart) {
                // Progress clamped to 0..1 is mapped between the two ends: at density 2 on a 600
                // px card, 0.5 gives 248 + 0.5 x 320 = 408.
                float coerceInFloat = UiUtilsKt.coerceInFloat(floatValue, 0.0f, 1.0f) * (waveEnd - waveStart) + waveStart;
                // Only while the loading flag is true does the line wave, with a 2 dp amplitude;
                // otherwise the path is straight.
                float amplitude = z ? two * density : 0.0f;
                float wavelength = 26 * density;
                Path path = new Path();
                path.moveTo(waveStart, baseline);
                float x = waveStart;
                float gap;
                while (true) {
                    gap = 4 * density;
                    // Steps one dp at a time and stops 4 dp short of the progress point, leaving
                    // the gap before the faint track; y follows a sine of 26 dp wavelength.
                    if (!(x < coerceInFloat - gap)) {
                        break;
                    }
                    x += density;
                    path.lineTo(x, (float) Math.sin((x - waveStart) / wavelength * 6.283f) * amplitude + baseline);
                }
                Paint paint3 = new Paint(1);
                paint3.setColor(-1);
                paint3.setStyle(Paint.Style.STROKE);
                float strokeWidth = 3 * density;
                paint3.setStrokeWidth(strokeWidth);
                Paint.Cap cap = Paint.Cap.ROUND;
                paint3.setStrokeCap(cap);
                canvas.drawPath(path, paint3);
                Paint paint4 = new Paint(1);
                paint4.setColor(1442840575);
                paint4.setStrokeWidth(strokeWidth);
                paint4.setStrokeCap(cap);
                // The rest of the track runs from one gap past the progress point to waveEnd in a
                // second, fixed colour.
                canvas.drawLine(coerceInFloat + gap, baseline, waveEnd, baseline, paint4);
            }
            BitmapImageProvider bitmapPainter = new BitmapImageProvider(createBitmap);
            GlanceModifier modifierFactory = GlanceModifier.Companion;
            PartnerPanelContent.image(bitmapPainter, str, UiHelpersKt.withSystemBarsPadding(modifierFactory), 2, null, composer, 0, 16);
            // The text column gets 16 padding and kind 0, so LoftColumnRowLambda draws the Loft
            // layout with the title, subtitle and loading flag.
            ColumnKt.Column(RebuildScreenKt.padAll(UiHelpersKt.withSystemBarsPadding(modifierFactory), f15), 0, 0, ComposableLambdaKt.rememberComposableLambda(-1143153717, true, new LoftColumnRowLambda(0, str, this.$subtitle, z), composer, 54), composer, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
