// Stand-in for okhttp3.RequestBody.Companion's factories under the name http.RequestBodyCompanion (the static
// calls of the files; app.http.RequestBodyCompanion is it too; the companion value the files hand over is
// okhttp3.RequestBody.Companion): createBytes$default/
// createDefault/createBody make a body of bytes with the default-argument mask of toRequestBody (1 = no media type,
// 2 = offset 0, 4 = to the end).
package http;

import okhttp3.RequestBody;

public class RequestBodyCompanion {
    RequestBodyCompanion() {
    }

    public static RequestBody createBytes$default(Object companion, byte[] content, okhttp3.MediaType mediaType,
            int offset, int mask) {
        okhttp3.MediaType type = (mask & 1) != 0 ? null : mediaType;
        int start = (mask & 2) != 0 ? 0 : offset;
        return RequestBody.Companion.create(content, type, start, content.length - start);
    }

    public static RequestBody createDefault(Object companion, byte[] content, okhttp3.MediaType mediaType,
            int offset, int mask) {
        return createBytes$default(companion, content, mediaType, offset, mask);
    }

    public static RequestBody createBody(Object companion, byte[] content, okhttp3.MediaType mediaType,
            int offset, int mask) {
        return createBytes$default(companion, content, mediaType, offset, mask);
    }
}
