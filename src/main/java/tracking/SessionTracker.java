package tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONArray;

import java.util.UUID;

import ads.manager.AdManager;
import app.tasks.SessionTask;
import logging.Logger2;

/**
 * Keeps the session statistics until they are sent. Sessions are stored in shared preferences, so
 * those of earlier launches are sent once the ad networks are known (SessionCallback). A session
 * leaves the store when the server has accepted it. Guard sessionData with lock.
 */
public final class SessionTracker {
    public static final String PREFS_NAME = "tellalin_sessions";
    public static final Object lock = new Object();
    public static SessionData sessionData = load(AdManager.getInstance().getContext());
    /** The app-install tracker task, kept so that only one runs at a time. */
    public static AsyncTask appInstallTask;

    public static void sendSession(Context context, final Session session) throws Exception {
        new SessionTask(context, session.toJson(), new SessionTask.SessionCallback() {
            @Override
            public void onSuccess(Object result) {
                synchronized (lock) {
                    sessionData.sessions.remove(session);
                    save(AdManager.getInstance().getContext());
                }
            }

            @Override
            public void onFailure(Object error) {
                Logger2.warn("session " + session.id + " not sent: " + error);
            }
        }).execute();
    }

    /** Notes that the offer's video reached position ms in the current session. */
    public static void recordProgress(Context context, String offerId, long position) {
        if (offerId == null) {
            return;
        }
        UUID sessionId = Ids.getSessionId();
        String id = sessionId == null ? "" : sessionId.toString();
        synchronized (lock) {
            Session current = null;
            for (Session session : sessionData.sessions) {
                if (session.id.equals(id)) {
                    current = session;
                }
            }
            if (current == null) {
                current = new Session(id, System.currentTimeMillis());
                sessionData.sessions.add(current);
            }
            if (position > current.watched.optLong(offerId, 0L)) {
                try {
                    current.watched.put(offerId, position);
                } catch (Exception e) {
                    Logger2.error("failed to record progress", e);
                }
                save(context);
            }
        }
    }

    static SessionData load(Context context) {
        SessionData data = new SessionData();
        if (context == null) {
            return data;
        }
        try {
            JSONArray array = new JSONArray(prefs(context).getString("sessions", "[]"));
            for (int i = 0; i < array.length(); i++) {
                data.sessions.add(Session.fromJson(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            Logger2.error("failed to load sessions", e);
        }
        return data;
    }

    /** Call with lock held. */
    static void save(Context context) {
        if (context == null) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (Session session : sessionData.sessions) {
                array.put(session.toJson());
            }
        } catch (Exception e) {
            Logger2.error("failed to save sessions", e);
            return;
        }
        prefs(context).edit().putString("sessions", array.toString()).apply();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
