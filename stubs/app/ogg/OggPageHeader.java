// Stand-in for androidx.media3.extractor.ogg.OggPageHeader (package-private in media3) under the
// app's name app.ogg.OggPageHeader, as OggPacketReader (the app's copy of media3's OggPacket) reads
// it: populate and skipToNextPage hand on to media3's header; segmentCount (pageSegmentCount),
// headerSize, flags (the header type byte) and laces are read back from it after each call.
package app.ogg;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class OggPageHeader {
    private static final Class<?> MEDIA3;
    private static final Constructor<?> CONSTRUCTOR;
    private static final Method POPULATE;
    private static final Method SKIP_TO_NEXT_PAGE;
    private static final Field LACES;
    private static final Field PAGE_SEGMENT_COUNT;
    private static final Field HEADER_SIZE;
    private static final Field TYPE;

    static {
        try {
            MEDIA3 = Class.forName("androidx.media3.extractor.ogg.OggPageHeader");
            CONSTRUCTOR = MEDIA3.getDeclaredConstructor();
            CONSTRUCTOR.setAccessible(true);
            POPULATE = MEDIA3.getMethod("populate", ExtractorInput.class, boolean.class);
            POPULATE.setAccessible(true);
            SKIP_TO_NEXT_PAGE = MEDIA3.getMethod("skipToNextPage", ExtractorInput.class, long.class);
            SKIP_TO_NEXT_PAGE.setAccessible(true);
            LACES = MEDIA3.getField("laces");
            PAGE_SEGMENT_COUNT = MEDIA3.getField("pageSegmentCount");
            HEADER_SIZE = MEDIA3.getField("headerSize");
            TYPE = MEDIA3.getField("type");
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final Object header;
    public final int[] laces;
    public int segmentCount;
    public int headerSize;
    public int flags;

    public OggPageHeader() {
        try {
            header = CONSTRUCTOR.newInstance();
            laces = (int[]) LACES.get(header);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        return call(POPULATE, input, quiet);
    }

    public boolean skipToNextPage(ExtractorInput input, long limit) throws IOException {
        return call(SKIP_TO_NEXT_PAGE, input, limit);
    }

    private boolean call(Method method, Object... args) throws IOException {
        try {
            boolean result = (Boolean) method.invoke(header, args);
            segmentCount = PAGE_SEGMENT_COUNT.getInt(header);
            headerSize = HEADER_SIZE.getInt(header);
            flags = TYPE.getInt(header);
            return result;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) throw (IOException) cause;
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
