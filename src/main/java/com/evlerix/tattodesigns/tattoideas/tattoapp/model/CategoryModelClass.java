package com.evlerix.tattodesigns.tattoideas.tattoapp.model;

/**
 * One category as myapi.getCategory() returns it. CategoryAdapter passes categoryImage straight
 * to Glide.
 */
public class CategoryModelClass {
    String categoryId,categoryName,categoryImage;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
