/*
 * Supplies new yn.g_2 objects through a() and empty ArrayLists of them, presized to the given
 * capacity, through b().
 */
package factory;

import do_.g_2;

import java.util.ArrayList;
import java.util.List;

public class TertiaryListFactory implements eo.f_2
{
	public static final TertiaryListFactory instance = new TertiaryListFactory();

	public TertiaryListFactory()
	{
	}

	@Override
	public g_2 a()
	{
		return new yn.g_2();
	}

	@Override
	public List<yn.g_2> b(final int capacity)
	{
		return new ArrayList<yn.g_2>(capacity);
	}
}
