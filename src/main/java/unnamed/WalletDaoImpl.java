package unnamed;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * WalletDao declares no queries, so nothing here touches the Wallet table.
 */
public final class WalletDaoImpl implements WalletDao {
    public WalletDaoImpl(RoomDatabase database) {
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
