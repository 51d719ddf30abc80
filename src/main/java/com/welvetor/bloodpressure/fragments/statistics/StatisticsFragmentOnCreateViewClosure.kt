package com.welvetor.bloodpressure.fragments.statistics

import com.welvetor.bloodpressure.R
import com.welvetor.bloodpressure.Utils

/**
 * Creates a html file containing the given html content and shares this to
 * the users selected application
 */
class StatisticsFragmentOnCreateViewClosure(private val fragment: StatisticsFragment, private val html : String) : Runnable {
    /**
     * Builds a name such as Statistics-<hand>_<from>_<to>.html.
     */
    override fun run() {
        // Generate new note
        val uri = Utils.generateNoteOnSD(
            fragment.context,
            "${
                Utils.generateImageName(
                    "${fragment.context?.getString(R.string.fragment_title_statistics)}-${fragment.picker.hand.toString(true)}",
                    fragment.picker.date.fromCalendar,
                    fragment.picker.date.toCalendar
                )
            }.html",
            html
        )

        // Start share action
        Utils.shareFile(fragment.context, uri)

        // Delete the file shared before from storage; this one stays for the receiving app
        Utils.deleteFile(fragment.context, uri)
    }
}
