package app.chart;

import compose.canvas.Color2;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.geometry.OffsetKt;

public abstract class ChartDefaults {

    public static final float defaultSize = 92;

    /** The glass modal sheet's gap above the navigation bar and keyboard, in dp. */
    public static final float bottomPadding = 16;

    /** Default drop shadow. */
    public static final Shadow defaultShadow =
            compat.compose.ShadowCtor.create(
                    Color2.withAlpha(Color2.shadowSource, 0.45f),
                    OffsetKt.Offset(0f, 1.5f),
                    8f);
}
