/*
 * Keeps the ordered child builders gathered by plus and wraps them in a CombinedAdapterImpl on
 * build.
 */
package com.almero.tuiutils.adapter.impl.builders

import androidx.recyclerview.widget.RecyclerView
import com.almero.tuiutils.adapter.AdapterBuilder

class CombinedAdapterBuilderImpl internal constructor(
    internal val childrenBuilders: List<AdapterBuilder<Any>>
) {
    fun build(): RecyclerView.Adapter<*> {
        return CombinedAdapterImpl(this)
    }
}
