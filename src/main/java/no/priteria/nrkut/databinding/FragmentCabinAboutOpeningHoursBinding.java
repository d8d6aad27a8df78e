/*
 * Inflates or wraps the cabin opening-hours layout and exposes its LinearLayout root, four
 * TextViews, two Guidelines and a RecyclerView as typed fields. The inflate overloads hand the
 * inflated root to bind, which resolves all seven children by ID in declaration order. The private
 * constructor runs only after every lookup has returned non-null, so no field needs a null check.
 * The first missing child ends the lookup with a NullPointerException naming that ID.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class FragmentCabinAboutOpeningHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView date;

  /**
   * The Guidelines are looked up by ID like any other child and must be present, or bind throws
   * even though they are not content views.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView key;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView serviceLevel;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private FragmentCabinAboutOpeningHoursBinding(@NonNull LinearLayout rootView,
      @NonNull TextView close, @NonNull TextView date, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull TextView key, @NonNull RecyclerView recyclerView,
      @NonNull TextView serviceLevel) {
    this.rootView = rootView;
    this.close = close;
    this.date = date;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.key = key;
    this.recyclerView = recyclerView;
    this.serviceLevel = serviceLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinAboutOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not resolved against a container and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinAboutOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the addView below attaches the root, while the parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_cabin_about_opening_hours, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinAboutOpeningHoursBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view; if recyclerView
    // were absent, the first five lookups pass and the message reports recyclerView.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.serviceLevel;
      TextView serviceLevel = ViewBindings.findChildViewById(rootView, id);
      if (serviceLevel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type fails here with
      // ClassCastException.
      return new FragmentCabinAboutOpeningHoursBinding((LinearLayout) rootView, close, date,
          guideline1, guideline2, key, recyclerView, serviceLevel);
    }
    // getResourceName turns the ID into its package:type/name text and throws
    // Resources.NotFoundException if the ID is undefined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
