/*
 * Sends network-configuration commands and queries to a charger over Bluetooth and reports each
 * outcome through a callback. Every public method follows the same path. It builds a request
 * object and serializes it to JSON with a Gson instance that carries
 * BapiUtils.PrivorioBapiSerializer for that request type. It then wraps the JSON into a message
 * string and resolves the device name from the id. Finally it records the current time and
 * launches a coroutine on the inherited scope that hands the message, that time, the callback and
 * a mapping function to handleBapiAsync from BaseBluetoothDataSource. The methods return before
 * any reply arrives, and each call builds its own Gson and request, so the methods share no
 * mutable state of their own.
 */
package com.privorio.sdk.charger.feature.connectivity.data

import com.google.gson.GsonBuilder
import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.sdk.internal.bapi.request.GetIpModeRequest
import com.privorio.sdk.internal.bapi.request.GetMacAddressesRequest
import com.privorio.sdk.internal.bapi.request.GetMobileConnectivityRequest
import com.privorio.sdk.internal.bapi.request.GetNetworksStatusRequest
import com.privorio.sdk.internal.bapi.request.GetProxyModeRequest
import com.privorio.sdk.internal.bapi.request.GetWifiNetworksRequest
import com.privorio.sdk.internal.bapi.request.GetWifiStatusRequest
import com.privorio.sdk.internal.bapi.request.SetIpModeRequest
import com.privorio.sdk.internal.bapi.request.SetMobileConnectivityRequest
import com.privorio.sdk.internal.bapi.request.SetMobileConnectivityStatusRequest
import com.privorio.sdk.internal.bapi.request.SetProxyModeRequest
import com.privorio.sdk.internal.bapi.request.SetWifiRequest
import com.privorio.sdk.internal.bapi.request.SetWifiStatusRequest
import com.privorio.sdk.internal.bapi.request.UnlockMobileSimRequest
import com.privorio.sdk.internal.bapi.request.entity.SimEntity
import com.privorio.sdk.internal.bapi.request.entity.WifiEntity
import com.privorio.sdk.internal.bapi.response.GetWifiStatusResponse
import com.privorio.sdk.internal.bapi.response.SetIpModeResponse
import com.privorio.sdk.internal.bapi.response.SetMobileConnectivityStatusResponse
import com.privorio.sdk.internal.bapi.response.SetProxyModeResponse
import com.privorio.sdk.internal.bapi.response.SetWifiResponse
import com.privorio.sdk.internal.bapi.response.SetWifiStatusResponse
import com.privorio.sdk.internal.bapi.response.UnlockMobileSimResponse
import com.privorio.sdk.internal.bapi.response.entity.IpModeEntity
import com.privorio.sdk.internal.bapi.response.entity.ProxyModeEntity
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.mapper.MobileConnectivityMapper
import com.privorio.sdk.model.PrivorioIpConfig
import com.privorio.sdk.model.PrivorioMacAddresses
import com.privorio.sdk.model.PrivorioMobileConnectivity
import com.privorio.sdk.model.PrivorioNetworkStatus
import com.privorio.sdk.model.PrivorioProxyConfig
import com.privorio.sdk.model.PrivorioWifiNetwork
import com.privorio.wallboxutils.bapi.BapiUtils
import com.privorio.wallboxutils.extensions.HexUtil
import com.privorio.wallboxutils.extensions.hexToText
import com.privorio.wallboxutils.model.PrivorioResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements ConnectivityDataSource on top of BaseBluetoothDataSource, which receives both the
 * Bluetooth manager and the scope. When no scope is given, the default joins GlobalScope's
 * context, which is empty, with Dispatchers.Default. The launched work then runs on the shared
 * background pool and is not tied to any caller's lifecycle.
 */
