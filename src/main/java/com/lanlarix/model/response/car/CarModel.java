/*
 * Describes one car record tied to a contact and a business: the car number plus five identifiers,
 * all read from JSON as strings. Each field has one getter and one setter, and none of them checks
 * or converts values.
 */
package com.lanlarix.model.response.car;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarModel implements Serializable {

    public String getBusinessId() {
        return businessId;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCar_id() {
        return car_id;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactMappingId() {
        return contactMappingId;
    }

    public String getParentBusinessId() {
        return parentBusinessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactMappingId(String contactMappingId) {
        this.contactMappingId = contactMappingId;
    }

    public void setParentBusinessId(String parentBusinessId) {
        this.parentBusinessId = parentBusinessId;
    }

    /**
     * The ids are strings, and Gson's string adapter also accepts a JSON number, so {"businessId":
     * 42} yields "42".
     */
    @Expose
    @SerializedName("businessId")
    private String businessId;

    @Expose
    @SerializedName("carNumber")
    private String carNumber;

    /**
     * This is the only snake-case key in the class, and its accessors follow it as getCar_id and
     * setCar_id.
     */
    @Expose
    @SerializedName("car_id")
    private String car_id;

    @Expose
    @SerializedName("contactId")
    private String contactId;

    @Expose
    @SerializedName("contactMappingId")
    private String contactMappingId;

    @Expose
    @SerializedName("parentBusinessId")
    private String parentBusinessId;
}
