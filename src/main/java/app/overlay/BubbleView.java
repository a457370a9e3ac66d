/*
 * Draws the kitsune sprite and a speech bubble above it in one onDraw pass. All position, scale
 * and message state comes from OverlayController2's static fields. The sprite bitmap is copied at
 * its native width×height into a rect scaled by OverlayController2.scale, centred on perchState.x
 * and standing on getPerchY. A bubble appears only while a pending message is before its deadline
 * or read mode is on. The bubble holds either a cached StaticLayout of the text or three dots, and
 * expired pending messages are cleared here.
 */
package app.overlay;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import app.gesture.KitsuneRenderer;
import app.math.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the kitsune sprite at its scaled size with nearest-neighbour
 * sampling, plus a pixel-art speech bubble that shows either the current
 * message or a typing indicator.
 */
public final class BubbleView extends View {
    /**
     * Cached text layout and the string it was built from; both stay null until the first message
     * is drawn.
     */
    public StaticLayout layout;
    public String lastText;
    public final Paint basePaint;
    public final Rect srcRect;
    public final RectF dstRect;
    public final Paint bubblePaint;
    public final Paint strokePaint;
    public final Paint dotPaint;
    public final TextPaint textPaint;
    public final Path bubblePath;

    public BubbleView(AccessibilityService context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "c");
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setAntiAlias(false);
        this.basePaint = paint;
        this.srcRect = new Rect();
        this.dstRect = new RectF();
        Paint bubblePaint = new Paint(1);
        bubblePaint.setColor(-218103809);
        this.bubblePaint = bubblePaint;
        Paint strokePaint = new Paint(1);
        strokePaint.setColor(-15263972);
        strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint = strokePaint;
        Paint dotPaint = new Paint(1);
        dotPaint.setColor(-15263972);
        this.dotPaint = dotPaint;
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(-15263972);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", 0));
        this.textPaint = textPaint;
        this.bubblePath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // While hidden, neither the sprite nor the bubble is drawn.
        if (OverlayController2.isHidden) {
            return;
        }
        double centreX = OverlayController2.perchState.x;
        OverlayController2.INSTANCE.getClass();
        KitsuneRenderer uiSettings = OverlayController2.settingsStore;
        float previewWidth = ((float) uiSettings.width) * OverlayController2.scale;
        // Example: width 32 at scale 3 gives a 96px rect starting 48px left of perchState.x. Its
        // top is height×scale above the perch line, so the sprite's bottom edge sits on getPerchY.
        float rectLeft = (float) (centreX - ((double) (previewWidth / 2)));
        float rectTop = OverlayController2.getPerchY() - (((float) uiSettings.height) * OverlayController2.scale);
        this.srcRect.set(0, 0, uiSettings.width, uiSettings.height);
        this.dstRect.set(rectLeft, rectTop, (((float) uiSettings.width) * OverlayController2.scale) + rectLeft, (((float) uiSettings.height) * OverlayController2.scale) + rectTop);
        canvas.drawBitmap(OverlayController2.blankBitmap, this.srcRect, this.dstRect, this.basePaint);

        // ── Speech bubble ────────────────────────────────────────────────────
        float feetY = OverlayController2.getPerchY() - (((float) 30) * OverlayController2.scale);
        long now = System.currentTimeMillis();
        String pending = OverlayController2.pendingSource;
        String activeText;
        // Pending text counts only while the current time is before its deadline.
        if (pending != null && now < OverlayController2.pendingDeadline) {
            activeText = pending;
        } else {
            activeText = null;
        }
        // With no live text and read mode off, an expired pending message is cleared and drawing
        // stops. In read mode with no text, the dots bubble is drawn instead.
        if (activeText == null && !OverlayController2.readMode) {
            if (OverlayController2.pendingSource != null && now >= OverlayController2.pendingDeadline) {
                OverlayController2.pendingSource = null;
            }
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float stroke = 2.0f * density;
        TextPaint textPaint = this.textPaint;
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14.0f);
        // Text wraps at 74% of the view width, capped at 300dp. Example: a 1080px view at density
        // 3 gives min(799.2, 900), which truncates to 799.
        int maxW = (int) Math.min(getWidth() * 0.74f, 300.0f * density);
        kotlin.Pair size;
        if (activeText != null) {
            // The layout is rebuilt only when the text changes, so redrawing the same message
            // reuses it.
            if (!Intrinsics.areEqual(this.lastText, activeText)) {
                this.layout = StaticLayout.Builder.obtain(activeText, 0, activeText.length(), textPaint, maxW).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.1f).build();
                this.lastText = activeText;
            }

