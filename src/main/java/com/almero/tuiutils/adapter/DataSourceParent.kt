/*
 * Declares the parent that a DataSource submits data lists to, and its default implementation only
 * enforces that calls happen on the main thread.
 */
package com.almero.tuiutils.adapter

import android.os.Looper

interface DataSourceParent<Data> {

    /**
     * Note: Must call on main thread.
     */
    fun requestSubmitDataList(child: DataSource<Data>, data: List<Data>, callback: Runnable?) {
        check(Looper.getMainLooper() == Looper.myLooper()) {
            "DataSourceParent#requestSubmitDataList() need work on main thread."
        }
    }

}
