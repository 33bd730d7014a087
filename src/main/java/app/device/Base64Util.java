/*
 * Wraps android.util.Base64 with NO_WRAP, mapping null or empty input to empty output instead of
 * calling the platform encoder or decoder.
 */
package app.device;

import android.text.TextUtils;
import android.util.Base64;

public final class Base64Util
{
	/**
	 * 解码Base64
	 */
	public static byte[] decodeBase64(String data)
	{
		if (data == null || data.length() == 0)
		{
			return new byte[0];
		}
		else
			return Base64.decode(data, Base64.NO_WRAP);
	}

	/**
	 * 对Base64解码为字符串
	 */
	public static String decodeBase64String(String base64)
	{
		if(TextUtils.isEmpty(base64))
		{
			return "";
		}
		byte[] decoded = decodeBase64(base64);
		// Bytes become text with the platform default charset.
		return new String(decoded);
	}

	/**
	 * 编码Base64
	 */
	public static String encodeBase64(byte[] data)
	{
		if (data == null || data.length == 0)
		{
			return "";
		}
		else
			return Base64.encodeToString(data, Base64.NO_WRAP);
	}

}
