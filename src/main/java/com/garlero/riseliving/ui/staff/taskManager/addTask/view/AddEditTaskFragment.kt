/*
 * Prefills the title and description from the shared task, if one is set, and checks only that the
 * title is not blank. It then sends both texts to AddEditTaskViewModel.editTask and watches
 * editTaskEvent, turning Loading, Success and Failure into a progress indicator, a message and a
 * return to the previous screen. The id sent to the server comes from the fragment arguments, not
 * from the shared task, so newInstance must get a bundle holding "service_id".
 */
package com.garlero.riseliving.ui.staff.taskManager.addTask.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garlero.riseliving.R
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.tasks.UpdateTaskRequest
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.staff.taskManager.addTask.viewmodel.AddEditTaskViewModel
import com.garlero.riseliving.ui.staff.taskManager.sharedTasks.sharedViewModel.SharedTaskViewModel

/**
 * Edits the title and description of the task held by SharedTaskViewModel ("service_id" names
 * it). On success the task goes back into the shared view model and updateTasksDetailEvent tells
 * the detail screen to reload.
 */
class AddEditTaskFragment : BaseFragment() {

    /**
     * Scoped to this fragment, while the shared view model below is scoped to the activity and so
     * is also seen by the detail screen.
     */
    private val addEditTaskViewModel: AddEditTaskViewModel by viewModels()
    private val sharedTaskViewModel: SharedTaskViewModel by activityViewModels()

    companion object {
        fun newInstance(bundle: Bundle): Fragment {
            val fragment = AddEditTaskFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_edit_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty id, which is still passed to editTask.
        val taskId = arguments?.getString("service_id").orEmpty()
        val etTitle = view.findViewById<EditText>(R.id.etTaskTitle)
        val etDescription = view.findViewById<EditText>(R.id.etTaskDescription)
        // With no shared task the fields start empty, and the form can still be submitted.
        sharedTaskViewModel.getTaskItem()?.let {
            etTitle.setText(it.title)
            etDescription.setText(it.description)
        }
        // hideProgress runs on every emission, so only Loading leaves the indicator showing.
        addEditTaskViewModel.editTaskEvent.observe(viewLifecycleOwner) { result ->
            hideProgress()
            when (result) {
                is Result.Loading -> showProgress()
                is Result.Success -> {
                    // The server's copy replaces the shared task only when taskResult is non-null;
                    // otherwise the shared task keeps its old title and description.
                    result.data.taskResult?.let { sharedTaskViewModel.setTaskItem(it) }
                    // displayError is also how the server's success message is shown.
                    displayError(result.data.msg)
                    // The id posted is the argument id, the same one sent to the server.
                    sharedTaskViewModel.updateTasksDetailEvent.value = taskId
                    activity?.onBackPressed()
                }
                is Result.Failure -> displayError(result.exception.message)
            }
        }
        view.findViewById<View>(R.id.btnSubmitTask).setOnClickListener {
            hideKeyboard(it)
            // isBlank rejects both an empty title and one made only of spaces; the description may
            // be empty.
            if (etTitle.text.isBlank()) {
                displayError(resources.getString(R.string.common_field_validator))
                return@setOnClickListener
            }
            val request = UpdateTaskRequest().apply {
                title = etTitle.text.toString()
                description = etDescription.text.toString()
            }
            addEditTaskViewModel.editTask(taskId, request)
        }
    }
}
