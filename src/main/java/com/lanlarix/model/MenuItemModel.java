/*
 * Gson-mapped menu item that also serves as a list row through ViewTypeItem. Gson fills the
 * @Expose/@SerializedName fields from JSON, and the class nests inside itself through items,
 * template and variants, so one response can carry a tree of items. The view type, favourite and
 * shown flags, quantity, minQty/maxQty, isPPItem and mappingIdV2 carry no annotations, so Gson can
 * match them only by field name, and a Gson built to require @Expose skips them. The row's view
 * type is written only by setCartViewType and read back by getBaseViewType. menuViewType is a
 * separate value taken from the JSON "viewType" key.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field here, including the unannotated UI state. TemplateModelV2
 * and WizardStepModel must also be Serializable, because their lists are fields.
 */
public class MenuItemModel implements Serializable, ViewTypeItem {

    /**
     * Each JSON value is kept as a String, even avgRating, cnt and tax, so callers must parse
     * before doing arithmetic. A key absent from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("availableFlag")
    private String availableFlag;
    @Expose
    @SerializedName("avgRating")
    private String avgRating;
    @Expose
    @SerializedName("cnt")
    private String cnt;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("defaultId")
    private String defaultId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("end_time")
    private String end_time;
    /**
     * Has no annotation; in this class it is written only by setCartViewType and read by
     * getBaseViewType, and it is null until that call.
     */
    private String homeViewType;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("itemName")
    private String itemName;
    /**
     * Child items of the same type. Together with template and variants this makes the model
     * recursive, so code that walks it must stop at null lists, which Gson leaves when a key is
     * missing.
     */
    @Expose
    @SerializedName("items")
    private List<MenuItemModel> items;
    /**
     * isPPItem and mappingIdV2 start as the string "0", and minQty/maxQty below start as "-1".
     * Their getters return those strings rather than null until a setter changes them.
     */
    private String isPPItem = "0";
    /**
     * Plain UI state with no JSON key. isItemsShown starts false here, whereas MenuSectionModel
     * starts its own flag true.
     */
    private boolean isFav;
    private boolean isItemsShown = false;
    /**
     * Mapped from the JSON key "viewType". It is distinct from homeViewType, which is the value
     * getBaseViewType returns.
     */
    @Expose
    @SerializedName("viewType")
    private String menuViewType;
    private String mappingIdV2 = "0";
    @Expose
    @SerializedName("mrp")
    private String mrp;
    @Expose
    @SerializedName("packageValidityDays")
    private String packageValidityDays;
    @Expose
    @SerializedName("parentId")
    private String parentId;
    @Expose
    @SerializedName("sectionId")
    private String sectionId;
    @Expose
    @SerializedName("sectionName")
    private String sectionName;
    @Expose
    @SerializedName("sp")
    private String sp;
    @Expose
    @SerializedName("start_time")
    private String start_time;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("template")
    private List<MenuItemModel> template;
    @Expose
    @SerializedName("templateId")
    private String templateId;
    @Expose
    @SerializedName("templates")
    private List<TemplateModelV2> templates;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;
    /**
     * The only numeric field: Gson parses it as an int, a missing key leaves 0, and a non-integer
     * value makes parsing fail. Nothing checks it against the size of variants.
     */
    @Expose
    @SerializedName("variant_count")
    private int variant_count;
    @Expose
    @SerializedName("variants")
    private List<MenuItemModel> variants;
    @Expose
    @SerializedName("variantsAvailable")
    private String variantsAvailable;
    @Expose
    @SerializedName("vegNonvegBoth")
    private String vegNonvegBoth;
    @Expose
    @SerializedName("wizardSteps")
    private List<WizardStepModel> wizardSteps;

    /**
     * Held as strings, so any numeric use needs parsing: Integer.parseInt("-1") gives -1, while a
     * null or non-numeric value set later makes parseInt throw.
     */
    private String minQty = "-1", maxQty = "-1";
    /**
     * Unlike min/max, quantity is an int starting at 0. setQuantity accepts any value, negatives
     * included, with no bounds check against minQty or maxQty.
     */
    private int quantity = 0;

    public String getAvailableFlag() {
        return availableFlag;
    }

    public String getAvgRating() {
        return avgRating;
    }

    /**
     * Returns homeViewType, so the row type seen by ViewTypeItem consumers is whatever
     * setCartViewType last stored, null by default.
     */
    @Override
    public String getBaseViewType() {
        return homeViewType;
    }

    public String getCnt() {
        return cnt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsPPItem() {
        return isPPItem;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * Returns the list itself, not a copy, so a caller that changes it changes this model's items;
     * the same holds for the other list getters.
     */
    public List<MenuItemModel> getItems() {
        return items;
    }

    public String getMappingIdV2() {
        return mappingIdV2;
    }

    public String getMaxQty() {
        return maxQty;
    }

    public String getMenuViewType() {
        return menuViewType;
    }

    public String getMinQty() {
        return minQty;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPackageValidityDays() {
        return packageValidityDays;
    }

    public String getParentId() {
        return parentId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSp() {
        return sp;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTax() {
        return tax;
    }

    public List<MenuItemModel> getTemplate() {
        return template;
    }

    public String getTemplateId() {
        return templateId;
    }

    public List<TemplateModelV2> getTemplates() {
        return templates;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public int getVariant_count() {
        return variant_count;
    }

    public List<MenuItemModel> getVariants() {
        return variants;
    }

    public String getVariantsAvailable() {
        return variantsAvailable;
    }

    public String getVegNonvegBoth() {
        return vegNonvegBoth;
    }

    public List<WizardStepModel> getWizardSteps() {
        return wizardSteps;
    }

    public boolean isFav() {
        return isFav;
    }

    public boolean isItemsShown() {
        return isItemsShown;
    }

    public void setAvailableFlag(String availableFlag) {
        this.availableFlag = availableFlag;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    /**
     * Despite the name, this writes homeViewType, the value getBaseViewType returns.
     */
    public void setCartViewType(String homeViewType) {
        this.homeViewType = homeViewType;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsPPItem(String isPPItem) {
        this.isPPItem = isPPItem;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItems(List<MenuItemModel> items) {
        this.items = items;
    }

    public void setItemsShown(boolean itemsShown) {
        isItemsShown = itemsShown;
    }

    public void setMappingIdV2(String mappingIdV2) {
        this.mappingIdV2 = mappingIdV2;
    }

    public void setMaxQty(String maxQty) {
        this.maxQty = maxQty;
    }

    public void setMenuViewType(String menuViewType) {
        this.menuViewType = menuViewType;
    }

    public void setMinQty(String minQty) {
        this.minQty = minQty;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setPackageValidityDays(String packageValidityDays) {
        this.packageValidityDays = packageValidityDays;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTemplate(List<MenuItemModel> template) {
        this.template = template;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplates(List<TemplateModelV2> templates) {
        this.templates = templates;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVariant_count(int variant_count) {
        this.variant_count = variant_count;
    }

    public void setVariants(List<MenuItemModel> variants) {
        this.variants = variants;
    }

    public void setVariantsAvailable(String variantsAvailable) {
        this.variantsAvailable = variantsAvailable;
    }

    public void setVegNonvegBoth(String vegNonvegBoth) {
        this.vegNonvegBoth = vegNonvegBoth;
    }

    public void setWizardSteps(List<WizardStepModel> wizardSteps) {
        this.wizardSteps = wizardSteps;
    }
}
