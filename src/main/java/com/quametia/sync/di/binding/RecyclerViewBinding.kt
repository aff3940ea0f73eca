/*
 * An empty singleton object that declares no binding adapters.
 */
package com.quametia.sync.di.binding

object RecyclerViewBinding
