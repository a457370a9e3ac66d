/*
 * Wraps an int array with value equality, list-style hashing and bracketed printing. The array is
 * kept without copying, and its length is read once at construction, so the array passed in must
 * not be null.
 */
package util.ints;

import app.ui.components.DictateScreenKt;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
   public static final int EMPTY;
   public final int[] array;
   public final int length;

   static {
      EMPTY = 0;
      new ImmutableIntArray(new int[0]);
   }

   public ImmutableIntArray(int[] array) {
      int arrayLength = array.length;
      this.array = array;
      this.length = arrayLength;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof ImmutableIntArray)) {
         return false;
      } else {
         // Compares lengths first, then the elements in order, returning false at the first
         // mismatch.
         int current = ((ImmutableIntArray)other).length;
         if(this.length != current) {
            return false;
         } else {
            for(int i = 0; i < this.length; ++i) {
               DictateScreenKt.checkIndex(i, this.length);
               current = this.array[i];
               DictateScreenKt.checkIndex(i, ((ImmutableIntArray)other).length);
               if(current != ((ImmutableIntArray)other).array[i]) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   public int hashCode() {
      int hash = 1;

      for(int i = 0; i < this.length; ++i) {
         // Uses the same formula as java.util.List.hashCode over boxed Integers: [1, 2] gives 31 +
         // 1 = 32, then 32 * 31 + 2 = 994.
         hash = hash * 31 + this.array[i];
      }

      return hash;
   }

   public String toString() {
      int count = this.length;
      if(count == 0) {
         return "[]";
      } else {
         // Five chars per element is only an initial capacity estimate; [3, 14] prints as [3, 14].
         StringBuilder builder = new StringBuilder(count * 5);
         builder.append('[');
         int[] values = this.array;
         builder.append(values[0]);

         for(int i = 1; i < count; ++i) {
            builder.append(", ");
            builder.append(values[i]);
         }

         builder.append(']');
         return builder.toString();
      }
   }
}
