/*
 * Recent-search record that extends DBFlow's BaseModel and is also Serializable; only id carries
 * Gson annotations.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class RecentSearchModel extends BaseModel implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Package-private and boxed, so it is null until setInsertedAt, and unboxing it to long before
     * then throws NullPointerException.
     */
    Long insertedAt;

    /**
     * itemId starts as an empty string, while itemName starts null unless the one-argument
     * constructor supplies it.
     */
    private String itemId = "", itemName;

    public RecentSearchModel() {
    }

    public RecentSearchModel(String itemName) {
        this.itemName = itemName;
    }

    public String getId() {
        return id;
    }

    public Long getInsertedAt() {
        return insertedAt;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsertedAt(Long insertedAt) {
        this.insertedAt = insertedAt;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
