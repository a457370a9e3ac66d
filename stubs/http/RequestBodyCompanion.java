// Stand-in for okhttp3.RequestBody.Companion under the name http.RequestBodyCompanion (the value of
// http.RequestBody.Companion; app.http.RequestBodyCompanion is it too): create/createString make a body of a
// text, createBytes$default/createDefault/createBody one of bytes with the default-argument mask of
// toRequestBody (1 = no media type, 2 = offset 0, 4 = to the end).
package http;

import okhttp3.RequestBody;

public class RequestBodyCompanion {
    RequestBodyCompanion() {
    }

    public static RequestBody create(String content, MediaType mediaType) {
        return RequestBody.Companion.create(content, mediaType == null ? null : mediaType.mediaType);
    }

    public static RequestBody createString(String content, MediaType mediaType) {
        return create(content, mediaType);
    }

    public static RequestBody createBytes$default(RequestBodyCompanion companion, byte[] content, MediaType mediaType,
            int offset, int mask) {
        okhttp3.MediaType type = (mask & 1) != 0 || mediaType == null ? null : mediaType.mediaType;
        int start = (mask & 2) != 0 ? 0 : offset;
        return RequestBody.Companion.create(content, type, start, content.length - start);
    }

    public static RequestBody createDefault(RequestBodyCompanion companion, byte[] content, MediaType mediaType,
            int offset, int mask) {
        return createBytes$default(companion, content, mediaType, offset, mask);
    }

    public static RequestBody createBody(RequestBodyCompanion companion, byte[] content, MediaType mediaType,
            int offset, int mask) {
        return createBytes$default(companion, content, mediaType, offset, mask);
    }
}
