/*
 * Keeps process-wide boolean flags that screens read and write to coordinate opening and closing.
 * Every flag starts false and changes only through a setter or a public field. Some named
 * accessors read or write lettered flags, so a write under one name shows under the other:
 * setAddVehicleClicked writes flagF, setClickHandled writes flagI, setHistoryOpening writes flagN,
 * and setQrReaderActive and setQrReaderOpening share one field. setRoutePlannerActive(true) also
 * clears routePlannerOpening.
 */
package unnamed;

public class FeatureFlags {

    /**
     * Created eagerly and public, so any code can read it or replace it; getInstance builds a new
     * one only after it has been set to null, which drops every flag back to false.
     */
    public static FeatureFlags instance = new FeatureFlags();

    /**
     * Returns the shared holder; callers that want to see each other's flags must use this and not
     * the public constructor.
     */
    public static FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    /**
     * Lettered flags are public, so code can bypass the accessors; flagB, flagE, flagJ and flagQ
     * have no accessor here and are reached only as fields.
     */
    public boolean flagA = false;

    public boolean flagB = false;

    public boolean flagC = false;

    public boolean flagD = false;

    public boolean flagE = false;

    public boolean flagF = false;

    public boolean flagG = false;

    public boolean flagH = false;

    public boolean flagI = false;

    public boolean flagJ = false;

    public boolean flagK = false;

    public boolean flagL = false;

    public boolean flagM = false;

    public boolean flagN = false;

    public boolean flagO = false;

    public boolean flagP = false;

    public boolean flagQ = false;

    public boolean flagR = false;

    public boolean flagS = false;

    public boolean flagT = false;

    public boolean flagU = false;

    public boolean flagV = false;

    public boolean flagW = false;

    public boolean flagX = false;

    public boolean flagY = false;

    public boolean flagZ = false;

    /**
     * A new instance has its own flags and does not share state with getInstance, so writes to it
     * are not seen by code that reads the shared one.
     */
    public FeatureFlags() {}
    public boolean getFlagA() {
        return flagA;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }
    public boolean getFlagK() {
        return flagK;
    }

    public void setFlagK(boolean flagK) {
        this.flagK = flagK;
    }
    public boolean getFlagD() {
        return flagD;
    }

    public void setFlagD(boolean flagD) {
        this.flagD = flagD;
    }
    public boolean getFlagI() {
        return flagI;
    }

    public void setFlagI(boolean flagI) {
        this.flagI = flagI;
    }
    public boolean getFlagF() {
        return flagF;
    }

    public void setFlagF(boolean flagF) {
        this.flagF = flagF;
    }
    public boolean getFlagG() {
        return flagG;
    }

    public void setFlagG(boolean flagG) {
        this.flagG = flagG;
    }

    public boolean getFlagH() {
        return flagH;
    }

    public void setFlagH(boolean flagH) {
        this.flagH = flagH;
    }
    public boolean getFlagS() {
        return flagS;
    }

    public void setFlagS(boolean flagS) {
        this.flagS = flagS;
    }
    /**
     * Same plain read and write as above, written on one line; flagW and flagP can be read only
     * through their public fields.
     */
    public boolean getFlagV() { return flagV; }
    public void setFlagV(boolean flagV) { this.flagV = flagV; }
    public boolean getFlagT() { return flagT; }
    public void setFlagT(boolean flagT) { this.flagT = flagT; }
    public void setFlagW(boolean flagW) { this.flagW = flagW; }
    public boolean getFlagX() { return flagX; }
    public void setFlagX(boolean flagX) { this.flagX = flagX; }
    public boolean getFlagO() { return flagO; }
    public void setFlagO(boolean flagO) { this.flagO = flagO; }
    public boolean getFlagR() { return flagR; }
    public void setFlagR(boolean flagR) { this.flagR = flagR; }
    public boolean getFlagM() { return flagM; }
    public void setFlagM(boolean flagM) { this.flagM = flagM; }
    public boolean getFlagN() { return flagN; }
    public void setFlagN(boolean flagN) { this.flagN = flagN; }
    public boolean getFlagU() { return flagU; }
    public void setFlagU(boolean flagU) { this.flagU = flagU; }
    public void setFlagP(boolean flagP) { this.flagP = flagP; }
    public boolean getFlagY() { return flagY; }
    public void setFlagY(boolean flagY) { this.flagY = flagY; }
    /**
     * flagZ has a getter but no setter here, so it changes only through direct field access.
     */
    public boolean getFlagZ() { return flagZ; }

