/*
 * Binds the report_fragment layout, whose ConstraintLayout root holds an ImageView and a TextView
 * with the nc suffix, a mainData section, a RecyclerView, a no-data TextView and a WebView.
 * inflate creates the view tree and delegates to bind, which resolves these six children in a
 * fixed order and hands them to the private constructor. The fields are final and set only there,
 * so every field of a returned binding refers to a view that was found.
 */
package com.welvetor.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetor.bloodpressure.R;

public final class ReportFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNc;

  @NonNull
  public final ConstraintLayout mainData;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * The id txt_nc also appears in the report_graph and report_graph_avg bindings; each lookup is
   * scoped to its own root, so the shared id does not clash.
   */
  @NonNull
  public final TextView txtNc;

  @NonNull
  public final TextView txtViewNoData;

  @NonNull
  public final WebView webview;

  private ReportFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgNc,
      @NonNull ConstraintLayout mainData, @NonNull RecyclerView rvMain, @NonNull TextView txtNc,
      @NonNull TextView txtViewNoData, @NonNull WebView webview) {
    this.rootView = rootView;
    this.imgNc = imgNc;
    this.mainData = mainData;
    this.rvMain = rvMain;
    this.txtNc = txtNc;
    this.txtViewNoData = txtViewNoData;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and false gives the root layout params from that parent without
    // adding it; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.img_nc;
      // Lookups stop at the first missing id in this order, so with img_nc and mainData present
      // but rv_main absent, the message names rv_main.
      ImageView imgNc = ViewBindings.findChildViewById(rootView, id);
      if (imgNc == null) {
        break missingId;
      }

      id = R.id.mainData;
      ConstraintLayout mainData = ViewBindings.findChildViewById(rootView, id);
      if (mainData == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.txt_nc;
      TextView txtNc = ViewBindings.findChildViewById(rootView, id);
      if (txtNc == null) {
        break missingId;
      }

      id = R.id.txtView_no_data;
      TextView txtViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtViewNoData == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ReportFragmentBinding((ConstraintLayout) rootView, imgNc, mainData, rvMain, txtNc,
          txtViewNoData, webview);
    }
    // Formats the failed id as its full resource name for the message; no partial binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
