// Stands in for Media3's androidx.media3.common.util.Util under the invented name platform.AndroidVersion:
// sdkInt is Util.SDK_INT, pcmFrameSize is Util.getPcmFrameSize.
package platform;

import androidx.media3.common.util.Util;

public final class AndroidVersion {
    public static final int sdkInt = Util.SDK_INT;

    private AndroidVersion() {
    }

    public static int pcmFrameSize(int pcmEncoding, int channelCount) {
        return Util.getPcmFrameSize(pcmEncoding, channelCount);
    }
}
