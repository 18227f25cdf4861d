/*
 * Converts between the backend's user payloads and the app's account and registration models. The
 * one-argument map builds a complete Account, with its User, ChargingSpot, Wallet and profiles,
 * from a CheckUserDataResponse and fills gaps with defaults. The two-argument map only refreshes
 * the address of an Account that already exists. Three builders turn registration input into
 * different request types, and one more builds a balance request. The only state is a
 * ChargingSpotStatusDataMapper made in the constructor, so one instance can serve any number of
 * calls.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.movements.AddBalanceRequest;
import com.prinevio.azkarga.data.model.user.AddDeltaUserRequest;
import com.prinevio.azkarga.data.model.user.AddNewDeltaUserRequest;
import com.prinevio.azkarga.data.model.user.AddUserRR;
import com.prinevio.azkarga.data.model.user.CheckUserDataResponse;
import com.prinevio.azkarga.domain.model.Account;
import com.prinevio.azkarga.domain.model.AccountStatus;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.User;
import com.prinevio.azkarga.domain.model.UserProfiles;
import com.prinevio.azkarga.domain.model.Wallet;
import com.prinevio.azkarga.presentation.model.AccountRegister;
import com.prinevio.azkarga.presentation.model.AddressRegister;
import com.prinevio.azkarga.presentation.model.CheckboxesRegister;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;

import java.util.ArrayList;
import java.util.List;

public class AccountDataMapper {

    /**
     * Flag value the response uses for yes; any other value, null included, counts as no.
     */
    private static final String YES = "S";

    /**
     * Set once in the constructor and used only to turn the related spot's status id into a
     * ChargingSpotStatus.
     */
    private ChargingSpotStatusDataMapper chargingSpotStatusDataMapper;

    /**
     * Numeric document types from the registration form; getDocumentType turns each into the
     * two-letter code that goes into AddUserRR.
     */
    private final static int dni = 0;
    private final static int cif = 1;
    private final static int nie = 2;
    private final static int passport = 3;

    private final static String tipoDocumentoDni = "NI";
    private final static String tipoDocumentoCif = "CI";
    private final static String tipoDocumentoNie = "CT";
    private final static String tipoDocumentoPasaporte = "PS";

    public AccountDataMapper() {
        chargingSpotStatusDataMapper = new ChargingSpotStatusDataMapper();
    }

    /**
     * Charging takes priority over a reservation: with both flags "S" the result is CHARGING, and
     * with neither set, or both null, it is NONE.
     */
    private AccountStatus getAccountStatus(String indRecargaEnCurso, String indReservaEnVuelo) {
        if (YES.equals(indRecargaEnCurso)) {
            return AccountStatus.CHARGING;
        } else if (YES.equals(indReservaEnVuelo)) {
            return AccountStatus.SPOT_RESERVED;
        } else {
            return AccountStatus.NONE;
        }
    }


    /**
     * Account, User, ChargingSpot and Wallet are always created here, so callers can read
     * getUser(), getRelatedSpot() and getWallet() without null checks; only the profile list may
     * be left unset.
     */
    public Account map(CheckUserDataResponse responseModel) {
        Account account = new Account();
        account.setId(responseModel.getIdUsuario());
        account.setIdDeltaClient(responseModel.getIdClienteDelta());
        account.setUsername(responseModel.getCodUsuario());

        account.setUser(new User());
        account.getUser().setIdentification(responseModel.getNumDocumento());
        account.getUser().setName(responseModel.getNomUsuario());
        // Missing surnames become empty strings, never null.
        account.getUser().setFirstSurname(responseModel.getNomApellido1() != null ? responseModel.getNomApellido1() : "");
        account.getUser().setSecondSurname(responseModel.getNomApellido2() != null ? responseModel.getNomApellido2() : "");
        // The user code is used both as the username and as the email.
        account.getUser().setEmail(responseModel.getCodUsuario());
        account.setAccountStatus(getAccountStatus(responseModel.getIndRecargaEnCurso(), responseModel.getIndReservaEnVuelo()));

        account.setTipoCliente(responseModel.getTipoCliente() != null ? responseModel.getTipoCliente() : "");
        // A missing client type becomes "" and a missing payment method becomes "monedero".
        account.setPaymentMethod(responseModel.getMetodoPago() != null ? responseModel.getMetodoPago() : "monedero");

        account.setRelatedSpot(new ChargingSpot());
        account.getRelatedSpot().setId(responseModel.getIdCuPR());
        account.getRelatedSpot().setIdTomaFisica(responseModel.getIdTomaFisica());
        account.getRelatedSpot().setIndInteroperable(responseModel.getIndInteroperable());
        // With no status id in the response the spot status stays unset; with one, unknown ids
        // come back as UNAVAILABLE from the status mapper.
        if (responseModel.getIdEstadoPR() != null) {
            account.getRelatedSpot().setStatus(chargingSpotStatusDataMapper.map(responseModel.getIdEstadoPR()));
        }

        account.setWallet(new Wallet());
        // Balance is 0 when the response has none; a present amount is narrowed with floatValue().
        float saldoDisponible = 0;
        if (responseModel.getSaldoDisponible() != null) {
            saldoDisponible = responseModel.getSaldoDisponible().floatValue();
        }
        account.getWallet().setBalance(saldoDisponible);
        // The image string is stored as its bytes in the platform default charset; when it is
        // absent the avatar is an empty array rather than null.
        account.getUser().setAvatar(responseModel.getImgFoto() != null ? responseModel.getImgFoto().getBytes() : new byte[]{});

        account.getUser().setAddress(responseModel.getDirFormateada());
        account.getUser().setActiveAutoTop(responseModel.getActivateAutoTop());
        account.setActiveCorporateProfile(responseModel.getActiveCorporateProfile());
        // Each profile is rebuilt as a new UserProfiles holding only its id and name; with no
        // profiles in the response, setUserProfiles is never called.
        if (responseModel.getUserProfiles() != null) {
            List<UserProfiles> profiles = new ArrayList<>();
            for (int i = 0; i < responseModel.getUserProfiles().size(); i++) {
                UserProfiles profile = new UserProfiles();

                profile.setProfileId((responseModel.getUserProfiles().get(i)).getProfileId());
                profile.setProfileName((responseModel.getUserProfiles().get(i)).getProfileName());

                profiles.add(profile);
            }
            account.setUserProfiles(profiles);
        }
        return account;
    }


    /**
     * Request for registering with an existing client code: only credentials, document country and
     * the four consent flags are copied. The checkboxes must be non-null here, since unlike
     * mapAccountRegisterToRepository there is no null check.
     */
    public AddDeltaUserRequest mapAccountRegisterDeltaToRepository(AccountRegister accountRegister) {

        final AddDeltaUserRequest addUserRequest = new AddDeltaUserRequest();
        CheckboxesRegister checkboxesRegister = accountRegister.getCheckboxesRegister();


        addUserRequest.setCodCliente(accountRegister.getClientCode());
        addUserRequest.setCodUsuario(accountRegister.getEmail());
        addUserRequest.setPassword(accountRegister.getPswd());
        addUserRequest.setPaisEmisoDoc(accountRegister.getExpeditionCountryCode());

        addUserRequest.setAllowToPrinevio(checkboxesRegister.isAllowPrinevioSendChecked());
        addUserRequest.setAllowToPrinevioUtil(checkboxesRegister.isAllowPrinevioInformationChecked());
        addUserRequest.setNoComComer(checkboxesRegister.isAllowComercialProfileChecked());
        addUserRequest.setNoPerComer(checkboxesRegister.isAllowPersonalComunicationsChecked());

        return addUserRequest;
    }

    /**
     * Field-for-field transfer from the form data to the request, with no defaults, checks or
     * conversions.
     */
    public AddNewDeltaUserRequest mapAccountRegisterNewDeltaToRepository(UserDeltaRegisterData params) {

        final AddNewDeltaUserRequest addUserRequest = new AddNewDeltaUserRequest();

        addUserRequest.setAddressData(params.getAddressData());
        addUserRequest.setConsent(params.getConsent());
        addUserRequest.setCustomerData(params.getCustomerData());
        addUserRequest.setPassword(params.getPassword());
        addUserRequest.setUserCode(params.getUserCode());
        addUserRequest.setTransmitterCountryDoc(params.getTransmitterCountryDoc());

        return addUserRequest;
    }

    /**
     * Builds the full registration request: the address id and checkboxes are optional and skipped
     * when null, while credentials, identity and document fields are always set, even to null.
     */
    public AddUserRR mapAccountRegisterToRepository(AccountRegister accountRegister) {

        final AddUserRR addUserRequest = new AddUserRR();
        AddressRegister addressRegister = accountRegister.getAddressRegister();
        CheckboxesRegister checkboxesRegister = accountRegister.getCheckboxesRegister();
        // The id is parsed as a double, then truncated to long, so "12.0" gives 12.
        if (addressRegister != null && addressRegister.getAddressId() != null) {
            String addressId = addressRegister.getAddressId().trim();
            // A value that is not a number makes Double.valueOf throw NumberFormatException out of
            // this method; the trim lets padded input such as " 12 " parse.
            double idDirection = Double.valueOf(addressId);
            addUserRequest.setIdDireccion((long) idDirection);
        }
        if (checkboxesRegister != null) {
            addUserRequest.setAllowToPrinevio(checkboxesRegister.isAllowPrinevioSendChecked());
            addUserRequest.setAllowToPrinevioUtil(checkboxesRegister.isAllowPrinevioInformationChecked());
            addUserRequest.setNoComComer(checkboxesRegister.isAllowComercialProfileChecked());
            addUserRequest.setNoPerComer(checkboxesRegister.isAllowPersonalComunicationsChecked());
        }
        addUserRequest.setCodUsuario(accountRegister.getEmail());
        addUserRequest.setPassword(accountRegister.getPswd());
        // The form's numeric type becomes a two-letter code, e.g. 2 gives "CT".
        addUserRequest.setTipDocumento(getDocumentType(accountRegister.getDocumentType()));
        addUserRequest.setNumDocumento(accountRegister.getDocument());
        addUserRequest.setPaisEmisorDoc(accountRegister.getExpeditionCountryCode());
        addUserRequest.setNomCliente(accountRegister.getName());
        addUserRequest.setNomApellido1(accountRegister.getSurname());
        addUserRequest.setNomApellido2(accountRegister.getSecondSurname());

        return addUserRequest;
    }

    /**
     * Only the account id and the amount go into the request.
     */
    public AddBalanceRequest mapToAddBalanceRequest(Account account, float balance) {
        return new AddBalanceRequest(account.getId(), balance);
    }

    /**
     * Updates the address of an existing Account in place and returns that same object. A null
     * account is returned unchanged as null; a null response, a null address or the literal text
     * "null" clears the address to "".
     */
    public Account map(Account asiAccount, CheckUserDataResponse asiAccountRepository) {
        if (asiAccount != null) {
            if (asiAccountRepository != null && asiAccountRepository.getDirFormateada() != null
                    && !"null".equals(asiAccountRepository.getDirFormateada())) {
                asiAccount.getUser().setAddress(asiAccountRepository.getDirFormateada());
            } else {
                asiAccount.getUser().setAddress("");
            }
        }

        return asiAccount;
    }

    /**
     * Follows the form constants above; 3 and any other unlisted value, such as -1 or 7, all give
     * "PS".
     */
    private String getDocumentType(int documentType) {
        switch (documentType) {
            case dni:
                return tipoDocumentoDni;
            case cif:
                return tipoDocumentoCif;
            case nie:
                return tipoDocumentoNie;
            default:
                return tipoDocumentoPasaporte;
        }
    }
}
