/*
 * Keeps the API base address as a compile-time constant in a companion object.
 */
package com.quametia.sync.data.constant

class ApiConstants {
    companion object {
        const val BASE_URL = "http://203.0.113.10/api/"


    }
}
