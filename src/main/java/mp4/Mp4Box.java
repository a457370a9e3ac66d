package mp4;

import animation.EasingCurve;
import app.motion.Easing;
import animation.SeekPoint;
import animation.SeekSource;

import app.compose.util.SessionLock;
import app.editor.BitReader;
import app.overlay.OverlayUtilsKt;
import app.scene.PixelScene;
import app.ui4.BitVerifier;
import app.code.ui.PixelCanvas;

import android.util.SparseArray;

import extractor.LeafBox;
import extractor.SampleSizeBox;

import format.TrackFormat;

import kotlin.jvm.functions.Function0;

import mediautil.Assertions;
import mediautil.AndroidVersion;
import androidx.media3.common.util.ParsableByteArray;

import app.collections.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each constructor decides what source holds and what position and bitOffset mean. Methods cast
 * source to the type they need, so a call that doesn't match the constructor used throws
 * ClassCastException.
 */
public final class Mp4Box implements SeekSource, SampleSizeBox, BitReader {
    public int bitOffset;
    public int position;
    public final Object source;

    public Mp4Box(byte[] bytes) {
        this.source = bytes;
    }

    public Mp4Box(LeafBox leafBox, TrackFormat format) {
        Object box = leafBox.data;
        this.source = box;
        ((ParsableByteArray) box).setPosition(12);
        int sampleSize = ((ParsableByteArray) box).readUnsignedIntToInt();
        if ("audio/raw".equals(format.mimeType)) {
            int frameSize = AndroidVersion.pcmFrameSize(format.pcmEncoding, format.channelCount);
            // For raw audio, a fixed size of zero or one that isn't a multiple of the frame size
            // is replaced. With a frame size of 4, a stored 6 becomes 4.
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                Assertions.warn("AtomParsers", "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + sampleSize);
                sampleSize = frameSize;
            }
        }
        // -1 marks that sizes are stored per sample, so getCount reads the next one on each call.
        this.position = sampleSize == 0 ? -1 : sampleSize;
        // Here bitOffset holds the sample count, which getLimit returns.
        this.bitOffset = ((ParsableByteArray) box).readUnsignedIntToInt();
    }

    public Mp4Box(BitReader reader, int position, int bitOffset) {
        this.source = reader;
        this.position = position;
        this.bitOffset = bitOffset;
    }

