/*
 * Binds the check-in row layout to typed references for its name text, time text and offline icon.
 * inflate creates the row and hands it to bind, which either finds all three children or throws,
 * so callers can use every field without null checks.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class ListitemCheckinBinding implements ViewBinding {
  /**
   * Root of the row. bind casts its argument to RelativeLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkinName;

  @NonNull
  public final TextView checkinTime;

  @NonNull
  public final ImageView offlineCheckinIcon;

  private ListitemCheckinBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkinName,
      @NonNull TextView checkinTime, @NonNull ImageView offlineCheckinIcon) {
    this.rootView = rootView;
    this.checkinName = checkinName;
    this.checkinTime = checkinTime;
    this.offlineCheckinIcon = offlineCheckinIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the row itself, not the parent, is returned. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemCheckinBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order is checkinName, checkinTime, offlineCheckinIcon. A break leaves id holding the ID
    // just tried, and the code after the block reads it.
    missingId: {
      id = R.id.checkinName;
      TextView checkinName = ViewBindings.findChildViewById(rootView, id);
      if (checkinName == null) {
        break missingId;
      }

      id = R.id.checkinTime;
      TextView checkinTime = ViewBindings.findChildViewById(rootView, id);
      if (checkinTime == null) {
        break missingId;
      }

      id = R.id.offlineCheckinIcon;
      ImageView offlineCheckinIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineCheckinIcon == null) {
        break missingId;
      }

      return new ListitemCheckinBinding((RelativeLayout) rootView, checkinName, checkinTime,
          offlineCheckinIcon);
    }
    // Turns the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
