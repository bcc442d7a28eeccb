/*
 * Factory whose a() returns a new yn.b_2 on every call.
 */
package factory;

public class PrimaryNodeFactory extends eo.a_2
{
	public static final PrimaryNodeFactory instance = new PrimaryNodeFactory();

	public PrimaryNodeFactory()
	{
	}

	@Override
	public do_.d_2 a()
	{
		return new yn.b_2();
	}
}
