/*
 * Models an upload reply: BaseResponseModel's common fields, the stored file's name and URL, and
 * slot availability in two forms.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.response.order_action.SlotDetailsModel;

import java.util.List;

public class UploadParachiResponseModel extends BaseResponseModel {
    public String getFileName() {
        return fileName;
    }

    public String getFileURL() {
        return fileURL;
    }

    public List<SlotDetailsModel> getSlotAvailable() {
        return slotAvailable;
    }

    public String getSlotsAvailable() {
        return slotsAvailable;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public void setSlotAvailable(List<SlotDetailsModel> slotAvailable) {
        this.slotAvailable = slotAvailable;
    }

    public void setSlotsAvailable(String slotsAvailable) {
        this.slotsAvailable = slotsAvailable;
    }

    @Expose
    @SerializedName("fileName")
    private String fileName;

    @Expose
    @SerializedName("fileURL")
    private String fileURL;

    /**
     * Holds a list of SlotDetailsModel entries.
     */
    @Expose
    @SerializedName("slotAvailable")
    private List<SlotDetailsModel> slotAvailable;

    /**
     * Differs from slotAvailable by one letter in both field and JSON key, yet holds a plain
     * string; the two are bound separately and are easy to swap by mistake.
     */
    @Expose
    @SerializedName("slotsAvailable")
    private String slotsAvailable;
}
