package app.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;


import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Loads resources from local {@link android.net.Uri}s (file, android.resource and content schemes).
 *
 * @param <Data> The type of data that will be obtained for the resource represented by the
 *               Uri.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
	
	/**
	 * Schemes accepted by handles; the set is unmodifiable, and matching is exact and
	 * case-sensitive.
	 */
	public static final Set<String> SCHEMES =
		Collections.unmodifiableSet(
			new HashSet<>(
				Arrays.asList(
					ContentResolver.SCHEME_FILE,
					ContentResolver.SCHEME_ANDROID_RESOURCE,
					ContentResolver.SCHEME_CONTENT)));
	
	/**
	 * Decides which fetcher, and so which data type, this loader produces.
	 */
	public final UriFetcherFactory<Data> factory;
	
	public UriLoader(UriFetcherFactory<Data> factory) {
		this.factory = factory;
	}
	
	@Override
	public ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height,
														  Options options) {
		// The key wraps the Uri, and each load gets a new fetcher from the factory.
		return new LoadData<>(new ObjectKey(model),
			factory.createFetcher(model));
	}
	
	@Override
	public boolean handles(Uri model) {
		// A Uri with no scheme gives null from getScheme, and the set holds no null, so such Uris
		// are rejected.
		return SCHEMES.contains(model.getScheme());
	}
	
	/**
	 * Creates the fetcher for the data behind a {@link android.net.Uri}.
	 *
	 * @param <Data> The type of data to be obtained.
	 */
	public interface UriFetcherFactory<Data> {
		/**
		 * Returns a Fetcher to retrieve the data.
		 *
		 * @param uri The Uri pointing to the data.
		 */
		DataFetcher<Data> createFetcher(Uri uri);
	}
	
	/**
	 * Loads {@link java.io.InputStream}s from {@link android.net.Uri}s using a {@link StreamLocalUriFetcher}.
	 */
	public static class UriStreamFactory
		implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
		public final ContentResolver contentResolver;
		
		public UriStreamFactory(ContentResolver contentResolver) {
			this.contentResolver = contentResolver;
		}
		
		@Override
		public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
			// Each factory is also the loader's fetcher factory, so every build makes a new
			// UriLoader that calls back into this object and shares its resolver.
			return new UriLoader<>(this);
		}
		
		@Override
		public void teardown() {
			// Do nothing.
		}
		
		@Override
		public DataFetcher<InputStream> createFetcher(Uri uri) {
			// Opens the Uri as an InputStream through the resolver held by this factory.
			return new StreamLocalUriFetcher(contentResolver, uri);
		}
	}
	
	/**
	 * Loads {@link android.content.res.AssetFileDescriptor}s from {@link android.net.Uri}s using a {@link
	 * AssetFileDescriptorLocalUriFetcher}.
	 */
	public static final class UriAssetFactory
		implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor> {
		public final ContentResolver contentResolver;
		
		public UriAssetFactory(ContentResolver contentResolver) {
			this.contentResolver = contentResolver;
		}
		
		@Override
		public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
			// Opens the Uri as an AssetFileDescriptor through the same resolver.
			return new AssetFileDescriptorLocalUriFetcher(
				contentResolver, uri);
		}
		
		@Override
		public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
			return new UriLoader<>(this);
		}
		
		@Override
		public void teardown() {
			// Do nothing.
		}
	}
	
	/**
	 * Loads {@link ParcelFileDescriptor}s from {@link android.net.Uri}s using a {@link
	 * FileDescriptorLocalUriFetcher}.
	 */
	public static class UriParcelFactory
		implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
		UriFetcherFactory<ParcelFileDescriptor> {
		public final ContentResolver contentResolver;
		
		public UriParcelFactory(ContentResolver contentResolver) {
			this.contentResolver = contentResolver;
		}
		
		@Override
		public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
			// Opens the Uri as a ParcelFileDescriptor through the same resolver.
			return new FileDescriptorLocalUriFetcher(contentResolver, uri);
		}
		
		@Override
		public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
			return new UriLoader<>(this);
		}
		
		@Override
		public void teardown() {
			// Do nothing.
		}
	}
}
