/*
 * Turns Handler messages into WheelView actions: a fling-style smooth scroll, an item-selected
 * notification or a redraw.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * Handler that dispatches the WheelView's messages.
 */
public final class WheelHandler extends Handler {

    public final WheelView wheelView;

    /**
     * The implicit no-argument Handler constructor binds this handler to the creating thread's
     * Looper, so messages are handled on that thread.
     */
    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * These values are matched against Message.what; handleMessage ignores any other value.
     */
    public static final int MESSAGE_INVALIDATE = 1000;
    public static final int MESSAGE_SMOOTH_SCROLL = 2000;
    public static final int MESSAGE_ITEM_SELECTED = 3000;

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case MESSAGE_SMOOTH_SCROLL: {
                 wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            }
            case MESSAGE_ITEM_SELECTED: {
                wheelView.onItemSelected();
                break;
            }
            case MESSAGE_INVALIDATE:
                wheelView.invalidate();
                break;
        }
    }

}
