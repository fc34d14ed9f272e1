/*
 * Wraps the list of categories returned by myapi.getCategory. Callers read it through
 * getCategoryList, and the setter can replace it after construction.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.Server;

import com.evlerix.tattodesigns.tattoideas.tattoapp.model.CategoryModelClass;

import java.util.List;

public class ResponseCategory {

    List<CategoryModelClass> categoryList;

    public ResponseCategory(List<CategoryModelClass> categoryList) {
        this.categoryList = categoryList;
    }

    public List<CategoryModelClass> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryModelClass> categoryList) {
        this.categoryList = categoryList;
    }
}
