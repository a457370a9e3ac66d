/*
 * One class serves several unrelated kinds, and the constructor used decides what source holds and
 * what position and bitOffset mean. In the stsz kind, position is the fixed sample size, or -1
 * when sizes vary, and bitOffset is the sample count. In the byte-array reader kind, position is
 * the current byte and bitOffset is the bits already used in it. readBits and bitsRemaining cast
 * source to byte[]. readUnsigned and readSigned delegate to a wrapped BitReader, and the seek
 * methods delegate to a SessionLock, so calling a method from a different kind throws
 * ClassCastException.
 */
package mp4;

import animation.EasingCurve;
import app.motion.Easing;
import animation.SeekPoint;
import animation.SeekSource;

import app.compose.util.SessionLock;
import app.editor.BitReader;
import app.ui4.BitVerifier;

import android.util.SparseArray;

import extractor.LeafBox;
import extractor.SampleSizeBox;

import format.TrackFormat;

import kotlin.jvm.functions.Function0;

import mediautil.Assertions;
import mediautil.AndroidVersion;
import androidx.media3.common.util.ParsableByteArray;

import kotlin.jvm.internal.Lambda;

/**
 * Kept outside the build (this file stays in pending/). These are Mp4Box's other kinds: an mp4 stsz sample-size
 * box (Media3's AtomParsers.StszSampleSizeBox), a bit reader over a byte array (Media3's ParsableBitArray), a
 * mapped bit reader, a seek source over an easing curve, and holders over a callback or a SparseArray; Media3 runs
 * its own copies of these. Nothing in the tree constructs them (the settings scene uses only the pixel-canvas
 * kind, which stays in src/main/java/mp4/Mp4Box.java), and their types (SeekSource, SampleSizeBox, BitReader,
 * LeafBox, TrackFormat, SessionLock...) are missing. Kept here, with their constructors.
 */
final class Mp4BoxUnbuiltKinds implements SeekSource, SampleSizeBox, BitReader {
    public int bitOffset;
    public int position;
    public final Object source;

    public Mp4BoxUnbuiltKinds(byte[] bytes) {
        this.source = bytes;
    }

    public Mp4BoxUnbuiltKinds(LeafBox leafBox, TrackFormat format) {
        Object box = leafBox.data;
        this.source = box;
        ((ParsableByteArray) box).setPosition(12);
        int sampleSize = ((ParsableByteArray) box).readUnsignedIntToInt();
        if ("audio/raw".equals(format.mimeType)) {
            int frameSize = AndroidVersion.pcmFrameSize(format.pcmEncoding, format.channelCount);
            // For raw audio, a zero size or one that is not a multiple of the PCM frame size is
            // replaced by the frame size. For example, frame size 4 with stsz size 6 logs a
            // warning and uses 4.
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                Assertions.warn("AtomParsers", "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + sampleSize);
                sampleSize = frameSize;
            }
        }
        // -1 marks varying sizes, so getCount then reads the next per-sample size from the box on
        // each call instead of returning a fixed value.
        this.position = sampleSize == 0 ? -1 : sampleSize;
        this.bitOffset = ((ParsableByteArray) box).readUnsignedIntToInt();
    }

    public Mp4BoxUnbuiltKinds(BitReader reader, int position, int bitOffset) {
        this.source = reader;
        this.position = position;
        this.bitOffset = bitOffset;
    }

    public Mp4BoxUnbuiltKinds() {
        this.source = new Mp4Box[256];
        this.position = 0;
        this.bitOffset = 0;
    }

    public Mp4BoxUnbuiltKinds(int position, int bitCount) {
        this.source = null;
        this.position = position;
        // keep only the low three bits; zero means a full byte
        int remainder = bitCount & 7;
        // Example: bitCount 16 gives 8, and bitCount 11 gives 3.
        this.bitOffset = remainder == 0 ? 8 : remainder;
    }

    public Mp4BoxUnbuiltKinds(int position, int bitOffset, Function0 callback) {
        this.position = position;
        this.bitOffset = bitOffset;
        this.source = (Lambda) callback;
    }

