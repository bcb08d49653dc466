/*
 * Carries a parsed address-list reply on top of the shared fields of BaseResponseModel: a
 * localityMapping string, a list of localities and the address rows. Gson fills the three private
 * fields by their JSON keys. The getters and setters only read and replace those references.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.LocalityListModel;

import java.io.Serializable;
import java.util.List;

public class AddressListResponse extends BaseResponseModel implements Serializable {
    @Expose
    @SerializedName("localityMapping")
    private String localityMapping;

    public String getLocalityMapping() {
        return localityMapping;
    }

    public List<LocalityListModel> getLocality_list() {
        return locality_list;
    }

    public List<AddressModel> getRows() {
        return rows;
    }

    public void setLocalityMapping(String localityMapping) {
        this.localityMapping = localityMapping;
    }

    public void setLocality_list(List<LocalityListModel> locality_list) {
        this.locality_list = locality_list;
    }

    public void setRows(List<AddressModel> rows) {
        this.rows = rows;
    }

    /**
     * These fields are declared after the accessors, but Gson binds by key, not by position, so
     * field order has no effect.
     */
    @Expose
    @SerializedName("locality_list")
    private List<LocalityListModel> locality_list;

    @Expose
    @SerializedName("rows")
    private List<AddressModel> rows;
}
