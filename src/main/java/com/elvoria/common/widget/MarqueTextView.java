/*
 * A marquee scrolls only while its view is focused. Overriding isFocused makes that hold without
 * taking real input focus.
 */
package com.elvoria.common.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * A TextView whose marquee always runs: it reports itself focused.
 */
public class MarqueTextView extends TextView {
    public MarqueTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
