/*
 * Shows the check-in steps screen and fills its list with CheckInStepsAdapter. The close button
 * and the system back press share one path, since the back callback just clicks close. finish then
 * decides between restarting HomeActivity and popping this fragment's back stack entry.
 */
package com.brilatro.otherFeatures.view.onepass.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatro.databinding.Fragment1passCheckinBinding
import com.brilatro.otherFeatures.view.home.HomeActivity
import com.brilatro.otherFeatures.view.onepass.adapters.CheckInStepsAdapter

class OnePassCheckInFragment : Fragment() {

    private var _binding: Fragment1passCheckinBinding? = null
    private val binding: Fragment1passCheckinBinding get() = _binding!!
    /**
     * Chooses the close action: true starts HomeActivity and ends this activity, false only pops
     * the back stack.
     */
    var finish: Boolean = true
    private val videoUrl = "https://assets.example/d/img/how_it_works.mp4"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = Fragment1passCheckinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.ivClose.setOnClickListener {
            if(finish){
                val i = Intent(context, HomeActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i)
                activity?.finish()
            }else{
                // POP_BACK_STACK_INCLUSIVE removes the entry named OnePassCheckInFragment itself
                // as well as any entries added above it.
                parentFragmentManager.popBackStack("OnePassCheckInFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

        }



        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.ivClose.callOnClick()
            }
        }

        // Passing this fragment as lifecycle owner means back presses are only intercepted while
        // it is started, and the callback is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        binding.rvCheckinProcess.layoutManager = LinearLayoutManager(context)
        binding.rvCheckinProcess.adapter = context?.let { CheckInStepsAdapter(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment lives on; binding throws until the next
        // onCreateView.
        _binding = null
    }


}
