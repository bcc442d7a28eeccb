package holders;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Application-level entry points that Hilt's fragment support reads.
 */
public final class ViewModelHolder {
  private ViewModelHolder() {
  }

  /**
   * The set holds at most one flag; an empty set keeps Hilt's fragment getContext() fix on.
   */
  public interface ViewModelEntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    Set<Boolean> emptyFlags();

    @Override
    default Set<Boolean> getDisableFragmentGetContextFix() {
      return emptyFlags();
    }
  }
}
