package com.lanlarix.model.cart;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A cart row kept in the local database (table CartItemModel, primary key itemId). Choices and
 * modifiers are rows of their own whose parentItemId is their item's id; the rows of a
 * half-and-half group follow its isHnh "1" row. Prices and quantities are numeric strings, and
 * status 0 marks a row still waiting to be sent.
 */
public class CartItemModel extends BaseModel {

    private String itemId;
    /**
     * Starts empty, not null: the cart bar compares it with equals.
     */
    private String parentItemId = "";
    private String actualParent, itemPrice, qty;
    private int status;
    private String businessId, mappingId, isHnh;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getParentItemId() {
        return parentItemId;
    }

    public void setParentItemId(String parentItemId) {
        this.parentItemId = parentItemId;
    }

    public String getActualParent() {
        return actualParent;
    }

    public void setActualParent(String actualParent) {
        this.actualParent = actualParent;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getMappingId() {
        return mappingId;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public String getIsHnh() {
        return isHnh;
    }

    public void setIsHnh(String isHnh) {
        this.isHnh = isHnh;
    }
}
