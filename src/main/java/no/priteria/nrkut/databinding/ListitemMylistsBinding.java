/*
 * Holds the views of a list-item layout rooted at a RelativeLayout as eight final fields, one per
 * required child. The inflate overloads create the layout and pass its root to bind. bind finds
 * each child in turn and calls the private constructor only when all eight exist; otherwise it
 * throws an exception naming the first view it could not find. No state is shared between
 * instances beyond the views each one refers to.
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

public final class ListitemMylistsBinding implements ViewBinding {
  /**
   * getRoot returns this same object, which is the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cell;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView numBookmarks;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout sjekkUTProgress;

  @NonNull
  public final TextView title;

  /**
   * bind is the only caller, and it calls this only with views it has already checked for null.
   */
  private ListitemMylistsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cell,
      @NonNull Guideline guideline, @NonNull SimpleDraweeView image,
      @NonNull TextView numBookmarks, @NonNull ImageView overflow, @NonNull TextView progressText,
      @NonNull LinearLayout sjekkUTProgress, @NonNull TextView title) {
    this.rootView = rootView;
    this.cell = cell;
    this.guideline = guideline;
    this.image = image;
    this.numBookmarks = numBookmarks;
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
  public static ListitemMylistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root, not parent;
    // attaching, when requested, is done by the next step.
    View root = inflater.inflate(R.layout.listitem_mylists, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMylistsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order of the fields, and the first null one leaves the block with id
    // still set to that view's id. For example, if numBookmarks is missing, cell, guideline and
    // image are found, id remains R.id.numBookmarks, and overflow, progressText, sjekkUTProgress
    // and title are not looked up.
    missingId: {
      id = R.id.cell;
      CardView cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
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

      id = R.id.numBookmarks;
      TextView numBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (numBookmarks == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      // The resource id is R.id.progress_text although the field is progressText, so an error for
      // this view shows progress_text.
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

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // the lookups have passed.
      return new ListitemMylistsBinding((RelativeLayout) rootView, cell, guideline, image,
          numBookmarks, overflow, progressText, sjekkUTProgress, title);
    }
    // Converting the id to its resource name makes the message identify the view rather than show
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
