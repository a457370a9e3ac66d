// Stand-in for the ContentScale constant (androidx.compose.ui.layout.ContentScale.Companion.getCrop()) that the
// generated-art images read under the holder name app.result2.ImageDefaults: the art is cropped to fill its box,
// as CoolStuffScreenKt's ArtImage(art, ..., contentScale = ContentScale.Crop) writes it.
package app.result2;

import androidx.compose.ui.layout.ContentScale;

public final class ImageDefaults {
    public static final ContentScale defaultScale = ContentScale.Companion.getCrop();

    private ImageDefaults() {
    }
}
