/*
 * Maps the fragment_settings layout onto typed view references: inflate builds the tree from
 * R.layout.fragment_settings and passes its top view to bind, which finds every required child by
 * id and only then calls the private constructor to fill the public final fields. The top view
 * must be a SwipeRefreshLayout, held both as the private root that getRoot returns and as the
 * public swipeRefreshLayout field. A binding is never partly built: one absent id makes bind throw
 * before any instance exists, and no field changes after construction. Use inflate for a new tree
 * or bind for one already inflated.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference for each view of the settings layout that has an id, so callers reach each
 * view without repeated lookups. Implementing ViewBinding lets code that only knows that interface
 * ask for the root through getRoot.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is the same object as swipeRefreshLayout, since bind casts
   * rootView itself to fill both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivForward2;

  @NonNull
  public final AppCompatImageView ivForward3;

  /**
   * Typed as CircleImageView, so the layout must declare iv_user with that class or the typed
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ConstraintLayout llCity;

  @NonNull
  public final ConstraintLayout llEmail;

  @NonNull
  public final ConstraintLayout llGender;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final ConstraintLayout llMobile;

  @NonNull
  public final ConstraintLayout llNationalId;

  @NonNull
  public final LinearLayout llPersonalInfo;

  @NonNull
  public final LinearLayout llUpdatePhoto;

  @NonNull
  public final ConstraintLayout llUserName;

  @NonNull
  public final ConstraintLayout llWorkEmail;

  @NonNull
  public final FrameLayout settingsContainer;

  /**
   * Not looked up among the children: bind fills it by casting the root, so it refers to the same
   * view that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBlog;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNationalId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvTos;

  @NonNull
  public final TextView tvVerification;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWorkEmail;

  @NonNull
  public final TextView tvWorkMail;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded.
   * Every parameter is therefore non-null, and each public field keeps its view for the binding's
   * life.
   */
  private FragmentSettingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnLogout,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivForward,
      @NonNull AppCompatImageView ivForward2, @NonNull AppCompatImageView ivForward3,
      @NonNull CircleImageView ivUser, @NonNull ConstraintLayout llCity,
      @NonNull ConstraintLayout llEmail, @NonNull ConstraintLayout llGender,
      @NonNull LinearLayout llLanguage, @NonNull ConstraintLayout llMobile,
      @NonNull ConstraintLayout llNationalId, @NonNull LinearLayout llPersonalInfo,
      @NonNull LinearLayout llUpdatePhoto, @NonNull ConstraintLayout llUserName,
      @NonNull ConstraintLayout llWorkEmail, @NonNull FrameLayout settingsContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tv1,
      @NonNull TextView tvBlog, @NonNull TextView tvCity, @NonNull TextView tvCityName,
      @NonNull TextView tvCompany, @NonNull TextView tvContactUs, @NonNull TextView tvEmail,
      @NonNull TextView tvFullName, @NonNull TextView tvGender, @NonNull TextView tvGenderTitle,
      @NonNull TextView tvId, @NonNull TextView tvLanguage, @NonNull TextView tvMail,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvNationalId,
      @NonNull TextView tvPhone, @NonNull TextView tvPrivacy, @NonNull TextView tvRating,
      @NonNull TextView tvShareApp, @NonNull TextView tvTos, @NonNull TextView tvVerification,
      @NonNull TextView tvVersion, @NonNull TextView tvWorkEmail, @NonNull TextView tvWorkMail) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnLogout = btnLogout;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.ivForward2 = ivForward2;
    this.ivForward3 = ivForward3;
    this.ivUser = ivUser;
    this.llCity = llCity;
    this.llEmail = llEmail;
    this.llGender = llGender;
    this.llLanguage = llLanguage;
    this.llMobile = llMobile;
    this.llNationalId = llNationalId;
    this.llPersonalInfo = llPersonalInfo;
    this.llUpdatePhoto = llUpdatePhoto;
    this.llUserName = llUserName;
    this.llWorkEmail = llWorkEmail;
    this.settingsContainer = settingsContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv1 = tv1;
    this.tvBlog = tvBlog;
    this.tvCity = tvCity;
    this.tvCityName = tvCityName;
    this.tvCompany = tvCompany;
    this.tvContactUs = tvContactUs;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
    this.tvId = tvId;
    this.tvLanguage = tvLanguage;
    this.tvMail = tvMail;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNationalId = tvNationalId;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvRating = tvRating;
    this.tvShareApp = tvShareApp;
    this.tvTos = tvTos;
    this.tvVerification = tvVerification;
    this.tvVersion = tvVersion;
    this.tvWorkEmail = tvWorkEmail;
    this.tvWorkMail = tvWorkMail;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the stored top view, typed as SwipeRefreshLayout rather than View so callers need no
    // cast.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null root, LayoutInflater does not apply
   * the layout_ attributes of the top view as layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the parent should shape the top view's layout params; attachToParent
   * decides whether the new tree is also added to parent.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own top view rather than
    // parent. bind needs that view because it casts it to SwipeRefreshLayout, and parent still
    // supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null when attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a tree that is already inflated. rootView must be the layout's top view, a
   * SwipeRefreshLayout, and must contain every id looked up below; otherwise an exception is
   * thrown and no binding is returned.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each search so that, when the
    // search fails, the code after the labeled block knows which view was absent.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the return at its foot and
    // falls through to the exception below. The block can end only by that return or by such a
    // break.
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic result is cast to the declared type, so a view of another class throws
      // ClassCastException here instead of reaching the missing-id path.
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_forward2;
      AppCompatImageView ivForward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward2 == null) {
        break missingId;
      }

      id = R.id.iv_forward3;
      AppCompatImageView ivForward3 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward3 == null) {
        break missingId;
      }

      id = R.id.iv_user;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_city;
      ConstraintLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_email;
      ConstraintLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      ConstraintLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      ConstraintLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_national_id;
      ConstraintLayout llNationalId = ViewBindings.findChildViewById(rootView, id);
      if (llNationalId == null) {
        break missingId;
      }

      id = R.id.ll_personal_info;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.ll_update_photo;
      LinearLayout llUpdatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePhoto == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      ConstraintLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.ll_work_email;
      ConstraintLayout llWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (llWorkEmail == null) {
        break missingId;
      }

      id = R.id.settings_container;
      FrameLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // The root itself fills swipeRefreshLayout, so no lookup is made. If rootView is not a
      // SwipeRefreshLayout, this cast throws ClassCastException, and it can only do so after the
      // lookups above have all succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Lookups continue in the same pattern. Their order decides which id is reported when
      // several are absent, because only the first failure is seen.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_blog;
      TextView tvBlog = ViewBindings.findChildViewById(rootView, id);
      if (tvBlog == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_title;
      TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_national_id;
      TextView tvNationalId = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalId == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tv_rating, every lookup before it succeeds and id becomes
      // R.id.tv_rating. The search returns null and the break leaves the block with that id still
      // set, so the message names tv_rating and no later lookup runs.
      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_tos;
      TextView tvTos = ViewBindings.findChildViewById(rootView, id);
      if (tvTos == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_work_email;
      TextView tvWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkEmail == null) {
        break missingId;
      }

      id = R.id.tv_work_mail;
      TextView tvWorkMail = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkMail == null) {
        break missingId;
      }

      // Reached only when all lookups have found their views. rootView is cast again for the
      // private root field, so getRoot and swipeRefreshLayout give the same object.
      return new FragmentSettingsBinding((SwipeRefreshLayout) rootView, btnDelete, btnLogout,
          ivBack, ivForward, ivForward2, ivForward3, ivUser, llCity, llEmail, llGender, llLanguage,
          llMobile, llNationalId, llPersonalInfo, llUpdatePhoto, llUserName, llWorkEmail,
          settingsContainer, swipeRefreshLayout, tv1, tvBlog, tvCity, tvCityName, tvCompany,
          tvContactUs, tvEmail, tvFullName, tvGender, tvGenderTitle, tvId, tvLanguage, tvMail,
          tvMobile, tvName, tvNationalId, tvPhone, tvPrivacy, tvRating, tvShareApp, tvTos,
          tvVerification, tvVersion, tvWorkEmail, tvWorkMail);
    }
    // Turns the failing numeric id into its resource name, of the form package:id/entry, so the
    // message says which view is missing instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with a null field, means callers never
    // receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
