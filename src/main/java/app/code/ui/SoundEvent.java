package app.code.ui;

import global.tar.greatsage.R;

import java.util.Arrays;
import java.util.List;

/**
 * The short UI sounds SoundPlayer plays, each with its raw sound resource. Used by SoundPlayer
 * loads every entry's soundRes into its pool; the send of a message plays SEND a little louder, a
 * finished task plays DONE.
 */
public enum SoundEvent {
    SEND(R.raw.sage_tap),
    DONE(R.raw.sage_done);

    public static final List<SoundEvent> entries = Arrays.asList(values());

    public final int soundRes;

    SoundEvent(int soundRes) {
        this.soundRes = soundRes;
    }
}
