/*
 * Plain data holder for one tattoo design: an id, an image value that TattooAdapter loads with
 * Glide, and a category, each readable and replaceable through getters and setters.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.model;

public class TattooModelClass {
    /**
     * Nothing here checks these values, so null or empty strings are kept as given.
     */
    String tattooId,tattooImage,tattooCategory;

    public TattooModelClass(String tattooId, String tattooImage, String tattooCategory) {
        this.tattooId = tattooId;
        this.tattooImage = tattooImage;
        this.tattooCategory = tattooCategory;
    }

    public String getTattooId() {
        return tattooId;
    }

    public void setTattooId(String tattooId) {
        this.tattooId = tattooId;
    }

    public String getTattooImage() {
        return tattooImage;
    }

    public void setTattooImage(String tattooImage) {
        this.tattooImage = tattooImage;
    }

    public String getTattooCategory() {
        return tattooCategory;
    }

    public void setTattooCategory(String tattooCategory) {
        this.tattooCategory = tattooCategory;
    }
}
