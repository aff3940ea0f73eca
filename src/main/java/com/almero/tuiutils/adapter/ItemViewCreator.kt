package com.almero.tuiutils.adapter

import android.view.View
import android.view.ViewGroup

/**
 * Builds each item view for a view type; getItemViewType may return null.
 */
interface ItemViewCreator<Data> : AdapterBuilderLife<Data> {
    /**
     * Return a non-null [View], that is the item view.
     */
    fun createItemView(parent: ViewGroup, itemViewType: Int): View

    /**
     * For getItemViewType() in adapter.
     */
    fun getItemViewType(positionInDataSource: Int, data: Data): Int?
}
