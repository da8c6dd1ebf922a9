/*
 * Shows the residents of the current user's unit as a vertical list sorted by display name. On
 * view creation the adapter is bound to the shared residentList, and then a server query filtered
 * by resident user type and the unit id from dataManager fills that list through a callback. The
 * callback replaces the list contents, notifies the adapter and switches between the no-results
 * text and the list with its count header. If no unit id is known, nothing is requested and the
 * layout stays as inflated.
 */
package com.garlero.riseliving.ui.resident.community.unitresident

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlero.riseliving.databinding.FragmentUnitResidentBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.models.common.UserContact
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.resident.community.unitresident.adapter.UnitResidentAdapter
import com.garlero.riseliving.ui.util.data.BaseServerDataHelper
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.LocaleHelper
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.visible
import com.garlero.riverpointdc.R

class ResidentByUnitFragment : BaseFragment() {

    private lateinit var binding: FragmentUnitResidentBinding
    /**
     * The adapter is built on this same list instance, so it is changed in place with clear and
     * addAll rather than reassigned, which keeps the adapter showing current rows.
     */
    var residentList = ArrayList<UserContact>()
    private var unitResidentAdapter: UnitResidentAdapter? = null

    companion object {
        fun newInstance(bundle: Bundle?): ResidentByUnitFragment {
            val fragment = ResidentByUnitFragment()
            // The bundle is attached as it is, so a null bundle leaves the fragment without
            // arguments.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnitResidentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
        setClickListener()
    }

    private fun setClickListener() {
        binding.clickListener = View.OnClickListener {
            if (it.id == R.id.ivBack) {
                activity?.onBackPressed()
            }
        }
    }

    private fun init() {
        initResidentAdapter()
        getAllResidentsByUnit()
    }

    private fun initResidentAdapter() {
        // With no context the adapter stays null, and the later notify call is skipped by its safe
        // call.
        unitResidentAdapter = context?.let { UnitResidentAdapter(it, residentList) }
        val linearLayoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.rvUnitTenant.adapter = unitResidentAdapter
        binding.rvUnitTenant.layoutManager = linearLayoutManager
    }


    private fun getAllResidentsByUnit() {
        // Without a unit id the query is skipped, so neither the empty state nor the list is
        // toggled.
        val unitId = dataManager.unitsId?: return

        dbHelper.getAllResidents(
            "userTypeId", DataManager.USER_TYPE_RESIDENT, "unitsId",
            unitId, "",
            UserContact(), object : BaseServerDataHelper.UsersDataListener {
                // Failures are ignored and leave the views as they were.
                override fun onUserDataFailed() {
                }

                override fun onUsersLoaded(usersList: ArrayList<UserContact>?) {
                    // A null list is ignored like a failure, while an empty list reaches the
                    // no-results branch.
                    if (usersList != null) {
                        sortResidentList(usersList)

                        if (residentList.isEmpty()) {
                            visible(binding.tvNoResults)
                            gone(binding.rvUnitTenant)
                            gone(binding.tvTenantCount)
                            gone(binding.tvMyTenant)
                        }
                        else {
                            // The count comes from usersList.size, which equals residentList's
                            // size once it is refilled; three residents give "3 " followed by the
                            // lowercased string.
                            binding.tvTenantCount.text = "${usersList.size} ${context?.resources?.getString(
                                com.garlero.riseliving.R.string.reservation_people)?.lowercase(LocaleHelper.appLocale)}"
                            gone(binding.tvNoResults)
                            visible(binding.rvUnitTenant)
                            visible(binding.tvTenantCount)
                            visible(binding.tvMyTenant)
                        }
                    }
                }
            })
    }

    private fun sortResidentList(usersList: ArrayList<UserContact>) {
        // Clearing first makes each response replace earlier rows instead of appending to them.
        residentList.clear()
        if (usersList.isNotEmpty()) {
            // The names are compared uppercased in the app locale, so "Alice" sorts before "bob".
            // sortedBy is stable and returns a new list, leaving usersList in its original order.
            val sortedUsersList = ArrayList(usersList.sortedBy { it.userDisplayName.uppercase(LocaleHelper.appLocale) })
            residentList.addAll(sortedUsersList)
            unitResidentAdapter?.notifyDataSetChanged()
        }
    }
}
