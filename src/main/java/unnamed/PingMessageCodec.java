/*
 * Acts as a Vert.x event-bus codec for String messages under the name "ping". It writes no bytes
 * to the wire and returns null when decoding or transforming.
 */
package unnamed;

import io.vertx.core.buffer.Buffer;
import io.vertx.core.eventbus.MessageCodec;

public class PingMessageCodec implements MessageCodec<String, String> {
  @Override
  public void encodeToWire(Buffer buffer, String s) {

  }

  @Override
  public String decodeFromWire(int i, Buffer buffer) {
    return null;
  }

  @Override
  public String transform(String s) {
    return null;
  }

  @Override
  public String name() {
    return "ping";
  }

  @Override
  public byte systemCodecID() {
    return 1;
  }

}
