package image;

import android.content.Context;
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

    public void load(ImageView imageView, String url, ImageConfig.ImageOptions options) {
        display(imageView, url, options);
    }

    /** Frees the images held in memory. */
    public void clearCache() {
        Context context = AppContextHolder.getContext();
        Glide.get(context).clearMemory();
    }
}
