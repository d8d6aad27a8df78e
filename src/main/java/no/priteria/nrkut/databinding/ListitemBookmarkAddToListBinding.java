/*
 * Binds the four views of a bookmark list row to typed final fields. The inflate overloads build
 * the row layout and pass its root to bind. bind finds the button, row, name and progress bar in
 * that order, and throws naming the first id that is absent. The root must be a LinearLayout, and
 * it is cast only after all four lookups pass.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

/**
 * Created only by bind; its fields point into the tree that bind received.
 */
public final class ListitemBookmarkAddToListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmarkButton;

  @NonNull
  public final LinearLayout bookmarkRow;

  @NonNull
  public final TextView listName;

  @NonNull
  public final ProgressBar progressBar;

  private ListitemBookmarkAddToListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmarkButton, @NonNull LinearLayout bookmarkRow,
      @NonNull TextView listName, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.bookmarkRow = bookmarkRow;
    this.listName = listName;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBookmarkAddToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBookmarkAddToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_bookmark_add_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBookmarkAddToListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The declared type here decides the cast. A view with this id that is not an ImageView
      // throws ClassCastException rather than the missing-view message.
      id = R.id.bookmarkButton;
      ImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.bookmarkRow;
      LinearLayout bookmarkRow = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkRow == null) {
        break missingId;
      }

      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. A root that is not a LinearLayout fails at this
      // cast.
      return new ListitemBookmarkAddToListBinding((LinearLayout) rootView, bookmarkButton,
          bookmarkRow, listName, progressBar);
    }
    // For example, a missing listName is reported as a resource name ending in id/listName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
