// Stand-in for the notification badge library's com.nex3z.notificationbadge.NotificationBadge: a view showing a count.
package com.nex3z.notificationbadge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A small badge, declared in a layout, that shows the number it is given. With 0 there is
 * nothing to count and the badge is hidden.
 */
public class NotificationBadge extends TextView {

    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setNumber(int number) {
        setText(String.valueOf(number));
        setVisibility(number == 0 ? INVISIBLE : VISIBLE);
    }
}
