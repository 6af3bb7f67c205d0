/*
 * Lists plan tiers for single selection, choosing a label and an image for each row from its
 * app_sub_key. Tapping a row sends the plan's group_level and key to the listener, stores the
 * position and rebinds all rows. On rebind, the selected row gets its tier image and the
 * highlighted background, and every other row shows the generic network image and the plain
 * background. The selected position is kept only in this adapter and starts with no row selected.
 */
package com.brilatro.otherFeatures.view.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilatro.R
import com.brilatro.databinding.ItemHomeNetworkBinding
import com.brilatro.otherFeatures.model.onepass.Plan1Pass
import com.brilatro.otherFeatures.view.home.listener.NetworkDialogListener

class NetworkDialogAdapter(
    private val network: ArrayList<Plan1Pass>,
    val context: Context,private val listener: NetworkDialogListener,private var networkId:Int) :
    RecyclerView.Adapter<NetworkDialogAdapter.HNetworkDialogViewHolder>() {

    /**
     * -1 matches no position, so every row starts with the generic image and the plain background
     * until one is tapped.
     */
    private var selectedPosition=-1

    inner class HNetworkDialogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemHomeNetworkBinding.bind(view)
        val ivNetworkImg=binding.ivNetworkImg
        val tvNetworkName=binding.tvNetworkName
        val clNetworks=binding.clNetworks

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HNetworkDialogViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_network_dialog, parent, false)
        return HNetworkDialogViewHolder(view)

    }

    override fun onBindViewHolder(holder: HNetworkDialogViewHolder, position: Int) {
        // Only the label from this step lasts, because both branches of the selection check below
        // set the image again. A key outside the four cases sets no label here.
        when(network[position].app_sub_key) {
            "DIAMOND"->{

                holder.ivNetworkImg.setImageResource(R.mipmap.diamond_3d)
                holder.tvNetworkName.setText(context.getString(R.string.diamond))

            }
            "SILVER"->{

                holder.tvNetworkName.setText(context.getString(R.string.silver))

            }
            "GOLD"->{

                holder.ivNetworkImg.setImageResource(R.mipmap.gold_3d)
                holder.tvNetworkName.setText(context.getString(R.string.gold))

            }
            "ELITE"->{

                holder.ivNetworkImg.setImageResource(R.mipmap.elite_3d)
                holder.tvNetworkName.setText(context.getString(R.string.elite))

            }

        }
        holder.itemView.setOnClickListener {

            // Changes this row's look at once; the rebind below then runs it through the selected
            // branch, which sets the same image and background.
            when(network[position].app_sub_key) {
                "DIAMOND"->
                    holder.ivNetworkImg.setImageResource(R.mipmap.diamond_3d)


                "SILVER"->{
                    holder.ivNetworkImg.setImageResource(R.mipmap.silver_3d)

                }
                "GOLD"->
                    holder.ivNetworkImg.setImageResource(R.mipmap.gold_3d)


                "ELITE"->
                    holder.ivNetworkImg.setImageResource(R.mipmap.elite_3d)
                else->{
                    holder.ivNetworkImg.setImageResource(R.mipmap.ic_network)

                }
            }
            holder.clNetworks.setBackgroundResource(R.drawable.btn_bg_tertiary_default)
            // The listener gets the tapped plan's values before the position is stored and the
            // list is redrawn.
            listener.networkSelected(network[position].group_level,network[position].app_sub_key)
            selectedPosition=position
            // Rebinds every row so the row selected before falls into the else branch and loses
            // its highlight; for example, tapping row 2 after row 0 resets row 0 to the generic
            // image.
            notifyDataSetChanged()


        }
        // Repeats the tier image choice from the click handler, so the highlight survives view
        // recycling; any key other than the four tiers shows the generic image.
        if(selectedPosition==position){
            when(network[position].app_sub_key) {
                "DIAMOND"->
                    holder.ivNetworkImg.setImageResource(R.mipmap.diamond_3d)


                "SILVER"->{
                    holder.ivNetworkImg.setImageResource(R.mipmap.silver_3d)

                }
                "GOLD"->
                    holder.ivNetworkImg.setImageResource(R.mipmap.gold_3d)


                "ELITE"->
                    holder.ivNetworkImg.setImageResource(R.mipmap.elite_3d)
                else->{
                    holder.ivNetworkImg.setImageResource(R.mipmap.ic_network)

                }
            }
            holder.clNetworks.setBackgroundResource(R.drawable.btn_bg_tertiary_default)


        }else{
            holder.ivNetworkImg.setImageResource(R.mipmap.ic_network)
            holder.clNetworks.setBackgroundResource(R.drawable.btn_bg_tertiary)


        }

    }

    /**
     * Counts every plan in the list passed in.
     */
    override fun getItemCount(): Int {
        return network.size

    }
}
