package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.vehicles.ElectricVehicle;
import com.prinevio.core.data.model.vehicles.ElectricVehicleBrand;
import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The add / edit vehicle form (AddVehicleActivity, AddVehicleFragment): loads the brands, the
 * models of the chosen brand and the editions of the chosen model, checks the form, and adds,
 * edits or removes the user's vehicle. The fragment calls the same steps by other names.
 */
public class VehicleFormViewModel extends BaseViewModel {

    public final GetVehicleBrandsUseCase brandsUseCase;
    public final GetVehicleModelsUseCase modelsUseCase;
    public final SaveUserVehicleTask saveVehicleTask;
    public final UpdateUserVehicleTask updateVehicleTask;
    public final UserVehicleMapper vehicleMapper;
    public final CredentialsLoader credentialsLoader;

    public final MutableLiveData<List<String>> brands = new MutableLiveData<>();
    public final MutableLiveData<List<String>> models = new MutableLiveData<>();
    public final MutableLiveData<List<String>> editions = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> vehicleAdded = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> vehicleEdited = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> vehicleRemoved = new SingleLiveEvent<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /** The models of the chosen brand, as loaded (the editions and model ids come from them). */
    public List<ElectricVehicle> loadedModels = new ArrayList<>();
    public VehicleWrapper vehicle;
    public boolean editMode;
    public boolean fromVehicleList;
    public int vehiclesListItemCount;

    public VehicleFormViewModel(GetVehicleBrandsUseCase brandsUseCase, GetVehicleModelsUseCase modelsUseCase,
                                SaveUserVehicleTask saveVehicleTask, UpdateUserVehicleTask updateVehicleTask,
                                UserVehicleMapper vehicleMapper, CredentialsLoader credentialsLoader) {
        this.brandsUseCase = brandsUseCase;
        this.modelsUseCase = modelsUseCase;
        this.saveVehicleTask = saveVehicleTask;
        this.updateVehicleTask = updateVehicleTask;
        this.vehicleMapper = vehicleMapper;
        this.credentialsLoader = credentialsLoader;
    }

