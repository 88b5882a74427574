/*
 * Deprecated interface that merges KeysAddedListener with six bitcoinj wallet listener interfaces.
 * One object can then receive key additions, script changes, coins received and sent,
 * reorganizations, general wallet changes and transaction confidence changes. Each of its seven
 * methods is redeclared from a parent with @Override, and it adds none of its own.
 */
package unnamed;

import org.bitcoinj.core.listeners.TransactionConfidenceEventListener;
import org.bitcoinj.wallet.listeners.ScriptsChangeEventListener;
import org.bitcoinj.wallet.listeners.WalletChangeEventListener;
import org.bitcoinj.wallet.listeners.WalletCoinsReceivedEventListener;
import org.bitcoinj.wallet.listeners.WalletCoinsSentEventListener;
import org.bitcoinj.wallet.listeners.WalletReorganizeEventListener;

import java.util.List;

import org.bitcoinj.core.Coin;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.script.Script;
import org.bitcoinj.wallet.Wallet;

@Deprecated
public interface WalletListener extends KeysAddedListener, WalletChangeEventListener, WalletCoinsReceivedEventListener, WalletCoinsSentEventListener, WalletReorganizeEventListener, ScriptsChangeEventListener, TransactionConfidenceEventListener {
    @Override
    void onKeysAdded(List<ECKey> keys);

    @Override
    void onScriptsChanged(Wallet wallet, List<Script> scripts, boolean isAddingScripts);

    /**
     * prevBalance and newBalance are the wallet balances before and after the transaction.
     */
    @Override
    void onCoinsReceived(Wallet wallet, Transaction tx, Coin prevBalance, Coin newBalance);

    @Override
    void onCoinsSent(Wallet wallet, Transaction tx, Coin prevBalance, Coin newBalance);

    @Override
    void onReorganize(Wallet wallet);

    @Override
    void onWalletChanged(Wallet wallet);

    @Override
    void onTransactionConfidenceChanged(Wallet wallet, Transaction tx);
}
