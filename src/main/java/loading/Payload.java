/*
 * Immutable holder for one string value, passed to LoadCallback.onFailed.
 */
package loading;

public class Payload
{
	public final String value;

	public Payload(final String source, final int code, final String value)
	{
		this.value = value;
	}
}
