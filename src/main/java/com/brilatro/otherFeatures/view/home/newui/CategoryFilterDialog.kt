/*
 * Full-screen bottom sheet that edits the sort toggles, open-now, network and activity filters and
 * saves them in Appsharedpref. The explore constructor value picks one of two parallel sets of
 * preference keys: 0 uses the plain keys and any other value uses the Explore keys.
 * checkSavedData, applyFilters and clearFilters all branch on it the same way. While the sheet is
 * open, choices live in local fields and are written on Apply. Activity choices are the exception
 * and go to preferences as soon as they are made. After writing, the caller is told through
 * ApplyFilterListener. Network plans are requested through HomeViewModel unless productTypeId is
 * "1".
 */
package com.brilatro.otherFeatures.view.home.newui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.databinding.DialogCategoryFilterBinding
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.model.onepass.Plan1Pass
import com.brilatro.otherFeatures.view.home.adapters.NetworkDialogAdapter
import com.brilatro.otherFeatures.view.home.listener.ApplyFilterListener
import com.brilatro.otherFeatures.view.home.listener.NetworkDialogListener
import com.brilatro.otherFeatures.view.home.viewmodel.HomeViewModel
import com.brilatro.otherFeatures.view.home.viewmodel.HomeViewModelFactory
import com.brilatro.otherFeatures.view.providers.CategoriesResponse
import com.brilatro.otherFeatures.view.providers.adapter.ActivitiesFilterAdapter
import com.brilatro.otherFeatures.view.providers.listener.ActivitiesFilterListener
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.google.android.exoplayer2.util.Log
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * listener is called after Apply and after Clear. activitiesList feeds the activities list, which
 * is hidden when it is null or empty.
 */
