/*
 * Declares the injection entry points for the app's screens, dialogs, notification service and
 * application class, with one void method per concrete type, each taking an instance that already
 * exists. Because every method returns nothing, anything an implementation supplies has to be
 * written into the passed object or into shared state. Callers therefore hand over the instance
 * itself and should rely on its injected members only after the call returns. The interface holds
 * no state and has no default bodies, so every implementor must provide all of these methods. The
 * order of the declarations has no effect on behavior.
 */
package unnamed;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.NavigationActivity;
import com.prinevio.azkarga.presentation.notifications.AzkargaFireBaseInstanceIDService;
import com.prinevio.azkarga.presentation.screen.chargingsummary.ChargingCurveActivity;
import com.prinevio.azkarga.presentation.screen.chargingsummary.ChargingSummaryActivity;
import com.prinevio.azkarga.presentation.screen.community.CommunityAcceptCommentsActivity;
import com.prinevio.azkarga.presentation.screen.community.CommunityAddCommentBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.community.CommunityBadgesActivity;
import com.prinevio.azkarga.presentation.screen.community.CommunityBadgesHistoryActivity;
import com.prinevio.azkarga.presentation.screen.community.CommunityCommentsBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.community.CommunityFragment;
import com.prinevio.azkarga.presentation.screen.community.DetailedNewActivity;
import com.prinevio.azkarga.presentation.screen.community.ExplorerBadgeMapActivity;
import com.prinevio.azkarga.presentation.screen.community.StoredNewsActivity;
import com.prinevio.azkarga.presentation.screen.companydetail.CompanyDetailActivity;
import com.prinevio.azkarga.presentation.screen.contact.ContactUsActivity;
import com.prinevio.azkarga.presentation.screen.corporateprofile.CorporateProfileListFragment;
import com.prinevio.azkarga.presentation.screen.dashboard.DashboardActivity;
import com.prinevio.azkarga.presentation.screen.dashboard.HeatMapActivity;
import com.prinevio.azkarga.presentation.screen.debug.DebugFragment;
import com.prinevio.azkarga.presentation.screen.editprofile.AboutMeFragment;
import com.prinevio.azkarga.presentation.screen.editprofile.ChangePassActivity;
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileActivity;
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileFirstStepFragment;
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileSecondStepActivity;
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileSecondStepFragment;
import com.prinevio.azkarga.presentation.screen.error.ReservationAndChargingErrorActivity;
import com.prinevio.azkarga.presentation.screen.favorites.FavoritesActivity;
import com.prinevio.azkarga.presentation.screen.filters.FiltersMapFragment;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpActivity;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpQuestionsActivity;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpRebrandingActivity;
import com.prinevio.azkarga.presentation.screen.help.activity.HelpSectionsActivity;
import com.prinevio.azkarga.presentation.screen.help.activity.ListDrivingTipsActivity;
import com.prinevio.azkarga.presentation.screen.help.activity.MobilityThirtySecondsActivity;
import com.prinevio.azkarga.presentation.screen.help.fragment.TutorialFragment;
import com.prinevio.azkarga.presentation.screen.history.DebtActivity;
import com.prinevio.azkarga.presentation.screen.history.HistoryDownloadInvoiceActivity;
import com.prinevio.azkarga.presentation.screen.history.HistoryFiltersActivity;
import com.prinevio.azkarga.presentation.screen.history.HistoryFragment;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1AActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1BActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1CActivity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType2Activity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType3Activity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType4Activity;
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateTypeWrappedActivity;
import com.prinevio.azkarga.presentation.screen.login.LoginActivity;
import com.prinevio.azkarga.presentation.screen.login.LoginSavedActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.azkarga.presentation.screen.map.TabZoneFragment;
import com.prinevio.azkarga.presentation.screen.map.details.AddCommentBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ChargingSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.NearbyServiceActivity;
import com.prinevio.azkarga.presentation.screen.map.details.RechargeAndReserveKOActivity;
import com.prinevio.azkarga.presentation.screen.map.details.ReservedSpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.ServiceDetailsActivity;
import com.prinevio.azkarga.presentation.screen.map.details.ServiceHoursBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment;
import com.prinevio.azkarga.presentation.screen.map.details.TabCommentFragment;
import com.prinevio.azkarga.presentation.screen.map.details.TabInformationFragment;
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment;
import com.prinevio.azkarga.presentation.screen.maplist.MapListActivity;
import com.prinevio.azkarga.presentation.screen.moremobility.MoreMobilityDetailedDiscountActivity;
import com.prinevio.azkarga.presentation.screen.moremobility.MoreMobilityServicesActivity;
import com.prinevio.azkarga.presentation.screen.moremobility.fragment.MoreMobilityFragment;
import com.prinevio.azkarga.presentation.screen.mydiscounts.MyDiscountsFragment;
import com.prinevio.azkarga.presentation.screen.mydiscounts.ProductPlanActivity;
import com.prinevio.azkarga.presentation.screen.mydiscounts.ProductPlanKOActivity;
import com.prinevio.azkarga.presentation.screen.mydiscounts.ProductPlanOKActivity;
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioBenefitsActivity;
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioFragment;
import com.prinevio.azkarga.presentation.screen.newproducts.NewProductsBasicActivity;
import com.prinevio.azkarga.presentation.screen.newproducts.NewProductsBasicNoContracActivity;
import com.prinevio.azkarga.presentation.screen.newproducts.NewProductsSubscriptionActivity;
import com.prinevio.azkarga.presentation.screen.newproducts.NewProductsSubscriptionNoContracActivity;
import com.prinevio.azkarga.presentation.screen.news.NewsFragment;
import com.prinevio.azkarga.presentation.screen.notifications.NotificationsFragment;
import com.prinevio.azkarga.presentation.screen.notifications.details.NotificationDetailActivity;
import com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodNeedHelpBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodRebrandingActivity;
import com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodRebrandingFragment;
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity;
import com.prinevio.azkarga.presentation.screen.planes.CancelarElegirPlanActivity;
import com.prinevio.azkarga.presentation.screen.qr.QrReaderActivity;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeActivity;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeAndReserveOKActivity;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationCashInFragment;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationFinishDialogFragment;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationFragment;
import com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationInfoFragment;
import com.prinevio.azkarga.presentation.screen.recharge.SelectAmountFragment;
import com.prinevio.azkarga.presentation.screen.recharge.SimulatorFragment;
import com.prinevio.azkarga.presentation.screen.recharge.StartChargingStatusActivity;
import com.prinevio.azkarga.presentation.screen.recharge.StopRechargeActivity;
import com.prinevio.azkarga.presentation.screen.recharge.StopRechargeKoActivity;
import com.prinevio.azkarga.presentation.screen.recharge.StopRechargeOkActivity;
import com.prinevio.azkarga.presentation.screen.recoverpassword.RecoverPasswordActivity;
import com.prinevio.azkarga.presentation.screen.register.signup.PopupCheckUserStatusRegisterFragment;
import com.prinevio.azkarga.presentation.screen.register.signup.SignUpActivity;
import com.prinevio.azkarga.presentation.screen.register.signup.SignUpFirstStepFragment;
import com.prinevio.azkarga.presentation.screen.register.signup.SignUpSecondStepFragment;
import com.prinevio.azkarga.presentation.screen.reservation.ReservationActivity;
import com.prinevio.azkarga.presentation.screen.rfid.ActivateRfidCardActivity;
import com.prinevio.azkarga.presentation.screen.rfid.CancelRfidCardActivity;
import com.prinevio.azkarga.presentation.screen.rfid.DetailRfidCardActivity;
import com.prinevio.azkarga.presentation.screen.rfid.RequestRfidCardActivity;
import com.prinevio.azkarga.presentation.screen.rfid.RfidCardActivity;
import com.prinevio.azkarga.presentation.screen.rfid.RfidCardFragment;
import com.prinevio.azkarga.presentation.screen.rfid.UnsubscribeRfidCardActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerDetailsMapActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerStep1Fragment;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerStep2Fragment;
import com.prinevio.azkarga.presentation.screen.routeplanner.RoutePlannerStep3Fragment;
import com.prinevio.azkarga.presentation.screen.searchbar.SearchBarFragment;
import com.prinevio.azkarga.presentation.screen.splash.SplashActivity;
import com.prinevio.azkarga.presentation.screen.startcharging.MoreInformationActivity;
import com.prinevio.azkarga.presentation.screen.startcharging.PlugOutActivity;
import com.prinevio.azkarga.presentation.screen.startcharging.StartChargingActivity;
import com.prinevio.azkarga.presentation.screen.startcharging.StartChargingInteropFragment;
import com.prinevio.azkarga.presentation.screen.startcharging.StartChargingSelectAmountFragment;
import com.prinevio.azkarga.presentation.screen.startcharging.StartChargingSelectSocketFragment;
import com.prinevio.azkarga.presentation.screen.survey.SurveyActivity;
import com.prinevio.azkarga.presentation.screen.usercancellation.UserCancellationActivity;
import com.prinevio.azkarga.presentation.screen.usercancellation.UserCancellationCompleteActivity;
import com.prinevio.azkarga.presentation.screen.usercancellation.UserCancellationCompleteFragment;
import com.prinevio.azkarga.presentation.screen.usercancellation.UserCancellationErrorActivity;
import com.prinevio.azkarga.presentation.screen.usercancellation.UserCancellationErrorFragment;
import com.prinevio.azkarga.presentation.screen.usercancellation.UserCancellationFragment;
import com.prinevio.azkarga.presentation.screen.validacioncontratacion.RegisterCardNewProductsActivity;
import com.prinevio.azkarga.presentation.screen.validacioncontratacion.ValidacionContratacionActivity;
import com.prinevio.azkarga.presentation.screen.vehicles.AddVehicleActivity;
import com.prinevio.azkarga.presentation.screen.vehicles.AddVehicleFragment;
import com.prinevio.azkarga.presentation.screen.vehicles.VehiclesListActivity;
import com.prinevio.azkarga.presentation.screen.vehicles.VehiclesListFragment;
import com.prinevio.azkarga.presentation.screen.weather.ClimateDailyDetailActivity;
import com.prinevio.azkarga.presentation.screen.weather.ClimateNoticeBottomSheetFragment;
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity;

