/*
 * Holds an image's local Uri together with an optional remote URL and gives it value semantics, so
 * two instances are equal exactly when both fields are equal.
 */
package app.ui.screens3;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;


public final class ProofImage {
    public final String remoteUrl;
    public final Uri uri;

    /**
     * The Uri must be non-null and is checked under the name localUri; the remote URL may be null.
     */
    public ProofImage(Uri uri, String string) {
        Intrinsics.checkNotNullParameter(uri, "localUri");
        this.uri = uri;
        this.remoteUrl = string;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final String getRemoteUrl() {
        return this.remoteUrl;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProofImage)) {
            return false;
        }
        ProofImage proofImage = (ProofImage)object;
        if (!Intrinsics.areEqual(this.uri, proofImage.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteUrl, proofImage.remoteUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int n2 = this.uri.hashCode();
        // A null remote URL counts as 0, so ProofImage(u, null) hashes to u.hashCode()*31, which
        // agrees with equals treating two nulls as equal.
        return n2 * 31 + (this.remoteUrl == null ? 0 : this.remoteUrl.hashCode());
    }

    public final String toString() {
        // Labels the Uri as localUri, the name used in the constructor check.
        return "ProofImage(localUri=" + this.uri + ", remoteUrl=" + this.remoteUrl + ")";
    }
}
