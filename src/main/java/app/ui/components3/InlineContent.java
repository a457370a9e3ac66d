package app.ui.components3;

/**
 * A part of a parsed markdown message that is not plain text: a fenced code block (CodeBlock) or a
 * quoted line (QuoteText). Each part compares by its own values.
 */
public abstract class InlineContent {
}
