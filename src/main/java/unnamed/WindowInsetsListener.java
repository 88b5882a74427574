package unnamed;

import androidx.core.view.WindowInsetsCompat;

import android.view.View;

/**
 * Listener for applying window insets on a view in a custom way.
 */

public interface WindowInsetsListener {

  /**
   * Implementations return the insets to use in place of the given ones.
   */
  WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
