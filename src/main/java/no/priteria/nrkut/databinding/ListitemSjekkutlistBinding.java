/*
 * Connects the list row layout listitem_sjekkutlist to typed references for its nine child views
 * and its RelativeLayout root. Callers either inflate the layout, which ends by calling bind, or
 * pass bind a view they already hold. bind looks up each child by id and builds the instance
 * through the private constructor only once every lookup has succeeded. The fields are final, so a
 * binding stays tied to the views found at bind time; a fresh view tree needs a fresh bind.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import no.priteria.nrkut.R;

public final class ListitemSjekkutlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView listStatusDate;

  @NonNull
  public final CardView localButton;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout sjekkUTProgress;

  @NonNull
  public final TextView title;

  /**
   * Private so that every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ListitemSjekkutlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarIcon, @NonNull Guideline guideline,
      @NonNull SimpleDraweeView image, @NonNull TextView listStatusDate,
      @NonNull CardView localButton, @NonNull ImageView overflow, @NonNull TextView progressText,
      @NonNull LinearLayout sjekkUTProgress, @NonNull TextView title) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.guideline = guideline;
    this.image = image;
    this.listStatusDate = listStatusDate;
    this.localButton = localButton;
    this.overflow = overflow;
    this.progressText = progressText;
    this.sjekkUTProgress = sjekkUTProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSjekkutlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSjekkutlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root's layout params can be
    // built from the parent while attaching stays under this method's control. Passing
    // attachToParent as true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.listitem_sjekkutlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSjekkutlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarIcon;
      // Lookups search below rootView, not the root itself, and run in this fixed order. The first
      // null ends the search, so later ids are never checked.
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listStatusDate;
      TextView listStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (listStatusDate == null) {
        break missingId;
      }

      id = R.id.localButton;
      CardView localButton = ViewBindings.findChildViewById(rootView, id);
      if (localButton == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.sjekkUTProgress;
      LinearLayout sjekkUTProgress = ViewBindings.findChildViewById(rootView, id);
      if (sjekkUTProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, so bind only
      // suits the root of this layout.
      return new ListitemSjekkutlistBinding((RelativeLayout) rootView, calendarIcon, guideline,
          image, listStatusDate, localButton, overflow, progressText, sjekkUTProgress, title);
    }
    // For example, if calendarIcon and guideline are found but image is not, id still holds
    // R.id.image here, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
