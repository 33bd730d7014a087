/*
 * Decodes Base64 text whose payload is two Base64 parts joined by an asterisk, decodes each part
 * and concatenates both results as strings.
 */
package app.device;

public class SplitBase64Decoder
{
	public static String decodeSplitBase64(String base64Coded)
	{
		byte base64Decode[] = Base64Util.decodeBase64(base64Coded);
		String decodedString = new String(base64Decode);

		// split string
		String splitChar = "*";
		int index = decodedString.indexOf(splitChar);
		// The part before the first asterisk; any later asterisks stay in the second part.
		String firstBase64 = decodedString.substring(0, index);
		String secondBase64 = decodedString.substring(index + 1);

		//decode each part seperately
		byte[] part1Decoded = Base64Util.decodeBase64(firstBase64);
		byte[] part2Decoded = Base64Util.decodeBase64(secondBase64);
		
		return new String(part1Decoded) + new String(part2Decoded);
	}
}
