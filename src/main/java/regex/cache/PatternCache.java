/*
 * Caches compiled regular expressions in a bounded least-recently-used map so that a repeated
 * pattern string is compiled once. The LinkedHashMap keeps access order and drops its eldest entry
 * whenever its size exceeds maxSize.
 */
package regex.cache;

import app.util2.ScaleMath;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache
{
	public static class LruCache<K, V>
	{
		public int maxSize;
		public LinkedHashMap<K, V> map;

		public LruCache(int size)
		{
			maxSize = size;
			// The true flag selects access order, so a get moves the entry to the newest end. With
			// maxSize 2, inserting a third key evicts whichever of the first two was used least
			// recently.
			map = new LinkedHashMap<K, V>(ScaleMath.scaleWithOffset(maxSize, 4, 3, 1), 0.75f, true)
			{
				@Override
				public boolean removeEldestEntry(Map.Entry<K, V> eldest)
				{
					return size() > maxSize;
				}
			};
		}
	}

	public LruCache<String, Pattern> cache;

	public PatternCache(int maxSize)
	{
		cache = new LruCache<String, Pattern>(maxSize);
	}

	// Returns the cached compiled pattern, compiling and caching it on a miss.
	public Pattern getPattern(String pattern)
	{
		Pattern ret;

// fmt:off
		synchronized (cache) { ret = cache.map.get(pattern); }
// fmt:on

		if (ret == null)
		{
			// An invalid pattern makes Pattern.compile throw PatternSyntaxException, so nothing is
			// cached for it.
			ret = Pattern.compile(pattern);

// fmt:off
			synchronized (cache) { cache.map.put(pattern, ret); }
// fmt:on
		}
		return ret;
	}
}
