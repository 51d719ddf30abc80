/*
 * Shows a report of pressure readings for the date range and hand chosen with a Picker: a list of
 * readings, minimum, maximum and average values, and an HTML chart in a WebView. onCreateView
 * inflates the layout, gets the view model, turns the activity's floating button into a share
 * button, attaches swipe handling and builds the Picker. onActivityCreated then connects the
 * adapter and the share click, and calls onDateUpdate, which runs again whenever the Picker
 * reports a change. Both the list and the chart read vm.mPressureArrayList, which
 * getWithinDateRange fills. onCreateView must run before the other methods, since they dereference
 * its fields with !!.
 */
package com.welvetor.bloodpressure.fragments.report

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welvetor.bloodpressure.GraphHandler
import com.welvetor.bloodpressure.R
import com.welvetor.bloodpressure.Utils
import com.welvetor.bloodpressure.fragments.report.data.live.ReportDataViewModel
import com.welvetor.bloodpressure.fragments.report.data.live.ReportRecyclerViewAdapter
import com.welvetor.bloodpressure.pickers.Picker

class ReportFragment : Fragment(),
    Picker.PickerListener,
    Utils.FragmentResultListener {

    var mHandPickerLayout: LinearLayout? = null
    var mDatePickerLayout: LinearLayout? = null
    lateinit var vm: ReportDataViewModel
    var mContext: Context? = null
    var mRecyclerView: RecyclerView? = null
    var mWebView: WebView? = null
    var mNcImage: ImageView? = null
    var mNcText: TextView? = null
    var mNoDataView: TextView? = null
    var mShareReport: FloatingActionButton? = null
    var mPicker: Picker? = null
    var viewAdapter: ReportRecyclerViewAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            R.layout.report_fragment,
            container, false
        )
        // Scoping the view model to this fragment keeps the loaded readings across configuration
        // changes while the fragment exists.
        vm = ViewModelProvider(this).get(ReportDataViewModel::class.java)
        vm.activity = activity
        // The floating button belongs to the activity, so this fragment replaces its icon and
        // description rather than owning a button of its own.
        mShareReport = activity?.findViewById(R.id.fab)
        mShareReport?.setImageDrawable(
            resources.getDrawable(
                R.drawable.ic_share,
                context?.theme
            )
        )
        mShareReport?.contentDescription = getString(R.string.fab_share)
        mRecyclerView = view.findViewById(R.id.rv_main)
        mWebView = view.findViewById(R.id.webview)
        mNcImage = view.findViewById(R.id.img_nc)
        mNcText = view.findViewById(R.id.txt_nc)
        mNoDataView = view.findViewById(R.id.txtView_no_data)

        // SwipeHandler gets this fragment as its listener, and a swipe ends in onResult with the
        // row index.
        val itemTouchHelper = ItemTouchHelper(
            SwipeHandler(
                context,
                this
            )
        )
        itemTouchHelper.attachToRecyclerView(null)
        itemTouchHelper.attachToRecyclerView(mRecyclerView)

        mPicker = Picker(
            Picker.DateType.FIRST_DATE_CURR_DATE,
            Picker.HandType.BOTH,
            context,
            activity,
            this
        )
        mHandPickerLayout = activity?.findViewById(R.id.hand_picker_layout)
        mDatePickerLayout = activity?.findViewById(R.id.date_picker_layout)

        return view
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = context

        // The adapter holds the view model's list, so it shows whatever onDateUpdate last loaded
        // once notifyDataSetChanged is called.
        viewAdapter = ReportRecyclerViewAdapter(
            this@ReportFragment,
            vm.mPressureArrayList
        )
        mRecyclerView!!.layoutManager = LinearLayoutManager(
            mContext
        )
        mRecyclerView!!.adapter = viewAdapter

        // Renders the report as HTML, writes it to storage and shares the file
        mShareReport?.setOnClickListener {
            // Without storage permission the click only requests it, and the user must tap again
            // after granting it.
            if (Utils.storagePermissionsGranted(mContext)) {
                GraphHandler(
                    GraphHandler.GraphListener { html ->
                        Handler(Looper.getMainLooper()).post {
                            // The name joins the report title, a dash, the hand text and the
                            // selected date range, and ends in .html.
                            val fileName =
                                Utils.generateImageName(
                                    context?.getString(R.string.fragment_title_report) + '-' + mPicker!!.hand.toString(
                                        true
                                    ),
                                    mPicker!!.date.fromCalendar,
                                    mPicker!!.date.toCalendar
                                ) + ".html"
                            val file = Utils.generateNoteOnSD(
                                context,
                                fileName,
                                html
                            )
                            // The file is passed to the share call and then deleted at once, in
                            // that order.
                            Utils.shareFile(context, file)
                            Utils.deleteFile(
                                context,
                                file
                            )
                        }
                    },
                    mContext,
                    GraphHandler.GraphType.GRAPH_TYPE_REPORT,
                    mContext!!.getString(R.string.fragment_title_report),
                    mPicker!!.hand,
                    mPicker!!.date.fromCalendar,
                    mPicker!!.date.toCalendar,
                    vm.getCombined()
                )
            } else {
                Utils.requestStoragePermissions(activity)
            }
        }

        onDateUpdate()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onDateUpdate() {
        // These statistics come from the Picker's current selection and are requested before the
        // network check, so they run even when offline.
        vm.getMin(mPicker!!)
        vm.getMax(mPicker!!)
        vm.getAvg(mPicker!!)
        if (!Utils.haveNetworkConnection(mContext)) {
            mNcImage!!.visibility = View.VISIBLE
            mNcText!!.visibility = View.VISIBLE
            mShareReport!!.setEnabled(false)
        } else {
            vm.getWithinDateRange(
                4,
                mPicker!!.date.fromCalendar,
                mPicker!!.date.toCalendar,
                mPicker!!.hand.selected,
                true
            ).invokeOnCompletion {
                // Visibility changes are posted to the UI thread because the completion callback
                // may run on another thread.
                activity?.runOnUiThread {
                    // An empty result hides the list and the share button and shows the no-data
                    // text. Otherwise the list and share button appear.
                    if (vm.mPressureArrayList.value!!.isEmpty()) {
                        mRecyclerView!!.visibility = View.GONE
                        mNoDataView!!.visibility = View.VISIBLE
                        mShareReport!!.visibility = View.GONE
                    } else {
                        mRecyclerView!!.visibility = View.VISIBLE
                        mNoDataView!!.visibility = View.GONE
                        mShareReport!!.visibility = View.VISIBLE
                    }
                }
                mNcImage!!.visibility = View.GONE
                mNcText!!.visibility = View.GONE
                mShareReport!!.setEnabled(true)
                GraphHandler(
                    GraphHandler.GraphListener { html ->
                        Handler(Looper.getMainLooper()).post {
                            // The chart HTML is loaded with JavaScript enabled and a null base
                            // URL, and overview mode fits the page to the WebView width.
                            val settings: WebSettings = mWebView!!.settings
                            settings.javaScriptEnabled = true
                            settings.setLoadWithOverviewMode(true)
                            mWebView!!.loadDataWithBaseURL(null, html!!, "text/html", "utf-8", null)
                        }
                    },
                    mContext,
                    GraphHandler.GraphType.GRAPH_TYPE_LINEAR,
                    mContext!!.getString(R.string.fragment_title_report),
                    mPicker!!.hand,
                    mPicker!!.date.fromCalendar,
                    mPicker!!.date.toCalendar,
                    vm.mPressureArrayList.value
                )
                // The adapter is refreshed only after the range query has completed, so it never
                // redraws a half-filled list.
                viewAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The Picker calls this after the date or hand selection changes, and the whole report is
     * reloaded for the new selection.
     */
    override fun onChanged() {
        onDateUpdate()
    }

    /**
     * The index comes from the swipe handler, and the adapter removes the item at that position.
     */
    override fun onResult(index: Int) {
        val adapter = mRecyclerView!!.adapter as ReportRecyclerViewAdapter?
        adapter!!.remove(index)
    }

    companion object {
        private const val TAG = "ReportFragment"
        fun newInstance(): ReportFragment {
            return ReportFragment()
        }
    }
}
