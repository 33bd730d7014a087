package app.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import appcontext.AppContextHolder;

/** Intents that open a file in another app, through the app's FileProvider. */
public class ShareIntentFactory {

    public static Intent createIntent(String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Context context = AppContextHolder.getContext();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** The MIME type of the file name's extension, any type when none is known. */
    public static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }
}
