/*
 * Defines one constant, DEFAULT_VALUE, which a static initializer sets to 0.
 */
package ads.util;

import java.util.HashMap;

public class AdConstants
{
	public final static int DEFAULT_VALUE;

	static
	{
		DEFAULT_VALUE = 0;
		new HashMap<>();
	}
}
