package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import com.prinevio.azkarga.presentation.model.AddressData;
import com.prinevio.dependencies.clases.BaseActivity;
import com.prinevio.core.data.model.ApiError;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.maintenance.MaintenanceResponse;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;

public class BaseViewModel extends ViewModel {

    /**
     * Cadena vacía
     */
    protected static final String EMPTY_STRING = "";

    /**
     * Estado del loading
     */
    protected MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Estado de la sesión
     */
    protected MutableLiveData<Boolean> refreshToken = new MutableLiveData<>();

    /**
     * Estado del Snackbar
     */
    protected SingleLiveEvent<SnackBarMessage> snackBarMessage = new SingleLiveEvent<>();

    /**
     * Estado del mensaje emergente de versión superada
     */
    protected MutableLiveData<Boolean> showPopupForceVersion = new MutableLiveData<>();
    protected MutableLiveData<Boolean> showPopupForceVersionLogin = new MutableLiveData<>();

    public MutableLiveData<Boolean> getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(MutableLiveData<Boolean> refreshToken) {
        this.refreshToken = refreshToken;
    }

    public MutableLiveData<Boolean> getShowPopupForceVersion() {
        return showPopupForceVersion;
    }

    public MutableLiveData<Boolean> getShowPopupForceVersionLogin() {
        return showPopupForceVersionLogin;
    }

    public MutableLiveData<Boolean> isLoading() {
        return loadingLiveData;
    }

    public void setLoading(boolean loading) {
        loadingLiveData.postValue(loading);
    }

    public void showLoading() {
        loadingLiveData.setValue(true);
    }

    public void hideLoading() {
        loadingLiveData.postValue(false);
    }

    /**
     * Procesa la lógica y muestra el mensaje de error correspondiente.
     *
     * @param resource El recurso de datos con el estado de la operación.
     * @param config   La configuración que define cómo manejar cada tipo de estado.
     */
    public void handleResponseCommonWithConfig(Resource<?> resource, RequestConfig config) {
        switch (resource.status) {
            case LOADING:
                processLoading(config);
                break;
            case REFRESH_TOKEN_RETRY:
                processRefreshToken(config);
                break;
            case FORCE_UPDATE_APP:
                showPopupForceVersion.postValue(true);
                showPopupForceVersionLogin.postValue(true);
                break;
            case API_MAINTENANCE:
                processApiMaintenance(config);
                break;
            case SERVICE_MAINTENANCE:
                processServiceMaintenance(resource, config);
                break;
            case ERROR:
                processError(config);
                break;
            case API_ERROR:
                processApiError(resource, config);
                break;
            case SUCCESS:
                processSuccess(config);
                break;
            default:
                // Manejo de estados no esperados
                break;
        }
    }

    /**
     * Procesa un {@link ApiError} y muestra el mensaje de error correspondiente.
     *
     * @param apiError El error de la API que contiene un código de error y un mensaje opcional.
     * @return Un mensaje legible que describe el error.
     */
    public String apiError(ApiError apiError) {
        loadingLiveData.postValue(false);
        if (apiError == null) return "";

        String message = getMessageFromApiError(apiError);
        if (apiError.getErrorCode() != null
                && (apiError.getErrorCode().equals(ApiError.ErrorCode.ERR_AZK_INVALID_VERSION)
                || apiError.getErrorCode().equals(ApiError.ErrorCode.ERR_AZK_UPGRADE_APP)
                || apiError.getErrorCode().equals(ApiError.ErrorCode.ERR_AZK_APP_VERSION_OLD))) {
            showPopupForceVersion.postValue(true);
            showPopupForceVersionLogin.postValue(true);
        } else if (message != null && !message.isEmpty()) {
            if (message.equals(AzkargaApplication.getResourceString(R.string.api_message_neutral_first)) || message.equals(AzkargaApplication.getResourceString(R.string.api_message_neutral_second))) {
                showNeutro(message);
            } else {
                showError(message);
            }
        } else {
            serverError();
        }

        return message;
    }

    /**
     * Construye un {@link ApiError} con el mensaje obtenido de la fuente y lo procesa.
     */
    public void apiError(ApiErrorSource source) {
        apiError(new ApiError(BaseActivity.getMessageFromSource(source, AzkargaApplication.getResourceString(R.string.error_generic))));
    }

