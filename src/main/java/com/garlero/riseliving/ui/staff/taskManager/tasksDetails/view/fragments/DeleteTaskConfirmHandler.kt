/*
 * Runs as the yes action of the delete dialog when there is no connection: it deletes the task in
 * the owner's Realm through the view model, shows the deleted message, goes back, then dismisses
 * the dialog.
 */
package com.garlero.riseliving.ui.staff.taskManager.tasksDetails.view.fragments

import android.content.DialogInterface
import com.garlero.riseliving.R

/** Deletes the task from the local database and leaves the screen. */
internal class DeleteTaskConfirmHandler(

    private val owner: TaskDetailFragment
) : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {

        owner.apply {
            taskDetailViewModel.deleteTaskFromDB(
                owner.mRealm,
                taskId
            )

            displayError(resources.getString(R.string.task_deleted))
            activity?.onBackPressed()

            dialogInterface.dismiss()
        }
    }

}
