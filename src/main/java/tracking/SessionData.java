package tracking;

import java.util.ArrayList;

/**
 * The sessions recorded and not yet sent.
 */
public class SessionData {
    public ArrayList<Session> sessions = new ArrayList<>();
}
