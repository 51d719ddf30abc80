package com.welvetor.bloodpressure.fragments.report.data.live

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TableRow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welvetor.bloodpressure.R
import com.welvetor.bloodpressure.Utils
import com.welvetor.bloodpressure.data.Pressure
import com.welvetor.bloodpressure.fragments.pressure.data.PressureViewHolder
import com.welvetor.bloodpressure.fragments.report.ReportFragment
import java.util.ArrayList
import kotlinx.coroutines.flow.StateFlow

/**
 * Adapter for the report fragment's RecyclerView
 * @param mFragment - Fragment used for accessing context and resources
 * @param mPressureArrayList - ArrayList reference that contains all Pressure records
 */
class ReportRecyclerViewAdapter(var mFragment: Fragment, var mPressureArrayList: StateFlow<ArrayList<Pressure>>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    // Reference to the view of data_row TableRow, where all pressure values are placed
    var mDataView : TableRow? = null

    /**
     * Creates and inflates a new view
     * @param parent - [ViewGroup] into which the new view will be added
     * @param viewType - The view type of the new view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView.
        val view = LayoutInflater.from(mFragment.context).inflate(R.layout.report_item_view, parent, false)
        // Holds only the row of the most recently created holder.
        mDataView = view.findViewById(R.id.data_row)
        return PressureViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * @param holder - PressureViewHolder which should be updated to represent the contents of the item at the given index
     * @param position: position in the data set
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Reads the flow's current list at bind time. It may have shrunk since getItemCount,
            // and then the holder keeps its old texts.
            val pressure: Pressure = mPressureArrayList.value.get(position)
            // onCreateViewHolder only ever makes PressureViewHolder, so this cast holds.
            val viewHolder: PressureViewHolder = holder as PressureViewHolder
            viewHolder.systolic.text = pressure.sys.toString()
            viewHolder.diastolic.text = pressure.dias.toString()
            viewHolder.hb.text = pressure.hb.toString()
            // The date is stored as epoch millis and shown as yyyy-MM-ddTHH:mm.
            viewHolder.time.text = Utils.getTimeISO8601(pressure.date.toLong())
        } catch (e: IndexOutOfBoundsException) {
            // Item is no longer in the list
        }

    }

    /**
     * Called when item is removed from RecyclerView
     * @param position - the position from which item should be removed from mPressureList
     */
    fun remove(position: Int) {
        // Feedback to user
        Utils.vibrate(mFragment.context);

        // Remove item from RecyclerView, then reload the report once it has left the database
        (mFragment as ReportFragment).vm.delete(position).invokeOnCompletion { (mFragment as ReportFragment).onDateUpdate() }

        // Alert user
        Utils.displayToast(mFragment.activity, mFragment.getString(R.string.toast_record_deleted));
    }

    /**
     * @return int - The total number of items in the data set held by the adapter
     */
    override fun getItemCount(): Int {
        // Counted from the flow's current value, the same list onBindViewHolder reads.
        return mPressureArrayList.value.size
    }
}
