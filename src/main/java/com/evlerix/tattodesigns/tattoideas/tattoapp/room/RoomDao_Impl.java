/*
 * Implements the favourites data access contract on a Room database. The constructor prepares an
 * insert adapter and a shared delete statement, which saveDesign and deleteDesign run inside a
 * transaction. The two reads bind a pooled query, run it through DBUtil and map the cursor back to
 * values. Each statement or cursor acquired is released or closed in a finally block.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl implements RoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavouriteDesign> __insertionAdapterOfFavouriteDesign;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDesign;

  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteDesign = new EntityInsertionAdapter<FavouriteDesign>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a tId of 0 into NULL so SQLite assigns a fresh key, while a non-zero
        // tId is stored as given; OR ABORT makes a clashing key fail the insert with an exception.
        return "INSERT OR ABORT INTO `FavouriteDesign` (`tId`,`tattooId`,`tattooCategory`,`tattooImage`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteDesign value) {
        // Bind positions 1 to 4 follow the column order in createQuery, and null strings need
        // bindNull.
        stmt.bindLong(1, value.tId);
        if (value.tattooId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tattooId);
        }
        if (value.tattooCategory == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tattooCategory);
        }
        if (value.tattooImage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.tattooImage);
        }
      }
    };
    // Compiled once and reused; deleteDesign must pair acquire with release so the cached
    // statement becomes available again.
    this.__preparedStmtOfDeleteDesign = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavouriteDesign WHERE tattooId= ?";
        return _query;
      }
    };
  }

  @Override
  public void saveDesign(final FavouriteDesign favouriteDesign) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouriteDesign.insert(favouriteDesign);
      // Reached only if the insert did not throw; otherwise endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDesign(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDesign.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since tattooId = NULL is never true in SQL, nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when execution failed, so the statement is free
      // for the next delete.
      __preparedStmtOfDeleteDesign.release(_stmt);
    }
  }

  @Override
  public Boolean is_design_exist(final String id) {
    final String _sql = "SELECT EXISTS(SELECT * FROM FavouriteDesign WHERE tattooId= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // EXISTS yields one row holding 0 or 1, so the null branches only cover an empty or NULL
      // result; one matching row gives 1, which maps to true.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavouriteDesign> getFavouriteDesign() {
    final String _sql = "SELECT * FROM FavouriteDesign ORDER BY tId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws instead
      // of reading the wrong one.
      final int _cursorIndexOftId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
      final int _cursorIndexOftattooId = CursorUtil.getColumnIndexOrThrow(_cursor, "tattooId");
      final int _cursorIndexOftattooCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "tattooCategory");
      final int _cursorIndexOftattooImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tattooImage");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<FavouriteDesign> _result = new ArrayList<FavouriteDesign>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavouriteDesign _item;
        final int _tmptId;
        // Read with getInt directly because the field is a primitive int.
        _tmptId = _cursor.getInt(_cursorIndexOftId);
        final String _tmptattooId;
        if (_cursor.isNull(_cursorIndexOftattooId)) {
          _tmptattooId = null;
        } else {
          _tmptattooId = _cursor.getString(_cursorIndexOftattooId);
        }
        final String _tmptattooCategory;
        if (_cursor.isNull(_cursorIndexOftattooCategory)) {
          _tmptattooCategory = null;
        } else {
          _tmptattooCategory = _cursor.getString(_cursorIndexOftattooCategory);
        }
        final String _tmptattooImage;
        if (_cursor.isNull(_cursorIndexOftattooImage)) {
          _tmptattooImage = null;
        } else {
          _tmptattooImage = _cursor.getString(_cursorIndexOftattooImage);
        }
        _item = new FavouriteDesign(_tmptId,_tmptattooId,_tmptattooCategory,_tmptattooImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
