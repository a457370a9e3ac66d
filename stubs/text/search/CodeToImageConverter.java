// Stand-in for kotlin.text.MatchResult under the name text.search.CodeToImageConverter, as
// FrameFilter.getLineNumber reads it: lines() = groupValues (the whole match, then each group).
// Wraps a real kotlin.text.MatchResult.
package text.search;

import java.util.List;

import kotlin.text.MatchResult;

public final class CodeToImageConverter {
    public final MatchResult match;

    public CodeToImageConverter(MatchResult match) {
        this.match = match;
    }

    public final List<String> lines() {
        return match.getGroupValues();
    }
}