/**
 * Each method is named inject followed by the simple name of its parameter's class, so a target's
 * method can be found by class name. A subclass instance can still be passed to any of these
 * methods, but the signature exposes it only as the declared type. Adding a new target means
 * adding an abstract method here, and every implementing class then has to implement it before it
 * compiles.
 */
public interface AppInjector {
    /**
     * The activity of the same flow, EditProfileSecondStepActivity, has its own method further
     * down. The interface treats the activity and this fragment as separate targets, as it does
     * the first-step and about-me fragments.
     */
    void injectEditProfileSecondStepFragment(EditProfileSecondStepFragment editProfileSecondStepFragment);

    /**
     * This is one of four recharge-confirmation fragment targets, alongside the plain, cash-in and
     * finish-dialog ones. Each has its own method and parameter type.
     */
    void injectRechargeConfirmationInfoFragment(RechargeConfirmationInfoFragment rechargeConfirmationInfoFragment);

    /**
     * RechargeActivity shares the recharge package with SelectAmountFragment, SimulatorFragment,
     * StartChargingStatusActivity and the stop-recharge screens, yet every one of them is a
     * distinct target with its own method.
     */
    void injectRechargeActivity(RechargeActivity rechargeActivity);

    /**
     * This is one of three tab fragments from the map details package (comment, information,
     * recharge). TabZoneFragment comes from the map package itself and is declared separately.
     */
    void injectTabCommentFragment(TabCommentFragment tabCommentFragment);

