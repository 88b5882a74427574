/*
 * Abstract clock whose subclasses supply a nanosecond reading through nanoTime.
 */
package unnamed

/**
 * 时间源
 */
abstract class TimeSource {

  abstract fun nanoTime(): Long

}
