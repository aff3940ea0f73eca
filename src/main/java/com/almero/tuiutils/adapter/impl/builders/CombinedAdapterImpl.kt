package com.almero.tuiutils.adapter.impl.builders

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almero.tuiutils.adapter.DataSource
import com.almero.tuiutils.adapter.DataSourceParent

/**
 * Shows the child builders' lists one after another, in the builders' order.
 */
open class CombinedAdapterImpl(builder: CombinedAdapterBuilderImpl) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataSourceParent<Any> {

    private val children = builder.childrenBuilders

    private val dataLists = MutableList(children.size) { emptyList<Any>() }

    // The adapter's view type is an index here: (child index, the child's own view type).
    private val viewTypes = mutableListOf<Pair<Int, Int>>()

    init {
        for (child in children) {
            check(!child.isBuilderConsumed) { "$child has already built an adapter." }
            child.isBuilderConsumed = true
        }
    }

    /**
     * The child index and the position in that child's list.
     */
    private fun locate(position: Int): Pair<Int, Int> {
        var p = position
        dataLists.forEachIndexed { i, list ->
            if (p < list.size) return i to p
            p -= list.size
        }
        throw IndexOutOfBoundsException("Position $position, item count $itemCount")
    }

    override fun getItemCount(): Int = dataLists.sumOf { it.size }

    override fun getItemViewType(position: Int): Int {
        val (child, p) = locate(position)
        val type = child to (children[child].itemViewCreator.getItemViewType(p, dataLists[child][p]) ?: 0)
        val index = viewTypes.indexOf(type)
        return if (index >= 0) index else viewTypes.run { add(type); lastIndex }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val (child, type) = viewTypes[viewType]
        return object : RecyclerView.ViewHolder(children[child].itemViewCreator.createItemView(parent, type)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (child, p) = locate(position)
        children[child].dataBinder.bindData(p, dataLists[child][p], holder.itemView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        children.forEach { it.onAttachedToRecyclerView(recyclerView, this) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        children.forEach { it.onDetachedFromRecyclerView(recyclerView, this) }
    }

    /**
     * Replaces the list of the child whose data source is [child], then runs [callback]. A data
     * source of no child is ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun requestSubmitDataList(child: DataSource<Any>, data: List<Any>, callback: Runnable?) {
        super.requestSubmitDataList(child, data, callback)
        val index = children.indexOfFirst { it.dataSource == child }
        if (index < 0) return
        dataLists[index] = data.toList()
        notifyDataSetChanged()
        callback?.run()
    }
}
