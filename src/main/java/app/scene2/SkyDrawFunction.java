/*
 * Turns a color int and a depth into a shaded color int, as a two-argument function object. Kind 0
 * blends toward the sky here, and every other kind delegates to VillageScene.shadeColor.
 */
package app.scene2;

import app.scene.PixelScene;
import app.scene.Sky;

// Function reference to the sky's local shading functions; kind selects the variant.
public final class SkyDrawFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final Sky sky;
   public final double scale;

   public SkyDrawFunction(double scale, int kind, Sky sky) {
	  // The reported name switches on kind: "sh" for 1 through 4, "lit" otherwise.
	  super(2, kotlin.jvm.internal.Intrinsics.Kotlin.class, kind >= 1 && kind <= 4 ? "sh" : "lit", kind >= 1 && kind <= 4 ? "draw$sh(Lglobal/tar/greatsage/ui/components/diorama/Sky;DID)I" : "paint$lit(Lglobal/tar/greatsage/ui/components/diorama/Sky;DID)I", 0);
	  this.kind = kind;
	  this.sky = sky;
	  this.scale = scale;
   }

   private int invoke(int color, double depth) {
	  switch (kind) {
		 case 0:
			// Weight grows linearly with depth: scale 2 and depth 0.5 give 2 × 0.55 × 0.5 = 0.55.
			return PixelScene.blendColor(
			  scale * 0.55 * depth,
			  color,
			  PixelScene.blendColor(0.3, 658978, this.sky.color));
		 case 1:
		 case 2:
		 case 3:
		 case 4:
		 // Any kind other than 0, including negatives, reaches shadeColor.
		 default: {
			return VillageScene.shadeColor(sky, scale, color, depth);
		 }
	  }
   }

   @Override
   public final Object invoke(Object color, Object depth) {
	  return invoke(
		((Number) color).intValue(),
		((Number) depth).doubleValue()
	  );
   }
}
