package com.quametia.sync.base.baseapp

/**
 * One instance for the whole process, created on first use.
 */
class AppManager private constructor() {

    companion object {
        private val instance by lazy { AppManager() }

        fun getAppManager(): AppManager = instance
    }
}
