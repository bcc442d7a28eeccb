/*
 * Supplies new yn.c_2 objects through a() and empty ArrayLists of them, presized to the given
 * capacity, through b().
 */
package factory;

import do_.g_2;

import java.util.ArrayList;
import java.util.List;

public class PrimaryListFactory implements eo.f_2
{
	public static final PrimaryListFactory instance = new PrimaryListFactory();

	public PrimaryListFactory()
	{
	}
	
	@Override
	public g_2 a()
	{
		return new yn.c_2();
	}

	@Override
	public List<yn.c_2> b(final int capacity)
	{
		return new ArrayList<yn.c_2>(capacity);
	}
}
