/*
 * Resolves a square pixel size from a Context's display metrics. The continuation is unused, and
 * the result is returned at once.
 */
package view.size;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ContextSizeResolver implements SizeResolver {
   public final Context context;

   public ContextSizeResolver(Context context) {
      this.context = context;
   }

   public boolean equals(Object other) {
      boolean equal = true;
      if(this == other) {
         return true;
      } else if(!(other instanceof ContextSizeResolver)) {
         return false;
      } else {
         Context otherContext = ((ContextSizeResolver)other).context;
         if(!Intrinsics.areEqual(this.context, otherContext)) {
            equal = false;
         }

         return equal;
      }
   }

   /**
    * Equality and hashing follow the wrapped context, so two resolvers built on equal contexts are
    * equal.
    */
   public int hashCode() {
      return this.context.hashCode();
   }

   // Uses the longer side of the display for both width and height.
   public Object resolve(Continuation continuation) {
      DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
      // Example: a 1080 by 2400 pixel display gives 2400 by 2400; a zero result would be rejected
      // by PixelDimension.
      int pixels = Math.max(metrics.widthPixels, metrics.heightPixels);
      PixelDimension dimension = new PixelDimension(pixels);
      return new Size2(dimension, dimension);
   }
}
