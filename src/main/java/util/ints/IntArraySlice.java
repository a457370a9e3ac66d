/*
 * Exposes the range [start, end) of a shared int array as a fixed-size List of Integer. Reads, set
 * and subList all work on the same backing array, so a write through any view is seen by the
 * array's owner and by every other slice over it. Indices passed in and returned are relative to
 * start.
 */
package util.ints;

import app.ui.components.DictateScreenKt;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySlice extends AbstractList implements RandomAccess, Serializable {
   public final int[] array;
   public final int end;
   public final int start;

   public IntArraySlice(int[] array, int start, int end) {
      this.array = array;
      this.start = start;
      this.end = end;
   }

   /**
    * Scans the range for a matching Integer; any other element type, null included, is reported
    * absent.
    */
   public boolean contains(Object element) {
      boolean found = true;
      int foundIndex;
      if(element instanceof Integer) {
         search: {
            int target = ((Integer)element).intValue();
            int i = this.start;

            while(true) {
               if(i < this.end) {
                  if(this.array[i] != target) {
                     ++i;
                     continue;
                  }
               } else {
                  i = -1;
               }

               foundIndex = i;
               break search;
            }
         }

         if(foundIndex == -1) {
            found = false;
         }

         return found;
      } else {
         return false;
      }
   }

   /**
    * Each slice is read from its own start, so slices over different arrays or offsets can be
    * equal. Any other object falls back to AbstractList's element-by-element comparison.
    */
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof IntArraySlice) {
         int size = this.size();
         if(((IntArraySlice)other).size() != size) {
            return false;
         } else {
            for(int i = 0; i < size; ++i) {
               int value = this.array[this.start + i];
               int otherValue = ((IntArraySlice)other).array[((IntArraySlice)other).start + i];
               if(value != otherValue) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return super.equals(other);
      }
   }

   public Object get(int index) {
      // Checks the index against size rather than the array length, so slots outside the range are
      // not treated as part of the list.
      DictateScreenKt.checkIndex(index, this.size());
      return Integer.valueOf(this.array[this.start + index]);
   }

   public int hashCode() {
      int hash = 1;

      // Hashes only the range with the List formula, so equal lists give equal hashes.
      for(int i = this.start; i < this.end; ++i) {
         hash = hash * 31 + this.array[i];
      }

      return hash;
   }

   public int indexOf(Object element) {
      if(!(element instanceof Integer)) {
         return -1;
      } else {
         int target = ((Integer)element).intValue();
         int i;
         // Example: with array {4, 7, 9, 7}, start 1 and end 4, indexOf(7) finds slot 1 and
         // returns 0, and lastIndexOf(7) finds slot 3 and returns 2.
         int from = i = this.start;

         while(true) {
            if(i >= this.end) {
               i = -1;
               break;
            }

            if(this.array[i] == target) {
               break;
            }

            ++i;
         }

         if(i >= 0) {
            return i - from;
         }

         return -1;
      }
   }

   public boolean isEmpty() {
      return false;
   }

   public int lastIndexOf(Object element) {
      if(!(element instanceof Integer)) {
         return -1;
      } else {
         int target = ((Integer)element).intValue();
         int i = this.end - 1;
         int from;

         while(true) {
            from = this.start;
            if(i < from) {
               i = -1;
               break;
            }

            if(this.array[i] == target) {
               break;
            }

            --i;
         }

         if(i >= 0) {
            return i - from;
         }

         return -1;
      }
   }

   public Object set(int index, Object element) {
      // A non-Integer element fails on the cast before the index check, and a null fails on
      // unboxing. The old value is returned boxed.
      Integer value = (Integer)element;
      DictateScreenKt.checkIndex(index, this.size());
      int position = this.start + index;
      int previous = this.array[position];
      this.array[position] = value.intValue();
      return Integer.valueOf(previous);
   }

   public int size() {
      return this.end - this.start;
   }

   public List subList(int fromIndex, int toIndex) {
      DictateScreenKt.checkPositionIndexes(fromIndex, toIndex, this.size());
      // An empty range gives Collections.emptyList; any other range gives a new view over the same
      // array.
      return (List)(fromIndex == toIndex?Collections.emptyList():new IntArraySlice(this.array, this.start + fromIndex, this.start + toIndex));
   }

   public String toString() {
      StringBuilder builder = new StringBuilder(this.size() * 5);
      builder.append('[');
      int[] values = this.array;
      int first = this.start;
      builder.append(values[first]);

      for(int i = first + 1; i < this.end; ++i) {
         builder.append(", ");
         builder.append(values[i]);
      }

      builder.append(']');
      return builder.toString();
   }
}
