/*
 * Paints a robot head into a Compose draw scope as a bitmap. With drawDirectly set it reads the
 * version state, renders the current pose from style into the captured canvas and uses the
 * captured bitmap. Otherwise it takes a pre-rendered bitmap from the shared RobotHeads LRU cache,
 * rendering and storing one on a miss. Both paths end by drawing that bitmap shifted by the size's
 * left and top.
 */
package app.mesh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.LruCache;
import androidx.compose.runtime.MutableLongState;

public final class CachedCanvasDraw implements kotlin.jvm.functions.Function1 {

    public final AssistantState variant;

    public final BlobShape shape;

    public final RobotGlowSet options;

    public final boolean mirrorX;

    public final boolean mirrorY;

    public final Bitmap bitmap;

    public final RobotLook cacheKey;

    public final RobotState style;

    public final LightParams size;


    public final boolean drawDirectly;

    public final SphereRenderer renderer;

    public final Canvas canvas;

    public final MutableLongState version;

    public CachedCanvasDraw(boolean drawDirectly, SphereRenderer renderer, Canvas canvas, LightParams size, RobotState style, AssistantState variant, BlobShape shape, RobotGlowSet options, boolean mirrorX, boolean mirrorY, Bitmap bitmap, RobotLook cacheKey, MutableLongState version) {
        this.drawDirectly = drawDirectly;
        this.renderer = renderer;
        this.canvas = canvas;
        this.size = size;
        this.style = style;
        this.variant = variant;
        this.shape = shape;
        this.options = options;
        this.mirrorX = mirrorX;
        this.mirrorY = mirrorY;
        this.bitmap = bitmap;
        this.cacheKey = cacheKey;
        this.version = version;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) o;
        Bitmap drawn;
        // The direct path renders on every invocation and never reads or fills the cache.
        if (drawDirectly) {
            // read so that this draw observes the version state
            version.getLongValue();
            renderer.draw(canvas, size, style.pose, style, variant, shape, options, mirrorX, mirrorY);
            drawn = this.bitmap;
        } else {
            // Cached bitmaps are shared by this string of look hash, variant, width x height,
            // mirrorY and mirrorX, e.g. "12345:<variant>:200x200:false:true"; a change in any part
            // forces a fresh render.
            String key = cacheKey.hashCode() + ":" + variant + ":" + size.getWidth() + "x" + size.getHeight() + ":" + mirrorY + ":" + mirrorX;
            LruCache cache = RobotHeads.cache;
            drawn = (Bitmap) cache.get(key);
            if (drawn == null) {
                drawn = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                SphereRenderer offscreenRenderer = new SphereRenderer();
                Canvas bitmapCanvas = new Canvas(drawn);
                LightParams2 light;
                // Each listed variant ordinal gets a fixed light; ordinals 0 and 4, and any
                // ordinal not listed, get the default light.
                switch (variant.ordinal()) {
                    case 1: light = new LightParams2(0.24d, 0.17d, -0.13d, 504); break;
                    case 2: light = new LightParams2(0.3d, 0.0d, -0.04d, 506); break;
                    case 3: light = new LightParams2(-0.14d, 0.02d, 0.17d, 504); break;
                    case 5: light = new LightParams2(0.0d, -0.16d, 0.0d, 509); break;
                    case 6: light = new LightParams2(0.0d, 0.08d, 0.06d, 505); break;
                    case 7: light = new LightParams2(0.0d, -0.06d, -0.05d, 505); break;
                    case 8: light = new LightParams2(0.06d, -0.34d, 0.13d, 504); break;
                    default: light = new LightParams2(-0.18d, 0.04d, 0.03d, 504); break;
                }

                // The cached render passes the fixed light and null where the direct path passes
                // style.pose and style, so nothing from style reaches the cached image.
                offscreenRenderer.draw(bitmapCanvas, this.size, light, null, this.variant, this.shape, this.options, this.mirrorX, this.mirrorY);
                cache.put(key, drawn);
            }
        }

        // Negative left and top put the size's top-left corner at the scope origin; with left 10
        // and top 4 the bitmap is drawn at (-10, -4).
        androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()).drawBitmap(drawn, -(float) size.left, -(float) size.top, null);
        return kotlin.Unit.INSTANCE;
    }
}
