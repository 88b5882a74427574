package unnamed;

import io.vertx.core.Handler;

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
  ErrorAwareService exceptionHandler(Handler<Throwable> handler);

}
