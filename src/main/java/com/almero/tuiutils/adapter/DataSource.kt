package com.almero.tuiutils.adapter

/**
 * Supplies a builder's items: once attached it hands each new list to its [dataSourceParent] with
 * [DataSourceParent.requestSubmitDataList]. The adapter shows the last list submitted, none before.
 */
interface DataSource<Data> : AdapterBuilderLife<Data>
