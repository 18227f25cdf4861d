/*
 * Keeps the app's settings in one private SharedPreferences file named "cache_data_shared", with
 * one key per setting. Every setting except the society id is stored as a string. Each getter
 * opens the file by name and returns the stored value or a hard-coded default, and each setter
 * opens an editor, puts one key and commits synchronously. A lazily created static instance holds
 * the Context used for every access, but the file name is fixed, so any instance sees the same
 * data. Reading the society id changes the global auth region, and the alias methods at the end
 * map other names onto the same keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.AuthEnvironments;
import com.prinevio.azkarga.data.RegionType;

public class CacheDataStore {
    /**
     * Created on the first getInstance call and kept for as long as the class stays loaded,
     * together with the Context it was given.
     */
    public static CacheDataStore instance = null;
    /**
     * Only used to open the preferences file. No SharedPreferences object is cached here, so each
     * call looks the file up by name, and Android returns the same in-memory instance for that
     * name within a process.
     */
    public Context context;

    public static CacheDataStore getInstance(Context context) {
        // Only the first call's context is stored. Later calls return the existing instance and
        // ignore their argument, so passing a different Context does not rebind it.
        if (instance == null) {
            instance = new CacheDataStore(context);
        }
        return instance;
    }

    /**
     * The constructor is public, so code can create instances outside getInstance. Those instances
     * still read and write the same file, because every method uses the fixed file name.
     */
    public CacheDataStore(Context context) {
        this.context = context;
    }

    // Reading the society id also switches the auth region (1 = ES, anything else = PT)
    public int getSocietyId() {
        // This is an int key, unlike every other setting. When nothing was stored, -1 comes back,
        // which is not 1, so a fresh install or a cleared store lands in the PT branch. A stored 1
        // selects ES, and a stored 2 also falls to PT.
        int i = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getInt("societyId", -1);
        if (i == 1) {
            AuthEnvironments.INSTANCE.setRegion(RegionType.ES);
        } else {
            AuthEnvironments.INSTANCE.setRegion(RegionType.PT);
        }

        // Runs after every read, whether or not the region actually changed. Each call of this
        // getter, or of its getSociety alias, fires the application's region-change hook again.
        AzkargaApplication.getInstance().onRegionChanged();
        // Returns the raw stored number, including -1 when unset, not the region chosen above.
        return i;
    }

    /**
     * Writing the id does not touch the auth region. The new region only takes effect the next
     * time getSocietyId is called.
     */
    public void setSocietyId(int i) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putInt("societyId", i);
        // commit writes to disk on the calling thread before returning, and its boolean result is
        // discarded. Every setter in this class follows the same open, put and commit pattern, so
        // each call is one separate write.
        edit.commit();
    }

    public String getJumpSelectionReload() {
        // Stored as text and returned as text, so the caller does any number parsing. The default
        // "5" is returned only while the key is absent; an explicitly stored empty string is
        // returned as it is.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("jumpSelectionReload", "5");
    }

    public void setJumpSelectionReload(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("jumpSelectionReload", str);
        edit.commit();
    }

    public String getFreeCancellationTime() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("freeCancellationTime", "0");
    }

    public void setFreeCancellationTime(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("freeCancellationTime", str);
        edit.commit();
    }

    public String getCostPerTimeMessage() {
        // Defaults to an empty string rather than a number, so to the caller an absent key looks
        // the same as an explicitly stored empty text.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("costPerTimeMessage", "");
    }

    public void setCostPerTimeMessage(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("costPerTimeMessage", str);
        edit.commit();
    }

    public String getSupportPhone() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("supportPhone", "");
    }

    public void setSupportPhone(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("supportPhone", str);
        edit.commit();
    }

    public String getSupportPhonePt() {
        // The PT phone and the plain supportPhone are separate keys, so writing one never changes
        // the other.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("supportPhonePt", "");
    }

    public void setSupportPhonePt(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("supportPhonePt", str);
        edit.commit();
    }

    /**
     * Each of the four loop settings below has its own key and its own commit, so a caller that
     * writes all four does four disk writes.
     */
    public void setSecondLoopTimeoutsAndroid(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("secondLoopTimeoutsAndroid", str);
        edit.commit();
    }

    public void setSecondLoopIterationsAndroid(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("secondLoopIterationsAndroid", str);
        edit.commit();
    }

    public void setFirstLoopIterationsAndroid(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("firstLoopIterationsAndroid", str);
        edit.commit();
    }

    public void setFirstLoopTimeoutsAndroid(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("firstLoopTimeoutsAndroid", str);
        edit.commit();
    }

    public String getRefreshFrequency() {
        // Same text-with-default scheme: the literal "10" is what callers get before the first
        // setRefreshFrequency.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("refreshFrequency", "10");
    }

    public void setRefreshFrequency(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("refreshFrequency", str);
        edit.commit();
    }

    public String getCleanLogMax() {
        // Returns "100" until a value is set, and clear() brings this default back.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("cleanLogMax", "100");
    }

    public void setCleanLogMax(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("cleanLogMax", str);
        edit.commit();
    }

    public String getMaxInvoiceDownload() {
        // Unlike its numeric neighbours, this one defaults to an empty string, so a caller
        // converting it to a number has to handle the unset case separately.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("maxInvoiceDownload", "");
    }

    public void setMaxInvoiceDownload(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("maxInvoiceDownload", str);
        edit.commit();
    }

    public void setMaxLoginError(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("maxLoginError", str);
        edit.commit();
    }

    public String getLoyaltyProgramLink() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("loyaltyProgramLink", "");
    }

    public void setLoyaltyProgramLink(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("loyaltyProgramLink", str);
        edit.commit();
    }

    public void setYoutubeHowToRechargeUrl(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("youtubeHowToRechargeUrl", str);
        edit.commit();
    }

    public void setPtYoutubeHowToRechargeUrl(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("ptYoutubeHowToRechargeUrl", str);
        edit.commit();
    }

    public void setYoutubeHowReserveUrl(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("youtubeHowReserveUrl", str);
        edit.commit();
    }

    public String getUrlContratacionTarjeta() {
        // The stored key is longer than the method name. Keep the key string unchanged when
        // renaming the method, or values already on the device will no longer be found and the
        // empty default will come back.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("urlContratacionTarjetaPrinevio", "");
    }

    public void setUrlContratacionTarjeta(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("urlContratacionTarjetaPrinevio", str);
        edit.commit();
    }

    /**
     * ptPTUrlAppConditions and the enPTUrlAppConditions key further down are separate from the
     * esUrlAppConditions and enUrlAppConditions keys, so each must be set on its own.
     */
    public void setPtPTUrlAppConditions(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("ptPTUrlAppConditions", str);
        edit.commit();
    }

    public String getEsUrlAppConditions() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("esUrlAppConditions", "");
    }

    public void setEsUrlAppConditions(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("esUrlAppConditions", str);
        edit.commit();
    }

    public String getEnUrlAppConditions() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("enUrlAppConditions", "");
    }

    public void setEnUrlAppConditions(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("enUrlAppConditions", str);
        edit.commit();
    }

    public void setEnPTUrlAppConditions(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("enPTUrlAppConditions", str);
        edit.commit();
    }

    public String getEsUrlAppRights() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("esUrlAppRights", "");
    }

    public void setEsUrlAppRights(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("esUrlAppRights", str);
        edit.commit();
    }

    public String getEnUrlAppPrivatePolicy() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("enUrlAppPrivatePolicy", "");
    }

    public void setEnUrlAppPrivatePolicy(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("enUrlAppPrivatePolicy", str);
        edit.commit();
    }

    public String getEsUrlAppPrivatePolicy() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("esUrlAppPrivatePolicy", "");
    }

    public void setEsUrlAppPrivatePolicy(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("esUrlAppPrivatePolicy", str);
        edit.commit();
    }

    public String getEsUrlAppResponsible() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("esUrlAppResponsible", "");
    }

    public void setEsUrlAppResponsible(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("esUrlAppResponsible", str);
        edit.commit();
    }

    public String getEsUrlAppPurpose() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("esUrlAppPurpose", "");
    }

    public void setEsUrlAppPurpose(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("esUrlAppPurpose", str);
        edit.commit();
    }

    public String getPtResponsibleCompany() {
        // Unlike the other text settings, this defaults to a fixed non-empty company name. A
        // caller sees that name before the first set and again after clear().
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("ptResponsibleCompany", "EXAMPLE ENERGY RETAILER A");
    }

    public void setPtResponsibleCompany(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("ptResponsibleCompany", str);
        edit.commit();
    }

    public String getEsResponsibleCompany() {
        // Same scheme for the ES key, with its own literal default.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("esResponsibleCompany", "EXAMPLE ENERGY RETAILER B");
    }

    public void setEsResponsibleCompany(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("esResponsibleCompany", str);
        edit.commit();
    }

    public String getStartStatusPollingTime() {
        // Start and stop polling times are separate keys that both default to "3". Setting one
        // leaves the other at its stored value or default.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("startStatusPollingTime", "3");
    }

    public void setStartStatusPollingTime(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("startStatusPollingTime", str);
        edit.commit();
    }

    public String getStopStatusPollingTime() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("stopStatusPollingTime", "3");
    }

    public void setStopStatusPollingTime(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("stopStatusPollingTime", str);
        edit.commit();
    }

    public String getTransactionPollingTime() {
        // Both this and the recharge polling time below default to "10", again as strings.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("transactionPollingTime", "10");
    }

    public void setTransactionPollingTime(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("transactionPollingTime", str);
        edit.commit();
    }

    public String getRechargePollingTime() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("rechargePollingTime", "10");
    }

    public void setRechargePollingTime(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("rechargePollingTime", str);
        edit.commit();
    }

    public String getMinRechargeSubscription() {
        // getMinimumEnergy reads through this getter, so both return the same value, "1" while
        // unset.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("minRechargeSubscription", "1");
    }

    public void setMinRechargeSubscription(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("minRechargeSubscription", str);
        edit.commit();
    }

    public String getMaxRechargeAmountOwn() {
        // The key is maxRechargeAmountIBD, not the method name. setMaxRechargeAmountIBD at the end
        // of the class writes the same key through the setter below.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("maxRechargeAmountIBD", "0");
    }

    public void setMaxRechargeAmountOwn(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("maxRechargeAmountIBD", str);
        edit.commit();
    }

    public String getMaxRechargeAmountInterop() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("maxRechargeAmountInterop", "0");
    }

    public void setMaxRechargeAmountInterop(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("maxRechargeAmountInterop", str);
        edit.commit();
    }

    public String getAppZoomCluster() {
        // Zoom values stay strings: "3" for the cluster setting and "22" for the detail setting
        // below, until other values are stored.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("appZoomCluster", "3");
    }

    public void setAppZoomCluster(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("appZoomCluster", str);
        edit.commit();
    }

    public String getAppZoomPrdetail() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("appZoomPrdetail", "22");
    }

    public void setAppZoomPrdetail(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("appZoomPrdetail", str);
        edit.commit();
    }


    public String getForeignSupportPhone() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("foreignSupportPhone", "");
    }

    public void setForeignSupportPhone(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("foreignSupportPhone", str);
        edit.commit();
    }

    public String getForeignSupportPhonePt() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("foreignSupportPhonePt", "");
    }

    public void setForeignSupportPhonePt(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("foreignSupportPhonePt", str);
        edit.commit();
    }

    public String getEnabledCacheData() {
        // The feature switches from here on are strings too. These default to "0" when absent, and
        // the value is returned untouched, so the caller decides which strings count as on.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("enabledCacheData", "0");
    }

    public void setEnabledCacheData(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("enabledCacheData", str);
        edit.commit();
    }

    public String getEnabledDashboard() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("enabledDashboard", "0");
    }

    public void setEnabledDashboard(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("enabledDashboard", str);
        edit.commit();
    }

    public void setEnabledCommunity(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("enabledCommunity", str);
        edit.commit();
    }

    public String getEnabledMarketplace() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("enabledMarketplace", "0");
    }

    public void setEnabledMarketplace(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("enabledMarketplace", str);
        edit.commit();
    }

    public void setEnabledMyAccountSubscriptions(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        // The key differs from the method name. getFeatureStatus reads this
        // enabledMiIbdSubscriptions key, and the setEnabledMiIBDSubscriptions alias at the end
        // also writes it through this method.
        edit.putString("enabledMiIbdSubscriptions", str);
        edit.commit();
    }

    public String getEnabledHelpWalkThrough() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("enabledHelpWalkThrough", "0");
    }

    public void setEnabledHelpWalkThrough(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("enabledHelpWalkThrough", str);
        edit.commit();
    }

    public String getEnabledRfidCard() {
        // Defaults to an empty string, not "0" like most flags, so an unset RFID switch can be
        // told apart from one explicitly stored as "0".
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("enabledRfidCard", "");
    }

    public void setEnabledRfidCard(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("enabledRfidCard", str);
        edit.commit();
    }

    public String getEnabledAdvancedFilters() {
        // Same empty-string default as the RFID flag above.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("enabledAdvancedFilters", "");
    }

    public void setEnabledAdvancedFilters(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("enabledAdvancedFilters", str);
        edit.commit();
    }


    /**
     * Writes the key that both getReserveTime and getExpirationTimeOrderInfo read.
     */
    public void setReserveTime(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("reserveTime", str);
        edit.commit();
    }

    public String getReserveTime() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("reserveTime", "0");
    }

    // Status of the account-access feature ("1" = on); stored by setEnabledMyAccountSubscriptions.
    public String getFeatureStatus() {
        // Returns "0" until some setter has written the key, including right after clear().
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("enabledMiIbdSubscriptions", "0");
    }

    // Minutes the reservation order stays open (the reserve time of the cache data); "0" = no timer.
    public String getExpirationTimeOrderInfo() {
        // Pure delegation with no separate key, so this always equals getReserveTime, default "0"
        // included.
        return getReserveTime();
    }

    // Smallest charge in whole kWh (the minimum recharge of the cache data).
    public String getMinimumEnergy() {
        // Delegates without conversion, so the returned string is exactly the stored
        // minRechargeSubscription text, "1" by default.
        return getMinRechargeSubscription();
    }


    public String getAppEnabledNavigationAndroid() {
        // This key contains an underscore and the suffix "_android", unlike the key of the next
        // setting. The getter and the setter must both spell it exactly this way.
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("appEnabledNavigation_android", "0");
    }

    public void setAppEnabledNavigationAndroid(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("appEnabledNavigation_android", str);
        edit.commit();
    }

    public String getAppEnabledCpNearByServicesAndroid() {
        return this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).getString("appEnabledCpNearByServicesAndroid", "0");
    }

    public void setAppEnabledCpNearByServicesAndroid(String str) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit();
        edit.putString("appEnabledCpNearByServicesAndroid", str);
        edit.commit();
    }


    /** Removes every cached setting; the next reads return their defaults. */
    public void clear() {
        // Wipes every key in the file, including societyId. A later getSocietyId then gets -1,
        // picks the PT region and fires the region-change hook. Values written through the aliases
        // are gone too, since they share the keys.
        this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit().clear().commit();
    }

    // The names the cache-data mapping and the screens use for the settings above.
    public int getSociety() { return getSocietyId(); }
    /**
     * Each alias here calls the matching setter, so a value written under either name lands in the
     * same key. The getSociety alias above has the same region side effect as getSocietyId.
     */
    public void setJumpselectionreload(String str) { setJumpSelectionReload(str); }
    public void setCostPerTimeMsg(String str) { setCostPerTimeMessage(str); }
    public void setPtSupportPhone(String str) { setSupportPhonePt(str); }
    public void setPtForeignSupportPhone(String str) { setForeignSupportPhonePt(str); }
    public void setMaxInvoicesDownloaded(String str) { setMaxInvoiceDownload(str); }
    public void setUrlContratacionTarjetaPrinevio(String str) { setUrlContratacionTarjeta(str); }
    public void setMinRechargeSuscription(String str) { setMinRechargeSubscription(str); }
    /**
     * Routes to setMaxRechargeAmountOwn, whose key is also maxRechargeAmountIBD, so both names
     * write one value.
     */
    public void setMaxRechargeAmountIBD(String str) { setMaxRechargeAmountOwn(str); }
    /**
     * Writes the enabledMiIbdSubscriptions key that getFeatureStatus reads.
     */
    public void setEnabledMiIBDSubscriptions(String str) { setEnabledMyAccountSubscriptions(str); }
    public void setEnabledRFID(String str) { setEnabledRfidCard(str); }

    public void setEnabledChatBot(String str) {
        // Written as one chained expression, but with the same effect as the other setters: one
        // key is put and committed synchronously.
        this.context.getSharedPreferences("cache_data_shared", Context.MODE_PRIVATE).edit().putString("enabledChatBot", str).commit();
    }
}
