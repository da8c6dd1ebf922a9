/*
 * Takes the task from SharedTaskViewModel and, if there is none, wires nothing. In edit mode the
 * form is prefilled from the first closure entry, or from the first estimation entry when there is
 * no closure. Submit checks the cost and hours, builds an UpdateTaskRequest and passes it to
 * CompleteTaskViewModel.completeTask. The observer turns Loading, Success and Failure into
 * progress, a message and a return. Unlike the edit screen, the task id comes from the shared
 * task, not from the arguments.
 */
package com.garlero.riseliving.ui.staff.taskManager.completeTask.view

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
import com.garlero.riseliving.ui.staff.taskManager.completeTask.viewModel.CompleteTaskViewModel
import com.garlero.riseliving.ui.staff.taskManager.sharedTasks.sharedViewModel.SharedTaskViewModel

/**
 * Completes the task held by SharedTaskViewModel with its closure (cost, parts, notes and "hh:mm"
 * hours), or with "isEdit" replaces the closure of a completed task. On success the task goes back
 * into the shared view model and updateTasksDetailEvent tells the detail screen to reload.
 */
class CompleteTaskFragment : BaseFragment() {

    private val completeTaskViewModel: CompleteTaskViewModel by viewModels()
    private val sharedTaskViewModel: SharedTaskViewModel by activityViewModels()

    companion object {
        fun newInstance(bundle: Bundle): Fragment {
            val fragment = CompleteTaskFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_complete_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves the submit button without a listener, so with no shared task the
        // screen accepts no input.
        val task = sharedTaskViewModel.getTaskItem() ?: return
        val etCost = view.findViewById<EditText>(R.id.etCost)
        val etParts = view.findViewById<EditText>(R.id.etParts)
        val etNotes = view.findViewById<EditText>(R.id.etNotes)
        val etHours = view.findViewById<EditText>(R.id.etHours)
        // A missing key or a null bundle both skip the prefill, so the form starts empty.
        if (arguments?.getBoolean("isEdit") == true) {
            (task.closure?.firstOrNull() ?: task.estimation?.firstOrNull())?.let {
                etCost.setText(it.cost)
                etParts.setText(it.parts)
                etNotes.setText(it.notes)
                etHours.setText(it.hours)
            }
        }
        // Progress is hidden on every emission and shown again only for Loading.
        completeTaskViewModel.completeTaskEvent.observe(viewLifecycleOwner) { result ->
            hideProgress()
            when (result) {
                is Result.Loading -> showProgress()
                is Result.Success -> {
                    result.data.taskResult?.let { sharedTaskViewModel.setTaskItem(it) }
                    displayError(result.data.msg)
                    // Posts the id of the task captured when the view was created, even if
                    // setTaskItem above has just replaced the shared task.
                    sharedTaskViewModel.updateTasksDetailEvent.value = task.id
                    activity?.onBackPressed()
                }
                is Result.Failure -> displayError(result.exception.message)
            }
        }
        view.findViewById<View>(R.id.btnSubmitTask).setOnClickListener {
            hideKeyboard(it)
            // The regex must match the whole string: one to three digits, a colon, then minutes
            // from 00 to 59. For example, "2:30" and "120:05" pass, while "2:60", "2.5" and
            // "1234:00" fail. The cost only has to be non-empty, so a cost of spaces passes; parts
            // and notes may be empty.
            val hours = etHours.text.toString()
            // Hours are "hh:mm", the form the detail screen reads back.
            if (etCost.text.isEmpty() || !hours.matches(Regex("\\d{1,3}:[0-5]\\d"))) {
                displayError(resources.getString(R.string.common_field_validator))
                return@setOnClickListener
            }
            val request = UpdateTaskRequest().apply {
                cost = etCost.text.toString()
                parts = etParts.text.toString()
                notes = etNotes.text.toString()
                this.hours = hours
            }
            // A task without an id sends an empty id.
            completeTaskViewModel.completeTask(task.id.orEmpty(), request)
        }
    }
}
