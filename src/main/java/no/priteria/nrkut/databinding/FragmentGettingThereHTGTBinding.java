/*
 * Binds the fragment_getting_there_h_t_g_t layout into a holder with one final field per view: a
 * FrameLayout root holding four header and text TextView pairs, an accessible header over a
 * RecyclerView, and noHTGTText. The inflate overloads create the view tree and hand it to bind,
 * and bind can also be called on a tree inflated elsewhere. bind checks each view in a fixed order
 * and builds the holder only once all eleven are found, so every field of a returned instance is
 * non-null.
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

import no.priteria.nrkut.R;

public final class FragmentGettingThereHTGTBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView htgtAccessibleHeader;

  @NonNull
  public final RecyclerView htgtAccessibleRecyclerview;

  @NonNull
  public final TextView htgtGeneral;

  @NonNull
  public final TextView htgtGeneralHeader;

  @NonNull
  public final TextView htgtPublicTransport;

  @NonNull
  public final TextView htgtPublicTransportHeader;

  @NonNull
  public final TextView htgtSummer;

  @NonNull
  public final TextView htgtSummerHeader;

  @NonNull
  public final TextView htgtWinter;

  @NonNull
  public final TextView htgtWinterHeader;

  @NonNull
  public final TextView noHTGTText;

  private FragmentGettingThereHTGTBinding(@NonNull FrameLayout rootView,
      @NonNull TextView htgtAccessibleHeader, @NonNull RecyclerView htgtAccessibleRecyclerview,
      @NonNull TextView htgtGeneral, @NonNull TextView htgtGeneralHeader,
      @NonNull TextView htgtPublicTransport, @NonNull TextView htgtPublicTransportHeader,
      @NonNull TextView htgtSummer, @NonNull TextView htgtSummerHeader,
      @NonNull TextView htgtWinter, @NonNull TextView htgtWinterHeader,
      @NonNull TextView noHTGTText) {
    this.rootView = rootView;
    this.htgtAccessibleHeader = htgtAccessibleHeader;
    this.htgtAccessibleRecyclerview = htgtAccessibleRecyclerview;
    this.htgtGeneral = htgtGeneral;
    this.htgtGeneralHeader = htgtGeneralHeader;
    this.htgtPublicTransport = htgtPublicTransport;
    this.htgtPublicTransportHeader = htgtPublicTransportHeader;
    this.htgtSummer = htgtSummer;
    this.htgtSummerHeader = htgtSummerHeader;
    this.htgtWinter = htgtWinter;
    this.htgtWinterHeader = htgtWinterHeader;
    this.noHTGTText = noHTGTText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGettingThereHTGTBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGettingThereHTGTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root itself. The
    // explicit addView below does it instead, and it needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_getting_there_h_t_g_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGettingThereHTGTBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after any break it still holds the id
    // whose lookup failed.
    int id;
    // Each step stores the id first and then searches for it, and a null result breaks out with
    // that id left in place. For example, if htgt_summer is absent, the first six lookups succeed,
    // id ends as R.id.htgt_summer, and the remaining four are never tried.
    missingId: {
      id = R.id.htgt_accessible_header;
      TextView htgtAccessibleHeader = ViewBindings.findChildViewById(rootView, id);
      if (htgtAccessibleHeader == null) {
        break missingId;
      }

      id = R.id.htgt_accessible_recyclerview;
      RecyclerView htgtAccessibleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (htgtAccessibleRecyclerview == null) {
        break missingId;
      }

      id = R.id.htgt_general;
      TextView htgtGeneral = ViewBindings.findChildViewById(rootView, id);
      if (htgtGeneral == null) {
        break missingId;
      }

      id = R.id.htgt_general_header;
      TextView htgtGeneralHeader = ViewBindings.findChildViewById(rootView, id);
      if (htgtGeneralHeader == null) {
        break missingId;
      }

      id = R.id.htgt_public_transport;
      TextView htgtPublicTransport = ViewBindings.findChildViewById(rootView, id);
      if (htgtPublicTransport == null) {
        break missingId;
      }

      id = R.id.htgt_public_transport_header;
      TextView htgtPublicTransportHeader = ViewBindings.findChildViewById(rootView, id);
      if (htgtPublicTransportHeader == null) {
        break missingId;
      }

      id = R.id.htgt_summer;
      TextView htgtSummer = ViewBindings.findChildViewById(rootView, id);
      if (htgtSummer == null) {
        break missingId;
      }

      id = R.id.htgt_summer_header;
      TextView htgtSummerHeader = ViewBindings.findChildViewById(rootView, id);
      if (htgtSummerHeader == null) {
        break missingId;
      }

      id = R.id.htgt_winter;
      TextView htgtWinter = ViewBindings.findChildViewById(rootView, id);
      if (htgtWinter == null) {
        break missingId;
      }

      id = R.id.htgt_winter_header;
      TextView htgtWinterHeader = ViewBindings.findChildViewById(rootView, id);
      if (htgtWinterHeader == null) {
        break missingId;
      }

      id = R.id.noHTGTText;
      TextView noHTGTText = ViewBindings.findChildViewById(rootView, id);
      if (noHTGTText == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout. Any other root type
      // fails here with a ClassCastException after all lookups have passed.
      return new FragmentGettingThereHTGTBinding((FrameLayout) rootView, htgtAccessibleHeader,
          htgtAccessibleRecyclerview, htgtGeneral, htgtGeneralHeader, htgtPublicTransport,
          htgtPublicTransportHeader, htgtSummer, htgtSummerHeader, htgtWinter, htgtWinterHeader,
          noHTGTText);
    }
    // Only the first missing view in lookup order is reported, by its resource name rather than
    // its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
