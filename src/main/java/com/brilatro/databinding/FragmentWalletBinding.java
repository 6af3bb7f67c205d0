/*
 * Holds typed references to the nineteen child views of the fragment_wallet layout, plus the
 * layout's SwipeRefreshLayout root. inflate creates the layout and hands it to bind. bind can also
 * be called directly on a root inflated elsewhere. bind looks up each child by id in a fixed order
 * and stops at the first one that is missing, reporting its resource name. The root itself is not
 * looked up; it is cast and stored twice, once as the private rootView and once as the public
 * swipeRefreshLayout. Because every field is final and checked before construction, a caller can
 * use any field without a null check.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clAddCard;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMadaCheck;

  @NonNull
  public final LinearLayout llInstallment;

  @NonNull
  public final LinearLayout llPaymentContainer;

  /**
   * Typed as a NestedScrollView, so code that changes this view in the layout must keep that type
   * or the assignment in bind fails.
   */
  @NonNull
  public final NestedScrollView llWalletContainer;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView rvInstallment;

  @NonNull
  public final RecyclerView rvSavedCards;

  @NonNull
  public final RecyclerView rvTransactions;

  /**
   * The layout root itself rather than a child, so refresh handling and getRoot act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddCardTitle;

  @NonNull
  public final TextView tvAddCredit;

  @NonNull
  public final TextView tvAmountFromWallet;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvInstallment;

  @NonNull
  public final TextView tvNoTransactions;

  @NonNull
  public final TextView tvPaymentMethods;

  @NonNull
  public final TextView tvViewAllTransactions;

  /**
   * All twenty arguments are non-null by the time bind calls this, so the fields need no later
   * checks.
   */
  private FragmentWalletBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clAddCard, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivMadaCheck, @NonNull LinearLayout llInstallment,
      @NonNull LinearLayout llPaymentContainer, @NonNull NestedScrollView llWalletContainer,
      @NonNull FrameLayout progress, @NonNull RecyclerView rvInstallment,
      @NonNull RecyclerView rvSavedCards, @NonNull RecyclerView rvTransactions,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAddCardTitle,
      @NonNull TextView tvAddCredit, @NonNull TextView tvAmountFromWallet,
      @NonNull TextView tvCredit, @NonNull TextView tvInstallment,
      @NonNull TextView tvNoTransactions, @NonNull TextView tvPaymentMethods,
      @NonNull TextView tvViewAllTransactions) {
    this.rootView = rootView;
    this.clAddCard = clAddCard;
    this.ivBack = ivBack;
    this.ivMadaCheck = ivMadaCheck;
    this.llInstallment = llInstallment;
    this.llPaymentContainer = llPaymentContainer;
    this.llWalletContainer = llWalletContainer;
    this.progress = progress;
    this.rvInstallment = rvInstallment;
    this.rvSavedCards = rvSavedCards;
    this.rvTransactions = rvTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddCardTitle = tvAddCardTitle;
    this.tvAddCredit = tvAddCredit;
    this.tvAmountFromWallet = tvAmountFromWallet;
    this.tvCredit = tvCredit;
    this.tvInstallment = tvInstallment;
    this.tvNoTransactions = tvNoTransactions;
    this.tvPaymentMethods = tvPaymentMethods;
    this.tvViewAllTransactions = tvViewAllTransactions;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the root cast in bind, which is the view to attach when the binding was made without
    // a parent.
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent set to true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks out here with id still holding the value that failed, which the
    // code after the block reports.
    missingId: {
      // The order of these checks decides which id is named when several views are missing; a
      // layout missing both cl_add_card and progress reports cl_add_card.
      id = R.id.cl_add_card;
      ConstraintLayout clAddCard = ViewBindings.findChildViewById(rootView, id);
      if (clAddCard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mada_check;
      AppCompatImageView ivMadaCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMadaCheck == null) {
        break missingId;
      }

      id = R.id.ll_installment;
      LinearLayout llInstallment = ViewBindings.findChildViewById(rootView, id);
      if (llInstallment == null) {
        break missingId;
      }

      id = R.id.ll_payment_container;
      LinearLayout llPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentContainer == null) {
        break missingId;
      }

      id = R.id.ll_wallet_container;
      NestedScrollView llWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWalletContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_installment;
      RecyclerView rvInstallment = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallment == null) {
        break missingId;
      }

      id = R.id.rv_saved_cards;
      RecyclerView rvSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedCards == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because the lookups search the views under
      // the root and would not return the root itself; no id is set before it, so a failure here
      // is a ClassCastException, not a missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_add_card_title;
      TextView tvAddCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_credit;
      TextView tvAddCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCredit == null) {
        break missingId;
      }

      id = R.id.tv_amount_from_wallet;
      TextView tvAmountFromWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFromWallet == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_installment;
      TextView tvInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallment == null) {
        break missingId;
      }

      id = R.id.tv_no_transactions;
      TextView tvNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      id = R.id.tv_payment_methods;
      TextView tvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tv_view_all_transactions;
      TextView tvViewAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllTransactions == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so both fields refer to the one
      // SwipeRefreshLayout.
      return new FragmentWalletBinding((SwipeRefreshLayout) rootView, clAddCard, ivBack,
          ivMadaCheck, llInstallment, llPaymentContainer, llWalletContainer, progress,
          rvInstallment, rvSavedCards, rvTransactions, swipeRefreshLayout, tvAddCardTitle,
          tvAddCredit, tvAmountFromWallet, tvCredit, tvInstallment, tvNoTransactions,
          tvPaymentMethods, tvViewAllTransactions);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the name of the missing view is thrown instead of returning
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
