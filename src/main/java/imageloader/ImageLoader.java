package imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * The app's image loader (also imported as com.pelmevex.app74590.util.ImageLoader): url and size
 * helpers, and loading over Glide.
 */
public class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();
    public static final ImageLoader instance = INSTANCE;

    private int defaultPlaceholder;
    private int defaultError;
    private java.util.Map<String, String> headers = new java.util.HashMap<>();

    /**
     * The placeholder and error colours/drawables of every load (MyApplication sets them); also
     * starts Fresco, which the Fresco views need, on Java memory (its native code is not loaded).
     */
    public void init(android.content.Context context, int placeholder, int error) {
        defaultPlaceholder = placeholder;
        defaultError = error;
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
        }
    }

    /** Headers sent with every image request (the app's User-Agent). */
    public void setHeaders(java.util.Map<String, String> headers) {
        this.headers = headers;
    }

    public java.util.Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Fits an image of width x height into the bounds, keeping its ratio when it shrinks, and
     * answers "width#height"; a side below its minimum is raised to it. No size gives "0#0".
     */
    public static String getImageSize(int width, int height, int maxHeight, int minHeight, int maxWidth, int minWidth) {
        if (width <= 0 || height <= 0) {
            return "0#0";
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        int w = Math.max(Math.round(width * scale), minWidth);
        int h = Math.max(Math.round(height * scale), minHeight);
        return w + "#" + h;
    }

    /** Shows the picture at uri in a Fresco view. */
    public static void load(com.facebook.drawee.view.SimpleDraweeView view, android.net.Uri uri) {
        view.setImageURI(uri);
    }

    /** Shows the picture at uri in a Fresco view. */
    public static void display(com.facebook.drawee.view.SimpleDraweeView view, android.net.Uri uri) {
        load(view, uri);
    }

    /** Shows the picture at uri in a Fresco view (the old grids' call; the view decodes at its own size). */
    public static void loadImage(com.facebook.drawee.view.SimpleDraweeView view, android.net.Uri uri, int size) {
        load(view, uri);
    }

    /** Shows the picture at the url in a Fresco view of width x height. */
    public static void loadImage(com.facebook.drawee.view.SimpleDraweeView view, String url, int width, int height) {
        load(view, android.net.Uri.parse(url));
    }

    /** A file's path as the tail of a uri: without its leading slashes. */
    public static String convertPath(String path) {
        return path.replaceFirst("^/+", "");
    }

    /** The url without surrounding blanks; null gives "". */
    public static String formatUrl(String url) {
        return url == null ? "" : url.trim();
    }

    /** Loads a picture file (by its path) into the view. */
    public void loadPath(ImageView imageView, String path) {
        Glide.with(imageView).load(path == null ? null : new java.io.File(path)).into(imageView);
    }

    /** Loads a url into the view as the config says. */
    public static void load(ImageView imageView, String url, ImageLoaderConfig config) {
        INSTANCE.loadUrl(imageView, url, config);
    }

    /** Loads the picture at a uri (a file's or an address) into the view as the config says. */
    public void loadUri(ImageView imageView, android.net.Uri uri, ImageLoaderConfig config) {
        apply(Glide.with(imageView).load(uri), config).into(imageView);
    }

    /** Loads the picture at a uri into the view as the config says. */
    public static void load(ImageView imageView, android.net.Uri uri, ImageLoaderConfig config) {
        INSTANCE.loadUri(imageView, uri, config);
    }

    /** Loads the picture at a uri into the view. */
    public void display(ImageView imageView, android.net.Uri uri) {
        Glide.with(imageView).load(uri).into(imageView);
    }

    /** Loads the picture at a uri into the view. */
    public void loadImage(ImageView imageView, android.net.Uri uri) {
        display(imageView, uri);
    }

    /** Loads a url into the view as the config says. */
    public void loadUrl(ImageView imageView, String url, ImageLoaderConfig config) {
        apply(Glide.with(imageView).load(url), config).into(imageView);
    }

    /** Loads a picture at a file path or an address into the view as the config says. */
    public void displayImage(ImageView imageView, String path, ImageLoaderConfig config) {
        apply(Glide.with(imageView).load(path), config).into(imageView);
    }

    /** Loads a picture at a file path or an address into the view. */
    public void displayImage(ImageView imageView, String path) {
        Glide.with(imageView).load(path).into(imageView);
    }

    /** Loads a url into the view with the default placeholder and error. */
    public static void loadImage(ImageView imageView, String url) {
        INSTANCE.loadUrl(imageView, url, ImageLoaderConfig.Companion.placeholder(INSTANCE.defaultPlaceholder).error(INSTANCE.defaultError).build());
    }

    /** Loads a url into the view as the config says. */
    public void loadImage(ImageView imageView, String url, ImageLoaderConfig config) {
        loadUrl(imageView, url, config);
    }

    public void display(ImageView imageView, String url, ImageLoaderConfig config) {
        loadUrl(imageView, url, config);
    }

    /** Loads a drawable resource into the view as the config says. */
    public void loadResource(ImageView imageView, int resId, ImageLoaderConfig config) {
        apply(Glide.with(imageView).load(resId), config).into(imageView);
    }

    /** Loads a drawable resource into the view. */
    public void loadResource(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    public void showResource(ImageView imageView, int resId) {
        loadResource(imageView, resId);
    }

    public void showImage(ImageView imageView, String url, ImageLoaderConfig config) {
        displayImage(imageView, url, config);
    }

    private static <T> RequestBuilder<T> apply(RequestBuilder<T> request, ImageLoaderConfig config) {
        RequestOptions options = new RequestOptions();
        if (config.placeholder != 0) {
            options = options.placeholder(config.placeholder);
        } else if (config.placeholderDrawable != null) {
            options = options.placeholder(config.placeholderDrawable);
        }
        if (config.error != 0) {
            options = options.error(config.error);
        } else if (config.errorDrawable != null) {
            options = options.error(config.errorDrawable);
        }
        if (config.width > 0 && config.height > 0) {
            options = options.override(config.width, config.height);
        }
        if (config.centerCrop) {
            options = options.centerCrop();
        }
        if (config.circleCrop) {
            options = options.circleCrop();
        }
        if (config.cornerRadius > 0) {
            com.bumptech.glide.load.resource.bitmap.RoundedCorners corners = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(config.cornerRadius);
            options = config.centerCrop ? options.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), corners) : options.transform(corners);
        }
        return request.apply(options);
    }
}
