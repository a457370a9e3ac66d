package app.result2;

/**
 * A chat image's reference (lost from the first commit, written from its caller: the restart of
 * RebuildScreenKt.chatImage in app.reader.ScreenComposable hands it along with the image's URL and
 * reads nothing from it).
 */
public final class ImageRef {
}
