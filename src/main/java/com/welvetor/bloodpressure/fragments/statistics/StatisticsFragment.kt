/*
 * Shows the lowest, highest and average blood pressure readings for the range chosen in the
 * picker, each with detail rows and a chart drawn in a WebView. onCreateView creates the view
 * model, binds its observable values to the layout, sets up the activity's floating button to
 * build a shareable report, and then calls onDateUpdate to request all three statistics. Later
 * picker changes and fragment results run the same request again through display. GraphHandler
 * returns chart HTML through a callback, and each result is posted to the main looper before any
 * view is touched.
 */
package com.welvetor.bloodpressure.fragments.statistics

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welvetor.bloodpressure.GraphHandler
import com.welvetor.bloodpressure.R
import com.welvetor.bloodpressure.Utils
import com.welvetor.bloodpressure.data.Pressure
import com.welvetor.bloodpressure.databinding.StatisticsFragmentBinding
import com.welvetor.bloodpressure.pickers.Picker
import com.welvetor.bloodpressure.utils.bind
import kotlinx.coroutines.launch

class StatisticsFragment : Fragment(), Picker.PickerListener, Utils.FragmentResultListener {
    private lateinit var binding: StatisticsFragmentBinding
    lateinit var picker: Picker
    private lateinit var vm: StatisticsDataViewModel
    var mShareReport: FloatingActionButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view model is scoped to this fragment, and its activity is set at once, so it is in
        // place before the first getMin, getMax or getAvg call.
        vm = ViewModelProvider(this)[StatisticsDataViewModel::class.java]
        vm.activity = activity
        binding = StatisticsFragmentBinding.inflate(inflater, container, false)
        // The picker gets this fragment as its listener, so its changes come back through
        // onChanged. It must exist before onDateUpdate, because every view model query reads its
        // range.
        picker = Picker(
            Picker.DateType.FIRST_DATE_CURR_DATE,
            Picker.HandType.BOTH,
            context,
            activity,
            this
        )
        bind(
            vm.minSysData.data
        ) { pres: Pressure ->
            binding.shareMin.visibility = View.GONE
            // The last argument goes to the update closure as active. The detail rows pass 1, 2
            // and 3, and the average view passes 4.
            updateView(binding.viewMinSys.root, pres, 1)
        }
        bind(
            vm.minDiasData.data
        ) { pres: Pressure ->
            updateView(binding.viewMinHis.root, pres, 2)
        }
        bind(
            vm.minHbData.data
        ) { pres: Pressure ->
            updateView(binding.viewMinHb.root, pres, 3)
        }
        bind(
            vm.minDataLoading
        ) { loading: Boolean ->
            binding.minProgress.visibility =
                if (loading) View.VISIBLE else View.GONE
            // INVISIBLE, unlike GONE, keeps the data block's space in the layout while the spinner
            // is showing.
            binding.minData.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }
        bind(
            vm.minData
        ) { list: ArrayList<Pressure> ->
            val networkConnection = Utils.haveNetworkConnection(context)
            // Connectivity is checked each time a new list arrives. When offline, a placeholder
            // replaces the chart and no graph is built, so the chart can only appear when a later
            // emission finds a connection.
            if (!networkConnection) {
                binding.ncMin.root.visibility = View.VISIBLE
                webViewVisibility(binding.webviewMin.webview, View.GONE)
            } else {
                binding.ncMin.root.visibility = View.GONE
                webViewVisibility(binding.webviewMin.webview, View.VISIBLE)
                updateGraph(
                    binding.webviewMin.webview,
                    GraphHandler.GraphType.GRAPH_TYPE_BAR_3,
                    list
                )
            }
        }
        bind(
            vm.maxSysData.data
        ) { pres: Pressure ->
            binding.shareMax.visibility = View.GONE
            updateView(binding.viewMaxSys.root, pres, 1)
        }
        bind(
            vm.maxDiasData.data
        ) { pres: Pressure ->
            updateView(binding.viewMaxHis.root, pres, 2)
        }
        bind(
            vm.maxHbData.data
        ) { pres: Pressure ->
            updateView(binding.viewMaxHb.root, pres, 3)
        }
        bind(
            vm.maxLoading
        ) { loading: Boolean ->
            binding.maxProgress.visibility =
                if (loading) View.VISIBLE else View.GONE
            binding.maxData.visibility =
                if (loading) View.INVISIBLE else View.VISIBLE
        }

