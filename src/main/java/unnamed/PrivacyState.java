package unnamed;

/**
 * A basic concrete implementation of [PrivacyAware] that stores a privacy status.
 */
public class PrivacyState implements PrivacyAware {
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
