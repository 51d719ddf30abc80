/*
 * Binds the report_graph_avg layout, a RelativeLayout root with a splash_imageview ImageView and a
 * txt_nc TextView. inflate builds the tree and calls bind, which requires both children and
 * otherwise throws, naming the first missing id. Its ids and structure match the report_graph
 * binding, but each class inflates its own layout resource.
 */
package com.welvetor.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetor.bloodpressure.R;

public final class ReportGraphAvgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashImageview;

  @NonNull
  public final TextView txtNc;

  private ReportGraphAvgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView splashImageview, @NonNull TextView txtNc) {
    this.rootView = rootView;
    this.splashImageview = splashImageview;
    this.txtNc = txtNc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportGraphAvgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportGraphAvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is a separate addView, which throws
    // NullPointerException if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.report_graph_avg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportGraphAvgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.splash_imageview;
      // splash_imageview is checked first, so it is the one named if both children are missing.
      ImageView splashImageview = ViewBindings.findChildViewById(rootView, id);
      if (splashImageview == null) {
        break missingId;
      }

      id = R.id.txt_nc;
      TextView txtNc = ViewBindings.findChildViewById(rootView, id);
      if (txtNc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ReportGraphAvgBinding((RelativeLayout) rootView, splashImageview, txtNc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
