// Stand-in for the AdColony SDK's editable text view (not served here) that ad/view2/SetTextHandler updates: an
// edit text in a container (module) that keeps its text and accepts the messages meant for it.
package ad.view2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.EditText;

import com.adcolony.sdk.l_2;
import com.adcolony.sdk.m_2;
import com.adcolony.sdk.x_2;
import com.adcolony.sdk.z_2;

@SuppressLint("AppCompatCustomView")
public class EditableTextView extends EditText {

    public String text = "";
    public final z_2 message;
    public final m_2 module;
    private final int viewId;

    public EditableTextView(Context context, z_2 message, int viewId, m_2 module) {
        super(context);
        this.message = message;
        this.viewId = viewId;
        this.module = module;
    }

    /** Whether a message is meant for this view: its id, container id and ad session are this view's. */
    public boolean acceptsMessage(z_2 message) {
        x_2 data = message.b;
        return l_2.q(data, "id") == viewId && l_2.q(data, "container_id") == module.l
                && data.q("ad_session_id").equals(module.n);
    }
}