class CategoryFilterDialog(
    private val explore: Int,
    val productTypeId: String?,
    private val activitiesList: List<CategoriesResponse>?,
    private val listener: ApplyFilterListener
) : BottomSheetDialogFragment(), NetworkDialogListener, ApplyFilterListener,
    ActivitiesFilterListener {

    /**
     * Set in onCreateView. The binding getter below throws if it is read before that.
     */
    private var _binding: DialogCategoryFilterBinding? = null
    internal lateinit var appsharedpref: Appsharedpref
    private var homeViewModel: HomeViewModel? = null

    /**
     * The filter flags use 1 for on and 0 for off, and checkSavedData replaces these starting
     * values. The click toggles only test for 0, so a -1 behaves like on: one click on it sets 0.
     */
    private var popular = 1;
    private var new = -1;
    private var topRated = -1;
    private var openNow = -1;
    /**
     * networkName stays empty until networkSelected runs, and it is saved only on Apply.
     */
    private var networkId = -1;
    private var networkName = "";
    /**
     * This class only loads maxNetworkLevel from preferences and writes it back; it never changes
     * it.
     */
    private var maxNetworkLevel = -1;
    /**
     * Ids of the checked activities, replaced by activitySelected.
     */
    private var selectedActivities: List<Int>? = listOf()

    /**
     * Non-null view of _binding, valid only once onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set here, because onCreateDialog passes the resulting
        // theme to the BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogCategoryFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet's container view exists only once the dialog is shown. So it is looked up here
        // by Material's design_bottom_sheet id, stretched to full height and expanded instead of
        // opening at peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // If the container is not found, the sheet keeps its default height and state.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Reassigning layoutParams is what makes the view apply the changed height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Order matters here: appsharedpref and homeViewModel must exist before checkSavedData and
     * getNetworks read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appsharedpref = Appsharedpref(requireContext())
        binding.ivClose.setOnClickListener { dismiss() }
        // With no context the factory is null and homeViewModel stays null, so getNetworks does
        // nothing through its safe calls.
        val factory: HomeViewModelFactory? = context?.let { InjectorUtils.provideHomeViewModelFactory() }
        if (factory != null) {
            homeViewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        }

        // Loads saved values into the fields and toggle views before any click listener is
        // attached.
        checkSavedData()

        // Activities
        binding.tvActivities.visibility = if (activitiesList?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // The adapter pre-checks the activity ids saved in preferences and reports changes back
        // through activitySelected.
        if (!activitiesList.isNullOrEmpty()) {
            Log.d("activitiesList", activitiesList.size.toString())
            binding.rvActivities.adapter = activity?.let {
                ActivitiesFilterAdapter(activitiesList, it, appsharedpref.filterActivities, this)
            }
        }



        // Network
        if (productTypeId == "1") {
            // For product type "1" the network section is hidden and no plans are requested.
            // INVISIBLE keeps the layout space.
            binding.line2.visibility = View.INVISIBLE
        } else {
            getNetworks()
        }

        // Popular
        binding.lPopular.callOnClick()
        // Popular is always shown checked on open, replacing what checkSavedData displayed, while
        // the popular field keeps its loaded value.
        binding.ivCheckedPopular.visibility = View.VISIBLE
        context?.let { ct -> binding.tvPopular.setTextColor(ContextCompat.getColor(ct, R.color.color_neutral_700)) }
        // Toggle rule: when the value is 0 it becomes 1 and the row shows a check with neutral_700
        // text. Any other value becomes 0 and the row shows no check with neutral_500 text.
        // Example: 1 → 0 hides the check; a second click gives 0 → 1 and shows it again.
        binding.lPopular.setOnClickListener {
            if (popular == 0) {
                popular = 1
                binding.ivCheckedPopular.visibility = View.VISIBLE
                context?.let { ct ->
                    binding.tvPopular.setTextColor(
                        ContextCompat.getColor(
                            ct,
                            R.color.color_neutral_700
                        )
                    )
                }
            } else {
                popular = 0
                binding.ivCheckedPopular.visibility = View.GONE
                context?.let { ct ->
                    binding.tvPopular.setTextColor(
                        ContextCompat.getColor(
                            ct,
                            R.color.color_neutral_500
                        )
                    )
                }
            }
        }

        // New
        binding.lNewest.setOnClickListener {
            // Same toggle rule as Popular, applied to new.
            if (new == 0) {
                new = 1
                binding.ivCheckedNewest.visibility = View.VISIBLE
                context?.let { ct ->
                    binding.tvNewest.setTextColor(
                        ContextCompat.getColor(
                            ct,
                            R.color.color_neutral_700
                        )
                    )
                }
            } else {
                new = 0
                binding.ivCheckedNewest.visibility = View.GONE
                context?.let { ct ->
                    binding.tvNewest.setTextColor(
                        ContextCompat.getColor(
                            ct,
                            R.color.color_neutral_500
                        )
                    )
                }
            }
        }

        // Top Rated
        binding.lTopRated.setOnClickListener {
            // Same toggle rule as Popular, applied to topRated.
            if (topRated == 0) {
                topRated = 1
                binding.ivCheckedTopRated.visibility = View.VISIBLE
                context?.let { ct ->
                    binding.tvTopRated.setTextColor(
                        ContextCompat.getColor(
                            ct,
                            R.color.color_neutral_700
                        )
                    )
                }
            } else {
                topRated = 0
                binding.ivCheckedTopRated.visibility = View.GONE
                context?.let { ct ->
                    binding.tvTopRated.setTextColor(
                        ContextCompat.getColor(
                            ct,
                            R.color.color_neutral_500
                        )
                    )
                }
            }
        }

        // Open Now Switch
        binding.swOpenNow.setOnCheckedChangeListener { _, isChecked ->
            openNow = if (isChecked) 1 else 0
        }

        // Apply button
        binding.btnApply.setOnClickListener {
            // Preferences are written and the listener notified before the sheet closes, so the
            // listener reads the new values.
            applyFilters()
            dismiss()
        }

        // Clearing leaves the sheet open and takes effect at once, without Apply.
        binding.btnClearFilters.setOnClickListener {
            clearFilters()
        }
    }

    /**
     * Copies the chosen key set into the fields and refreshes the check marks and switch. Only the
     * explore == 0 branch also loads selectedActivities.
     */
    private fun checkSavedData() {
        if (explore == 0) {
            popular = appsharedpref.filterPopular
            new = appsharedpref.filterNew
            topRated = appsharedpref.filterTopRated
            updateVisibilityAndColor(popular, binding.ivCheckedPopular, binding.tvPopular)
            updateVisibilityAndColor(new, binding.ivCheckedNewest, binding.tvNewest)
            updateVisibilityAndColor(topRated, binding.ivCheckedTopRated, binding.tvTopRated)

            openNow = appsharedpref.filterOpenNow
            // Any non-zero saved value, including -1, turns the switch on.
            binding.swOpenNow.isChecked = openNow != 0
            networkId = appsharedpref.filterNetworkId
            networkName = appsharedpref.filterNetworkName ?: ""
            maxNetworkLevel = appsharedpref.filterMaxNetworkLevel
            selectedActivities = appsharedpref.filterActivities
        } else {
            popular = appsharedpref.filterPopularExplore
            new = appsharedpref.filterNewExplore
            topRated = appsharedpref.filterTopRatedExplore
            updateVisibilityAndColor(popular, binding.ivCheckedPopular, binding.tvPopular)
            updateVisibilityAndColor(new, binding.ivCheckedNewest, binding.tvNewest)
            updateVisibilityAndColor(topRated, binding.ivCheckedTopRated, binding.tvTopRated)

            openNow = appsharedpref.filterOpenNowExplore
            binding.swOpenNow.isChecked = openNow != 0
            networkId = appsharedpref.filterNetworkIdExplore
            networkName = appsharedpref.filterNetworkNameExplore ?: ""
            maxNetworkLevel = appsharedpref.filterMaxNetworkLevelExplore
        }
    }

    /**
     * A value of 0 shows the row as off: check hidden, neutral_500 text. Every other value, -1
     * included, shows it as on with neutral_700 text. The text view's own context is used for the
     * colour lookup.
     */
    private fun updateVisibilityAndColor(filterValue: Int, imageView: ImageView, textView: TextView) {
        if (filterValue == 0) {
            imageView.visibility = View.GONE
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_neutral_500))
        } else {
            imageView.visibility = View.VISIBLE
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_neutral_700))
        }
    }

    /**
     * Requests plans for the saved city id, the user's gender as a string and a fixed "2".
     */
    private fun getNetworks() {
        homeViewModel?.get1PassPlans(
            Appsharedpref.getInstance(context).cityId,
            ViewUtils.getUserGender(appsharedpref).toString(),
            "2"
        )

        // The observer is tied to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed.
        homeViewModel?.plans1Pass?.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                updateUiWithPlans(result.getOrThrow().data)
            }
        }
    }

    /**
     * Copies every local field into the chosen key set. Activities are not written here because
     * activitySelected already stored them.
     */
    private fun applyFilters() {
        if (explore == 0) {
            appsharedpref.filterPopular = popular
            appsharedpref.filterNew = new
            appsharedpref.filterTopRated = topRated
            appsharedpref.filterOpenNow = openNow
            appsharedpref.filterNetworkId = networkId
            appsharedpref.filterNetworkName = networkName
            appsharedpref.filterMaxNetworkLevel = maxNetworkLevel

            listener.ApplyFilter()
        } else {
            appsharedpref.filterPopularExplore = popular
            appsharedpref.filterNewExplore = new
            appsharedpref.filterTopRatedExplore = topRated
            appsharedpref.filterOpenNowExplore = openNow
            appsharedpref.filterNetworkIdExplore = networkId
            appsharedpref.filterNetworkNameExplore = networkName
            appsharedpref.filterMaxNetworkLevelExplore = maxNetworkLevel

            listener.ApplyFilter()
        }
    }

    /**
     * Resets the chosen key set to 0 and "", not to the -1 starting values. checkSavedData then
     * reloads the fields and views from the cleared preferences so they match. Networks are
     * requested again and the listener is told at once. Example: with topRated at 1, Clear stores
     * 0, checkSavedData reads the 0 back, and the Top Rated check disappears.
     */
    private fun clearFilters() {
        if (explore == 0) {
            appsharedpref.filterPopular = 0
            appsharedpref.filterNew = 0
            appsharedpref.filterTopRated = 0
            appsharedpref.filterOpenNow = 0
            appsharedpref.filterNetworkId = 0
            appsharedpref.filterNetworkName = ""
            appsharedpref.filterMaxNetworkLevel = 0
            appsharedpref.filterActivities = mutableListOf()
            checkSavedData()
            getNetworks()
            listener.ApplyFilter()
        } else {
            appsharedpref.filterPopularExplore = 0
            appsharedpref.filterNewExplore = 0
            appsharedpref.filterTopRatedExplore = 0
            appsharedpref.filterOpenNowExplore = 0
            appsharedpref.filterNetworkIdExplore = 0
            appsharedpref.filterNetworkNameExplore = ""
            appsharedpref.filterMaxNetworkLevelExplore = 0
            appsharedpref.filterActivities = mutableListOf()
            checkSavedData()
            getNetworks()
            listener.ApplyFilter()
            // Only the explore branch resets the in-memory activity list and rebuilds the list
            // view.
            selectedActivities = mutableListOf()
            appsharedpref.filterActivities = mutableListOf()
            // (Re)bind clean activities adapter
            if (activitiesList != null) {
                // A new adapter built from the now-empty saved list replaces the old one, so no
                // activity stays checked on screen.
                binding.rvActivities.adapter = activity?.let {
                    ActivitiesFilterAdapter(activitiesList, it, appsharedpref.filterActivities, this)
                }
            }
        }
    }

    /**
     * Builds a NetworkDialogAdapter from the plans, with this dialog as NetworkDialogListener and
     * the current networkId. It is built only while attached to an activity.
     */
    private fun updateUiWithPlans(plans: ArrayList<Plan1Pass>) {
        activity?.let { NetworkDialogAdapter(plans, it, this, networkId) }
    }

    /**
     * Keeps the choice in fields only; it reaches preferences on Apply.
     */
    override fun networkSelected(id: Int, appSubKey: String) {
        networkId = id
        networkName = appSubKey
    }

    override fun ApplyFilter() {
        TODO("Not yet implemented")
    }

    /**
     * Written to preferences immediately, so activity choices remain even if the sheet is closed
     * with ivClose rather than Apply.
     */
    override fun activitySelected(list: List<Int>) {
        selectedActivities = list
        appsharedpref.filterActivities = list
    }
}