    /**
     * Devuelve el mensaje legible asociado al código de error de la API.
     */
    public String getMessageFromApiError(ApiError apiError) {
        if (apiError != null && apiError.getErrorCode() != null) {
            switch (apiError.getErrorCode()) {
                case ERR_AZK_LOGIN:
                    return AzkargaApplication.getResourceString(R.string.error_login);
                case ERR_AZK_USER_NOT_ACTIVATED:
                    return AzkargaApplication.getResourceString(R.string.error_user_not_activated);
                case ERR_AZK_USER_NOT_EXITS:
                    return AzkargaApplication.getResourceString(R.string.error_user_not_exists);
                case ERR_AZK_RESERVA_REJECTED:
                    return AzkargaApplication.getResourceString(R.string.error_reservation_rejected);
                case ERR_AZK_RECARGA_REJECTED:
                    return AzkargaApplication.getResourceString(R.string.error_recharge_rejected);
                case ERR_AZK_NOT_SALDO_INTEROP:
                    return AzkargaApplication.getResourceString(R.string.error_not_enough_balance);
                case ERR_AZK_INVALID_VERSION:
                case ERR_AZK_UPGRADE_APP:
                case ERR_AZK_APP_VERSION_OLD:
                case ERR_AZK_SIN_RECARGA_EN_CURSO:
                    return "";
                default:
                    return AzkargaApplication.getResourceString(R.string.error_generic);
            }
        }
        if (apiError != null && apiError.getMessage() != null) {
            return apiError.getMessage();
        }
        return AzkargaApplication.getResourceString(R.string.error_generic);
    }


    /**
     * Genera un {@link AddressData} a partir de los campos proporcionados.
     * Si algún campo es nulo, se le asigna una cadena vacía.
     *
     * @param addressId  Identificador de la dirección (puede ser nulo).
     * @param postalCode Código postal.
     * @param town       Localidad.
     * @param street     Calle.
     * @param number     Número.
     * @param other      Información adicional.
     * @param cups       Código CUPS.
     * @return Un objeto AddressData con los datos proporcionados o vacíos si son nulos.
     */
    public AddressData getAddressDataSpain(String addressId, String postalCode, String town, String street, String number, String other, String cups) {
        AddressData addressData = new AddressData();
        addressData.setStreet(street != null ? street : EMPTY_STRING);
        addressData.setPostalCode(postalCode != null ? postalCode : EMPTY_STRING);
        addressData.setTown(town != null ? town : EMPTY_STRING);
        addressData.setNumber(number != null ? number : EMPTY_STRING);
        addressData.setOther(other != null ? other : EMPTY_STRING);
        addressData.setCountry(EMPTY_STRING);
        addressData.setAddressId(addressId != null ? addressId : EMPTY_STRING);
        addressData.setCups(cups != null ? cups : EMPTY_STRING);
        return addressData;
    }

    /**
     * Devuelve el objeto como {@link ErrorResponse} solo si tiene código y descripción.
     */
    public ErrorResponse getErrorResponseFromObject(Object object) {
        if (object instanceof ErrorResponse) {
            ErrorResponse errorResponse = (ErrorResponse) object;
            if (errorResponse.getCode() != null && errorResponse.getDesc() != null) {
                return errorResponse;
            }
        }
        return null;
    }

    public boolean shouldShowPaymentErrorMessage(ErrorResponse errorResponse) {
        return errorResponse == null || !"9915".equalsIgnoreCase(errorResponse.getDesc());
    }

    public void processSnackBarPaymentError(Activity activity, View view, String message, Object error) {
        ErrorResponse errorResponse = getErrorResponseFromObject(error);
        if (shouldShowPaymentErrorMessage(errorResponse)) {
            String baseMessage = activity.getString(R.string.payment_error_snackbar);
            String fullMessage = errorResponse != null
                    ? baseMessage + " " + activity.getString(R.string.error_code_format, errorResponse.getDesc()) : baseMessage;
            SnackbarHelper.showSnackbarWithActivity(activity, new SnackBarMessage(fullMessage, SnackBarMessage.SnackbarType.ERROR), view);
        }
    }

    public String getForeignSupportPhone(Context context, int type) {
        String phone;
        if (type == 1) {
            phone = ConfigPreferences.getInstance(context).getFirstForeignSupportPhone();
        } else {
            phone = ConfigPreferences.getInstance(context).getSecondForeignSupportPhone();
        }
        return phone.isEmpty() ? (type == 1 ? "" : "") : phone;
    }

    public String getSupportPhone(Context context, int type) {
        String phone;
        if (type == 1) {
            phone = ConfigPreferences.getInstance(context).getFirstSupportPhone();
        } else {
            phone = ConfigPreferences.getInstance(context).getSecondSupportPhone();
        }
        return phone.isEmpty() ? (type == 1 ? "" : "") : phone;
    }

    public SingleLiveEvent<SnackBarMessage> getSnackBarMessage() {
        return snackBarMessage;
    }

