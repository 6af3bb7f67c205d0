/*
 * Shows a full-height bottom-sheet search screen for branches: saved recent queries appear while
 * the box is empty, and branch results appear once text is typed. Each non-empty text change asks
 * SearchViewModel to search using the stored gender id. The observer set up in initViewModel turns
 * each result into BranchResponse rows for BranchesListAdapter, or shows the no-result panel.
 * Submitted queries are put at the front of a JSON list in Appsharedpref, which initRecentSearches
 * reads back to fill the recent list. The binding exists only between onCreateView and
 * onDestroyView, and the observer is tied to viewLifecycleOwner so it stops before the binding is
 * cleared.
 */
package com.brilatro.otherFeatures.view.search.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.models.ProviderInfo
import com.brilatro.core.presentation.utils.hideKeyboard
import com.brilatro.databinding.FragmentSearchBinding
import com.brilatro.home.data.model.BranchResponse
import com.brilatro.otherFeatures.data.search.model.Branch
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.view.home.listener.HomeActivityListener
import com.brilatro.otherFeatures.view.providers.adapter.BranchesListAdapter
import com.brilatro.otherFeatures.view.providers.listener.ProvidersListener
import com.brilatro.otherFeatures.view.search.callback.SearchCallback
import com.brilatro.otherFeatures.view.search.viewModel.SearchViewModel
import com.brilatro.otherFeatures.view.search.viewModel.SearchViewModelFactory
import com.brilatro.otherFeatures.view.viewUtils.ViewUtils
import com.brilatro.providerdetails.data.model.Location
import com.brilatro.providerdetails.presentation.screen.ProviderDetailsActivity
import com.brilatro.utils.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.collections.emptyList

class SearchFragment : BottomSheetDialogFragment(), SearchCallback, ProvidersListener {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    /**
     * Holds the last non-empty query text; only onQueryTextChange writes it.
     */
    private var search = String()

    private var searchViewModel: SearchViewModel? = null
    /**
     * Read once in onCreate; stays null if no context was attached then, and is passed to every
     * search as it stands.
     */
    private var searchGenderId: Int? = null
    /**
     * Recent queries with the newest first; null until read from preferences or created by the
     * first saveQuery.
     */
    private var searchRecent: ArrayList<String>? = null

    /**
     * Set by the host; the explore button does nothing beyond dismissing when this is null.
     */
    var homeActivityListener: HomeActivityListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is built, which is why it sits in
        // onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        context?.let {
            searchGenderId = ViewUtils.getUserGender(Appsharedpref.getInstance(it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        initViewModel()
        initViews()
    }

    private fun initViewModel() {
        val factory: SearchViewModelFactory = InjectorUtils.provideSearchViewModelFactory()
        searchViewModel = ViewModelProvider(this, factory).get(SearchViewModel::class.java)
        // Observing with viewLifecycleOwner removes the observer in onDestroyView, so no result
        // arrives after _binding is set to null.
        searchViewModel?.branches?.observe(viewLifecycleOwner, Observer {
            val branchesResult = it
            // A failed result and a successful one with null or empty data both end in the
            // no-result panel, so only a non-empty list reaches parseBranches.
            if (branchesResult.exceptionOrNull() == null) {
                val response =  branchesResult.getOrNull()!!.value

                if (response?.data.isNullOrEmpty()) {
                    showErrorLabel()
                } else {
                    updateUiWithBranches(parseBranches(response!!.data))
                }
            }
            else {
                showErrorLabel()
            }
        })
    }

    private fun initViews() {
        binding.productsSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideKeyboard(binding.productsSearchView)
                query?.let { saveQuery(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the box returns to the recent list without calling the view model; the
                // earlier results stay in the adapter, only hidden.
                if (newText.isNullOrEmpty()) {
                    showRecentSearch()
                } else {
                    search = newText
                    searchViewModel?.search(search, searchGenderId, "1")
                }
                return true
            }
        })

        // The close button shows the no-result panel first, then empties the query without
        // submitting it and drops focus.
        binding.productsSearchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
            .setOnClickListener {
                showErrorLabel()
                binding.productsSearchView.setQuery("", false)
                binding.productsSearchView.clearFocus()
            }
        initRecentSearches()

        // The sheet is dismissed before the map tab is selected on the host.
        binding.btnExplore.setOnClickListener {
            this.dismiss()
            homeActivityListener?.selectTab(R.id.navigation_map, null)
        }
    }

    private fun showRecentSearch() {
        binding.llRecentSearch.visibility = View.VISIBLE
        binding.containerSearch.visibility = View.GONE
    }

