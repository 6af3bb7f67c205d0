/*
 * Shows one help-center topic: a header title and a list of content entries fetched through
 * ContentViewModel. The caller sets title and contentType before the fragment is added.
 * onViewCreated sets the header, then initViewModel requests the content for contentType and
 * observes paymentContents, building a new ContentAdapter on each emission. The close button pops
 * the back stack up to and including the entry named ContentFragment.
 */
package com.brilatro.otherFeatures.view.account.helpcenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.brilatro.R
import com.brilatro.databinding.FragmentContentBinding
import com.brilatro.otherFeatures.injects.InjectorUtils
import com.brilatro.otherFeatures.model.onepass.Contents
import com.brilatro.otherFeatures.view.account.helpcenter.adapter.ContentAdapter
import com.brilatro.otherFeatures.view.account.helpcenter.viewmodel.ContentViewModel

class ContentFragment : Fragment() {

    private var _binding: FragmentContentBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * after onDestroyView throws.
     */
    private val binding get() = _binding!!
    private lateinit var contentViewModel: ContentViewModel
    var title: String? = null
    /**
     * Defaults to 1, which HelpCenterFragment uses for the payment topic. It is passed both to the
     * view model request and to the adapter.
     */
    var contentType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            title = it.getString("title")
            contentType = it.getInt("contentType", contentType)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putInt("contentType", contentType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener {
            parentFragmentManager.popBackStack(
                "ContentFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

        binding.tvTitle.text = title ?: getString(R.string.payment)
        initViewModel()
    }

    private fun initViewModel() {
        val factory = InjectorUtils.provideContentVMFactory()
        contentViewModel = ViewModelProvider(this, factory).get(ContentViewModel::class.java)
        contentViewModel.getPaymentContent(contentType)
        contentViewModel.paymentContents.observe(viewLifecycleOwner) {
            updateUiWithContent(it!!)
        }

    }

    private fun updateUiWithContent(contents: ArrayList<Contents>) {
        binding.rvContent.adapter = ContentAdapter(contents, contentType)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
