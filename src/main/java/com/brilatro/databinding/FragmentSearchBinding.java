/*
 * Binds the search screen layout, whose root is a FrameLayout, to typed fields. These cover the
 * explore button, the search container, the no-result and recent-search panels, the recent-search
 * list, the search view, the results list and the toolbar. inflate and bind follow the same path
 * as the referral bindings: bind resolves each child by id, stops at the first missing one and
 * reports it by resource name. The one difference is container, which is the root itself rather
 * than a looked-up child, so container and getRoot return the same view.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnExplore;

  /**
   * The same object as rootView; it is set from the root cast in bind, never from an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerSearch;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final LinearLayout llRecentSearch;

  @NonNull
  public final ListView lvRecentSearch;

  @NonNull
  public final SearchView productsSearchView;

  @NonNull
  public final RecyclerView rvSearchProducts;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnExplore,
      @NonNull FrameLayout container, @NonNull FrameLayout containerSearch,
      @NonNull LinearLayout llNoResult, @NonNull LinearLayout llRecentSearch,
      @NonNull ListView lvRecentSearch, @NonNull SearchView productsSearchView,
      @NonNull RecyclerView rvSearchProducts, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
    this.container = container;
    this.containerSearch = containerSearch;
    this.llNoResult = llNoResult;
    this.llRecentSearch = llRecentSearch;
    this.lvRecentSearch = lvRecentSearch;
    this.productsSearchView = productsSearchView;
    this.rvSearchProducts = rvSearchProducts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the layout's FrameLayout
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_explore;
      AppCompatButton btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      // findChildViewById searches only among the root's children, so the root is taken directly
      // and nothing can be missing here. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.container_search;
      FrameLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.ll_recent_search;
      LinearLayout llRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llRecentSearch == null) {
        break missingId;
      }

      id = R.id.lv_recent_search;
      ListView lvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentSearch == null) {
        break missingId;
      }

      id = R.id.products_search_view;
      SearchView productsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (productsSearchView == null) {
        break missingId;
      }

      id = R.id.rv_search_products;
      RecyclerView rvSearchProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchProducts == null) {
        break missingId;
      }

      // The referral program binding uses the same id name, toolbar; each bind searches only its
      // own root, so the shared name does not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSearchBinding((FrameLayout) rootView, btnExplore, container,
          containerSearch, llNoResult, llRecentSearch, lvRecentSearch, productsSearchView,
          rvSearchProducts, toolbar);
    }
    // Reports the id assigned just before the failing lookup, because every break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
