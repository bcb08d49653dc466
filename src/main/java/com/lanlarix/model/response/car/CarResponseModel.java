/*
 * Adds a "carDetails" list of CarModel records to the common BaseResponseModel fields; the
 * accessors return and replace that list as a single reference.
 */
package com.lanlarix.model.response.car;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.response.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class CarResponseModel extends BaseResponseModel implements Serializable {

    public List<CarModel> getCarDetails() {
        return carDetails;
    }

    public void setCarDetails(List<CarModel> carDetails) {
        this.carDetails = carDetails;
    }

    /**
     * Left null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName("carDetails")
    private List<CarModel> carDetails;
}
