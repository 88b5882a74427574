/*
 * Base for HTTP/2 stream frames whose only state is the Http2FrameStream they belong to;
 * subclasses supply name(). The setter returns this so it can be chained, and equality and hashing
 * both follow the stored stream.
 */
package unnamed;

import io.netty.handler.codec.http2.Http2FrameStream;
import io.netty.handler.codec.http2.Http2StreamFrame;

public abstract class StreamFrameBase implements Http2StreamFrame {

    public Http2FrameStream stream;

    @Override
    public abstract String name();

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Http2StreamFrame)) {
            return false;
        }
        // Any Http2StreamFrame carrying the same stream is equal, whatever its class; two frames with
        // null streams also match.
        return
                stream == ((Http2StreamFrame) other).stream() ||
                        (stream != null && stream.equals(((Http2StreamFrame) other).stream()));
    }

    @Override
    public int hashCode() {
        // With a stream set, the hash comes from the stream, so frames on the same stream hash
        // alike; without one it falls back to the identity hash.
        if (stream == null) {
            return super.hashCode();
        }
        return stream.hashCode();
    }

    @Override
    public StreamFrameBase stream(Http2FrameStream stream) {
        this.stream = stream;
        return this;
    }

    @Override
    public Http2FrameStream stream() {
        return stream;
    }
}
