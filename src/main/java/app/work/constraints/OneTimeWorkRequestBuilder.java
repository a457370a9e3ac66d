/*
 * Builder whose c packs its stored id, spec and set into a OneTimeWorkRequest and whose i returns
 * the builder itself.
 */
package app.work.constraints;

import R3.C_2;

import java.util.Set;
import java.util.UUID;

public final class OneTimeWorkRequestBuilder extends B5.f_2 {
    public OneTimeWorkRequestBuilder(Class cls) {
        super(cls);
    }

    @Override
    public final C_2 c() {
        return new OneTimeWorkRequest((UUID) this.a, (a4.p_2) this.b, (Set) this.c);
    }

    @Override
    public final B5.f_2 i() {
        return this;
    }
}
