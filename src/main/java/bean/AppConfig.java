/*
 * Reply model of the app config: a state and a nested banner list whose entries each hold an
 * image. The banner holder and its list start out non-null, so callers can iterate them even when
 * the reply leaves them out.
 */
package bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's app config: its state and the screen saver banners.
 */
public class AppConfig {

    private int state;
    private AppConfigBanners banners = new AppConfigBanners();

    public int getState() {
        return state;
    }

    public AppConfigBanners getBanners() {
        return banners;
    }

    public static class AppConfigBanners {

        private List<AppConfigBanner> list = new ArrayList<>();

        public List<AppConfigBanner> getList() {
            return list;
        }

        public static class AppConfigBanner {

            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
