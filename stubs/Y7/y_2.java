// Stand-in for okhttp3.RequestBody.Companion under the short name Y7.y_2 (the value of Y7.z.Companion):
// b = create(content, mediaType).
package Y7;

import okhttp3.RequestBody;

public final class y_2 {
    y_2() {
    }

    public static RequestBody b(String content, q_2 mediaType) {
        return RequestBody.Companion.create(content, mediaType == null ? null : mediaType.mediaType);
    }
}
