package bean;

/**
 * One screen saver page: the image's URL.
 */
public class BannerItem {

    private final String imageUrl;

    public BannerItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
