/*
 * Drives a stepped route-planning flow made of an address step, a vehicle step, a calculation step
 * and a result step, with the current step held in currentStep. The screen writes origin,
 * destination, car and charge choices into routeDraft through the setters. For each step,
 * advanceStep then decides whether to trigger an address search, save or apply a vehicle, or
 * request the route. Each remote call first registers a callback on a use case and then passes
 * that use case to checkSession. The callbacks run the shared base-class handler, branch on
 * Resource status and post results to LiveData that the screen observes.
 */
package unnamed

import android.app.SearchManager
import android.content.Context
import android.database.Cursor
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper
import com.prinevio.azkarga.data.model.route.Route as RouteResult
import com.prinevio.azkarga.domain.model.RouteWrapper
import com.prinevio.azkarga.domain.model.StageWrapper
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.core.data.model.Resource
import com.prinevio.core.data.model.vehicles.ElectricVehicle
import com.prinevio.core.data.model.vehicles.ElectricVehicleBrand
import com.prinevio.core.data.model.vehicles.UserVehicle
import com.prinevio.core.data.model.vehicles.VehicleWrapper
import com.prinevio.map.data.model.Geolocation
import java.util.Collections

class RoutePlannerViewModel(
    private val getGeolocationUseCase: GeolocationRepository?,
    private val autocompleteUseCase: AutocompleteUseCase?,
    private val getUserVehiclesUseCase: UserVehiclesTask?,
    private val getVehicleBrandsUseCase: GetVehicleBrandsUseCase?,
    private val getVehicleModelsUseCase: GetVehicleModelsUseCase?,
    private val saveVehicleUseCase: SaveUserVehicleTask?,
    private val getRouteUseCase: GetRouteUseCase?,
    private val saveRouteDetailFinalUseCase: SaveRouteDetailUseCase?,
    private val getRouteDetailFinalUseCase: GetRouteDetailUseCase?,
    private val routePlannerVehicleMapper: VehicleMapper?,
    private val routeMapper: RouteMapper?,
    private val useCaseHandler: CredentialsLoader?
) : BaseViewModel() {
    /**
     * Step numbers compared against currentStep.value; advanceStep and resetStepData branch on
     * them.
     */
    private val STEP_ADDRESS = 1
    private val STEP_VEHICLE = 2
    private val STEP_CALCULATE = 3
    private val STEP_RESULT = 4

    /**
     * Drives the route progress indicator; the LOADING branch of handleRouteResponse reads it so
     * that true is posted only on the change from not loading.
     */
    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()


    /**
     * Replaced with an empty wrapper only by resetRoute, which advanceStep calls before saving a
     * new vehicle.
     */
    var routeResult: RouteWrapper = RouteWrapper()
        private set
    /**
     * Saved user vehicles from updateVehicleList, default first. While null, findVehicleByAlias
     * returns null, findVehicleIndex returns 0 and resetVehicleMatch does nothing.
     */
    private var vehicleWrappers: List<VehicleWrapper?>? = null
    /**
     * Catalogue models of the most recently loaded brand; findElectricVehicle and loadModelNames
     * read from it.
     */
    private var electricVehicles: List<ElectricVehicle>? = null
    /**
     * Built only by onVehicleSelected on the add-car path; cleared when a saved vehicle is chosen
     * or the vehicle step is left.
     */
    private var selectedVehicle: VehicleWrapper? = null
    private var routeDetail: RouteDetailFinalWrapper? = null
    private var pendingRoute = false
    /**
     * Becomes true on the first selectSavedVehicle call and is not set back to false in this
     * class.
     */
    var selectionMade = false
        private set
    private var mapMarker: Marker? = null
    private var stage: StageWrapper? = null

    val  currentStep = MutableLiveData<Int>()
    val inputsValid = MutableLiveData<Boolean>()
    val errorShown = MutableLiveData<Boolean>()
    /**
     * Exposed read-only through getRouteLiveData and posted only when the draft is created or
     * restored; the setters change routeDraft in place without posting.
     */
    private val routeLiveData = MutableLiveData<RouteWrapper>()
    val routeDetailLiveData = MutableLiveData<RouteDetailFinalWrapper>()

    /**
     * These are vars because resetStepData swaps in fresh instances when the address step is left.
     */
    private var originSuggestion = MutableLiveData<String>()
    private var originCursor = MutableLiveData<Cursor>()
    private var destinationSuggestion = MutableLiveData<String>()
    private var destinationCursor = MutableLiveData<Cursor>()
    private var searchTriggered = MutableLiveData<Boolean>()


    /**
     * Swapped for fresh instances by resetStepData when the vehicle step is left.
     */
    private var vehicleNames = MutableLiveData<List<String>>()
    private var brandNames = MutableLiveData<List<String>>()
    private var modelNames = MutableLiveData<List<String>>()
    private var editionNames = MutableLiveData<List<String>>()
    private var modelEnabled = MutableLiveData<Boolean>()
    private var newVehicleEnabled = MutableLiveData<Boolean>()

    /**
     * In-progress route request that the setters mutate in place; calculateRoute maps it to
     * request parameters and handleRouteResponse hands it to the route mapper.
     */
    private var routeDraft: RouteWrapper
    /**
     * Whether a custom vehicle is stored before continuing; resetVehicleMatch clears it when the
     * selection's model id is already among the saved vehicles.
     */
    private var saveVehicle: Boolean = false
    /**
     * True while the add-car entry is chosen; it makes onVehicleSelected build selectedVehicle and
     * advanceStep take the vehicle branch.
     */
    private var customVehicle: Boolean = false
    /**
     * When true, a successful route response only stops the loading state and is otherwise
     * dropped.
     */
    private var routeCancelled = false
    private val emptyString = ""

    /**
     * postValue delivers on the main thread later, so reading these LiveData values directly right
     * after construction can still give null.
     */
    init {
        loadingState.postValue(false)
        routeDraft = RouteWrapper()
        routeLiveData.postValue(routeDraft)
        saveVehicle = false
        customVehicle = false
        routeCancelled = false
    }

    fun getRouteLiveData(): LiveData<RouteWrapper> = routeLiveData

    fun getOriginSuggestion(): LiveData<String> = originSuggestion

    fun getOriginCursor(): LiveData<Cursor> = originCursor

    fun getDestinationSuggestion(): LiveData<String> = destinationSuggestion

    fun getDestinationCursor(): LiveData<Cursor> = destinationCursor

    fun getSearchTriggered(): LiveData<Boolean> = searchTriggered

    fun getVehicleNames(): LiveData<List<String>> = vehicleNames

    fun getBrandNames(): LiveData<List<String>> = brandNames

    fun getModelNames(): LiveData<List<String>> = modelNames

    fun getEditionNames(): LiveData<List<String>> = editionNames

    fun getNewVehicleEnabled(): LiveData<Boolean> = newVehicleEnabled

    fun observeLoadingState(): LiveData<Boolean> = loadingState

    /**
     * Posted rather than set, so currentStep.value changes only after the main-thread task runs;
     * advanceStep or incrementStep called before then still see the old step.
     */
    fun setCurrentStep(step: Int) {
        currentStep.postValue(step)
    }

    fun setInputsValid(valid: Boolean) {
        inputsValid.postValue(valid)
    }

    fun setSaveVehicle(saveVehicle: Boolean) {
        this.saveVehicle = saveVehicle
    }

    fun setPendingRoute(pendingRoute: Boolean) {
        this.pendingRoute = pendingRoute
    }

    fun setStage(stage: StageWrapper?) {
        this.stage = stage
    }

    fun setRouteCancelled(routeCancelled: Boolean) {
        this.routeCancelled = routeCancelled
    }

    fun setMapMarker(mapMarker: Marker?) {
        this.mapMarker = mapMarker
    }

    fun setRouteDetail(routeDetail: RouteDetailFinalWrapper?) {
        this.routeDetail = routeDetail
    }

    /**
     * Both text fields must be non-empty and the draft must hold both coordinates and both labels.
     * Typing text without resolving a suggestion, or calling clearRouteLocations, leaves a null
     * and yields false.
     */
    fun areInputsValid(originText: String, destinationText: String): Boolean {
        if (originText.length == 0) {
            return false //AUN NO SE ELIJIERON DOS POCISIONES
        }

        if (destinationText.length == 0) {
            return false
        }

        if (routeDraft.origin == null) {
            return false
        }
        if (routeDraft.destination == null) {
            return false
        }
        if (routeDraft.originString == null) {
            return false
        }
        if (routeDraft.destinationString == null) {
            return false
        }
        return true
    }

    fun validateInputs(originText: String, destinationText: String) {
        setInputsValid(areInputsValid(originText, destinationText))
    }

    fun setDestination(latLng: LatLng?, text: String?) {
        routeDraft.destination = latLng
        routeDraft.destinationString = text
    }

    fun setOrigin(latLng: LatLng?, text: String?) {
        routeDraft.origin = latLng
        routeDraft.originString = text
    }

    fun setCarId(id: String?) {
        routeDraft.idCar = id
    }

    fun setCarDetails(alias: String, brand: String, model: String, edition: String) {
        routeDraft.aliasCar = alias
        routeDraft.brandCar = brand
        routeDraft.modelCar = model
        routeDraft.editionCar = edition
    }

    /**
     * Stored as a float, for example 80 becomes 80.0; no range check is made here.
     */
    fun setStartChargePercentage(percentage: Int) {
        routeDraft.startChargePercentage = percentage.toFloat()
    }

    fun setEndChargePercentage(percentage: Int) {
        routeDraft.endChargePercentage = percentage.toFloat()
    }

    /**
     * Choosing the add-car label opens the new-vehicle form and marks inputs invalid until
     * onVehicleSelected completes it. Any other label is a saved vehicle: inputs become valid at
     * once and its details are copied into the draft.
     */
    fun selectSavedVehicle(context: Context, selectedItem: String) {
        selectionMade = true
        if (selectedItem.equals(context.getString(R.string.vehicle_selector_add_car), ignoreCase = true)) {
            customVehicle = true
            newVehicleEnabled.postValue(true)
            setInputsValid(false)
        } else {
            customVehicle = false
            selectedVehicle = null
            newVehicleEnabled.postValue(false)
            setInputsValid(true)
            // Copies only when all five fields are present; otherwise the draft keeps its earlier
            // car while inputs are still marked valid.
            findVehicleByAlias(selectedItem)?.let {
                if (it.modelId != null && it.alias != null && it.brand != null && it.model != null && it.edition != null) {
                    setCarId(it.modelId)
                    setCarDetails(it.alias!!, it.brand!!, it.model!!, it.edition!!)
                }
            }
        }
    }

    /**
     * Case-insensitive alias match over the saved vehicles; when several match, the last one wins.
     */
    fun findVehicleByAlias(selectedItem: String?): VehicleWrapper? {
        var result: VehicleWrapper? = null
        if (vehicleWrappers != null) {
            for (wrapper in vehicleWrappers!!) {
                if (selectedItem.equals(wrapper!!.alias, ignoreCase = true)) {
                    result = wrapper
                }
            }
        }
        return result
    }

    fun goBack() {
        previousStep()
    }

    /**
     * Acts on the step read from currentStep. At the address step it only signals the screen to
     * search; at the calculation step it sends the route request.
     */
    fun advanceStep(context: Context) {
        when (currentStep.value) {
            STEP_ADDRESS -> searchTriggered.postValue(true)
            STEP_VEHICLE -> if (customVehicle || selectedVehicle != null) {
                // Runs before the saveVehicle check, so a model that is already saved skips the
                // save and goes straight to applySelectedVehicle.
                resetVehicleMatch()
                if (saveVehicle) {
                    resetRoute()
                    // The step advances later in handleSaveVehicleResponse, and only on SUCCESS.
                    saveVehicle(context, selectedVehicle)
                } else {
                    applySelectedVehicle()
                }
            } else {
                // A saved vehicle was already copied into the draft by selectSavedVehicle, so only
                // the step moves.
                incrementStep()
            }

            STEP_CALCULATE -> calculateRoute(context)
            else -> {}
        }
    }

    /**
     * Inputs are valid only when brand, model and edition are all non-empty. The typed details go
     * into the draft even when no catalogue entry matches.
     */
    fun onVehicleSelected(brandSpinnerSelectedItem: String, modelSpinnerSelectedItem: String, editionSpinnerSelectedItem: String) {
        var completed: Boolean
        completed = emptyString != brandSpinnerSelectedItem
        if (emptyString == modelSpinnerSelectedItem) {
            completed = false
        }
        if (emptyString == editionSpinnerSelectedItem) {
            completed = false
        }
        if (completed) {
            val brand = brandSpinnerSelectedItem
            val model = modelSpinnerSelectedItem
            val edition = editionSpinnerSelectedItem
            val vehicle = findElectricVehicle(brand, model, edition)
            var carId: String? = null
            vehicle?.id?.let {
                carId = vehicle.id
            }
            // Concatenated without separators. For example, brand "A", model "B" and edition "C"
            // give "ABC", and with the unspecified-edition label the result is "AB".
            val alias = "$brandSpinnerSelectedItem$modelSpinnerSelectedItem${if ( "Sin especificar" == edition) emptyString else edition}"
            // selectedVehicle is built only when a catalogue match with an id exists and the
            // add-car path is active; isDefault is true when the user has no saved vehicles yet.
            carId?.let {
                if (customVehicle) {
                    selectedVehicle = VehicleWrapper().apply {
                        id = 0L
                        this.alias = alias
                        modelId = carId
                        this.brand = brand
                        this.model = model
                        this.edition = edition
                        isDefault = vehicleWrappers!!.isEmpty()
                    }
                }
            }
            // When no catalogue id matched, idCar in the draft keeps its earlier value.
            setCarDetails(alias, brand, model, edition)
        }
        setInputsValid(completed)
    }

    /**
     * Case-insensitive on brand name, model and edition; the last match in the list wins, and null
     * is returned when models are not loaded.
     */
    fun findElectricVehicle(brand: String, model: String, edition: String): ElectricVehicle? {
        var result: ElectricVehicle? = null
        if (electricVehicles != null) {
            for (vehicle in electricVehicles!!) {
                // A vehicle without edition matches the unspecified edition option
                if (brand.equals(vehicle.brand.name, ignoreCase = true)
                    && model.equals(vehicle.model, ignoreCase = true)
                    && (edition.equals(vehicle.edition, ignoreCase = true)
                        || vehicle.edition == null && edition == "Sin especificar")) {
                    result = vehicle
                }
            }
        }
        return result
    }

    /**
     * Copies the custom selection into the draft when there is one, then advances the step either
     * way.
     */
    fun applySelectedVehicle() {
        selectedVehicle?.let {
            setCarId(it.modelId)
            setCarDetails(it.alias!!, it.brand!!, it.model!!, it.edition!!)
        }
        incrementStep()
    }

    fun resetRoute() {
        routeResult = RouteWrapper()
    }

    /**
     * Compares each saved vehicle's modelId with the selection's; any equal pair, including both
     * null, clears saveVehicle. The flag is never set back to true here.
     */
    fun resetVehicleMatch() {
        if (vehicleWrappers != null) {
            for (wrapper in vehicleWrappers!!) {
                val currentCarId = wrapper?.modelId
                val routeCarId = selectedVehicle?.modelId
                if (currentCarId == routeCarId) {
                    saveVehicle = false
                }
            }
        }
    }

    /**
     * A request is sent only when both coordinates are set. If the mapper returns null, no
     * callback is registered, but checkSession still runs with the use case.
     */
    fun calculateRoute(context: Context) {
        if (routeDraft.origin != null && routeDraft.destination != null) {
            val params = routeMapper?.toRouteParameters(routeDraft)
            if (params != null){
                getRouteUseCase?.execute(context, params) { result: Resource<Any?> ->
                    handleRouteResponse(context, result)
                }
            }
            if (useCaseHandler != null) {
                useCaseHandler.checkSession(getRouteUseCase)
            }
        } else {
            showError(context.getString(R.string.error_route_required))
        }
    }

    /**
     * Data is cleared before the step changes because resetStepData reads currentStep.value; a
     * null step is treated as 0 and posts -1.
     */
    private fun previousStep() {
        resetStepData()
        val step = currentStep.value?:0
        currentStep.postValue(step - 1)
    }

    /**
     * Example: a value of 2 clears the vehicle data and posts 3; a null value posts 0 rather than
     * 1.
     */
    fun incrementStep() {
        resetStepData()
        val step = currentStep.value
        currentStep.postValue(step?.plus(1)?:0)
    }

    /**
     * The callback is registered with configure first and the use case is then handed to
     * checkSession, the same order every loader here follows.
     */
    fun loadUserVehicles(context: Context) {
        getUserVehiclesUseCase?.configure { result: Resource<List<UserVehicle?>?>? -> handleUserVehiclesResponse(context, result) }
        if (useCaseHandler != null) {
            useCaseHandler.checkSession(getUserVehiclesUseCase)
        }
    }

    fun loadBrands(context: Context) {
        getVehicleBrandsUseCase?.execute { result: Resource<List<ElectricVehicleBrand?>?>? ->
            handleBrandsResponse(context, result)
        }
        if (useCaseHandler != null) {
            useCaseHandler.checkSession(getVehicleBrandsUseCase)
        }
    }

    fun loadVehicleModels(context: Context, brand: String?) {
        getVehicleModelsUseCase?.execute(brand) { result: Resource<List<ElectricVehicle>>? ->
            handleElectricVehiclesResponse(context, result)
        }
        if (useCaseHandler != null) {
            useCaseHandler.checkSession(getVehicleModelsUseCase)
        }
    }

    /**
     * The base handler runs with the lookup config, then the code branches. Token retry repeats
     * checkSession; success rebuilds the selector list; missing data shows a general error;
     * LOADING sets the base loading flag.
     */
    fun handleUserVehiclesResponse(context: Context, result: Resource<List<UserVehicle?>?>?) {
        if (result != null) {
            handleResponseCommonWithConfig(result, RequestConfigBuilder().lookupConfig())
        }
        when (result?.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> if (useCaseHandler != null && getUserVehiclesUseCase != null) {
                useCaseHandler.checkSession(getUserVehiclesUseCase)
            }
            Resource.Status.SUCCESS -> {
                    result?.data?.let {
                        updateVehicleList(context, it)
                    }?: run {
                    showErrorGeneral()
                }
            }
            Resource.Status.LOADING -> isLoading().postValue(true)

            else -> {}
        }
    }

    /**
     * Unlike the other handlers, token retry calls loadBrands again, which registers a fresh
     * callback before checkSession. A missing mapper posts an empty list.
     */
    fun handleBrandsResponse(context: Context, result: Resource<List<ElectricVehicleBrand?>?>?) {
        if (result != null) {
            handleResponseCommonWithConfig(result, RequestConfigBuilder().defaultConfig())
        }
        when (result?.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> loadBrands(context)
            Resource.Status.SUCCESS ->                 result?.data?.let { brands ->
                val names = routePlannerVehicleMapper?.getBrandNames(brands)
                brandNames.postValue(names ?: emptyList())
            }?: run{
                showErrorGeneral()
            }
            else -> {}
        }
    }

    /**
     * The full model list is cached before the names are posted, so later lookups use the latest
     * brand's models.
     */
    fun handleElectricVehiclesResponse(context: Context, result: Resource<List<ElectricVehicle>>?) {
        if (result != null) {
            handleResponseCommonWithConfig(result, RequestConfigBuilder().defaultConfig())
        }
        when (result?.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> if (useCaseHandler != null && getVehicleModelsUseCase != null) {
                useCaseHandler.checkSession(getVehicleModelsUseCase)
            }

            Resource.Status.SUCCESS -> {
                result?.data?.let { vehicles ->
                    electricVehicles = vehicles
                    val vehicleNames = routePlannerVehicleMapper?.getModelNames(vehicles)
                    modelNames.postValue(vehicleNames ?: emptyList())
                }?: run{
                    showErrorGeneral()
                }
            }

            else -> {}
        }
    }

    /**
     * Example: saved vehicles A and default B yield [B, A, add-car label]; with none saved, only
     * the add-car label is posted. The add-car entry is always last.
     */
    fun updateVehicleList(context: Context, result: List<UserVehicle?>) {
        val vehicles: MutableList<String> = ArrayList()
        vehicleWrappers = routePlannerVehicleMapper?.toWrappers(result)
        sortDefaultVehicleFirst(vehicleWrappers)
        vehicleWrappers?.let {
            if (it.isNotEmpty()) {
                for (wrapper in it) {
                    vehicles.add(wrapper!!.alias)
                }
            }
        }
        val newCar = context.getString(R.string.vehicle_selector_add_car)
        vehicles.add(newCar)

        vehicleNames.postValue(vehicles)
    }

    /**
     * Swaps the first default vehicle with index 0 rather than shifting, so [A, B, C] with C as
     * default becomes [C, B, A]. A list with no default keeps its order.
     */
    fun sortDefaultVehicleFirst(vehicleList: List<VehicleWrapper?>?) {
        if (vehicleList != null && vehicleList.isNotEmpty()) {
            for (i in vehicleList.indices) {
                val vehicle = vehicleList[i]!!
                if (vehicle.isDefault) {
                    Collections.swap(vehicleList, i, 0)
                    break
                }
            }
        }
    }

    /**
     * Only SUCCESS without cancellation can publish a route. Error, maintenance and API-error
     * results show a message, stop loading, flag the error and step back one.
     */
    fun handleRouteResponse(context: Context, result: Resource<Any?>) {
        val requestConfig = RequestConfigBuilder().routeConfig()
        handleResponseCommonWithConfig(result, requestConfig)
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> if (useCaseHandler != null && getRouteUseCase != null) {
                useCaseHandler.checkSession(getRouteUseCase)
            }
            Resource.Status.SUCCESS ->
                if (!routeCancelled) {
                    result.data?.let {
                        // The use case delivers data as Any, so it is cast to the route model; the
                        // draft supplies the request side of the detail.
                        val detail = routeMapper?.toRouteDetail(it as RouteResult, routeDraft)
                        val status = detail?.status
                        if ("NOT_FOUND" != status && detail?.route != null) {
                            if (detail.route != null) {
                                // The detail's vehicle is replaced by a copy holding only brand,
                                // model and edition before it is saved and posted.
                                val updatedVehicle = VehicleWrapper()
                                updatedVehicle.brand = detail.vehicle?.brand
                                updatedVehicle.model = detail.vehicle?.model
                                updatedVehicle.edition = detail.vehicle?.edition
                                detail.vehicle = updatedVehicle
                                saveRouteDetail(context, detail)
                                routeDetailLiveData.postValue(detail)
                                loadingState.postValue(false)
                            } else {
                                showError(context.getString(R.string.error_route_required))
                                loadingState.postValue(false)
                                errorShown.postValue(true)
                                previousStep()
                            }
                        } else {
                            // A NOT_FOUND status or a missing route shows the route-required error
                            // but, unlike the other failure paths, stays on the current step.
                            showError(context.getString(R.string.error_route_required))
                            loadingState.postValue(false)
                            errorShown.postValue(true)
                        }
                    } ?: run {
                        // A success with no data is treated as a general failure and steps back.
                        showErrorGeneral()
                        loadingState.postValue(false)
                        errorShown.postValue(true)
                        previousStep()
                    }

                } else {
                    loadingState.postValue(false)
                }

            Resource.Status.ERROR, Resource.Status.API_MAINTENANCE -> {
                showErrorGeneral()
                loadingState.postValue(false)
                errorShown.postValue(true)
                previousStep()
            }
            Resource.Status.API_ERROR -> {
                apiError(result.apiError)
                loadingState.postValue(false)
                errorShown.postValue(true)
                previousStep()
            }

            Resource.Status.LOADING -> {
                // Posts only on the change to loading, so repeated LOADING results neither repost
                // nor clear errorShown again.
                if (loadingState.value != true) {
                    loadingState.postValue(true)
                    errorShown.postValue(false)
                }
            }
            else -> {}
        }
    }

    /**
     * On success, the detail is posted and also stored in the shared data store together with an
     * expiry time.
     */
    fun handleRouteDetailResponse(context: Context, result: Resource<RouteDetailFinalWrapper?>?) {
        if (result != null) {
            handleResponseCommonWithConfig(result, RequestConfigBuilder().defaultConfig())
        }
        when (result?.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> if (useCaseHandler != null && getRouteDetailFinalUseCase != null) {
                useCaseHandler.checkSession(getRouteDetailFinalUseCase)
            }
            Resource.Status.SUCCESS -> result?.data?.let { resource ->
                    routeDetailLiveData.postValue(resource)
                    // Expiry is the current millis plus duration times 1000; for example, a
                    // duration of 3600 adds 3,600,000 ms, and a null duration or route adds
                    // nothing.
                    GeneralDataShared.getInstance(context).saveRouteDetailFinal(resource, System.currentTimeMillis() + (resource.route?.duration?.times(1000L) ?: 0L))
                }?: run{
                    showErrorGeneral()
                }
            else -> {}
        }
    }

    /**
     * Only SUCCESS continues the flow. Other results leave the user on the vehicle step with
     * selectedVehicle unchanged.
     */
    fun handleSaveVehicleResponse(context: Context, result: Resource<Void?>) {
        handleResponseCommonWithConfig(result, RequestConfigBuilder().defaultConfig())
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> if (useCaseHandler != null && saveVehicleUseCase != null) {
                useCaseHandler.checkSession(saveVehicleUseCase)
            }

            Resource.Status.SUCCESS -> applySelectedVehicle()
            else -> {}
        }
    }

    /**
     * The near-me entry uses the device location directly and only for the origin; for the
     * destination, or with a null location, nothing is set. Any other entry is geocoded from its
     * text.
     */
    fun selectSuggestion(context: Context, suggestionSelect: String, location: Location?, isOrigin: Boolean) {
        if (suggestionSelect.equals(context.getString(R.string.header_stations_near_me), ignoreCase = true)) {
            location?.let {
                val latLng = LatLng(it.latitude, it.longitude)
                if (isOrigin) {
                    setOrigin(latLng, suggestionSelect)
                    originSuggestion.postValue(suggestionSelect)
                }
            }
        } else {
            getGeolocationUseCase?.execute(context, suggestionSelect) {
                result: Resource<Geolocation?>? -> handleGeolocationResponse(
                    context,
                    result,
                    suggestionSelect,
                isOrigin
            )

            }
            if (useCaseHandler != null) {
                useCaseHandler.checkSession(getGeolocationUseCase)
            }
        }
    }

    fun handleGeolocationResponse(
        context: Context,
        result: Resource<Geolocation?>?,
        suggestionSelect: String,
        isOrigin: Boolean
    ) {
        // Loading, error and API-error display are switched off for the base handler, so only the
        // generic message below is shown for ERROR and API_ERROR.
        val requestConfig = RequestConfigBuilder().lookupConfig()
        requestConfig.setShowLoading(false)
        requestConfig.setShowError(false)
        requestConfig.setShowApiError(false)
        if (result != null) {
            handleResponseCommonWithConfig(result, requestConfig)
        }
        when (result?.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> if (useCaseHandler != null && getGeolocationUseCase != null) {
                useCaseHandler.checkSession(getGeolocationUseCase)
            }
            Resource.Status.ERROR, Resource.Status.API_ERROR -> showError(context.getString(R.string.error_generico))
            Resource.Status.SUCCESS -> result?.data?.let { geolocation ->
                    val latLng = LatLng(geolocation.latitude!!, geolocation.longitude!!)
                    if (isOrigin) {
                        setOrigin(latLng, suggestionSelect)
                        originSuggestion.postValue(suggestionSelect)
                    } else {
                        setDestination(latLng, suggestionSelect)
                        destinationSuggestion.postValue(suggestionSelect)
                    }
                }?: run {
                showError(context.getString(R.string.error_carga_direccion))
            }
            else -> {}
        }
    }

    fun searchAddress(context: Context, text: String?, location: Location?, searchNearMe: Boolean) {
        // Id column plus the primary text column of a search-suggestions cursor.
        val projection = arrayOf("_id", SearchManager.SUGGEST_COLUMN_TEXT_1)
        // Near-me search is requested only when a location is available.
        autocompleteUseCase?.execute(
            projection,
        text,
        location,
        (searchNearMe && location != null)) { resource: Resource<Cursor?>? -> handleAutocompleteResponse(context, resource, searchNearMe) }
        if (useCaseHandler != null) {
            useCaseHandler.checkSession(autocompleteUseCase)
        }
    }

    /**
     * The flag passed in by searchAddress picks the target: true posts to the origin cursor, false
     * to the destination cursor. Null data is ignored without an error.
     */
    fun handleAutocompleteResponse(context: Context, result: Resource<Cursor?>?, searchNeartMe: Boolean) {
        val requestConfig = RequestConfigBuilder().lookupConfig()
        requestConfig.setShowLoading(false)
        if (result != null) {
            handleResponseCommonWithConfig(result, requestConfig)
        }
        when (result?.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> if (useCaseHandler != null && autocompleteUseCase != null) {
                useCaseHandler.checkSession(autocompleteUseCase)
            }
            Resource.Status.SUCCESS -> {
                result?.data?.let { cursor ->
                    if (searchNeartMe) {
                        originCursor.postValue(cursor)
                    } else {
                        destinationCursor.postValue(cursor)
                    }
                }

            }

            else -> {}
        }
    }

    /**
     * Uses the cached models of the current brand; when none are loaded it shows a general error
     * rather than posting an empty list.
     */
    fun loadModelNames(context: Context, modelName: String?) {
        electricVehicles?.let {
            val editions = routePlannerVehicleMapper?.getEditions(it, modelName)
            editionNames.postValue(editions ?: emptyList())
        }?: run {
            showErrorGeneral()
        }
    }

    /**
     * Clears both the coordinate and the label, so areInputsValid fails until a new suggestion is
     * resolved.
     */
    fun clearRouteLocations(isOrigin: Boolean) {
        if (isOrigin) {
            setOrigin(null, null)
        } else {
            setDestination(null, null)
        }
    }

    fun loadRouteDetail(context: Context) {
        getRouteDetailFinalUseCase?.execute(context) { result: Resource<RouteDetailFinalWrapper?>? ->
            handleRouteDetailResponse(
                context,
                result
            )
        }
        if (useCaseHandler != null) {
            useCaseHandler.checkSession(getRouteDetailFinalUseCase)
        }
    }

    /**
     * Returns the last case-insensitive match on modelId. No match and an unloaded list both
     * return 0, which after sorting is the default vehicle's slot.
     */
    fun findVehicleIndex(carId: String): Int {
        var index = 0
        vehicleWrappers?.let {
            for (i in it.indices) {
                if (carId.equals(it[i]!!.modelId, ignoreCase = true)) {
                    index = i
                }
            }
        }
        return index
    }

    /**
     * Replaces the draft with one parsed by Gson and republishes it; malformed JSON makes fromJson
     * throw.
     */
    fun restoreRouteDraft(routeWrapper: String) {
        val gson = Gson()
        routeDraft = gson.fromJson(routeWrapper, RouteWrapper::class.java)
        routeLiveData.postValue(routeDraft)
    }

    /**
     * The mapper gets false as its second argument; the save result continues the flow in
     * handleSaveVehicleResponse.
     */
    fun saveVehicle(context: Context, selectedCar: VehicleWrapper?) {
        val vehicle: UserVehicle? = routePlannerVehicleMapper?.toUserVehicle(selectedCar, false)
        saveVehicleUseCase?.save(vehicle) { result: Resource<Void?> ->
            handleSaveVehicleResponse(
                context,
                result
            )
        }
        if (useCaseHandler != null) {
            useCaseHandler.checkSession(saveVehicleUseCase)
        }
    }

    /**
     * Called from handleRouteResponse with the new detail before it is posted; the third argument
     * is passed as null.
     */
    fun saveRouteDetail(context: Context, routeDetail: RouteDetailFinalWrapper?) {
        saveRouteDetailFinalUseCase?.execute(context, routeDetail, null)
        if (useCaseHandler != null) {
            useCaseHandler.checkSession(saveRouteDetailFinalUseCase)
        }
    }

    /**
     * Acts on the step being left. Leaving the address step swaps in new search LiveData. Leaving
     * the vehicle step swaps in new vehicle LiveData and clears the custom selection and the save
     * flags. Screens holding the old instances get no further updates until they call the getters
     * again.
     */
    private fun resetStepData() {
        if (currentStep.value == STEP_ADDRESS) {
            originSuggestion = MutableLiveData()
            originCursor = MutableLiveData()
            destinationSuggestion = MutableLiveData()
            destinationCursor = MutableLiveData()
            searchTriggered = MutableLiveData()
        } else if (currentStep.value == STEP_VEHICLE) {
            vehicleNames = MutableLiveData()
            brandNames = MutableLiveData()
            modelNames = MutableLiveData()
            editionNames = MutableLiveData()
            modelEnabled = MutableLiveData()
            newVehicleEnabled = MutableLiveData()
            selectedVehicle = null
            saveVehicle = false
            customVehicle = false
        }
    }

    companion object

}
