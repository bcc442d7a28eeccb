/*
 * Factory whose a() returns a new yn.d_2 on every call.
 */
package factory;

public class SecondaryNodeFactory extends eo.a_2
{
	public static final SecondaryNodeFactory instance = new SecondaryNodeFactory();

	public SecondaryNodeFactory()
	{
	}

	@Override
	public do_.d_2 a()
	{
		return new yn.d_2();
	}
}
