/*
 * Converts vehicle data between catalogue and user models and the VehicleWrapper, and builds
 * sorted name lists for brand, model and edition choices. toWrappers maps each UserVehicle through
 * toWrapper, then moves the default vehicle to the front.
 */
package unnamed;

import com.prinevio.core.data.model.vehicles.ElectricVehicle;
import com.prinevio.core.data.model.vehicles.ElectricVehicleBrand;
import com.prinevio.core.data.model.vehicles.UserVehicle;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lógica de mapeo y conversión de modelos.
 */
public class VehicleMapper {


    public String getModelName(ElectricVehicle electricVehicle) {
        return electricVehicle.getModel();
    }

    public String getBrandName(ElectricVehicleBrand electricVehicleBrand) {
        return electricVehicleBrand.getName();
    }

    /**
     * @param electricVehicleBrands listado de marcas donde buscar el nombre
     * @return listado con los nombres de las marcas
     * <p>
     * Obtiene los nombres de las marcas
     */
    public List<String> getBrandNames(List<ElectricVehicleBrand> electricVehicleBrands) {
        // Brand names are not deduplicated, only sorted ignoring case, so ["tesla", "Audi"]
        // becomes ["Audi", "tesla"].
        List<String> brandNames = new ArrayList<>();
        for (ElectricVehicleBrand brand : electricVehicleBrands) {
            brandNames.add(getBrandName(brand));
        }

        // Ordena por nombre
        Collections.sort(brandNames, String.CASE_INSENSITIVE_ORDER);

        return brandNames;
    }

    /**
     * @param electricVehicles listado de vehículos donde buscar el modelo
     * @param modelName        nombre del modelo
     * @return listado con las ediciones del modelo
     * <p>
     * Obtiene las ediciones del modelo
     */
    public List<String> getEditions(List<ElectricVehicle> electricVehicles, String modelName) {
        List<String> editions = new ArrayList<>();

        // Obtiene las ediciones que existen para el modelo
        for (ElectricVehicle vehicle : electricVehicles) {
            // The model is matched ignoring case, but duplicate editions are removed with an
            // exact, case-sensitive check. A null edition is kept as the empty string, which sorts
            // first: a null edition and "LR" give ["", "LR"].
            if (modelName.equalsIgnoreCase(vehicle.getModel())) {
                String edition = vehicle.getEdition() != null ? vehicle.getEdition() : "";
                if (!editions.contains(edition)) {
                    editions.add(edition);
                }
            }
        }

        // Ordena por nombre
        Collections.sort(editions, String.CASE_INSENSITIVE_ORDER);

        return editions;
    }

    public List<String> getModelNames(List<ElectricVehicle> electricVehicles) {
        List<String> models = new ArrayList<>();
        for (ElectricVehicle vehicle : electricVehicles) {
            String modelVehicle = getModelName(vehicle);
            // contains compares exactly, so "Leaf" and "LEAF" both stay in the list even though
            // the sort ignores case.
            if (!models.contains(modelVehicle)) {
                models.add(modelVehicle);
            }
        }
        // Ordena por nombre
        Collections.sort(models, String.CASE_INSENSITIVE_ORDER);

        return models;
    }

    public UserVehicle toUserVehicle(VehicleWrapper wrapper, boolean isEditing) {
        // The brand built here carries only the name taken from the wrapper.
        ElectricVehicleBrand brand = new ElectricVehicleBrand();
        brand.setName(wrapper.getBrand());

        ElectricVehicle model = new ElectricVehicle();
        model.setId(wrapper.getModelId());
        model.setBrand(brand);
        model.setModel(wrapper.getModel());
        model.setEdition(wrapper.getEdition());

        UserVehicle vehicle = new UserVehicle();
        vehicle.setAlias(wrapper.getAlias());
        // A new vehicle gets id 0; the wrapper's id is carried over only when editing.
        vehicle.setId(isEditing ? wrapper.getId() : 0);
        vehicle.setModel(model);
        vehicle.setDefault(wrapper.isDefault());

        return vehicle;
    }

    public VehicleWrapper toWrapper(UserVehicle vehicle) {
        VehicleWrapper wrapper = new VehicleWrapper();
        wrapper.setId(vehicle.getId());
        // When there is no model, the wrapper keeps its own values for model id, brand, model and
        // edition. When the model's edition is null, the wrapper gets "Sin especificar".
        if (vehicle.getModel() != null) {
            wrapper.setModelId(vehicle.getModel().getId());
            wrapper.setBrand(vehicle.getModel().getBrand().getName());
            wrapper.setModel(vehicle.getModel().getModel());
            wrapper.setEdition(vehicle.getModel().getEdition() == null ? "Sin especificar" : vehicle.getModel().getEdition());
        }
        wrapper.setAlias(vehicle.getAlias());
        wrapper.setDefault(vehicle.isDefault());

        return wrapper;
    }

    public List<VehicleWrapper> toWrappers(List<UserVehicle> vehicles) {
        List<VehicleWrapper> wrappers = new ArrayList<>();

        for (UserVehicle v : vehicles) {
            wrappers.add(toWrapper(v));
        }
        // The list returned is the new one built above, in input order except for the default
        // vehicle.
        return moveDefaultFirst(wrappers);
    }

    public final List<VehicleWrapper> moveDefaultFirst(List<VehicleWrapper> wrappers) {
        int indexCount = 0;
        VehicleWrapper wrapperValue = null;

        // Busca el vehículo que está como por defecto
        for (int index = 0; index < wrappers.size(); index++) {
            if (wrappers.get(index).isDefault()) {
                indexCount = index;
                wrapperValue = wrappers.get(index);
            }
        }

        // Nothing moves when there is no default or it is already first. Otherwise the list passed
        // in is changed in place, so [A, B*, C] becomes [B*, A, C].
        if (indexCount != 0 && wrapperValue != null) {
            wrappers.remove(indexCount);

            // Lo añade nuevamente el primero.
            wrappers.add(0, wrapperValue);
        }
        return wrappers;
    }
}
