package com.renrinex.pmc.model;

/**
 * One brand of the multi-select brand list. brandSelected holds the brand id while the brand is
 * chosen and null otherwise.
 */
public class BrandsModel {
    private String brandId;
    private String brandName;
    private String brandSelected;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandSelected() {
        return brandSelected;
    }

    public void setBrandSelected(String brandSelected) {
        this.brandSelected = brandSelected;
    }
}
