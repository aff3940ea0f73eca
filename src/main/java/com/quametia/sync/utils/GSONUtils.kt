/*
 * Converts objects to and from JSON with a new Gson instance on each call; copy rebuilds a value
 * as destType by serialising it and parsing the result.
 */
package com.quametia.sync.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GSONUtils {

    fun toString(obj: Any?): String = Gson().toJson(obj)

    fun <T> getObj(str: String, aClass: Class<T>): T = Gson().fromJson<T>(str, aClass)

    fun <T> getObj(str: String, objType: Type): T = Gson().fromJson<T>(str, objType)

    fun <T> copy(src: Any?, destType: Type): T = getObj<T>(toString(src), destType)

}
