/*
 * Holds a list of open orders under "rows" beside the common BaseResponseModel fields; the
 * accessors hand out and replace the list reference itself.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.OpenOrderModel;

import java.io.Serializable;
import java.util.List;

public class OpenOrderResponse extends BaseResponseModel implements Serializable {
    public List<OpenOrderModel> getRows() {
        return rows;
    }

    public void setRows(List<OpenOrderModel> rows) {
        this.rows = rows;
    }

    @Expose
    @SerializedName("rows")
    private List<OpenOrderModel> rows;

}
