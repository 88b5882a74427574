package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.example.gstoken.R

/** The new-version dialog: version, release notes, "update" and, unless the update is forced, "later". */
object UpdateDialogHelper {

    /**
     * isMust "1" or "true" makes the update forced: no "later" button and no cancelling. "Update"
     * shows the progress bar and hands the dialog, still open, to onUpdate.
     */
    fun showUpdate(activity: Activity, version: String, content: String, isMust: String, onUpdate: (Dialog) -> Unit) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null)
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        val must = isMust == "1" || isMust.equals("true", ignoreCase = true)
        dialog.setCancelable(!must)
        dialog.setCanceledOnTouchOutside(!must)
        view.findViewById<TextView>(R.id.tv_version).text = activity.getString(R.string.setting_new_version_title, version)
        view.findViewById<TextView>(R.id.tv_content).text = content
        val cancel = view.findViewById<View>(R.id.btn_cancel)
        if (must) cancel.visibility = View.GONE
        cancel.setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.btn_update).setOnClickListener {
            it.isEnabled = false
            view.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            view.findViewById<View>(R.id.tv_progress).visibility = View.VISIBLE
            onUpdate(dialog)
        }
        dialog.show()
    }

    /** Shows soFar of total bytes in the dialog's progress bar. */
    fun showProgress(dialog: Dialog, soFar: Long, total: Long) {
        val percent = if (total > 0) (soFar * 100 / total).toInt() else 0
        dialog.findViewById<ProgressBar>(R.id.progress_bar)?.progress = percent
        dialog.findViewById<TextView>(R.id.tv_progress)?.text = "$percent%"
    }

    /** Lets "update" be tapped again after a failed download. */
    fun enableUpdate(dialog: Dialog) {
        dialog.findViewById<View>(R.id.btn_update)?.isEnabled = true
    }
}