        bind(
            vm.maxData
        ) { list: ArrayList<Pressure> ->
            val networkConnection = Utils.haveNetworkConnection(context)
            if (!networkConnection) {
                binding.ncMax.root.visibility = View.VISIBLE
                webViewVisibility(binding.webviewMax.webview, View.GONE)
            } else {
                binding.ncMax.root.visibility = View.GONE
                webViewVisibility(binding.webviewMax.webview, View.VISIBLE)
                updateGraph(
                    binding.webviewMax.webview,
                    GraphHandler.GraphType.GRAPH_TYPE_BAR_3,
                    list
                )
            }
        }
        bind(
            vm.avgData.data
        ) { pres: Pressure ->
            binding.shareAvg.visibility = View.GONE
            updateView(binding.viewAvg.root, pres, 4)
            val networkConnection = Utils.haveNetworkConnection(context)
            // The average chart is drawn from this one reading, wrapped in a list and rendered as
            // a single-bar graph.
            if (!networkConnection) {
                webViewVisibility(binding.webviewAvg.webview, View.GONE)
                binding.ncAvg.root.visibility = View.VISIBLE
            } else {
                binding.ncAvg.root.visibility = View.GONE
                webViewVisibility(binding.webviewAvg.webview, View.VISIBLE)
                updateGraph(
                    binding.webviewAvg.webview,
                    GraphHandler.GraphType.GRAPH_TYPE_BAR_1,
                    arrayListOf(pres)
                )
            }
        }
        bind(
            vm.avgData.loading
        ) { loading: Boolean ->
            binding.avgProgress.visibility =
                if (loading) View.VISIBLE else View.GONE
            binding.avgData.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }

        // The button belongs to the activity and is found by id. If it is missing, each null-aware
        // call below does nothing, and no share action is set up.
        mShareReport = activity?.findViewById(R.id.fab)
        mShareReport?.setImageDrawable(
            resources.getDrawable(
                R.drawable.ic_share,
                context?.theme
            )
        )
        mShareReport?.contentDescription = getString(R.string.fab_share)
        mShareReport?.setOnClickListener {
            // With storage permission, a combined report graph is built for the picker's hand and
            // date range and posted to the main looper. Without it, permission is only requested,
            // and the user has to tap again after granting it.
            if (Utils.storagePermissionsGranted(context)) {
                // generate combined graph first
                GraphHandler(
                    { graph ->
                        Handler(Looper.getMainLooper())
                            .post(StatisticsFragmentOnCreateViewClosure(this, graph))
                    },
                    context, GraphHandler.GraphType.GRAPH_TYPE_STATISTICS,
                    requireContext().getString(R.string.fragment_title_report),
                    picker.hand,
                    picker.date.fromCalendar, picker.date.toCalendar, vm
                        .getCombined()
                )
            } else {
                Utils.requestStoragePermissions(activity)
            }
        }
        // This first request fills all three sections when the view is created.
        onDateUpdate()
        return binding.root
    }

    private fun updateView(v: View, pres: Pressure, active: Int) {
        // The work runs in the fragment's lifecycleScope, so it is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch(block = StatisticsFragmentUpdateViewClosure(active, v, pres, this))
    }

    private fun onDateUpdate() {
        vm.getMin(picker)
        vm.getMax(picker)
        vm.getAvg(picker)
    }

    private fun updateGraph(wv: WebView?, type: GraphHandler.GraphType, data: ArrayList<Pressure>?) {
        var myData = data
        // A null or empty list is replaced with three references to one zeroed reading dated "0".
        // An empty query result therefore still draws a chart with three zero bars instead of
        // passing an empty list to GraphHandler.
        if (myData == null || myData.size == 0) {
            val pres = Pressure()
            pres.sys = 0
            pres.dias = 0
            pres.hb = 0
            pres.date = "0"
            myData = arrayListOf(pres, pres, pres)
        }
        GraphHandler(
            { graph ->
                Handler(Looper.getMainLooper())
                    .post {
                        // This runs on the main thread, as WebView calls require. JavaScript is
                        // enabled because the chart arrives as an HTML string loaded with a null
                        // base URL.
                        val webSettings = wv!!.settings
                        webSettings.javaScriptEnabled = true
                        webSettings.loadWithOverviewMode = true
                        wv.loadDataWithBaseURL(null, graph!!, "text/html", "utf-8", null)
                    }
            }, type, myData
        )
    }

    private fun webViewVisibility(wv: View?, visibility: Int) {
        // The change is posted to the view's own queue, so it runs on the UI thread after work
        // already queued there. A null view is ignored.
        wv?.post { wv.visibility = visibility }
    }

    private fun display() {
        // Display only reruns the three queries. Results reach the screen through the bindings set
        // up in onCreateView.
        onDateUpdate()
    }

    override fun onChanged() {
        display()
    }

    override fun onResult(index: Int) {
        // The index is ignored, so any result reloads all statistics.
        display()
    }
}
