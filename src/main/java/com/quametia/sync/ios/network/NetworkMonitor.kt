/*
 * Publishes the connectivity state of networks that offer internet access through a LiveData of
 * NetworkState lists. startMonitoring registers one callback object. On onAvailable, the callback
 * asks getNetworkType to classify the network and posts the one-entry list it returns. On onLost,
 * it posts a single NOT_CONNECTED entry. postValue lets these system callbacks, which are not on
 * the main thread, reach observers on the main thread. stopMonitoring unregisters that same
 * callback object, so it pairs with a successful startMonitoring.
 */
package com.quametia.sync.ios.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NetworkMonitor(private val context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Holds no value until the first network event arrives, so observers get nothing before a
     * network becomes available or is lost.
     */
    private val networkStateLiveData = MutableLiveData<List<NetworkState>>()

    data class NetworkState(
        val isAvailable: Boolean,
        val type: NetworkType,
    )

    /**
     * Exposes the mutable holder only as read-only LiveData, so callers can observe states but
     * cannot post them.
     */
    fun subscribeToUpdated(): LiveData<List<NetworkState>> = networkStateLiveData

    enum class NetworkType {
        WIFI,
        MOBILE_DATA,
        ETHERNET,
        UNKNOWN,
        /**
         * Marks both a lost network and a network whose capabilities can no longer be read.
         */
        NOT_CONNECTED
    }

    /**
     * The same instance is passed to both register and unregister, because ConnectivityManager
     * matches registrations by the callback object.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val networkType = getNetworkType(context, network)
            // With postValue, values posted in quick succession before the main thread runs can
            // merge, and only the last one is delivered.
            networkStateLiveData.postValue(networkType)
            Log.d("NetworkMonitor", "Internet Connected: $networkType")
        }

        override fun onLost(network: Network) {
            // Posts the disconnected state for the network that was lost, without checking whether
            // another matching network is still up.
            networkStateLiveData.postValue(
                listOf(
                    NetworkState(
                        isAvailable = false,
                        type = NetworkType.NOT_CONNECTED
                    )
                )
            )
            Log.d("NetworkMonitor", "Internet Disconnected")
        }
    }

    /**
     * Start monitoring internet-capable networks on the given transport types
     *
     * @param capabilitiesToWatch one or combination of:
     * - [NetworkCapabilities.TRANSPORT_CELLULAR]
     * - [NetworkCapabilities.TRANSPORT_WIFI]
     * - [NetworkCapabilities.TRANSPORT_BLUETOOTH]
     * - [NetworkCapabilities.TRANSPORT_ETHERNET]
     * - [NetworkCapabilities.TRANSPORT_VPN]
     * - [NetworkCapabilities.TRANSPORT_WIFI_AWARE]
     * - [NetworkCapabilities.TRANSPORT_LOWPAN]
     * - [NetworkCapabilities.TRANSPORT_TEST]
     **/
    fun startMonitoring(vararg capabilitiesToWatch: Int) {
        try {
            // Every request requires internet capability. When several transports are added, a
            // network matches if it has any one of them. For example,
            // startMonitoring(TRANSPORT_WIFI) follows only Wi-Fi networks that have internet. With
            // no arguments, any transport matches.
            val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            capabilitiesToWatch.forEach { builder.addTransportType(it) }
            connectivityManager.registerNetworkCallback(
                builder.build(),
                networkCallback
            )
        } catch (e: Exception) {
            // If registration fails, the failure is only printed and no state is ever posted.
            e.printStackTrace()
        }
    }

    fun stopMonitoring() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Always returns exactly one entry. Transports are checked in priority order: Wi-Fi, then
     * cellular, then Ethernet, then UNKNOWN. For example, a network that reports both Wi-Fi and
     * cellular is classified as WIFI. Null capabilities mean the network is no longer known to the
     * system and give NOT_CONNECTED with isAvailable false.
     */
    fun getNetworkType(context: Context, network: Network): List<NetworkState> {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkStateList = mutableListOf<NetworkState>()
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        if (capabilities == null) {
            networkStateList.add(
                NetworkState(
                    isAvailable = false,
                    type = NetworkType.NOT_CONNECTED
                )
            )
            return networkStateList
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            networkStateList.add(NetworkState(isAvailable = true, type = NetworkType.WIFI))
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            networkStateList.add(NetworkState(isAvailable = true, type = NetworkType.MOBILE_DATA))
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            networkStateList.add(NetworkState(isAvailable = true, type = NetworkType.ETHERNET))
        } else {
            networkStateList.add(NetworkState(isAvailable = true, type = NetworkType.UNKNOWN))
        }
        return networkStateList
    }
}
