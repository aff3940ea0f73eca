/*
 * The default attach and detach hooks record and later clear the current RecyclerView and
 * data-source parent, so implementers only need to supply the two nullable properties.
 */
package com.almero.tuiutils.adapter

import androidx.recyclerview.widget.RecyclerView

interface AdapterLifecycle<Data> {
    fun onAttachedToRecyclerView(recyclerView: RecyclerView, dataSourceParent: DataSourceParent<Data>) {
        this.attachedRecyclerView = recyclerView
        this.dataSourceParent = dataSourceParent
    }

    fun onDetachedFromRecyclerView(recyclerView: RecyclerView, dataSourceParent: DataSourceParent<Data>) {
        this.attachedRecyclerView = null
        this.dataSourceParent = null
    }

    var attachedRecyclerView: RecyclerView?

    var dataSourceParent: DataSourceParent<Data>?
}
