/*
 * Caps the text at a length read from android:maxLength, or six by default, and hides it as a
 * password. After every edit that leaves the text at exactly that length, it runs each registered
 * listener. getContent returns the text, or an empty string when there is none.
 */
package com.example.gstoken.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A password entry of a fixed length (six unless android:maxLength says otherwise); the
 * listeners run each time the entry becomes complete.
 */
public class VerifyEditText extends AppCompatEditText {
    private final List<Runnable> completeListeners = new ArrayList<>();
    private final int length;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes, as from the one-argument constructor, the length is six.
        length = attrs == null ? 6
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        // setFilters replaces any filters set from XML, so this length filter is the only one.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires again each time an edit brings the text back to full length, for example
                // after deleting and retyping the last character.
                if (s.length() == length) {
                    // Iterates over a copy, so a listener can register another listener while the
                    // listeners run.
                    for (Runnable listener : new ArrayList<>(completeListeners)) {
                        listener.run();
                    }
                }
            }
        });
    }

    public void addInputCompleteListener(Runnable listener) {
        completeListeners.add(listener);
    }

    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }
}
