/*
 * Singleton dimension for an unknown size, printed as Dimension.Undefined.
 */
package view.size;



public final class UndefinedDimension extends Dimension {
   public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

   public String toString() {
      return "Dimension.Undefined";
   }
}
