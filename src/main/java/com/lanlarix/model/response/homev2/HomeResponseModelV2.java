/*
 * Top-level response that carries the home feed: a version block, the list of HomeGenericModelV2
 * entries, a pending-rating response and a business location under key bdata, added to whatever
 * BaseResponseModel carries. Gson leaves any of these null when its key is missing, so callers
 * check feed before iterating.
 */
package com.lanlarix.model.response.homev2;

import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.response.BaseResponseModel;
import com.lanlarix.model.response.VerModel;
import com.lanlarix.model.response.rating.RatingResponse;

import java.util.List;

public class HomeResponseModelV2 extends BaseResponseModel {
    @SerializedName("ver")
    private VerModel ver;
    /**
     * Entry order follows the JSON array order, as Gson fills the list element by element.
     */
    @SerializedName("feed")
    private List<HomeGenericModelV2> feed;
    @SerializedName("rating_pending")
    private RatingResponse rating_pending;
    @SerializedName("bdata")
    private LocationModel bdata;


    public LocationModel getBdata() {
        return bdata;
    }

    public void setBdata(LocationModel bdata) {
        this.bdata = bdata;
    }

    public VerModel getVer() {
        return ver;
    }

    public void setVer(VerModel ver) {
        this.ver = ver;
    }

    public List<HomeGenericModelV2> getFeed() {
        return feed;
    }

    public void setFeed(List<HomeGenericModelV2> feed) {
        this.feed = feed;
    }

    public RatingResponse getRating_pending() {
        return rating_pending;
    }

    public void setRating_pending(RatingResponse rating_pending) {
        this.rating_pending = rating_pending;
    }
}
