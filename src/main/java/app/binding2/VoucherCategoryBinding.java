/*
 * Inflates a list layout and builds a binding from its RecyclerView and SwipeRefreshLayout, found
 * by ID under the root. inflate returns a complete binding or throws a NullPointerException naming
 * the first missing view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewLookup;
import id.co.cyvaren.R;
import androidx.viewbinding.ViewBinding;

public final class VoucherCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public VoucherCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without adding the
    // view. addView below attaches the view only when asked, and it runs before the lookups.
    View root = inflater.inflate(R.layout.fragment_voucher_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step records its ID in id before searching, and a null result breaks out of the block.
    // So if the RecyclerView is found but the refresh layout is not, id still holds
    // R.id.swipe_refresh_voucher_loyalty for the message.
    missingId: {
      id = R.id.rv_voucher_loyalty;
      RecyclerView listView = (RecyclerView) ViewLookup.findChildView(root, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_voucher_loyalty;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewLookup.findChildView(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new VoucherCategoryBinding((ConstraintLayout) root, listView, refreshLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
