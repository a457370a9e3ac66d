// Stands in for Kotlin's file helpers (kotlin.io.FilesKt) under the name app.io.FileUtils:
// readBytes and readText (UTF-8) of a file, handed on to kotlin.io.
package app.io;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileUtils {
    private FileUtils() {
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
