package app.ui5;

import app.date.Delimiter;
import coil.TaggedDispatcher;
import app.editor.TransformResult;
import app.editor.Transformer;
import app.math.UiUtilsKt;
import app.text.AnnotatedText;
import app.util.TextUtil;
import kotlin.ranges.IntRange;
import text.search.StringUtils;

/**
 * Serves two roles: built from a Delimiter it is a Transformer that inserts delimiters, otherwise
 * it produces a sequence of prefixed ids.
 */
public final class IdGenerator implements Transformer {
    public final Object source; // id prefix string, or the Delimiter when formatting text
    public final int firstIndex; // first id, or offset of the first delimiter
    public final int step; // id increment, or offset of the last delimiter
    public int currentId; // last generated id, or the maximum input length
    public Object id; // current id string, or the offset mapping

    // Constructor without an id prefix
    public IdGenerator(int firstCount, int segmentSize) {
        this(Integer.MIN_VALUE, firstCount, segmentSize);
    }

    // Constructor with id prefix and settings
    public IdGenerator(int initialId, int firstCount, int segmentSize) {
        // With initialId 7 the prefix is "7/"; Integer.MIN_VALUE means no prefix.
        this.source = (initialId == Integer.MIN_VALUE) ? "" : TextUtil.concat(initialId, "/");
        this.firstIndex = firstCount;
        this.step = segmentSize;
        // Integer.MIN_VALUE is the "no id yet" sentinel checked by generateNewId and
        // ensureIdGenerated.
        this.currentId = Integer.MIN_VALUE; // initial state: no ID generated yet
        this.id = "";
    }

    // Constructor based on a Delimiter object
    public IdGenerator(Delimiter delim) {
        this.source = delim;
        this.firstIndex = StringUtils.indexOf(delim.text, delim.symbol, 0, false, 6);
        this.step = StringUtils.lastIndexOf(delim.text, delim.symbol, 0, 6);
        this.currentId = delim.padding.length();
        // Offset mapping for the inserted delimiters
        this.id = new TaggedDispatcher(this, 26);
    }

    @Override
    public TransformResult apply(AnnotatedText input) {
        // Truncate input if longer than currentId
        String original = input.text;
        String truncated = original;
        if (original.length() > currentId) {
            IntRange range = UiUtilsKt.rangeUntil(0, currentId);
            // IntRange.getLast is inclusive, so +1 turns it into substring's exclusive end.
            truncated = original.substring(range.getFirst(), range.getLast() + 1);
        }
        // Build output string inserting delimiter at the delimiter positions
        int count = 0;
        String result = "";
        for (int i = 0; i < truncated.length(); i++) {
            char ch = truncated.charAt(i);
            int pos = count + 1;
            result = result + ch;
            // Insert the delimiter after the first delimiter offset and before the last one
            if (pos == firstIndex || (count += 2) == step) {
                result = result + ((Delimiter) source).symbol;
            }
            count = pos;
        }
        // Valid only for the Delimiter constructor; the casts here and above fail otherwise.
        return new TransformResult(new AnnotatedText(result, null, 6), (TaggedDispatcher) id);
    }

    // Generates a new ID: sets currentId to firstIndex if not started, otherwise increments by step
    public void generateNewId() {
        // With firstIndex 1 and step 2 the ids are 1, 3, 5.
        int next = (currentId == Integer.MIN_VALUE) ? firstIndex : currentId + step;
        currentId = next;
        // The String cast holds only for the int constructors.
        id = (String) source + next;
    }

    // Ensures that generateNewId() has been called before accessing id
    public void ensureIdGenerated() {
        if (currentId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
