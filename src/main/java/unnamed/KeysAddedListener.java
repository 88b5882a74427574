/*
 * Callback interface with one method that receives a list of bitcoinj ECKey objects.
 */
package unnamed;

import java.util.List;

import org.bitcoinj.core.ECKey;

public interface KeysAddedListener {
  void onKeysAdded(List<ECKey> keys);
}
