package com.almero.tuiutils.adapter.impl.builders

import com.almero.tuiutils.adapter.AdapterBuilder

/**
 * The adapter of a single builder: a combined adapter with one child.
 */
@Suppress("UNCHECKED_CAST")
class SimpleAdapterImpl<Data>(builder: AdapterBuilder<Data>) :
    CombinedAdapterImpl(CombinedAdapterBuilderImpl(listOf(builder as AdapterBuilder<Any>)))
