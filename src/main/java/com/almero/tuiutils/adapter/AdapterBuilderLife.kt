package com.almero.tuiutils.adapter

/**
 * A part of an [AdapterBuilder] (its [ItemViewCreator], [DataSource] and [DataBinder]): the builder
 * hands its adapter's attach and detach on to each part, so a part knows the RecyclerView and the
 * [DataSourceParent] of the adapter it serves.
 */
interface AdapterBuilderLife<Data> : AdapterLifecycle<Data>
