/*
 * Glide model loader that hands the model back unchanged as its own data. It accepts every model,
 * keys the load by an ObjectKey of the model, and its fetcher delivers the model directly from
 * loadData. The factory returns the shared loader instance, so one loader serves all model types.
 */
package app.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;


import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public class IdentityModelLoader<Model>
	implements ModelLoader<Model, Model> {

	public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

	@Deprecated
	public IdentityModelLoader() {}

	@Override
	public ModelLoader.LoadData<Model> buildLoadData(Model model, int width, int height,
																   Options options) {
		return new LoadData<>(new ObjectKey(model), new IdentityFetcher<Model>(model));
	}

	@Override
	public boolean handles(Model model) {
		return true;
	}

	public static class IdentityFactory<Model> implements
		ModelLoaderFactory<Model, Model> {
		public static final IdentityFactory<?> INSTANCE = new IdentityFactory<>();

		@Deprecated
		public IdentityFactory() {}

		@Override
		public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
			// The shared instance holds no state, so one object is reused for every Model type
			// through an unchecked cast.
			return (ModelLoader<Model, Model>) IdentityModelLoader.INSTANCE;
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}

	public static class IdentityFetcher<Model> implements DataFetcher<Model> {
		public final Model model;

		public IdentityFetcher(Model model) {
			this.model = model;
		}

		@Override
		public void loadData(Priority priority,
							 DataFetcher.DataCallback<? super Model> callback) {
			// Reports the model at once on the calling thread, so cancel and cleanup have nothing
			// to undo.
			callback.onDataReady(model);
		}

		@Override
		public void cleanup() {
			// Do nothing.
		}

		@Override
		public void cancel() {
			// Do nothing.
		}

		@Override
		public DataSource getDataSource() {
			return DataSource.LOCAL;
		}

		@Override
		public Class<Model> getDataClass() {
			// The data class is the model's runtime class; for example, a String model gives
			// String.class.
			return (Class<Model>) model.getClass();
		}
	}
}
