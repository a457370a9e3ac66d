/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package app.ui.screens3;

public final class ShopPulseHolder {}
