package app.island;

import androidx.compose.ui.graphics.ColorKt;


/**
 * Shared island colours, built once at class load. Faint uses the same value as the outer position
 * dot in StateDrivenLambda, yet changing one leaves the other as it is.
 */
public final class IslandColors {
    public static final long Faint;
    public static final long Green;
    public static final long Pink;
    public static final long Cyan;
    public static final long Peach;
    public static final IslandColors INSTANCE = new IslandColors();
    public static final long White = ColorKt.Color(4294967295L);
    public static final long Translucent = ColorKt.Color(2667577343L);
    // Read by the call, walk and trade islands. Blue and Gold follow the palette above (the system
    // colours of a dark screen: Green 30D158, Cyan 64D2FF).
    public static final long Blue = ColorKt.Color(4278879487L);
    public static final long Gold = ColorKt.Color(4294956554L);

    static {
        Faint = ColorKt.Color(620756991);
        Green = ColorKt.Color(4281389400L);
        Pink = ColorKt.Color(4294919482L);
        Cyan = ColorKt.Color(4284786943L);
        Peach = ColorKt.Color(4294947648L);
    }

    // Read by the clock face (its hand, hub and edit marks), the lock and progress drawers and a
    // screen's tint. Each role takes a colour of the palette above; they follow the static block so
    // that Cyan and Peach are set when they are read.
    public static final long accent = Blue;
    public static final long secondaryAccent = Cyan;
    public static final long highlight = White;
    public static final long highlightColor = White;
    public static final long hubColor = White;
    public static final long primary = Blue;
    public static final long secondary = Cyan;
    public static final long Sand = Peach;
    // Read by the meeting island: its clock's text and its recording dot. The text is the island's
    // White; the live dot the system red of a dark screen (FF453A).
    public static final long text = White;
    public static final long live = ColorKt.Color(0xFFFF453AL);
    // Read by the open trade's levels row: the stop loss in the loss colour, the take profit in the
    // gain colour.
    public static final long StopLoss = Pink;
    public static final long TakeProfit = Green;

    public static long getPeach() {
        return Peach;
    }

    public static long getCyan() {
        return Cyan;
    }

    public static long getGreen() {
        return Green;
    }

    public static long getPink() {
        return Pink;
    }

    public static long getTranslucent() {
        return Translucent;
    }
}
