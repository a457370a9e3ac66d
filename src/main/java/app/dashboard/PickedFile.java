/*
 * Holds a picked file's raw bytes, MIME string, name and an optional takenAt value, with equals,
 * hashCode and toString built from those four fields.
 */
package app.dashboard;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class PickedFile {
   public final byte[] bytes;
   public final String mime;
   public final String name;
   public final Long takenAt;

   public PickedFile(byte[] bytes, String mime, String name, Long takenAt) {
      super();
      this.bytes = bytes;
      this.mime = mime;
      this.name = name;
      this.takenAt = takenAt;
   }

   public final String toString() {
      // Arrays.toString prints every byte, so the string grows with the file size.
      return "Picked(bytes=" + Arrays.toString(this.bytes) + ", mime=" + this.mime + ", name=" + this.name + ", takenAt=" + this.takenAt + ")";
   }

   public final int hashCode() {
      int result = Arrays.hashCode(this.bytes);
      // mime and name are dereferenced directly and must be non-null; a null takenAt contributes
      // 0.
      result = ((result * 31 + this.mime.hashCode()) * 31 + this.name.hashCode()) * 31;
      Long takenAtValue = this.takenAt;
      return result + (takenAtValue == null ? 0 : takenAtValue.hashCode());
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PickedFile)) {
         return false;
      } else {
         PickedFile that = (PickedFile)other;
         // Intrinsics.areEqual falls back to equals, which for arrays is identity. Two files with
         // equal contents in different arrays are therefore not equal, although hashCode, using
         // Arrays.hashCode, gives them the same value.
         if (!Intrinsics.areEqual(this.bytes, that.bytes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mime, that.mime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.takenAt, that.takenAt);
         }
      }
   }
}
