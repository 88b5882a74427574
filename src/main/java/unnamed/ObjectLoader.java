package unnamed;

/**
 * A loader that fetches an object.
 *
 */
public interface ObjectLoader extends ProxyTask {

  /**
   * Load the object.
   *
   * @return the loaded {@code Object}.
   * @throws Exception if loading fails
   */
  Object loadObject() throws Exception;

}
