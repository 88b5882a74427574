/*
 * Defines the Room database that stores six tables (Wallet, TokenInfo, addressBookBean,
 * netWorkBean, MarketInfo and scanDapp) and hands out one lazily built DAO for each of five DAO
 * interfaces. Room calls createOpenHelper with a DatabaseConfiguration. The RoomOpenHelper
 * delegate built there creates or drops the tables, checks an existing file against the expected
 * schema, and on open stores the handle in mDatabase and starts the invalidation tracker. The six
 * table names appear in the tracker, clearAllTables, createAllTables, dropAllTables and
 * onValidateSchema, and any change to one list must be made in all five places. Each DAO getter
 * uses this object both as its lock and as the database passed to the DAO it builds.
 */
package com.example.gstoken.hdpay.util;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AddressBookDaoImpl;
import unnamed.AddressBookDao;
import unnamed.DappDao;
import unnamed.MarketInfoDao;
import unnamed.MarketInfoDaoImpl;
import unnamed.NetWorkDao;
import unnamed.NetWorkDaoImpl;
import unnamed.ScanDappDaoImpl;
import unnamed.WalletDao;
import unnamed.WalletDaoImpl;

/**
 * Fills in the abstract DAO getters and Room hooks declared by ETHWalletDatabase. Callers get DAOs
 * through the getters, which build each one at most once per database instance.
 */
public final class ETHWalletDatabase_Impl extends ETHWalletDatabase {

  /**
   * Each DAO field stays null until its getter first runs. It is volatile so a DAO assigned inside
   * the synchronized block by one thread is visible to the unlocked null check in another thread.
   */
  public volatile WalletDao walletDao;

  public volatile AddressBookDao addressBookDao;

  public volatile NetWorkDao netWorkDao;

  public volatile MarketInfoDao marketInfoDao;