    /**
     * NearbyServiceActivity, ServiceDetailsActivity and ServiceHoursBottomSheetFragment all come
     * from the map details package. Each is injected on its own.
     */
    void injectNearbyServiceActivity(NearbyServiceActivity nearbyServiceActivity);

    void injectEditProfileFirstStepFragment(EditProfileFirstStepFragment editProfileFirstStepFragment);

    /**
     * The route planner has six targets: the main, details and details-map activities plus three
     * step fragments. The step fragments are declared in the order 3, 2, 1, which is harmless
     * because declaration order in an interface has no effect.
     */
    void injectRoutePlannerDetailsActivity(RoutePlannerDetailsActivity routePlannerDetailsActivity);

    /**
     * This is one of six start-charging package targets. StartChargingStatusActivity lives in the
     * recharge package instead, so moving code between those packages means changing imports, not
     * these signatures.
     */
    void injectPlugOutActivity(PlugOutActivity plugOutActivity);

    void injectVisorPdfActivity(VisorPdfActivity visorPdfActivity);

    /**
     * The history package supplies four targets: debt, invoice download, filters and the history
     * fragment.
     */
    void injectDebtActivity(DebtActivity debtActivity);

    /**
     * TutorialFragment is the only target imported from the help fragment package. Every other
     * help target comes from the help activity package.
     */
    void injectTutorialFragment(TutorialFragment tutorialFragment);

