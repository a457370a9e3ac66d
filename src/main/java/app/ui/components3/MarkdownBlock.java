package app.ui.components3;

/**
 * A block of a parsed markdown message: plain text (TextBlock), a header (HeaderBlock), a list
 * (ListBlock), a table (TableBlock), a fenced code block (CodeBlock) or a quoted line (QuoteText).
 * Each block compares by its own values.
 */
public abstract class MarkdownBlock {
}
