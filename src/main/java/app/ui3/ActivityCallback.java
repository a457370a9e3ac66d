/*
 * Runs one of two actions on a MainActivity, chosen by id. Id 0 stamps MainActivity.lastMillis
 * with the wall-clock time and sets the activity's flag to false. Any other id starts
 * BiometricUnlock.authenticate and hands it a fresh id-0 instance, so that action can run from
 * there.
 */
package app.ui3;

import global.tar.greatsage.ui.MainActivity;

import app.auth.BiometricUnlock;
import app.overlay.SageFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {
    public final MainActivity activity;
    public final int $id;

    public ActivityCallback(MainActivity mainActivity, int id) {
        this.$id = id;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        int id = this.$id;
        switch (id) {
            case 0:
                // Unlock succeeded: record the time and clear the flag.
                MainActivity.lastMillis = System.currentTimeMillis();
                mainActivity.flag.setValue(Boolean.FALSE);
                return unit;
            default:
                // A null activity throws NullPointerException here, before authenticate is called.
                mainActivity.getClass();
                BiometricUnlock.authenticate(mainActivity, new ActivityCallback(mainActivity, 0), new SageFactory(16));
                return unit;
        }
    }
}
