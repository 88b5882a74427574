/*
 * Persists NetWorkBean rows in the SQLite table netWorkBean through Room, with the wallet list
 * stored as text made by WalletConverter. The constructor builds three prepared-statement
 * adapters, for insert-or-replace, delete and update-or-replace, that bind parameters in the same
 * order as their SQL. delete and update run blocking transactions on the caller's thread.
 * putNetWork and the three lookups run through CoroutinesRoom.execute and hand their result to the
 * continuation. Every reader maps cursor columns by name into new NetWorkBean instances.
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

import com.example.gstoken.hdpay.bean.ETHWallet;
import com.example.gstoken.hdpay.bean.NetWorkBean;
import com.example.gstoken.hdpay.bean.WalletConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NetWorkDaoImpl implements NetWorkDao {
    /**
     * Shared by the write adapters and the three readers, so the ethWallets column is always
     * written and read in this converter's string form.
     */
    public final WalletConverter walletConverter = new WalletConverter();
    public final RoomDatabase database;
    public final EntityInsertionAdapter<NetWorkBean> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<NetWorkBean> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<NetWorkBean> updateAdapter;

    public NetWorkDaoImpl(RoomDatabase database) {
        this.database = database;
        // The parameters follow the column order in createQuery: chainId, symbol, ethWallets and
        // isCurrent. A null symbol or a null converted wallet string binds SQL NULL, and the
        // boolean is stored as 1 or 0.
        insertionAdapter = new EntityInsertionAdapter<NetWorkBean>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NetWorkBean bean) {
                statement.bindLong(1, bean.getChainId());
                if (bean.getSymbol() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bean.getSymbol());
                }
                String wallets = walletConverter.objectToString(bean.getEthWallets());
                if (wallets == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, wallets);
                }
                statement.bindLong(4, bean.isIsCurrent() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique key is replaced instead of
                // making the insert fail.
                return "INSERT OR REPLACE INTO `netWorkBean` (`chainId`,`symbol`,`ethWallets`,`isCurrent`) VALUES (?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<NetWorkBean>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NetWorkBean bean) {
                // Only chainId is bound, so the bean's other fields play no part in which row is
                // deleted.
                statement.bindLong(1, bean.getChainId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `netWorkBean` WHERE `chainId` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<NetWorkBean>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NetWorkBean bean) {
                // chainId is bound twice: once as the new value (parameter 1) and once in the
                // WHERE clause (parameter 5). The row is picked by the bean's chainId, and its key
                // is rewritten with the same value.
                statement.bindLong(1, bean.getChainId());
                if (bean.getSymbol() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bean.getSymbol());
                }
                String wallets = walletConverter.objectToString(bean.getEthWallets());
                if (wallets == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, wallets);
                }
                statement.bindLong(4, bean.isIsCurrent() ? 1 : 0);
                statement.bindLong(5, bean.getChainId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `netWorkBean` SET `chainId` = ?,`symbol` = ?,`ethWallets` = ?,`isCurrent` = ? WHERE `chainId` = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // This DAO declares no extra type converters; WalletConverter is used directly inside the
        // adapters.
        return Collections.emptyList();
    }

    @Override
    public void delete(NetWorkBean bean) {
        // Room's check that this blocking method is not being called from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful must run before endTransaction to commit. If handle throws,
        // that call is skipped and the finally block ends the transaction without committing.
        database.beginTransaction();
        try {
            deletionAdapter.handle(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object getAllNetWork(Continuation<? super List<? extends NetWorkBean>> continuation) {
        // The query is taken from Room's pool with no arguments, and it must be released after
        // reading, which the finally block below does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from netWorkBean", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // Runs outside a transaction (the false flag) with a cancellation signal, and passes the
        // Callable's list back through the continuation.
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<? extends NetWorkBean>>() {
            @Override
            public List<? extends NetWorkBean> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<NetWorkBean> list;
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws.
                    int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chainId");
                    int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol");
                    int walletsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ethWallets");
                    int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
                    // The list is sized to the cursor's row count so that it does not grow while
                    // rows are read.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int chainId = cursor.getInt(chainIdIndex);
                        String symbol = cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex);
                        String walletsJson = cursor.isNull(walletsIndex) ? null : cursor.getString(walletsIndex);
                        // A NULL ethWallets column reaches the converter as null.
                        List<ETHWallet> wallets = walletConverter.stringToObject(walletsJson);
                        // Any nonzero stored value reads back as true, matching the 1 or 0 the
                        // adapters write.
                        boolean isCurrent = cursor.getInt(isCurrentIndex) != 0;
                        list.add(new NetWorkBean(chainId, symbol, wallets, isCurrent));
                    }
                } finally {
                    // The cursor is closed and the query returned to the pool even when mapping
                    // throws. The list is only returned after both are done.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public Object getNetWork(int chainId, Continuation<? super NetWorkBean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from netWorkBean where chainId =?", 1);
        query.bindLong(1, chainId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<NetWorkBean>() {
            @Override
            public NetWorkBean call() throws Exception {
                NetWorkBean bean = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chainId");
                    int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol");
                    int walletsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ethWallets");
                    int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
                    // Only the first row is mapped, and the result stays null when no row has this
                    // chainId.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(chainIdIndex);
                        String symbol = cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex);
                        String walletsJson = cursor.isNull(walletsIndex) ? null : cursor.getString(walletsIndex);
                        List<ETHWallet> wallets = walletConverter.stringToObject(walletsJson);
                        boolean isCurrent = cursor.getInt(isCurrentIndex) != 0;
                        bean = new NetWorkBean(id, symbol, wallets, isCurrent);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return bean;
            }
        }, continuation);
    }

    @Override
    public Object putNetWork(final NetWorkBean bean, Continuation<? super Unit> continuation) {
        // This uses the overload with no cancellation signal and marks the call as transactional.
        // The Callable still opens and ends its own transaction around the insert.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(bean);
                    database.setTransactionSuccessful();
                    // The return happens inside try, but the finally block still ends the
                    // transaction after setTransactionSuccessful has marked it for commit.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void update(NetWorkBean bean) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle's count of changed rows is ignored, so a bean whose chainId matches no row
            // does nothing, silently.
            updateAdapter.handle(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object getNetWork(boolean isCurrent, Continuation<? super NetWorkBean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from netWorkBean where isCurrent =?", 1);
        // The flag is bound as 1 or 0 to match the stored form. The SQL has no ORDER BY, so it
        // does not decide which row moveToFirst picks when several match.
        query.bindLong(1, isCurrent ? 1 : 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<NetWorkBean>() {
            @Override
            public NetWorkBean call() throws Exception {
                NetWorkBean bean = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chainId");
                    int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol");
                    int walletsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ethWallets");
                    int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
                    if (cursor.moveToFirst()) {
                        int chainId = cursor.getInt(chainIdIndex);
                        String symbol = cursor.isNull(symbolIndex) ? null : cursor.getString(symbolIndex);
                        String walletsJson = cursor.isNull(walletsIndex) ? null : cursor.getString(walletsIndex);
                        List<ETHWallet> wallets = walletConverter.stringToObject(walletsJson);
                        boolean current = cursor.getInt(isCurrentIndex) != 0;
                        bean = new NetWorkBean(chainId, symbol, wallets, current);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return bean;
            }
        }, continuation);
    }
}
