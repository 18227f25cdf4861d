/*
 * Translates user and registration data between server messages and screen or domain models.
 * map(CheckNewUserDataResponse) builds a NewAccount whose nested objects exist even when the
 * response lacks them, filling the gaps with 0 or empty text, and the second map later refreshes
 * only its address. The three register methods turn an AccountRegister or UserDeltaRegisterData
 * into server requests; getDocumentType supplies the two-letter document code for the full
 * registration. mapToAddBalanceRequest reads the user id from an already mapped NewAccount.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.movements.AddBalanceRequest;
import com.prinevio.azkarga.data.model.user.AddDeltaUserRequest;
import com.prinevio.azkarga.data.model.user.AddNewDeltaUserRequest;
import com.prinevio.azkarga.data.model.user.AddUserRR;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.domain.model.CustomerData;
import com.prinevio.azkarga.domain.model.MyPrinevioCollective;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.domain.model.PaymentCard;
import com.prinevio.azkarga.domain.model.PaymentMethod;
import com.prinevio.azkarga.domain.model.PaymentMethodHystorical;
import com.prinevio.azkarga.domain.model.User;
import com.prinevio.azkarga.domain.model.UserProfiles;
import com.prinevio.azkarga.domain.model.Wallet;
import com.prinevio.azkarga.presentation.model.AccountRegister;
import com.prinevio.azkarga.presentation.model.AddressRegister;
import com.prinevio.azkarga.presentation.model.CheckboxesRegister;
import com.prinevio.azkarga.presentation.model.Consent;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectCopier;

public class NewAccountDataMapper {

    /**
     * Two-letter document codes written into AddUserRR's tipDocumento; getDocumentType picks one
     * of them from the numeric type below.
     */
    private static final String TIPO_DOCUMENTO_DNI = "NI";
    private static final String TIPO_DOCUMENTO_CIF = "CI";
    private static final String TIPO_DOCUMENTO_NIE = "CT";
    private static final String TIPO_DOCUMENTO_PASAPORTE = "PS";

    /**
     * Numeric document types as returned by AccountRegister.getDocumentType(). Only 0, 1 and 2
     * have their own case below; PASSPORT is reached through the default branch.
     */
    private static final int DNI        = 0;
    private static final int CIF        = 1;
    private static final int NIE        = 2;
    private static final int PASSPORT   = 3;


    /**
     * Returns the code for the numeric type. Any value without a case, such as 3, 7 or -1, falls
     * to the default and yields "PS".
     */
    private String getDocumentType(int documentType) {
        String tipoDocumento;
        switch (documentType) {

            case DNI:
                tipoDocumento = TIPO_DOCUMENTO_DNI;
                break;

            case CIF:
                tipoDocumento = TIPO_DOCUMENTO_CIF;
                break;

            case NIE:
                tipoDocumento = TIPO_DOCUMENTO_NIE;
                break;

            default:
                tipoDocumento = TIPO_DOCUMENTO_PASAPORTE;
        }
        return tipoDocumento;
    }


    public NewAccountDataMapper() {
    }

    /**
     * CustomerData, PaymentMethodHystorical, PaymentMethod, PaymentCard, Wallet and User are
     * always set on the result, so callers can chain getters on them. MyPrinevioCollective and
     * UserProfiles stay unset when the response leaves them out.
     */
    public NewAccount map(CheckNewUserDataResponse entityResponse) {
        NewAccount entity = new NewAccount();

        entity.setCustomerData(new CustomerData());
        // Customer data is read only when the response has it. Otherwise the id becomes 0L and the
        // delta id and identification number become "".
        entity.getCustomerData().setCustomerId(entityResponse.getCustomerData() == null ? 0L : entityResponse.getCustomerData().getCustomerId());
        if (entityResponse.getCustomerData() != null) {
            // Deftor has no fallback. With no customer data in the response, it keeps whatever
            // value a new CustomerData starts with.
            entity.getCustomerData().setDeftor(entityResponse.getCustomerData().getDeftor());
        }
        entity.getCustomerData().setDeltaCustomerId(entityResponse.getCustomerData() == null ? "" : entityResponse.getCustomerData().getDeltaCustomerId());
        entity.getCustomerData().setIdentificationNumber(entityResponse.getCustomerData() == null ? "" : entityResponse.getCustomerData().getIdentificationNumber());

        // The historical record and its payment method are created before the check below, so the
        // front payment code can always be set on them. It becomes "" when any link in the
        // response chain is null.
        entity.getCustomerData().setPaymentMethodHystorical(new PaymentMethodHystorical());
        entity.getCustomerData().getPaymentMethodHystorical().setPaymentMethod(new PaymentMethod());

        if(entityResponse.getCustomerData() != null && entityResponse.getCustomerData().getPaymentMethodHystorical()  != null &&  entityResponse.getCustomerData().getPaymentMethodHystorical().getPaymentMethod() != null) {
            entity.getCustomerData().getPaymentMethodHystorical().getPaymentMethod().setFrontPaymentCode(entityResponse.getCustomerData().getPaymentMethodHystorical().getPaymentMethod().getFrontPaymentCode());
        } else {
            entity.getCustomerData().getPaymentMethodHystorical().getPaymentMethod().setFrontPaymentCode("");
        }

        // The collective is built only when the response has one, and its seven values are copied
        // one by one into a new object. Without one, it stays unset.
        if(entityResponse.getMyPrinevioCollective() != null) {
            entity.setMyPrinevioCollective(new MyPrinevioCollective());
            entity.getMyPrinevioCollective().setCollectiveCode(entityResponse.getMyPrinevioCollective().getCollectiveCode());
            entity.getMyPrinevioCollective().setName(entityResponse.getMyPrinevioCollective().getName());
            entity.getMyPrinevioCollective().setPercentage(entityResponse.getMyPrinevioCollective().getPercentage());
            entity.getMyPrinevioCollective().setAdhered(entityResponse.getMyPrinevioCollective().getAdhered());
            entity.getMyPrinevioCollective().setTotalBalance(entityResponse.getMyPrinevioCollective().getTotalBalance());
            entity.getMyPrinevioCollective().setPercentageDiscount(entityResponse.getMyPrinevioCollective().getPercentageDiscount());
            entity.getMyPrinevioCollective().setCardPrinevioCollective(entityResponse.getMyPrinevioCollective().getCardPrinevioCollective());
        }
        if (entityResponse.getCustomerData() != null) {
            entity.setActivePromotions(entityResponse.getCustomerData().getActivePromotions());
        }
        entity.setProfilePictureUpdateDate(entityResponse.getProfilePictureUpdateDate());
        entity.setNomUsuario(entityResponse.getUsername());
        entity.setCodUsuario(entityResponse.getUserCode());
        entity.setLastAccess(entityResponse.getLastAccess());
        entity.setIdUsuario(entityResponse.getUserId());
        entity.setAddress(entityResponse.getDirFormateada());
        entity.setPaymentCard(new PaymentCard());
        // The available balance is 0 unless both the customer data and its payment card are
        // present.
        entity.getPaymentCard().setAvailableBalance(entityResponse.getCustomerData() != null && entityResponse.getCustomerData().getPaymentCard() != null ? entityResponse.getCustomerData().getPaymentCard().getAvailableBalance() : 0);
        entity.setWallet(new Wallet());
        // A null saldoDisponible becomes 0 instead of being unboxed, which would throw
        // NullPointerException.
        entity.getWallet().setBalance(entityResponse.getSaldoDisponible() == null ? 0 : entityResponse.getSaldoDisponible());

        // Profiles are copied into new UserProfiles objects in the same order. An empty response
        // list gives an empty list, and a null one leaves userProfiles unset.
        if(entityResponse.getUserProfiles() != null) {
            List<UserProfiles> listUserProfiles = new ArrayList<>();
            for (int i = 0; i < entityResponse.getUserProfiles().size(); i++) {
                UserProfiles userProfiles = new UserProfiles();
                userProfiles.setProfileId(entityResponse.getUserProfiles().get(i).getProfileId());
                userProfiles.setProfileName(entityResponse.getUserProfiles().get(i).getProfileName());
                userProfiles.setActive(entityResponse.getUserProfiles().get(i).getActive());
                listUserProfiles.add(userProfiles);
            }
            entity.setUserProfiles(listUserProfiles);
        }

        // The client id is the customer id turned into text and read back from the entity. An id
        // of 42 gives "42", and missing customer data gives "0".
        User user = new User();
        user.setIdCliente(entity.getCustomerData().getCustomerId()+"");
        entity.setUser(user);

        entity.setCodeProfile(entityResponse.getCodeProfile());
        entity.setHasAcceptedCommentConsent(entityResponse.hasAcceptedCommentConsent());
        return entity;
    }

    /**
     * Copies the client code, e-mail, issuing country and the four consent checkboxes. The
     * checkbox section is read without a null check, so the register must carry one.
     */
    public AddDeltaUserRequest mapAccountRegisterDeltaToRepository(AccountRegister register) {
        AddDeltaUserRequest request = new AddDeltaUserRequest();

        CheckboxesRegister checkboxesRegister = register.getCheckboxesRegister();

        request.setCodCliente(register.getClientCode());
        request.setCodUsuario(register.getEmail());
        request.setPaisEmisoDoc(register.getExpeditionCountryCode());
        request.setAllowToPrinevio(checkboxesRegister.isAllowPrinevioSendChecked());
        request.setAllowToPrinevioUtil(checkboxesRegister.isAllowPrinevioInformationChecked());
        request.setNoComComer(checkboxesRegister.isAllowComercialProfileChecked());
        request.setNoPerComer(checkboxesRegister.isAllowPersonalComunicationsChecked());

        return request;
    }

    /**
     * Builds the new-user request from the register's address, consent and customer data. It
     * clears some fields on the objects that ObjectCopier.copy returns before attaching them.
     */
    public AddNewDeltaUserRequest mapAccountRegisterNewDeltaToRepository(UserDeltaRegisterData register, boolean isSurname2){
        AddNewDeltaUserRequest request = new AddNewDeltaUserRequest();

        request.setAddressData(register.getAddressData());
        Consent consentClone = register.getConsent();
        // If copy throws, the empty catch leaves consentClone as register.getConsent() itself. The
        // request then carries that consent with GeneralCond and Over18 not cleared.
        try {
            consentClone = ObjectCopier.copy(register.getConsent());
            //Null values: Over18 and GeneralCond
            if(consentClone!=null) {
                consentClone.setGeneralCond(null);
                consentClone.setOver18(null);
            }
        }
        catch(Exception e){
        }
        request.setConsent(consentClone);

        com.prinevio.azkarga.presentation.model.CustomerData customerDataClone = register.getCustomerData();
        try{
            // This follows the same pattern as the consent. After a successful copy the two POS
            // fields are cleared; on an exception the register's own customer data goes in without
            // changes.
            customerDataClone = ObjectCopier.copy(register.getCustomerData());
            if(customerDataClone!=null) {
                customerDataClone.setPosIdentificationType(null);
                customerDataClone.setPosTransmitterCountryDoc(null);
                // With isSurname2 set, a null second surname becomes "" and a present one is taken
                // from the register's customer data. Without the flag it stays as returned by the
                // copy.
                if(isSurname2){
                    customerDataClone.setSurname2(customerDataClone.getSurname2() != null? register.getCustomerData().getSurname2():"");
                }
            }
        }
        catch(Exception e){
        }

        request.setCustomerData(customerDataClone);
        request.setUserCode(register.getUserCode());
        request.setRegisterType(register.getRegisterType());

        return request;
    }

    /**
     * Builds the full registration request. Here the address and checkbox sections are optional,
     * and their request fields stay unset when a section or the address id is missing.
     */
    public AddUserRR mapAccountRegisterToRepository(AccountRegister register) {
        AddUserRR request = new AddUserRR();

        AddressRegister addressRegister = register.getAddressRegister();
        CheckboxesRegister checkboxesRegister = register.getCheckboxesRegister();

        if (addressRegister != null && addressRegister.getAddressId() != null) {
            // Double.valueOf accepts a decimal part, which longValue truncates, so " 1234.0 "
            // becomes 1234 and "12.9" becomes 12. Non-numeric text throws NumberFormatException.
            request.setIdDireccion(Double.valueOf(addressRegister.getAddressId().trim()).longValue());
        }

        if (checkboxesRegister != null) {
            request.setAllowToPrinevio(checkboxesRegister.isAllowPrinevioSendChecked());
            request.setAllowToPrinevioUtil(checkboxesRegister.isAllowPrinevioInformationChecked());
            request.setNoComComer(checkboxesRegister.isAllowComercialProfileChecked());
            request.setNoPerComer(checkboxesRegister.isAllowPersonalComunicationsChecked());
        }

        request.setCodUsuario(register.getEmail());
        request.setTipDocumento(getDocumentType(register.getDocumentType()));
        request.setNumDocumento(register.getDocument());
        request.setPaisEmisorDoc(register.getExpeditionCountryCode());
        request.setNomCliente(register.getName());
        request.setNomApellido1(register.getSurname());
        request.setNomApellido2(register.getSecondSurname());

        return request;
    }

    /**
     * The user id goes through Long.valueOf to fill the request's numeric id, and the balance is
     * passed on as given.
     */
    public AddBalanceRequest mapToAddBalanceRequest(NewAccount originEntity, float balance) {
        return new AddBalanceRequest(Long.valueOf(originEntity.getIdUsuario()), balance);
    }

    /**
     * Updates the address of an existing NewAccount in place and returns the same object. A null
     * account is returned as null and nothing is changed.
     */
    public NewAccount map(NewAccount newAccount, CheckNewUserDataResponse response) {
        if (newAccount != null) {
            // A null response, a null address or the literal text "null" all count as no address
            // and store "". Any other text, even an empty one, is stored as it is.
            if (response != null && response.getDirFormateada() != null && !"null".equals(response.getDirFormateada())) {
                newAccount.setAddress(response.getDirFormateada());
            } else {
                newAccount.setAddress("");
            }
        }
        return newAccount;
    }
}
