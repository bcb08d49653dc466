/*
 * Response model holding the "rows" payload as an OrderRows from the order_action package and an
 * "error" object as ErrorModel, which resolves from this package because there is no import for
 * it. Either field stays null when the payload omits its key.
 */
package com.lanlarix.model.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.response.BaseResponseModel;
import com.lanlarix.model.response.order_action.OrderRows;

import java.io.Serializable;

public class ViewOrderResponse extends BaseResponseModel implements Serializable{
    @Expose
    @SerializedName("rows")
    private OrderRows rows;

    @Expose
    @SerializedName("error")
    private ErrorModel error;

    public ErrorModel getError() {
        return error;
    }

    public OrderRows getRows() {
        return rows;
    }

    public void setError(ErrorModel error) {
        this.error = error;
    }

    public void setRows(OrderRows rows) {
        this.rows = rows;
    }
}
