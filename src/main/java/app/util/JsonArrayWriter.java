/*
 * Writes a JSONArray to an OutputStream as UTF-8 text, one element at a time, and returns the
 * number of bytes written; a null or empty array is written as "[]" for 2 bytes.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayWriter {
    /**
     * 写出JSONArray的内容到OutputStream
     *
     * @return 返回写入的字节数
     */
    public static int writeJsonArray(JSONArray jsonArray, OutputStream outputStream) throws IOException, JSONException {
        final String chatset = "utf-8";
        byte[] head, tail, bytesSplitter, tmpBytes;
        int writeCount = 0, arrayLen;

        if (null == jsonArray || jsonArray.length() == 0) {
            tmpBytes = "[]".getBytes(chatset);
            outputStream.write(tmpBytes);
            return tmpBytes.length;
        }

        head = "[".getBytes(chatset);
        tail = "]".getBytes(chatset);
        bytesSplitter = ",".getBytes(chatset);
        writeCount += head.length;
        arrayLen = jsonArray.length();

        outputStream.write(head);

        int count = 0;
        while (count < arrayLen) {
            // Each element goes through toString, so a string element a is written as a, without
            // quotes or escaping.
            tmpBytes = jsonArray.get(count).toString().getBytes(chatset);
            outputStream.write(tmpBytes);
            writeCount += tmpBytes.length;

            // Commas go between elements only: three one-byte elements give [a,b,c], counted as 1
            // + 3 + 2 + 1 = 7 bytes.
            if (count != arrayLen - 1) {    // not the last element
                outputStream.write(bytesSplitter);
                writeCount += bytesSplitter.length;
            }

            ++count;
        }

        outputStream.write(tail);
        writeCount += tail.length;

        return writeCount;
    }
}
