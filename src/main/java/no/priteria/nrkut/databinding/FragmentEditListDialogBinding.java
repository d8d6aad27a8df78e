/*
 * Binds the edit-list dialog layout, a LinearLayout root holding a close image, a title, a plain
 * View and a FragmentContainerView. Inflation goes through the three-argument inflate and then
 * into bind. bind finds the four children by id in a fixed order and stops at the first one that
 * is absent.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

public final class FragmentEditListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  @NonNull
  public final FragmentContainerView viewPager;

  private FragmentEditListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView closeButton, @NonNull TextView title, @NonNull View topView,
      @NonNull FragmentContainerView viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays manual so that the returned view is the layout root, which is the one bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_edit_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditListDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the exception can name it once the labeled block is left
    // early.
    int id;
    missingId: {
      id = R.id.closeButton;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.viewPager;
      FragmentContainerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root itself is not looked up, only cast.
      return new FragmentEditListDialogBinding((LinearLayout) rootView, closeButton, title, topView,
          viewPager);
    }
    // For example, a layout without topView breaks out with id set to R.id.topView, and
    // getResourceName turns that id into the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
