/*
 * Adds a reply's menu sections, read from the "sectionList" key, to the common BaseResponseModel
 * fields.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.MenuSectionModel;

import java.io.Serializable;
import java.util.List;

public class MenuSectionResponseModel extends BaseResponseModel implements Serializable{

        /**
         * Gson leaves this null when the key is missing from the JSON, so callers should check it
         * before iterating.
         */
        @Expose
        @SerializedName("sectionList")
        private List<MenuSectionModel> sectionList;

    public List<MenuSectionModel> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<MenuSectionModel> sectionList) {
        this.sectionList = sectionList;
    }
}
