/*
 * Tracks the pairing state with a single charger and sends pairing requests through a swappable
 * data source. Each of the three pairing kinds (private, watch, public) forwards to the data
 * source and, on success, stores its kind, charger and resulting entity so the pairing can be
 * replayed later. The status moves from NOT_PAIRED to PAIRING while a request is pending, then to
 * PAIRED or back to NOT_PAIRED. A PAIRED status is only trusted for a few minutes after it was
 * stamped. Callers that arrive while a pairing is still pending are polled on a background scope
 * until it settles or the retries run out.
 */
package com.privorio.sdk.charger.pairConnector

import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity
import com.privorio.sdk.charger.feature.pair.domain.PairStatus
import com.privorio.sdk.internal.common.data.FeatureDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.wallboxutils.date.PrivorioDate
import com.privorio.wallboxutils.date.PrivorioDateUtils
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.fold
import com.privorio.wallboxutils.model.success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChargerPairManagerImpl : ChargerPairManager {

    /**
     * Every pairing request goes through this; it stays null until setConnectedDataSource is
     * called.
     */
    private var connectedDataSource: FeatureDataSource? = null
    /**
     * Entity from the last successful pairing, returned by getPairResponse.
     */
    private var pairEntity: PairEntity? = null
    private var pairStatus = PairStatus.NOT_PAIRED
    private var pairType: PairType? = null
    /**
     * Set only when the status becomes PAIRED and cleared by any other status, so null counts as
     * expired.
     */
    private var lastPairDateInMillis: Long? = null
    /**
     * SupervisorJob keeps one failed polling coroutine from cancelling the others started on this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun pairToLastDevice(
        onPaired: (response: PrivorioResult<SdkInternalError, PairEntity>) -> Unit,
        onError: (error: SdkInternalError) -> Unit
    ) {
        // pairType is cleared only by setNotPaired, so a null id here means no pairing has
        // succeeded since the last reset.
        val chargerId = pairType?.chargerId
        when {
            // With a pairing in flight, wait for that pairing rather
            // than reporting failure.
            pairStatus == PairStatus.PAIRING ->
                checkConnectionPairStatus(onPaired, onError)
            chargerId == null && pairStatus == PairStatus.NOT_PAIRED ->
                onError(SdkInternalDomainError.ChargerNotPaired)
            // Replays the last pairing kind with its stored charger and model.
            chargerId != null && pairStatus == PairStatus.NOT_PAIRED ->
                pairToLastDevice(onPaired)
            // getPairResponse also re-stamps the pairing time, so this branch does not check
            // whether the pairing has expired.
            pairStatus == PairStatus.PAIRED ->
                onPaired(getPairResponse())
        }
    }

    private fun pairToLastDevice(
        onPaired: (response: PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) {
        // pairType is a mutable property, so each branch casts explicitly instead of relying on a
        // smart cast. The syncing callbacks are dropped here, and a null pairType makes the call
        // do nothing.
        when (this.pairType) {
            is PairType.PrivatePair -> {
                (this.pairType as PairType.PrivatePair).let {
                    pair(
                        chargerId = it.chargerId,
                        chargerModel = it.chargerModel,
                        onSessionsSyncing = { },
                        onResponse = onPaired
                    )
                }
            }
            is PairType.WatchPair -> {
                (this.pairType as PairType.WatchPair).let {
                    pairFromWatch(
                        chargerId = it.chargerId,
                        chargerModel = it.chargerModel,
                        onResponse = onPaired
                    )
                }
            }
            is PairType.PublicPair -> {
                (this.pairType as PairType.PublicPair).let {
                    pairPublicCharge(
                        chargerId = it.chargerId,
                        chargerModel = it.chargerModel,
                        onSessionsSyncing = { },
                        onPaired = onPaired
                    )
                }
            }
            else -> {}
        }
    }

    private fun checkConnectionPairStatus(
        onPaired: (response: PrivorioResult<SdkInternalError, PairEntity>) -> Unit,
        onError: (error: SdkInternalError) -> Unit
    ) {
        // Polls on the background scope, while both callbacks are switched to the main dispatcher
        // before they run.
        scope.launch {
            val defaultRetryPolicy = DefaultRetryPolicy()
            // Returns true to keep retrying while the pairing is still running
            retry(policy = defaultRetryPolicy) { currentRetry ->
                return@retry if (pairStatus == PairStatus.PAIRED) {
                    withContext(Dispatchers.Main) {
                        onPaired(getPairResponse())
                    }
                    false
                } else if (currentRetry == defaultRetryPolicy.numRetries) {
                    withContext(Dispatchers.Main) { onError(SdkInternalDomainError.ChargerNotPaired) }
                    false
                } else {
                    true
                }
            }
        }
    }

    /**
     * Reports failure when no entity has been stored, and sets the status to PAIRED otherwise.
     */
    private fun getPairResponse(): PrivorioResult<SdkInternalError, PairEntity> {
        return if (pairEntity != null) {
            // This refreshes lastPairDateInMillis, so every successful read restarts the
            // three-minute window.
            setPairStatus(PairStatus.PAIRED)
            success(pairEntity!!)
        } else {
            failure(SdkInternalDomainError.ChargerNotPaired)
        }
    }

    private fun isChargerPaired(): Boolean {
        // Unlike isPairedToCharger, this also rejects a PAIRED status whose timestamp is too old.
        return pairStatus == PairStatus.PAIRED && !isPairingExpired()
    }

    private fun isPairingExpired(): Boolean {
        return lastPairWas3MinutesAgoOrMore()
    }

    private fun lastPairWas3MinutesAgoOrMore(): Boolean {
        val pairDateInMillis = lastPairDateInMillis ?: return true
        val minutesSinceLastPair =
            PrivorioDateUtils.minutesBetween(
                PrivorioDate(pairDateInMillis),
                PrivorioDateUtils.now()
            )
        // Strictly greater: if minutesBetween returns 3 the pairing is still valid; if it returns
        // 4 it has expired.
        return minutesSinceLastPair > 3
    }

    private fun setPairStatus(pairStatus: PairStatus) {
        this.pairStatus = pairStatus
        // The timestamp always follows the status, so PAIRED always has a time and other statuses
        // never do.
        this.lastPairDateInMillis = when (pairStatus) {
            PairStatus.PAIRED -> PrivorioDateUtils.nowMillis()
            else -> null
        }
    }

    override fun checkPairStatusLastDevice(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onPaired: (response: PrivorioResult<SdkInternalError, PairEntity>) -> Unit,
        onError: (error: SdkInternalError) -> Unit,
        onFinished: () -> Unit,
        onSessionsSyncing: (response: PrivorioResult<SdkInternalError, Int>) -> Unit
    ) {
        // The stored pairType only decides whether pairing is allowed; the caller's chargerId and
        // chargerModel are the ones sent.
        if (pairStatus == PairStatus.NOT_PAIRED && pairType?.chargerId != null) {
            pair(
                chargerId = chargerId,
                chargerModel = chargerModel,
                onSessionsSyncing = onSessionsSyncing,
                onFinished = onFinished,
                onResponse = onPaired
            )
        } else if (pairStatus == PairStatus.NOT_PAIRED && pairType?.chargerId == null) {
            onError(SdkInternalDomainError.ChargerNotPaired)
        } else {
            // A PAIRED status is answered from the stored entity without any expiry check.
            when (pairStatus) {
                PairStatus.PAIRED -> onPaired(getPairResponse())
                PairStatus.PAIRING -> checkConnectionPairStatus(onPaired, onError)
                else -> {}
            }
        }
    }

    override fun isPairedToCharger(): Boolean {
        // Looks only at the status and ignores expiry.
        return PairStatus.PAIRED == pairStatus
    }

    override fun pair(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onFinished: (() -> Unit)?,
        onSessionsSyncing: (response: PrivorioResult<SdkInternalError, Int>) -> Unit,
        onResponse: (response: PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) {
        when {
            // A second request during a pending pairing is refused at once instead of being
            // queued.
            pairStatus == PairStatus.PAIRING -> onResponse(failure(SdkInternalDomainError.ChargerPairingIsRunning))
            // A fresh PAIRED status is answered without contacting the data source.
            isChargerPaired() -> onResponse(getPairResponse())
            // If PAIRED has expired, execution reaches here and starts a new pairing.
            pairStatus == PairStatus.NOT_PAIRED || isPairingExpired() -> {
                setPairStatus(PairStatus.PAIRING)
                // The status is set to PAIRING before this call, so concurrent callers see the
                // pending state while the request runs.
                connectedDataSource?.pair(
                    chargerId = chargerId,
                    chargerModel = chargerModel,
                    onFinished = onFinished
                ) { response ->
                    response.fold(
                        { error ->
                            setPairStatus(PairStatus.NOT_PAIRED)
                            onResponse(failure(error))
                        },
                        {
                            // pairType and pairEntity are stored before onResponse runs, so a
                            // callback that calls back into this manager sees the new pairing.
                            pairType = PairType.PrivatePair(chargerId, chargerModel)
                            setPairStatus(PairStatus.PAIRED)
                            pairEntity = it
                            onResponse(success(it))
                        }
                    )
                }
            }
            else -> Unit
        }
    }

    override fun pairFromWatch(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onResponse: (response: PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) {
        when {
            pairStatus == PairStatus.PAIRING -> onResponse(failure(SdkInternalDomainError.ChargerPairingIsRunning))
            isChargerPaired() -> onResponse(getPairResponse())
            // As in pair, an expired PAIRED status falls through here and starts a fresh
            // pairing.
            pairStatus == PairStatus.NOT_PAIRED || isPairingExpired() -> {
                setPairStatus(PairStatus.PAIRING)
                // Same flow as pair, but the data source call takes no onFinished or syncing
                // callback.
                connectedDataSource?.pairFromWatch(chargerId, chargerModel) { response ->
                    response.fold(
                        { error ->
                            setPairStatus(PairStatus.NOT_PAIRED)
                            onResponse(failure(error))
                        },
                        {
                            pairType = PairType.WatchPair(chargerId, chargerModel)
                            setPairStatus(PairStatus.PAIRED)
                            pairEntity = it
                            onResponse(success(it))
                        }
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Unlike the other two pairing kinds, this one neither checks nor sets PAIRING first; state
     * changes only when the response arrives.
     */
    override fun pairPublicCharge(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onSessionsSyncing: (response: PrivorioResult<SdkInternalError, Int>) -> Unit,
        onPaired: (response: PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) {
        connectedDataSource?.pairPublicCharge(chargerId, chargerModel) { response ->
            response.fold(
                { error ->
                    setPairStatus(PairStatus.NOT_PAIRED)
                    onPaired(failure(error))
                },
                {
                    // Stored as PublicPair, so pairToLastDevice will replay it through this
                    // method.
                    pairType = PairType.PublicPair(chargerId, chargerModel)
                    setPairStatus(PairStatus.PAIRED)
                    pairEntity = it
                    onPaired(success(it))
                }
            )
        }
    }

    override fun setConnectedDataSource(connectedDataSource: FeatureDataSource?) {
        // Replacing the source leaves the current status, entity and pairType unchanged.
        this.connectedDataSource = connectedDataSource
    }

    /**
     * Clearing the status also clears the timestamp; pairEntity is kept.
     */
    override fun setNotPaired() {
        setPairStatus(PairStatus.NOT_PAIRED)
        // Without a pairType, pairToLastDevice and checkPairStatusLastDevice report
        // ChargerNotPaired until a new pairing succeeds.
        pairType = null
    }

    override fun updatePairStatus(status: PairStatus) {
        // Passing PAIRED stamps the current time, which starts a fresh three-minute window; any
        // other status clears the time.
        setPairStatus(status)
    }
}
