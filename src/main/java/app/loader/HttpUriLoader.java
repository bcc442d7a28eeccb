package app.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import options.LoadOptions;

/**
 * Loads data from http/https {@link android.net.Uri}s by delegating to a loader for the Uri's string form.
 */
public class HttpUriLoader<Data> implements LocationLiveData<Uri, Data> {
	
	/**
	 * Only the exact lower-case schemes http and https match.
	 */
	public static final Set<String> SCHEMES =
		Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
	
	public final LocationLiveData<OfferDatabase, Data> urlLoader;
	
	public HttpUriLoader(LocationLiveData<OfferDatabase, Data> urlLoader) {
		this.urlLoader = urlLoader;
	}
	
	@Override
	public LocationLiveData.LoadData<Data> buildLoadData(Uri model, int width, int height,
														  LoadOptions options) {
		// Turns the Uri into its string form and passes size and options through unchanged, so the
		// delegate decides the key and the fetcher.
		OfferDatabase url = new OfferDatabase(model.toString());
		return urlLoader.buildLoadData(url, width, height, options);
	}
	
	@Override
	public boolean handles(Uri model) {
		return SCHEMES.contains(model.getScheme());
	}
	
	/**
	 * Factory for loading {@link java.io.InputStream}s from http/https {@link android.net.Uri}s.
	 */
	public static class HttpUriFactory implements LoaderFactory<Uri, InputStream> {
		
		@Override
		public LocationLiveData<Uri, InputStream> build(ErrorReporter multiFactory) {
			// The delegate is looked up once per build, from OfferDatabase to InputStream.
			return new HttpUriLoader<>(multiFactory.build(OfferDatabase.class, InputStream.class));
		}
		
		@Override
		public void teardown() {
			// Do nothing.
		}
	}
}
