package com.example.gstoken.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view in the medium weight of the system sans-serif font. */
public class MediumFontTextView extends AppCompatTextView {
    public MediumFontTextView(Context context) {
        this(context, null);
    }

    public MediumFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
