package com.welvetor.bloodpressure.fragments.statistics

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.welvetor.bloodpressure.R
import com.welvetor.bloodpressure.Utils
import com.welvetor.bloodpressure.data.Pressure
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the views injected to all popups with the pressure values provided
 * @param active - The active marker on the graph
 * @param view - The view class which contains the txtView's
 * @param pressure - Pressure record containing values
 * @param fragment - Fragment providing the context for colors
 */
internal class StatisticsFragmentUpdateViewClosure(
    private val active: Int,
    private val view: View?,
    private val pressure: Pressure?,
    private val fragment: StatisticsFragment
) : suspend CoroutineScope.() -> Unit {

    @SuppressLint("SetTextI18n")
    override suspend fun invoke(scope: CoroutineScope) {
        // Get references to child views
        var active = active
        val sys = view?.findViewById<TextView>(R.id.txtView_sys)
        val dsys = view?.findViewById<TextView>(R.id.txtView_his)
        val hb = view?.findViewById<TextView>(R.id.txtView_hb)
        val time = view?.findViewById<TextView>(R.id.txtView_time)

        // Marker 5 has no values to show; it is then shown like marker 4
        if (active == 5) {
            sys?.text = "-"
            dsys?.text = "-"
            hb?.text = "-"
            // Remapping to 4 makes all values use the primary color and the time show a dash.
            active -= 1
        } else {
            // A null pressure shows the text "null" here, since toString on a null receiver
            // returns that.
            sys?.text = pressure?.sys.toString()
            dsys?.text = pressure?.dias.toString()
            hb?.text = pressure?.hb.toString()
        }

        // Update txtView text color to active marker color
        fragment.context?.apply {
            // Markers other than 1 to 4 leave colors and time as they were.
            if (active == 1) {
                sys?.setTextColor(getColor(R.color.colorPrimaryDark))
                dsys?.setTextColor(getColor(R.color.colorLightGray))
                hb?.setTextColor(getColor(R.color.colorLightGray))
                // A null record or date formats 0 instead.
                time?.text = Utils.getTimeISO8601(pressure?.date?.toLong() ?: 0L)
            } else if (active == 2) {
                sys?.setTextColor(getColor(R.color.colorLightGray))
                dsys?.setTextColor(getColor(R.color.colorPrimaryDark))
                hb?.setTextColor(getColor(R.color.colorLightGray))
                time?.text = Utils.getTimeISO8601(pressure?.date?.toLong() ?: 0L)
            } else if (active == 3) {
                sys?.setTextColor(getColor(R.color.colorLightGray))
                dsys?.setTextColor(getColor(R.color.colorLightGray))
                hb?.setTextColor(getColor(R.color.colorPrimaryDark))
                time?.text = Utils.getTimeISO8601(pressure?.date?.toLong() ?: 0L)
            } else if (active == 4) {
                sys?.setTextColor(getColor(R.color.colorPrimaryDark))
                dsys?.setTextColor(getColor(R.color.colorPrimaryDark))
                hb?.setTextColor(getColor(R.color.colorPrimaryDark))
                time?.text = "-"
            }
        }
    }
}
