/*
 * Shows cities as a single-choice list, labelling each row in Arabic or English according to the
 * stored user language. Tapping a name stores that city's id and rebinds every row. During
 * binding, the row whose id matches the stored id gets the checkmark and is also passed to the
 * listener. Because of this, the listener is called again on every rebind of that row, not only on
 * a tap.
 */
package com.brilatro.otherFeatures.view.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilatro.R
import com.brilatro.databinding.ItemCityBinding
import com.brilatro.otherFeatures.view.home.listener.CityListener
import com.brilatro.preferences.data.model.CityModel
import com.brilatro.utils.AppUtility

class CitiesListAdapterKT(
    private val context: Context, val listener: CityListener,
    private val citiesList: List<CityModel>,
    savedCity: Int
) : RecyclerView.Adapter<CitiesListAdapterKT.MyViewHolder>() {

    /**
     * Starts at the saved city id, so the saved city is checked and reported on first bind; if no
     * item has that id, no row is checked.
     */
    private var selectedCity = savedCity

    override fun getItemCount(): Int {
        return citiesList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_city, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = citiesList[position]
        // A language value of "1" picks nameAr and any other value picks nameEn; a null name shows
        // as empty text.
        if (AppUtility.getUserLanguage(context) == "1") {
            holder.tvCityName.setText(item.nameAr ?: "")
        } else {
            holder.tvCityName.setText(item.nameEn ?: "")
        }
        // The click only changes the stored id; the listener call and the checkmark come from the
        // full rebind that follows.
        holder.tvCityName.setOnClickListener {
            selectedCity = item.id
            notifyDataSetChanged()
        }
        if (selectedCity == item.id) {
            listener.selectedCityId(item)
            holder.icChecked.visibility = View.VISIBLE
        } else {
            holder.icChecked.visibility = View.GONE
        }
    }

    class MyViewHolder(container: View) : RecyclerView.ViewHolder(container) {
        val binding = ItemCityBinding.bind(container)
        val tvCityName = binding.tvCityname
        val icChecked = binding.ivChecked
    }
}
