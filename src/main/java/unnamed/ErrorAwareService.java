package unnamed;

import io.vertx.codegen.annotations.Fluent;
import io.vertx.codegen.annotations.VertxGen;

/**
 * concrete = false makes this an abstract Vert.x codegen interface.
 */
@VertxGen(concrete = false)
public interface ErrorAwareService {

  /**
   * Set a handler for exceptions.
   *
   * @return this object.
   */
  @Fluent
  ErrorAwareService exceptionHandler(Handler2<Throwable> handler);

}
