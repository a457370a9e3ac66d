/*
 * Builds, once at class load, an ordered list of 26 NamedIcons, each pairing a name with a
 * LivingIconPainter variant number. drawDiamond is a shape helper that traces on a StrokeCanvas.
 */
package app.animation2;

import app.lists.ListUtils;
import app.ui.screens3.LivingIconPainter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * The icon catalogue.
 */
public final class IconCatalog {
    private IconCatalog() {
    }

    /** Every named icon, in catalogue order. */
    public static final List ICONS;

    /** Traces a curved diamond of radius [r] centred on ([cx], [cy]). */
    public static void drawDiamond(StrokeCanvas $this$drawDiamond, double cx, double cy, double r) {
        double dip = r * 0.18;
        $this$drawDiamond.quadCurveTo(
                cx,
                cy - r,
                cx + dip,
                cy - dip,
                cx + r,
                cy,
                false
        );
        $this$drawDiamond.quadCurveTo(
                cx + r,
                cy,
                cx + dip,
                cy + dip,
                cx,
                cy + r,
                false
        );
        $this$drawDiamond.quadCurveTo(
                cx,
                cy + r,
                cx - dip,
                cy + dip,
                cx - r,
                cy,
                false
        );
        $this$drawDiamond.quadCurveTo(
                cx - r,
                cy,
                cx - dip,
                cy - dip,
                cx,
                cy - r,
                false
        );
    }

    static {
        // INSTANCE is assigned inside the static block even though its declaration comes later,
        // which Java allows for a static final assigned in an initializer.
        INSTANCE = new IconCatalog();
        // The painter numbers are not in name order; the list order here is the catalogue order
        // that ICONS exposes.
        NamedIcon[] namedIconArray = new NamedIcon[]{
                new NamedIcon("mast", new LivingIconPainter(2)),
                new NamedIcon("bell", new LivingIconPainter(4)),
                new NamedIcon("flame", new LivingIconPainter(11)),
                new NamedIcon("globe", new LivingIconPainter(12)),
                new NamedIcon("search", new LivingIconPainter(14)),
                new NamedIcon("calendar", new LivingIconPainter(15)),
                new NamedIcon("tasks", new LivingIconPainter(16)),
                new NamedIcon("receipt", new LivingIconPainter(17)),
                new NamedIcon("moon", new LivingIconPainter(18)),
                new NamedIcon("heart", new LivingIconPainter(19)),
                new NamedIcon("terminal", new LivingIconPainter(13)),
                new NamedIcon("send", new LivingIconPainter(20)),
                new NamedIcon("camera", new LivingIconPainter(21)),
                new NamedIcon("book", new LivingIconPainter(22)),
                new NamedIcon("mic", new LivingIconPainter(23)),
                new NamedIcon("rocket", new LivingIconPainter(24)),
                new NamedIcon("clock", new LivingIconPainter(25)),
                new NamedIcon("shield", new LivingIconPainter(26)),
                new NamedIcon("robot", new LivingIconPainter(27)),
                new NamedIcon("sparkle", new LivingIconPainter(3)),
                new NamedIcon("home", new LivingIconPainter(5)),
                new NamedIcon("chat", new LivingIconPainter(6)),
                new NamedIcon("gear", new LivingIconPainter(7)),
                new NamedIcon("water", new LivingIconPainter(8)),
                new NamedIcon("chart", new LivingIconPainter(9)),
                new NamedIcon("brain", new LivingIconPainter(10))
        };
        ICONS = ListUtils.toList(namedIconArray);
        // A name-keyed map of the icons is built here but not kept.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(ICONS, 10));
        // The map capacity has a floor of 16. If names repeated, later icons would replace earlier
        // ones under the same key.
        Map byName = new LinkedHashMap<>((capacity < 16) ? 16 : capacity);
        Iterator iterator = ICONS.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            byName.put(((NamedIcon) element).name, element);
        }
    }

    public static final IconCatalog INSTANCE;
}
