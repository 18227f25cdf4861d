/*
 * Mutable bean for one account: plain getters and setters expose most fields, while gcmAccount and
 * veRefreshTokenVo have no accessors and are read only by toString. accountStatus, gcmAccount and
 * wallet start with non-null values, and every other field is null until its setter runs. No
 * method checks or copies its argument, so callers share the stored list, array and objects.
 */
package com.prinevio.azkarga.domain.model;

import java.util.Arrays;
import java.util.List;

public class Account {
	/**
	 * Boolean wrappers have three states: true, false, or null when never set.
	 */
	private Boolean activateAutoTop;
	private Boolean activeCorporateProfile;
	private Boolean errorCobro;
	private Long idDeltaClient;
	private List<UserProfiles> userProfiles;

    /**
     * Starts at NONE so a new account has a status, though setAccountStatus(null) can still clear
     * it.
     */
    private AccountStatus accountStatus = AccountStatus.NONE;
    private GcmAccount gcmAccount = new GcmAccount();
    private Long id;
    private byte[] password;
    private String paymentMethod;
    private ChargingSpot relatedSpot;
    private String tipoCliente;
    private User user;
    private String username;
    private VeRefreshTokenVo veRefreshTokenVo;
    /**
     * Created up front so getWallet returns an object on a new account until setWallet replaces
     * it.
     */
    private Wallet wallet = new Wallet();

	public AccountStatus getAccountStatus() { return this.accountStatus; }

	public Boolean getActivateAutoTop() { return this.activateAutoTop; }

	public Boolean getActiveCorporateProfile() { return this.activeCorporateProfile; }

    public Boolean getErrorCobro() { return this.errorCobro; }

    /**
     * Unboxes the Long field to a primitive, so it throws NullPointerException while id is unset
     * or set to null.
     */
    public long getId() { return this.id; }

	public Long getIdDeltaClient() { return this.idDeltaClient; }

	/**
	 * Returns the stored array itself, so writes to it change this account's value.
	 */
	public byte[] getPassword() { return this.password; }

	public String getPaymentMethod() { return this.paymentMethod; }

	public ChargingSpot getRelatedSpot() { return this.relatedSpot; }

	public String getTipoCliente() { return this.tipoCliente; }

	public User getUser() { return this.user; }

	public List<UserProfiles> getUserProfiles() { return this.userProfiles; }

	public String getUsername() { return this.username; }

	public Wallet getWallet() { return this.wallet; }

	public void setAccountStatus(AccountStatus accountStatus) { this.accountStatus = accountStatus; }

	public void setActivateAutoTop(Boolean activateAutoTop) { this.activateAutoTop = activateAutoTop; }

	public void setActiveCorporateProfile(Boolean activeCorporateProfile) {
		this.activeCorporateProfile = activeCorporateProfile;
	}

	public void setErrorCobro(Boolean errorCobro) { this.errorCobro = errorCobro; }

	public void setId(Long id) { this.id = id; }

	public void setIdDeltaClient(Long idDeltaClient) { this.idDeltaClient = idDeltaClient; }

	public void setPassword(byte[] password) { this.password = password; }

	public void setPaymentMethod(String paymentMethod) { this.paymentMethod = paymentMethod; }

	public void setRelatedSpot(ChargingSpot relatedSpot) { this.relatedSpot = relatedSpot; }

	public void setTipoCliente(String tipoCliente) { this.tipoCliente = tipoCliente; }

	public void setUser(User user) { this.user = user; }

	public void setUserProfiles(List<UserProfiles> userProfiles) { this.userProfiles = userProfiles; }

	public void setUsername(String username) { this.username = username; }

	public void setWallet(Wallet wallet) { this.wallet = wallet; }

    @Override
    public String toString() {
        // Leaves out the three Boolean flags, idDeltaClient, userProfiles, paymentMethod and
        // tipoCliente. Arrays.toString prints the byte values, or null when unset.
        return "Account{" +
                "id=" + id +
                ", username='" + username + '\'' +
                ", password=" + Arrays.toString(password) +
                ", user=" + user +
                ", relatedSpot=" + relatedSpot +
                ", accountStatus=" + accountStatus +
                ", wallet=" + wallet +
                ", gcmAccount=" + gcmAccount +
                ", veRefreshTokenVo=" + veRefreshTokenVo +
                '}';
    }
}
