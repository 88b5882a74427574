/*
 * Contract with two forms of record, one taking any event object and one taking nothing, plus
 * close(T), which returns a boolean result.
 */
package unnamed;

public interface Recorder<T> {
  boolean close(T t);
  void record(Object event);

  void record();
}
