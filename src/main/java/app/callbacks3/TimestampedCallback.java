/*
 * Pairs a timestamp with a target so one class serves as several callbacks, with kind 0 to 6 fixed
 * by which constructor built it. apply runs one SQLite step: kind 2 purges events older than the
 * timestamp, any other kind stores it as next_request_ms for a transport context. attachCompleter
 * registers a listener waiting for a session update; invoke, onFailure and then forward target,
 * timestamp and argument to static helpers. Each method casts target to the type it expects, so it
 * must be called on an instance built with that type.
 */
package app.callbacks3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.connection.PersistentConnectionImpl;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.yandex.mobile.ads.impl.fo_2;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.m90;
import futures.FutureAdapter;
import metrics.DroppedEvent;
import priorities.PriorityMapping;
import runtime.TransportContext;
import store.EventStore;
import transport.Encoding;

import java.util.Objects;

public final class TimestampedCallback implements FutureAdapter.Resolver, com.applovin.exoplayer2.l.p_2.a_2, EventStore.Function, OnFailureListener, Continuation, m90.a_2 {
	public final int kind;
	public final long timestamp;
	public final Object target;

	@Override
	public Object apply(Object input) {
		Encoding encoding;
		switch (this.kind) {
			case 2:
				EventStore store = (EventStore)this.target;
				long cutoff = this.timestamp;
				SQLiteDatabase database = (SQLiteDatabase)input;
				encoding = EventStore.DEFAULT_ENCODING;
				Objects.requireNonNull(store);
				// One single-element argument array serves both the count query and the delete, so
				// both use the same cutoff.
				String[] args = new String[]{String.valueOf(cutoff)};
				// Per-transport counts are read and recorded as MESSAGE_TOO_OLD drops before the
				// delete, since afterwards those rows are gone and could not be counted.
				Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);

				try {
					while (cursor.moveToNext()) {
						int count = cursor.getInt(0);
						String transportName = cursor.getString(1);
						store.recordDroppedEvents(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, transportName);
					}
				} finally {
					// Closed in finally so the cursor is released even if recording a drop throws.
					cursor.close();
				}

				// Returns the number of rows deleted, boxed as Integer.
				int deleted = database.delete("events", "timestamp_ms < ?", args);
				return deleted;
			default:
				// Every kind other than 2 lands here, though only the kind 3 constructor takes a
				// TransportContext as target.
				long nextRequestMs = this.timestamp;
				TransportContext context = (TransportContext)this.target;
				SQLiteDatabase contextDatabase = (SQLiteDatabase)input;
				encoding = EventStore.DEFAULT_ENCODING;
				ContentValues values = new ContentValues();
				values.put("next_request_ms", nextRequestMs);
				String[] whereArgs = new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority()))};
				// Update first; if no row matched the backend name and priority, insert one
				// carrying those key columns plus the new next_request_ms.
				int updated = contextDatabase.update("transport_contexts", values, "backend_name = ? and priority = ?", whereArgs);
				if (updated < 1) {
					values.put("backend_name", context.getBackendName());
					values.put("priority", PriorityMapping.toInt(context.getPriority()));
					contextDatabase.insert("transport_contexts", null, values);
				}

				return null;
		}
	}

	@Override
	public Object attachCompleter(FutureAdapter.Completer completer) {
		// Only the kind 0 constructor takes an ErrorReporter as target.
		ErrorReporter reporter = (ErrorReporter)this.target;
		long sessionId = this.timestamp;
		OfferDatabase listener = new OfferDatabase(sessionId, completer);
		reporter.resultCallback.listeners.add(listener);
		StringBuilder tag = new StringBuilder("waitForSessionUpdateId:");
		tag.append(sessionId);
		// The tag carries the id, e.g. 42 gives "waitForSessionUpdateId:42".
		return tag.toString();
	}

	public TimestampedCallback(long timestamp, TransportContext target) {
		this.kind = 3;
		this.timestamp = timestamp;
		this.target = target;
	}

	public TimestampedCallback(com.applovin.exoplayer2.a.b_2.a_2 target, long timestamp) {
		this.kind = 1;
		this.target = target;
		this.timestamp = timestamp;
	}

	public TimestampedCallback(PersistentConnectionImpl target, long timestamp) {
		this.kind = 4;
		this.target = target;
		this.timestamp = timestamp;
	}

	public TimestampedCallback(ConfigFetchHandler target, long timestamp) {
		this.kind = 5;
		this.target = target;
		this.timestamp = timestamp;
	}

	public TimestampedCallback(k9_2.a_2 target, long timestamp) {
		this.kind = 6;
		this.target = target;
		this.timestamp = timestamp;
	}

	public TimestampedCallback(EventStore target, long timestamp) {
		this.kind = 2;
		this.target = target;
		this.timestamp = timestamp;
	}

	public TimestampedCallback(ErrorReporter target, long timestamp) {
		this.kind = 0;
		this.target = target;
		this.timestamp = timestamp;
	}

	@Override
	public void invoke(Object input) {
		switch (this.kind) {
			case 1:
				// Kind 1 forwards to a_2.j; every other kind casts target to k9_2.a_2, which only
				// the kind 6 constructor takes.
				com.applovin.exoplayer2.a.a_2.j((com.applovin.exoplayer2.a.b_2.a_2)this.target, this.timestamp, (com.applovin.exoplayer2.a.b_2)input);
				return;
			default:
				fo_2.e0((k9_2.a_2)this.target, this.timestamp, (k9_2)input);
		}
	}

	@Override
	public void onFailure(Exception exception) {
		PersistentConnectionImpl.c((PersistentConnectionImpl)this.target, this.timestamp, exception);
	}

	@Override
	public Object then(Task task) {
		return ConfigFetchHandler.b((ConfigFetchHandler)this.target, this.timestamp, task);
	}
}
