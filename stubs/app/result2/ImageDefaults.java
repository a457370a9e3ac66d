// Stand-in for the ContentScale constant (androidx.compose.ui.layout.ContentScale.Companion.getCrop()) that the
// generated-art images read under the holder name app.result2.ImageDefaults: the art is cropped to fill its box,
// as CoolStuffScreenKt's ArtImage(art, ..., contentScale = ContentScale.Crop) writes it; contentScale and
// defaultContentScale are the scales the photo images pass to AsyncImage.
package app.result2;

import androidx.compose.ui.layout.ContentScale;

public final class ImageDefaults {
    public static final ContentScale defaultScale = ContentScale.Companion.getCrop();
    /** A photo filling its round frame (the call's own photo over its initials): cropped. */
    public static final ContentScale contentScale = ContentScale.Companion.getCrop();
    /** Coil's own default for an AsyncImage: fitted inside its box. */
    public static final ContentScale defaultContentScale = ContentScale.Companion.getFit();

    private ImageDefaults() {
    }
}
