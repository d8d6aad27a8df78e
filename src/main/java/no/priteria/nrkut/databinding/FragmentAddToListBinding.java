/*
 * Gives typed access to the two views of the fragment_add_to_list layout, a row and a
 * RecyclerView, under a LinearLayout root. Both inflate overloads end in bind, which builds the
 * binding only when both ids are found. Otherwise the first missing id is named in a
 * NullPointerException.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

/**
 * Holds a typed reference to every id'd view in fragment_add_to_list, all resolved once in bind.
 */
public final class FragmentAddToListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addNewListRow;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAddToListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addNewListRow, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addNewListRow = addNewListRow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error names the first view that is missing.
    int id;
    // A failed lookup leaves this block with id set to the view that was not found, addNewListRow
    // being checked before recyclerView.
    missingId: {
      id = R.id.addNewListRow;
      LinearLayout addNewListRow = ViewBindings.findChildViewById(rootView, id);
      if (addNewListRow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentAddToListBinding((LinearLayout) rootView, addNewListRow, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
