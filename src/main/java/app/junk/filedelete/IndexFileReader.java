/*
 * Loads a small binary index file and validates it before exposing its version, flags, data size
 * and optional int entries. readIndexFile checks the file length, reads the whole file and passes
 * the bytes to parseIndex. parseIndex checks a leading marker, a length field and a CRC32 before
 * decoding. Any failure yields null.
 */
package app.junk.filedelete;

import binary.ByteReader;
import indexfile.IndexHeader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.zip.CRC32;

/**
 * 索引文件读取类
 */
public class IndexFileReader {

	/**
	 * 索引文件数据
	 */
	public static class IndexData {
		int version;
		IndexHeader header;
	}
	
	/**
	 * 解析索引
	 * @param bytes 字节数组
	 * @param includeEntries 是否包含entries
	 * @return 索引数据
	 */
	private static IndexData parseIndex(byte[] bytes, boolean includeEntries) {
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		
		if (bytes.length < 16) {
			return null;
		}
		
		// Byte 0 must be 1. Offsets 4, 8 and 12 hold the version, the data region's length and its
		// CRC32, and the data region starts at byte 16.
		if (bytes[0] != 1) {
			return null;
		}
		
		int version;
		int entriesSize;
		int entriesCount;
		int crc32Value;
		
		version = ByteReader.readInt(bytes, 4);
		entriesSize = ByteReader.readInt(bytes, 8);
		// The data region must be positive and fit after the 16-byte header. The next check also
		// requires at least 12 bytes for the flags, data size and entry count ints at 16, 20 and
		// 24.
		if (entriesSize <= 0 || entriesSize > bytes.length - 16) {
			return null;
		}
		
		if (entriesSize < 12) {
			return null;
		}
		
		crc32Value = ByteReader.readInt(bytes, 12);
		CRC32 crc32 = new CRC32();
		crc32.update(bytes, 16, entriesSize);
		
		// Only the low 32 bits of the computed CRC are compared, matching the int stored in the
		// file.
		if ((int)crc32.getValue() != crc32Value) {
			return null;
		}
		
		IndexData indexData = new IndexData();
		IndexHeader indexHeader = new IndexHeader();
		
		indexData.version = version;
		indexData.header = indexHeader;
		
		indexHeader.flags = ByteReader.readInt(bytes, 16);
		indexHeader.dataSize = ByteReader.readInt(bytes, 20);
		entriesCount = ByteReader.readInt(bytes, 24);

		// 每个条目占 4 字节，条目数不能超过数据区容量
		int entriesMaxSize = (entriesSize - 12) / 4;
		// Example: entriesSize 52 leaves (52 - 12) / 4 = 10 slots, so a count of 11 is rejected.
		// Entries are read 4 bytes apiece from byte 28 on.
		if (entriesCount > entriesMaxSize) {
			return null;
		}

        if (includeEntries && entriesCount > 0) {
			int[] entries = new int[entriesCount];
			int entryOffset = 28;
			
			for (int i = 0; i < entries.length; i++) {
				entries[i] = ByteReader.readInt(bytes, entryOffset);
				entryOffset += 4;
			}
			
			indexHeader.entries = entries;
		}
		
		return indexData;
	}
	
	public static IndexData readIndex(String indexPath) {
		return readIndexFile(indexPath, true);
	}
	
	/**
	 * 从文件读取索引
	 * @param indexPath 索引文件路径
	 * @return 索引数据
	 */
	public static IndexData readIndexFile(String indexPath, boolean includeEntries) {
		
		IndexData indexData = null;
		
		File indexFile = new File(indexPath);
		if (!indexFile.exists()) {
			return null;
		}

		long indexFileLength = indexFile.length();
		FileInputStream fileInputStream = null;
		
		try {
			fileInputStream = new FileInputStream(indexFile);
			// Files shorter than 28 bytes, or 64 KiB and larger, are rejected; the stream opened
			// just before is still closed in finally.
			if (indexFileLength < 28L || indexFileLength >= 65536L) {
				return null;
			}
			
			byte[] bytes = new byte[(int) indexFileLength];
			fileInputStream.read(bytes);
			
			indexData = parseIndex(bytes, includeEntries);
			return indexData;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fileInputStream != null) {
					fileInputStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return indexData;
	}
}
