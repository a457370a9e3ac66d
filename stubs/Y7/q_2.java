// Stand-in for okhttp3.MediaType under the short name Y7.q_2 (Y7.MediaType is it too): the media type is the
// field `mediaType`; the static c is the type/subtype pattern of okhttp3.MediaType.
package Y7;

import java.util.regex.Pattern;
import okhttp3.MediaType;

public final class q_2 {
    public static final Pattern c = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final MediaType mediaType;

    public q_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