    public LiveData<List<String>> getBrands() { return brands; }
    public LiveData<List<String>> getModels() { return models; }
    public LiveData<List<String>> getEditions() { return editions; }
    public LiveData<Boolean> getVehicleAdded() { return vehicleAdded; }
    public LiveData<Boolean> getVehicleEdited() { return vehicleEdited; }
    public LiveData<Boolean> getVehicleRemoved() { return vehicleRemoved; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<Boolean> getSaveSucceeded() { return vehicleAdded; }
    public LiveData<Boolean> getDeleteSucceeded() { return vehicleRemoved; }
    public LiveData<Boolean> getSaveResult() { return vehicleEdited; }

    public VehicleWrapper getVehicle() { return vehicle; }
    public void setVehicle(VehicleWrapper vehicle) { this.vehicle = vehicle; }
    public boolean isEditMode() { return editMode; }
    public void setEditMode(boolean editMode) { this.editMode = editMode; }
    public boolean isFromVehicleList() { return fromVehicleList; }
    public void setFromVehicleList(boolean fromVehicleList) { this.fromVehicleList = fromVehicleList; }
    public int getVehiclesListItemCount() { return vehiclesListItemCount; }
    public void setVehiclesListItemCount(int count) { vehiclesListItemCount = count; }
    public int getVehicleListItemCount() { return vehiclesListItemCount; }
    public void setVehicleListItemCount(int count) { vehiclesListItemCount = count; }

    public void loadData() {
        showLoading();
        brandsUseCase.execute(this::onBrandsResult);
        credentialsLoader.checkSession(brandsUseCase);
    }

    public void loadBrands() { loadData(); }

    public void onBrandSelected(String brand) {
        showLoading();
        modelsUseCase.execute(brand, this::onModelsResult);
        credentialsLoader.checkSession(modelsUseCase);
    }

    public void loadModels(String brand) { onBrandSelected(brand); }

    public void onModelSelected(String model) {
        editions.setValue(vehicleMapper.getEditions(loadedModels, model));
    }

    public void loadEditions(String model) { onModelSelected(model); }

    public void addVehicle(VehicleWrapper newVehicle) {
        showLoading();
        saveVehicleTask.save(vehicleMapper.toUserVehicle(newVehicle, false), r -> onChangeResult(r, saveVehicleTask, vehicleAdded));
        credentialsLoader.checkSession(saveVehicleTask);
    }

    public void editVehicle(VehicleWrapper changed) {
        showLoading();
        updateVehicleTask.edit(vehicleMapper.toUserVehicle(changed, true), r -> onChangeResult(r, updateVehicleTask, vehicleEdited));
        credentialsLoader.checkSession(updateVehicleTask);
    }

    public void updateVehicle(VehicleWrapper changed) { editVehicle(changed); }

    public void removeVehicle(VehicleWrapper removed) {
        showLoading();
        updateVehicleTask.delete(vehicleMapper.toUserVehicleId(removed), r -> onChangeResult(r, updateVehicleTask, vehicleRemoved));
        credentialsLoader.checkSession(updateVehicleTask);
    }

    public void selectVehicle(VehicleWrapper removed) { removeVehicle(removed); }

    /**
     * The form is complete when the alias (at most 50 characters), brand, model and edition are
     * all given; otherwise the field error is published and false returned.
     */
    public boolean isFormValid(String alias, String brand, String model, String edition) {
        boolean valid = !alias.isEmpty() && alias.length() <= 50 && !brand.isEmpty() && !model.isEmpty() && !edition.isEmpty();
        errorMessage.setValue(valid ? null : AzkargaApplication.getResourceString(R.string.required_field));
        return valid;
    }

    public boolean validate(String alias, String brand, String model, String edition) {
        return isFormValid(alias, brand, model, edition);
    }

    /** The id of the loaded model with this name and edition, or null. */
    public String findModelId(String brand, String model, String edition) {
        for (ElectricVehicle ev : loadedModels) {
            String evEdition = ev.getEdition() == null ? "Sin especificar" : ev.getEdition();
            if (model.equalsIgnoreCase(ev.getModel()) && edition.equals(evEdition)) {
                return ev.getId();
            }
        }
        return null;
    }

    /** Position of value in items, compared exactly; -1 if absent. */
    public int findIndex(List<String> items, String value) {
        return items.indexOf(value);
    }

    /** Position of value in items, ignoring case and surrounding blanks; -1 if absent. */
    public int findFallbackIndex(List<String> items, String value) {
        for (int i = 0; i < items.size(); i++) {
            if (value != null && items.get(i) != null && items.get(i).trim().equalsIgnoreCase(value.trim())) {
                return i;
            }
        }
        return -1;
    }

    public int findExactPosition(List<String> items, String value) { return findIndex(items, value); }

    public int findPosition(List<String> items, String value) { return findFallbackIndex(items, value); }

    public void onBrandsResult(Resource<List<ElectricVehicleBrand>> resource) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case SUCCESS:
                brands.setValue(vehicleMapper.getBrandNames(resource.data));
                break;
            case REFRESH_TOKEN_RETRY:
                credentialsLoader.checkSession(brandsUseCase);
                break;
            default:
                break;
        }
    }

    public void onModelsResult(Resource<List<ElectricVehicle>> resource) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case SUCCESS:
                loadedModels = resource.data != null ? resource.data : new ArrayList<>();
                models.setValue(vehicleMapper.getModelNames(loadedModels));
                break;
            case REFRESH_TOKEN_RETRY:
                credentialsLoader.checkSession(modelsUseCase);
                break;
            default:
                break;
        }
    }

    private void onChangeResult(Resource<Void> resource, ResourceTask task, MutableLiveData<Boolean> result) {
        handleResponseCommonWithConfig(resource, new RequestConfigBuilder().build());
        switch (resource.status) {
            case SUCCESS:
                result.setValue(true);
                break;
            case REFRESH_TOKEN_RETRY:
                credentialsLoader.checkSession(task);
                break;
            case ERROR:
                result.setValue(false);
                break;
            default:
                break;
        }
    }
}