    /**
     * The stop-recharge trio writes its suffixes as Ko and Ok, while the product-plan and
     * recharge-and-reserve screens use KO and OK. Method names copy class names exactly, so
     * renaming a class needs the matching method renamed as well.
     */
    void injectStopRechargeKoActivity(StopRechargeKoActivity stopRechargeKoActivity);

    void injectTabRechargeFragment(TabRechargeFragment tabRechargeFragment);

    void injectRoutePlannerDetailsMapActivity(RoutePlannerDetailsMapActivity routePlannerDetailsMapActivity);

    void injectRoutePlannerStep3Fragment(RoutePlannerStep3Fragment routePlannerStep3Fragment);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectMapListActivity(MapListActivity mapListActivity);

    /**
     * NavigationActivity is imported from the app's root package rather than from a screen
     * package.
     */
    void injectNavigationActivity(NavigationActivity navigationActivity);

    void injectSearchBarFragment(SearchBarFragment searchBarFragment);

    void injectCorporateProfileListFragment(CorporateProfileListFragment corporateProfileListFragment);

    void injectChangePassActivity(ChangePassActivity changePassActivity);

    /**
     * This is one of seven RFID card targets: activate, cancel, detail, request, unsubscribe, plus
     * an activity and a fragment that share the RfidCard name.
     */
    void injectUnsubscribeRfidCardActivity(UnsubscribeRfidCardActivity unsubscribeRfidCardActivity);

    /**
     * The discounts package gives four targets: the discounts fragment, the product-plan screen,
     * and its KO and OK result screens.
     */
    void injectProductPlanKOActivity(ProductPlanKOActivity productPlanKOActivity);

    void injectTabInformationFragment(TabInformationFragment tabInformationFragment);

    void injectQrReaderActivity(QrReaderActivity qrReaderActivity);

    /**
     * The inspirational-phrases package contributes seven template activities (1A, 1B, 1C, 2, 3, 4
     * and Wrapped), each a separate parameter type with its own method.
     */
    void injectTemplateType1AActivity(TemplateType1AActivity templateType1AActivity);

    void injectMainActivity(MainActivity mainActivity);

    /**
     * The vehicles package has two activity/fragment pairs, list and add. Each half of a pair has
     * its own method.
     */
    void injectVehiclesListFragment(VehiclesListFragment vehiclesListFragment);

    /**
     * This is one of eight community-package targets, including two bottom sheets and the badges,
     * badge-history, detailed-news and stored-news activities.
     */
    void injectCommunityFragment(CommunityFragment communityFragment);

    /**
     * SpotDetailFragment, ChargingSpotDetailFragment and ReservedSpotDetailFragment are three
     * distinct types. Passing one to another's method does not compile unless one of them extends
     * the other.
     */
    void injectSpotDetailFragment(SpotDetailFragment spotDetailFragment);

    void injectAddVehicleFragment(AddVehicleFragment addVehicleFragment);

    void injectDebugFragment(DebugFragment debugFragment);

    /**
     * More mobility has three targets: this fragment, the services activity and the
     * detailed-discount activity.
     */
    void injectMoreMobilityFragment(MoreMobilityFragment moreMobilityFragment);

    void injectRechargeConfirmationFragment(RechargeConfirmationFragment rechargeConfirmationFragment);

    void injectSimulatorFragment(SimulatorFragment simulatorFragment);

    void injectFiltersMapFragment(FiltersMapFragment filtersMapFragment);

