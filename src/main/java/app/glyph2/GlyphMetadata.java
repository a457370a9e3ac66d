/*
 * Reads a string from this app's manifest metadata through the package manager, logging and
 * returning null when the package lookup fails.
 */
package app.glyph2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class GlyphMetadata {
   public static final int defaultValue = 0;

   static {
      // Device codes; the list is built but not kept.
      new ArrayList<>(Arrays.asList(new String[]{"A063", "A065", "AIN065"}));
   }

   public static String readNothingKey(Context context) {
      String key;
      try {
         // 128 is PackageManager.GET_META_DATA; without it the metaData bundle is not populated.
         key = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString("NothingKey");
      } catch (PackageManager.NameNotFoundException e) {
         Log.e("GlyphManager", e.getMessage());
         key = null;
      }
      return key;
   }

}
