/*
 * Builds, once at class initialisation, a fixed catalogue of named icon drawers and a singleton,
 * and gives one stand-alone drawing routine that draws two straight strokes and a single larger
 * dot on a StrokeCanvas. Each catalogue entry pairs a name with a LivingIconDrawer,
 * LivingIconPainter or ScreenIconPainter built from an integer argument. Within each of those
 * three classes no integer repeats: the drawer entries use 0 to 29, the painter entries 0 to 14,
 * and the screen painter 28 and 29, for 47 entries in all.
 */
package app.animation2;

import app.ui.screens3.ScreenIconPainter;
import collections.ListUtils;

import java.util.List;

// ───────────────────────────── Icon library (47 icons) ─────────────────────────────
public final class IconLibrary {

    /**
     * Filled only by the static initialiser from the NamedIcon array below. It is a raw List, so
     * callers must cast elements to NamedIcon themselves.
     */
    public static final List icons;

    public static final IconLibrary INSTANCE;

    /**
     * Draws straight on the given canvas, so the canvas's current transform, opacity and width
     * scale all apply. The two lineTo calls each include both end points, so the shared point
     * (5.4, 18.6) is plotted twice.
     */
    public static final void drawIcon(StrokeCanvas canvas) {
        canvas.lineTo(5.4, 18.6, 19.6, 4.4);
        canvas.lineTo(5.4, 14.2, 9.8, 18.6);
        // Flag 8 leaves bit 4 clear, so penTo keeps 1.3 as the dot size instead of forcing 1.0.
        // This dot is drawn 1.3 times wider than the line dots.
        StrokeCanvas.penTo(canvas, 3.9, 20.1, 1.3, 8);
    }

    static {
        // INSTANCE is assigned before the icon list is built, so it is already set if any drawer
        // constructor below reaches back into this class.
        IconLibrary iconLibrary = new IconLibrary();
        INSTANCE = iconLibrary;
        // Names are plain lookup keys. The integer passed to each drawer or painter is its only
        // argument.
        NamedIcon[] namedIcons = {
                new NamedIcon("orb",  new app.animation2.LivingIconDrawer(29)), new NamedIcon("meal",  new app.animation2.LivingIconPainter(0)),
                new NamedIcon("workout",  new app.animation2.LivingIconPainter(2)), new NamedIcon("pencil",  new ScreenIconPainter(28)),
                new NamedIcon("file",  new app.animation2.LivingIconDrawer(0)), new NamedIcon("document",  new app.animation2.LivingIconDrawer(12)),
                new NamedIcon("folder",  new app.animation2.LivingIconDrawer(24)), new NamedIcon("branch",  new app.animation2.LivingIconPainter(3)),
                new NamedIcon("code",  new app.animation2.LivingIconPainter(4)), new NamedIcon("database",  new app.animation2.LivingIconPainter(5)),
                new NamedIcon("plug",  new app.animation2.LivingIconPainter(6)), new NamedIcon("image",  new app.animation2.LivingIconPainter(7)),
                new NamedIcon("tree",  new app.animation2.LivingIconPainter(8)), new NamedIcon("wrench",  new app.animation2.LivingIconDrawer(9)),
                new NamedIcon("refresh",  new app.animation2.LivingIconDrawer(20)), new NamedIcon("scroll",  new app.animation2.LivingIconPainter(1)),
                new NamedIcon("server",  new app.animation2.LivingIconPainter(9)), new NamedIcon("binoculars",  new app.animation2.LivingIconPainter(10)),
                new NamedIcon("link",  new app.animation2.LivingIconPainter(11)), new NamedIcon("archive",  new app.animation2.LivingIconPainter(12)),
                new NamedIcon("notebook",  new app.animation2.LivingIconPainter(13)), new NamedIcon("bulb",  new app.animation2.LivingIconPainter(14)),
                new NamedIcon("swords",  new ScreenIconPainter(29)), new NamedIcon("bug",  new app.animation2.LivingIconDrawer(1)),
                new NamedIcon("pulse",  new app.animation2.LivingIconDrawer(2)), new NamedIcon("eye",  new app.animation2.LivingIconDrawer(3)),
                new NamedIcon("laptop",  new app.animation2.LivingIconDrawer(4)), new NamedIcon("torch",  new app.animation2.LivingIconDrawer(5)),
                new NamedIcon("phone",  new app.animation2.LivingIconDrawer(6)), new NamedIcon("bag",  new app.animation2.LivingIconDrawer(7)),
                new NamedIcon("clip",  new app.animation2.LivingIconDrawer(8)), new NamedIcon("pact",  new app.animation2.LivingIconDrawer(10)),
                new NamedIcon("wallet",  new app.animation2.LivingIconDrawer(11)), new NamedIcon("torii",  new app.animation2.LivingIconDrawer(13)),
                new NamedIcon("cap",  new app.animation2.LivingIconDrawer(14)), new NamedIcon("person",  new app.animation2.LivingIconDrawer(15)),
                new NamedIcon("scales",  new app.animation2.LivingIconDrawer(16)), new NamedIcon("alarm",  new app.animation2.LivingIconDrawer(17)),
                new NamedIcon("timer",  new app.animation2.LivingIconDrawer(18)), new NamedIcon("key",  new app.animation2.LivingIconDrawer(19)),
                new NamedIcon("mail",  new app.animation2.LivingIconDrawer(21)), new NamedIcon("bolt",  new app.animation2.LivingIconDrawer(22)),
                new NamedIcon("compass",  new app.animation2.LivingIconDrawer(23)), new NamedIcon("signal",  new app.animation2.LivingIconDrawer(25)),
                new NamedIcon("window",  new app.animation2.LivingIconDrawer(26)), new NamedIcon("upload",  new app.animation2.LivingIconDrawer(27)),
                new NamedIcon("wave",  new app.animation2.LivingIconDrawer(28))
        };
        // Runs after the array is complete, so the list holds all 47 entries once class loading
        // finishes.
        icons = ListUtils.toList(namedIcons);
    }
}
