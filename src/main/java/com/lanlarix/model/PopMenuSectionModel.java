/*
 * Links a section's name and id to an int viewPosition; every value is given at construction and
 * can be replaced through setters.
 */
package com.lanlarix.model;

public class PopMenuSectionModel {
    private String sectionName;
    private int viewPosition;
    private String sectionId;

    /**
     * Arguments come as name, id, position, not in field order. Passing sectionId first still
     * compiles because both are Strings, and it silently swaps the two values.
     */
    public PopMenuSectionModel(String sectionName, String sectionId, int viewPosition) {
        this.sectionName = sectionName;
        this.viewPosition = viewPosition;
        this.sectionId = sectionId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getViewPosition() {
        return viewPosition;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
    }
}
