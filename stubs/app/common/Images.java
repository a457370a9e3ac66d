// Adapter standing in for compose-ui's painterResource and compose-foundation's Image(Painter, ...)
// under the name app.common.Images: painterResource(id, changed, composer) and image(painter,
// contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
// hand on to PainterResources_androidKt.painterResource and ImageKt.Image with the same flags.
package app.common;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class Images {
    private Images() {
    }

    public static Painter painterResource(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }
}