internal class ConnectivityBluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    coroutineScope: CoroutineScope = CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Default)
) : BaseBluetoothDataSource(bluetoothManager, coroutineScope), ConnectivityDataSource {

    /**
     * Sends the status integer unchanged inside SetWifiStatusRequest. This method does no range
     * check, so any int reaches the device, and the Boolean result comes from the reply rather
     * than from the input.
     */
    override fun enableWifiStatus(
        deviceId: Long,
        status: Int,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // Turns the parsed SetWifiStatusResponse into the Boolean given to the callback. When the
        // reply's response field is null, the elvis yields false, so an empty payload reads as
        // false instead of failing inside the mapper.
        val mappedSuccessValueFunction = { responseBapi: SetWifiStatusResponse ->
            responseBapi.response?.isContraBooleanTrueResponse() ?: false
        }

        val setWifiStatusRequest = SetWifiStatusRequest(status)
        // A fresh Gson is built per call. serializeNulls keeps null-valued members in the output
        // instead of dropping them, and the registered serializer takes over the encoding of the
        // request class. Each method repeats this builder with only the request type changed. A
        // new request type must be registered the same way, or Gson falls back to its default
        // reflective encoding.
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                SetWifiStatusRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetWifiStatusRequest>()
            )
            .create()
        // The whole request object is encoded as one JSON string; nothing is sent yet at this
        // point.
        val requestAsJson = gson.toJson(setWifiStatusRequest)

        // The JSON is wrapped by BapiUtils.serializeRequest with the fixed "EaE" argument, passed
        // through HexUtil.formatHexString, and turned back into text by hexToText. The resulting
        // string is what handleBapiAsync receives. Every method here passes the same "EaE" value,
        // so only the JSON body differs between commands.
        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        // The device name is looked up through the base class on the calling thread, with a null
        // second argument, before the coroutine starts. Anything this lookup throws therefore
        // reaches the caller directly instead of the coroutine.
        val deviceName = super.getDeviceName(deviceId, null)
        // Captured before launch, so the value given to handleBapiAsync as millisTimeoutRequest
        // marks the moment of the call, not the later moment the coroutine gets scheduled. Moving
        // this line inside the launch block would shift that reference point.
        val millisTimeoutRequest = System.currentTimeMillis()
        // The Job returned by launch is discarded and the method returns Unit, so the callback
        // handed to handleBapiAsync is the only channel for the result or an SdkInternalError.
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Reads the IP mode for one network type. Only the type's type value goes into the request,
     * and the reply becomes a PrivorioIpConfig.Mode.
     */
    override fun getIpMode(
        deviceId: Long,
        type: PrivorioIpConfig.NetworkType,
        response: (PrivorioResult<SdkInternalError, PrivorioIpConfig.Mode>) -> Unit
    ) {
        // The mapping from the BAPI reply to the public model is shared and lives in
        // GetIpModeMapFunction.
        val mappedSuccessValueFunction = GetIpModeMapFunction

        val getIpModeRequest = GetIpModeRequest(type = type.type)

        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                GetIpModeRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetIpModeRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(getIpModeRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Needs nothing beyond the device id. GetMacAddressesRequest is built without arguments, so
     * every call sends the same message body, and MacAddressesMapFunction turns the reply into
     * PrivorioMacAddresses.
     */
    override fun getMacAddresses(
        deviceId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioMacAddresses>) -> Unit
    ) {
        val mappedSuccessValueFunction = MacAddressesMapFunction

        val getMacAddressesRequest = GetMacAddressesRequest()

        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                GetMacAddressesRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetMacAddressesRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(getMacAddressesRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Same query flow as getMacAddresses, with MobileConnectivityMapFunction producing the
     * PrivorioMobileConnectivity value.
     */
    override fun getMobileConnectivity(
        deviceId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioMobileConnectivity>) -> Unit
    ) {
        val mappedSuccessValueFunction = MobileConnectivityMapFunction

        val getMobileConnectivityRequest = GetMobileConnectivityRequest()

        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                GetMobileConnectivityRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetMobileConnectivityRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(getMobileConnectivityRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            // Unlike the other methods, the callback is not passed straight through. It is wrapped
            // in a lambda that casts the result to the declared PrivorioResult type. Generic
            // arguments are erased at runtime, so this cast checks only PrivorioResult itself.
            // MobileConnectivityMapFunction's output must stay PrivorioMobileConnectivity, because
            // a mismatch would only show when the callback reads the success value.
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                { result -> response(result as PrivorioResult<SdkInternalError, PrivorioMobileConnectivity>) },
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * The list given to the callback comes entirely from NetworksStatusMapFunction; this method
     * adds no filtering, ordering or empty-list handling.
     */
    override fun getNetworksStatus(
        deviceId: Long,
        response: (PrivorioResult<SdkInternalError, List<PrivorioNetworkStatus>>) -> Unit
    ) {
        val mappedSuccessValueFunction = NetworksStatusMapFunction

        val getNetworksStatusRequest = GetNetworksStatusRequest()

        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                GetNetworksStatusRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetNetworksStatusRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(getNetworksStatusRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Read counterpart of setProxyMode. The request has no parameters, and ProxyModeMapFunction
     * builds the PrivorioProxyConfig from the reply.
     */
    override fun getProxyMode(
        deviceId: Long,
        response: (PrivorioResult<SdkInternalError, PrivorioProxyConfig>) -> Unit
    ) {
        val mappedSuccessValueFunction = ProxyModeMapFunction

        val getProxyModeRequest = GetProxyModeRequest()

        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                GetProxyModeRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetProxyModeRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(getProxyModeRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Asks the charger for Wi-Fi networks with a parameterless request. GetWifiNetworksMapFunction
     * turns the reply into the list of PrivorioWifiNetwork.
     */
    override fun getWifiNetworks(
        deviceId: Long,
        response: (PrivorioResult<SdkInternalError, List<PrivorioWifiNetwork>>) -> Unit
    ) {
        val mappedSuccessValueFunction = GetWifiNetworksMapFunction

        val getWifiNetworkRequest = GetWifiNetworksRequest()

        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                GetWifiNetworksRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetWifiNetworksRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(getWifiNetworkRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Query for the Wi-Fi on/off state, answered as a Boolean.
     */
    override fun isWifiEnabled(
        deviceId: Long,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // This query reads the reply with isTrueResponse, unlike the status setters, which use
        // isContraBooleanTrueResponse. A null response field maps to false here too, so a null
        // payload and a negative answer both arrive as false.
        val mappedSuccessValueFunction = { responseBapi: GetWifiStatusResponse ->
            responseBapi.response?.isTrueResponse() ?: false
        }

        val getWifiStatusRequest = GetWifiStatusRequest()
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                GetWifiStatusRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<GetWifiStatusRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(getWifiStatusRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Writes the IP configuration for ipConfig.type. The value of ipConfig.ipMode decides which
     * fields of ipConfig are sent.
     */
    override fun setIpMode(
        deviceId: Long,
        ipConfig: PrivorioIpConfig,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // Success is read with isContraBooleanTrueResponse, the same check used by
        // enableWifiStatus, setMobileConnectivityStatus and setProxyMode, and a null response
        // field yields false.
        val mappedSuccessValueFunction = { responseBapi: SetIpModeResponse ->
            responseBapi.response?.isContraBooleanTrueResponse() ?: false
        }

        // DHCP leaves the static address fields at their defaults
        val setIpModeRequest = if (ipConfig.ipMode == PrivorioIpConfig.Mode.DHCP) {
            SetIpModeRequest(
                IpModeEntity(
                    mode = ipConfig.ipMode.mode,
                    type = ipConfig.type.type
                )
            )
        } else {
            // Every mode other than DHCP copies ip, gateway, netmask, dns and dns2 exactly as
            // given. Their format is not validated here, so any checking happens before this call
            // or on the device.
            SetIpModeRequest(
                IpModeEntity(
                    mode = ipConfig.ipMode.mode,
                    ip = ipConfig.ip,
                    gateway = ipConfig.gateway,
                    netmask = ipConfig.netmask,
                    dns = ipConfig.dns,
                    dns2 = ipConfig.dns2,
                    type = ipConfig.type.type
                )
            )
        }

        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                SetIpModeRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetIpModeRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(setIpModeRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Sends the complete mobile connectivity settings. The success value is Unit, so the callback
     * only learns that the exchange ended without an error, not a yes/no answer.
     */
    override fun setMobileConnectivity(
        deviceId: Long,
        mobileConnectivity: PrivorioMobileConnectivity,
        response: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        // The mapper must produce Unit to match the callback type, unlike the Boolean mappers of
        // the other setters.
        val mappedSuccessValueFunction =
            SetMobileConnectivityNoOpMapper

        // The public model is converted to the wire entity through
        // MobileConnectivityMapper.INSTANCE before serialization, so any field differences between
        // the two types are handled in that mapper, not in this method.
        val setMobileConnectivityRequest =
            SetMobileConnectivityRequest(
                MobileConnectivityMapper.INSTANCE.toMobileConnectivityEntity(
                    mobileConnectivity
                )
            )

        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                SetMobileConnectivityRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetMobileConnectivityRequest>()
            )
            .create()
        val requestAsJson =
            gson.toJson(setMobileConnectivityRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Sends the status integer unchanged, with no range check in this method.
     */
    override fun setMobileConnectivityStatus(
        deviceId: Long,
        status: Int,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // A null response field gives false; otherwise isContraBooleanTrueResponse decides the
        // Boolean passed to the callback.
        val mappedSuccessValueFunction = { responseBapi: SetMobileConnectivityStatusResponse ->
            responseBapi.response?.isContraBooleanTrueResponse() ?: false
        }

        val setMobileConnectivityStatusRequest = SetMobileConnectivityStatusRequest(status)
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                SetMobileConnectivityStatusRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetMobileConnectivityStatusRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(setMobileConnectivityStatusRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Writes the proxy mode, hostname and port taken from proxyConfig.
     */
    override fun setProxyMode(
        deviceId: Long,
        proxyConfig: PrivorioProxyConfig,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        val mappedSuccessValueFunction = { responseBapi: SetProxyModeResponse ->
            responseBapi.response?.isContraBooleanTrueResponse() ?: false
        }

        // A null hostName becomes an empty string, so the hostname member is never null even
        // though Gson is set to serialize nulls. For example, a config with hostName null sends
        // hostname "", while mode and port are copied unchanged.
        val setProxyModeRequest = SetProxyModeRequest(
            ProxyModeEntity(
                mode = proxyConfig.mode.type,
                hostname = proxyConfig.hostName ?: "",
                port = proxyConfig.port
            )
        )

        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                SetProxyModeRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetProxyModeRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(setProxyModeRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Configures the charger's Wi-Fi with ssid and an optional password. Success is reported as a
     * Boolean.
     */
    override fun setWifiNetwork(
        deviceId: Long,
        ssid: String,
        password: String?,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // Uses isTrueResponse like isWifiEnabled, not the check used by enableWifiStatus; a null
        // response field maps to false.
        val mappedSuccessValueFunction = { responseBapi: SetWifiResponse ->
            responseBapi.response?.isTrueResponse() ?: false
        }

        // The password reaches WifiEntity unchanged, including null. No empty-string substitution
        // happens here, unlike the hostname in setProxyMode.
        val setWifiRequest = SetWifiRequest(WifiEntity(ssid, password))
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                SetWifiRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<SetWifiRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(setWifiRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }

    /**
     * Sends pin and puk together in one request. Both are required non-null strings, and this
     * method checks neither length nor format.
     */
    override fun unlockMobileSim(
        deviceId: Long,
        pin: String,
        puk: String,
        response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        // A null response field is read as false, so the callback gets false both for a rejected
        // unlock and for a reply without a response payload.
        val mappedSuccessValueFunction = { responseBapi: UnlockMobileSimResponse ->
            responseBapi.response?.isTrueResponse() ?: false
        }

        // Both codes travel in one SimEntity, in the order pin then puk, as the constructor
        // arguments show.
        val unlockMobileSimRequest = UnlockMobileSimRequest(SimEntity(pin, puk))
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                UnlockMobileSimRequest::class.java,
                BapiUtils.PrivorioBapiSerializer<UnlockMobileSimRequest>()
            )
            .create()
        val requestAsJson = gson.toJson(unlockMobileSimRequest)

        val bapiMessage = HexUtil.formatHexString(
            BapiUtils.serializeRequest("EaE", requestAsJson)
        ).hexToText()

        val deviceName = super.getDeviceName(deviceId, null)
        val millisTimeoutRequest = System.currentTimeMillis()
        coroutineContext.launch {
            handleBapiAsync(
                deviceName,
                bapiMessage,
                millisTimeoutRequest = millisTimeoutRequest,
                response,
                mapSuccess = mappedSuccessValueFunction
            )
        }
    }
}
