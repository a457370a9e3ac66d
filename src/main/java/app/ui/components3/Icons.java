package app.ui.components3;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathBuilder;
import icons.IconPaths;
import kotlin.jvm.functions.Function1;

/**
 * All icons are built once in the static initializer, each on a 24x24 viewport with a "Ck" name
 * prefix.
 */
public final class Icons {
    public static final Icons INSTANCE = new Icons();
    /** The Instagram mark of a contact's action row (the material camera icon). */
    public static final ImageVector instagram = androidx.compose.material.icons.filled.PhotoCameraKt.getPhotoCamera(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    /** The book overlay's "Listen" (a ready audiobook): the material headphones icon. */
    public static final ImageVector listenIcon = androidx.compose.material.icons.filled.HeadphonesKt.getHeadphones(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    /** The book overlay's "Have it read aloud": the material record-voice-over icon. */
    public static final ImageVector readAloudIcon = androidx.compose.material.icons.filled.RecordVoiceOverKt.getRecordVoiceOver(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    public static final ImageVector voiceIcon;
    public static final ImageVector dojoIcon;
    public static final ImageVector stackIcon;
    public static final ImageVector closeIcon;
    public static final ImageVector checkIcon;
    public static final ImageVector addIcon;
    public static final ImageVector arrowBackIcon;
    public static final ImageVector arrowForwardIcon;
    public static final ImageVector chevronRightIcon;
    public static final ImageVector chevronLeftIcon;
    public static final ImageVector chevronDownIcon;
    public static final ImageVector searchIcon;
    public static final ImageVector lockIcon;
    public static final ImageVector unlockIcon;
    public static final ImageVector clockIcon;
    public static final ImageVector syncIcon;
    public static final ImageVector terminalIcon;
    public static final ImageVector shieldIcon;
    public static final ImageVector playIcon;
    public static final ImageVector pauseIcon;
    public static final ImageVector moonIcon;
    public static final ImageVector personIcon;
    public static final ImageVector docIcon;
    public static final ImageVector moneyIcon;
    public static final ImageVector targetIcon;
    public static final ImageVector warningIcon;
    public static final ImageVector infoIcon;
    public static final ImageVector editIcon;
    public static final ImageVector downloadIcon;
    public static final ImageVector brainIcon;
    public static final ImageVector fingerprintIcon;
    public static final ImageVector globeIcon;
    public static final ImageVector fireIcon;
    public static final ImageVector cameraIcon;

    static {
        // Each path-class index appears exactly once in this block: IconPaths 6–29, GlyphPaths
        // 0–29, and SymbolPaths 0–26, with 24 used by the star below. When adding an icon, pick an
        // index that is not already taken.
        IconDrawing.createIcon("Expense", new IconPaths(6));
        IconDrawing.createIcon("Nutrition", new IconPaths(7));
        IconDrawing.createIcon("Schedule", new IconPaths(19));
        IconDrawing.createIcon("Task", new GlyphPaths(1));
        IconDrawing.createIcon("Sleep", new GlyphPaths(13));
        IconDrawing.createIcon("Chat", new GlyphPaths(24));
        // The kept fields are fixed here at class load. The getters below only return them, so an
        // exception here makes the class fail to load.
        voiceIcon = IconDrawing.createIcon("Voice", new SymbolPaths(6));
        IconDrawing.createIcon("System", new SymbolPaths(18));
        IconDrawing.createIcon("Settings", new SymbolPaths(21));
        dojoIcon = IconDrawing.createIcon("Dojo", new SymbolPaths(22));
        // This is built by hand rather than through createIcon because it combines several
        // helpers. It has stroked squares spanning 3..21 and 8..16, plus a filled centre square of
        // 12 ± 2, which is 10..14.
        float drillHeight;
        float drillWidth = drillHeight = 24;
        // Uses the same size, viewport and "Ck" prefix that createIcon applies, so it matches the
        // other icons.
        ImageVectorBuilder drillBuilder = new ImageVectorBuilder("Ck".concat("Drill"), drillHeight, drillWidth, 24.0F, 24.0F, 0L, 0, false, 224);
        IconDrawing.strokeRect(drillBuilder, 3.0F, 3.0F, 21.0F, 21.0F);
        IconDrawing.strokeRect(drillBuilder, 8.0F, 8.0F, 16.0F, 16.0F);
        IconDrawing.fillSquare(drillBuilder, 12.0F, 12.0F, 2.0F);
        drillBuilder.build();
        IconDrawing.createIcon("Evolution", new IconPaths(17));
        IconDrawing.createIcon("Gallery", new IconPaths(28));
        IconDrawing.createIcon("Contact", new GlyphPaths(9));
        IconDrawing.createIcon("Scripture", new GlyphPaths(20));
        IconDrawing.createIcon("Japanese", new SymbolPaths(1));
        IconDrawing.createIcon("Learning", new SymbolPaths(12));
        IconDrawing.createIcon("Activity", new SymbolPaths(23));
        IconDrawing.createIcon("Route", new SymbolPaths(25));
        stackIcon = IconDrawing.createIcon("Stack", new SymbolPaths(26));
        IconDrawing.createIcon("Integration", new IconPaths(8));
        IconDrawing.createIcon("BlackBox", new IconPaths(9));
        IconDrawing.createIcon("Feedback", new IconPaths(10));
        IconDrawing.createIcon("Achievement", new IconPaths(11));
        IconDrawing.createIcon("Dashboard", new IconPaths(12));
        IconDrawing.createIcon("Habit", new IconPaths(13));
        IconDrawing.createIcon("Water", new IconPaths(14));
        IconDrawing.createIcon("Energy", new IconPaths(15));
        IconDrawing.createIcon("Streak", new IconPaths(16));
        closeIcon = IconDrawing.createIcon("Close", new IconPaths(18));
        checkIcon = IconDrawing.createIcon("Check", new IconPaths(20));
        IconDrawing.createIcon("CheckMarked", new IconPaths(21));
        addIcon = IconDrawing.createIcon("Add", new IconPaths(22));
        IconDrawing.createIcon("Minus", new IconPaths(23));
        arrowBackIcon = IconDrawing.createIcon("ArrowBack", new IconPaths(24));
        arrowForwardIcon = IconDrawing.createIcon("ArrowForward", new IconPaths(25));
        chevronRightIcon = IconDrawing.createIcon("ChevronRight", new IconPaths(26));
        chevronLeftIcon = IconDrawing.createIcon("ChevronLeft", new IconPaths(27));
        chevronDownIcon = IconDrawing.createIcon("ChevronDown", new IconPaths(29));
        IconDrawing.createIcon("ChevronUp", new GlyphPaths(0));
        searchIcon = IconDrawing.createIcon("Search", new GlyphPaths(2));
        IconDrawing.createIcon("Delete", new GlyphPaths(3));
        lockIcon = IconDrawing.createIcon("Lock", new GlyphPaths(4));
        unlockIcon = IconDrawing.createIcon("Unlock", new GlyphPaths(5));
        IconDrawing.createIcon("Calendar", new GlyphPaths(6));
        clockIcon = IconDrawing.createIcon("Clock", new GlyphPaths(7));
        IconDrawing.createIcon("Timer", new GlyphPaths(8));
        IconDrawing.createIcon("Bell", new GlyphPaths(10));
        IconDrawing.createIcon("Mail", new GlyphPaths(11));
        syncIcon = IconDrawing.createIcon("Sync", new GlyphPaths(12));
        terminalIcon = IconDrawing.createIcon("Terminal", new GlyphPaths(14));
        shieldIcon = IconDrawing.createIcon("Shield", new GlyphPaths(15));
        float starHeight;
        float starWidth = starHeight = 24;
        ImageVectorBuilder starBuilder = new ImageVectorBuilder("Ck".concat("Star"), starHeight, starWidth, 24.0F, 24.0F, 0L, 0, false, 224);
        // Unlike in createIcon, this SymbolPaths callback receives a PathBuilder rather than the
        // ImageVectorBuilder. Index 24 must therefore draw into a bare path.
        Function1 starContent = new SymbolPaths(24);
        int defaultValue = L0.I_2.a;
        PathBuilder starPath = new PathBuilder();
        starContent.invoke(starPath);
        // These are the same arguments as fillRect: filled with inkBrush, no stroke, and stroke
        // width 0. The star is solid, not outlined.
        ImageVectorBuilder.a(starBuilder, starPath.getNodes(), "", IconDrawing.inkBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F, 14336);
        starBuilder.build();
        playIcon = IconDrawing.createIcon("Play", new GlyphPaths(16));
        pauseIcon = IconDrawing.createIcon("Pause", new GlyphPaths(17));
        IconDrawing.createIcon("Image", new GlyphPaths(18));
        IconDrawing.createIcon("Sun", new GlyphPaths(19));
        moonIcon = IconDrawing.createIcon("Moon", new GlyphPaths(21));
        personIcon = IconDrawing.createIcon("Person", new GlyphPaths(22));
        IconDrawing.createIcon("Group", new GlyphPaths(23));
        IconDrawing.createIcon("Book", new GlyphPaths(25));
        docIcon = IconDrawing.createIcon("Doc", new GlyphPaths(26));
        moneyIcon = IconDrawing.createIcon("Money", new GlyphPaths(27));
        targetIcon = IconDrawing.createIcon("Target", new GlyphPaths(28));
        warningIcon = IconDrawing.createIcon("Warning", new GlyphPaths(29));
        infoIcon = IconDrawing.createIcon("Info", new SymbolPaths(0));
        IconDrawing.createIcon("More", new SymbolPaths(2));
        IconDrawing.createIcon("Menu", new SymbolPaths(3));
        IconDrawing.createIcon("Filter", new SymbolPaths(4));
        editIcon = IconDrawing.createIcon("Edit", new SymbolPaths(5));
        IconDrawing.createIcon("Link", new SymbolPaths(7));
        downloadIcon = IconDrawing.createIcon("Download", new SymbolPaths(8));
        brainIcon = IconDrawing.createIcon("Brain", new SymbolPaths(9));
        fingerprintIcon = IconDrawing.createIcon("Fingerprint", new SymbolPaths(10));
        globeIcon = IconDrawing.createIcon("Globe", new SymbolPaths(11));
        IconDrawing.createIcon("Flag", new SymbolPaths(13));
        fireIcon = IconDrawing.createIcon("Fire", new SymbolPaths(14));
        IconDrawing.createIcon("Scale", new SymbolPaths(15));
        IconDrawing.createIcon("Bag", new SymbolPaths(16));
        cameraIcon = IconDrawing.createIcon("Camera", new SymbolPaths(17));
        IconDrawing.createIcon("Mountain", new SymbolPaths(19));
        IconDrawing.createIcon("Leaf", new SymbolPaths(20));
    }

    public static ImageVector getArrowBack() {
        return arrowBackIcon;
    }

    public static ImageVector getClose() {
        return closeIcon;
    }

    public static ImageVector getFire() {
        return fireIcon;
    }

    public static ImageVector getPlay() {
        return playIcon;
    }
}
