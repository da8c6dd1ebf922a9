/*
 * Runs as the yes action of the close-task dialog when there is no connection. It hides the
 * owner's action buttons and detail rows, then marks both status labels closed in red and hides
 * Edit entry and Close. It then closes the task in the owner's Realm through the view model, shows
 * the closed message and dismisses the dialog.
 */
package com.garlero.riseliving.ui.staff.taskManager.tasksDetails.view.fragments

import android.content.DialogInterface
import androidx.core.content.ContextCompat
import com.garlero.riseliving.R
import com.garlero.riseliving.gone

/** Closes the task in the local database and shows it as closed. */
internal class CloseTaskConfirmHandler(
    private val owner: TaskDetailFragment
) : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {

        owner.hideViewsVisiblity()

        owner.binding.apply {

            toolbar.tvStatus.text =
                owner.resources.getString(R.string.common_closed)
            // Colours are set only while the fragment has a context; the closed text is set either
            // way.
            owner.context?.let {
                toolbar.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.red
                    )
                )
            }
            tvTaskStatus.text =
                owner.resources.getString(R.string.common_closed)
            owner.context?.let {
                tvTaskStatus.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.red
                    )
                )
            }
            btnEditEntry.gone()
            btnTaskClose.gone()
        }

        owner.taskDetailViewModel.closeTaskFromDB(
            owner.mRealm,
            owner.taskId
        )

        owner.displayError(owner.resources.getString(R.string.task_closed))

        dialogInterface.dismiss()
    }

}
