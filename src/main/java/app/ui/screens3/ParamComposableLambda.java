package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.meetings.MeetingSpeaker;
import app.meetings.MeetingsScreenKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.worry.KugiriActivityKt;

/**
 * Restart lambda for three composables, each taking a subject, a float, a boolean, changed flags
 * and an extra int. classId 0 calls iconTile, 1 calls stamp, and any other value calls
 * speakerAvatar. Only the changed flags get bit 0 set and pass through updateChangedFlags. flags
 * goes through unchanged, and so does the int Compose supplies, which is ignored.
 */
public final class ParamComposableLambda implements Function2 {
    public final int classId;
    /**
     * flags is passed as the last argument exactly as stored, with no bit set.
     */
    public final int flags;
    public final boolean flag;
    /**
     * subject is cast by case: ImageVector for 0, Modifier for 1, MeetingSpeaker otherwise. A
     * mismatch throws ClassCastException when invoke runs.
     */
    public final Object subject;
    public final float value;
    public final int changed;

    public ParamComposableLambda(Object obj, float f, boolean z, int i, int i2, int i3) {
        this.classId = i3;
        this.subject = obj;
        this.value = f;
        this.flag = z;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * This constructor is the same as the first one with classId fixed to 0, so it always renders
     * iconTile.
     */
    public ParamComposableLambda(ImageVector contentLambda, boolean z, float f, int i, int i2) {
        this.classId = 0;
        this.subject = contentLambda;
        this.flag = z;
        this.value = f;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // iconTile takes the boolean before the float, while the other two cases take the
                // float first.
                SettingsScreenKt.iconTile((ImageVector) this.subject, this.flag, this.value, composer, updateChangedFlags, this.flags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                KugiriActivityKt.stamp((Modifier) this.subject, this.value, this.flag, composer2, updateChangedFlags2, this.flags);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.meetings.MeetingsScreenCalls.speakerAvatar((MeetingSpeaker) this.subject, this.value, this.flag, composer3, updateChangedFlags3, this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
