/*
 * Holds one fixed display text as a compile-time string constant.
 */
package com.quametia.sync.constants

object StringConstant {
    const val UP_PHONE_CODE: String = "Acme Handsets Inc."

}
