/*
 * Pairs a public and a private PrivacyState, exposed through mutable public fields and plain
 * getters.
 */
package unnamed;

import org.spongycastle.crypto.CipherParameters;

public class AccessPair {
    public PrivacyState publicItem, privateItem;

    public AccessPair(PrivacyState publicItem, PrivacyState privateItem) {
        this.publicItem = publicItem;
        this.privateItem = privateItem;
    }

    /**
     * Casts both arguments, so a CipherParameters that is not a PrivacyState throws
     * ClassCastException, while null passes through unchanged.
     */
    public AccessPair(CipherParameters publicItem, CipherParameters privateItem) {
        this.publicItem = (PrivacyState) publicItem;
        this.privateItem = (PrivacyState) privateItem;
    }

    public PrivacyState getPublic() {
        return publicItem;
    }

    public PrivacyState getPrivate() {
        return privateItem;
    }
}
