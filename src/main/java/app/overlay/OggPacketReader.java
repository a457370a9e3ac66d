/*
 * Serves two separate roles depending on which constructor built it. The no-argument form reads
 * whole Ogg packets from a media3 ExtractorInput: it parses page headers with OggPageHeader, joins
 * lacing runs with readLacingSum and appends the bytes into a buffer of 65025 bytes (255 segments
 * of 255 bytes). The SageOverlayManager form reuses the same fields to move the overlay window,
 * with segmentIndex and lacingOffset acting as x and y offsets. Calling a method of one role on an
 * object built for the other fails with ClassCastException.
 */
package app.overlay;

import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.runtime.MutableState;

import java.io.EOFException;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;
import app.glyph.FrameCallbackWrapper;
import app.ogg.OggPageHeader;
import androidx.media3.common.util.Assertions;
import app.util.ParsableByteArray;

public final class OggPacketReader {

    public final Object payload;
    public final Object pageHeader;

    public OggPacketReader() {
        this.pageHeader = new OggPageHeader();
        this.payload = new ParsableByteArray(0, new byte[65025]);
        // A segment index of -1 means the next read must begin by loading a new page header.
        this.segmentIndex = -1;
    }

    public OggPacketReader(SageOverlayManager sageOverlayManager) {
        this.payload = sageOverlayManager;
        this.pageHeader = new FrameCallbackWrapper(this, 2);
    }

    /**
     * Places the overlay at its origin shifted by segmentIndex horizontally and lacingOffset
     * vertically, and returns early when there is no view, no params or no change.
     */
    public void updateOverlayLayout() {
        this.packetContinues = false;
        SageOverlayManager sageOverlayManager = (SageOverlayManager) payload;
        ViewGroup viewGroup = sageOverlayManager.overlayView;
        if (viewGroup == null) return;
        WindowManager.LayoutParams layoutParams = sageOverlayManager.layoutParams;
        if (layoutParams == null) return;
        int x;
        // Horizontal offset is mirrored when the overlay is anchored to the end edge.
        if ((layoutParams.gravity & 0x800005) == 8388613) {
            // For example, with originX 40 and an offset of 15, END gravity gives x 25 and START
            // gives 55.
            x = sageOverlayManager.originX - segmentIndex;
        } else {
            x = sageOverlayManager.originX + segmentIndex;
        }
        int y = sageOverlayManager.originY + lacingOffset;
        if (x == layoutParams.x && y == layoutParams.y) return;
        layoutParams.x = x;
        layoutParams.y = y;
        // A failed window update is ignored, but the dismiss check below still runs against the
        // new params.
        try {
            sageOverlayManager.windowManager.updateViewLayout(viewGroup, layoutParams);
        } catch (Exception ignored) {
        }
        boolean dismiss = SageOverlayManager.isInDismissArea(sageOverlayManager, layoutParams);
        MutableState mutableState = sageOverlayManager.dismissActive;
        boolean current = (Boolean) mutableState.getValue();
        // The state is written only when the value changes, which avoids needless notifications to
        // its readers.
        if (current != dismiss) {
            mutableState.setValue(dismiss);
        }
    }

    // Sums lacing values from the given segment until one below 255 ends the packet.
    public int readLacingSum(int startSegment) {
        int lace;
        // lacingOffset ends as the number of segments consumed, which callers add to their index.
        // The sum stops at the end of the page even after a lace of 255, leaving the rest of the
        // packet to the next page. For example, laces 255, 255, 10 give 520 with an offset of 3.
        lacingOffset = 0;
        int lacingSum = 0;
        do {
            int loff = lacingOffset;
            OggPageHeader header = (OggPageHeader) pageHeader;
            int segCount = header.segmentCount;
            if (startSegment + loff >= segCount) {
                break;
            }
            int[] laces = header.laces;
            lacingOffset = ++loff;
            lacingSum += (lace = laces[(loff + startSegment) - 1]);
        } while (lace == 255);
        return lacingSum;
    }

    public boolean readPacket(ExtractorInput extractor) throws java.io.IOException {
        int fieldType;
        Assertions.checkState(extractor != null);
        ParsableByteArray parsableByteArray = (ParsableByteArray) payload;
        // The previous call returned a complete packet, so the buffer is cleared before the next
        // one is gathered.
        if (packetContinues) {
            packetContinues = false;
            parsableByteArray.reset(0);
        }
        while (!packetContinues) {
            int segIndex = segmentIndex;
            OggPageHeader header = (OggPageHeader) pageHeader;
            // No current page: the reader scans to the next page and parses its header, returning
            // false on end of input or a bad header.
            if (segIndex < 0) {
                if (!header.skipToNextPage(extractor, -1L)) {
                    return false;
                }
                if (!header.populate(extractor, true)) {
                    return false;
                }
                int length = header.headerSize;
                // When the page's continued flag (bit 0x01) is set and nothing is buffered, the
                // page opens with the tail of a packet whose start was never read. The header and
                // that tail are skipped, and reading resumes at the segment after the tail; for
                // example, laces 255, 40 skip header plus 295 bytes and resume at segment 2.
                boolean continued = (header.flags & 0x01) == 1 && parsableByteArray.limit == 0;
                fieldType = continued
                        ? length + readLacingSum(0)
                        : length;
                length = continued ? this.lacingOffset : 0;
                try {
                    extractor.skipFully(fieldType);
                } catch (EOFException ignored) {
                    return false;
                }
                segmentIndex = length;
            }
            // Length of the next lacing run on this page, which is one packet or the part of it
            // that lies on this page.
            fieldType = readLacingSum(segmentIndex);
            int nextIndex = segmentIndex + this.lacingOffset;
            if (fieldType > 0) {
                int limit = parsableByteArray.limit;
                // The buffer grows if needed and the bytes are appended. The flag is set when the
                // last lace read is below 255, which ends the loop with a whole packet buffered.
                parsableByteArray.ensureCapacity(limit + fieldType);
                byte[] data = parsableByteArray.data;
                int offset = parsableByteArray.limit;
                try {
                    extractor.readFully(data, offset, fieldType, false);
                } catch (EOFException e) {
                    return false;
                }
                parsableByteArray.setLimit(parsableByteArray.limit + fieldType);
                int[] laces = header.laces;
                packetContinues = laces[nextIndex - 1] != 255;
            }
            // Reaching the page's segment count resets the index to -1, so the next pass loads a
            // new page; a packet that spans pages keeps appending across them.
            if (nextIndex == header.segmentCount) {
                nextIndex = -1;
            }
            segmentIndex = nextIndex;
        }
        return true;
    }

    /**
     * Holds the index of the next segment on the current page, or -1 when none is loaded; in the
     * overlay role it is the x offset.
     */
    public int segmentIndex;
    /**
     * Set once a full packet is buffered; updateOverlayLayout clears it.
     */
    public boolean packetContinues;
    /**
     * Holds the segment count consumed by the last readLacingSum; in the overlay role it is the y
     * offset.
     */
    public int lacingOffset;
}
