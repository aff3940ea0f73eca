/*
 * Shows one row per TransferCategory, with its name, file count and formatted size.
 * updateCategories compares the current list with the new one, treating rows with the same name as
 * the same item and using full equality to compare contents. It then swaps in the new list and
 * dispatches the changes, so only rows that changed are rebound.
 */
package com.quametia.sync.ios.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quametia.sync.databinding.TransferCategoryItemBinding
import com.quametia.sync.ios.Utils
import com.quametia.sync.ios.data.TransferCategory

class TransferCategoryAdapter : RecyclerView.Adapter<TransferCategoryAdapter.CategoryViewHolder>() {
    // רשימה פנימית של הקטגוריות
    private var categories: List<TransferCategory> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = TransferCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount() = categories.size

    // שימוש ב-DiffUtil כדי לנהל את השינויים ברשימה
    fun updateCategories(newCategories: List<TransferCategory>) {
        // calculateDiff runs synchronously on the calling thread and reads the old list before it
        // is replaced.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = categories.size
            override fun getNewListSize() = newCategories.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // The name identifies a row, so a renamed category counts as a removal plus an
                // insertion rather than a change.
                return categories[oldItemPosition].name == newCategories[newItemPosition].name
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Uses TransferCategory's equals. A row whose name is unchanged but whose contents
                // differ is rebound in place.
                return categories[oldItemPosition] == newCategories[newItemPosition]
            }
        })
        // The new list is assigned before dispatching, so the rebinds that dispatching triggers
        // read the new items.
        categories = newCategories
        diffResult.dispatchUpdatesTo(this)
    }

    class CategoryViewHolder(private val binding: TransferCategoryItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(category: TransferCategory) {
            binding.apply {
                tvCategoryName.text = category.name
                tvFileAmount.text = "Files: ${category.fileAmount}"
                // Formats the size with Utils.formatSize instead of showing the raw number.
                tvCategorySize.text = Utils.formatSize(category.size)
            }
        }
    }

}
