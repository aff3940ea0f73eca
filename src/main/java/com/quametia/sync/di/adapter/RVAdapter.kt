/*
 * Keeps a RecyclerView's items in a mutable list and builds each row through data binding, passing
 * it the item, its holder and one shared callback as layout variables. Every mutator edits
 * dataList first and then sends the matching notify call, so the view stays in step with the list.
 * The callback is bound once, when a row is inflated. The item and holder are bound each time a
 * position is shown, and then pending bindings are run. Rows holding a BackupItemBean also show or
 * hide their subtitle and item count views.
 */
package com.quametia.sync.di.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quametia.sync.BR
import com.quametia.sync.R
import com.quametia.sync.ui.backup_selection.BackupItemBean

/**
 * Generic data-binding adapter: every row inflates layoutId, and each item is handed to the
 * binding under variableId.
 */
class RVAdapter<M, B : ViewDataBinding>(
    private val layoutId: Int, private val variableId: Int,
    private val callback: Callback<M>
) : RecyclerView.Adapter<RVAdapter.Holder<B>>() {
    /**
     * This is the only store of items, and the list getter returns it directly.
     */
    private val dataList: MutableList<M> = ArrayList()


    /**
     * A -1 position is ignored. An out-of-range index is printed rather than thrown, and the list
     * and view are left unchanged.
     */
    fun removeItem(i: Int) {
        if (i == -1) return
        try {
            dataList.removeAt(i)
            notifyItemRemoved(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This inserts at i and shifts later items right; it does not replace. On [a, b], adapter[0] =
     * x gives [x, a, b]. Null items are skipped.
     */
    operator fun set(i: Int, item: M) {
        if (item == null) return
        dataList.add(i, item)
        notifyItemInserted(i)
    }

    override fun getItemCount() = dataList.size


    /**
     * Reads the backing list itself, so it reflects later adapter changes; setting replaces it.
     */
    var list: List<M>?
        get() = dataList
        set(list) {
            dataList.clear()
            if (list != null)
                dataList.addAll(list)
            notifyDataSetChanged()
        }

    /**
     * Only the new range is notified: with 3 items and 2 appended, positions 3 and 4 are reported
     * as inserted. A null list adds nothing.
     */
    fun addToList(list: List<M>?) {
        val newData = list ?: emptyList<M>()
        val oldDataSize = this.dataList.size
        val newDataSize = newData.size
        this.dataList.addAll(newData)
        notifyItemRangeInserted(oldDataSize, newDataSize)
    }

    fun clearList() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun addData(data: M) {
        val oldDataSize = this.dataList.size
        this.dataList.add(data)
        notifyItemInserted(oldDataSize)
    }

    /**
     * This throws when pos is outside the list.
     */
    fun getItem(pos: Int) = dataList[pos]

    /**
     * The item is replaced in place, so position must already exist.
     */
    fun updateItem(position: Int, item: M) {
        this.dataList[position] = item
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: Holder<B>, position: Int) {
        onBind(holder, getItem(position), position)
        // generated data-binding variable id for the holder
        holder.binding.setVariable(BR.holder, holder)
        // This forces the bindings to run now, so the row shows the new item's values before it is
        // laid out.
        holder.binding.executePendingBindings()
    }

    private fun onBind(holder: Holder<B>, bean: M, position: Int) {
        holder.binding.setVariable(variableId, bean)
        if (bean is BackupItemBean) {

            // Only layouts with a subtitle or itemCount view are touched. Each view is shown when
            // its text is non-empty, and set to GONE so it takes no space otherwise.
            if (holder.itemView.findViewById<View>(R.id.subtitle) != null || holder.itemView.findViewById<View>(
                    R.id.itemCount
                ) != null
            ) {
                if (!bean.subtitle.isNullOrEmpty()) {
                    holder.itemView.findViewById<View>(R.id.subtitle)?.visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<View>(R.id.subtitle)?.visibility = View.GONE
                }
                if (!bean.itemCount.isNullOrEmpty()) {
                    holder.itemView.findViewById<View>(R.id.itemCount)?.visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<View>(R.id.itemCount)?.visibility = View.GONE
                }
            }
        }
    }

    class Holder<S : ViewDataBinding>(var binding: S) : RecyclerView.ViewHolder(binding.root)

    /**
     * The callback is the same for every position, so it is bound only once, when the row is
     * inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<B> {
        val binding: B = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            parent, false
        )
        // generated data-binding variable id for the callback
        binding.setVariable(BR.callback, callback)
        return Holder(binding)
    }

    /**
     * The position serves as both id and view type. With one view type per position, a holder is
     * only reused for the position it was created for.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the ones its
     * layout's bindings call.
     */
    interface Callback<M> {

        fun onItemClick(v: View?, m: M) {}

        fun onPositionClick(v: View?, m: M, pos: Int) {}
    }
}
