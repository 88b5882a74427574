/*
 * Carries out the address-book DAO with Room: three prepared-statement adapters for insert, update
 * and delete, and raw queries mapped row by row into AddressBookBean. The suspend reads and
 * putAddress run through CoroutinesRoom.execute, which runs the database work for a coroutine and
 * resumes the caller's continuation with the result. update and delete run on the calling thread
 * inside their own transaction. bindColumns keeps the six-parameter order shared by the insert and
 * update SQL, and readRow maps columns back by name.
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

import com.example.gstoken.hdpay.bean.AddressBookBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO over the addressBookBean table, keyed by the AUTOINCREMENT id. Update and delete find a row
 * by the bean's id.
 */
public final class AddressBookDaoImpl implements AddressBookDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AddressBookBean> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<AddressBookBean> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<AddressBookBean> updateAdapter;

    public AddressBookDaoImpl(RoomDatabase database) {
        this.database = database;
        // nullif(?, 0) turns the id 0 of a new bean into NULL, so SQLite assigns the next id.
        insertionAdapter = new EntityInsertionAdapter<AddressBookBean>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AddressBookBean bean) {
                bindColumns(statement, bean);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `addressBookBean` (`id`,`address`,`name`,`dsc`,`coin`,`ck`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Only parameter 1, the id, is bound, so the other fields of the bean are not read. A bean
        // whose id is in no row deletes nothing.
        deletionAdapter = new EntityDeletionOrUpdateAdapter<AddressBookBean>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AddressBookBean bean) {
                statement.bindLong(1, bean.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `addressBookBean` WHERE `id` = ?";
            }
        };
        // Parameter 7 is the WHERE id and parameter 1 sets id, both from the same bean.getId(), so
        // the row keeps its id. For example, a bean with id 5 rewrites every other column of row
        // 5, and a bean whose id matches no row changes nothing.
        updateAdapter = new EntityDeletionOrUpdateAdapter<AddressBookBean>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AddressBookBean bean) {
                bindColumns(statement, bean);
                statement.bindLong(7, bean.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `addressBookBean` SET `id` = ?,`address` = ?,`name` = ?,`dsc` = ?,`coin` = ?,`ck` = ? WHERE `id` = ?";
            }
        };
    }

    // Binds parameters 1 to 6 in the column order of the insert and update statements.
    private static void bindColumns(SupportSQLiteStatement statement, AddressBookBean bean) {
        statement.bindLong(1, bean.getId());
        bindText(statement, 2, bean.getAddress());
        bindText(statement, 3, bean.getName());
        bindText(statement, 4, bean.getDsc());
        bindText(statement, 5, bean.getCoin());
        // ck is stored as 1 or 0, and readRow reads any nonzero value back as true.
        statement.bindLong(6, bean.isCk() ? 1 : 0);
    }

    /**
     * Android's bindString rejects null, so a null value is bound explicitly as SQL NULL.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * No type converters are needed: every column is a plain integer, text or 0/1 flag.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllAddress(String coin, Continuation<? super List<? extends AddressBookBean>> continuation) {
        // Room takes the query from a shared pool sized by its argument count, 1 here, and the
        // callable releases it when it finishes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from addressBookBean where coin = ?", 1);
        // A null coin binds NULL, and coin = NULL is never true in SQL. The list is then empty
        // rather than holding the rows with no coin.
        if (coin == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, coin);
        }
        return readList(query, continuation);
    }

    @Override
    public Object getAllAddress(Continuation<? super List<? extends AddressBookBean>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from addressBookBean", 0);
        return readList(query, continuation);
    }

    @Override
    public Object getAddress(String address, Continuation<? super AddressBookBean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from addressBookBean where address = ?", 1);
        if (address == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, address);
        }
        // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
        // cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<AddressBookBean>() {
            @Override
            public AddressBookBean call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Only the first matching row is mapped. The result is null when no row
                    // matches.
                    return cursor.moveToFirst() ? readRow(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object putAddress(final AddressBookBean bean, Continuation<? super Unit> continuation) {
        // true runs the work inside a transaction. With INSERT OR REPLACE, a bean whose id is
        // already in the table, for example 5, replaces row 5 instead of failing.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction commits only if insert returns without throwing.
                // setTransactionSuccessful is what makes endTransaction commit instead of rolling
                // back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(bean);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void update(AddressBookBean bean) {
        // Room throws if this blocking call is made from inside a suspending transaction
        // (withTransaction).
        database.assertNotSuspendingTransaction();
        // Room's beginTransaction also refuses the main thread unless the database was built to
        // allow main-thread queries, so callers outside a coroutine still need a background
        // thread.
        database.beginTransaction();
        try {
            // handle returns how many rows changed. The count is dropped, so a bean with no
            // matching row returns normally.
            updateAdapter.handle(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(AddressBookBean bean) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private Object readList(final RoomSQLiteQuery query, Continuation<? super List<? extends AddressBookBean>> continuation) {
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<? extends AddressBookBean>>() {
            @Override
            public List<? extends AddressBookBean> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // getCount sizes the list up front. With no rows the result is an empty list,
                    // never null.
                    List<AddressBookBean> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(readRow(cursor));
                    }
                    return list;
                } finally {
                    // The cursor is closed and the query released even if readRow throws. After
                    // release the query object goes back to Room's pool, so each call acquires its
                    // own.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    // Columns are looked up by name, so table column order does not matter. A missing column
    // throws.
    private static AddressBookBean readRow(Cursor cursor) {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int dscIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dsc");
        int coinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
        int ckIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ck");
        // Text columns are checked with isNull first, so SQL NULL comes back as null in the bean.
        return new AddressBookBean(cursor.getInt(idIndex),
                cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex),
                cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                cursor.isNull(dscIndex) ? null : cursor.getString(dscIndex),
                cursor.isNull(coinIndex) ? null : cursor.getString(coinIndex),
                cursor.getInt(ckIndex) != 0);
    }
}