    void injectMoreInformationActivity(MoreInformationActivity moreInformationActivity);

    void injectProductPlanOKActivity(ProductPlanOKActivity productPlanOKActivity);

    /**
     * Two different add-comment bottom sheets exist: CommunityAddCommentBottomSheetFragment in the
     * community package and AddCommentBottomSheetFragment in the map details package. Each gets
     * its own method, so they must not be confused when editing.
     */
    void injectCommunityCommentsBottomSheetFragment(CommunityCommentsBottomSheetFragment communityCommentsBottomSheetFragment);

    void injectDetailedNewActivity(DetailedNewActivity detailedNewActivity);

    void injectServiceDetailsActivity(ServiceDetailsActivity serviceDetailsActivity);

    /**
     * The notification service is imported from the presentation notifications package.
     * NotificationsFragment and NotificationDetailActivity come from the screen notifications
     * packages instead.
     */
    void injectAzkargaFireBaseInstanceIDService(AzkargaFireBaseInstanceIDService azkargaFireBaseInstanceIDService);

    void injectStartChargingSelectSocketFragment(StartChargingSelectSocketFragment startChargingSelectSocketFragment);

    void injectRfidCardFragment(RfidCardFragment rfidCardFragment);

    void injectEditProfileSecondStepActivity(EditProfileSecondStepActivity editProfileSecondStepActivity);

    void injectRequestRfidCardActivity(RequestRfidCardActivity requestRfidCardActivity);

    /**
     * User cancellation has three activity/fragment pairs: start, complete and error. All six
     * types are separate targets.
     */
    void injectUserCancellationCompleteFragment(UserCancellationCompleteFragment userCancellationCompleteFragment);

    void injectTabZoneFragment(TabZoneFragment tabZoneFragment);

    void injectCommunityBadgesActivity(CommunityBadgesActivity communityBadgesActivity);

    /**
     * RegisterCardNewProductsActivity shares the validacioncontratacion package with
     * ValidacionContratacionActivity. Both are injected through their own methods.
     */
    void injectRegisterCardNewProductsActivity(RegisterCardNewProductsActivity registerCardNewProductsActivity);

    void injectHeatMapActivity(HeatMapActivity heatMapActivity);

    void injectUserCancellationCompleteActivity(UserCancellationCompleteActivity userCancellationCompleteActivity);

    void injectPopupCheckUserStatusRegisterFragment(PopupCheckUserStatusRegisterFragment popupCheckUserStatusRegisterFragment);

    void injectNewsFragment(NewsFragment newsFragment);

    void injectStopRechargeOkActivity(StopRechargeOkActivity stopRechargeOkActivity);

    /**
     * ReservationAndChargingErrorActivity is in the error package and is a separate type from
     * RechargeAndReserveKOActivity.
     */
    void injectReservationAndChargingErrorActivity(ReservationAndChargingErrorActivity reservationAndChargingErrorActivity);

    void injectCommunityAddCommentBottomSheetFragment(CommunityAddCommentBottomSheetFragment communityAddCommentBottomSheetFragment);

    void injectHelpActivity(HelpActivity helpActivity);

    /**
     * RechargeAndReserveOKActivity is imported from the recharge package, while its KO counterpart
     * comes from the map details package. Both imports have to stay in place for these two methods
     * to compile.
     */
    void injectRechargeAndReserveOKActivity(RechargeAndReserveOKActivity rechargeAndReserveOKActivity);

    void injectStoredNewsActivity(StoredNewsActivity storedNewsActivity);

    void injectNotificationDetailActivity(NotificationDetailActivity notificationDetailActivity);

    void injectMyPrinevioBenefitsActivity(MyPrinevioBenefitsActivity myPrinevioBenefitsActivity);

    void injectCommunityBadgesHistoryActivity(CommunityBadgesHistoryActivity communityBadgesHistoryActivity);

    void injectUserCancellationErrorFragment(UserCancellationErrorFragment userCancellationErrorFragment);

    void injectReservationActivity(ReservationActivity reservationActivity);

    void injectActivateRfidCardActivity(ActivateRfidCardActivity activateRfidCardActivity);

