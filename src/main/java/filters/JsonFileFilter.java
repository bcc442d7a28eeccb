/*
 * Accepts only names ending in ".json"; the match is case-sensitive, so "DATA.JSON" is rejected.
 */
package filters;

import java.io.File;
import java.io.FilenameFilter;

public final class JsonFileFilter implements FilenameFilter
{
	@Override
    public boolean accept(File dir, String name)
    {
    	return name.endsWith(".json");
    }
}
