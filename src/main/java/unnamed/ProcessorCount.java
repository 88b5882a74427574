package unnamed;

import io.netty.util.internal.ObjectUtil;
import io.netty.util.internal.SystemPropertyUtil;

import java.util.Locale;

/**
 * 可用处理器数量，默认取 io.netty.availableProcessors 或 Runtime#availableProcessors。
 * 该值只能设置一次。
 */
public final  class ProcessorCount {
	public static final ProcessorSetting instance = new ProcessorSetting();

	private ProcessorCount() {
	}

	/**
	 * This method may be called safely multiple times.
	 *
	 * @see #setAvailableProcessors(int)
	 */
	public static int availableProcessors() {
		// The first call fixes the count, and setAvailableProcessors then throws
		// IllegalStateException.
		return instance.getCount();
	}

	/**
	 * Sets the number of available processors.
	 * <p>
	 * The count must be a positive integer and may only be set once.
	 *
	 * @param availableProcessors the number of available processors
	 * @throws IllegalStateException     If availableProcessors is previously set
	 */
	public static void setAvailableProcessors(int availableProcessors) {
		instance.setCount(availableProcessors);
	}

	public static class ProcessorSetting {
		public int count;

		/**
		 * Synchronized so that the lazy fill here and the set-once check in setCount cannot
		 * interleave across threads.
		 */
		public synchronized int getCount() {
			// Zero means not yet set. setCount rejects non-positive values, so zero never comes
			// back once the count is filled.
			if (count == 0) {
				setCount(SystemPropertyUtil.getInt("io.netty.availableProcessors", Runtime.getRuntime().availableProcessors()));
			}
			return count;
		}

		public synchronized void setCount(int newCount) {
			ObjectUtil.checkPositive(newCount, "availableProcessors");
			final int availableProcessors = count;
			final boolean set = availableProcessors != 0;
			if (set) {
				final String message = String.format(
					        Locale.ROOT, "availableProcessors is already set to [%d], rejecting [%d]",
					        availableProcessors, newCount);
				throw new IllegalStateException(message);
			}
			count = newCount;
		}
	}


}
