/*
 * Factory whose a() creates and returns a new yn.e_2 on each call.
 */
package factory;

public class SecondaryChainFactory extends eo.a_2
{
	public static final SecondaryChainFactory instance = new SecondaryChainFactory();

	public SecondaryChainFactory()
	{
	}

	@Override
	public do_.d_2 a()
	{
		return new yn.e_2();
	}
}
