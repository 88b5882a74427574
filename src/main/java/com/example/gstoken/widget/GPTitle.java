/*
 * Inflates the title bar layout into itself and applies the gpTitle text and gpRightIcon resource
 * from XML. It wires the left view to finish the host activity. setTitle and setOnRightClick later
 * change the text and the right icon's click handler.
 */
package com.example.gstoken.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.gstoken.R;

import unnamed.OnRightClickListener;

/**
 * The screens' title bar (layout gp_title): a back arrow that finishes the activity, the title
 * (app:gpTitle) and an optional right icon (app:gpRightIcon) whose clicks go to setOnRightClick.
 */
public class GPTitle extends FrameLayout {
    private final TextView titleView;
    private final ImageView rightView;

    public GPTitle(Context context) {
        this(context, null);
    }

    public GPTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gp_title, this, true);
        titleView = findViewById(R.id.titlebar_title);
        rightView = findViewById(R.id.titlebar_right);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GPTitle);
        titleView.setText(attributes.getString(R.styleable.GPTitle_gpTitle));
        // A result of 0 means no icon was given, and the right view then keeps the visibility set
        // in the layout.
        int icon = attributes.getResourceId(R.styleable.GPTitle_gpRightIcon, 0);
        attributes.recycle();
        if (icon != 0) {
            rightView.setImageResource(icon);
            rightView.setVisibility(VISIBLE);
        }
        findViewById(R.id.titlebar_left).setOnClickListener(v -> {
            // When the context is a wrapper rather than an Activity, tapping the back view does
            // nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnRightClick(OnRightClickListener listener) {
        // Each call replaces the previous click handler on the right view.
        rightView.setOnClickListener(v -> listener.call());
    }
}
