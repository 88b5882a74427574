package unnamed;

import io.netty.handler.codec.http2.Http2Settings;

/**
 * Callback interface through which implementers are handed received Http2Settings.
 */
public
interface SettingsListener
{
    public abstract
    void consumeReceivedSettings(final Http2Settings receivedSettings);
}
