/*
 * Gives typed access to the dialog_remove_card layout, whose FrameLayout root is also exposed as
 * flForward. inflate builds the tree and passes its root to bind. bind finds three required
 * children by ID and throws a NullPointerException naming the first one missing.
 */
package com.brilatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatro.R;

public final class DialogRemoveCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView, so bind accepts any TextView or subclass that carries this ID.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final Button btnWait;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final FrameLayout flForward;

  @NonNull
  public final TextView tvCancelMsg;

  private DialogRemoveCardBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull Button btnWait, @NonNull AppCompatImageView close, @NonNull FrameLayout flForward,
      @NonNull TextView tvCancelMsg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnWait = btnWait;
    this.close = close;
    this.flForward = flForward;
    this.tvCancelMsg = tvCancelMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so bind always receives the inflated root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remove_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so the exception below names the view whose lookup broke
    // out of this block.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_wait;
      Button btnWait = ViewBindings.findChildViewById(rootView, id);
      if (btnWait == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only descendants, so it
      // is cast instead. A root of another type throws ClassCastException.
      FrameLayout flForward = (FrameLayout) rootView;

      id = R.id.tv_cancel_msg;
      TextView tvCancelMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMsg == null) {
        break missingId;
      }

      return new DialogRemoveCardBinding((FrameLayout) rootView, btnConfirm, btnWait, close,
          flForward, tvCancelMsg);
    }
    // For example, a layout lacking tv_cancel_msg passes the three earlier lookups and reports
    // that resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