    private fun initRecentSearches() {
        val context = context

        // With nothing saved, no adapter is set and the recent list stays empty.
        if (Appsharedpref.getInstance(context).searchRecent != null) {
            val type = object : TypeToken<ArrayList<String>>() {}.type
            searchRecent = Gson().fromJson(
                Appsharedpref.getInstance(context).searchRecent,
                type
            )
            // The adapter works on a copy, so queries saved later by saveQuery do not appear until
            // initRecentSearches runs again.
            val items = ArrayList<String>()
            items.addAll(searchRecent!!)
            val adapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
                requireContext(),
                com.brilatro.R.layout.simple_list_item_1,
                com.brilatro.R.id.text1,
                items
            ) {
                // Each row's click handler is set again on every bind so it captures the current
                // position; setQuery with submit set to true passes the text through the query
                // listener, which also saves it.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)
                    val textView = view.findViewById<TextView>(com.brilatro.R.id.text1)
                    textView.text = items[position]
                    textView.setOnClickListener {
                        binding.productsSearchView.setQuery(items[position], true)
                        binding.llRecentSearch.visibility = View.GONE
                    }
                    return view
                }
            }

            binding.lvRecentSearch.adapter = adapter
        }
    }

    /**
     * Converts search-model branches into the home model BranchesListAdapter takes; a rating of
     * "4.5" becomes 4.5, while an unparsable one becomes null. Missing tags or categories become
     * empty lists, a null category id becomes 0, and a category's name falls back from enName to
     * arName.
     */
    private fun parseBranches(branches: List<Branch>): List<BranchResponse> {
        return branches.map {
            BranchResponse(
                id = it.id,
                name = it.name,
                avgRating = it.rating?.toDoubleOrNull(),
                ratingsCount = it.rating_count,
                location = it.location?.let { it1 -> Location(it1.type, it1.coordinates) },
                distanceInMeters = it.distance,
                city = it.city,
                provider = it.provider?.let { it1 ->
                    ProviderInfo(
                        id = it1.id,
                        name = it1.name,
                        logo = it1.logo_url.x1,
                        image = it1.cover_url.x3
                    )
                },
                genders = it.tags ?: emptyList(),
                categories = it.categories?.map { it1 ->
                    com.brilatro.home.data.model.Categories(
                        id = it1.id ?: 0,
                        name = it1.enName ?: it1.arName,
                        coverUrl = it1.coverUrl.x3
                    )
                } ?: emptyList()
            )

        }.toList()
    }

    /**
     * A fresh adapter is built on every result; if no context is attached, the adapter is set to
     * null and the list shows nothing.
     */
    private fun updateUiWithBranches(branches: List<BranchResponse>) {
        binding.llRecentSearch.visibility = View.GONE
        binding.containerSearch.visibility = View.VISIBLE
        binding.rvSearchProducts.visibility = View.VISIBLE
        binding.llNoResult.visibility = View.GONE
        val rvAdapter = context?.let { BranchesListAdapter(branches, it, this) }
        binding.rvSearchProducts.adapter = rvAdapter
    }

    /**
     * Shared by failed, empty and cleared searches, so all three look the same to the user.
     */
    private fun showErrorLabel() {
        binding.llRecentSearch.visibility = View.GONE
        binding.containerSearch.visibility = View.VISIBLE
        binding.llNoResult.visibility = View.VISIBLE
        binding.rvSearchProducts.visibility = View.GONE
    }

    override fun enableSearchView() {
        Util.enableSearchView(binding.productsSearchView, true)
    }

    /**
     * Taps on a branch with a null id are ignored; otherwise provider details open for that id.
     */
    override fun provider(provider: ProviderInfo, id: Int?) {
        id?.let { ProviderDetailsActivity.startActivity(it, context = context) }
    }

    /**
     * Network selection has no effect on this screen.
     */
    override fun selectedNetwork(networkId: Int) = Unit

    /**
     * Existing queries are not moved: saving "gym" into ["yoga","gym"] leaves it unchanged, while
     * "spa" gives ["spa","yoga","gym"]. The whole list is written back as JSON on every submit,
     * with no size cap.
     */
    private fun saveQuery(query: String) {
        if (searchRecent == null)
            searchRecent = arrayListOf()

        if (!searchRecent!!.contains(query))
            searchRecent!!.add(0, query)

        val appSharePref = Appsharedpref.getInstance(context)
        appSharePref.searchRecent = Gson().toJson(searchRecent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The design_bottom_sheet view is looked up on show, since it is searched for only once
        // the dialog is displayed.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet: View? = d.findViewById(com.brilatro.R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                // Force full expanded height
                setupFullHeight(it)

                // Ensure sheet is fully expanded
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * A MATCH_PARENT height makes the expanded state fill the screen instead of stopping at the
     * content's height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
}
