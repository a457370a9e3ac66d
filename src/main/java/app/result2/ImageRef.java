package app.result2;

/**
 * A chat image's reference (used by the restart of RebuildScreenKt.chatImage in
 * app.reader.ScreenComposable hands it along with the image's URL and reads nothing from it).
 */
public final class ImageRef {
}
