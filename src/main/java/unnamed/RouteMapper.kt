package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.android.gms.maps.model.LatLng
import com.prinevio.azkarga.data.model.route.Route
import com.prinevio.azkarga.domain.model.RouteDataWrapper
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper
import com.prinevio.azkarga.domain.model.RouteParameters
import com.prinevio.azkarga.domain.model.RouteWrapper
import com.prinevio.azkarga.domain.model.StageWrapper
import com.prinevio.core.data.model.vehicles.VehicleWrapper

/**
 * Turns the planner's draft into the route request, and the route reply with its draft into the
 * detail that is saved and shown. A reply without a polyline is NOT_FOUND.
 */
class RouteMapper {

    private val gson = Gson()

    fun toRouteParameters(draft: RouteWrapper): RouteParameters? {
        val origin = draft.origin ?: return null
        val destination = draft.destination ?: return null
        val json = JsonObject()
        json.add("origin", toMapPoint(origin))
        json.add("destination", toMapPoint(destination))
        json.addProperty("modelId", draft.idCar)
        json.addProperty("stateOfCharge", draft.startChargePercentage)
        json.addProperty("finalStateOfCharge", draft.endChargePercentage?.toInt())
        return gson.fromJson(json, RouteParameters::class.java)
    }

    fun toRouteDetail(route: Route, draft: RouteWrapper): RouteDetailFinalWrapper {
        val detail = RouteDetailFinalWrapper()
        detail.origin = draft.originString
        detail.destiny = draft.destinationString
        detail.status = if (route.polyline.isNullOrEmpty()) "NOT_FOUND" else "OK"
        val data = RouteDataWrapper()
        data.chargeTime = route.chargeTime?.toInt()
        data.distance = route.distance?.toDouble()
        data.duration = route.duration?.toInt()
        data.polyline = route.polyline
        // The stage keys are the same in both models, so each stage is carried over through JSON.
        data.stages = route.stages?.map { gson.fromJson(gson.toJsonTree(it), StageWrapper::class.java) }
        detail.route = data
        val vehicle = VehicleWrapper()
        vehicle.modelId = draft.idCar
        vehicle.alias = draft.aliasCar
        vehicle.brand = draft.brandCar
        vehicle.model = draft.modelCar
        vehicle.edition = draft.editionCar
        detail.vehicle = vehicle
        return detail
    }

    private fun toMapPoint(latLng: LatLng): JsonObject {
        val point = JsonObject()
        point.addProperty("latitude", latLng.latitude)
        point.addProperty("longitude", latLng.longitude)
        return point
    }
}