    /**
     * flagL and flagC have setters only; their values are read through the public fields.
     */
    public void setFlagL(boolean flagL) {
        this.flagL = flagL;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    // Named flags the screens read and write; a flag that nothing sets stays false.
    private boolean active;
    /**
     * The named flags below are private, so each one is reachable only through the accessors that
     * exist for it.
     */
    private boolean addVehicleOpening;
    private boolean addVehicleScreenOpen;
    private boolean addVehicleShown;
    private boolean changePasswordOpen;
    private boolean communityShown;
    private boolean enabled;
    private boolean flag;
    private boolean inProgress;
    private boolean moreMobilityOpening;
    private boolean myPrinevioDisabled;
    private boolean navigationActive;
    private boolean paymentMethodDisabled;
    private boolean profileOpening;
    private boolean qrReaderOpening;
    private boolean rechargeCardOpening;
    private boolean removeOnCloseEnabled;
    private boolean routePlannerActive;
    private boolean routePlannerOpening;
    private boolean screenOpening;
    private boolean sheetLocked;
    private boolean showCardWarning;
    private boolean tutorialSeen;
    private boolean vehiclesListVisible;
    private boolean vehiclesTutorialSeen;
    public boolean isActive() { return active; }
    /** The vehicle screen's flag F under the vehicle list's name: set as the add button opens it, until it is destroyed. */
    public boolean isAddVehicleClicked() { return flagF; }
    public boolean isAddVehicleOpening() { return addVehicleOpening; }
    public boolean isChangePasswordOpen() { return changePasswordOpen; }
    /** The vehicle screen's flag I under the list rows' name: set as a row opens it, until it is destroyed. */
    public boolean isClickHandled() { return flagI; }
    /** The history screen's flag N under MainActivity's name: set while it opens, until its view goes. */
    public boolean isHistoryOpening() { return flagN; }
    public boolean isMyPrinevioDisabled() { return myPrinevioDisabled; }
    public boolean isNavigationActive() { return navigationActive; }
    public boolean isPaymentMethodDisabled() { return paymentMethodDisabled; }
    public boolean isProfileOpening() { return profileOpening; }
    public boolean isQrReaderOpening() { return qrReaderOpening; }
    public boolean isRechargeCardOpening() { return rechargeCardOpening; }
    public boolean isRemoveOnCloseEnabled() { return removeOnCloseEnabled; }
    public boolean isRoutePlannerActive() { return routePlannerActive; }
    public boolean isRoutePlannerOpening() { return routePlannerOpening; }
    public boolean isScreenOpening() { return screenOpening; }
    public boolean isSheetLocked() { return sheetLocked; }
    public boolean isTutorialSeen() { return tutorialSeen; }
    public boolean isVehiclesTutorialSeen() { return vehiclesTutorialSeen; }
    /**
     * Writes flagF, so getFlagF and the public field show this value too.
     */
    public void setAddVehicleClicked(boolean addVehicleClicked) { this.flagF = addVehicleClicked; }
    public void setAddVehicleScreenOpen(boolean addVehicleScreenOpen) { this.addVehicleScreenOpen = addVehicleScreenOpen; }
    public void setAddVehicleShown(boolean addVehicleShown) { this.addVehicleShown = addVehicleShown; }
    public void setChangePasswordOpen(boolean changePasswordOpen) { this.changePasswordOpen = changePasswordOpen; }
    /**
     * Writes flagI; setFlagI and setClickHandled overwrite each other.
     */
    public void setClickHandled(boolean clickHandled) { this.flagI = clickHandled; }
    public void setCommunityShown(boolean communityShown) { this.communityShown = communityShown; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setFlag(boolean flag) { this.flag = flag; }
    /**
     * Writes flagN, the same field that getFlagN and isHistoryOpening read.
     */
    public void setHistoryOpening(boolean historyOpening) { this.flagN = historyOpening; }
    public void setInProgress(boolean inProgress) { this.inProgress = inProgress; }
    public void setMoreMobilityOpening(boolean moreMobilityOpening) { this.moreMobilityOpening = moreMobilityOpening; }
    /** MainActivity's QR opening flag under the reader's name: set as the QR tab opens the reader, until the reader is destroyed. */
    public void setQrReaderActive(boolean qrReaderActive) { this.qrReaderOpening = qrReaderActive; }
    /**
     * Shares qrReaderOpening with setQrReaderActive, so whichever of the two runs last decides
     * what isQrReaderOpening returns.
     */
    public void setQrReaderOpening(boolean qrReaderOpening) { this.qrReaderOpening = qrReaderOpening; }
    /** The planner sets its active flag once it has started, which ends MainActivity's opening flag. */
    public void setRoutePlannerActive(boolean routePlannerActive) { this.routePlannerActive = routePlannerActive; if (routePlannerActive) routePlannerOpening = false; }
    public void setNavigationActive(boolean navigationActive) { this.navigationActive = navigationActive; }
    /**
     * Only setRoutePlannerActive(true) clears this flag, and not the reverse: opening true then
     * active true leaves opening false and active true, and setting opening true again afterwards
     * leaves both true.
     */
    public void setRoutePlannerOpening(boolean routePlannerOpening) { this.routePlannerOpening = routePlannerOpening; }
    public void setShowCardWarning(boolean showCardWarning) { this.showCardWarning = showCardWarning; }
    public void setTutorialSeen(boolean tutorialSeen) { this.tutorialSeen = tutorialSeen; }
    public void setVehiclesListVisible(boolean vehiclesListVisible) { this.vehiclesListVisible = vehiclesListVisible; }
    public void setVehiclesTutorialSeen(boolean vehiclesTutorialSeen) { this.vehiclesTutorialSeen = vehiclesTutorialSeen; }
}
