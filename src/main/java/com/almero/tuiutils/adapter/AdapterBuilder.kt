/*
 * Describes a RecyclerView adapter builder made of three parts: an item view creator, a data
 * source and a data binder. The adapter it builds reports attach and detach to the builder
 * together with its DataSourceParent, and the builder passes each event on to the parts.
 */
package com.almero.tuiutils.adapter

import androidx.recyclerview.widget.RecyclerView

interface AdapterBuilder<Data> : AdapterLifecycle<Data> {
    val itemViewCreator: ItemViewCreator<Data>
    val dataSource: DataSource<Data>
    val dataBinder: DataBinder<Data>

    /**
     * Set by the adapter made from this builder: a builder serves one adapter only.
     */
    var isBuilderConsumed: Boolean

    fun build(): RecyclerView.Adapter<*>

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView, dataSourceParent: DataSourceParent<Data>) {
        // The inherited default runs first, then the parts get the event in a fixed order: view
        // creator, data source, binder.
        super.onAttachedToRecyclerView(recyclerView, dataSourceParent)
        itemViewCreator.onAttachedToRecyclerView(recyclerView, dataSourceParent)
        dataSource.onAttachedToRecyclerView(recyclerView, dataSourceParent)
        dataBinder.onAttachedToRecyclerView(recyclerView, dataSourceParent)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView, dataSourceParent: DataSourceParent<Data>) {
        super.onDetachedFromRecyclerView(recyclerView, dataSourceParent)
        itemViewCreator.onDetachedFromRecyclerView(recyclerView, dataSourceParent)
        dataSource.onDetachedFromRecyclerView(recyclerView, dataSourceParent)
        dataBinder.onDetachedFromRecyclerView(recyclerView, dataSourceParent)
    }
}
