/*
 * Computes a file's SHA-1 hash as a lowercase hexadecimal string. The file is memory-mapped
 * read-only and fed to a new digest. Each byte of the result then becomes two hex characters
 * through appendHexPair.
 */
package app.util.hash;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
	
	
	protected static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6',
		'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	
	public static MessageDigest digest = null;


	/**
	 * Splits the byte into its high and low nibbles. Masking with 0xf0 before shifting avoids sign
	 * extension, so byte 0xA7 (-89) gives 'a' and then '7'.
	 */
	private static void appendHexPair(byte i, StringBuffer buf) {
		char c0 = hexDigits[(i & 0xf0) >> 4];
		char c1 = hexDigits[i & 0x0f];
		buf.append(c0);
		buf.append(c1);
	}
	
	

	private static String toHex(byte[] bytes) {
		return toHexRange(bytes, 0, bytes.length);
	}

	/**
	 * Treats end as a count, not an index, and reads from begin up to begin+end. toHex passes 0
	 * and the array length, which covers the whole array.
	 */
	private static String toHexRange(byte[] bytes, int begin, int end) {
		int lim = begin + end;
		StringBuffer buf = new StringBuffer(end * 2);
		for (int i = begin; i < lim; i++) {
			appendHexPair(bytes[i], buf);
		}
		return buf.toString();
	}
	
	
	public static String sha1Of(File file) throws OutOfMemoryError, IOException, NoSuchAlgorithmException {

		// Creates a fresh digest on every call, so concurrent callers do not share one
		// instance.
		MessageDigest md = MessageDigest.getInstance("SHA-1");
		
		FileInputStream fis = new FileInputStream(file);
		try {
			// Maps the full file length as one region. The finally block closes the stream even
			// when mapping or digesting throws.
			MappedByteBuffer buffer = fis.getChannel().map(
					FileChannel.MapMode.READ_ONLY, 0, file.length());
			md.update(buffer);
			return toHex(md.digest());
		} finally {
			fis.close();
		}
	}

	
}
