/*
 * One-time work request that passes its id, work spec and set straight to the base.
 */
package app.work.constraints;

import R3.C_2;

import java.util.Set;
import java.util.UUID;

public final class OneTimeWorkRequest extends C_2 {
    public OneTimeWorkRequest(UUID uuid, a4.p_2 workSpec, Set set) {
        super(uuid, workSpec, set);
    }
}
