/*
 * Gives the statistics screen typed access to 33 views under its ConstraintLayout root. They are
 * arranged in matching average, maximum and minimum groups, each with three ConstraintLayouts, a
 * share image, a text view, a graph include and a web view include. bind looks every view up in a
 * fixed order and hands each included layout's root to that layout's own binding, so one call
 * yields a tree of bindings. The first missing view, at this level or inside a nested binding,
 * stops the process with an exception naming its ID.
 */
package com.welvetor.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetor.bloodpressure.R;

public final class StatisticsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each group has a container, paired below with a Data and a Progress layout. All nine are found
   * by ID among the root's descendants in bind.
   */
  @NonNull
  public final ConstraintLayout avg;

  @NonNull
  public final ConstraintLayout avgData;

  @NonNull
  public final ConstraintLayout avgProgress;

  @NonNull
  public final ConstraintLayout max;

  @NonNull
  public final ConstraintLayout maxData;

  @NonNull
  public final ConstraintLayout maxProgress;

  @NonNull
  public final ConstraintLayout min;

  @NonNull
  public final ConstraintLayout minData;

  @NonNull
  public final ConstraintLayout minProgress;

  /**
   * These are child bindings rather than views: bind wraps each included graph root, and callers
   * reach the inner views through their fields. The average graph has its own binding type, while
   * the max and min graphs share ReportGraphBinding.
   */
  @NonNull
  public final ReportGraphAvgBinding ncAvg;

  @NonNull
  public final ReportGraphBinding ncMax;

  @NonNull
  public final ReportGraphBinding ncMin;

  /**
   * Of the three groups, only average and maximum have a no-data text among these fields.
   */
  @NonNull
  public final TextView noAvgDataView;

  @NonNull
  public final TextView noMaxDataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatImageView shareAvg;

  @NonNull
  public final AppCompatImageView shareMax;

  @NonNull
  public final AppCompatImageView shareMin;

  @NonNull
  public final TextView txtViewAvg;

  @NonNull
  public final TextView txtViewMax;

  @NonNull
  public final TextView txtViewMin;

  @NonNull
  public final TextView txtViewNoData;

  /**
   * Report rows: the max and min groups hold three rows each, and the average group holds only
   * this one. The hb rows and viewAvg use the no-line row binding, while the his and sys rows use
   * ReportItemViewBinding.
   */
  @NonNull
  public final ReportItemViewNoLineBinding viewAvg;

  @NonNull
  public final ReportItemViewNoLineBinding viewMaxHb;

  @NonNull
  public final ReportItemViewBinding viewMaxHis;

  @NonNull
  public final ReportItemViewBinding viewMaxSys;

  @NonNull
  public final ReportItemViewNoLineBinding viewMinHb;

  @NonNull
  public final ReportItemViewBinding viewMinHis;

  @NonNull
  public final ReportItemViewBinding viewMinSys;

  /**
   * A group's WebView is reached as webviewAvg.webview, webviewMax.webview or webviewMin.webview,
   * because WebviewBinding wraps the include's ConstraintLayout root.
   */
  @NonNull
  public final WebviewBinding webviewAvg;

  @NonNull
  public final WebviewBinding webviewMax;

  @NonNull
  public final WebviewBinding webviewMin;

  private StatisticsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avg, @NonNull ConstraintLayout avgData,
      @NonNull ConstraintLayout avgProgress, @NonNull ConstraintLayout max,
      @NonNull ConstraintLayout maxData, @NonNull ConstraintLayout maxProgress,
      @NonNull ConstraintLayout min, @NonNull ConstraintLayout minData,
      @NonNull ConstraintLayout minProgress, @NonNull ReportGraphAvgBinding ncAvg,
      @NonNull ReportGraphBinding ncMax, @NonNull ReportGraphBinding ncMin,
      @NonNull TextView noAvgDataView, @NonNull TextView noMaxDataView,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scroll,
      @NonNull AppCompatImageView shareAvg, @NonNull AppCompatImageView shareMax,
      @NonNull AppCompatImageView shareMin, @NonNull TextView txtViewAvg,
      @NonNull TextView txtViewMax, @NonNull TextView txtViewMin, @NonNull TextView txtViewNoData,
      @NonNull ReportItemViewNoLineBinding viewAvg,
      @NonNull ReportItemViewNoLineBinding viewMaxHb, @NonNull ReportItemViewBinding viewMaxHis,
      @NonNull ReportItemViewBinding viewMaxSys, @NonNull ReportItemViewNoLineBinding viewMinHb,
      @NonNull ReportItemViewBinding viewMinHis, @NonNull ReportItemViewBinding viewMinSys,
      @NonNull WebviewBinding webviewAvg, @NonNull WebviewBinding webviewMax,
      @NonNull WebviewBinding webviewMin) {
    this.rootView = rootView;
    this.avg = avg;
    this.avgData = avgData;
    this.avgProgress = avgProgress;
    this.max = max;
    this.maxData = maxData;
    this.maxProgress = maxProgress;
    this.min = min;
    this.minData = minData;
    this.minProgress = minProgress;
    this.ncAvg = ncAvg;
    this.ncMax = ncMax;
    this.ncMin = ncMin;
    this.noAvgDataView = noAvgDataView;
    this.noMaxDataView = noMaxDataView;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.shareAvg = shareAvg;
    this.shareMax = shareMax;
    this.shareMin = shareMin;
    this.txtViewAvg = txtViewAvg;
    this.txtViewMax = txtViewMax;
    this.txtViewMin = txtViewMin;
    this.txtViewNoData = txtViewNoData;
    this.viewAvg = viewAvg;
    this.viewMaxHb = viewMaxHb;
    this.viewMaxHis = viewMaxHis;
    this.viewMaxSys = viewMaxSys;
    this.viewMinHb = viewMinHb;
    this.viewMinHis = viewMinHis;
    this.viewMinSys = viewMinSys;
    this.webviewAvg = webviewAvg;
    this.webviewMax = webviewMax;
    this.webviewMin = webviewMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which is the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, because
    // there is no container to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a parent only supplies layout params. The addView
    // below does the attaching and throws NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.statistics_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsFragmentBinding bind(@NonNull View rootView) {
    // A result is returned only if all lookups succeed. A missing view ends in
    // NullPointerException, and a found view or root of a different type than declared throws
    // ClassCastException at its assignment, for example a root that is not a ConstraintLayout.
    int id;
    // Every lookup writes id first, so after a break id names the view that was missing. For
    // example, if every view up to scroll exists but shareAvg does not, the search stops there,
    // the message ends in id/shareAvg, and the remaining 17 lookups never run.
    missingId: {
      id = R.id.avg;
      ConstraintLayout avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

      id = R.id.avgData;
      ConstraintLayout avgData = ViewBindings.findChildViewById(rootView, id);
      if (avgData == null) {
        break missingId;
      }

      id = R.id.avgProgress;
      ConstraintLayout avgProgress = ViewBindings.findChildViewById(rootView, id);
      if (avgProgress == null) {
        break missingId;
      }

      id = R.id.max;
      ConstraintLayout max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.maxData;
      ConstraintLayout maxData = ViewBindings.findChildViewById(rootView, id);
      if (maxData == null) {
        break missingId;
      }

      id = R.id.maxProgress;
      ConstraintLayout maxProgress = ViewBindings.findChildViewById(rootView, id);
      if (maxProgress == null) {
        break missingId;
      }

      id = R.id.min;
      ConstraintLayout min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.minData;
      ConstraintLayout minData = ViewBindings.findChildViewById(rootView, id);
      if (minData == null) {
        break missingId;
      }

      id = R.id.minProgress;
      ConstraintLayout minProgress = ViewBindings.findChildViewById(rootView, id);
      if (minProgress == null) {
        break missingId;
      }

      id = R.id.nc_avg;
      // Included layouts are found as plain View and then bound. Each nested bind runs before the
      // next lookup here, so a fault inside an include surfaces before any later view of this
      // screen is checked.
      View ncAvg = ViewBindings.findChildViewById(rootView, id);
      if (ncAvg == null) {
        break missingId;
      }
      ReportGraphAvgBinding binding_ncAvg = ReportGraphAvgBinding.bind(ncAvg);

      id = R.id.nc_max;
      View ncMax = ViewBindings.findChildViewById(rootView, id);
      if (ncMax == null) {
        break missingId;
      }
      ReportGraphBinding binding_ncMax = ReportGraphBinding.bind(ncMax);

      id = R.id.nc_min;
      View ncMin = ViewBindings.findChildViewById(rootView, id);
      if (ncMin == null) {
        break missingId;
      }
      ReportGraphBinding binding_ncMin = ReportGraphBinding.bind(ncMin);

      id = R.id.noAvgDataView;
      TextView noAvgDataView = ViewBindings.findChildViewById(rootView, id);
      if (noAvgDataView == null) {
        break missingId;
      }

      id = R.id.noMaxDataView;
      TextView noMaxDataView = ViewBindings.findChildViewById(rootView, id);
      if (noMaxDataView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shareAvg;
      AppCompatImageView shareAvg = ViewBindings.findChildViewById(rootView, id);
      if (shareAvg == null) {
        break missingId;
      }

      id = R.id.shareMax;
      AppCompatImageView shareMax = ViewBindings.findChildViewById(rootView, id);
      if (shareMax == null) {
        break missingId;
      }

      id = R.id.shareMin;
      AppCompatImageView shareMin = ViewBindings.findChildViewById(rootView, id);
      if (shareMin == null) {
        break missingId;
      }

      id = R.id.txtViewAvg;
      TextView txtViewAvg = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAvg == null) {
        break missingId;
      }

      id = R.id.txtViewMax;
      TextView txtViewMax = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMax == null) {
        break missingId;
      }

      id = R.id.txtViewMin;
      TextView txtViewMin = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMin == null) {
        break missingId;
      }

      id = R.id.txtView_no_data;
      TextView txtViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtViewNoData == null) {
        break missingId;
      }

      id = R.id.view_avg;
      View viewAvg = ViewBindings.findChildViewById(rootView, id);
      if (viewAvg == null) {
        break missingId;
      }
      // ReportItemViewNoLineBinding.bind casts this view to TableRow and checks its four cells,
      // throwing its own NullPointerException with the inner cell's ID. That exception leaves this
      // method directly and skips the missingId block, so the message names a cell such as
      // id/txtView_sys instead of id/view_avg.
      ReportItemViewNoLineBinding binding_viewAvg = ReportItemViewNoLineBinding.bind(viewAvg);

      id = R.id.view_max_hb;
      View viewMaxHb = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxHb == null) {
        break missingId;
      }
      ReportItemViewNoLineBinding binding_viewMaxHb = ReportItemViewNoLineBinding.bind(viewMaxHb);

      id = R.id.view_max_his;
      View viewMaxHis = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxHis == null) {
        break missingId;
      }
      // The his and sys rows go through ReportItemViewBinding.bind, so they must satisfy that
      // class's checks rather than those of the no-line row.
      ReportItemViewBinding binding_viewMaxHis = ReportItemViewBinding.bind(viewMaxHis);

      id = R.id.view_max_sys;
      View viewMaxSys = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxSys == null) {
        break missingId;
      }
      ReportItemViewBinding binding_viewMaxSys = ReportItemViewBinding.bind(viewMaxSys);

      id = R.id.view_min_hb;
      View viewMinHb = ViewBindings.findChildViewById(rootView, id);
      if (viewMinHb == null) {
        break missingId;
      }
      ReportItemViewNoLineBinding binding_viewMinHb = ReportItemViewNoLineBinding.bind(viewMinHb);

      id = R.id.view_min_his;
      View viewMinHis = ViewBindings.findChildViewById(rootView, id);
      if (viewMinHis == null) {
        break missingId;
      }
      ReportItemViewBinding binding_viewMinHis = ReportItemViewBinding.bind(viewMinHis);

      id = R.id.view_min_sys;
      View viewMinSys = ViewBindings.findChildViewById(rootView, id);
      if (viewMinSys == null) {
        break missingId;
      }
      ReportItemViewBinding binding_viewMinSys = ReportItemViewBinding.bind(viewMinSys);

      // These IDs end with an underscore, and the lookups use the names webview_avg_, webview_max_
      // and webview_min_ exactly as written.
      id = R.id.webview_avg_;
      View webviewAvg = ViewBindings.findChildViewById(rootView, id);
      if (webviewAvg == null) {
        break missingId;
      }
      // Each of the three includes holds a child with the same ID, webview. WebviewBinding.bind
      // searches only inside the root found here, so each binding gets its own WebView and the
      // duplicate IDs do not clash.
      WebviewBinding binding_webviewAvg = WebviewBinding.bind(webviewAvg);

      id = R.id.webview_max_;
      View webviewMax = ViewBindings.findChildViewById(rootView, id);
      if (webviewMax == null) {
        break missingId;
      }
      WebviewBinding binding_webviewMax = WebviewBinding.bind(webviewMax);

      id = R.id.webview_min_;
      View webviewMin = ViewBindings.findChildViewById(rootView, id);
      if (webviewMin == null) {
        break missingId;
      }
      WebviewBinding binding_webviewMin = WebviewBinding.bind(webviewMin);

      // This is reached only when all 33 lookups and 13 nested binds succeed. The arguments must
      // follow the constructor's parameter order, because many neighbours share a type and a swap
      // would still compile.
      return new StatisticsFragmentBinding((ConstraintLayout) rootView, avg, avgData, avgProgress,
          max, maxData, maxProgress, min, minData, minProgress, binding_ncAvg, binding_ncMax,
          binding_ncMin, noAvgDataView, noMaxDataView, progressBar, scroll, shareAvg, shareMax,
          shareMin, txtViewAvg, txtViewMax, txtViewMin, txtViewNoData, binding_viewAvg,
          binding_viewMaxHb, binding_viewMaxHis, binding_viewMaxSys, binding_viewMinHb,
          binding_viewMinHis, binding_viewMinSys, binding_webviewAvg, binding_webviewMax,
          binding_webviewMin);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/nc_max, which
    // identifies the view in the exception message better than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
