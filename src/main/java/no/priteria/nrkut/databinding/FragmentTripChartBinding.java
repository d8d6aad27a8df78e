/*
 * Binds the trip chart layout, whose LinearLayout root also serves as the sheet and contains a
 * CombinedChart with the id elevation. Both inflate methods call bind. bind needs only one lookup,
 * because sheet is the root itself.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;

import no.priteria.nrkut.R;

/**
 * Both sheet and getRoot refer to the same LinearLayout object.
 */
public final class FragmentTripChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CombinedChart elevation;

  @NonNull
  public final LinearLayout sheet;

  private FragmentTripChartBinding(@NonNull LinearLayout rootView,
      @NonNull CombinedChart elevation, @NonNull LinearLayout sheet) {
    this.rootView = rootView;
    this.elevation = elevation;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root, which bind needs. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_trip_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.elevation;
      // If the id is missing, this is the only step that can lead to the missing-view exception. A
      // view with this id that is not a CombinedChart throws a ClassCastException.
      CombinedChart elevation = ViewBindings.findChildViewById(rootView, id);
      if (elevation == null) {
        break missingId;
      }

      // sheet is not looked up. It is the root cast directly, so it can never be missing. A root
      // that is not a LinearLayout throws a ClassCastException here.
      LinearLayout sheet = (LinearLayout) rootView;

      return new FragmentTripChartBinding((LinearLayout) rootView, elevation, sheet);
    }
    // id can only hold elevation's id at this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
