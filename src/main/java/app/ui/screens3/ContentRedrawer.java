/*
 * Composable content callback that draws NutritionParts.plateHero with values fixed at
 * construction, passing along the composer it is given.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRedrawer implements kotlin.jvm.functions.Function2 {
   public final int columns;
   public final int rows;
   public final float padStart;
   public final float padTop;
   public final float padEnd;
   public final float padBottom;
   public final float radius;
   public final float elevation;
   public final int colorA;
   public final int colorB;
   public ContentRedrawer(int columns, int rows, float padStart, float padTop, float padEnd, float padBottom, float radius, float elevation, int colorA, int colorB) {
      this.columns = columns;
        this.rows = rows;
        this.padStart = padStart;
        this.padTop = padTop;
        this.padEnd = padEnd;
        this.padBottom = padBottom;
        this.radius = radius;
        this.elevation = elevation;
        this.colorA = colorA;
       this.colorB = colorB;
   }

   /**
    * The changed argument is ignored. colorB is not passed as a value; it is ORed with 1 and run
    * through updateChangedFlags to become plateHero's changed bits.
    */
   public final Object invoke(Object composer, Object changed) {
      NutritionParts.plateHero(this.columns, this.rows, this.padStart, this.padTop, this.padEnd, this.padBottom, this.radius, this.elevation, this.colorA, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.colorB | 1));
      return kotlin.Unit.INSTANCE;
   }
}
