/*
 * Holds typed references to the views of the fragment_detail layout, so callers reach them without
 * their own findViewById calls. inflate builds the view tree from the layout resource, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each required child by ID and
 * builds the holder only when all twenty-four are found; otherwise it throws, naming the first ID
 * it could not find. Every field is final and set once in the constructor, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.sollano.at100hd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.sollano.at100hd.R;
import com.sollano.at100hd.view.customview.OverlapLoadingView;

/**
 * Implementing ViewBinding lets generic code get the layout's root through getRoot without knowing
 * the concrete binding type.
 */
public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout and the value getRoot returns; bind casts the view it
   * receives to FrameLayout, so the layout's root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView actors;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout contentDescription;

  @NonNull
  public final MaterialAutoCompleteTextView episodesDropdown;

  @NonNull
  public final TextInputLayout episodesSpinner;

  @NonNull
  public final FrameLayout flBackdrop;

  @NonNull
  public final AppCompatImageView ivBackdrop;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivPoster;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final OverlapLoadingView loadingView;

  @NonNull
  public final NestedScrollView nestedDetail;

  @NonNull
  public final ExtendedFloatingActionButton playBtn;

  @NonNull
  public final MaterialAutoCompleteTextView seasonsDropdown;

  @NonNull
  public final TextInputLayout seasonsSpinner;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView tvActorsTitle;

  @NonNull
  public final TextView tvDescriptionValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMovieTitleValue;

  @NonNull
  public final TextView tvQuoteValue;

  @NonNull
  public final TextView tvTaglineTitle;

  @NonNull
  public final TextView tvVoteAverage;

  /**
   * Stores its arguments as given and checks nothing at runtime, since the NonNull annotations are
   * not enforced; code that calls it directly instead of through bind must pass views from the
   * same tree.
   */
  public FragmentDetailBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView actors,
      @NonNull AppCompatImageView backBtn, @NonNull CardView cardView2,
      @NonNull ConstraintLayout contentDescription,
      @NonNull MaterialAutoCompleteTextView episodesDropdown,
      @NonNull TextInputLayout episodesSpinner, @NonNull FrameLayout flBackdrop,
      @NonNull AppCompatImageView ivBackdrop, @NonNull AppCompatImageView ivFavorite,
      @NonNull AppCompatImageView ivPoster, @NonNull LinearLayout linearLayout,
      @NonNull OverlapLoadingView loadingView, @NonNull NestedScrollView nestedDetail,
      @NonNull ExtendedFloatingActionButton playBtn,
      @NonNull MaterialAutoCompleteTextView seasonsDropdown,
      @NonNull TextInputLayout seasonsSpinner, @NonNull TextView textLanguage,
      @NonNull TextView tvActorsTitle, @NonNull TextView tvDescriptionValue,
      @NonNull TextView tvDuration, @NonNull TextView tvMovieTitleValue,
      @NonNull TextView tvQuoteValue, @NonNull TextView tvTaglineTitle,
      @NonNull TextView tvVoteAverage) {
    this.rootView = rootView;
    this.actors = actors;
    this.backBtn = backBtn;
    this.cardView2 = cardView2;
    this.contentDescription = contentDescription;
    this.episodesDropdown = episodesDropdown;
    this.episodesSpinner = episodesSpinner;
    this.flBackdrop = flBackdrop;
    this.ivBackdrop = ivBackdrop;
    this.ivFavorite = ivFavorite;
    this.ivPoster = ivPoster;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.nestedDetail = nestedDetail;
    this.playBtn = playBtn;
    this.seasonsDropdown = seasonsDropdown;
    this.seasonsSpinner = seasonsSpinner;
    this.textLanguage = textLanguage;
    this.tvActorsTitle = tvActorsTitle;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvDuration = tvDuration;
    this.tvMovieTitleValue = tvMovieTitleValue;
    this.tvQuoteValue = tvQuoteValue;
    this.tvTaglineTitle = tvTaglineTitle;
    this.tvVoteAverage = tvVoteAverage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance on every call, the one passed to the constructor.
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; with
   * attachToParent false, parent may be null.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // parent, while attachment is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure in bind surfaces here as the
    // NullPointerException bind throws.
    return bind(root);
  }

  /**
   * Expects a root inflated from fragment_detail; any view tree that has all the required IDs and
   * a FrameLayout root also binds.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Any break jumps past the constructor call straight to the throw below, so no partial binding
    // is ever returned.
    missingId: {
      // Each ID is stored before its lookup; the fixed order of these checks decides which ID gets
      // reported when several are missing.
      id = R.id.actors;
      RecyclerView actors = ViewBindings.findChildViewById(rootView, id);
      if (actors == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.contentDescription;
      ConstraintLayout contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.episodes_dropdown;
      MaterialAutoCompleteTextView episodesDropdown = ViewBindings.findChildViewById(rootView, id);
      if (episodesDropdown == null) {
        break missingId;
      }

      id = R.id.episodes_spinner;
      TextInputLayout episodesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (episodesSpinner == null) {
        break missingId;
      }

      id = R.id.flBackdrop;
      FrameLayout flBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (flBackdrop == null) {
        break missingId;
      }

      id = R.id.ivBackdrop;
      AppCompatImageView ivBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackdrop == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      AppCompatImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      OverlapLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedDetail;
      NestedScrollView nestedDetail = ViewBindings.findChildViewById(rootView, id);
      if (nestedDetail == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ExtendedFloatingActionButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.seasons_dropdown;
      MaterialAutoCompleteTextView seasonsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (seasonsDropdown == null) {
        break missingId;
      }

      id = R.id.seasons_spinner;
      TextInputLayout seasonsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seasonsSpinner == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.tvActorsTitle;
      TextView tvActorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActorsTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionValue;
      TextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMovieTitleValue;
      TextView tvMovieTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitleValue == null) {
        break missingId;
      }

      id = R.id.tvQuoteValue;
      TextView tvQuoteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteValue == null) {
        break missingId;
      }

      id = R.id.tvTaglineTitle;
      TextView tvTaglineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaglineTitle == null) {
        break missingId;
      }

      id = R.id.tvVoteAverage;
      TextView tvVoteAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteAverage == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new FragmentDetailBinding((FrameLayout) rootView, actors, backBtn, cardView2,
          contentDescription, episodesDropdown, episodesSpinner, flBackdrop, ivBackdrop,
          ivFavorite, ivPoster, linearLayout, loadingView, nestedDetail, playBtn, seasonsDropdown,
          seasonsSpinner, textLanguage, tvActorsTitle, tvDescriptionValue, tvDuration,
          tvMovieTitleValue, tvQuoteValue, tvTaglineTitle, tvVoteAverage);
    }
    // getResourceName gives the full package:type/entry form; for example, a layout without
    // tvDuration passes the twenty checks before it, breaks there, and the message ends in
    // id/tvDuration.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a checked exception, so
    // callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
