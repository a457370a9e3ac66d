/*
 * Draws an audiobook progress bar on a canvas. It draws a full-width track line through the
 * vertical centre, a progress line from the left edge to $weight of the width, a thin marker at
 * each page's start time and a round thumb at the progress end. Later draws paint over earlier
 * ones, so the thumb sits on top of the markers and lines.
 */
package app.reader;

import kotlin.Unit;
import drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import app.theme.ThemeColors;
import app.util.Lerp;

import global.tar.greatsage.data.AudioPage;
import global.tar.greatsage.data.LibraryAudiobook;

public final class AudioProgressDrawer implements Function1 {
    public final LibraryAudiobook $audiobook;
    public final long $durationMs;
    public final long $progressColor;
    public final long $trackColor;
    /**
     * Fraction of the width that counts as played; for example, 0.25 on an 800 px canvas ends the
     * progress line and the thumb at x 200.
     */
    public final float $weight;

    public AudioProgressDrawer(long j, long j2, float f, LibraryAudiobook libraryAudiobook, long j3) {
        this.$trackColor = j;
        this.$progressColor = j2;
        this.$weight = f;
        this.$audiobook = libraryAudiobook;
        this.$durationMs = j3;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        
        // Every line and the thumb share this y, which is half the canvas height.
        float centerY = Lerp.checkedHeight(drawScope, "$this$Canvas") / 2;
        float strokeWidthPx = compat.compose.DrawScopeCalls.toPx(drawScope, 3);

        DrawScope.drawLine(
            drawScope, 
            this.$trackColor, 
            androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, centerY), 
            app.overlay.OverlayUtilsKt.rightOffset(drawScope, centerY), 
            strokeWidthPx, 
            1, 
            null, 
            0, 
            480
        );

        float progressWidth = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)) * this.$weight;
        DrawScope.drawLine(
            drawScope, 
            this.$progressColor, 
            androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, centerY), 
            androidx.compose.ui.geometry.OffsetKt.Offset(progressWidth, centerY), 
            compat.compose.DrawScopeCalls.toPx(drawScope, 3), 
            1, 
            null, 
            0, 
            480
        );

        // One marker per page at its start time
        for (AudioPage audioPage : this.$audiobook.getPages()) {
            float timeProgress = (float) audioPage.getStartMs();
            long j = this.$durationMs;
            // Each marker's x is the page start as a fraction of $durationMs, times the width: a
            // page starting at 30000 of 120000 on an 800 px canvas lands at 200. The division is
            // done in float, so a zero duration gives infinity or NaN rather than an exception.
            float canvasWidth = ((timeProgress / j) * Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)));

            ThemeColors.INSTANCE.getClass();
            // All markers use the theme warning color whatever the progress is.
            long markerColor = ThemeColors.getWarningColor();
            DrawScope.drawLine(
                drawScope, 
                markerColor, 
                app.overlay.OverlayUtilsKt.packRelativeOffset(drawScope, 5, centerY, canvasWidth), 
                app.ui.components3.WaveMath.offsetPosition(drawScope, 5, centerY, canvasWidth), 
                compat.compose.DrawScopeCalls.toPx(drawScope, 1), 
                0, 
                null, 
                0, 
                496
            );
        }

        // The thumb radius is 5 converted to pixels, and its centre repeats the x where the
        // progress line ends, so the two always meet.
        DrawScope.drawCircle(
            drawScope, 
            this.$progressColor, 
            compat.compose.DrawScopeCalls.toPx(drawScope, 5), 
            androidx.compose.ui.geometry.OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)) * this.$weight, centerY), 
            null, 
            0, 
            120
        );
        
        return Unit.INSTANCE;
    }
}
