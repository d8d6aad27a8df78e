/*
 * Binds the fragment_offline_maps layout to typed fields. It is a FrameLayout root with an
 * empty-state text, a floating action button and a RecyclerView. Both inflate paths end in bind,
 * which looks up the three views below the root in order and builds the binding only when all
 * exist. A missing view stops the lookups at once and becomes a NullPointerException naming its
 * resource.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import no.priteria.nrkut.R;

/**
 * Built only through bind, so the three public fields are never null once an instance exists.
 */
public final class FragmentOfflineMapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton locationFab;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOfflineMapsBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull FloatingActionButton locationFab, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.locationFab = locationFab;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root, which bind needs; the
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_offline_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineMapsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so a break leaves id naming the view that failed.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.locationFab;
      FloatingActionButton locationFab = ViewBindings.findChildViewById(rootView, id);
      if (locationFab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise a ClassCastException is thrown
      // here, after all three lookups have succeeded.
      return new FragmentOfflineMapsBinding((FrameLayout) rootView, emptyText, locationFab,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
