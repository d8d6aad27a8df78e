/*
 * Binds the follow-list layout, a LinearLayout root holding three plain Views, a ConstraintLayout
 * header, a RecyclerView, a ProgressBar, a RelativeLayout, a TextView and two ShapeableImageViews.
 * It also exposes the root a second time as main. inflate turns the layout into a tree and passes
 * its root to bind. bind searches the nine child ids in a fixed order, takes main from the root at
 * its place in that order, and throws on the first child it cannot find.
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

public final class FragmentFollowListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dragHandler;

  @NonNull
  public final View extraTopSpace;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView itemsRecyclerview;

  /**
   * Never searched for: bind fills it by casting the root, so it is identical to rootView.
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

  private FragmentFollowListBinding(@NonNull LinearLayout rootView, @NonNull View dragHandler,
      @NonNull View extraTopSpace, @NonNull ConstraintLayout header,
      @NonNull RecyclerView itemsRecyclerview, @NonNull LinearLayout main,
      @NonNull ShapeableImageView menuButton, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView title, @NonNull View topView,
      @NonNull ShapeableImageView upDownButton) {
    this.rootView = rootView;
    this.dragHandler = dragHandler;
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
  public static FragmentFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater returns the layout root and not the parent. With
    // attachToParent true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowListBinding bind(@NonNull View rootView) {
    // Always holds the id most recently searched. A break leaves it on the missing child so the
    // exception can name it.
    int id;
    missingId: {
      id = R.id.dragHandler;
      View dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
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

      // ViewBindings.findChildViewById looks only below rootView, so the root's own id cannot be
      // found that way and the root is cast instead. This step cannot break the block, but a root
      // that is not a LinearLayout throws ClassCastException.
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

      // Built only when all nine lookups returned a view. The cast repeats the one that produced
      // main, so both name the same object.
      return new FragmentFollowListBinding((LinearLayout) rootView, dragHandler, extraTopSpace,
          header, itemsRecyclerview, main, menuButton, progressBar, relativeLayout, title, topView,
          upDownButton);
    }
    // For example, if menuButton, progressBar and relativeLayout exist but title does not, id is
    // R.id.title at the break. The lookups for topView and upDownButton never run, and only title
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