    /**
     * Maneja el estado de carga de un recurso.
     * Si el recurso tiene una configuración que indica que se debe mostrar un indicador de carga,
     * este método lo notifica.
     * @param requestConfig La configuración que contiene la información sobre si se debe mostrar la carga.
     */
    private void processLoading(RequestConfig requestConfig) {
        if (requestConfig != null) {
            if (requestConfig.shouldShowLoading()) {
                loadingLiveData.postValue(true);
            }
        }
        refreshToken.postValue(false);

    }

    /**
     * Procesa el estado de error general de un recurso.
     * Si el recurso tiene una configuración que indica que un error debe ser manejado,
     * este método lo notifica.
     * @param requestConfig La configuración que contiene la información sobre si el error debe ser manejado.
     */
    private void processError(RequestConfig requestConfig) {
        if (requestConfig != null) {
            if (requestConfig.shouldHandleError()) {
                handleErrorResponse(requestConfig.getAction());
            }
        }
        refreshToken.postValue(false);

    }

    /**
     * Procesa el estado de renovación de token de un recurso.
     * Este método establece el estado de carga en verdadero y, si la configuración lo requiere,
     * actualiza el estado de renovación del token.
     * @param requestConfig La configuración que contiene la información sobre si se debe renovar el token.
     */
    private void processRefreshToken(RequestConfig requestConfig) {
        loadingLiveData.postValue(true);
        if (requestConfig != null) {
            if (requestConfig.shouldRefreshToken()) {
                refreshToken.postValue(true);
            }
        }
    }

    /**
     * Procesa el estado de mantenimiento del servicio.
     * Si el recurso tiene una configuración que indica que se debe mostrar un popup de mantenimiento,
     * este método lo notifica.
     * @param requestConfig La configuración que contiene la información sobre si se debe mostrar el popup de mantenimiento.
     */
    private void processServiceMaintenance(Resource<?> resource, RequestConfig requestConfig) {
        if (requestConfig != null) {
            if (requestConfig.shouldShowMaintenancePopUp()) {
                showMaintenancePopUp(resource);
            }
        }
        refreshToken.postValue(false);

    }

    /**
     * Procesa el estado de mantenimiento de la API.
     * Si el recurso tiene una configuración que indica que se debe mostrar un error general,
     * este método lo notifica.
     * @param requestConfig La configuración que contiene la información sobre si se debe mostrar el error.
     */
    private void processApiMaintenance(RequestConfig requestConfig) {
        if (requestConfig != null) {
            if (requestConfig.shouldShowApiMaintenanceError()) {
                showErrorGeneral();
            }
        }
        refreshToken.postValue(false);

    }

    /**
     * Procesa los errores devueltos por la API.
     * Si el recurso tiene una configuración que indica que el error debe ser mostrado,
     * este método lo notifica.
     * @param resource El recurso que contiene el error de la API.
     * @param requestConfig La configuración que contiene la información sobre si el error debe ser mostrado.
     */
    private void processApiError(Resource<?> resource, RequestConfig requestConfig) {
        if (requestConfig != null) {
            if (requestConfig.shouldShowApiError()) {
                apiError(resource.apiError);
            }
        }
        refreshToken.postValue(false);

    }

    /**
     * Procesa el estado de éxito de un recurso.
     * Si el recurso tiene una configuración que indica que se debe ocultar el indicador de carga,
     * este método lo notifica.
     * @param requestConfig La configuración que contiene la información sobre si se debe ocultar el indicador de carga.
     */
    private void processSuccess(RequestConfig requestConfig) {
        if (requestConfig != null) {
            if (requestConfig.shouldHideLoading()) {
                loadingLiveData.postValue(false);
            }
        }
        refreshToken.postValue(false);

    }

    /**
     * Maneja las respuestas de error según el tipo especificado.
     * Dependiendo del tipo de error, se invoca el método correspondiente para
     * mostrar un mensaje de error al usuario.
     * @param action El tipo de error que se debe manejar.
     */
    private void handleErrorResponse(RequestConfig.Action action) {
        switch (action) {
            case SHOW_ERROR_GENERAL:
                showErrorGeneral();
                break;
            case SERVER_ERROR:
                serverError();
                break;
            case SHOW_ERROR_CONEXION:
                showErrorConexion();
                break;
            default:
                break;
        }
    }

    /**
     * El metodo se utiliza para mostrar un error general cuando ocurre un error en el servidor
     */
    public void serverError() {
        loadingLiveData.postValue(false);
        SnackBarMessage snackbarMessage = new SnackBarMessage(AzkargaApplication.getResourceString(R.string.error_generic), SnackBarMessage.SnackbarType.ERROR);
        snackBarMessage.postValue(snackbarMessage);
    }


    /**
     * El metodo se utiliza posibles excepciones que ocurran durante la ejecución se muestre un mensaje de error genérico.
     */
    public void showErrorGeneral() {
        serverError();
    }


