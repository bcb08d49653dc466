/*
 * Models a reply that stands apart from BaseResponseModel, with a "msg" string and the
 * "open_orders" list.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.OpenOrderModel;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenOrderSuccessResponse implements Serializable {
    @Expose
    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public ArrayList<OpenOrderModel> getOpen_orders() {
        return open_orders;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpen_orders(ArrayList<OpenOrderModel> open_orders) {
        this.open_orders = open_orders;
    }

    /**
     * Typed as ArrayList rather than List, so Gson builds an ArrayList directly and the setter
     * accepts only that class.
     */
    @Expose
    @SerializedName("open_orders")
    private ArrayList<OpenOrderModel> open_orders;

}
