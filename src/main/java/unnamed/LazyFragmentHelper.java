package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentHelper {
  // Fragment holding this helper
  private Fragment fragment;

  // Fragment is prepared to load
  public Boolean prepared = false;

  // Fragment is visible to the user
  private Boolean userVisible = false;

  // Fragment needs to load lazy data
  public Boolean needsLoad = true;

  public LazyFragmentHelper(Fragment fragment) {
    this.fragment = fragment;
  }

  // Loads once, when the fragment is prepared and visible
  private void loadIfReady() {
    if (prepared && userVisible && needsLoad) {
      onLazyLoad();
      needsLoad = false;
    }
  }

  // Mark fragment as prepared
  public void markPrepared() {
    prepared = true;
  }

  // Callback for visibility change
  public void onVisibilityChanged() {
    if (fragment.getUserVisibleHint()) {
      userVisible = true;
      loadIfReady();
      if (prepared) {
        onVisible();
      }
    } else {
      userVisible = false;
      onInvisible();
    }
  }

  // Re-applies the visible hint when the fragment is already visible
  public void ensureVisibleHint() {
    if (fragment.getUserVisibleHint()) {
      fragment.setUserVisibleHint(true);
    }
  }

  // Load anything you need here
  public abstract void onLazyLoad();

  // User can see the fragment
  public abstract void onVisible();

  // User can not see the fragment
  public abstract void onInvisible();
}
