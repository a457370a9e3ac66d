// Stands in for the shrinker-merged class app.compose.util.l_2 as BookPlaybackService builds it:
// kind 21 is Media3's CacheBitmapLoader (androidx.media3.session.CacheBitmapLoader) over the given
// loader, the bitmap loader MediaSession.Builder gives a session by default.
package app.compose.util;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.CacheBitmapLoader;

import com.google.common.util.concurrent.ListenableFuture;

public final class l_2 implements BitmapLoader {
    public final int kind;
    private final CacheBitmapLoader loader;

    public l_2(BitmapLoader bitmapLoader, int kind) {
        this.kind = kind;
        this.loader = new CacheBitmapLoader(bitmapLoader);
    }

    @Override
    public boolean supportsMimeType(String mimeType) {
        return loader.supportsMimeType(mimeType);
    }

    @Override
    public ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return loader.decodeBitmap(data);
    }

    @Override
    public ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        return loader.loadBitmap(uri);
    }
}
