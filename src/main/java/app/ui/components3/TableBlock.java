/*
 * Markdown table block holding a header list and a list of rows. Equality, hashing and the
 * "Table(...)" text are all taken from both lists.
 */
package app.ui.components3;

import java.util.ArrayList;

public final class TableBlock extends MarkdownBlock {
    public final ArrayList header;
    public final ArrayList rows;

    public TableBlock(ArrayList header, ArrayList rows) {
        this.header = header;
        this.rows = rows;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableBlock)) {
            return false;
        }
        TableBlock tableBlock = (TableBlock) obj;
        return this.header.equals(tableBlock.header) && this.rows.equals(tableBlock.rows);
    }

    public final int hashCode() {
        // Combines the two list hashes as header times 31 plus rows, so tables with equal lists
        // hash equally.
        return this.rows.hashCode() + (this.header.hashCode() * 31);
    }

    public final String toString() {
        return "Table(header=" + this.header + ", rows=" + this.rows + ")";
    }
}
