package unnamed;

/**
 * Callback interface through which implementers are handed received HttpSettings.
 */
public
interface SettingsListener
{
    public abstract
    void consumeReceivedSettings(final HttpSettings receivedSettings);
}
