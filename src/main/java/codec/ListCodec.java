package codec;

import android.text.TextUtils;

import java.util.ArrayList;

/** Reads a list stored in one text column as comma-separated values. */
public class ListCodec {

    public static ArrayList<String> decodeList(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (String value : text.split(",")) {
            if (!value.trim().isEmpty()) {
                list.add(value.trim());
            }
        }
        return list;
    }
}
