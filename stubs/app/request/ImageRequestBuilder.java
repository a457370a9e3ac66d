// Stands in for Coil's ImageRequest.Builder (coil.request.ImageRequest.Builder) under the name
// app.request.ImageRequestBuilder: data = the data to load, prepare() hands it to the builder,
// build() = build. (The same builder stands under the short name q4.h_2.)
package app.request;

import android.content.Context;

import coil.request.ImageRequest;

public final class ImageRequestBuilder {
    private final ImageRequest.Builder builder;
    public Object data;

    public ImageRequestBuilder(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public final ImageRequestBuilder prepare() {
        builder.data(data);
        return this;
    }

    public final ImageRequest build() {
        return builder.build();
    }
}