    /**
     * HtmlViewerActivity comes from the presentation utils package. It is one of four targets here
     * that sit outside the presentation screen packages.
     */
    void injectHtmlViewerActivity(HtmlViewerActivity htmlViewerActivity);

    /**
     * The signup package gives four targets: the sign-up activity, its first- and second-step
     * fragments, and the user-status popup fragment.
     */
    void injectSignUpSecondStepFragment(SignUpSecondStepFragment signUpSecondStepFragment);

    void injectAboutMeFragment(AboutMeFragment aboutMeFragment);

    void injectVehiclesListActivity(VehiclesListActivity vehiclesListActivity);

    void injectChargingSummaryActivity(ChargingSummaryActivity chargingSummaryActivity);

    void injectHelpSectionsActivity(HelpSectionsActivity helpSectionsActivity);

    void injectUserCancellationActivity(UserCancellationActivity userCancellationActivity);

    void injectUserCancellationFragment(UserCancellationFragment userCancellationFragment);

    void injectUserCancellationErrorActivity(UserCancellationErrorActivity userCancellationErrorActivity);

    void injectMobilityThirtySecondsActivity(MobilityThirtySecondsActivity mobilityThirtySecondsActivity);

    void injectRoutePlannerStep2Fragment(RoutePlannerStep2Fragment routePlannerStep2Fragment);

    /**
     * The payment-method package supplies three targets: the rebranding activity, the rebranding
     * fragment and the need-help bottom sheet.
     */
    void injectPaymentMethodRebrandingFragment(PaymentMethodRebrandingFragment paymentMethodRebrandingFragment);

    void injectSurveyActivity(SurveyActivity surveyActivity);

    void injectRfidCardActivity(RfidCardActivity rfidCardActivity);

    void injectChargingCurveActivity(ChargingCurveActivity chargingCurveActivity);

    void injectAddVehicleActivity(AddVehicleActivity addVehicleActivity);

    void injectStartChargingStatusActivity(StartChargingStatusActivity startChargingStatusActivity);

    void injectTemplateType3Activity(TemplateType3Activity templateType3Activity);

    void injectServiceHoursBottomSheetFragment(ServiceHoursBottomSheetFragment serviceHoursBottomSheetFragment);

    void injectListDrivingTipsActivity(ListDrivingTipsActivity listDrivingTipsActivity);

    void injectValidacionContratacionActivity(ValidacionContratacionActivity validacionContratacionActivity);

    void injectSignUpFirstStepFragment(SignUpFirstStepFragment signUpFirstStepFragment);

    void injectRecoverPasswordActivity(RecoverPasswordActivity recoverPasswordActivity);

    /**
     * This is one of four new-products activities, basic and subscription, each with a NoContrac
     * variant. The NoContrac spelling is carried into the method names and must match the class
     * names exactly.
     */
    void injectNewProductsBasicActivity(NewProductsBasicActivity newProductsBasicActivity);

    void injectRechargeConfirmationCashInFragment(RechargeConfirmationCashInFragment rechargeConfirmationCashInFragment);

    /**
     * SelectAmountFragment from the recharge package and StartChargingSelectAmountFragment from
     * the start-charging package are different types with different methods.
     */
    void injectSelectAmountFragment(SelectAmountFragment selectAmountFragment);

    void injectMoreMobilityDetailedDiscountActivity(MoreMobilityDetailedDiscountActivity moreMobilityDetailedDiscountActivity);

    void injectDashboardActivity(DashboardActivity dashboardActivity);

    void injectPaymentMethodRebrandingActivity(PaymentMethodRebrandingActivity paymentMethodRebrandingActivity);

    void injectRoutePlannerStep1Fragment(RoutePlannerStep1Fragment routePlannerStep1Fragment);

    void injectDetailRfidCardActivity(DetailRfidCardActivity detailRfidCardActivity);

    void injectStartChargingInteropFragment(StartChargingInteropFragment startChargingInteropFragment);

    void injectMyPrinevioFragment(MyPrinevioFragment myPrinevioFragment);

    /**
     * The weather package gives two targets: the daily-detail activity and the notice bottom
     * sheet.
     */
    void injectClimateDailyDetailActivity(ClimateDailyDetailActivity climateDailyDetailActivity);

