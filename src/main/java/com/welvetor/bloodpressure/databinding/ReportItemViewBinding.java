/*
 * Wraps the LinearLayout root of the report_item_view layout; no children are bound, so the
 * binding exposes only getRoot.
 */
package com.welvetor.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvetor.bloodpressure.R;

public final class ReportItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ReportItemViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below, and a null parent with
    // a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.report_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemViewBinding bind(@NonNull View rootView) {
    // This runtime null check backs the @NonNull annotation, which does not by itself stop a null
    // from being passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new ReportItemViewBinding((LinearLayout) rootView);
  }
}
