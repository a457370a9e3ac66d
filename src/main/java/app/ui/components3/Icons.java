/*
 * Builds the app's icon set once, in the static initialiser, and exposes part of it through public
 * static fields and four getters. Most icons come from IconDrawing.createIcon with a drawing
 * callback chosen by a class and an integer from IconPathFactory, IconDrawer or IconDrawer2. Drill
 * and Star are assembled inline instead: Drill from two stroked rectangles and a filled centre
 * square, Star from a callback path filled with inkBrush. Three fields take Material filled icons
 * instead. Because all of this runs during class initialisation, an exception from any callback
 * fails the whole class, and none of the fields can then be read.
 */
package app.ui.components3;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.ui3.IconPathFactory;
import kotlin.jvm.functions.Function1;

public final class Icons {
    /**
     * Single shared instance; every other member is static, so callers can also use the class
     * directly.
     */
    public static final Icons INSTANCE = new Icons();
    /** The Instagram mark of a contact's action row (the material camera icon). */
    public static final ImageVector instagram = androidx.compose.material.icons.filled.PhotoCameraKt.getPhotoCamera(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    /** The book overlay's "Listen" (a ready audiobook): the material headphones icon. */
    public static final ImageVector listenIcon = androidx.compose.material.icons.filled.HeadphonesKt.getHeadphones(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    /** The book overlay's "Have it read aloud": the material record-voice-over icon. */
    public static final ImageVector readAloudIcon = androidx.compose.material.icons.filled.RecordVoiceOverKt.getRecordVoiceOver(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    /**
     * This field and the final fields after it are each assigned exactly once in the static block
     * below, with the vector built for the matching name.
     */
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
        // Each call passes a name, which createIcon prefixes with "Ck", and a callback; the
        // callback's class and its integer together select the drawing code, so changing either
        // one changes the icon.
        IconDrawing.createIcon("Expense", new IconPathFactory(6));
        IconDrawing.createIcon("Nutrition", new IconPathFactory(7));
        IconDrawing.createIcon("Schedule", new IconPathFactory(19));
        IconDrawing.createIcon("Task", new IconDrawer2(1));
        IconDrawing.createIcon("Sleep", new IconDrawer2(13));
        IconDrawing.createIcon("Chat", new IconDrawer2(24));
        voiceIcon = IconDrawing.createIcon("Voice", new IconDrawer(6));
        IconDrawing.createIcon("System", new IconDrawer(18));
        IconDrawing.createIcon("Settings", new IconDrawer(21));
        dojoIcon = IconDrawing.createIcon("Dojo", new IconDrawer(22));
        float drillHeight;
        float drillWidth = drillHeight = 24;
        // Built without createIcon but with the same "Ck" prefix and the same 24 sizes, so Drill
        // matches the icons that createIcon makes.
        ImageVectorBuilder drillBuilder = new ImageVectorBuilder("Ck".concat("Drill"), drillHeight, drillWidth, 24.0F, 24.0F, 0L, 0, false, 224);
        // The outer square spans 3 to 21 and the inner one 8 to 16; the filled centre square from
        // fillSquare(12, 12, 2) spans 10 to 14.
        IconDrawing.strokeRect(drillBuilder, 3.0F, 3.0F, 21.0F, 21.0F);
        IconDrawing.strokeRect(drillBuilder, 8.0F, 8.0F, 16.0F, 16.0F);
        IconDrawing.fillSquare(drillBuilder, 12.0F, 12.0F, 2.0F);
        // build runs only after all three shapes have been added.
        drillBuilder.build();
        IconDrawing.createIcon("Evolution", new IconPathFactory(17));
        IconDrawing.createIcon("Gallery", new IconPathFactory(28));
        IconDrawing.createIcon("Contact", new IconDrawer2(9));
        IconDrawing.createIcon("Scripture", new IconDrawer2(20));
        IconDrawing.createIcon("Japanese", new IconDrawer(1));
        IconDrawing.createIcon("Learning", new IconDrawer(12));
        IconDrawing.createIcon("Activity", new IconDrawer(23));
        IconDrawing.createIcon("Route", new IconDrawer(25));
        stackIcon = IconDrawing.createIcon("Stack", new IconDrawer(26));
        IconDrawing.createIcon("Integration", new IconPathFactory(8));
        IconDrawing.createIcon("BlackBox", new IconPathFactory(9));
        IconDrawing.createIcon("Feedback", new IconPathFactory(10));
        IconDrawing.createIcon("Achievement", new IconPathFactory(11));
        IconDrawing.createIcon("Dashboard", new IconPathFactory(12));
        IconDrawing.createIcon("Habit", new IconPathFactory(13));
        IconDrawing.createIcon("Water", new IconPathFactory(14));
        IconDrawing.createIcon("Energy", new IconPathFactory(15));
        IconDrawing.createIcon("Streak", new IconPathFactory(16));
        closeIcon = IconDrawing.createIcon("Close", new IconPathFactory(18));
        checkIcon = IconDrawing.createIcon("Check", new IconPathFactory(20));
        IconDrawing.createIcon("CheckMarked", new IconPathFactory(21));
        addIcon = IconDrawing.createIcon("Add", new IconPathFactory(22));
        IconDrawing.createIcon("Minus", new IconPathFactory(23));
        arrowBackIcon = IconDrawing.createIcon("ArrowBack", new IconPathFactory(24));
        arrowForwardIcon = IconDrawing.createIcon("ArrowForward", new IconPathFactory(25));
        chevronRightIcon = IconDrawing.createIcon("ChevronRight", new IconPathFactory(26));
        chevronLeftIcon = IconDrawing.createIcon("ChevronLeft", new IconPathFactory(27));
        chevronDownIcon = IconDrawing.createIcon("ChevronDown", new IconPathFactory(29));
        IconDrawing.createIcon("ChevronUp", new IconDrawer2(0));
        searchIcon = IconDrawing.createIcon("Search", new IconDrawer2(2));
        IconDrawing.createIcon("Delete", new IconDrawer2(3));
        lockIcon = IconDrawing.createIcon("Lock", new IconDrawer2(4));
        unlockIcon = IconDrawing.createIcon("Unlock", new IconDrawer2(5));
        IconDrawing.createIcon("Calendar", new IconDrawer2(6));
        clockIcon = IconDrawing.createIcon("Clock", new IconDrawer2(7));
        IconDrawing.createIcon("Timer", new IconDrawer2(8));
        IconDrawing.createIcon("Bell", new IconDrawer2(10));
        IconDrawing.createIcon("Mail", new IconDrawer2(11));
        syncIcon = IconDrawing.createIcon("Sync", new IconDrawer2(12));
        terminalIcon = IconDrawing.createIcon("Terminal", new IconDrawer2(14));
        shieldIcon = IconDrawing.createIcon("Shield", new IconDrawer2(15));
        float starHeight;
        float starWidth = starHeight = 24;
        // The builder arguments copy the ones in createIcon, so Star gets the same name prefix and
        // sizes.
        ImageVectorBuilder starBuilder = new ImageVectorBuilder("Ck".concat("Star"), starHeight, starWidth, 24.0F, 24.0F, 0L, 0, false, 224);
        // Unlike in createIcon, this SymbolPaths callback receives a PathBuilder rather than the
        // ImageVectorBuilder. Index 24 must therefore draw into a bare path.
        Function1 starContent = new IconDrawer(24);
        int defaultValue = L0.I_2.a;
        PathBuilder starPath = new PathBuilder();
        // The callback draws into starPath. Its nodes are then added as a path filled with
        // inkBrush and no stroke, using the same arguments that fillRect passes.
        starContent.invoke(starPath);
        ImageVectorBuilder.a(starBuilder, starPath.getNodes(), "", IconDrawing.inkBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F, 14336);
        starBuilder.build();
        // The remaining icons go back to createIcon. Every assignment finishes before class
        // initialisation completes, so the order of the lines below does not matter to the
        // getters.
        playIcon = IconDrawing.createIcon("Play", new IconDrawer2(16));
        pauseIcon = IconDrawing.createIcon("Pause", new IconDrawer2(17));
        IconDrawing.createIcon("Image", new IconDrawer2(18));
        IconDrawing.createIcon("Sun", new IconDrawer2(19));
        moonIcon = IconDrawing.createIcon("Moon", new IconDrawer2(21));
        personIcon = IconDrawing.createIcon("Person", new IconDrawer2(22));
        IconDrawing.createIcon("Group", new IconDrawer2(23));
        IconDrawing.createIcon("Book", new IconDrawer2(25));
        docIcon = IconDrawing.createIcon("Doc", new IconDrawer2(26));
        moneyIcon = IconDrawing.createIcon("Money", new IconDrawer2(27));
        targetIcon = IconDrawing.createIcon("Target", new IconDrawer2(28));
        warningIcon = IconDrawing.createIcon("Warning", new IconDrawer2(29));
        infoIcon = IconDrawing.createIcon("Info", new IconDrawer(0));
        IconDrawing.createIcon("More", new IconDrawer(2));
        IconDrawing.createIcon("Menu", new IconDrawer(3));
        IconDrawing.createIcon("Filter", new IconDrawer(4));
        editIcon = IconDrawing.createIcon("Edit", new IconDrawer(5));
        IconDrawing.createIcon("Link", new IconDrawer(7));
        downloadIcon = IconDrawing.createIcon("Download", new IconDrawer(8));
        brainIcon = IconDrawing.createIcon("Brain", new IconDrawer(9));
        fingerprintIcon = IconDrawing.createIcon("Fingerprint", new IconDrawer(10));
        globeIcon = IconDrawing.createIcon("Globe", new IconDrawer(11));
        IconDrawing.createIcon("Flag", new IconDrawer(13));
        fireIcon = IconDrawing.createIcon("Fire", new IconDrawer(14));
        IconDrawing.createIcon("Scale", new IconDrawer(15));
        IconDrawing.createIcon("Bag", new IconDrawer(16));
        cameraIcon = IconDrawing.createIcon("Camera", new IconDrawer(17));
        IconDrawing.createIcon("Mountain", new IconDrawer(19));
        IconDrawing.createIcon("Leaf", new IconDrawer(20));
    }

    /**
     * These getters return fields set in the static block. The JVM runs that block before a getter
     * can be called from outside, so callers get icons that are already built.
     */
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
