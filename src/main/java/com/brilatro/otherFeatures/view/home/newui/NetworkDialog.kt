/*
 * Shows a bottom sheet that asks HomeViewModel for plans for the stored city and the user's
 * gender, observes the resulting LiveData and passes each successful plan list to
 * updateUiWithPlans. Choices go back to the caller through the FilterByNetworkListener given at
 * construction. The clear action reports id 0 with the all-networks label, and networkSelected
 * reports the chosen id and key; both then dismiss the sheet. Setup runs in onViewCreated, where
 * the preferences helper is built before the request reads the gender from it.
 */
package com.brilatro.otherFeatures.view.home.newui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.NetworkDialogBinding
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.view.home.listener.FilterByNetworkListener
import com.brilatro.otherFeatures.view.home.listener.NetworkDialogListener
import com.brilatro.otherFeatures.view.home.viewmodel.HomeViewModel
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NetworkDialog(private val listener: FilterByNetworkListener) : BottomSheetDialogFragment(),
    NetworkDialogListener {

    private var networkId: Int = 0

    private var _binding: NetworkDialogBinding? = null
    /**
     * Throws if read before onCreateView inflates the binding, so it is valid only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private var homeViewModel: HomeViewModel? = null

    /**
     * Assigned in onViewCreated, so getNetworks can use it only after that point.
     */
    internal lateinit var appsharedpref: Appsharedpref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = NetworkDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must run before initViewModel, because getNetworks reads the user's gender from this
        // instance.
        appsharedpref = Appsharedpref(requireContext())

        initViewModel()
    }

    private fun initViewModel() {

        // With no context the factory is null and homeViewModel stays null, so the safe calls in
        // getNetworks then do nothing.
        val factory = if (context != null) InjectorUtils.provideHomeViewModelFactory() else null
        if (factory != null) {
            homeViewModel =
                ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        }

        binding.tvClear.setOnClickListener {
            // Id 0 is paired with the all-networks label to clear any network filter.
            listener.filterByNetwork(0, getString(R.string.all_networks))
            dismiss()
        }

        getNetworks()
    }

    private fun getNetworks() {
        // The request starts before the observer is attached, but LiveData hands its latest value
        // to a new observer, so an early result still arrives.
        homeViewModel?.get1PassPlans(
            Appsharedpref.getInstance(context).cityId,
            ViewUtils.getUserGender(appsharedpref).toString(),"2"
        )

        // Only success results are handled, so a failure leaves the sheet unchanged.
        homeViewModel?.plans1Pass?.observe(viewLifecycleOwner) { result ->
            result
                .onSuccess {

                    updateUiWithPlans(it.data)
                }
        }

    }

    private fun updateUiWithPlans(data: ArrayList<com.brilatro.otherFeatures.model.onepass.Plan1Pass>) {

    }

    /**
     * Stores the id, forwards it with its key to the caller's listener, then closes the sheet.
     */
    override fun networkSelected(id: Int, appSubKey: String) {
        networkId = id
        listener.filterByNetwork(id, appSubKey)

        dismiss()
    }
}
