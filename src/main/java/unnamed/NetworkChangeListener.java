/*
 * Single-method callback that receives a NetworkInfo describing a network change.
 */
package unnamed;

import com.example.gstoken.hdpay.bean.NetworkInfo;

public interface NetworkChangeListener {
    void onNetworkChanged(NetworkInfo networkInfo);
}
