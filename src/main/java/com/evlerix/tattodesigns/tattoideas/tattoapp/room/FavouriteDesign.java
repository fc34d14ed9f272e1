/*
 * Row type for the FavouriteDesign table, recording one saved design as a string id, a category
 * and an image, with public fields that the data access code reads and writes directly.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "FavouriteDesign")
public class FavouriteDesign {
    /**
     * Zero means unassigned, because the insert binds it through nullif(?, 0) and SQLite then
     * picks the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public int tId;

    /**
     * Not declared unique; delete and existence checks match on this value, so duplicate rows are
     * removed together.
     */
    public String tattooId;
    public String tattooCategory;
    public String tattooImage;

    public FavouriteDesign(int tId, String tattooId, String tattooCategory, String tattooImage) {
        this.tId = tId;
        this.tattooId = tattooId;
        this.tattooCategory = tattooCategory;
        this.tattooImage = tattooImage;
    }

    public int gettId() {
        return tId;
    }

    public void settId(int tId) {
        this.tId = tId;
    }

    public String getTattooId() {
        return tattooId;
    }

    public void setTattooId(String tattooId) {
        this.tattooId = tattooId;
    }

    public String getTattooCategory() {
        return tattooCategory;
    }

    public void setTattooCategory(String tattooCategory) {
        this.tattooCategory = tattooCategory;
    }

    public String getTattooImage() {
        return tattooImage;
    }

    public void setTattooImage(String tattooImage) {
        this.tattooImage = tattooImage;
    }
}