    /**
     * El metodo se utiliza para mostrar un error de conexión a la red cuando ocurre un error relacionado con esta
     */
    public void showErrorConexion() {
        loadingLiveData.postValue(false);
        SnackBarMessage snackbarMessage = new SnackBarMessage(AzkargaApplication.getResourceString(R.string.error_generic), SnackBarMessage.SnackbarType.ERROR_CONEXION);
        snackBarMessage.postValue(snackbarMessage);
    }

    /**
     * El metodo se utiliza para mostrar información positiva al usuario.
     */
    public void showPositive(String msg) {
        if (msg != null && !msg.isEmpty()) {
            SnackBarMessage snackbarMessage = new SnackBarMessage(msg, SnackBarMessage.SnackbarType.POSITIVE);
            snackBarMessage.postValue(snackbarMessage);
        }
    }

    /**
     * El metodo se utiliza para mostrar un mensaje informativo al usuario.
     */
    public void showInfo(String msg) {

        if (msg != null && !msg.isEmpty()) {
            SnackBarMessage snackbarMessage = new SnackBarMessage(msg, SnackBarMessage.SnackbarType.INFO);
            snackBarMessage.postValue(snackbarMessage);
        }

    }

    /**
     * El metodo se utiliza para marcar mensajes advertencia
     */
    public void showWarning(String mssg) {
        if (mssg != null && !mssg.isEmpty()) {
            SnackBarMessage snackbarMessage = new SnackBarMessage(mssg, SnackBarMessage.SnackbarType.AVISO);
            snackBarMessage.postValue(snackbarMessage);
        }
    }

    /**
     * El metodo se utiliza para mostrar un mensaje informativo naranja al usuario.
     */
    public void showInfoNaranja(String msg) {
        if (msg != null && !msg.isEmpty()) {
            SnackBarMessage snackbarMessage = new SnackBarMessage(msg, SnackBarMessage.SnackbarType.INFO_NARANJA);
            snackBarMessage.postValue(snackbarMessage);
        }
    }

    /**
     * El metodo se utiliza para utiliza para mostrar una alerta de neutro
     */
    public void showNeutro(String text) {
        SnackBarMessage snackbarMessage = new SnackBarMessage(text, SnackBarMessage.SnackbarType.NEUTRO);
        snackBarMessage.postValue(snackbarMessage);
    }
    public void showNeutro(String text, View view, View.OnClickListener onClickListener) {
        SnackBarMessage snackbarMessage = new SnackBarMessage(text, SnackBarMessage.SnackbarType.NEUTRO, onClickListener);
        SnackbarHelper.showSnackbarWithActivity(AzkargaApplication.getCurrentActivity(), snackbarMessage, view);
    }


    /**
     * El metodo se utiliza para utiliza para mostrar una alerta de error
     */
    public void showError(String text) {
        SnackBarMessage snackbarMessage = new SnackBarMessage(text, SnackBarMessage.SnackbarType.ERROR);
        snackBarMessage.postValue(snackbarMessage);
    }

    public void showCustomError(String text) {
        loadingLiveData.postValue(false);
        SnackBarMessage snackbarMessage = new SnackBarMessage(text, SnackBarMessage.SnackbarType.ERROR);
        snackBarMessage.postValue(snackbarMessage);
    }

    public void resetSnackBarMessage() {
        snackBarMessage.postValue(null);
    }

    /**
     * Método para mostrar el dialog de error
     */
    public void showDialog(String title, String description) {
        // Muestra el diálogo con todos los elementos necesarios
        AppDialogCustomView.showDialogWithCallback(
                AzkargaApplication.getCurrentActivity(), // Contexto de la actividad
                false,
                null,
                title, // title: Título del diálogo
                description, // description: Descripción del diálogo
                AzkargaApplication.getInstance().getResources().getString(R.string.accept),
                null,

                new DialogLifecycleListener() {
                    @Override
                    public void onDialogShown(Dialog dialog) {
                        dialog.dismiss();
                    }


                    @Override
                    public void onDialogDismissed(Dialog dialog) {
                    }
                },
                false
        );
    }

    /**
     * Oculta el loading y muestra el diálogo de mantenimiento con los datos del recurso.
     */
    public void showMaintenancePopUp(Resource resource) {
        loadingLiveData.postValue(false);
        MaintenanceResponse maintenanceResponse = (MaintenanceResponse) resource.data;
        if (maintenanceResponse != null) {
            showDialog(maintenanceResponse.getTitle(), maintenanceResponse.getMessage());
        }
    }

    public void showMaintenancePopUp(ApiErrorSource source) {
        Resource.Status status = Resource.Status.SUCCESS;
        throw null;
    }

}
