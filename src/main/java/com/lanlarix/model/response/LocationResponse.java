/*
 * Pairs BaseResponseModel's common fields with a list of LocationModel rows.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.lanlarix.model.LocationModel;

import java.io.Serializable;
import java.util.List;

public class LocationResponse extends BaseResponseModel implements Serializable {

    public List<LocationModel> getRows() {
        return rows;
    }

    public void setRows(List<LocationModel> rows) {
        this.rows = rows;
    }

    @Expose
    private List<LocationModel> rows;
}
