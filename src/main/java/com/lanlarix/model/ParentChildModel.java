/*
 * Pairs a parentId with a qty, both strings given at construction. There is no no-arg constructor,
 * so code must call the two-argument one, and setters may change either value later.
 */
package com.lanlarix.model;

import java.io.Serializable;

public class ParentChildModel implements Serializable {
    private String parentId;
    private String qty;

    public ParentChildModel(String parentId, String qty) {
        this.parentId = parentId;
        this.qty = qty;
    }

    public String getParentId() {
        return parentId;
    }

    public String getQty() {
        return qty;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
