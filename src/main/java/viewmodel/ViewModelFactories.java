package viewmodel;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

/**
 * What an activity or fragment component hands to Hilt's default view model factory: the names of
 * the view models it can build and the builder of the component that builds them.
 */
public final class ViewModelFactories {
  private ViewModelFactories() {
  }

  /**
   * Implemented by the activity component.
   */
  public interface ViewModelBuilderEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint,
      ActivityComponent {
    ViewModelParams viewModelBuilder();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return viewModelBuilder().toFactoryFactory();
    }
  }

  /**
   * Implemented by the fragment component.
   */
  public interface ViewModelFactoryEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint,
      FragmentComponent {
    ViewModelParams viewModelBuilder();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return viewModelBuilder().toFactoryFactory();
    }
  }

  public static final class ViewModelParams {
    public final Application application;
    /**
     * Fully qualified class names of the view models the component can build.
     */
    public final Set<String> keys;
    public final ViewModelComponentBuilder builder;

    public ViewModelParams(Application application, Set<String> keys, ViewModelComponentBuilder builder) {
      this.application = application;
      this.keys = keys;
      this.builder = builder;
    }

    /**
     * A view model class whose name is among the keys is built through the builder; any other
     * class goes to the screen's own default factory.
     */
    public DefaultViewModelFactories.InternalFactoryFactory toFactoryFactory() {
      Map<String, Boolean> byName = new HashMap<>();
      for (String key : keys) {
        byName.put(key, Boolean.TRUE);
      }
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          LazyClassKeyMap.of(byName), builder);
    }
  }
}
