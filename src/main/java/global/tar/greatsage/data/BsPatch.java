/*
 * Rebuilds a file from an old file and a BSDIFF40 patch, and computes SHA-256 hex digests of
 * files. apply reads a 32-byte header giving the sizes of three bzip2 streams: control, diff and
 * extra. Each stream is read through its own Slice of the patch file. Each 24-byte control record
 * tells the loop how many diff bytes to add onto old bytes, how many extra bytes to copy
 * unchanged, and how far to move the old position.
 */
package global.tar.greatsage.data;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

@StabilityInferred(parameters = 1)
public final class BsPatch {

	public static final BsPatch INSTANCE = new BsPatch();

	private static final String MAGIC = "BSDIFF40";

	private BsPatch() {}

	@StabilityInferred(parameters = 1)
	public static final class PatchException extends Exception {
		public PatchException(String msg) {
			super(msg);
		}
	}

	/**
	 * The whole old file is held in memory. The header uses bytes 0–7 for the magic, 8–15 for the
	 * compressed control length, 16–23 for the compressed diff length and 24–31 for the output
	 * size. With ctrlLen 100 and diffLen 2000, control occupies bytes 32–131, diff 132–2131, and
	 * extra runs from 2132 to the end of the file.
	 */
	public final void apply(File oldFile, File patchFile, File outFile) throws PatchException, IOException {
		byte[] oldBytes = kotlin.io.FilesKt.readBytes(oldFile);

		try (RandomAccessFile raf = new RandomAccessFile(patchFile, "r")) {
			byte[] header = new byte[32];
			// A patch shorter than 32 bytes makes readFully throw EOFException.
			raf.readFully(header);

			String magic = new String(header, 0, 8, kotlin.text.Charsets.US_ASCII);
			if (!magic.equals(MAGIC)) {
				throw new PatchException("not a bsdiff patch");
			}
			BsPatch ref = INSTANCE;
			long ctrlLen = ref.offtin(header, 8);
			long diffLen = ref.offtin(header, 16);
			long newSize = ref.offtin(header, 24);
			if (ctrlLen < 0 || diffLen < 0 || newSize < 0) {
				throw new PatchException("corrupt header");
			}

			// Every Slice opens its own RandomAccessFile, so the three streams advance
			// independently of one another.
			try (DataInputStream ctrl = new DataInputStream(new org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream(new Slice(patchFile, 32, ctrlLen)));
				org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream diff = new org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream(new Slice(patchFile, 32 + ctrlLen, diffLen));
				org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream extra = new org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream(new Slice(patchFile, 32 + ctrlLen + diffLen, patchFile.length() - 32 - ctrlLen - diffLen));
				BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(outFile), 65536)) {
				byte[] buf = new byte[65536];
				byte[] rec = new byte[24];
				long newPos = 0;
				long oldPos = 0;
				// If the control stream runs out before newSize bytes are written, readFully
				// throws EOFException.
				while (newPos < newSize) {
					ctrl.readFully(rec);
					BsPatch ref2 = INSTANCE;
					long addLen = ref2.offtin(rec, 0);
					long copyLen = ref2.offtin(rec, 8);
					long seekAdj = ref2.offtin(rec, 16);

					// Both lengths are checked against newSize before any bytes are written, so a
					// bad record cannot write past the declared size.
					if (newPos + addLen > newSize) {
						throw new PatchException("corrupt patch: add overruns");
					}
					// Diff bytes are added to the old file's bytes at the current old position
					while (addLen > 0) {
						int maxRead = (int) Math.min(65536, addLen);
						// A read may return fewer bytes than maxRead, so the loop continues until
						// addLen reaches zero.
						int read = diff.read(buf, 0, maxRead);
						if (read <= 0) {
							throw new PatchException("corrupt patch: diff short");
						}
						int i = 0;
						int n = read;
						while (i < n) {
							int j = i;
							long oldIdx = oldPos + j;
							// Old positions outside the file leave the diff byte as it is, the
							// same as adding zero. The byte cast wraps the sum modulo 256: 0x05 +
							// 0xFE gives 0x03.
							if (0 <= oldIdx) {
								if (oldIdx < oldBytes.length) {
									buf[j] = (byte) (buf[j] + oldBytes[(int) oldIdx]);
								}
							}
							i++;
						}
						output.write(buf, 0, read);
						newPos += read;
						oldPos += read;
						addLen -= read;
					}
					if (newPos + copyLen > newSize) {
						throw new PatchException("corrupt patch: copy overruns");
					}
					// Extra bytes are copied to the output unchanged
					while (copyLen > 0) {
						int maxRead = (int) Math.min(65536, copyLen);
						int read = extra.read(buf, 0, maxRead);
						if (read <= 0) {
							throw new PatchException("corrupt patch: extra short");
						}
						output.write(buf, 0, read);
						newPos += read;
						copyLen -= read;
					}
					// seekAdj can be negative and move oldPos backwards or out of range. The
					// bounds check above absorbs either case.
					oldPos += seekAdj;
				}
			}
		}
	}

	public final String sha256(File file) throws IOException, NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		FileInputStream fileStream = new FileInputStream(file);
		try (InputStream input = new BufferedInputStream(fileStream, 65536)) {
			byte[] buf = new byte[65536];
			while (true) {
				int read = input.read(buf);
				if (read > 0) {
					md.update(buf, 0, read);
				} else {
					break;
				}
			}
		}
		// The result is lowercase hex, 64 characters for the 32-byte digest.
		byte[] digest = md.digest();
		final StringBuilder sb = new StringBuilder();
		for (byte it : digest) {
			sb.append(hexByte(it));
		}
		return sb.toString();
	}

	private static final CharSequence hexByte(byte it) {
		Object[] args = {Byte.valueOf(it)};
		// For a negative Byte, %x formats the unsigned value, so -1 gives "ff" and 16 gives "10".
		String s = String.format("%02x", Arrays.copyOf(args, args.length));
		return s;
	}

	/** Reads at most {@code len} bytes of a file, starting at {@code start}. */
	public static final class Slice extends InputStream {
		/**
		 * pos counts the bytes delivered since start. Once it reaches len, both read methods
		 * return -1 even if the file goes on.
		 */
		private long pos;
		private final long start;
		private final long len;
		private final RandomAccessFile raf;

		@Override
		public int read() throws IOException {
			if (this.pos >= this.len) {
				return -1;
			}
			int readByte = this.raf.read();
			if (readByte >= 0) {
				this.pos++;
			}
			return readByte;
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			if (this.pos >= this.len) {
				return -1;
			}
			// The request is clamped to the bytes left in the slice, so a bulk read never crosses
			// into the next section.
			int toRead = (int) Math.min(len, this.len - this.pos);
			int read = this.raf.read(b, off, toRead);
			if (read > 0) {
				this.pos += read;
			}
			return read;
		}

		/**
		 * The file is positioned at start once, and later reads continue sequentially from there.
		 * close releases the handle that this Slice opened.
		 */
		public Slice(File f, long start, long len) throws IOException {
			super();
			this.start = start;
			this.len = len;
			RandomAccessFile randomAccessFile = new RandomAccessFile(f, "r");
			randomAccessFile.seek(start);
			this.raf = randomAccessFile;
		}

		@Override
		public void close() throws IOException {
			this.raf.close();
		}
	}

	// Decodes a bsdiff sign-magnitude little-endian 64-bit integer
	private final long offtin(byte[] b, int o) {
		// The mask 127 strips the sign bit from the top byte. The loop then shifts in bytes 6 down
		// to 0, so b[o] ends up least significant. For example, 05 00 00 00 00 00 00 80 decodes to
		// -5.
		long y = b[o + 7] & Byte.MAX_VALUE;
		int i = 6;
		while (-1 < i) {
			int i2 = i - 1;
			y = y << 8 | b[o + i] & 255;
			i = i2;
		}
		return (b[o + 7] & 128) != 0 ? -y : y;
	}
}
