/*
 * Collects one blood pressure reading on a screen with three number pickers and a shared floating
 * action button, then saves it through PressureDataViewModel. onCreateView inflates the layout,
 * looks up the pickers and the activity's button, and creates the hand and date Picker.
 * onActivityCreated runs after that, sets each picker's range and default, and attaches the save
 * handler to the button.
 */
package com.welvetor.bloodpressure.fragments.pressure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welvetor.bloodpressure.R
import com.welvetor.bloodpressure.Utils
import com.welvetor.bloodpressure.data.Pressure
import com.welvetor.bloodpressure.fragments.report.data.live.PressureDataViewModel
import com.welvetor.bloodpressure.pickers.Picker
import com.shawnlin.numberpicker.NumberPicker

class PressureFragment : Fragment(), Picker.PickerListener {

    var mSysPicker: NumberPicker? = null
    var mDiasPicker: NumberPicker? = null
    var mHbPicker: NumberPicker? = null

    var mAddRecord: FloatingActionButton? = null

    var mPicker: Picker? = null

    lateinit var vm: PressureDataViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.pressure_fragment, container, false)
        vm = ViewModelProvider(this).get(PressureDataViewModel::class.java)
        vm.activity = activity
        mSysPicker = view.findViewById(R.id.number_sys)
        mDiasPicker = view.findViewById(R.id.number_his)
        mHbPicker = view.findViewById(R.id.number_hb)
        // The button belongs to the activity layout, not to this fragment's view, so its icon and
        // description are replaced here.
        mAddRecord = activity?.findViewById(R.id.fab)
        mAddRecord?.setImageDrawable(resources.getDrawable(R.drawable.ic_input_add, context?.theme))
        mAddRecord?.contentDescription = getString(R.string.fab_add_record)
        mPicker = Picker(Picker.DateType.CURR_DATE_CURR_TIME, Picker.HandType.BOTH, context, activity, this)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment returns to the foreground, so the shared button is shown and
        // enabled again.
        mAddRecord?.visibility = View.VISIBLE
        mAddRecord?.isEnabled = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Activity and its widgets are now created.
        super.onActivityCreated(savedInstanceState)
        // All three pickers accept 0 to 250, with defaults of 120, 80 and 60 respectively.
        initNumberPickerView(mSysPicker, 0, 250, 120)
        initNumberPickerView(mDiasPicker, 0, 250, 80)
        initNumberPickerView(mHbPicker, 0, 250, 60)
        // The not-null assertions depend on onCreateView having run first; if the activity has no
        // fab view, this line throws.
        mAddRecord!!.setOnClickListener {
            val pressure = Pressure()
            pressure.hand = mPicker!!.hand.selected
            pressure.sys = mSysPicker!!.value
            pressure.dias = mDiasPicker!!.value
            pressure.hb = mHbPicker!!.value
            // The date is stored as the decimal text of the start calendar's epoch milliseconds.
            pressure.date = mPicker!!.date.fromCalendar.timeInMillis.toString()
            vm.add(pressure)
            Utils.displayToast(activity, getString(R.string.toast_new_record_added))
        }
    }

    /**
     * Does nothing for a null picker; bounds are set before the value so the value lands inside
     * the new range.
     */
    fun initNumberPickerView(
        numberPicker: NumberPicker?,
        min: Int,
        max: Int,
        value: Int
    ) {
        if (numberPicker != null) {
            numberPicker.minValue = min
            numberPicker.maxValue = max
            numberPicker.value = value
        }
    }

    /**
     * Left empty, so the fragment reacts to no Picker change; hand and date are read only when the
     * button is clicked.
     */
    override fun onChanged() {

    }

    companion object {
        private const val TAG = "PressureFragment"
    }
}
