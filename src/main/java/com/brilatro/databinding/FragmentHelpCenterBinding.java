/*
 * Binds the fragment_help_center layout, rooted in a ConstraintLayout, to sixteen typed child
 * references, most of them text views. The inflate overloads build the view tree and forward its
 * root to bind. bind resolves each id in a fixed sequence through a labeled block and either
 * returns a complete instance or throws naming the first id it could not find. Once a binding
 * exists, callers can read any public field without null checks. The private constructor only
 * copies what bind found.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All sixteen public fields are final and set once, so a binding always refers to the tree it was
 * bound against; binding a second inflated tree gives a separate instance.
 */
public final class FragmentHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView cvHelp;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The view under iv_user must be a CircleImageView, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserSettings;

  /**
   * Here toolbar is a LinearLayout, unlike the CollapsingToolbarLayout bound to the same
   * R.id.toolbar in the referral layout; each binding declares its own type for a shared id.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCancellationPolicy;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCompaniesPartnership;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final TextView tvUnreadMessages;

  private FragmentHelpCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView cvHelp,
      @NonNull AppCompatImageView ivBack, @NonNull CircleImageView ivUser,
      @NonNull LinearLayout llContacts, @NonNull LinearLayout llUser,
      @NonNull LinearLayout llUserSettings, @NonNull LinearLayout toolbar,
      @NonNull TextView tvCancellationPolicy, @NonNull TextView tvChat, @NonNull TextView tvCheckIn,
      @NonNull TextView tvCompaniesPartnership, @NonNull TextView tvEmail, @NonNull TextView tvFaq,
      @NonNull TextView tvPayment, @NonNull TextView tvServiceProvider,
      @NonNull TextView tvUnreadMessages) {
    this.rootView = rootView;
    this.cvHelp = cvHelp;
    this.ivBack = ivBack;
    this.ivUser = ivUser;
    this.llContacts = llContacts;
    this.llUser = llUser;
    this.llUserSettings = llUserSettings;
    this.toolbar = toolbar;
    this.tvCancellationPolicy = tvCancellationPolicy;
    this.tvChat = tvChat;
    this.tvCheckIn = tvCheckIn;
    this.tvCompaniesPartnership = tvCompaniesPartnership;
    this.tvEmail = tvEmail;
    this.tvFaq = tvFaq;
    this.tvPayment = tvPayment;
    this.tvServiceProvider = tvServiceProvider;
    this.tvUnreadMessages = tvUnreadMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterward, so bind always receives the inflated
    // root rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    missingId: {
      // cv_help is looked up first, so its absence is the one reported even when other ids are
      // missing too.
      id = R.id.cv_help;
      ScrollView cvHelp = ViewBindings.findChildViewById(rootView, id);
      if (cvHelp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_contacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_settings;
      LinearLayout llUserSettings = ViewBindings.findChildViewById(rootView, id);
      if (llUserSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_policy;
      TextView tvCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_companies_partnership;
      TextView tvCompaniesPartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvCompaniesPartnership == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_service_provider;
      TextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      // tv_unread_messages is the last lookup; a failure here means every earlier view was found.
      id = R.id.tv_unread_messages;
      TextView tvUnreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessages == null) {
        break missingId;
      }

      // Only a full set of sixteen finds reaches this line. The cast assumes the layout root is a
      // ConstraintLayout; otherwise it throws a ClassCastException after all the lookups.
      return new FragmentHelpCenterBinding((ConstraintLayout) rootView, cvHelp, ivBack, ivUser,
          llContacts, llUser, llUserSettings, toolbar, tvCancellationPolicy, tvChat, tvCheckIn,
          tvCompaniesPartnership, tvEmail, tvFaq, tvPayment, tvServiceProvider, tvUnreadMessages);
    }
    // id still holds the failed lookup, for example R.id.tv_faq when only that view is absent, and
    // getResourceName turns it into text like package:id/tv_faq.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, matching its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
