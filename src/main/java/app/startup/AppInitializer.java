/*
 * Creates startup components on request. Each component's declared dependencies are created first,
 * by recursion, and each result is cached by class, so later requests return the same object. All
 * work runs under one static lock. The lock is reentrant, so the recursive calls on the same
 * thread do not block. The caller supplies the set of classes currently being built, and the
 * method uses that set to detect dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.StartupException;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** AppInitializer is responsible for handling and initializing components in the application process at runtime. */
public final class AppInitializer
{
	/**
	 * Guards initialization against concurrent calls.
	 */
	public static final Object LOCK = new Object();

	public static volatile AppInitializer instance;

	public final Context context;
	public final Set<Class<? extends Initializer<?>>> initializers;
	/**
	 * The created result for each initializer class. It is stored only after create returns, so a
	 * component that failed is attempted again on the next request.
	 */
	public final Map<Class<?>, Object> results;

	public AppInitializer(Context context)
	{
		this.context = context.getApplicationContext();
		initializers = new HashSet<>();
		results = new HashMap<>();
	}

	public <T> T initialize(Class<? extends Initializer<?>> component, Set<Class<?>> initializing)
	{
		synchronized (LOCK)
		{
			boolean traceEnabled = androidx.tracing.Trace.isEnabled();
			try
			{
				if (traceEnabled)
				{
					Trace.beginSection(component.getSimpleName());
				}
				// If the class is already in the in-progress set, a dependency chain has led back
				// to it. For example, A depends on B and B depends on A: initializing A adds A,
				// then recursing into B reaches A again and throws.
				if (initializing.contains(component))
				{
					String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
					throw new IllegalStateException(message);
				}
				Object result;
				if (!results.containsKey(component))
				{
					initializing.add(component);
					try
					{
						Object instance = component.getDeclaredConstructor().newInstance();
						Initializer<?> initializer = (Initializer<?>) instance;
						List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
						if (!dependencies.isEmpty())
						{
							for (Class<? extends Initializer<?>> clazz : dependencies)
							{
								if (!results.containsKey(clazz))
								{
									initialize(clazz, initializing);
								}
							}
						}
						// create runs only after every dependency has an entry in results, so it
						// can rely on them.
						result = initializer.create(context);
						initializing.remove(component);
						results.put(component, result);
					}
					catch (Throwable throwable)
					{
						// Any failure is wrapped in StartupException, including a cycle error from
						// a nested call. A StartupException from a nested level is wrapped again
						// at each outer level.
						throw new StartupException(throwable);
					}
				}
				else
				{
					result = results.get(component);
				}
				return (T) result;
			}
			finally
			{
				Trace.endSection();
			}
		}
	}
}
