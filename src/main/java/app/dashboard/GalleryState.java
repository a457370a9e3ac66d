/*
 * Immutable snapshot holding a list of halls, a hall id, an item list, a loading flag, an error
 * string, two upload counters and a notice. findHall and childHalls both scan halls against
 * hallId: the first returns the first hall whose id matches, the second every hall whose parent id
 * matches. New states come from the static copy, which takes every field plus a bit mask saying
 * which ones to keep from the source. equals, hashCode and toString cover all eight fields.
 */
package app.dashboard;

import global.tar.greatsage.data.GalleryHall;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryState {
   /**
    * Must be non-null, because findHall, childHalls and hashCode call methods on it directly.
    */
   public final List halls;
   public final String hallId;
   public final List items;
   public final boolean isLoading;
   public final String error;
   public final int uploading;
   public final int uploadTotal;
   public final String notice;

   public GalleryState(List halls, String hallId, List items, boolean isLoadingValue, String error, int uploading, int uploadTotal, String notice) {
      super();
      this.halls = halls;
      this.hallId = hallId;
      this.items = items;
      this.isLoading = isLoadingValue;
      this.error = error;
      this.uploading = uploading;
      this.uploadTotal = uploadTotal;
      this.notice = notice;
   }

   /**
    * Linear scan in list order that returns the first hall whose getId() equals hallId, or null
    * when none does. Intrinsics.areEqual is null-safe, so a null hallId matches a hall whose id is
    * null.
    */
   public final GalleryHall findHall() {
      Object result = null;
      Iterator iterator = this.halls.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         GalleryHall it = (GalleryHall)element;
         if (Intrinsics.areEqual(it.getId(), hallId)) {
            result = element;
            break;
         }
      }

      return (GalleryHall)result;
   }

   /**
    * Collects, in list order, every hall whose getParentId() equals hallId, and returns an empty
    * list when none match. With a null hallId it gathers the halls whose parent id is null.
    */
   public final ArrayList childHalls() {
      ArrayList result = new ArrayList<>();
      Iterator iterator = this.halls.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         GalleryHall hall = (GalleryHall)element;
         if (Intrinsics.areEqual(hall.getParentId(), hallId)) {
            result.add(element);
         }
      }

      return result;
   }

   // Each set bit of mask takes the matching value from source instead of the argument.
   public static GalleryState copy(GalleryState source, List halls, String hallId, List items, boolean isLoadingValue, String error, int uploading, int uploadTotal, String notice, int mask) {
      // Example: mask 17 (1 + 16) keeps halls and error from source and takes the other six values
      // from the arguments. Mask 255 reproduces source exactly, and mask 0 uses only the
      // arguments.
      if ((mask & 1) != 0) {
         halls = source.halls;
      }

      if ((mask & 2) != 0) {
         hallId = source.hallId;
      }

      if ((mask & 4) != 0) {
         items = source.items;
      }

      if ((mask & 8) != 0) {
         isLoadingValue = source.isLoading;
      }

      if ((mask & 16) != 0) {
         error = source.error;
      }

      if ((mask & 32) != 0) {
         uploading = source.uploading;
      }

      if ((mask & 64) != 0) {
         uploadTotal = source.uploadTotal;
      }

      if ((mask & 128) != 0) {
         notice = source.notice;
      }

      return new GalleryState(halls, hallId, items, isLoadingValue, error, uploading, uploadTotal, notice);
   }

   public final String toString() {
      return "GalleryState(halls=" + this.halls + ", hallId=" + this.hallId + ", items=" + this.items + ", isLoading=" + this.isLoading + ", error=" + this.error + ", uploading=" + this.uploading + ", uploadTotal=" + this.uploadTotal + ", notice=" + this.notice + ")";
   }

   public final int hashCode() {
      // A 31-multiplier fold over the fields in declaration order. The nullable strings hallId,
      // error and notice contribute 0 when null, while halls and items are dereferenced directly.
      int result = this.halls.hashCode() * 31;
      String field = this.hallId;
      result = (result + (field == null ? 0 : field.hashCode())) * 31;
      result = (result + this.items.hashCode()) * 31;
      result = (result + Boolean.hashCode(this.isLoading)) * 31;
      field = this.error;
      result = (result + (field == null ? 0 : field.hashCode())) * 31;
      result = (result + Integer.hashCode(this.uploading)) * 31;
      result = (result + Integer.hashCode(this.uploadTotal)) * 31;
      field = this.notice;
      return result + (field == null ? 0 : field.hashCode());
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GalleryState)) {
         return false;
      } else {
         GalleryState that = (GalleryState)other;
         // Lists are compared with their own equals, so two states are equal when their halls and
         // items hold equal elements in the same order.
         if (!Intrinsics.areEqual(this.halls, that.halls)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hallId, that.hallId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.items, that.items)) {
            return false;
         } else if (this.isLoading != that.isLoading) {
            return false;
         } else if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
         } else if (this.uploading != that.uploading) {
            return false;
         } else if (this.uploadTotal != that.uploadTotal) {
            return false;
         } else {
            return Intrinsics.areEqual(this.notice, that.notice);
         }
      }
   }
}
