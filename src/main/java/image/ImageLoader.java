package image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import appcontext.AppContextHolder;

/** Loads images from a url or path into views through Glide. */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void display(ImageView imageView, String url, ImageConfig.ImageOptions options) {
        RequestBuilder<?> request = Glide.with(imageView).load(url);
        if (options != null) {
            request = request.apply(new RequestOptions().placeholder(options.placeholderResId).error(options.errorResId));
        }
        request.into(imageView);
    }

    /** The icon of the package (isApp) as icons.IconLoader shows it. */
    public void display(ImageView imageView, String packageName, boolean isApp) {
        icons.IconLoader.getInstance().showIcon(imageView, packageName, isApp);
    }

    public void load(ImageView imageView, String url, ImageConfig.ImageOptions options) {
        display(imageView, url, options);
    }

    /**
     * Shows the icon of an app: the installed package's icon for a package name, the icon inside
     * the file for an APK path, else the image file at that path. With memoryCache false the image
     * is not kept in memory.
     */
    public void load(ImageView imageView, String source, boolean memoryCache) {
        Drawable icon = null;
        PackageManager pm = imageView.getContext().getPackageManager();
        try {
            if (source.startsWith("/")) {
                if (source.endsWith(".apk")) {
                    PackageInfo info = pm.getPackageArchiveInfo(source, 0);
                    if (info != null && info.applicationInfo != null) {
                        info.applicationInfo.sourceDir = source;
                        info.applicationInfo.publicSourceDir = source;
                        icon = info.applicationInfo.loadIcon(pm);
                    }
                }
            } else {
                icon = pm.getApplicationIcon(source);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (icon != null) {
            imageView.setImageDrawable(icon);
        } else if (source.startsWith("/")) {
            Glide.with(imageView).load(source).apply(new RequestOptions().skipMemoryCache(!memoryCache)).into(imageView);
        }
    }

    /** Frees the images held in memory. */
    public void clearCache() {
        Context context = AppContextHolder.getContext();
        Glide.get(context).clearMemory();
    }
}
