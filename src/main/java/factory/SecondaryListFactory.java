/*
 * Supplies new yn.f_2 objects through a() and empty ArrayLists of them, presized to the given
 * capacity, through b().
 */
package factory;

import do_.g_2;

import java.util.ArrayList;
import java.util.List;

public class SecondaryListFactory implements eo.f_2
{
	public static final SecondaryListFactory instance = new SecondaryListFactory();

	public SecondaryListFactory()
	{
	}
	
	@Override
	public g_2 a()
	{
		return new yn.f_2();
	}

	@Override
	public List<yn.f_2> b(final int capacity)
	{
		return new ArrayList<yn.f_2>(capacity);
	}
}
