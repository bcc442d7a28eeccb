// Stand-in for the AdColony SDK's message handler interface (not served here) that ad/view2's handlers implement.
package ad.view2;

import com.adcolony.sdk.z_2;

public interface MessageHandler {

    void handle(z_2 message);
}
