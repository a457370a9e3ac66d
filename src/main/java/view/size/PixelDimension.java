/*
 * A positive pixel count; equality and hashing come from the count, and it prints as its bare
 * digits.
 */
package view.size;



public final class PixelDimension extends Dimension {
   public final int value;

   public PixelDimension(int value) {
      this.value = value;
      // Zero or negative values throw IllegalArgumentException, so every instance holds at least
      // 1.
      if(value <= 0) {
         throw new IllegalArgumentException("px must be > 0.".toString());
      }
   }

   public boolean equals(Object other) {
      boolean equal = true;
      if(this == other) {
         return true;
      } else {
         if(other instanceof PixelDimension) {
            int otherValue = ((PixelDimension)other).value;
            if(this.value == otherValue) {
               return equal;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      return this.value;
   }

   public String toString() {
      return String.valueOf(this.value);
   }
}
