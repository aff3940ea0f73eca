/*
 * Bundles a view creator, data source and binder for one data type, and build wraps this builder
 * in a SimpleAdapterImpl.
 */
package com.almero.tuiutils.adapter.impl.builders

import androidx.recyclerview.widget.RecyclerView
import com.almero.tuiutils.adapter.AdapterBuilder
import com.almero.tuiutils.adapter.DataBinder
import com.almero.tuiutils.adapter.DataSource
import com.almero.tuiutils.adapter.DataSourceParent
import com.almero.tuiutils.adapter.ItemViewCreator

class SimpleAdapterBuilderImpl<Data>(
    override val itemViewCreator: ItemViewCreator<Data>,
    override val dataSource: DataSource<Data>,
    override val dataBinder: DataBinder<Data>
) : AdapterBuilder<Data> {
    override var isBuilderConsumed: Boolean = false
    /**
     * These mutable fields start null and are not filled in here.
     */
    override var attachedRecyclerView: RecyclerView? = null
    override var dataSourceParent: DataSourceParent<Data>? = null
    /**
     * Each call creates a new adapter that holds this same builder instance.
     */
    override fun build(): RecyclerView.Adapter<*> {
        return SimpleAdapterImpl(this)
    }
}
