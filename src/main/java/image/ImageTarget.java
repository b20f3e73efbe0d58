package image;

/**
 * Receives a loaded image, or the error image when loading fails.
 */
public abstract class ImageTarget<T> {

    public abstract void onResourceReady(T resource);

    public void onLoadCleared(T placeholder) {
    }

    public abstract void onLoadFailed(T errorDrawable);
}
