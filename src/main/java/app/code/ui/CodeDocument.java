/*
 * Immutable holder for a titled code document, with its lines, its language and its token map.
 */
package app.code.ui;

import java.util.List;
import java.util.Map;

public final class CodeDocument {
    public final String language;
    public final List lines;
    public final String title;
    public final Map tokens;

    /**
     * Arguments arrive in the order title, lines, language, tokens, which differs from the order
     * of the field declarations.
     */
    public CodeDocument(String str, List list, String str2, Map map) {
        this.title = str;
        this.lines = list;
        this.language = str2;
        this.tokens = map;
    }
}
