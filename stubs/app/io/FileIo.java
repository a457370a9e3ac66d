// Stands in for Kotlin's file writers (kotlin.io.FilesKt) under the name app.io.FileIo:
// writeBytes and writeText (UTF-8) of a file, handed on to kotlin.io.
package app.io;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileIo {
    private FileIo() {
    }

    public static void writeBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