    void injectTemplateType4Activity(TemplateType4Activity templateType4Activity);

    void injectCommunityAcceptCommentsActivity(CommunityAcceptCommentsActivity communityAcceptCommentsActivity);

    void injectSignUpActivity(SignUpActivity signUpActivity);

    void injectMapFragment(MapFragment mapFragment);

    void injectReservedSpotDetailFragment(ReservedSpotDetailFragment reservedSpotDetailFragment);

    void injectCancelarElegirPlanActivity(CancelarElegirPlanActivity cancelarElegirPlanActivity);

    /**
     * LoginActivity and LoginSavedActivity are separate targets from the same login package.
     */
    void injectLoginActivity(LoginActivity loginActivity);

    void injectHelpQuestionsActivity(HelpQuestionsActivity helpQuestionsActivity);

    void injectCompanyDetailActivity(CompanyDetailActivity companyDetailActivity);

    void injectStartChargingSelectAmountFragment(StartChargingSelectAmountFragment startChargingSelectAmountFragment);

    void injectMoreMobilityServicesActivity(MoreMobilityServicesActivity moreMobilityServicesActivity);

    void injectMyDiscountsFragment(MyDiscountsFragment myDiscountsFragment);

    void injectHelpRebrandingActivity(HelpRebrandingActivity helpRebrandingActivity);

    void injectTemplateTypeWrappedActivity(TemplateTypeWrappedActivity templateTypeWrappedActivity);

    void injectHistoryDownloadInvoiceActivity(HistoryDownloadInvoiceActivity historyDownloadInvoiceActivity);

    void injectFavoritesActivity(FavoritesActivity favoritesActivity);

    void injectStartChargingActivity(StartChargingActivity startChargingActivity);

    void injectNewProductsBasicNoContracActivity(NewProductsBasicNoContracActivity newProductsBasicNoContracActivity);

    void injectPaymentMethodNeedHelpBottomSheetFragment(PaymentMethodNeedHelpBottomSheetFragment paymentMethodNeedHelpBottomSheetFragment);

    void injectRechargeConfirmationFinishDialogFragment(RechargeConfirmationFinishDialogFragment rechargeConfirmationFinishDialogFragment);

    void injectContactUsActivity(ContactUsActivity contactUsActivity);

    void injectHistoryFiltersActivity(HistoryFiltersActivity historyFiltersActivity);

    void injectTemplateType2Activity(TemplateType2Activity templateType2Activity);

    void injectHistoryFragment(HistoryFragment historyFragment);

    void injectChargingSpotDetailFragment(ChargingSpotDetailFragment chargingSpotDetailFragment);

    void injectClimateNoticeBottomSheetFragment(ClimateNoticeBottomSheetFragment climateNoticeBottomSheetFragment);

    void injectCancelRfidCardActivity(CancelRfidCardActivity cancelRfidCardActivity);

    void injectRoutePlannerActivity(RoutePlannerActivity routePlannerActivity);

    void injectAddCommentBottomSheetFragment(AddCommentBottomSheetFragment addCommentBottomSheetFragment);

    void injectRechargeAndReserveKOActivity(RechargeAndReserveKOActivity rechargeAndReserveKOActivity);

    void injectNotificationsFragment(NotificationsFragment notificationsFragment);

    void injectProductPlanActivity(ProductPlanActivity productPlanActivity);

    void injectLoginSavedActivity(LoginSavedActivity loginSavedActivity);

    void injectTemplateType1BActivity(TemplateType1BActivity templateType1BActivity);

    void injectTemplateType1CActivity(TemplateType1CActivity templateType1CActivity);

    void injectStopRechargeActivity(StopRechargeActivity stopRechargeActivity);

    void injectNewProductsSubscriptionActivity(NewProductsSubscriptionActivity newProductsSubscriptionActivity);

    void injectNewProductsSubscriptionNoContracActivity(NewProductsSubscriptionNoContracActivity newProductsSubscriptionNoContracActivity);

    /**
     * This takes the application object, the one application-level target among the screen, dialog
     * and service targets. Like the others, it returns nothing.
     */
    void injectAzkargaApplication(AzkargaApplication azkargaApplication);
}
