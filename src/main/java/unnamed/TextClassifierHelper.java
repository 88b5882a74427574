package unnamed;

import androidx.core.util.Preconditions;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

/**
 * TextClassifier helper class for TextView widget.
 */
public final class TextClassifierHelper {
    public TextClassifier textClassifier;
    public TextView textView;

    public TextClassifierHelper(TextView textView) {
        this.textView = Preconditions.checkNotNull(textView);
    }

    /**
     * Getting the TextClassifier with the following logic:
     * 1. Return the TextClassifier that is set by caller
     * 2. Return the TextClassifier which is queried from the TextClassificationManager.
     * 3. Return [android.view.textclassifier.TextClassifier.NO_OP] if no TextClassificationManager is found.
     */
    public TextClassifier getTextClassifier() {
        TextClassifier classifier = this.textClassifier;
        if (classifier == null) {
            // Neither the manager's classifier nor NO_OP is stored in textClassifier, so every
            // call without a caller-set classifier looks the manager up again.
            TextClassificationManager manager = this.textView.getContext().getSystemService(TextClassificationManager.class);
            if (manager != null) {
                return manager.getTextClassifier();
            }
            classifier = TextClassifier.NO_OP;
        }
        return classifier;
    }

    /**
     * Passing null restores the manager lookup on the next getTextClassifier call.
     */
    public void setTextClassifier(TextClassifier textClassifier) {
        this.textClassifier = textClassifier;
    }
}
