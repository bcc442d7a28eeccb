/*
 * ImageView that turns touch events into messages sent to adRef.m. Each handled action builds a
 * record holding viewId, adSessionId, the touch position in view coordinates and in container
 * coordinates (shifted by containerOffsetX and containerOffsetY), and adRef's id. It then creates
 * a message named for the touch phase and calls c() on it. A release inside the view's bounds ends
 * the touch, and a release outside cancels it. matchesMessage checks whether an incoming message
 * targets this view. The offsets, size and session id are public fields the constructor leaves
 * unset, so with viewWidth or viewHeight at 0 every release is reported as cancelled.
 */
package ad.view2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class TouchableAdView extends ImageView {
    public com.adcolony.sdk.z_2 lastMessage;
    public com.adcolony.sdk.m_2 adRef;
    public int containerOffsetX, containerOffsetY, viewId, viewWidth, viewHeight;
    public boolean touchActive, touchPending, touchEnabled;
    public String adSessionId, containerTag;

    /**
     * True only when the message's id equals viewId, its container_id equals adRef.l, and its
     * ad_session_id equals adRef.n by string equality.
     */
    public static boolean matchesMessage(TouchableAdView view, com.adcolony.sdk.z_2 message) {
        com.adcolony.sdk.x_2 m = message.b;
        return com.adcolony.sdk.l_2.q(m, "id") == view.viewId && com.adcolony.sdk.l_2.q(m, "container_id") == view.adRef.l && m.q("ad_session_id").equals(view.adRef.n);
    }

    /**
     * Stores the id, message and ref only; the offsets, sizes and adSessionId keep their defaults
     * until a caller assigns them.
     */
    public TouchableAdView(Context context, com.adcolony.sdk.z_2 message, int id, com.adcolony.sdk.m_2 ref) {
        super(context);
        this.viewId = id;
        this.lastMessage = message;
        this.adRef = ref;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        final com.adcolony.sdk.b0_2 arcadeCore = com.adcolony.sdk.k_2.e();
        final com.adcolony.sdk.n_2 controller = arcadeCore.l();
        // Only the six listed actions are handled; any other action returns false and is left
        // unconsumed.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return false;
        }
        // These are the first pointer's coordinates truncated to ints, so x = 12.7 with
        // containerOffsetX = 40 gives view_x 12 and container_x 52.
        int x = (int) event.getX();
        int y = (int) event.getY();
        com.adcolony.sdk.x_2 touchData = new com.adcolony.sdk.x_2();
        com.adcolony.sdk.l_2.m(touchData, "view_id", viewId);
        com.adcolony.sdk.l_2.i(touchData, "ad_session_id", adSessionId);
        com.adcolony.sdk.l_2.m(touchData, "container_x", x + containerOffsetX);
        com.adcolony.sdk.l_2.m(touchData, "container_y", y + containerOffsetY);
        com.adcolony.sdk.l_2.m(touchData, "view_x", x);
        com.adcolony.sdk.l_2.m(touchData, "view_y", y);
        com.adcolony.sdk.l_2.m(touchData, "id", adRef.getId());

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL: {
                new com.adcolony.sdk.z_2("AdContainer.on_touch_cancelled", adRef.m, touchData).c();
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                new com.adcolony.sdk.z_2("AdContainer.on_touch_began", adRef.m, touchData).c();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                new com.adcolony.sdk.z_2("AdContainer.on_touch_moved", adRef.m, touchData).c();
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The index of the pointer that went down comes from the action's index bits; its
                // coordinates overwrite the first pointer's so that the message describes the new
                // finger.
                final int index = ((event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                com.adcolony.sdk.l_2.m(touchData, "container_x", (int) event.getX(index) + containerOffsetX);
                com.adcolony.sdk.l_2.m(touchData, "container_y", (int) event.getY(index) + containerOffsetY);
                com.adcolony.sdk.l_2.m(touchData, "view_x", (int) event.getX(index));
                com.adcolony.sdk.l_2.m(touchData, "view_y", (int) event.getY(index));

                new com.adcolony.sdk.z_2("AdContainer.on_touch_began", adRef.m, touchData).c();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Unless adRef.w is set, the core's n is set to controller.f's entry for
                // adSessionId before the release is reported; the pointer-up case does the same.
                if (!adRef.w)
                    arcadeCore.n = controller.f.get(adSessionId);
                // The bounds are strict, so a release exactly on an edge, such as x = 0 or x =
                // viewWidth, counts as outside and is reported as cancelled.
                if (x > 0 && x < viewWidth && y > 0 && y < viewHeight)
                    new com.adcolony.sdk.z_2("AdContainer.on_touch_ended", adRef.m, touchData).c();
                else
                    new com.adcolony.sdk.z_2("AdContainer.on_touch_cancelled", adRef.m, touchData).c();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int index = ((event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                final int pointerX = (int) event.getX(index);
                final int pointerY = (int) event.getY(index);
                // These report the lifted pointer's position rather than the first pointer's,
                // matching the bounds test below.
                com.adcolony.sdk.l_2.m(touchData, "container_x", (int) event.getX(index) + containerOffsetX);
                com.adcolony.sdk.l_2.m(touchData, "container_y", (int) event.getY(index) + containerOffsetY);
                com.adcolony.sdk.l_2.m(touchData, "view_x", (int) event.getX(index));
                com.adcolony.sdk.l_2.m(touchData, "view_y", (int) event.getY(index));
                if (!adRef.w)
                    arcadeCore.n = controller.f.get(adSessionId);
                // The lifted pointer decides whether the touch ended inside the view
                if (pointerX > 0 && pointerX < viewWidth && pointerY > 0 && pointerY < viewHeight)
                    new com.adcolony.sdk.z_2("AdContainer.on_touch_ended", adRef.m, touchData).c();
                else
                    new com.adcolony.sdk.z_2("AdContainer.on_touch_cancelled", adRef.m, touchData).c();
                break;
            }
        }

        // Every handled action is consumed, including cancels, so the remaining events of the
        // gesture keep arriving here after ACTION_DOWN.
        return true;
    }
}
