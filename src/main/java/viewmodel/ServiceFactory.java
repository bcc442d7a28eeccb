package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import inject.InstanceProvider;

/**
 * Entry point of the view model component, read by Hilt's view model factory.
 */
public final class ServiceFactory {
  private ServiceFactory() {
  }

  public interface ServiceEntryPoint extends HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      dagger.hilt.android.components.ViewModelComponent {
    /**
     * Providers keyed by the view model's fully qualified class name.
     */
    Map<String, InstanceProvider<ViewModel>> viewModelProviders();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.of((Map) viewModelProviders());
    }

    /**
     * No view model here takes assisted arguments.
     */
    @Override
    default Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }
}
