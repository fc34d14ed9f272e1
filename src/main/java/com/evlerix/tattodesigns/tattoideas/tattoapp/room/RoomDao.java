/*
 * Data access contract for favourite designs: insert, list newest first by key, and delete or test
 * existence by tattooId.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RoomDao {

    @Insert
    public void saveDesign(FavouriteDesign favouriteDesign);

    @Query("SELECT * FROM FavouriteDesign ORDER BY tId DESC")
    List<FavouriteDesign> getFavouriteDesign();

    @Query("DELETE FROM FavouriteDesign WHERE tattooId= :id")
    public void deleteDesign(String id);

    /**
     * Yields true when at least one row has this tattooId.
     */
    @Query("SELECT EXISTS(SELECT * FROM FavouriteDesign WHERE tattooId= :id)")
    public Boolean is_design_exist(String id);
}
