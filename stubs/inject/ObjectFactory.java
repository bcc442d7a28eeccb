// Stand-in for the name under which the tree knows Dagger's dagger.internal.Factory (a raw provider whose
// get() builds the value); scheduling/SchedulerProvider implements it.
package inject;

@SuppressWarnings("rawtypes")
public interface ObjectFactory extends dagger.internal.Factory {
}