    public Mp4BoxUnbuiltKinds(int durationMillis, int delayMillis, Easing easing) {
        this.position = durationMillis;
        this.bitOffset = delayMillis;
        // The seek methods below pass their arguments straight to this SessionLock around the
        // curve.
        this.source = new SessionLock(new EasingCurve(durationMillis, delayMillis, easing));
    }

    public Mp4BoxUnbuiltKinds(int position, int bitOffset, SparseArray sparseArray) {
        this.position = position;
        this.bitOffset = bitOffset;
        this.source = sparseArray;
    }

    @Override
    public final int getBitOffset() {
        return this.bitOffset;
    }

    @Override
    public final int getCount() {
        int fixedSize = this.position;
        return fixedSize == -1 ? ((ParsableByteArray) this.source).readUnsignedIntToInt() : fixedSize;
    }

    @Override
    public final int getLimit() {
        return this.bitOffset;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final int getStart() {
        return this.position;
    }

    @Override
    public final int readUnsigned(int offset) {
        int mapped = ((BitReader) this.source).readUnsigned(offset);
        // The verifier runs only for offsets 0 through bitOffset; any other offset returns the
        // mapped value unchecked.
        if (offset >= 0 && offset <= this.bitOffset) {
            BitVerifier.checkUnsigned(mapped, this.position, offset);
        }
        return mapped;
    }

    public final int bitsRemaining() {
        // Example: a 4-byte array at position 1 with bitOffset 3 leaves 3 * 8 - 3 = 21 bits.
        return (((byte[]) this.source).length - this.position) * 8 - this.bitOffset;
    }

    public final int readBits(int numBits) {
        // numBits must be 1 to 32 and fit in bitsRemaining, or an IllegalArgumentException
        // carrying the count is thrown before any state changes.
        if (numBits < 1 || numBits > 32 || numBits > bitsRemaining()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int offset = this.bitOffset;
        int result = 0;
        byte[] bytes = (byte[]) this.source;
        if (offset > 0) {
            int bitsLeft = 8 - offset;
            int min = Math.min(numBits, bitsLeft);
            // Example: offset 3 and numBits 2 give bitsLeft 5 and min 2. The mask (255 >> 6) << 3
            // is 0x18, which keeps the next two unread high-order bits, and the shift below moves
            // them to the bottom.
            result = ((255 >> (8 - min)) << (bitsLeft - min)) & bytes[this.position];
            result >>= bitsLeft - min;
            numBits -= min;
            int newOffset = this.bitOffset + min;
            this.bitOffset = newOffset;
            // A filled byte resets the offset and advances position, so the whole-byte loop starts
            // on a fresh byte.
            if (newOffset == 8) {
                this.bitOffset = 0;
                this.position++;
            }
        }
        if (numBits > 0) {
            while (numBits >= 8) {
                // Whole bytes are appended most significant first, and the & 255 stops a negative
                // byte from adding sign bits.
                result = bytes[this.position] & 255 | (result << 8);
                this.position++;
                numBits -= 8;
            }
            if (numBits > 0) {
                int shift = 8 - numBits;
                // A trailing partial read takes the top numBits bits of the current byte and
                // leaves position there, recording the count in bitOffset.
                result = (result << numBits) | (bytes[this.position] & ((255 >> shift) << shift)) >> shift;
                this.bitOffset += numBits;
            }
        }
        return result;
    }

    @Override
    public final int readSigned(int offset) {
        int mapped = ((BitReader) this.source).readSigned(offset);
        // Offsets from 0 through position are checked, with bitOffset passed to the verifier as
        // the second value.
        if (offset >= 0 && offset <= this.position) {
            BitVerifier.checkSigned(mapped, this.bitOffset, offset);
        }
        return mapped;
    }

    @Override
    public final SeekPoint seekToCeiling(long time, SeekPoint start, SeekPoint end, SeekPoint velocity) {
        // Delegates to the easing-curve lock built by the three-argument easing constructor.
        return ((SessionLock) this.source).seekToCeiling(time, start, end, velocity);
    }

    @Override
    public final SeekPoint seekToFloor(long time, SeekPoint start, SeekPoint end, SeekPoint velocity) {
        return ((SessionLock) this.source).seekToFloor(time, start, end, velocity);
    }
}
