/*
 * Binds the hand_picker layout, a ConstraintLayout that holds two RadioButtons, left_hand and
 * right_hand. inflate creates the tree and calls bind, which requires both buttons and otherwise
 * throws an exception naming the first one missing.
 */
package com.welvetor.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetor.bloodpressure.R;

public final class HandPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton leftHand;

  @NonNull
  public final RadioButton rightHand;

  /**
   * Only bind calls this constructor, after both lookups succeed, so neither button field is ever
   * null.
   */
  private HandPickerBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton leftHand,
      @NonNull RadioButton rightHand) {
    this.rootView = rootView;
    this.leftHand = leftHand;
    this.rightHand = rightHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hand_picker, parent, false);
    if (attachToParent) {
      // Attaching is a separate addView step done after inflation; with attachToParent true, a
      // null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandPickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.left_hand;
      // left_hand is checked first: if both buttons are missing, the error names left_hand and
      // right_hand is never looked up.
      RadioButton leftHand = ViewBindings.findChildViewById(rootView, id);
      if (leftHand == null) {
        break missingId;
      }

      id = R.id.right_hand;
      RadioButton rightHand = ViewBindings.findChildViewById(rootView, id);
      if (rightHand == null) {
        break missingId;
      }

      // Casting a root of another type throws ClassCastException even when both buttons were
      // found.
      return new HandPickerBinding((ConstraintLayout) rootView, leftHand, rightHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
