/*
 * Stores and reads MarketInfoBean rows in the SQLite table MarketInfo through Room, as the
 * implementation of MarketInfoDao. The constructor builds three statement adapters on the shared
 * RoomDatabase: an insert-or-replace of all twenty columns, a delete keyed by tokenAddress and an
 * update keyed by tokenAddress. The two putMarketInfo overloads run the insert inside a
 * transaction as suspend calls through CoroutinesRoom. delete and update run their adapters as
 * blocking calls in their own transactions. The two reads run a select off the caller's thread and
 * turn each cursor row back into a bean, mapping 0/1 integers to booleans and SQL NULL to null
 * strings. Placeholder indices in every bind must follow the column order in its SQL text, and the
 * reads must pass values to the bean constructor in that same order.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.gstoken.hdpay.bean.MarketInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MarketInfoDaoImpl implements MarketInfoDao {
  /**
   * The single database handle that every method uses to open transactions and run queries; the
   * three adapters are bound to it as well.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement. Under SQLite's REPLACE rule, a row that
   * violates a uniqueness constraint of the table is deleted and the new one is written instead of
   * the insert failing.
   */
  public final EntityInsertionAdapter<MarketInfoBean> __insertionAdapterOfMarketInfoBean;

  /**
   * Deletes by tokenAddress alone; every other field of the bean passed in is ignored when
   * matching.
   */
  public final EntityDeletionOrUpdateAdapter<MarketInfoBean> __deletionAdapterOfMarketInfoBean;

  /**
   * Rewrites all twenty columns of the row whose tokenAddress equals the bean's own tokenAddress.
   */
  public final EntityDeletionOrUpdateAdapter<MarketInfoBean> __updateAdapterOfMarketInfoBean;

  public MarketInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarketInfoBean = new EntityInsertionAdapter<MarketInfoBean>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes placeholder indices 1 to 20, which bind() below must
        // follow exactly. For example, hotCoin is the fifth column, so it is bound at index 5.
        return "INSERT OR REPLACE INTO `MarketInfo` (`chainId`,`chainName`,`chainLogo`,`chainNum`,`hotCoin`,`id`,`newCoin`,`collectionCoin`,`price24hDeltaUsd`,`priceUsd`,`showType`,`sort`,`swapId`,`swapLink`,`swapName`,`sysTokenAddress`,`sysTokenId`,`tokenAddress`,`tokenLogo`,`tokenName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketInfoBean value) {
        // Primitive fields are bound directly, and each String field is checked first because
        // bindString does not accept null; a null String is stored as SQL NULL.
        stmt.bindLong(1, value.getChainId());
        if (value.getChainName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChainName());
        }
        if (value.getChainLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChainLogo());
        }
        stmt.bindLong(4, value.getChainNum());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The reads turn any non-zero
        // value back into true.
        _tmp = value.isHotCoin() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getId());
        final int _tmp_1;
        _tmp_1 = value.isNewCoin() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCollectionCoin() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // Both prices are bound as REAL values, so they read back as doubles with the same
        // precision.
        stmt.bindDouble(9, value.getPrice24hDeltaUsd());
        stmt.bindDouble(10, value.getPriceUsd());
        if (value.getShowType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShowType());
        }
        stmt.bindLong(12, value.getSort());
        stmt.bindLong(13, value.getSwapId());
        if (value.getSwapLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSwapLink());
        }
        if (value.getSwapName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSwapName());
        }
        if (value.getSysTokenAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSysTokenAddress());
        }
        stmt.bindLong(17, value.getSysTokenId());
        if (value.getTokenAddress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTokenAddress());
        }
        if (value.getTokenLogo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTokenLogo());
        }
        if (value.getTokenName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTokenName());
        }
      }
    };
    this.__deletionAdapterOfMarketInfoBean = new EntityDeletionOrUpdateAdapter<MarketInfoBean>(__db) {
      @Override
      public String createQuery() {
        // If the bean's tokenAddress is null, the placeholder is bound to NULL, and the comparison
        // `= NULL` is never true in SQL, so no row is deleted.
        return "DELETE FROM `MarketInfo` WHERE `tokenAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketInfoBean value) {
        if (value.getTokenAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTokenAddress());
        }
      }
    };
    this.__updateAdapterOfMarketInfoBean = new EntityDeletionOrUpdateAdapter<MarketInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 20 set the new values and parameter 21 is the WHERE key. OR REPLACE
        // means that a new value that clashes with a uniqueness constraint removes the clashing
        // row rather than failing the update.
        return "UPDATE OR REPLACE `MarketInfo` SET `chainId` = ?,`chainName` = ?,`chainLogo` = ?,`chainNum` = ?,`hotCoin` = ?,`id` = ?,`newCoin` = ?,`collectionCoin` = ?,`price24hDeltaUsd` = ?,`priceUsd` = ?,`showType` = ?,`sort` = ?,`swapId` = ?,`swapLink` = ?,`swapName` = ?,`sysTokenAddress` = ?,`sysTokenId` = ?,`tokenAddress` = ?,`tokenLogo` = ?,`tokenName` = ? WHERE `tokenAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketInfoBean value) {
        // The first twenty binds repeat the insert adapter's mapping, index for index, so the two
        // adapters must be changed together when a column is added or reordered.
        stmt.bindLong(1, value.getChainId());
        if (value.getChainName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChainName());
        }
        if (value.getChainLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChainLogo());
        }
        stmt.bindLong(4, value.getChainNum());
        final int _tmp;
        _tmp = value.isHotCoin() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getId());
        final int _tmp_1;
        _tmp_1 = value.isNewCoin() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCollectionCoin() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindDouble(9, value.getPrice24hDeltaUsd());
        stmt.bindDouble(10, value.getPriceUsd());
        if (value.getShowType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShowType());
        }
        stmt.bindLong(12, value.getSort());
        stmt.bindLong(13, value.getSwapId());
        if (value.getSwapLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSwapLink());
        }
        if (value.getSwapName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSwapName());
        }
        if (value.getSysTokenAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSysTokenAddress());
        }
        stmt.bindLong(17, value.getSysTokenId());
        if (value.getTokenAddress() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTokenAddress());
        }
        if (value.getTokenLogo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTokenLogo());
        }
        if (value.getTokenName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTokenName());
        }
        // Index 21 binds the same tokenAddress again, for the WHERE clause. Because the SET value
        // and the key are always the same here, this update can never change a row's tokenAddress.
        // A null address matches no row.
        if (value.getTokenAddress() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTokenAddress());
        }
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a primitive or String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list in one transaction: if any row fails, the exception skips
   * setTransactionSuccessful and every row written so far is rolled back. An empty list writes
   * nothing and commits an empty transaction. The returned Object is the coroutine result that
   * CoroutinesRoom produces for the suspend call.
   */
  @Override
  public Object putMarketInfo(final List<? extends MarketInfoBean> bean,
      Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom to run the Callable on the database's transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must come after the insert and before endTransaction. Without
        // it, endTransaction rolls the work back, and the finally block makes sure the transaction
        // is always ended, even when the insert throws.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMarketInfoBean.insert(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Follows the same path as the list overload, but for one bean. A bean that clashes with a
   * stored row replaces that row rather than raising an error.
   */
  @Override
  public Object putMarketInfo(final MarketInfoBean bean, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMarketInfoBean.insert(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * A blocking call, so it must not run on a thread the caller needs to stay responsive.
   * assertNotSuspendingTransaction makes it fail fast when called from inside a coroutine
   * transaction of this database.
   */
  @Override
  public void delete(final MarketInfoBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here, so deleting a bean
      // that has no matching row completes silently.
      __deletionAdapterOfMarketInfoBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking, like delete. The bean's tokenAddress selects the row to rewrite, and a bean whose
   * address is not stored changes nothing and reports no error.
   */
  @Override
  public void update(final MarketInfoBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMarketInfoBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row of MarketInfo. The result is an empty list, never null, when the table is
   * empty.
   */
  @Override
  public Object getAllMarketInfo(Continuation<? super List<MarketInfoBean>> continuation) {
    final String _sql = "select * from MarketInfo";
    // Takes a query object from Room's pool with zero arguments. It must be released after use,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom so that cancelling the calling coroutine
    // can also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MarketInfoBean>>() {
      @Override
      public List<MarketInfoBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, by name, before the loop, so the mapping does not
          // depend on the column order that `select *` returns. getColumnIndexOrThrow throws if a
          // column is missing from the table.
          final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
          final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "chainName");
          final int _cursorIndexOfChainLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "chainLogo");
          final int _cursorIndexOfChainNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chainNum");
          final int _cursorIndexOfHotCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "hotCoin");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "newCoin");
          final int _cursorIndexOfCollectionCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionCoin");
          final int _cursorIndexOfPrice24hDeltaUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "price24hDeltaUsd");
          final int _cursorIndexOfPriceUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "priceUsd");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "showType");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfSwapLink = CursorUtil.getColumnIndexOrThrow(_cursor, "swapLink");
          final int _cursorIndexOfSwapName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapName");
          final int _cursorIndexOfSysTokenAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sysTokenAddress");
          final int _cursorIndexOfSysTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "sysTokenId");
          final int _cursorIndexOfTokenAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenAddress");
          final int _cursorIndexOfTokenLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenLogo");
          final int _cursorIndexOfTokenName = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenName");
          // Sized to the row count so that adding rows does not grow the list.
          final List<MarketInfoBean> _result = new ArrayList<MarketInfoBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarketInfoBean _item;
            final int _tmpChainId;
            // Integer and double columns are read without an isNull check, while each String
            // column below is checked so that SQL NULL becomes a Java null rather than being
            // passed through getString.
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId);
            final String _tmpChainName;
            if (_cursor.isNull(_cursorIndexOfChainName)) {
              _tmpChainName = null;
            } else {
              _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
            }
            final String _tmpChainLogo;
            if (_cursor.isNull(_cursorIndexOfChainLogo)) {
              _tmpChainLogo = null;
            } else {
              _tmpChainLogo = _cursor.getString(_cursorIndexOfChainLogo);
            }
            final int _tmpChainNum;
            _tmpChainNum = _cursor.getInt(_cursorIndexOfChainNum);
            final boolean _tmpHotCoin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHotCoin);
            // Any non-zero stored value reads as true. For example, a hotCoin of 1 or 2 gives
            // true, and only 0 gives false.
            _tmpHotCoin = _tmp != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpNewCoin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNewCoin);
            _tmpNewCoin = _tmp_1 != 0;
            final boolean _tmpCollectionCoin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollectionCoin);
            _tmpCollectionCoin = _tmp_2 != 0;
            final double _tmpPrice24hDeltaUsd;
            _tmpPrice24hDeltaUsd = _cursor.getDouble(_cursorIndexOfPrice24hDeltaUsd);
            final double _tmpPriceUsd;
            _tmpPriceUsd = _cursor.getDouble(_cursorIndexOfPriceUsd);
            final String _tmpShowType;
            if (_cursor.isNull(_cursorIndexOfShowType)) {
              _tmpShowType = null;
            } else {
              _tmpShowType = _cursor.getString(_cursorIndexOfShowType);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpSwapId;
            _tmpSwapId = _cursor.getInt(_cursorIndexOfSwapId);
            final String _tmpSwapLink;
            if (_cursor.isNull(_cursorIndexOfSwapLink)) {
              _tmpSwapLink = null;
            } else {
              _tmpSwapLink = _cursor.getString(_cursorIndexOfSwapLink);
            }
            final String _tmpSwapName;
            if (_cursor.isNull(_cursorIndexOfSwapName)) {
              _tmpSwapName = null;
            } else {
              _tmpSwapName = _cursor.getString(_cursorIndexOfSwapName);
            }
            final String _tmpSysTokenAddress;
            if (_cursor.isNull(_cursorIndexOfSysTokenAddress)) {
              _tmpSysTokenAddress = null;
            } else {
              _tmpSysTokenAddress = _cursor.getString(_cursorIndexOfSysTokenAddress);
            }
            final int _tmpSysTokenId;
            _tmpSysTokenId = _cursor.getInt(_cursorIndexOfSysTokenId);
            final String _tmpTokenAddress;
            if (_cursor.isNull(_cursorIndexOfTokenAddress)) {
              _tmpTokenAddress = null;
            } else {
              _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress);
            }
            final String _tmpTokenLogo;
            if (_cursor.isNull(_cursorIndexOfTokenLogo)) {
              _tmpTokenLogo = null;
            } else {
              _tmpTokenLogo = _cursor.getString(_cursorIndexOfTokenLogo);
            }
            final String _tmpTokenName;
            if (_cursor.isNull(_cursorIndexOfTokenName)) {
              _tmpTokenName = null;
            } else {
              _tmpTokenName = _cursor.getString(_cursorIndexOfTokenName);
            }
            // The argument order must match the bean's constructor, which here matches the insert
            // column order: chainId first, tokenName twentieth.
            _item = new MarketInfoBean(_tmpChainId,_tmpChainName,_tmpChainLogo,_tmpChainNum,_tmpHotCoin,_tmpId,_tmpNewCoin,_tmpCollectionCoin,_tmpPrice24hDeltaUsd,_tmpPriceUsd,_tmpShowType,_tmpSort,_tmpSwapId,_tmpSwapLink,_tmpSwapName,_tmpSysTokenAddress,_tmpSysTokenId,_tmpTokenAddress,_tmpTokenLogo,_tmpTokenName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen in finally, so both are freed
          // even when a column lookup or a row mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one row by tokenAddress. The suspend result is null when no row matches.
   */
  @Override
  public Object getMarketInfo(final String token,
      Continuation<? super MarketInfoBean> continuation) {
    final String _sql = "select * from MarketInfo where tokenAddress =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null token binds NULL, and `tokenAddress = NULL` matches no row, so the call then returns
    // null.
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // The query is built and bound on the calling thread, and only the cursor work inside call()
    // runs where CoroutinesRoom dispatches it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MarketInfoBean>() {
      @Override
      public MarketInfoBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same by-name index lookup as getAllMarketInfo, so both reads fail in the same way
          // if a column is renamed.
          final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
          final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "chainName");
          final int _cursorIndexOfChainLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "chainLogo");
          final int _cursorIndexOfChainNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chainNum");
          final int _cursorIndexOfHotCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "hotCoin");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "newCoin");
          final int _cursorIndexOfCollectionCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionCoin");
          final int _cursorIndexOfPrice24hDeltaUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "price24hDeltaUsd");
          final int _cursorIndexOfPriceUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "priceUsd");
          final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "showType");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfSwapLink = CursorUtil.getColumnIndexOrThrow(_cursor, "swapLink");
          final int _cursorIndexOfSwapName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapName");
          final int _cursorIndexOfSysTokenAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sysTokenAddress");
          final int _cursorIndexOfSysTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "sysTokenId");
          final int _cursorIndexOfTokenAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenAddress");
          final int _cursorIndexOfTokenLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenLogo");
          final int _cursorIndexOfTokenName = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenName");
          final MarketInfoBean _result;
          // Only the first row is read; if the query returns more rows, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpChainId;
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId);
            final String _tmpChainName;
            if (_cursor.isNull(_cursorIndexOfChainName)) {
              _tmpChainName = null;
            } else {
              _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
            }
            final String _tmpChainLogo;
            if (_cursor.isNull(_cursorIndexOfChainLogo)) {
              _tmpChainLogo = null;
            } else {
              _tmpChainLogo = _cursor.getString(_cursorIndexOfChainLogo);
            }
            final int _tmpChainNum;
            _tmpChainNum = _cursor.getInt(_cursorIndexOfChainNum);
            final boolean _tmpHotCoin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHotCoin);
            // The same rule as the list read applies: a stored 0 gives false, and any other
            // integer gives true.
            _tmpHotCoin = _tmp != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpNewCoin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNewCoin);
            _tmpNewCoin = _tmp_1 != 0;
            final boolean _tmpCollectionCoin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollectionCoin);
            _tmpCollectionCoin = _tmp_2 != 0;
            final double _tmpPrice24hDeltaUsd;
            _tmpPrice24hDeltaUsd = _cursor.getDouble(_cursorIndexOfPrice24hDeltaUsd);
            final double _tmpPriceUsd;
            _tmpPriceUsd = _cursor.getDouble(_cursorIndexOfPriceUsd);
            final String _tmpShowType;
            if (_cursor.isNull(_cursorIndexOfShowType)) {
              _tmpShowType = null;
            } else {
              _tmpShowType = _cursor.getString(_cursorIndexOfShowType);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpSwapId;
            _tmpSwapId = _cursor.getInt(_cursorIndexOfSwapId);
            final String _tmpSwapLink;
            if (_cursor.isNull(_cursorIndexOfSwapLink)) {
              _tmpSwapLink = null;
            } else {
              _tmpSwapLink = _cursor.getString(_cursorIndexOfSwapLink);
            }
            final String _tmpSwapName;
            if (_cursor.isNull(_cursorIndexOfSwapName)) {
              _tmpSwapName = null;
            } else {
              _tmpSwapName = _cursor.getString(_cursorIndexOfSwapName);
            }
            final String _tmpSysTokenAddress;
            if (_cursor.isNull(_cursorIndexOfSysTokenAddress)) {
              _tmpSysTokenAddress = null;
            } else {
              _tmpSysTokenAddress = _cursor.getString(_cursorIndexOfSysTokenAddress);
            }
            final int _tmpSysTokenId;
            _tmpSysTokenId = _cursor.getInt(_cursorIndexOfSysTokenId);
            final String _tmpTokenAddress;
            if (_cursor.isNull(_cursorIndexOfTokenAddress)) {
              _tmpTokenAddress = null;
            } else {
              _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress);
            }
            final String _tmpTokenLogo;
            if (_cursor.isNull(_cursorIndexOfTokenLogo)) {
              _tmpTokenLogo = null;
            } else {
              _tmpTokenLogo = _cursor.getString(_cursorIndexOfTokenLogo);
            }
            final String _tmpTokenName;
            if (_cursor.isNull(_cursorIndexOfTokenName)) {
              _tmpTokenName = null;
            } else {
              _tmpTokenName = _cursor.getString(_cursorIndexOfTokenName);
            }
            // Built with the same argument order as in getAllMarketInfo, so both reads must be
            // updated together when a column is added.
            _result = new MarketInfoBean(_tmpChainId,_tmpChainName,_tmpChainLogo,_tmpChainNum,_tmpHotCoin,_tmpId,_tmpNewCoin,_tmpCollectionCoin,_tmpPrice24hDeltaUsd,_tmpPriceUsd,_tmpShowType,_tmpSort,_tmpSwapId,_tmpSwapLink,_tmpSwapName,_tmpSysTokenAddress,_tmpSysTokenId,_tmpTokenAddress,_tmpTokenLogo,_tmpTokenName);
          } else {
            // When there is no matching row, the method returns null rather than throwing, and
            // callers must handle a null bean.
            _result = null;
          }
          return _result;
        } finally {
          // The same cleanup as the list read: the cursor is closed and the pooled query is
          // released whether the row was found, was missing or failed to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
