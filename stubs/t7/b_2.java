// Stand-in for kotlin.io.FilesKt under the short name t7.b_2: x0 = readBytes, y0 = readText (UTF-8, the default
// charset), A0 = writeBytes.
package t7;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class b_2 {
    private b_2() {
    }

    public static byte[] x0(File file) {
        return FilesKt.readBytes(file);
    }

    public static String y0(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static void A0(File file, byte[] array) {
        FilesKt.writeBytes(file, array);
    }
}
