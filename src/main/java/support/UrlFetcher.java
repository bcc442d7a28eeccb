/*
 * Downloads the whole body at a URL as a string in the platform default charset, through a
 * Firebase Performance instrumented connection. Returns null if the stream cannot be opened.
 */
package support;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UrlFetcher
{
	public static String fetchText(final URL url, final String[] redirect)
	{
		String text = null;
		InputStream in = null;
		ByteArrayOutputStream buf = null;
		try
		{
			try
			{
				final URLConnection connection = (URLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
				in = connection.getInputStream();
				if(redirect != null && redirect.length > 0)
				{
					// Read after getInputStream, so it is the URL the connection ended at after
					// any redirects.
					redirect[0] = connection.getURL().toString();
				}
				in = new BufferedInputStream(in, 4096);
				buf = new ByteArrayOutputStream(4096);
				int rb = 0;
				byte[] byteChunk = new byte[4096];

				// Each pass writes the previous read's chunk before reading again, so the first
				// pass writes nothing and -1 is never written.
				while(rb != -1)
				{
					buf.write(byteChunk, 0, rb);
					rb = in.read(byteChunk);
				}

				text = buf.toString();
				buf.close();
			}
			finally
			{
				if(buf != null)
				{
					// a failed read still returns what was read so far
					text = buf.toString();
					buf.close();
				}
				if(in != null)
				{
					in.close();
				}
			}
		}
		catch(IOException e)
		{
		}

		return text;
	}
}
