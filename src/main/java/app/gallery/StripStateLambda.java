/*
 * Pairs a float state with a general state across three behaviours. Variants 0, 2 and 3 apply the
 * float as a zoom scale and the state as a packed offset on a graphics layer. Variant 1 handles a
 * Coil image result: it stores a clamped aspect ratio in the float and, in the state, whether the
 * image is opaque, mostly light and low in saturation. Any other variant toggles zoom between 1
 * and 2.5. The meaning of the state, an offset or a Boolean, therefore depends on which variant
 * was built around it.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.math.UiUtilsKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import geometry.Offset;
import coil.compose.AsyncImagePainter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StripStateLambda implements Function1 {
    public final int variant;
    public final MutableFloatState floatState;
    public final MutableState state;

    public StripStateLambda(MutableFloatState mutableFloatState, MutableState mutableState, int i) {
        this.variant = i;
        this.floatState = mutableFloatState;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
            case 2:
            case 3: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                FloatState scale = this.floatState;
                graphicsLayerScope.setScaleX(scale.getFloatValue());
                graphicsLayerScope.setScaleY(scale.getFloatValue());
                State offset = this.state;
                // The offset is kept boxed in the state as a packed long, then unboxed and split
                // into x and y translation.
                graphicsLayerScope.setTranslationX(Offset.getX(F0.c_2.unbox(offset.getValue())));
                graphicsLayerScope.setTranslationY(Offset.getY(F0.c_2.unbox(offset.getValue())));
                return Unit.INSTANCE;
            }
            case 1: {
                AsyncImagePainter.State imageState = (AsyncImagePainter.State) obj;
                Intrinsics.checkNotNullParameter(imageState, "s");
                // Only successful loads are handled; any other painter state returns with nothing
                // changed.
                if (imageState instanceof AsyncImagePainter.State.Success) {
                    Drawable drawable = ((AsyncImagePainter.State.Success) imageState).getResult().getDrawable();
                    // Drawables that report a non-positive intrinsic size leave the ratio
                    // untouched. Otherwise the ratio is clamped to 0.5..3.0, so 4000x1000 stores
                    // 3.0 and 100x400 stores 0.5.
                    if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                        float ratio = UiUtilsKt.coerceInFloat((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight(), 0.5f, 3.0f);
                        this.floatState.setFloatValue(ratio);
                    }
                    MutableState flag = this.state;
                    // Classification runs only while the flag is false; once it becomes true,
                    // later loads do not recompute it.
                    if (!(Boolean) flag.getValue()) {
                        BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                        boolean mostlyWhite = false;
                        if (bitmapDrawable != null) {
                            Bitmap bitmap = bitmapDrawable.getBitmap();
                            // A non-bitmap drawable, or a bitmap smaller than 8x8, leaves
                            // mostlyWhite false.
                            if (bitmap != null && bitmap.getWidth() >= 8 && bitmap.getHeight() >= 8) {
                                // Downscaling to 40x40 gives a fixed 1600 samples, so the
                                // thresholds below are plain counts.
                                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 40, 40, true);
                                Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
                                int bright = 0;
                                int saturated = 0;
                                int dark = 0;
                                // Opaque, mostly light, low-saturation images with some darker pixels
                                scan:
                                {
                                    for (int y = 0; y < 40; y++) {
                                        for (int x = 0; x < 40; x++) {
                                            int pixel = scaled.getPixel(x, y);
                                            if (Color.alpha(pixel) < 200) {
                                                // One pixel with alpha below 200 abandons the whole
                                                // scan and leaves the result false.
                                                break scan;
                                            }
                                            int red = Color.red(pixel);
                                            int green = Color.green(pixel);
                                            int blue = Color.blue(pixel);
                                            // A pixel counts as saturated when its channel spread
                                            // exceeds 40, e.g. (250, 200, 190) has a spread of 60.
                                            if (Math.max(red, Math.max(green, blue))
                                                    - Math.min(red, Math.min(green, blue)) > 40) {
                                                saturated++;
                                            }
                                            // Weighted luma: (250, 200, 190) gives 74.75 + 117.4 +
                                            // 21.66 = 213.81, which falls between 200 and 215 and
                                            // so counts as neither bright nor dark.
                                            double luminance = blue * 0.114 + (green * 0.587 + red * 0.299);
                                            if (luminance > 215.0) {
                                                bright++;
                                            } else if (luminance < 200.0) {
                                                dark++;
                                            }
                                        }
                                    }
                                    // Out of 1600 samples this needs at least 880 bright (55%), at
                                    // most 64 saturated (4%) and at least 16 dark (1%).
                                    mostlyWhite = bright >= 880.0000000000001 && saturated <= 64.0 && dark >= 16.0;
                                }
                            }
                        }
                        flag.setValue(mostlyWhite);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableFloatState scale = this.floatState;
                // When zoomed in past 1, zoom resets to 1 and the offset to the packed value 0L;
                // otherwise zoom jumps to 2.5.
                if (scale.getFloatValue() > 1.0f) {
                    scale.setFloatValue(1.0f);
                    this.state.setValue(F0.c_2.box(0L));
                } else {
                    scale.setFloatValue(2.5f);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
