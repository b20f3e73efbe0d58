/*
 * A video entry mapped from snake_case JSON keys through SerializedName. The key field has no
 * annotation, so it matches its own name or is set by code. vodPic is public, while the other
 * mapped fields are read through getters.
 */
package bean;

import com.google.gson.annotations.SerializedName;

/** A video of a site's list. */
public class Vod {

    @SerializedName("vod_id")
    private String vodId;
    @SerializedName("vod_name")
    private String vodName;
    @SerializedName("vod_pic")
    public String vodPic;
    @SerializedName("vod_remarks")
    private String vodRemarks;
    public String key;

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getVodRemarks() {
        return vodRemarks;
    }
}
