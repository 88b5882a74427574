package unnamed;

import io.vertx.core.buffer.Buffer;
import io.vertx.core.eventbus.MessageCodec;

/**
 * A codec for the Long type.
 */
public class LongWireCodec implements MessageCodec<Long, Long> {

  @Override
  public void encodeToWire(Buffer buffer, Long l) {
    buffer.appendLong(l);
  }

  @Override
  public Long decodeFromWire(int pos, Buffer buffer) {
    // pos must point at bytes written by appendLong, because the codec adds no tag or length.
    return buffer.getLong(pos);
  }

  @Override
  public Long transform(Long lng) {
    // Longs are immutable so just return it
    return lng;
  }

  @Override
  public String name() {
    return "long";
  }

  @Override
  public byte systemCodecID() {
    return 6;
  }
}
