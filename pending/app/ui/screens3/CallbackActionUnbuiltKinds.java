package app.ui.screens3;

import android.content.Context;

import app.reader.VoiceSession;
import androidx.core.content.ContextCompat;

/**
 * Kept outside the build (this file stays in pending/). This is CallbackAction's kind 27 (the mic-permission gate
 * that reads app.reader.VoiceSession's config; VoiceSession is missing from the tree). Nothing in the tree
 * constructs CallbackAction with kind 27. Kept here, with the import only it uses; it goes back into the switch
 * once VoiceSession is written.
 */
final class CallbackActionUnbuiltKinds {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    CallbackActionUnbuiltKinds(CallbackAction action) {
        this.kind = action.kind;
        this.target = action.target;
        this.first = action.first;
        this.second = action.second;
        this.third = action.third;
    }

    public final Object invoke() {
            switch (kind) {
                case 27:
                    // Proceeds when the mic permission is granted or the voice session config is
                    // enabled. Only otherwise is RECORD_AUDIO requested.
                    if (ContextCompat.checkSelfPermission((Context) target, "android.permission.RECORD_AUDIO") == 0 || ((VoiceSession) third).getConfig().isEnabled()) {
                        ((kotlin.jvm.functions.Function0) first).invoke();
                    } else {
                        ((androidx.activity.result.ActivityResultLauncher) second).launch("android.permission.RECORD_AUDIO");
                    }
                    break;
            }
            return kotlin.Unit.INSTANCE;
    }
}
