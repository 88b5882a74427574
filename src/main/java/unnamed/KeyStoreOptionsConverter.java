/*
 * Copies JKS key store options between a JsonObject and a JksOptions, reading and writing only the
 * password, path and value keys. fromJson skips any key whose value is absent or not a String and
 * Base64-decodes value into a Buffer. toJson skips null fields and stores value as the raw buffer
 * bytes.
 */
package unnamed;

import io.vertx.core.buffer.Buffer;

import java.util.Base64;

public class KeyStoreOptionsConverter {

  public static void fromJson(io.vertx.core.json.JsonObject json, io.vertx.core.net.JksOptions obj) {
    if (json.getValue("password") instanceof String) {
      obj.setPassword((String)json.getValue("password"));
    }
    if (json.getValue("path") instanceof String) {
      obj.setPath((String)json.getValue("path"));
    }
    if (json.getValue("value") instanceof String) {
      obj.setValue(Buffer.buffer(Base64.getDecoder().decode(((String)json.getValue("value")))));
    }
  }

  public static void toJson(io.vertx.core.net.JksOptions obj, io.vertx.core.json.JsonObject json) {
    if (obj.getPassword() != null) {
      json.put("password", obj.getPassword());
    }
    if (obj.getPath() != null) {
      json.put("path", obj.getPath());
    }
    if (obj.getValue() != null) {
      json.put("value", obj.getValue().getBytes());
    }
  }
}
