// Stands in for AndroidX DrawerLayout: a FrameLayout whose child with a left or right (start or
// end) layout_gravity is a drawer, hidden while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawers();
    }

    // The absolute horizontal gravity of a child, 0 when it has none.
    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0
                : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private void closeDrawers() {
        for (int n = 0; n < getChildCount(); n++) {
            int side = side(getChildAt(n));
            if (side == Gravity.LEFT || side == Gravity.RIGHT) {
                getChildAt(n).setVisibility(GONE);
            }
        }
    }

    // The user cannot open a locked-closed drawer; the stand-in has no swipe, so locking closes it.
    public void setDrawerLockMode(int lockMode) {
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            closeDrawers();
        }
    }

    // findDrawerWithGravity
    public View e(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int n = 0; n < getChildCount(); n++) {
            if (side(getChildAt(n)) == side) {
                return getChildAt(n);
            }
        }
        return null;
    }

    // gravityToString
    public static String j(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    // openDrawer
    public void p(View drawerView, boolean animate) {
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
    }

    // isDrawerOpen
    public boolean m(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    // closeDrawer
    public void b(int gravity) {
        View drawerView = e(gravity);
        if (drawerView != null) {
            drawerView.setVisibility(GONE);
        }
    }
}
