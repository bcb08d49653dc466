/*
 * Describes one row of a store selection list: type picks the kind of row and text its label. The
 * address, single location and location list are optional extras set after construction and null
 * until then. Unlike the other models here it is not Serializable.
 */
package com.lanlarix.model;

import java.util.List;

public class SpecialStoreSelectionModel
{

    /**
     * Values for type, 0 to 4; the constructor accepts any int, so callers should pass only these.
     */
    public static final int HEADER_TYPE = 0;
    public static final int MAIN_TYPE = 1;
    public static final int FAV_TYPE = 2;
    public static final int GPS_TYPE = 3;
    public static final int QR_CODE_TYPE = 4;
    /**
     * Public and also reachable through getType/setType and getText/setText, so both paths change
     * the same field.
     */
    public int type;
    public String text;
    private AddressModel addressModel;
    private LocationModel locationModel;
    private List<LocationModel> locationModels;

    public SpecialStoreSelectionModel(int type, String text)
    {
        this.type = type;
        this.text = text;
    }

    public AddressModel getAddressModel()
    {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel)
    {
        this.addressModel = addressModel;
    }

    public LocationModel getLocationModel()
    {
        return locationModel;
    }

    public void setLocationModel(LocationModel locationModel)
    {
        this.locationModel = locationModel;
    }

    public List<LocationModel> getLocationModels()
    {
        return locationModels;
    }

    public void setLocationModels(List<LocationModel> locationModels)
    {
        this.locationModels = locationModels;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
