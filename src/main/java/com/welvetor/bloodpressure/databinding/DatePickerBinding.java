/*
 * Gives typed access to the views of the date_picker layout: a LinearLayout root holding the
 * from_date, to_date and time TextViews together with their ConstraintLayout sections. inflate
 * builds the view tree and delegates to bind, which resolves seven required children by id and
 * hands them to the private constructor. The fields are final and assigned only there, so a
 * returned binding never holds a null view.
 */
package com.welvetor.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetor.bloodpressure.R;

public final class DatePickerBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fromDateLabel;

  /**
   * Typed as TextView, so only TextView methods are available on it without a further cast.
   */
  @NonNull
  public final TextView fromDatePicker;

  @NonNull
  public final ConstraintLayout fromDateSection;

  @NonNull
  public final TextView timePicker;

  @NonNull
  public final TextView toDatePicker;

  @NonNull
  public final ConstraintLayout toDateSection;

  @NonNull
  public final ConstraintLayout toTimeSection;

  private DatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView fromDateLabel,
      @NonNull TextView fromDatePicker, @NonNull ConstraintLayout fromDateSection,
      @NonNull TextView timePicker, @NonNull TextView toDatePicker,
      @NonNull ConstraintLayout toDateSection, @NonNull ConstraintLayout toTimeSection) {
    this.rootView = rootView;
    this.fromDateLabel = fromDateLabel;
    this.fromDatePicker = fromDatePicker;
    this.fromDateSection = fromDateSection;
    this.timePicker = timePicker;
    this.toDatePicker = toDatePicker;
    this.toDateSection = toDateSection;
    this.toTimeSection = toTimeSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because false attaches nothing yet.
    // Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.from_date_label;
      // Lookups run over the root's descendants in this order. The first absent id ends the
      // search, so later ids are never checked in that call.
      TextView fromDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLabel == null) {
        break missingId;
      }

      id = R.id.from_date_picker;
      TextView fromDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (fromDatePicker == null) {
        break missingId;
      }

      id = R.id.from_date_section;
      ConstraintLayout fromDateSection = ViewBindings.findChildViewById(rootView, id);
      if (fromDateSection == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TextView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.to_date_picker;
      TextView toDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (toDatePicker == null) {
        break missingId;
      }

      id = R.id.to_date_section;
      ConstraintLayout toDateSection = ViewBindings.findChildViewById(rootView, id);
      if (toDateSection == null) {
        break missingId;
      }

      id = R.id.to_time_section;
      ConstraintLayout toTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (toTimeSection == null) {
        break missingId;
      }

      return new DatePickerBinding((LinearLayout) rootView, fromDateLabel, fromDatePicker,
          fromDateSection, timePicker, toDatePicker, toDateSection, toTimeSection);
    }
    // Converts the failed id into its full resource name, such as package:id/to_time_section when
    // only the last lookup fails, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
