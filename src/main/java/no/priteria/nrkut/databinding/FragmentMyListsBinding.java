/*
 * Binds the views of the fragment_my_lists layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout, which hands the new root to bind,
 * or pass a root inflated elsewhere straight to bind. bind looks up each required child in a fixed
 * order and builds the binding only when all of them are found. Otherwise it throws with the name
 * of the first missing id.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

/**
 * Instances come only from bind, through the private constructor, so each public field refers to a
 * view that was present in the layout when it was bound.
 */
public final class FragmentMyListsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed through getRoot, which satisfies
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dragHandler;

  @NonNull
  public final LinearLayout emptyListView;

  @NonNull
  public final View extraTopSpace;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  /**
   * Same object as the root, not a separate child; bind fills it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ShapeableImageView menuButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  @NonNull
  public final ShapeableImageView upDownButton;

  private FragmentMyListsBinding(@NonNull LinearLayout rootView, @NonNull View dragHandler,
      @NonNull LinearLayout emptyListView, @NonNull View extraTopSpace,
      @NonNull ConstraintLayout header, @NonNull RecyclerView itemsRecyclerview,
      @NonNull LinearLayout main, @NonNull ShapeableImageView menuButton,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView title, @NonNull View topView, @NonNull ShapeableImageView upDownButton) {
    this.rootView = rootView;
    this.dragHandler = dragHandler;
    this.emptyListView = emptyListView;
    this.extraTopSpace = extraTopSpace;
    this.header = header;
    this.itemsRecyclerview = itemsRecyclerview;
    this.main = main;
    this.menuButton = menuButton;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.title = title;
    this.topView = topView;
    this.upDownButton = upDownButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the inflater's return value as the
    // layout's own root; with true the inflater would return the parent, and bind would search
    // from the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_lists, parent, false);
    if (attachToParent) {
      // Attaching needs a parent, so the parent argument must be supplied whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dragHandler;
      // findChildViewById searches only below rootView, so the root's own id is never matched;
      // that is why main is taken by cast further down.
      View dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
        break missingId;
      }

      id = R.id.emptyListView;
      LinearLayout emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.extraTopSpace;
      View extraTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraTopSpace == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerview;
      RecyclerView itemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerview == null) {
        break missingId;
      }

      // The root is this layout's main view. If bind is handed a root of another type, the cast
      // throws a ClassCastException here, and the lookups after it never run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.menuButton;
      ShapeableImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.upDownButton;
      ShapeableImageView upDownButton = ViewBindings.findChildViewById(rootView, id);
      if (upDownButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast again because the
      // constructor takes it as the binding's typed root.
      return new FragmentMyListsBinding((LinearLayout) rootView, dragHandler, emptyListView,
          extraTopSpace, header, itemsRecyclerview, main, menuButton, progressBar, relativeLayout,
          title, topView, upDownButton);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // title is missing, id is R.id.title and the message ends with that id's full resource name.
    // The order of the lookups decides which id is reported when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
