/*
 * Binds the bus-stops layout of the getting-there screen, a LinearLayout root holding a
 * RecyclerView and a TextView. inflate inflates the layout and passes its root to bind, which
 * looks up both children by id. It fails with a NullPointerException naming the first missing id.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class FragmentGettingThereBusStopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stopsText;

  private FragmentGettingThereBusStopsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView stopsText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stopsText = stopsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGettingThereBusStopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGettingThereBusStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because attaching through the inflater would return the parent, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_getting_there_bus_stops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGettingThereBusStopsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on the failure path it identifies the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stopsText;
      TextView stopsText = ViewBindings.findChildViewById(rootView, id);
      if (stopsText == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a LinearLayout or the cast throws.
      return new FragmentGettingThereBusStopsBinding((LinearLayout) rootView, recyclerView,
          stopsText);
    }
    // For example, with recyclerView present and stopsText missing, id is R.id.stopsText at the
    // break and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
