/*
 * Shows banner entries as cover images in a RecyclerView, one item per entry. Assigning list
 * replaces the data and redraws every row. onBindViewHolder loads each entry's image URL, with its
 * name and author, into the holder's cover view.
 */
package io.legado.app.ui.main.bookstore.top

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.legado.app.databinding.ItemCircleImageBinding
import io.legado.app.model.webBook.TopBannerInfo
import io.legado.app.ui.widget.image.CoverImageView

class ImageAdapter :
    RecyclerView.Adapter<ImageAdapter.MyViewHolder>() {

    var list = listOf<TopBannerInfo>()
        set(value) {
            // The field is set before notifyDataSetChanged so that the rebinding it triggers reads
            // the new list.
            field = value
            notifyDataSetChanged()
        }

    class MyViewHolder(val binding: ItemCircleImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var img: CoverImageView = binding.ivCover
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(
            ItemCircleImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position ranges over getItemCount, which is list.size, so it stays within the current
        // list.
        val item = list[position]
        holder.img.load(item.imgurl, item.name, item.author)

    }

    override fun getItemCount(): Int {
        return list.size

    }
}
