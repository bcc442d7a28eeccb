package components;

import builders.FragmentBuilder;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Entry point of an activity component through which its fragments get their own component.
 */
public final class FragmentComponents {
  private FragmentComponents() {
  }

  public interface FragmentBuilderEntryPoint
      extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    FragmentBuilder getComponentBuilder();

    @Override
    default FragmentComponentBuilder fragmentComponentBuilder() {
      return getComponentBuilder();
    }
  }
}
