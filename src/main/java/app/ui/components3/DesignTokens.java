package app.ui.components3;

import kotlin.Lazy;
import app.overlay.SageFactory;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.LazyKt;

/**
 * Table of design tokens, each built by one of four factories from an integer index. A field's
 * numeric suffix always equals the index its factory receives, so spacing23 holds
 * SpacingValues(23). Keep the two aligned when adding or moving an entry.
 */
public final class DesignTokens {
    /**
     * A shared instance. Every token is static, so none of them needs it.
     */
    public static final DesignTokens INSTANCE = new DesignTokens();
    /** The call and mail marks of a contact's action row (the material phone and email icons). */
    public static final ImageVector phone = androidx.compose.material.icons.filled.PhoneKt.getPhone(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    public static final ImageVector mail = androidx.compose.material.icons.filled.EmailKt.getEmail(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    /**
     * The away sheets' and the away hold's icons, read by name in AwayHold.kt (used by those readers, the material icons
     * of what each names): the activities (outside, a loved one, a lecture or meeting, a book, something else) and the
     * Do Not Disturb, calls and alarms switches.
     */
    public static final ImageVector Outside = androidx.compose.material.icons.filled.ParkKt.getPark(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    public static final ImageVector Person = androidx.compose.material.icons.filled.PersonKt.getPerson(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    public static final ImageVector Lecture = androidx.compose.material.icons.filled.SchoolKt.getSchool(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    public static final ImageVector Book = androidx.compose.material.icons.filled.MenuBookKt.getMenuBook(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    public static final ImageVector Other = androidx.compose.material.icons.filled.MoreHorizKt.getMoreHoriz(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    public static final ImageVector DoNotDisturb = androidx.compose.material.icons.filled.DoNotDisturbOnKt.getDoNotDisturbOn(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    public static final ImageVector Call = androidx.compose.material.icons.filled.CallKt.getCall(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    public static final ImageVector Alarm = androidx.compose.material.icons.filled.AlarmKt.getAlarm(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    /**
     * The settings toggles' icons and the tokens the screens read by name: sound and haptics, voice mode, the wake
     * word, notifications, the panic button's urge surfing, the Gmail connection, the featured mission and the "Got it"
     * pill; a pulse ring's border width and a pill's shape.
     */
    public static final Lazy soundIcon$delegate = LazyKt.lazy(() -> androidx.compose.material.icons.filled.VolumeUpKt.getVolumeUp(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    public static final Lazy voiceIcon$delegate = LazyKt.lazy(() -> androidx.compose.material.icons.filled.MicKt.getMic(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    public static final Lazy wakeIcon$delegate = LazyKt.lazy(() -> androidx.compose.material.icons.filled.RecordVoiceOverKt.getRecordVoiceOver(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    public static final Lazy notificationsIcon$delegate = LazyKt.lazy(() -> androidx.compose.material.icons.filled.NotificationsKt.getNotifications(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    public static final Lazy lazyL12 = LazyKt.lazy(() -> androidx.compose.material.icons.filled.WavesKt.getWaves(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    public static final Lazy lazyL22 = LazyKt.lazy(() -> mail);
    public static final Lazy lazyN18 = LazyKt.lazy(() -> androidx.compose.material.icons.filled.FlagKt.getFlag(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    public static final Lazy lazyL5 = LazyKt.lazy(() -> androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    public static final androidx.compose.ui.unit.Dp pulseExtra = s1.e_2.box(1.5f);
    public static final androidx.compose.ui.graphics.Shape pillRadius = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(50);
    /**
     * These three are set at their declaration. That runs before the static block below, because
     * Java runs static initializers in textual order.
     */
    public static final Lazy iconoir6 = LazyKt.lazy(new IconoirIconFactory(6));
    public static final Lazy iconoir4 = LazyKt.lazy(new IconoirIconFactory(4));
    public static final Lazy iconoir16 = LazyKt.lazy(new IconoirIconFactory(16));
    /**
     * The fields below are assigned in the static block, in an order unrelated to this declaration
     * order. Each must be assigned there exactly once, or the class does not compile.
     */
    public static final Lazy spacing11;
    public static final Lazy spacing23;
    public static final Lazy icon5;
    public static final Lazy icon17;
    public static final Lazy sage25;
    public static final Lazy icon23;
    public static final Lazy provider4;
    public static final Lazy sage28;
    public static final Lazy sage29;
    public static final Lazy iconoir1;
    public static final Lazy iconoir2;
    public static final Lazy iconoir3;
    public static final Lazy iconoir5;
    public static final Lazy iconoir7;
    public static final Lazy iconoir8;
    public static final Lazy iconoir9;
    public static final Lazy iconoir12;
    public static final Lazy iconoir13;
    public static final Lazy iconoir15;
    public static final Lazy iconoir19;
    public static final Lazy iconoir20;
    public static final Lazy iconoir22;
    public static final Lazy iconoir23;
    public static final Lazy iconoir24;
    public static final Lazy iconoir26;
    public static final Lazy iconoir27;
    public static final Lazy spacing0;
    public static final Lazy spacing1;
    public static final Lazy spacing2;
    public static final Lazy spacing3;
    public static final Lazy spacing4;
    public static final Lazy spacing6;
    public static final Lazy spacing7;
    public static final Lazy spacing8;
    public static final Lazy spacing10;
    public static final Lazy spacing12;
    public static final Lazy spacing14;
    public static final Lazy spacing15;
    public static final Lazy spacing16;
    public static final Lazy spacing18;
    public static final Lazy spacing25;
    public static final Lazy spacing26;
    public static final Lazy spacing27;
    public static final Lazy icon2;
    public static final Lazy icon4;
    public static final Lazy icon6;
    public static final Lazy icon8;
    public static final Lazy icon10;
    public static final Lazy icon11;
    public static final Lazy icon13;
    public static final Lazy icon18;
    public static final Lazy icon19;
    public static final Lazy icon20;
    public static final Lazy icon21;
    public static final Lazy icon22;
    public static final Lazy icon24;
    public static final Lazy icon26;
    public static final Lazy icon27;
    public static final Lazy icon28;
    public static final Lazy provider0;
    public static final Lazy provider1;
    public static final Lazy provider3;
    public static final Lazy sage19;
    public static final Lazy sage22;
    public static final Lazy sage23;
    public static final Lazy iconoir17;
    public static final Lazy spacing20;
    public static final Lazy icon1;
    /** The FLEXIBLE response mode's icon (ScreenLambda2's settings row): the Lazy the static block makes from icon 29. */
    public static final Lazy flexibleIcon;
    /**
     * The system board's door icons (SystemBoardBody): Fuel the cutlery and glass (Iconoir 18, whose Lazy the static
     * block made and no field held), Training the runner (Iconoir 20), Vault the wallet (Iconoir 6), History the clock
     * (icon 22), the alarms the alarm clock (Iconoir 4).
     */
    public static final Lazy fuelIcon;
    public static final Lazy trainingIcon;
    public static final Lazy vaultIcon;
    public static final Lazy historyIcon;
    public static final Lazy alarmIcon;

    static {
        flexibleIcon = LazyKt.lazy(new IconoirIconFactory(29));
        spacing11 = LazyKt.lazy(new SpacingValues(11));
        spacing23 = LazyKt.lazy(new SpacingValues(23));
        icon5 = LazyKt.lazy(new IconFactory(5));
        icon17 = LazyKt.lazy(new IconFactory(17));
        LazyKt.lazy(new IconFactory(29));
        sage25 = LazyKt.lazy(new SageFactory(25));
        icon23 = LazyKt.lazy(new IconFactory(23));
        provider4 = LazyKt.lazy(new IconProvider(4));
        LazyKt.lazy(new SageFactory(26));
        LazyKt.lazy(new SageFactory(27));
        sage28 = LazyKt.lazy(new SageFactory(28));
        sage29 = LazyKt.lazy(new SageFactory(29));
        // Iconoir entries cover indices 0 through 29. Indices 4, 6 and 16 are set at their
        // declarations, and 17 and 28 are created further down.
        LazyKt.lazy(new IconoirIconFactory(0));
        iconoir1 = LazyKt.lazy(new IconoirIconFactory(1));
        iconoir2 = LazyKt.lazy(new IconoirIconFactory(2));
        iconoir3 = LazyKt.lazy(new IconoirIconFactory(3));
        iconoir5 = LazyKt.lazy(new IconoirIconFactory(5));
        iconoir7 = LazyKt.lazy(new IconoirIconFactory(7));
        iconoir8 = LazyKt.lazy(new IconoirIconFactory(8));
        iconoir9 = LazyKt.lazy(new IconoirIconFactory(9));
        LazyKt.lazy(new IconoirIconFactory(10));
        LazyKt.lazy(new IconoirIconFactory(11));
        iconoir12 = LazyKt.lazy(new IconoirIconFactory(12));
        iconoir13 = LazyKt.lazy(new IconoirIconFactory(13));
        LazyKt.lazy(new IconoirIconFactory(14));
        iconoir15 = LazyKt.lazy(new IconoirIconFactory(15));
        fuelIcon = LazyKt.lazy(new IconoirIconFactory(18));
        iconoir19 = LazyKt.lazy(new IconoirIconFactory(19));
        iconoir20 = LazyKt.lazy(new IconoirIconFactory(20));
        LazyKt.lazy(new IconoirIconFactory(21));
        iconoir22 = LazyKt.lazy(new IconoirIconFactory(22));
        iconoir23 = LazyKt.lazy(new IconoirIconFactory(23));
        iconoir24 = LazyKt.lazy(new IconoirIconFactory(24));
        LazyKt.lazy(new IconoirIconFactory(25));
        iconoir26 = LazyKt.lazy(new IconoirIconFactory(26));
        iconoir27 = LazyKt.lazy(new IconoirIconFactory(27));
        // Spacing entries likewise cover 0 through 29. Indices 9, 11, 20 and 23 are created
        // outside this run.
        spacing0 = LazyKt.lazy(new SpacingValues(0));
        spacing1 = LazyKt.lazy(new SpacingValues(1));
        spacing2 = LazyKt.lazy(new SpacingValues(2));
        spacing3 = LazyKt.lazy(new SpacingValues(3));
        spacing4 = LazyKt.lazy(new SpacingValues(4));
        LazyKt.lazy(new SpacingValues(5));
        spacing6 = LazyKt.lazy(new SpacingValues(6));
        spacing7 = LazyKt.lazy(new SpacingValues(7));
        spacing8 = LazyKt.lazy(new SpacingValues(8));
        spacing10 = LazyKt.lazy(new SpacingValues(10));
        spacing12 = LazyKt.lazy(new SpacingValues(12));
        LazyKt.lazy(new SpacingValues(13));
        spacing14 = LazyKt.lazy(new SpacingValues(14));
        spacing15 = LazyKt.lazy(new SpacingValues(15));
        spacing16 = LazyKt.lazy(new SpacingValues(16));
        LazyKt.lazy(new SpacingValues(17));
        spacing18 = LazyKt.lazy(new SpacingValues(18));
        LazyKt.lazy(new SpacingValues(19));
        LazyKt.lazy(new SpacingValues(21));
        LazyKt.lazy(new SpacingValues(22));
        LazyKt.lazy(new SpacingValues(24));
        spacing25 = LazyKt.lazy(new SpacingValues(25));
        spacing26 = LazyKt.lazy(new SpacingValues(26));
        spacing27 = LazyKt.lazy(new SpacingValues(27));
        LazyKt.lazy(new SpacingValues(28));
        LazyKt.lazy(new SpacingValues(29));
        // Icon entries cover 0 through 29. Indices 1, 5, 12, 17, 23 and 29 are created elsewhere
        // in this block.
        LazyKt.lazy(new IconFactory(0));
        icon2 = LazyKt.lazy(new IconFactory(2));
        LazyKt.lazy(new IconFactory(3));
        icon4 = LazyKt.lazy(new IconFactory(4));
        icon6 = LazyKt.lazy(new IconFactory(6));
        LazyKt.lazy(new IconFactory(7));
        icon8 = LazyKt.lazy(new IconFactory(8));
        LazyKt.lazy(new IconFactory(9));
        icon10 = LazyKt.lazy(new IconFactory(10));
        icon11 = LazyKt.lazy(new IconFactory(11));
        icon13 = LazyKt.lazy(new IconFactory(13));
        LazyKt.lazy(new IconFactory(14));
        LazyKt.lazy(new IconFactory(15));
        LazyKt.lazy(new IconFactory(16));
        icon18 = LazyKt.lazy(new IconFactory(18));
        icon19 = LazyKt.lazy(new IconFactory(19));
        icon20 = LazyKt.lazy(new IconFactory(20));
        icon21 = LazyKt.lazy(new IconFactory(21));
        icon22 = LazyKt.lazy(new IconFactory(22));
        icon24 = LazyKt.lazy(new IconFactory(24));
        LazyKt.lazy(new IconFactory(25));
        icon26 = LazyKt.lazy(new IconFactory(26));
        icon27 = LazyKt.lazy(new IconFactory(27));
        icon28 = LazyKt.lazy(new IconFactory(28));
        // IconProvider is given only indices 0 through 4, and 4 is created near the top.
        provider0 = LazyKt.lazy(new IconProvider(0));
        provider1 = LazyKt.lazy(new IconProvider(1));
        LazyKt.lazy(new IconProvider(2));
        provider3 = LazyKt.lazy(new IconProvider(3));
        // SageFactory is given only indices 19 through 29.
        sage19 = LazyKt.lazy(new SageFactory(19));
        LazyKt.lazy(new SageFactory(20));
        LazyKt.lazy(new SageFactory(21));
        sage22 = LazyKt.lazy(new SageFactory(22));
        sage23 = LazyKt.lazy(new SageFactory(23));
        LazyKt.lazy(new SageFactory(24));
        iconoir17 = LazyKt.lazy(new IconoirIconFactory(17));
        LazyKt.lazy(new IconoirIconFactory(28));
        LazyKt.lazy(new SpacingValues(9));
        spacing20 = LazyKt.lazy(new SpacingValues(20));
        icon1 = LazyKt.lazy(new IconFactory(1));
        LazyKt.lazy(new IconFactory(12));
        trainingIcon = iconoir20;
        vaultIcon = iconoir6;
        historyIcon = icon22;
        alarmIcon = iconoir4;
    }

    /** The Japanese door's icon on the system board (the globe the setup's Japanese goal shows). */
    public static ImageVector japaneseIcon() {
        return Icons.globeIcon;
    }

    /**
     * Each getter casts the stored value to ImageVector, so the factory behind that field must
     * produce one; any other type fails here with ClassCastException. Only these nine tokens have
     * typed getters, and the rest are read through their public fields.
     */
    public static ImageVector getSpacing23() {
        return (ImageVector) spacing23.getValue();
    }

    public static ImageVector getIconoir5() {
        return (ImageVector) iconoir5.getValue();
    }

    public static ImageVector getIconoir8() {
        return (ImageVector) iconoir8.getValue();
    }

    public static ImageVector getSpacing25() {
        return (ImageVector) spacing25.getValue();
    }

    public static ImageVector getSpacing27() {
        return (ImageVector) spacing27.getValue();
    }

    public static ImageVector getIcon6() {
        return (ImageVector) icon6.getValue();
    }

    public static ImageVector getIcon27() {
        return (ImageVector) icon27.getValue();
    }

    public static ImageVector getProvider1() {
        return (ImageVector) provider1.getValue();
    }

    public static ImageVector getSoundIcon() {
        return (ImageVector) soundIcon$delegate.getValue();
    }

    public static ImageVector getVoiceIcon() {
        return (ImageVector) voiceIcon$delegate.getValue();
    }

    public static ImageVector getLazyL5() {
        return (ImageVector) lazyL5.getValue();
    }

    public static ImageVector getSage23() {
        return (ImageVector) sage23.getValue();
    }

    /**
     * The marks the screens3 buttons and sheets read by name: the take-photo button's camera, the Send
     * button's arrow (read as getSendIcon and sendIcon) and the quest layer's confirm tick.
     */
    /** The chat input's attach mark, read as a Painter (ChatAttachButtonContent): the attach-file icon. */
    public static final Lazy attachIcon = LazyKt.lazy(() -> new VectorIconPainter(androidx.compose.material.icons.filled.AttachFileKt.getAttachFile(androidx.compose.material.icons.Icons.Filled.INSTANCE)));
    public static final Lazy photoIcon = LazyKt.lazy(() -> androidx.compose.material.icons.filled.PhotoCameraKt.getPhotoCamera(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    public static final Lazy sendIcon$delegate = LazyKt.lazy(() -> androidx.compose.material.icons.filled.SendKt.getSend(androidx.compose.material.icons.Icons.Filled.INSTANCE));

    public static ImageVector getSendIcon() {
        return (ImageVector) sendIcon$delegate.getValue();
    }

    public static ImageVector sendIcon() {
        return getSendIcon();
    }

    /** The quest detail's "Done" mark (QuestDetailModalBody): a filled check circle. */
    public static final Lazy doneIcon = LazyKt.lazy(() -> androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(androidx.compose.material.icons.Icons.Filled.INSTANCE));

    /** The lift check's "By hand" mode card (WorkoutModePickerContent): a finger pressing, as the card's pad is pressed each rep. */
    public static final Lazy manualIcon = LazyKt.lazy(() -> androidx.compose.material.icons.filled.TouchAppKt.getTouchApp(androidx.compose.material.icons.Icons.Filled.INSTANCE));

    public static ImageVector getDoneIcon() {
        return (ImageVector) doneIcon.getValue();
    }

    public static ImageVector getConfirmIcon() {
        return getLazyL5();
    }

    /**
     * The messenger marks of the integrations list (MessengerApps): plain material marks in place of the apps'
     * logos (chat bubble, paper plane, text message).
     */
    public static final Lazy whatsapp = LazyKt.lazy(() -> androidx.compose.material.icons.filled.ChatKt.getChat(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    public static final Lazy sms = LazyKt.lazy(() -> androidx.compose.material.icons.filled.SmsKt.getSms(androidx.compose.material.icons.Icons.Filled.INSTANCE));

    public static ImageVector getTelegram() {
        return getSendIcon();
    }
}
