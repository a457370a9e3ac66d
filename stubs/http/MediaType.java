// Stand-in for okhttp3.MediaType under the name http.MediaType (app.http.MediaType is it too): the media type
// is the field `mediaType`; the static patterns are the type/subtype pattern of okhttp3.MediaType under the
// names the files read.
package http;

import java.util.regex.Pattern;

public final class MediaType {
    public static final Pattern PATTERN =
            Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public static final Pattern TYPE_PATTERN = PATTERN;
    public static final Pattern TYPE_REGEX = PATTERN;
    public static final Pattern c = PATTERN;
    public static final Pattern pattern = PATTERN;
    public static final Pattern typePattern = PATTERN;
    public static final Pattern typeRegex = PATTERN;

    public final okhttp3.MediaType mediaType;

    public MediaType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
