package unnamed;

import com.prinevio.core.data.model.vehicles.ElectricVehicle;
import com.prinevio.core.data.model.vehicles.ElectricVehicleBrand;
import com.prinevio.core.data.model.vehicles.UserVehicle;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserVehicleMapper {
    /**
     * Knows how to convert VehicleWrapper to UserVehicle
     * @param v VehicleWrapper to convert
     * @param modif Whether to keep the wrapper's id (otherwise 0 is used)
     * @return UserVehicle
     */
    public UserVehicle toUserVehicle(VehicleWrapper v, boolean modif){
        // Only the brand name is filled in, and the model id comes from the wrapper's modelId;
        // other brand and model fields keep their defaults.
        ElectricVehicleBrand eb = new ElectricVehicleBrand();
        eb.setName(v.getBrand());
        ElectricVehicle ev = new ElectricVehicle();
        ev.setId(v.getModelId());
        ev.setBrand(eb);
        ev.setModel(v.getModel());
        ev.setEdition(v.getEdition());
        UserVehicle uv = new UserVehicle();
        // With modif false the id is always 0, whatever the wrapper holds. This is the only
        // difference between the two modes.
        uv.setId(modif ? v.getId() : 0);
        uv.setAlias(v.getAlias());
        uv.setModel(ev);
        uv.setDefault(v.isDefault());
        return uv;
    }

    /**
     * Knows how to convert UserVehicle to VehicleWrapper
     * @param v UserVehicle to convert
     * @return VehicleWrapper
     */
    public VehicleWrapper toVehicleWrapper(UserVehicle v){
        VehicleWrapper vw = new VehicleWrapper();
        vw.setId(v.getId());
        // With a null model, modelId, brand, model and edition stay at the wrapper's defaults.
        // With a model present, its brand must be non-null.
        if(v.getModel() != null){
            vw.setModelId(v.getModel().getId());
            vw.setBrand(v.getModel().getBrand().getName());
            vw.setModel(v.getModel().getModel());
            // A null edition becomes the literal "Sin especificar". Mapping back through
            // toUserVehicle then carries that text, not null.
            vw.setEdition(v.getModel().getEdition() == null ? "Sin especificar" : v.getModel().getEdition());
        }
        vw.setAlias(v.getAlias());
        vw.setDefault(v.isDefault());
        return vw;
    }

    /**
     * Knows how to convert List UserVehicle to List VehicleWrapper
     * @param list List UserVehicle to convert
     * @return List VehicleWrapper
     */
    public List<VehicleWrapper> toVehicleWrappers(List<UserVehicle> list){
        List<VehicleWrapper> list2 = new ArrayList<>();
        for (UserVehicle uv: list) {
            list2.add(toVehicleWrapper(uv));
        }
        // The wrappers are converted in list order before the default one is moved to the front.
        moveDefaultFirst(list2);
        return list2;
    }

    /**
     * Knows how to get brand's name
     * @param evb ElectricVehicleBrand
     * @return String name
     */
    public String getBrandName(ElectricVehicleBrand evb){
        return evb.getName();
    }

    /**
     * Knows how to get List of brand's name
     * @param list List ElectricVehicleBrand
     * @return List String name
     */
    public List<String> getBrandNames(List<ElectricVehicleBrand> list){
        List<String> list2 = new ArrayList<>();
        for (ElectricVehicleBrand evb: list) {
            list2.add(getBrandName(evb));
        }
        // Duplicates are kept here. getModelNames and getEditions drop them.
        Collections.sort(list2, String.CASE_INSENSITIVE_ORDER);
        return list2;
    }

    /**
     * Knows how to convert VehicleWrapper to UserVehicle only with Id
     * @param v VehicleWrapper to convert
     * @return UserVehicle
     */
    public UserVehicle toUserVehicleId(VehicleWrapper v){
        // Only the id is set. Every other field keeps its default.
        UserVehicle uv = new UserVehicle();
        uv.setId(v.getId());
        return uv;
    }

    /**
     * Knows how to get List of edition given a model
     * @param list List ElectricVehicle all
     * @param model parameter to filter
     * @return List string of edition
     */
    public List<String> getEditions(List<ElectricVehicle> list, String model){
        List<String> list2 = new ArrayList<>();
        for (ElectricVehicle ev: list) {
            // model must be non-null. A vehicle whose model is null never matches.
            if(model.equalsIgnoreCase(ev.getModel())){
                String edition = ev.getEdition() == null ? "Sin especificar" : ev.getEdition();
                // Duplicates are dropped by exact equality, so "Base" and "base" are both kept.
                // The sort then only orders them.
                if(!list2.contains(edition)){
                    list2.add(edition);
                }
            }
        }
        Collections.sort(list2, String.CASE_INSENSITIVE_ORDER);
        return list2;
    }

    /**
     * Knows how to get model's name
     * @param ev ElectricVehicle
     * @return String name
     */
    public String getModelName(ElectricVehicle ev){
        return ev.getModel();
    }

    /**
     * Knows how to get List of model's name
     * @param list List ElectricVehicle
     * @return List String name
     */
    public List<String> getModelNames(List<ElectricVehicle> list){
        List<String> list2 = new ArrayList<>();
        for (ElectricVehicle evb: list) {
            String modelName = getModelName(evb);
            // contains is a linear scan, so this is quadratic in the list size. Matching is
            // case-sensitive.
            if(!list2.contains(modelName)){
                list2.add(modelName);
            }
        }
        Collections.sort(list2, String.CASE_INSENSITIVE_ORDER);
        return list2;
    }

    /**
     * Mutates the list in place and returns the same list. If several entries are default, the
     * last one wins. If that one is already at index 0, or none is default, nothing moves.
     * Example: defaults at 1 and 3 move index 3 to the front, and the rest keep their relative
     * order.
     */
    public final List<VehicleWrapper> moveDefaultFirst(List<VehicleWrapper> list) {
        VehicleWrapper vDefault = null;
        int pos = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDefault()) {
                vDefault = list.get(i);
                pos = i;
            }
        }
        if (pos != 0 && vDefault != null) {
            list.remove(pos);
            list.add(0, vDefault);
        }
        return list;
    }
}
