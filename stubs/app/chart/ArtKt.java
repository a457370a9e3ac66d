// Stands in for two Compose image calls under the invented name app.chart.ArtKt, in the argument order of
// the compiled callers: painterResource(id, changed, composer) (androidx.compose.ui.res.PainterResources_androidKt)
// and artImage = androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment,
// contentScale, alpha, colorFilter, composer, changed, defaults).
package app.chart;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ArtKt {
    private ArtKt() {
    }

    public static Painter painterResource(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static void artImage(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }
}
