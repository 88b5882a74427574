package unnamed;

import org.spongycastle.crypto.CipherParameters;

/**
 * A basic concrete implementation of [CipherParameters] that stores a privacy status.
 */
public class PrivacyState implements CipherParameters {
    /**
     * Public and mutable, so isPrivate reflects any change made after construction.
     */
    public boolean privateFlag;

    /**
     * Creates a new PrivacyState with the specified privacy status.
     *
     * @param isPrivate Whether the state should be marked as private
     */
    public PrivacyState(boolean isPrivate) {
        this.privateFlag = isPrivate;
    }

    public boolean isPrivate() {
        return this.privateFlag;
    }
}