            // Compute actual bubble width from content + padding.
            StaticLayout staticLayout = this.layout;
            Intrinsics.checkNotNull(staticLayout);
            float contentW = 0;
            // The bubble width comes from the widest laid-out line, not from maxW, so short
            // messages get a narrow bubble.
            int lines = staticLayout.getLineCount();
            for (int line = 0; line < lines; line++) {
                contentW = Math.max(contentW, staticLayout.getLineWidth(line));
            }
            // 24dp horizontal padding is 12dp per side and 18dp vertical is 9dp per side, which
            // matches the text translation further down.
            float bubbleW = (((float) 24) * density) + contentW;
            float bubbleH = (((float) 18) * density) + ((float) staticLayout.getHeight());
            size = new kotlin.Pair(Float.valueOf(bubbleW), Float.valueOf(bubbleH));
        } else {
            // The dots bubble always has a fixed 58×34dp size.
            size = new kotlin.Pair(Float.valueOf(((float) 58) * density), Float.valueOf(((float) 34) * density));
        }

        float bubbleW2 = ((Number) size.getFirst()).floatValue();
        float bubbleH2 = ((Number) size.getSecond()).floatValue();
        float cx = (float) OverlayController2.perchState.x;
        float halfW = bubbleW2 / 2;
        float m = 8 * density;
        // The left edge starts centred on the pet, and coerceInFloat is given bounds of an 8dp
        // margin and the view width minus the margin minus the bubble width.
        float left = UiUtilsKt.coerceInFloat(cx - halfW, m, (((float) getWidth()) - m) - bubbleW2);
        float bottom = feetY - m;
        float top = bottom - bubbleH2;
        Path path = this.bubblePath;
        path.reset();
        // Pixel-art outline with stepped corners and a stepped tail below.
        float f6 = 2 * stroke;
        path.moveTo(left + f6, top);
        float right = bubbleW2 + left;
        path.lineTo(right - f6, top);
        path.lineTo(right - f6, top + stroke);
        path.lineTo(right - stroke, top + stroke);
        path.lineTo(right - stroke, top + f6);
        path.lineTo(right, top + f6);
        path.lineTo(right, bottom - f6);
        path.lineTo(right - stroke, bottom - f6);
        path.lineTo(right - stroke, bottom - stroke);
        path.lineTo(right - f6, bottom - stroke);
        path.lineTo(right - f6, bottom);
        // The tail follows the pet's x but is bounded six strokes inside each side. Its
        // three-stroke width therefore ends before the two-stroke corner steps.
        float tailX = UiUtilsKt.coerceInFloat(cx, left + 6 * stroke, right - 6 * stroke);
        float tailW = 3 * stroke;
        // The tail's left edge runs straight down three strokes, while its right edge steps inward
        // one stroke per row.
        path.lineTo(tailX + tailW, bottom);
        path.lineTo(tailX + tailW, bottom + stroke);
        path.lineTo(tailX + f6, bottom + stroke);
        path.lineTo(tailX + f6, bottom + f6);
        path.lineTo(tailX + stroke, bottom + f6);
        path.lineTo(tailX + stroke, bottom + tailW);
        path.lineTo(tailX, bottom + tailW);
        path.lineTo(tailX, bottom);
        path.lineTo(left + f6, bottom);
        path.lineTo(left + f6, bottom - stroke);
        path.lineTo(left + stroke, bottom - stroke);
        path.lineTo(left + stroke, bottom - f6);
        path.lineTo(left, bottom - f6);
        path.lineTo(left, top + f6);
        path.lineTo(left + stroke, top + f6);
        path.lineTo(left + stroke, top + stroke);
        path.lineTo(left + f6, top + stroke);
        path.close();
        // The path is filled first and then stroked with the same path, so the outline lies on top
        // of the fill.
        canvas.drawPath(path, this.bubblePaint);
        this.strokePaint.setStrokeWidth(stroke);
        canvas.drawPath(path, this.strokePaint);
        if (activeText != null) {
            canvas.save();
            canvas.translate(12 * density + left, 9 * density + top);
            StaticLayout staticLayout2 = this.layout;
            if (staticLayout2 != null) {
                staticLayout2.draw(canvas);
            }
            canvas.restore();
        } else {
            // Typing indicator: three dots, one enlarged in turn every 220 ms.
            int phase = (int) (SystemClock.elapsedRealtime() / 220 % 3);
            for (int i = 0; i < 3; i++) {
                // The dots sit 11dp apart around the bubble centre: i = 0, 1, 2 gives offsets of
                // −11, 0 and +11dp. Example: elapsedRealtime 1000 gives 1000/220 = 4, and 4 % 3 =
                // 1, so the middle dot is enlarged.
                float dx2 = (i - 1) * 11 * density;
                canvas.drawCircle(dx2 + (left + halfW), bubbleH2 / 2 + top, (i == phase ? 3.4f : 2.4f) * density, this.dotPaint);
            }
        }
    }
}
