package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

/**
 * Converts a value of type {@code T} into a {@link JsonElement}.
 */
public interface JsonSerializer<T> {

  /**
   * @param src the source object that needs to be converted.
   * @param typeOfSrc the type of the source object.
   * @return the element corresponding to the specified object.
   */
  public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
