package com.almero.tuiutils.adapter

import android.view.View

interface DataBinder<Data> : AdapterBuilderLife<Data> {
    /**
     * Shows [data], the item at [positionInDataSource] of the builder's data source, on [itemView],
     * a view that the builder's [ItemViewCreator] made.
     */
    fun bindData(positionInDataSource: Int, data: Data, itemView: View)
}
