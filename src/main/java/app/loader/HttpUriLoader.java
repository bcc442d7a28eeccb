package app.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Loads data from http/https {@link android.net.Uri}s by delegating to a loader for the Uri's string form.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
	
	/**
	 * Only the exact lower-case schemes http and https match.
	 */
	public static final Set<String> SCHEMES =
		Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
	
	public final ModelLoader<GlideUrl, Data> urlLoader;
	
	public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
		this.urlLoader = urlLoader;
	}
	
	@Override
	public ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height,
														  Options options) {
		// Turns the Uri into its string form and passes size and options through unchanged, so the
		// delegate decides the key and the fetcher.
		GlideUrl url = new GlideUrl(model.toString());
		return urlLoader.buildLoadData(url, width, height, options);
	}
	
	@Override
	public boolean handles(Uri model) {
		return SCHEMES.contains(model.getScheme());
	}
	
	/**
	 * Factory for loading {@link java.io.InputStream}s from http/https {@link android.net.Uri}s.
	 */
	public static class HttpUriFactory implements ModelLoaderFactory<Uri, InputStream> {
		
		@Override
		public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
			// The delegate is looked up once per build, from GlideUrl to InputStream.
			return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
		}
		
		@Override
		public void teardown() {
			// Do nothing.
		}
	}
}
