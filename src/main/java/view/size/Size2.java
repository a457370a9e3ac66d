/*
 * Pairs a width and a height Dimension; UNDEFINED uses the undefined dimension for both.
 */
package view.size;


import kotlin.jvm.internal.Intrinsics;

public final class Size2 {
   public static final Size2 UNDEFINED = new Size2(UndefinedDimension.UNDEFINED, UndefinedDimension.UNDEFINED);
   public final Dimension height;
   public final Dimension width;

   public Size2(Dimension width, Dimension height) {
      this.width = width;
      this.height = height;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Size2)) {
         return false;
      } else {
         Dimension otherWidth = ((Size2)other).width;
         // Intrinsics.areEqual is Kotlin's null-aware equals, so each side is compared through its
         // Dimension's own equals.
         if(!Intrinsics.areEqual(this.width, otherWidth)) {
            return false;
         } else if(!Intrinsics.areEqual(this.height, ((Size2)other).height)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Example: pixel sizes 3 and 5 hash to 3 * 31 + 5 = 98 and print as Size(width=3, height=5).
      return this.width.hashCode() * 31 + this.height.hashCode();
   }

   public String toString() {
      return "Size(width=" + this.width + ", height=" + this.height + ")";
   }
}
