/*
 * Turns inputs into results for several callback interfaces, and the int kind fixed at
 * construction picks the branch each method takes. The b method turns a Tink proto key
 * serialization into a key object: kind 2 handles AES-CMAC keys and every other kind handles HMAC
 * keys. Each branch checks the type URL, parses the proto, checks the version and builds the
 * parameters before the key. The invoke method passes a listener event on by kind, and apply_2
 * maps its argument by kind.
 */
package app.ui.screens2;

import java.security.GeneralSecurityException;
import java.util.List;

public final class TaskAdapter implements q.a_2, B5.b_2, g5.e_2, x2.j_2, x2.k {
    /**
     * Selects the branch in apply_2, b and invoke; it is final, so an instance keeps the same
     * behaviour for its whole life.
     */
    public final int kind;

    public TaskAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                U_2 source = W_2.z_2;
                return null;
            default:
                return new E2.f_2((x2.r_2) obj);
        }
    }

    /**
     * The type URL check sits outside the try, so a mismatch escapes as IllegalArgumentException.
     * Protobuf parse errors and IllegalArgumentException thrown while building are rethrown as
     * GeneralSecurityException.
     */
    @Override
    public u5.b_2 b(B5.q_2 serialization) throws GeneralSecurityException {
        u5.o_2 keyAccess = u5.o_2.a;
        switch (kind) {
            case 2:
                if (((String) serialization.a).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        // Parses the serialized proto value held in serialization.c; a malformed
                        // value raises the shaded protobuf exception caught below.
                        G5.b_2 protoKey = G5.b_2.E((com.google.crypto.tink.shaded.protobuf.h_2) serialization.c, com.google.crypto.tink.shaded.protobuf.n_2.a());
                        if (protoKey.C() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Parameters are built first because the key builder takes them in R; the
                        // byte length of the key value is passed in as the size, so a 16-byte key
                        // gives 16.
                        a4.m_2 parametersBuilder = new a4.m_2(3);
                        parametersBuilder.R = null;
                        parametersBuilder.S = null;
                        parametersBuilder.T = C5.e_2.f;
                        parametersBuilder.e0(protoKey.A().size());
                        int tagSize = protoKey.B().z();
                        // Accepts tag sizes 10 through 16 inclusive: 10 and 16 pass, while 9 or 17
                        // throw before any parameters are built.
                        if (tagSize < 10 || 16 < tagSize) {
                            throw new GeneralSecurityException(Z.v0_2.e(tagSize, "Invalid tag size for AesCmacParameters: "));
                        }
                        parametersBuilder.S = Integer.valueOf(tagSize);
                        // Overwrites the default assigned to T above with the output prefix
                        // converted from serialization.e.
                        parametersBuilder.T = C5.g_2.a((G5.r0_2) serialization.e);
                        C5.f_2 parameters = parametersBuilder.y();
                        a4.m_2 keyBuilder = new a4.m_2(2);
                        keyBuilder.S = null;
                        keyBuilder.T = null;
                        keyBuilder.R = parameters;
                        // The secret bytes come from the proto key value, and the id requirement
                        // is copied from serialization.f.
                        keyBuilder.S = A.f_2.H(protoKey.A().g(), keyAccess);
                        keyBuilder.T = (Integer) serialization.f;
                        return keyBuilder.i();
                    } catch (com.google.crypto.tink.shaded.protobuf.B_2 | IllegalArgumentException unused) {
                        throw new GeneralSecurityException("Parsing AesCmacKey failed");
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
            default:
                if (((String) serialization.a).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    try {
                        G5.Q_2 protoKey = G5.Q_2.F((com.google.crypto.tink.shaded.protobuf.h_2) serialization.c, com.google.crypto.tink.shaded.protobuf.n_2.a());
                        // Only version 0 keys are built. Any other version reaches the throw after
                        // this block, and the catch does not intercept it because
                        // GeneralSecurityException is not among its types.
                        if (protoKey.D() == 0) {
                            a4.i_2 parametersBuilder = new a4.i_2();
                            parametersBuilder.Q = null;
                            parametersBuilder.R = null;
                            parametersBuilder.S = null;
                            parametersBuilder.T = C5.e_2.o;
                            // The key size is the byte length of the key value. Hash type and tag
                            // size come from the proto params, and the output prefix comes from
                            // serialization.e.
                            parametersBuilder.Q = protoKey.B().size();
                            parametersBuilder.R = protoKey.C().B();
                            parametersBuilder.S = C5.n_2.a(protoKey.C().A());
                            parametersBuilder.T = C5.n_2.b((G5.r0_2) serialization.e);
                            C5.m_2 parameters = parametersBuilder.t();
                            a4.m_2 keyBuilder = new a4.m_2(4);
                            keyBuilder.S = null;
                            keyBuilder.T = null;
                            keyBuilder.R = parameters;
                            keyBuilder.S = A.f_2.H(protoKey.B().g(), keyAccess);
                            keyBuilder.T = (Integer) serialization.f;
                            return keyBuilder.z();
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (com.google.crypto.tink.shaded.protobuf.B_2 | IllegalArgumentException unused2) {
                        throw new GeneralSecurityException("Parsing HmacKey failed");
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
        }
    }

    @Override
    public void h(Object obj, u2.o_2 flags) {
        E2.j_2 listener = (E2.j_2) obj;
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 6:
                u2.V_2 playerListener = (u2.V_2) obj;
                // For kind 6 the listener receives an error that wraps a release timeout, reported
                // with code 1003.
                B5.v_2 timeoutError = new B5.v_2("Player release timed out.", 1, false);
                playerListener.A(new D2.l_2(2, timeoutError, 1003));
                return;
            case 7:
                ((u2.V_2) obj).D();
                return;
            default:
                ((E2.j_2) obj).getClass();
                return;
        }
    }
}
