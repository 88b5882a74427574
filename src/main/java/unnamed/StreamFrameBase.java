package unnamed;

public abstract class StreamFrameBase implements StreamFrame {

    public io.netty.handler.codec.http2.k0 stream;

    @Override
    public abstract String name();

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StreamFrame)) {
            return false;
        }
        // Any StreamFrame carrying the same stream is equal, whatever its class; two frames with
        // null streams also match.
        return
                stream == ((StreamFrame) other).stream() ||
                        (stream != null && stream.equals(((StreamFrame) other).stream()));
    }

    @Override
    public int hashCode() {
        if (stream == null) {
            return super.hashCode();
        }
        return stream.hashCode();
    }

    @Override
    public StreamFrameBase stream(io.netty.handler.codec.http2.k0 stream) {
        this.stream = stream;
        return this;
    }

    @Override
    public io.netty.handler.codec.http2.k0 stream() {
        return stream;
    }
}
