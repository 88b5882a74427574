/*
 * Stores and reads ScanDappBean rows in the SQLite table scanDapp through Room. The constructor
 * builds three statement adapters (insert, delete and update) over one RoomDatabase, and the write
 * methods run those adapters inside a begin/succeed/end transaction. putDapp and the three queries
 * take the Kotlin suspend form: they hand a Callable to CoroutinesRoom.execute and return their
 * result through the Continuation. delete and update instead block the calling thread. All queries
 * map every cursor row into a new ScanDappBean using the same sixteen columns in the same order
 * the adapters bind them.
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

import com.example.gstoken.hdpay.bean.ScanDappBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScanDappDaoImpl implements DappDao {
    /**
     * Shared by every adapter and method here; all transactions begin and end on this one
     * database, so the adapters and the transaction calls act on the same connection state.
     */
    public final RoomDatabase database;

    /**
     * Uses INSERT OR REPLACE, so a new row that clashes with an existing row on a unique key
     * replaces that row instead of raising a constraint error; putDapp therefore also works as an
     * upsert.
     */
    public final EntityInsertionAdapter<ScanDappBean> __insertAdapterOfScanDappBean;

    /**
     * Matches rows by link alone; every other field of the bean passed in is ignored when
     * deleting.
     */
    public final EntityDeletionOrUpdateAdapter<ScanDappBean> __deleteAdapterOfScanDappBean;

    /**
     * Rewrites all sixteen columns of the row whose link equals the bean's link; used by
     * update(ScanDappBean).
     */
    public final EntityDeletionOrUpdateAdapter<ScanDappBean> __updateAdapterOfScanDappBean;

    public ScanDappDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.__insertAdapterOfScanDappBean = new EntityInsertionAdapter<ScanDappBean>(database) {
            @Override
            public String createQuery() {
                // Placeholder order here fixes the bind slots 1 to 16 used in bind below and in
                // the update adapter; adding or moving a column means changing both the column
                // list and every matching bindX index.
                return "INSERT OR REPLACE INTO `scanDapp` (`link`,`chainLogo`,`chainName`,`email`,`enIntroduction`,`enName`,`id`,`isUp`,`collection`,`latelyTime`,`logo`,`popularRecommend`,`projectType`,`sort`,`introduction`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ScanDappBean entity) {
                // Each nullable getter is checked first so that a null field is stored as SQL NULL
                // through bindNull instead of being passed to bindString.
                if (entity.getLink() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getLink());
                }
                if (entity.getChainLogo() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getChainLogo());
                }
                if (entity.getChainName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getChainName());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getEmail());
                }
                if (entity.getEnIntroduction() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEnIntroduction());
                }
                if (entity.getEnName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEnName());
                }
                // id is bound without a null check because getId yields a primitive; it goes
                // through bindLong although the queries read it back with getInt.
                statement.bindLong(7, entity.getId());
                if (entity.getIsUp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getIsUp());
                }
                final int _tmp;
                // SQLite has no boolean type, so collection is stored as 1 for true and 0 for
                // false; getCollection binds its argument the same way so that the comparison
                // matches.
                _tmp = entity.isCollection() ? 1 : 0;
                statement.bindLong(9, _tmp);
                // latelyTime is a boxed Long, so null is kept as SQL NULL rather than 0; getLimit
                // depends on this, because its DESC ordering puts NULL rows after every row that
                // has a time.
                if (entity.getLatelyTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getLatelyTime());
                }
                if (entity.getLogo() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLogo());
                }
                if (entity.getPopularRecommend() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getPopularRecommend());
                }
                if (entity.getProjectType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getProjectType());
                }
                if (entity.getSort() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getSort());
                }
                if (entity.getIntroduction() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getIntroduction());
                }
                if (entity.getName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getName());
                }
            }
        };
        // The row to delete is found by link only; with a null link the WHERE clause becomes link
        // = NULL, which matches no row in SQL, so nothing is deleted.
        this.__deleteAdapterOfScanDappBean = new EntityDeletionOrUpdateAdapter<ScanDappBean>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `scanDapp` WHERE `link` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ScanDappBean entity) {
                if (entity.getLink() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getLink());
                }
            }
        };
        this.__updateAdapterOfScanDappBean = new EntityDeletionOrUpdateAdapter<ScanDappBean>(database) {
            @Override
            public String createQuery() {
                // Sixteen SET values plus one WHERE value make seventeen slots. The OR REPLACE
                // conflict clause means that if the new values clash with another row's unique
                // key, SQLite removes that other row rather than failing the update.
                return "UPDATE OR REPLACE `scanDapp` SET `link` = ?,`chainLogo` = ?,`chainName` = ?,`email` = ?,`enIntroduction` = ?,`enName` = ?,`id` = ?,`isUp` = ?,`collection` = ?,`latelyTime` = ?,`logo` = ?,`popularRecommend` = ?,`projectType` = ?,`sort` = ?,`introduction` = ?,`name` = ? WHERE `link` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ScanDappBean entity) {
                // Slots 1 to 16 are bound exactly as in the insert adapter, in the order of the
                // SET list above.
                if (entity.getLink() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getLink());
                }
                if (entity.getChainLogo() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getChainLogo());
                }
                if (entity.getChainName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getChainName());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getEmail());
                }
                if (entity.getEnIntroduction() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEnIntroduction());
                }
                if (entity.getEnName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEnName());
                }
                statement.bindLong(7, entity.getId());
                if (entity.getIsUp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getIsUp());
                }
                final int _tmp;
                _tmp = entity.isCollection() ? 1 : 0;
                statement.bindLong(9, _tmp);
                if (entity.getLatelyTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getLatelyTime());
                }
                if (entity.getLogo() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getLogo());
                }
                if (entity.getPopularRecommend() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getPopularRecommend());
                }
                if (entity.getProjectType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getProjectType());
                }
                if (entity.getSort() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getSort());
                }
                if (entity.getIntroduction() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getIntroduction());
                }
                if (entity.getName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getName());
                }
                // Slot 17 is the WHERE key and takes the same link as slot 1, so an update only
                // finds the row that already has the bean's link and can never move a row to a
                // different link; a bean whose link is not stored updates nothing.
                if (entity.getLink() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getLink());
                }
            }
        };
    }

    /**
     * Inserts or replaces one bean. The caller's Continuation receives Unit when the write
     * finishes.
     */
    @Override
    public Object putDapp(final ScanDappBean bean, final Continuation<? super Unit> $completion) {
        // The true argument tells Room to run the Callable inside a transaction context for
        // coroutines; the Callable still opens its own explicit transaction below.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The begin / setTransactionSuccessful / endTransaction order is what makes the
                // write atomic: if insert throws, setTransactionSuccessful is skipped and
                // endTransaction in the finally block rolls the change back instead of committing
                // it.
                database.beginTransaction();
                try {
                    __insertAdapterOfScanDappBean.insert(bean);
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin no-value result that the suspend signature of
                    // putDapp expects.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void delete(final ScanDappBean bean) {
        // This blocking write runs on the caller's thread. Room's assertion throws if the caller
        // is already inside a coroutine-based transaction, where a blocking transaction must not
        // be opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The affected-row count returned by handle is dropped, so a bean whose link matches
            // no row finishes silently with nothing deleted.
            __deleteAdapterOfScanDappBean.handle(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final ScanDappBean bean) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // As with delete, the number of rows changed is not returned; a bean with an unknown
            // link changes nothing and raises no error.
            __updateAdapterOfScanDappBean.handle(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final List<ScanDappBean> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletes each bean's row by link inside one transaction, so a failure on any element
            // rolls back the whole batch. An empty list runs no statement and commits an unchanged
            // table.
            __deleteAdapterOfScanDappBean.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns every row in the table, in whatever order SQLite yields them, since the query has no
     * ORDER BY; an empty table gives an empty list.
     */
    @Override
    public Object getAllDapp(final Continuation<? super List<ScanDappBean>> $completion) {
        final String _sql = "select * from scanDapp";
        // Takes a query object with zero bound arguments from Room's pool; it is released in the
        // finally block of the Callable, so it must not be used after the query has run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A cancellation signal is created here for the coroutine execute call to use if the
        // caller's coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read runs without a transaction, because a single SELECT needs none.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ScanDappBean>>() {
            @Override
            public List<ScanDappBean> call() throws Exception {
                // The false argument lets the cursor be read in place rather than copied into
                // memory first.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop.
                    // getColumnIndexOrThrow throws if a column is missing, for example when the
                    // table schema and this mapping drift apart.
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfChainLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "chainLogo");
                    final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "chainName");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfEnIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "enIntroduction");
                    final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isUp");
                    final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
                    final int _cursorIndexOfLatelyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latelyTime");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfPopularRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "popularRecommend");
                    final int _cursorIndexOfProjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "projectType");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // The list is sized to the row count up front; with zero rows the loop never
                    // runs and an empty, non-null list is returned.
                    final List<ScanDappBean> _result = new ArrayList<ScanDappBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ScanDappBean _item;
                        final String _tmpLink;
                        // Every nullable text column is tested with isNull before it is read, so
                        // SQL NULL comes back as Java null and the insert adapter's nulls survive
                        // a round trip.
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpChainLogo;
                        if (_cursor.isNull(_cursorIndexOfChainLogo)) {
                            _tmpChainLogo = null;
                        } else {
                            _tmpChainLogo = _cursor.getString(_cursorIndexOfChainLogo);
                        }
                        final String _tmpChainName;
                        if (_cursor.isNull(_cursorIndexOfChainName)) {
                            _tmpChainName = null;
                        } else {
                            _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpEnIntroduction;
                        if (_cursor.isNull(_cursorIndexOfEnIntroduction)) {
                            _tmpEnIntroduction = null;
                        } else {
                            _tmpEnIntroduction = _cursor.getString(_cursorIndexOfEnIntroduction);
                        }
                        final String _tmpEnName;
                        if (_cursor.isNull(_cursorIndexOfEnName)) {
                            _tmpEnName = null;
                        } else {
                            _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                        }
                        final int _tmpId;
                        // id has no null test and is read as an int, matching the primitive the
                        // insert adapter binds.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpIsUp;
                        if (_cursor.isNull(_cursorIndexOfIsUp)) {
                            _tmpIsUp = null;
                        } else {
                            _tmpIsUp = _cursor.getString(_cursorIndexOfIsUp);
                        }
                        final boolean _tmpCollection;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollection);
                        // Reverses the 0/1 encoding; any non-zero stored value reads as true, for
                        // example 1 gives true and 0 gives false.
                        _tmpCollection = _tmp != 0;
                        final Long _tmpLatelyTime;
                        if (_cursor.isNull(_cursorIndexOfLatelyTime)) {
                            _tmpLatelyTime = null;
                        } else {
                            // Read into a boxed Long so that a NULL latelyTime stays null instead
                            // of becoming 0.
                            _tmpLatelyTime = _cursor.getLong(_cursorIndexOfLatelyTime);
                        }
                        final String _tmpLogo;
                        if (_cursor.isNull(_cursorIndexOfLogo)) {
                            _tmpLogo = null;
                        } else {
                            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        }
                        final String _tmpPopularRecommend;
                        if (_cursor.isNull(_cursorIndexOfPopularRecommend)) {
                            _tmpPopularRecommend = null;
                        } else {
                            _tmpPopularRecommend = _cursor.getString(_cursorIndexOfPopularRecommend);
                        }
                        final String _tmpProjectType;
                        if (_cursor.isNull(_cursorIndexOfProjectType)) {
                            _tmpProjectType = null;
                        } else {
                            _tmpProjectType = _cursor.getString(_cursorIndexOfProjectType);
                        }
                        final String _tmpSort;
                        if (_cursor.isNull(_cursorIndexOfSort)) {
                            _tmpSort = null;
                        } else {
                            _tmpSort = _cursor.getString(_cursorIndexOfSort);
                        }
                        final String _tmpIntroduction;
                        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                            _tmpIntroduction = null;
                        } else {
                            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        // The constructor takes the sixteen values positionally in table column
                        // order; many are Strings, so swapping two of them would still compile yet
                        // store fields in the wrong places.
                        _item = new ScanDappBean(_tmpLink,_tmpChainLogo,_tmpChainName,_tmpEmail,_tmpEnIntroduction,_tmpEnName,_tmpId,_tmpIsUp,_tmpCollection,_tmpLatelyTime,_tmpLogo,_tmpPopularRecommend,_tmpProjectType,_tmpSort,_tmpIntroduction,_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled statement in finally happens
                    // even when mapping a row throws, so neither is leaked.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the rows whose collection flag equals the argument, using the same 0/1 encoding the
     * adapters write.
     */
    @Override
    public Object getCollection(final boolean collection,
            final Continuation<? super List<ScanDappBean>> $completion) {
        final String _sql = "select * from scanDapp where collection =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQL arguments are numbered from 1, so the single placeholder in the query is argument 1.
        int _argIndex = 1;
        final int _tmp;
        // true becomes 1 and false becomes 0, so passing true returns exactly the rows that were
        // saved with isCollection() true.
        _tmp = collection ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // A read with no transaction, like getAllDapp; the bound argument travels with the pooled
        // statement into the Callable.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ScanDappBean>>() {
            @Override
            public List<ScanDappBean> call() throws Exception {
                // The column lookup and row mapping below repeat getAllDapp's, so a column change
                // has to be made in every query method as well as in both adapters.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfChainLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "chainLogo");
                    final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "chainName");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfEnIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "enIntroduction");
                    final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isUp");
                    final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
                    final int _cursorIndexOfLatelyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latelyTime");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfPopularRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "popularRecommend");
                    final int _cursorIndexOfProjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "projectType");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final List<ScanDappBean> _result = new ArrayList<ScanDappBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ScanDappBean _item;
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpChainLogo;
                        if (_cursor.isNull(_cursorIndexOfChainLogo)) {
                            _tmpChainLogo = null;
                        } else {
                            _tmpChainLogo = _cursor.getString(_cursorIndexOfChainLogo);
                        }
                        final String _tmpChainName;
                        if (_cursor.isNull(_cursorIndexOfChainName)) {
                            _tmpChainName = null;
                        } else {
                            _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpEnIntroduction;
                        if (_cursor.isNull(_cursorIndexOfEnIntroduction)) {
                            _tmpEnIntroduction = null;
                        } else {
                            _tmpEnIntroduction = _cursor.getString(_cursorIndexOfEnIntroduction);
                        }
                        final String _tmpEnName;
                        if (_cursor.isNull(_cursorIndexOfEnName)) {
                            _tmpEnName = null;
                        } else {
                            _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                        }
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpIsUp;
                        if (_cursor.isNull(_cursorIndexOfIsUp)) {
                            _tmpIsUp = null;
                        } else {
                            _tmpIsUp = _cursor.getString(_cursorIndexOfIsUp);
                        }
                        final boolean _tmpCollection;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCollection);
                        // Same decoding as in getAllDapp: every row matched here has the flag the
                        // caller asked for, so this value always equals the argument.
                        _tmpCollection = _tmp_1 != 0;
                        final Long _tmpLatelyTime;
                        if (_cursor.isNull(_cursorIndexOfLatelyTime)) {
                            _tmpLatelyTime = null;
                        } else {
                            _tmpLatelyTime = _cursor.getLong(_cursorIndexOfLatelyTime);
                        }
                        final String _tmpLogo;
                        if (_cursor.isNull(_cursorIndexOfLogo)) {
                            _tmpLogo = null;
                        } else {
                            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        }
                        final String _tmpPopularRecommend;
                        if (_cursor.isNull(_cursorIndexOfPopularRecommend)) {
                            _tmpPopularRecommend = null;
                        } else {
                            _tmpPopularRecommend = _cursor.getString(_cursorIndexOfPopularRecommend);
                        }
                        final String _tmpProjectType;
                        if (_cursor.isNull(_cursorIndexOfProjectType)) {
                            _tmpProjectType = null;
                        } else {
                            _tmpProjectType = _cursor.getString(_cursorIndexOfProjectType);
                        }
                        final String _tmpSort;
                        if (_cursor.isNull(_cursorIndexOfSort)) {
                            _tmpSort = null;
                        } else {
                            _tmpSort = _cursor.getString(_cursorIndexOfSort);
                        }
                        final String _tmpIntroduction;
                        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                            _tmpIntroduction = null;
                        } else {
                            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        // Builds each bean with the same positional argument order as the other
                        // queries.
                        _item = new ScanDappBean(_tmpLink,_tmpChainLogo,_tmpChainName,_tmpEmail,_tmpEnIntroduction,_tmpEnName,_tmpId,_tmpIsUp,_tmpCollection,_tmpLatelyTime,_tmpLogo,_tmpPopularRecommend,_tmpProjectType,_tmpSort,_tmpIntroduction,_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement returned to the pool, whether or not
                    // mapping succeeded.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns at most ten rows, those with the largest latelyTime first.
     */
    @Override
    public Object getLimit(final Continuation<? super List<ScanDappBean>> $completion) {
        // With twelve rows whose times are 1 through 12, the result is the rows timed 12 down to
        // 3. SQLite sorts NULL below every value, so under DESC rows with no time come last and
        // appear only when fewer than ten rows have one. The order among equal times is not fixed.
        final String _sql = "select * from scanDapp Order by latelyTime DESC  limit 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ScanDappBean>>() {
            @Override
            public List<ScanDappBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfChainLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "chainLogo");
                    final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "chainName");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfEnIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "enIntroduction");
                    final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isUp");
                    final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
                    final int _cursorIndexOfLatelyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latelyTime");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfPopularRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "popularRecommend");
                    final int _cursorIndexOfProjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "projectType");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // Holds at most ten entries because of the LIMIT clause; a smaller table
                    // yields fewer, and an empty one an empty list.
                    final List<ScanDappBean> _result = new ArrayList<ScanDappBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ScanDappBean _item;
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpChainLogo;
                        if (_cursor.isNull(_cursorIndexOfChainLogo)) {
                            _tmpChainLogo = null;
                        } else {
                            _tmpChainLogo = _cursor.getString(_cursorIndexOfChainLogo);
                        }
                        final String _tmpChainName;
                        if (_cursor.isNull(_cursorIndexOfChainName)) {
                            _tmpChainName = null;
                        } else {
                            _tmpChainName = _cursor.getString(_cursorIndexOfChainName);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpEnIntroduction;
                        if (_cursor.isNull(_cursorIndexOfEnIntroduction)) {
                            _tmpEnIntroduction = null;
                        } else {
                            _tmpEnIntroduction = _cursor.getString(_cursorIndexOfEnIntroduction);
                        }
                        final String _tmpEnName;
                        if (_cursor.isNull(_cursorIndexOfEnName)) {
                            _tmpEnName = null;
                        } else {
                            _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                        }
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpIsUp;
                        if (_cursor.isNull(_cursorIndexOfIsUp)) {
                            _tmpIsUp = null;
                        } else {
                            _tmpIsUp = _cursor.getString(_cursorIndexOfIsUp);
                        }
                        final boolean _tmpCollection;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollection);
                        // Decodes the stored 0/1 flag the same way as the other queries.
                        _tmpCollection = _tmp != 0;
                        final Long _tmpLatelyTime;
                        if (_cursor.isNull(_cursorIndexOfLatelyTime)) {
                            _tmpLatelyTime = null;
                        } else {
                            _tmpLatelyTime = _cursor.getLong(_cursorIndexOfLatelyTime);
                        }
                        final String _tmpLogo;
                        if (_cursor.isNull(_cursorIndexOfLogo)) {
                            _tmpLogo = null;
                        } else {
                            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        }
                        final String _tmpPopularRecommend;
                        if (_cursor.isNull(_cursorIndexOfPopularRecommend)) {
                            _tmpPopularRecommend = null;
                        } else {
                            _tmpPopularRecommend = _cursor.getString(_cursorIndexOfPopularRecommend);
                        }
                        final String _tmpProjectType;
                        if (_cursor.isNull(_cursorIndexOfProjectType)) {
                            _tmpProjectType = null;
                        } else {
                            _tmpProjectType = _cursor.getString(_cursorIndexOfProjectType);
                        }
                        final String _tmpSort;
                        if (_cursor.isNull(_cursorIndexOfSort)) {
                            _tmpSort = null;
                        } else {
                            _tmpSort = _cursor.getString(_cursorIndexOfSort);
                        }
                        final String _tmpIntroduction;
                        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
                            _tmpIntroduction = null;
                        } else {
                            _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        // Same positional mapping as getAllDapp, so results keep the order the SQL
                        // produced.
                        _item = new ScanDappBean(_tmpLink,_tmpChainLogo,_tmpChainName,_tmpEmail,_tmpEnIntroduction,_tmpEnName,_tmpId,_tmpIsUp,_tmpCollection,_tmpLatelyTime,_tmpLogo,_tmpPopularRecommend,_tmpProjectType,_tmpSort,_tmpIntroduction,_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cleanup runs even if mapping throws, as in the other queries.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * No type converters are needed, because every column maps directly to text or an integer, and
     * the boolean flag is converted inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
