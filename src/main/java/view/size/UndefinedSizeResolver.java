/*
 * Resolves every request to Size2.UNDEFINED without suspending.
 */
package view.size;

import kotlin.coroutines.Continuation;

public final class UndefinedSizeResolver implements SizeResolver {
   /**
    * Any two instances compare equal, because the final check compares UNDEFINED with itself. The
    * hash is UNDEFINED's hash, so it matches that equality.
    */
   public boolean equals(Object other) {
      boolean equal = true;
      if(this == other) {
         return true;
      } else if(!(other instanceof UndefinedSizeResolver)) {
         return false;
      } else {
         ((UndefinedSizeResolver)other).getClass();
         Size2 undefined = Size2.UNDEFINED;
         if(!Size2.UNDEFINED.equals(undefined)) {
            equal = false;
         }

         return equal;
      }
   }

   public int hashCode() {
      return Size2.UNDEFINED.hashCode();
   }

   public Object resolve(Continuation continuation) {
      return Size2.UNDEFINED;
   }
}
