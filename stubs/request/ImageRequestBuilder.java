// Adapter for Coil's ImageRequest.Builder under the name request.ImageRequestBuilder (the settings overview's profile
// tile, ComposeSheetLambda kind 1): the caller sets the model on the public field `data` (Builder.data), prepare()
// is crossfade(true) as the other settings profile (SettingsProfileContent) writes it, build() hands the data on
// and builds the coil.request.ImageRequest.
package request;

import android.content.Context;

import coil.request.ImageRequest;

public final class ImageRequestBuilder {
    public Object data;
    private final ImageRequest.Builder builder;

    public ImageRequestBuilder(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public void prepare() {
        builder.crossfade(true);
    }

    public ImageRequest build() {
        return builder.data(data).build();
    }
}
