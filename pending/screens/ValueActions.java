/*
 * Wraps one of two int-driven actions as a Function0. Kind 0 stores value as the lock timeout in
 * minutes through the repository of the LockSettingsViewModel. Any other kind treats target as a
 * PinPadState and passes the first value digits to PinEntry.submit.
 */
package screens;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lock.PinEntry;
import lock.PinPadState;
import viewmodel.LockSettingsViewModel;

public final class ValueActions implements Function0 {
    public final int kind;
    public final Object target;
    public final int value;

    public ValueActions(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((LockSettingsViewModel) target).repository.updateLockTimeoutMinutes(value);
                return Unit.INSTANCE;
            default:
                {
                    int[] digits = ((PinPadState) target).digits;
                    int length = digits.length;
                    int count = value;
                    u8.b_2.z(count, length);
                    // copyOfRange takes the indexes from 0 up to count, exclusive, so digits
                    // [4,7,1,0,0,0] with count 3 submit [4,7,1].
                    int[] entered = Arrays.copyOfRange(digits, 0, count);
                    PinEntry.submit(entered);
                    return Unit.INSTANCE;
                }
        }
    }
}