    public Mp4Box(PixelCanvas fb, int offsetX, int offsetY) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        this.source = fb;
        this.position = offsetX;
        this.bitOffset = offsetY;
    }

    public Mp4Box() {
        this.source = new Mp4Box[256];
        this.position = 0;
        this.bitOffset = 0;
    }

    public Mp4Box(int position, int bitCount) {
        this.source = null;
        this.position = position;
        // keep only the low three bits; zero means a full byte
        int remainder = bitCount & 7;
        // For example, 13 bits gives 5 and 16 gives 8.
        this.bitOffset = remainder == 0 ? 8 : remainder;
    }

    public Mp4Box(int position, int bitOffset, Function0 callback) {
        this.position = position;
        this.bitOffset = bitOffset;
        this.source = (Lambda) callback;
    }

    public Mp4Box(int durationMillis, int delayMillis, Easing easing) {
        this.position = durationMillis;
        this.bitOffset = delayMillis;
        this.source = new SessionLock(new EasingCurve(durationMillis, delayMillis, easing));
    }

    public Mp4Box(int position, int bitOffset, SparseArray sparseArray) {
        this.position = position;
        this.bitOffset = bitOffset;
        this.source = sparseArray;
    }

    public static void drawPlainGrid(Mp4Box box, int color) {
        box.drawGrid(color, 0);
    }

    /**
     * Draws relative to (position, bitOffset): a stem, a base, then a 17-row fan. Its half-width
     * grows by one every two rows, so row 0 spans 5 pixels and row 16 spans 21.
     */
    public final void drawBadge(int x, int height) {
        drawRect(x, 0, 1, height, 2763312);
        drawRect(x - 3, height, 7, 3, 3816002);
        drawRect(x - 1, height + 3, 3, 1, 16773320);
        for (int row = 0; row < 17; row++) {
            int halfWidth = (row / 2) + 2;
            int dx = -halfWidth;
            if (dx <= halfWidth) {
                while (true) {
                    int pixelX = this.position + x + dx;
                    int pixelY = this.bitOffset + height + 4 + row;
                    ((PixelCanvas) this.source).blendPixel(OverlayUtilsKt.fade(row, 17.0d, 1, 0.14d), pixelX, pixelY, 16769184);
                    if (dx != halfWidth) {
                        dx++;
                    } else {
                        break;
                    }
                }
            }
        }
    }

    public final void drawCircle(double x, double y, double radius, int color) {
        ((PixelCanvas) this.source).drawCircle(this.position + x, this.bitOffset + y, radius, color);
    }

    public final void drawEllipse(double x, double y, double radiusX, double radiusY, int color) {
        ((PixelCanvas) this.source).drawEllipse(this.position + x, this.bitOffset + y, radiusX, radiusY, color);
    }

    /**
     * Fills a 100 by 66 area. When spacing is positive, every spacing-th column above row 46 is
     * blended. Row 46 and the rows below use other blends. The closing rectangle repaints rows 64
     * and 65.
     */
    public final void drawGrid(int color, int spacing) {
        for (int row = 0; row < 66; row++) {
            for (int column = 0; column < 100; column++) {
                int shade = row > 46 ? PixelScene.blendColor(0.28d, color, 0) : row == 46 ? PixelScene.blendColor(0.25d, color, 16777215) : (spacing <= 0 || column % spacing != 0) ? color : PixelScene.blendColor(0.08d, color, 16777215);
                ((PixelCanvas) this.source).setPixel(this.position + column, this.bitOffset + row, shade);
            }
        }
        drawRect(0, 64, 100, 2, PixelScene.blendColor(0.5d, color, 0));
    }

    public final void drawLine(int x1, int y1, int x2, int y2, int color) {
        ((PixelCanvas) this.source).drawLine(this.position + x1, this.bitOffset + y1, x2 + this.position, y2 + this.bitOffset, color);
    }

    public final void drawPoint(int x, int y, int color) {
        ((PixelCanvas) this.source).setPixel(this.position + x, this.bitOffset + y, color);
    }

    public final void drawRect(int x, int y, int width, int height, int color) {
        ((PixelCanvas) this.source).fillRect(this.position + x, this.bitOffset + y, width, height, color);
    }

    public final void drawText(int x, int y, int color, String text) {
        PixelScene.drawText((PixelCanvas) this.source, text, this.position + x, this.bitOffset + y, color, 1);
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
        // Only offsets from 0 to bitOffset are verified, with position passed to the check.
        if (offset >= 0 && offset <= this.bitOffset) {
            BitVerifier.checkUnsigned(mapped, this.position, offset);
        }
        return mapped;
    }

    /**
     * In reader mode, position is the byte index and bitOffset the bits already consumed in it (0
     * to 7). With 4 bytes, position 1 and bitOffset 3, 21 bits remain.
     */
    public final int bitsRemaining() {
        return (((byte[]) this.source).length - this.position) * 8 - this.bitOffset;
    }

    public final int readBits(int numBits) {
        // Bits are read most significant first. A 32-bit read with its top bit set comes back
        // negative.
        if (numBits < 1 || numBits > 32 || numBits > bitsRemaining()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int offset = this.bitOffset;
        int result = 0;
        byte[] bytes = (byte[]) this.source;
        // Finish the partly read byte first. With offset 3 and 4 bits requested, the mask is 0x1E,
        // the result shifts right by 1 and the offset becomes 7.
        if (offset > 0) {
            int bitsLeft = 8 - offset;
            int min = Math.min(numBits, bitsLeft);
            result = ((255 >> (8 - min)) << (bitsLeft - min)) & bytes[this.position];
            result >>= bitsLeft - min;
            numBits -= min;
            int newOffset = this.bitOffset + min;
            this.bitOffset = newOffset;
            if (newOffset == 8) {
                this.bitOffset = 0;
                this.position++;
            }
        }
        if (numBits > 0) {
            while (numBits >= 8) {
                result = bytes[this.position] & 255 | (result << 8);
                this.position++;
                numBits -= 8;
            }
            // bitOffset is 0 here, so taking the top bits of the next byte leaves it below 8
            // without advancing position.
            if (numBits > 0) {
                int shift = 8 - numBits;
                result = (result << numBits) | (bytes[this.position] & ((255 >> shift) << shift)) >> shift;
                this.bitOffset += numBits;
            }
        }
        return result;
    }

    @Override
    public final int readSigned(int offset) {
        int mapped = ((BitReader) this.source).readSigned(offset);
        // Here the bound is position, and bitOffset is passed to the check.
        if (offset >= 0 && offset <= this.position) {
            BitVerifier.checkSigned(mapped, this.bitOffset, offset);
        }
        return mapped;
    }

    @Override
    public final SeekPoint seekToCeiling(long time, SeekPoint start, SeekPoint end, SeekPoint velocity) {
        return ((SessionLock) this.source).seekToCeiling(time, start, end, velocity);
    }

    @Override
    public final SeekPoint seekToFloor(long time, SeekPoint start, SeekPoint end, SeekPoint velocity) {
        return ((SessionLock) this.source).seekToFloor(time, start, end, velocity);
    }
}