  /**
   * Typed as DappDao but always assigned a ScanDappDaoImpl by getDappDao.
   */
  public volatile DappDao dappDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table is mapped to a shadow table and no view depends on a table, so
    // only the six named tables are observed.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Observers are told of writes only to tables named here. A table created in createAllTables
    // but left out of this list would change without notifying anyone.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "Wallet","TokenInfo","addressBookBean","netWorkBean","MarketInfo","scanDapp");
  }

  @Override
  public void clearAllTables() {
    // The deletes and the VACUUM below block on disk I/O, so this method refuses to run on the
    // main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped, endTransaction rolls back, and every row stays in place.
      super.beginTransaction();
      // No table declares foreign keys (every validation set below is empty), so the order of
      // these deletes does not affect the result.
      _db.execSQL("DELETE FROM `Wallet`");
      _db.execSQL("DELETE FROM `TokenInfo`");
      _db.execSQL("DELETE FROM `addressBookBean`");
      _db.execSQL("DELETE FROM `netWorkBean`");
      _db.execSQL("DELETE FROM `MarketInfo`");
      _db.execSQL("DELETE FROM `scanDapp`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This step is in the finally block, so it runs after a rollback as well. The FULL
      // checkpoint copies write-ahead log pages into the main file, and the returned cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction above only closed the inner level, inTransaction stays true,
      // and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version. Raising it without a matching migration sends Room to its
    // migration or destructive path, which ends in dropAllTables and createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already has the table. The address
        // column is the primary key, so saving a second wallet with the same address hits that
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Wallet` (`address` TEXT NOT NULL, `name` TEXT, `password` TEXT, `keystorePath` TEXT, `mnemonic` TEXT, `privateKey` TEXT, `publicKey` TEXT, `tokenInfo` TEXT, `isCurrent` INTEGER NOT NULL, `isBackup` INTEGER NOT NULL, PRIMARY KEY(`address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TokenInfo` (`addresstk` TEXT NOT NULL, `address` TEXT, `name` TEXT, `symbol` TEXT, `logo` TEXT, `decimals` INTEGER NOT NULL, PRIMARY KEY(`addresstk`))");
        // AUTOINCREMENT makes SQLite hand out ids that never repeat, even after rows are deleted.
        // The validation below records id only as primary key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addressBookBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `name` TEXT, `dsc` TEXT, `coin` TEXT, `ck` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `netWorkBean` (`chainId` INTEGER NOT NULL, `symbol` TEXT, `ethWallets` TEXT, `isCurrent` INTEGER NOT NULL, PRIMARY KEY(`chainId`))");
        // The key is tokenAddress alone, not chainId. Two rows with the same tokenAddress on
        // different chains therefore compete for one key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MarketInfo` (`chainId` INTEGER NOT NULL, `chainName` TEXT, `chainLogo` TEXT, `chainNum` INTEGER NOT NULL, `hotCoin` INTEGER NOT NULL, `id` INTEGER NOT NULL, `newCoin` INTEGER NOT NULL, `collectionCoin` INTEGER NOT NULL, `price24hDeltaUsd` REAL NOT NULL, `priceUsd` REAL NOT NULL, `showType` TEXT, `sort` INTEGER NOT NULL, `swapId` INTEGER NOT NULL, `swapLink` TEXT, `swapName` TEXT, `sysTokenAddress` TEXT, `sysTokenId` INTEGER NOT NULL, `tokenAddress` TEXT NOT NULL, `tokenLogo` TEXT, `tokenName` TEXT, PRIMARY KEY(`tokenAddress`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scanDapp` (`link` TEXT NOT NULL, `chainLogo` TEXT, `chainName` TEXT, `email` TEXT, `enIntroduction` TEXT, `enName` TEXT, `id` INTEGER NOT NULL, `isUp` TEXT, `collection` INTEGER NOT NULL, `latelyTime` INTEGER, `logo` TEXT, `popularRecommend` TEXT, `projectType` TEXT, `sort` TEXT, `introduction` TEXT, `name` TEXT, PRIMARY KEY(`link`))");
        // Room reads this identity hash on open and compares it with the hash passed to
        // RoomOpenHelper after this delegate. The two strings must match, or the open fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f37714c4f7c42f0ad24602440f11aced')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The six entity tables are dropped but room_master_table is kept. createAllTables
        // overwrites its row afterwards with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `Wallet`");
        _db.execSQL("DROP TABLE IF EXISTS `TokenInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `addressBookBean`");
        _db.execSQL("DROP TABLE IF EXISTS `netWorkBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MarketInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `scanDapp`");
        // mCallbacks is null when no callbacks were registered, so each callback loop is guarded.
        // The loop reads the size once, before the first call.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is started before user callbacks run. A
        // callback that writes to a table in onOpen is therefore already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations alter tables, so no trigger runs against a
        // table mid-change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build the expected TableInfo, read the live one with
        // TableInfo.read, and compare them. The first mismatch returns false, so later tables are
        // not checked. The Column arguments are name, type, notNull and primary key position (0
        // means not part of the key). For example, address is TEXT, NOT NULL and key position 1.
        final HashMap<String, TableInfo.Column> _columnsWallet = new HashMap<String, TableInfo.Column>(10);
        _columnsWallet.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, 1));
        _columnsWallet.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsWallet.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsWallet.put("keystorePath", new TableInfo.Column("keystorePath", "TEXT", false, 0, null, 1));
        _columnsWallet.put("mnemonic", new TableInfo.Column("mnemonic", "TEXT", false, 0, null, 1));
        _columnsWallet.put("privateKey", new TableInfo.Column("privateKey", "TEXT", false, 0, null, 1));
        _columnsWallet.put("publicKey", new TableInfo.Column("publicKey", "TEXT", false, 0, null, 1));
        _columnsWallet.put("tokenInfo", new TableInfo.Column("tokenInfo", "TEXT", false, 0, null, 1));
        _columnsWallet.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, 1));
        _columnsWallet.put("isBackup", new TableInfo.Column("isBackup", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallet = new TableInfo("Wallet", _columnsWallet, _foreignKeysWallet, _indicesWallet);
        final TableInfo _existingWallet = TableInfo.read(_db, "Wallet");
        // equals compares every column's type, nullability and key position, plus the foreign key
        // and index sets. Making isBackup nullable in the CREATE statement without changing it
        // here would therefore fail this check.
        if (!_infoWallet.equals(_existingWallet)) {
          // A failing result aborts the open. The message names the table and the entity class,
          // then prints the expected description followed by the one found on disk.
          return new RoomOpenHelper.ValidationResult(false, "Wallet(com.example.gstoken.hdpay.bean.ETHWallet).\n"
                  + " Expected:\n" + _infoWallet + "\n"
                  + " Found:\n" + _existingWallet);
        }
        final HashMap<String, TableInfo.Column> _columnsTokenInfo = new HashMap<String, TableInfo.Column>(6);
        // addresstk, not address, is the key of TokenInfo. address is an ordinary nullable column.
        _columnsTokenInfo.put("addresstk", new TableInfo.Column("addresstk", "TEXT", true, 1, null, 1));
        _columnsTokenInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTokenInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTokenInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTokenInfo = new TableInfo("TokenInfo", _columnsTokenInfo, _foreignKeysTokenInfo, _indicesTokenInfo);
        final TableInfo _existingTokenInfo = TableInfo.read(_db, "TokenInfo");
        if (!_infoTokenInfo.equals(_existingTokenInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "TokenInfo(com.example.gstoken.hdpay.bean.TokenInfo).\n"
                  + " Expected:\n" + _infoTokenInfo + "\n"
                  + " Found:\n" + _existingTokenInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsAddressBookBean = new HashMap<String, TableInfo.Column>(6);
        // id is key position 1 and NOT NULL, which matches INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL in the CREATE statement.
        _columnsAddressBookBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAddressBookBean.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsAddressBookBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAddressBookBean.put("dsc", new TableInfo.Column("dsc", "TEXT", false, 0, null, 1));
        _columnsAddressBookBean.put("coin", new TableInfo.Column("coin", "TEXT", false, 0, null, 1));
        _columnsAddressBookBean.put("ck", new TableInfo.Column("ck", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressBookBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressBookBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressBookBean = new TableInfo("addressBookBean", _columnsAddressBookBean, _foreignKeysAddressBookBean, _indicesAddressBookBean);
        final TableInfo _existingAddressBookBean = TableInfo.read(_db, "addressBookBean");
        if (!_infoAddressBookBean.equals(_existingAddressBookBean)) {
          return new RoomOpenHelper.ValidationResult(false, "addressBookBean(com.example.gstoken.hdpay.bean.AddressBookBean).\n"
                  + " Expected:\n" + _infoAddressBookBean + "\n"
                  + " Found:\n" + _existingAddressBookBean);
        }
        final HashMap<String, TableInfo.Column> _columnsNetWorkBean = new HashMap<String, TableInfo.Column>(4);
        // netWorkBean allows one row per chainId, because chainId is the key at position 1.
        _columnsNetWorkBean.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 1, null, 1));
        _columnsNetWorkBean.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, 1));
        _columnsNetWorkBean.put("ethWallets", new TableInfo.Column("ethWallets", "TEXT", false, 0, null, 1));
        _columnsNetWorkBean.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetWorkBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetWorkBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetWorkBean = new TableInfo("netWorkBean", _columnsNetWorkBean, _foreignKeysNetWorkBean, _indicesNetWorkBean);
        final TableInfo _existingNetWorkBean = TableInfo.read(_db, "netWorkBean");
        if (!_infoNetWorkBean.equals(_existingNetWorkBean)) {
          return new RoomOpenHelper.ValidationResult(false, "netWorkBean(com.example.gstoken.hdpay.bean.NetWorkBean).\n"
                  + " Expected:\n" + _infoNetWorkBean + "\n"
                  + " Found:\n" + _existingNetWorkBean);
        }
        final HashMap<String, TableInfo.Column> _columnsMarketInfo = new HashMap<String, TableInfo.Column>(20);
        // chainId is required but has key position 0 here, unlike in netWorkBean. This matches the
        // CREATE statement, where only tokenAddress is the key.
        _columnsMarketInfo.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 0, null, 1));
        _columnsMarketInfo.put("chainName", new TableInfo.Column("chainName", "TEXT", false, 0, null, 1));
        _columnsMarketInfo.put("chainLogo", new TableInfo.Column("chainLogo", "TEXT", false, 0, null, 1));
        _columnsMarketInfo.put("chainNum", new TableInfo.Column("chainNum", "INTEGER", true, 0, null, 1));
        _columnsMarketInfo.put("hotCoin", new TableInfo.Column("hotCoin", "INTEGER", true, 0, null, 1));
        _columnsMarketInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsMarketInfo.put("newCoin", new TableInfo.Column("newCoin", "INTEGER", true, 0, null, 1));
        _columnsMarketInfo.put("collectionCoin", new TableInfo.Column("collectionCoin", "INTEGER", true, 0, null, 1));
        // Both price columns are REAL and NOT NULL, so a stored row always carries numeric values
        // for them.
        _columnsMarketInfo.put("price24hDeltaUsd", new TableInfo.Column("price24hDeltaUsd", "REAL", true, 0, null, 1));
        _columnsMarketInfo.put("priceUsd", new TableInfo.Column("priceUsd", "REAL", true, 0, null, 1));
        _columnsMarketInfo.put("showType", new TableInfo.Column("showType", "TEXT", false, 0, null, 1));
        _columnsMarketInfo.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsMarketInfo.put("swapId", new TableInfo.Column("swapId", "INTEGER", true, 0, null, 1));
        _columnsMarketInfo.put("swapLink", new TableInfo.Column("swapLink", "TEXT", false, 0, null, 1));
        _columnsMarketInfo.put("swapName", new TableInfo.Column("swapName", "TEXT", false, 0, null, 1));
        _columnsMarketInfo.put("sysTokenAddress", new TableInfo.Column("sysTokenAddress", "TEXT", false, 0, null, 1));
        _columnsMarketInfo.put("sysTokenId", new TableInfo.Column("sysTokenId", "INTEGER", true, 0, null, 1));
        // tokenAddress is the only column of MarketInfo with key position 1, and it is NOT NULL as
        // the CREATE statement requires.
        _columnsMarketInfo.put("tokenAddress", new TableInfo.Column("tokenAddress", "TEXT", true, 1, null, 1));
        _columnsMarketInfo.put("tokenLogo", new TableInfo.Column("tokenLogo", "TEXT", false, 0, null, 1));
        _columnsMarketInfo.put("tokenName", new TableInfo.Column("tokenName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarketInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarketInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarketInfo = new TableInfo("MarketInfo", _columnsMarketInfo, _foreignKeysMarketInfo, _indicesMarketInfo);
        final TableInfo _existingMarketInfo = TableInfo.read(_db, "MarketInfo");
        if (!_infoMarketInfo.equals(_existingMarketInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "MarketInfo(com.example.gstoken.hdpay.bean.MarketInfoBean).\n"
                  + " Expected:\n" + _infoMarketInfo + "\n"
                  + " Found:\n" + _existingMarketInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsScanDapp = new HashMap<String, TableInfo.Column>(16);
        // link is the key of scanDapp, so two entries share a row only when their link strings are
        // equal.
        _columnsScanDapp.put("link", new TableInfo.Column("link", "TEXT", true, 1, null, 1));
        _columnsScanDapp.put("chainLogo", new TableInfo.Column("chainLogo", "TEXT", false, 0, null, 1));
        _columnsScanDapp.put("chainName", new TableInfo.Column("chainName", "TEXT", false, 0, null, 1));
        _columnsScanDapp.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsScanDapp.put("enIntroduction", new TableInfo.Column("enIntroduction", "TEXT", false, 0, null, 1));
        _columnsScanDapp.put("enName", new TableInfo.Column("enName", "TEXT", false, 0, null, 1));
        _columnsScanDapp.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsScanDapp.put("isUp", new TableInfo.Column("isUp", "TEXT", false, 0, null, 1));
        _columnsScanDapp.put("collection", new TableInfo.Column("collection", "INTEGER", true, 0, null, 1));
        // latelyTime is the only nullable INTEGER in scanDapp. Every other integer column in the
        // table is NOT NULL.
        _columnsScanDapp.put("latelyTime", new TableInfo.Column("latelyTime", "INTEGER", false, 0, null, 1));
        _columnsScanDapp.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        _columnsScanDapp.put("popularRecommend", new TableInfo.Column("popularRecommend", "TEXT", false, 0, null, 1));
        _columnsScanDapp.put("projectType", new TableInfo.Column("projectType", "TEXT", false, 0, null, 1));
        // sort is TEXT in scanDapp but INTEGER in MarketInfo. Each table is checked only against
        // its own expected description.
        _columnsScanDapp.put("sort", new TableInfo.Column("sort", "TEXT", false, 0, null, 1));
        _columnsScanDapp.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, 1));
        _columnsScanDapp.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanDapp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanDapp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanDapp = new TableInfo("scanDapp", _columnsScanDapp, _foreignKeysScanDapp, _indicesScanDapp);
        final TableInfo _existingScanDapp = TableInfo.read(_db, "scanDapp");
        if (!_infoScanDapp.equals(_existingScanDapp)) {
          return new RoomOpenHelper.ValidationResult(false, "scanDapp(com.example.gstoken.hdpay.bean.ScanDappBean).\n"
                  + " Expected:\n" + _infoScanDapp + "\n"
                  + " Found:\n" + _existingScanDapp);
        }
        // Reached only when all six tables match their expected descriptions. The null message
        // means no error text is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f37714c4f7c42f0ad24602440f11aced", "622267f091cdbdb49d3fa7e3fcc5448c");
    // The helper opens the file named in the configuration and routes create, upgrade and open
    // events to the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration decides which SupportSQLiteOpenHelper
    // implementation is used. This method only supplies it with the settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each DAO type to the converter classes its implementation needs. Keys and values must
   * pair the same way the getters below construct them. For example, NetWorkDao is built as
   * NetWorkDaoImpl, so its converters come from NetWorkDaoImpl.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map has one entry per DAO interface, and each value comes from the implementation class
    // its getter builds.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WalletDao.class, WalletDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AddressBookDao.class, AddressBookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NetWorkDao.class, NetWorkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MarketInfoDao.class, MarketInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DappDao.class, ScanDappDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WalletDao getWalletDao() {
    // The fast path reads the volatile field without taking the lock once the DAO exists.
    if (walletDao != null) {
      return walletDao;
    } else {
      // All five getters lock on the same object. Building one DAO briefly blocks first calls to
      // the other getters, but a DAO that already exists never waits.
      synchronized(this) {
        // The second null check stops two threads that both saw null above from each building a
        // DAO. The second thread to enter gets the instance made by the first.
        if(walletDao == null) {
          walletDao = new WalletDaoImpl(this);
        }
        return walletDao;
      }
    }
  }

  @Override
  public AddressBookDao getAddressBookDao() {
    if (addressBookDao != null) {
      return addressBookDao;
    } else {
      synchronized(this) {
        if(addressBookDao == null) {
          // The DAO receives this database, so its queries run through the open helper and tracker
          // set up above.
          addressBookDao = new AddressBookDaoImpl(this);
        }
        return addressBookDao;
      }
    }
  }

  @Override
  public NetWorkDao getNetWorkDao() {
    if (netWorkDao != null) {
      return netWorkDao;
    } else {
      // The instance is a NetWorkDaoImpl, the same type that supplies NetWorkDao's converters in
      // getRequiredTypeConverters.
      synchronized(this) {
        if(netWorkDao == null) {
          netWorkDao = new NetWorkDaoImpl(this);
        }
        return netWorkDao;
      }
    }
  }

  @Override
  public MarketInfoDao getMarketInfoDao() {
    if (marketInfoDao != null) {
      return marketInfoDao;
    } else {
      synchronized(this) {
        // Built once and then reused, so a MarketInfoDaoImpl holds no per-call state that a caller
        // could rely on being fresh.
        if(marketInfoDao == null) {
          marketInfoDao = new MarketInfoDaoImpl(this);
        }
        return marketInfoDao;
      }
    }
  }

  @Override
  public DappDao getDappDao() {
    if (dappDao != null) {
      return dappDao;
    } else {
      synchronized(this) {
        if(dappDao == null) {
          // DappDao is served by ScanDappDaoImpl, the same class whose converters are registered
          // for DappDao in getRequiredTypeConverters.
          dappDao = new ScanDappDaoImpl(this);
        }
        return dappDao;
      }
    }
  }
}
