/*
 * Declares the Room database, version 1, with one FavouriteDesign table reached through roomDao.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {FavouriteDesign.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract  RoomDao roomDao();
}
