/*
 * Turns layout keys into view-binding objects. The static table layoutIds gives each of 171 keys a
 * dense index from 1 to 171. getDataBinder reads that index, requires the root view to carry a
 * tag, and picks one of four batch methods by (index - 1) / 50. The chosen batch's switch creates
 * the matching binding class only when the tag string equals the expected "layout/<name>_0" value.
 * getMappers returns 15 further mappers from other packages. A key missing from the table gives
 * null, a missing tag throws RuntimeException, and a tag that does not match throws
 * IllegalArgumentException.
 */
package com.prinevio.azkarga;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentAboutMeBinding;
import unnamed.FragmentChargingSpotDetailNewBinding;
import unnamed.FragmentGridListBinding;
import unnamed.RouteFloatingButtonsBinding;
import unnamed.CustomCheckboxBinding;
import unnamed.ProfileBinding;
import unnamed.ReservationBinding;
import unnamed.FragmentSimplificacionRegistroThirdStepBinding;
import unnamed.LayoutMiPrinevioBinding;
import unnamed.ToolbarNavegacionPrimerNivelBinding;
import unnamed.ItemConsumoMesesBinding;
import unnamed.ItemPowerBoostBinding;
import unnamed.NewLayoutMiPrinevioBinding;
import unnamed.ActivityBinding;
import unnamed.HeaderCommunityBinding;
import unnamed.LayoutSocketSelectionItemWithoutStatusBinding;
import unnamed.FragmentHelpBinding;
import unnamed.ActivityCustomOkScreenBinding;
import unnamed.FragmentMyPrinevioBinding;
import unnamed.FragmentPopupMaxLoginErrorBinding;
import unnamed.FragmentReserveCancelDialogBinding;
import unnamed.ActivityStartChargingStatusBinding;
import unnamed.RequestRechargeCardLayoutBinding;
import unnamed.ActivityAccessToAppBinding;
import unnamed.CardLayoutBindingImpl;
import unnamed.QrHeaderBinding;
import unnamed.HeaderContactUsBinding;
import unnamed.ToolbarLayoutBinding;
import unnamed.DetailScreenBindingImpl;
import unnamed.FragmentStartChargingSelectAmountBinding;
import unnamed.ActivityStartRechargeOkBinding;
import unnamed.FragmentTutorialBinding;
import unnamed.ValidationPswdLayoutBinding;
import unnamed.DashboardEstimatedAtHomeBottomsheetBinding;
import unnamed.ActivityActivateRfidCardBinding;
import unnamed.ActivityListadoPerfilesEmpresaBinding;
import unnamed.MapFragmentBinding;
import unnamed.CarouselItemBinding;
import unnamed.HeaderDashboardBinding;
import unnamed.FindNearestSpotBinding;
import unnamed.ToolbarSimplificacionRegistroBinding;
import unnamed.ChargingSummaryBinding;
import unnamed.EditFormBinding;
import unnamed.ScreenContentBinding;
import unnamed.ContactFormBinding;
import unnamed.ShimmerListBinding;
import unnamed.ItemInfoGraficaBinding;
import unnamed.FloatingButtonsBinding;
import unnamed.FragmentAppDialogCorporateCustomBinding;
import unnamed.FormLayoutBindingImpl;
import unnamed.ContentLayoutBinding;
import unnamed.HeaderLayoutBinding;
import unnamed.ImageTextLayoutBinding;
import unnamed.MapFragmentOnboardingBinding;
import unnamed.LayoutBindingImpl;
import unnamed.ToolbarStepsHeaderBinding;
import unnamed.FragmentRecyclerBinding;
import unnamed.ProfileRegisterBinding;
import unnamed.DetailScreenBinding;
import unnamed.AnimatedListBinding;
import unnamed.ProgressButtonBinding;
import unnamed.CardBinding;
import unnamed.SearchScreenBinding;
import unnamed.ScreenDetailBinding;
import unnamed.FloatingButtonsHeatmapBinding;
import unnamed.FragmentAppDialogCustomBinding;
import unnamed.FragmentDebugBinding;
import unnamed.FragmentUserCancellationCompleteBinding;
import unnamed.MapFragmentSkeletonBinding;
import unnamed.ViewDataBinding2;
import unnamed.HeaderFirstLevelIconBinding;
import unnamed.ActivityCancelacionPlanBinding;
import unnamed.FragmentHistoryBinding;
import unnamed.ActivityEndChargingStatusBinding;
import unnamed.FragmentNewProductsSubcriptionNoContractBinding;
import unnamed.NavBarTutorialBinding;
import unnamed.FragmentRechargeCardBinding;
import unnamed.ActivityPaymentMethodBinding;
import unnamed.FragmentRoutePlannerModuleStep2Binding;
import unnamed.NewsListItemBinding;
import unnamed.TestBottomSheetBinding;
import unnamed.FloatingFooterBinding;
import unnamed.FragmentAppDialogCustomRoutePlannerBinding;
import unnamed.FragmentDebugNewBinding;
import unnamed.FragmentUserCancellationErrorBinding;
import unnamed.ViewDataBinderMapper;
import unnamed.LayoutBindingImpl2;
import unnamed.ChartFragmentBinding;
import unnamed.HeaderFirstLevelBinding;
import unnamed.FormScrollBinding;
import unnamed.FragmentRoutePlannerModuleStep3Binding;
import unnamed.FragmentSupportsAutochargeDialogBinding;
import unnamed.DataBindingComponent;
import unnamed.FragmentAppDialogValidacionTarjetaBinding;
import unnamed.FragmentDisableBiometricDialogBinding;
import unnamed.StepperScreenBinding;
import unnamed.StepperFormBindingImpl;
import unnamed.ItemVehicleDetailBinding;
import unnamed.ConstraintBindingImpl;
import unnamed.ItemListadoPerfilesEmpresaBinding;
import unnamed.FragmentBalanceBinding;
import unnamed.ActivityCommunityAcceptCommentsBinding;
import unnamed.FragmentInfoBiometricDialogBinding;
import unnamed.QrFragmentBinding;
import unnamed.StepperBinding;
import unnamed.RechargeCardCanceledLayoutBinding;
import unnamed.MainLayoutBinding;
import unnamed.FooterBinding;
import unnamed.FragmentEditProfileFirsStepBinding;
import unnamed.ActivityHelpBinding;
import unnamed.MiniHorizontalComposeBinding;
import unnamed.ActivityRechargeBinding;
import unnamed.FragmentTemplateTypeABinding;
import unnamed.ActivityUserCancellationBinding;
import unnamed.RechargeCardLayoutBinding;
import unnamed.HeaderSecondLevelBinding;
import unnamed.ButtonRowBinding;
import unnamed.RegistrationFormBinding;
import unnamed.ActivityHelpQuestionsBinding;
import unnamed.CardsSummaryBinding;
import unnamed.TextFieldFormBinding;
import unnamed.CardSummaryBinding;
import unnamed.SearchBarItemBinding;
import unnamed.LayoutPopupCommunityBadgesBinding;
import unnamed.FragmentPaymentMethodBinding;
import unnamed.ActivityRechargeValidationErrorBinding;
import unnamed.DetailContentBinding;
import unnamed.ActivityUserCancellationCompleteBinding;
import unnamed.HeaderSecondaryBinding;
import unnamed.FragmentCancelMiPrinevioBalanceDialogBinding;
import unnamed.FragmentFiltersMapBinding;
import unnamed.ActivityCompanyDetailBinding;
import unnamed.ItemEditBinding;
import unnamed.FormFieldsBinding;
import unnamed.RecyclerLayoutBinding;
import unnamed.ActivityHelpSectionsBinding;
import unnamed.ActivityNavigationBinding;
import unnamed.ActivityRecoverPasswordBinding;
import unnamed.ItemAdapterExpBinding;
import unnamed.FragmentTemplateTypeCBinding;
import unnamed.ActivityUserCancellationErrorBinding;
import unnamed.LayoutRoutePlannerMapDetailToolbarBinding;
import unnamed.FragmentChangePassBinding;
import unnamed.SocketSelectionDetailBinding;
import unnamed.FragmentSimplificacionRegistroFirsStepBinding;
import unnamed.ActivitySignUpBinding;
import unnamed.ReservationHeaderBinding;
import unnamed.TabsBinding;
import unnamed.SearchFormBinding;
import unnamed.FragmentTemplateTypeDBinding;
import unnamed.ActivityValidacionContratacionBinding;
import unnamed.ContentLayoutBinding2;
import unnamed.ToolbarAzkargaMainBinding;
import unnamed.FragmentChargingSpotDetailBinding;
import unnamed.FragmentGridBinding;
import unnamed.ActivityConditionsCorporateBinding;
import unnamed.FragmentPlanesBinding;
import unnamed.ActivityNewChangePassBinding;
import unnamed.FragmentReservationInformationBinding;
import unnamed.FragmentSimplificacionRegistroSecondStepBinding;
import unnamed.ActivitySimplificacionRegistroBinding;
import unnamed.ItemNotificationCategoryBinding;
import unnamed.MapListBinding;
import unnamed.ReservationHeaderNewBinding;
import unnamed.ItemConsumoGraficasBinding;
import unnamed.ActivityVehiclesListBinding;
import unnamed.LayoutSocketSelectionItemBinding;
import unnamed.ToolbarLayoutBinding4;
import unnamed.SummaryGuidelinesBindingBase;
import unnamed.FragmentHelpFqBinding;
import unnamed.FragmentProfileBinding;
import unnamed.FragmentReservationNewSelectSocketBinding;
import unnamed.FragmentSearchBarBinding;
import unnamed.ItemLogicalSocketBinding;

/**
 * Only keys stored in layoutIds are handled here; any other key falls through to null in
 * getDataBinder.
 */
public class DataBinderMapperImpl extends ViewDataBinderMapper {

    /**
     * Holds 171 entries, one per put in the static block, so the initial capacity of 171 fits the
     * table exactly. Keys are stored in ascending order, and their values run without gaps from 1
     * to 171. The batch dispatch in getDataBinder depends on that dense run, because each batch
     * covers exactly 50 consecutive indices.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(171);

    static {
        // The smallest key, 2131558430, gets index 1, which (1 - 1) / 50 = 0 sends to
        // createBindingsBatch1.
        layoutIds.put(2131558430, 1);
        layoutIds.put(2131558431, 2);
        layoutIds.put(2131558432, 3);
        // The key jumps from 2131558432 to 2131558435 while the index goes from 3 to 4. Skipped
        // keys such as 2131558433 have no entry, so getDataBinder returns null for them.
        layoutIds.put(2131558435, 4);
        layoutIds.put(2131558436, 5);
        layoutIds.put(2131558438, 6);
        layoutIds.put(2131558442, 7);
        layoutIds.put(2131558443, 8);
        layoutIds.put(2131558446, 9);
        layoutIds.put(2131558449, 10);
        layoutIds.put(2131558451, 11);
        layoutIds.put(2131558452, 12);
        layoutIds.put(2131558454, 13);
        layoutIds.put(2131558456, 14);
        layoutIds.put(2131558457, 15);
        layoutIds.put(2131558459, 16);
        layoutIds.put(2131558460, 17);
        layoutIds.put(2131558462, 18);
        layoutIds.put(2131558466, 19);
        layoutIds.put(2131558468, 20);
        layoutIds.put(2131558478, 21);
        layoutIds.put(2131558480, 22);
        layoutIds.put(2131558482, 23);
        layoutIds.put(2131558483, 24);
        layoutIds.put(2131558489, 25);
        layoutIds.put(2131558491, 26);
        layoutIds.put(2131558495, 27);
        layoutIds.put(2131558496, 28);
        layoutIds.put(2131558497, 29);
        layoutIds.put(2131558498, 30);
        layoutIds.put(2131558502, 31);
        layoutIds.put(2131558504, 32);
        layoutIds.put(2131558506, 33);
        layoutIds.put(2131558507, 34);
        layoutIds.put(2131558510, 35);
        layoutIds.put(2131558511, 36);
        layoutIds.put(2131558514, 37);
        layoutIds.put(2131558515, 38);
        layoutIds.put(2131558527, 39);
        layoutIds.put(2131558528, 40);
        layoutIds.put(2131558529, 41);
        layoutIds.put(2131558530, 42);
        layoutIds.put(2131558531, 43);
        layoutIds.put(2131558532, 44);
        // Index 45 sits at 2131558550, after a gap of 18 keys from 2131558532. Gaps in the keys
        // never cause gaps in the indices.
        layoutIds.put(2131558550, 45);
        layoutIds.put(2131558587, 46);
        layoutIds.put(2131558605, 47);
        layoutIds.put(2131558636, 48);
        layoutIds.put(2131558668, 49);
        // Index 50 is the last index in the first batch, since (50 - 1) / 50 = 0. The next entry,
        // index 51, gives (51 - 1) / 50 = 1 and moves to createBindingsBatch2.
        layoutIds.put(2131558670, 50);
        layoutIds.put(2131558671, 51);
        layoutIds.put(2131558672, 52);
        layoutIds.put(2131558673, 53);
        layoutIds.put(2131558674, 54);
        layoutIds.put(2131558676, 55);
        layoutIds.put(2131558677, 56);
        layoutIds.put(2131558678, 57);
        layoutIds.put(2131558679, 58);
        layoutIds.put(2131558680, 59);
        layoutIds.put(2131558682, 60);
        layoutIds.put(2131558683, 61);
        layoutIds.put(2131558685, 62);
        layoutIds.put(2131558686, 63);
        layoutIds.put(2131558687, 64);
        layoutIds.put(2131558692, 65);
        layoutIds.put(2131558694, 66);
        layoutIds.put(2131558695, 67);
        layoutIds.put(2131558696, 68);
        layoutIds.put(2131558698, 69);
        layoutIds.put(2131558699, 70);
        layoutIds.put(2131558700, 71);
        layoutIds.put(2131558704, 72);
        layoutIds.put(2131558705, 73);
        layoutIds.put(2131558706, 74);
        layoutIds.put(2131558707, 75);
        layoutIds.put(2131558709, 76);
        layoutIds.put(2131558710, 77);
        layoutIds.put(2131558711, 78);
        layoutIds.put(2131558712, 79);
        layoutIds.put(2131558714, 80);
        layoutIds.put(2131558721, 81);
        layoutIds.put(2131558722, 82);
        layoutIds.put(2131558723, 83);
        layoutIds.put(2131558724, 84);
        layoutIds.put(2131558725, 85);
        layoutIds.put(2131558731, 86);
        layoutIds.put(2131558736, 87);
        layoutIds.put(2131558738, 88);
        layoutIds.put(2131558739, 89);
        layoutIds.put(2131558740, 90);
        layoutIds.put(2131558741, 91);
        layoutIds.put(2131558742, 92);
        layoutIds.put(2131558743, 93);
        layoutIds.put(2131558744, 94);
        layoutIds.put(2131558750, 95);
        layoutIds.put(2131558751, 96);
        layoutIds.put(2131558758, 97);
        layoutIds.put(2131558759, 98);
        layoutIds.put(2131558760, 99);
        // Index 100 closes the second batch, since (100 - 1) / 50 = 1. Index 101 on the next line
        // starts the third.
        layoutIds.put(2131558761, 100);
        layoutIds.put(2131558765, 101);
        layoutIds.put(2131558766, 102);
        layoutIds.put(2131558767, 103);
        layoutIds.put(2131558768, 104);
        layoutIds.put(2131558771, 105);
        layoutIds.put(2131558772, 106);
        layoutIds.put(2131558773, 107);
        layoutIds.put(2131558774, 108);
        layoutIds.put(2131558775, 109);
        layoutIds.put(2131558779, 110);
        layoutIds.put(2131558781, 111);
        layoutIds.put(2131558782, 112);
        layoutIds.put(2131558787, 113);
        layoutIds.put(2131558788, 114);
        layoutIds.put(2131558789, 115);
        layoutIds.put(2131558790, 116);
        layoutIds.put(2131558791, 117);
        layoutIds.put(2131558793, 118);
        layoutIds.put(2131558794, 119);
        layoutIds.put(2131558795, 120);
        layoutIds.put(2131558801, 121);
        layoutIds.put(2131558802, 122);
        layoutIds.put(2131558803, 123);
        layoutIds.put(2131558805, 124);
        layoutIds.put(2131558806, 125);
        layoutIds.put(2131558807, 126);
        layoutIds.put(2131558808, 127);
        layoutIds.put(2131558810, 128);
        layoutIds.put(2131558811, 129);
        layoutIds.put(2131558826, 130);
        layoutIds.put(2131558835, 131);
        layoutIds.put(2131558836, 132);
        layoutIds.put(2131558839, 133);
        layoutIds.put(2131558841, 134);
        layoutIds.put(2131558847, 135);
        layoutIds.put(2131558848, 136);
        layoutIds.put(2131558849, 137);
        layoutIds.put(2131558850, 138);
        layoutIds.put(2131558854, 139);
        layoutIds.put(2131558860, 140);
        layoutIds.put(2131558874, 141);
        layoutIds.put(2131558889, 142);
        layoutIds.put(2131558895, 143);
        layoutIds.put(2131558897, 144);
        layoutIds.put(2131558898, 145);
        layoutIds.put(2131558901, 146);
        layoutIds.put(2131558902, 147);
        layoutIds.put(2131558923, 148);
        layoutIds.put(2131558924, 149);
        // Index 150 is the last index in createBindingsBatch3. Index 151 gives (151 - 1) / 50 = 3,
        // which selects the fourth batch.
        layoutIds.put(2131558925, 150);
        layoutIds.put(2131558926, 151);
        layoutIds.put(2131558995, 152);
        layoutIds.put(2131558996, 153);
        // From here on the keys pass 2131559000, but they still ascend, so the indices stay in key
        // order.
        layoutIds.put(2131559006, 154);
        layoutIds.put(2131559010, 155);
        layoutIds.put(2131559057, 156);
        layoutIds.put(2131559059, 157);
        layoutIds.put(2131559060, 158);
        layoutIds.put(2131559062, 159);
        layoutIds.put(2131559063, 160);
        layoutIds.put(2131559064, 161);
        layoutIds.put(2131559068, 162);
        layoutIds.put(2131559072, 163);
        layoutIds.put(2131559123, 164);
        layoutIds.put(2131559124, 165);
        layoutIds.put(2131559125, 166);
        layoutIds.put(2131559127, 167);
        layoutIds.put(2131559129, 168);
        layoutIds.put(2131559130, 169);
        layoutIds.put(2131559131, 170);
        // The largest index, 171, gives (171 - 1) / 50 = 3, which is still batch 4. Adding a
        // layout past 200 would need a fifth case in getDataBinder's switch.
        layoutIds.put(2131559135, 171);
    }

    /**
     * Builds a new list on every call, holding one instance of each of 15 mappers from other
     * packages, in the order written.
     */
    @Override
    public List<ViewDataBinderMapper> getMappers() {
        // The capacity of 15 equals the number of add calls below, so the list never grows while
        // it is being filled.
        ArrayList<ViewDataBinderMapper> result = new ArrayList<ViewDataBinderMapper>(15);
        // The androidx base-adapters mapper is added first, ahead of the 14 mappers from the app's
        // own packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.prinevio.analitica.DataBinderMapperImpl());
        result.add(new com.prinevio.clientes.data.DataBinderMapperImpl());
        result.add(new com.prinevio.clientes.pdf.DataBinderMapperImpl());
        result.add(new com.prinevio.clientes.resources.DataBinderMapperImpl());
        result.add(new com.prinevio.compose.DataBinderMapperImpl());
        result.add(new com.prinevio.core.DataBinderMapperImpl());
        result.add(new com.prinevio.core_prinevio.DataBinderMapperImpl());
        result.add(new com.prinevio.customseekbar.DataBinderMapperImpl());
        result.add(new com.prinevio.debug.DataBinderMapperImpl());
        result.add(new com.prinevio.dependencies.DataBinderMapperImpl());
        result.add(new com.prinevio.domain.DataBinderMapperImpl());
        result.add(new com.prinevio.map.DataBinderMapperImpl());
        result.add(new com.prinevio.okta.DataBinderMapperImpl());
        // The route_planner mapper is the fifteenth and last entry.
        result.add(new com.prinevio.route_planner.DataBinderMapperImpl());
        return result;
    }

    /**
     * Finds the index for layoutId and checks the view's tag. It then hands index and tag to the
     * batch that covers the index, and that batch either builds the binding or throws.
     */
    @Override
    public ViewDataBinding2 getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold. Every stored index is 1 or
        // more, so 0 marks an unknown layout.
        int sparse = layoutIds.get(layoutId);
        // An unknown key skips every check and reaches the final return null. No exception is
        // thrown, even when the view has no tag.
        if (sparse > 0) {
            // The tag is read once and passed down, so every batch method compares the same object
            // against its expected string.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root view has no tag fails here, before any batch method
                // runs. The message is fixed and does not name the layout.
                throw new RuntimeException("view must have a tag");
            }
            // The layouts are split into batches of 50 handled by separate methods
            switch ((sparse - 1) / 50) {
                // Indices 1 to 50 give 0 to 49 before division, so the quotient is 0. For example,
                // index 37 gives 36 / 50 = 0.
                case 0: {
                    return createBindingsBatch1(component, view, sparse, tag);
                }
                // Indices 51 to 100 give a quotient of 1. For example, index 78 gives 77 / 50 = 1.
                case 1: {
                    return createBindingsBatch2(component, view, sparse, tag);
                }
                // Indices 101 to 150 give a quotient of 2. For example, index 133 gives 132 / 50 =
                // 2.
                case 2: {
                    return createBindingsBatch3(component, view, sparse, tag);
                }
                // Indices 151 to 171 give a quotient of 3. For example, index 165 gives 164 / 50 =
                // 3.
                case 3: {
                    return createBindingsBatch4(component, view, sparse, tag);
                }
            }
        }
        // Reached only for keys missing from layoutIds. Every stored index from 1 to 171 returns
        // or throws inside one of the four cases above.
        return null;
    }

    /**
     * Handles a layout whose content is spread over several root views. Only the first view's tag
     * is checked, and then only for keys found in layoutIds.
     */
    @Override
    public ViewDataBinding2 getDataBinderForViews(DataBindingComponent component, View[] views,
                                                  int layoutId) {
        // A null or empty array returns null at once, which also keeps views[0] below from being
        // out of range.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup as getDataBinder, so an unknown key gives 0 and skips the tag
        // check.
        int sparse = layoutIds.get(layoutId);
        if (sparse > 0) {
            // Only views[0] is inspected. The tags of any later views in the array are not
            // checked.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this method that does not throw returns null, whatever the key.
        return null;
    }

    /**
     * The layoutId parameter receives the dense index from layoutIds, not the raw key, so its
     * cases are numbered 1 to 50. Each case compares the tag with one exact string. On a match it
     * returns a new binding built from component and view; otherwise it throws
     * IllegalArgumentException.
     */
    public final ViewDataBinding2 createBindingsBatch1(DataBindingComponent component, View view,
                                                       int layoutId, Object tag) {
        switch(layoutId) {
            // Key 2131558430 maps here. The literal is placed on the left of equals, so a tag that
            // is not a String is simply unequal and goes to the throw instead of causing a cast
            // failure.
            case 1: {
                if ("layout/activity_access_to_app_0".equals(tag)) {
                    return new ActivityAccessToAppBinding(component, view);
                }
                // The tag is joined into the message by string concatenation, so whatever value
                // was received is shown as text. Throwing ends the call without creating any
                // binding.
                throw new IllegalArgumentException("The tag for activity_access_to_app is invalid. Received: " + tag);
            }
            // Key 2131558431, index 2, which is one key and one index after case 1.
            case 2: {
                if ("layout/activity_activate_rfid_card_0".equals(tag)) {
                    return new ActivityActivateRfidCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_activate_rfid_card is invalid. Received: " + tag);
            }
            // Key 2131558432, index 3. The binding class name and the layout name in the tag need
            // not match, so this exact pairing must be kept when either one changes.
            case 3: {
                if ("layout/activity_add_vehicle_0".equals(tag)) {
                    return new FormLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_vehicle is invalid. Received: " + tag);
            }
            // Key 2131558435, index 4. Keys 433 and 434 are absent from the table, yet the index
            // still follows straight after 3.
            case 4: {
                if ("layout/activity_cancelacion_plan_0".equals(tag)) {
                    return new ActivityCancelacionPlanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cancelacion_plan is invalid. Received: " + tag);
            }
            // Key 2131558436, index 5. The match is exact, so a tag with a suffix other than _0 is
            // rejected.
            case 5: {
                if ("layout/activity_charging_curve_0".equals(tag)) {
                    return new ChartFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_charging_curve is invalid. Received: " + tag);
            }
            // Key 2131558438, index 6.
            case 6: {
                if ("layout/activity_community_accept_comments_0".equals(tag)) {
                    return new ActivityCommunityAcceptCommentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_community_accept_comments is invalid. Received: " + tag);
            }
            // Key 2131558442, index 7, after a gap of four keys.
            case 7: {
                if ("layout/activity_company_detail_0".equals(tag)) {
                    return new ActivityCompanyDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_company_detail is invalid. Received: " + tag);
            }
            // Key 2131558443, index 8.
            case 8: {
                if ("layout/activity_conditions_corporate_0".equals(tag)) {
                    return new ActivityConditionsCorporateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_conditions_corporate is invalid. Received: " + tag);
            }
            // Key 2131558446, index 9.
            case 9: {
                if ("layout/activity_custom_ok_screen_0".equals(tag)) {
                    return new ActivityCustomOkScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_custom_ok_screen is invalid. Received: " + tag);
            }
            // Key 2131558449, index 10. Here too the binding class name does not repeat the layout
            // name in the tag.
            case 10: {
                if ("layout/activity_detail_rfid_activity_0".equals(tag)) {
                    return new ScreenContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_detail_rfid_activity is invalid. Received: " + tag);
            }
            // Key 2131558451, index 11.
            case 11: {
                if ("layout/activity_edit_profile_complete_data_0".equals(tag)) {
                    return new ProfileRegisterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_complete_data is invalid. Received: " + tag);
            }
            // Key 2131558452, index 12.
            case 12: {
                if ("layout/activity_end_charging_status_0".equals(tag)) {
                    return new ActivityEndChargingStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_end_charging_status is invalid. Received: " + tag);
            }
            // Key 2131558454, index 13.
            case 13: {
                if ("layout/activity_favorites_0".equals(tag)) {
                    return new StepperScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
            }
            // Key 2131558456, index 14, the first of three help layouts in a row.
            case 14: {
                if ("layout/activity_help_0".equals(tag)) {
                    return new ActivityHelpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
            }
            // Key 2131558457, index 15.
            case 15: {
                if ("layout/activity_help_questions_0".equals(tag)) {
                    return new ActivityHelpQuestionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_help_questions is invalid. Received: " + tag);
            }
            // Key 2131558459, index 16.
            case 16: {
                if ("layout/activity_help_sections_0".equals(tag)) {
                    return new ActivityHelpSectionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_help_sections is invalid. Received: " + tag);
            }
            // Key 2131558460, index 17.
            case 17: {
                if ("layout/activity_history_detail_0".equals(tag)) {
                    return new TabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_history_detail is invalid. Received: " + tag);
            }
            // Key 2131558462, index 18.
            case 18: {
                if ("layout/activity_history_filters_0".equals(tag)) {
                    return new CustomCheckboxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_history_filters is invalid. Received: " + tag);
            }
            // Key 2131558466, index 19.
            case 19: {
                if ("layout/activity_listado_perfiles_empresa_0".equals(tag)) {
                    return new ActivityListadoPerfilesEmpresaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_listado_perfiles_empresa is invalid. Received: " + tag);
            }
            // Key 2131558468, index 20.
            case 20: {
                if ("layout/activity_login_saved_0".equals(tag)) {
                    return new ProgressButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_saved is invalid. Received: " + tag);
            }
            // Key 2131558478, index 21, after a gap of ten keys.
            case 21: {
                if ("layout/activity_movement_detail_0".equals(tag)) {
                    return new CardsSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_movement_detail is invalid. Received: " + tag);
            }
            // Key 2131558480, index 22.
            case 22: {
                if ("layout/activity_navigation_0".equals(tag)) {
                    return new ActivityNavigationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
            }
            // Key 2131558482, index 23.
            case 23: {
                if ("layout/activity_new_change_pass_0".equals(tag)) {
                    return new ActivityNewChangePassBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_change_pass is invalid. Received: " + tag);
            }
            // Key 2131558483, index 24.
            case 24: {
                if ("layout/activity_new_edit_profile_0".equals(tag)) {
                    return new ProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_edit_profile is invalid. Received: " + tag);
            }
            // Key 2131558489, index 25.
            case 25: {
                if ("layout/activity_nuevos_productos_anadir_tarjeta_0".equals(tag)) {
                    return new ContentLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_nuevos_productos_anadir_tarjeta is invalid. Received: " + tag);
            }
            // Key 2131558491, index 26.
            case 26: {
                if ("layout/activity_payment_method_0".equals(tag)) {
                    return new ActivityPaymentMethodBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
            }
            // Key 2131558495, index 27.
            case 27: {
                if ("layout/activity_qr_reader_new_0".equals(tag)) {
                    return new QrFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qr_reader_new is invalid. Received: " + tag);
            }
            // Key 2131558496, index 28.
            case 28: {
                if ("layout/activity_recharge_0".equals(tag)) {
                    return new ActivityRechargeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
            }
            // Key 2131558497, index 29.
            case 29: {
                if ("layout/activity_recharge_validation_error_0".equals(tag)) {
                    return new ActivityRechargeValidationErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge_validation_error is invalid. Received: " + tag);
            }
            // Key 2131558498, index 30.
            case 30: {
                if ("layout/activity_recover_password_0".equals(tag)) {
                    return new ActivityRecoverPasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_recover_password is invalid. Received: " + tag);
            }
            // Key 2131558502, index 31.
            case 31: {
                if ("layout/activity_request_rfid_card_0".equals(tag)) {
                    return new SearchFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_request_rfid_card is invalid. Received: " + tag);
            }
            // Key 2131558504, index 32.
            case 32: {
                if ("layout/activity_reservation_new_0".equals(tag)) {
                    return new ReservationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reservation_new is invalid. Received: " + tag);
            }
            // Key 2131558506, index 33.
            case 33: {
                if ("layout/activity_route_planner_0".equals(tag)) {
                    return new StepperFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_route_planner is invalid. Received: " + tag);
            }
            // Key 2131558507, index 34. Its tag differs from case 33's only by the _no_toolbar
            // part, so each of the two views must carry its own exact string.
            case 34: {
                if ("layout/activity_route_planner_no_toolbar_0".equals(tag)) {
                    return new StepperBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_route_planner_no_toolbar is invalid. Received: " + tag);
            }
            // Key 2131558510, index 35.
            case 35: {
                if ("layout/activity_sign_up_0".equals(tag)) {
                    return new ActivitySignUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
            }
            // Key 2131558511, index 36.
            case 36: {
                if ("layout/activity_simplificacion_registro_0".equals(tag)) {
                    return new ActivitySimplificacionRegistroBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_simplificacion_registro is invalid. Received: " + tag);
            }
            // Key 2131558514, index 37.
            case 37: {
                if ("layout/activity_start_charging_status_0".equals(tag)) {
                    return new ActivityStartChargingStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_start_charging_status is invalid. Received: " + tag);
            }
            // Key 2131558515, index 38.
            case 38: {
                if ("layout/activity_start_recharge_ok_0".equals(tag)) {
                    return new ActivityStartRechargeOkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_start_recharge_ok is invalid. Received: " + tag);
            }
            // Key 2131558527, index 39. This begins a run of six consecutive keys, 527 to 532.
            case 39: {
                if ("layout/activity_user_cancellation_0".equals(tag)) {
                    return new ActivityUserCancellationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_cancellation is invalid. Received: " + tag);
            }
            // Key 2131558528, index 40.
            case 40: {
                if ("layout/activity_user_cancellation_complete_0".equals(tag)) {
                    return new ActivityUserCancellationCompleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_cancellation_complete is invalid. Received: " + tag);
            }
            // Key 2131558529, index 41.
            case 41: {
                if ("layout/activity_user_cancellation_error_0".equals(tag)) {
                    return new ActivityUserCancellationErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_cancellation_error is invalid. Received: " + tag);
            }
            // Key 2131558530, index 42.
            case 42: {
                if ("layout/activity_validacion_contratacion_0".equals(tag)) {
                    return new ActivityValidacionContratacionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_validacion_contratacion is invalid. Received: " + tag);
            }
            // Key 2131558531, index 43.
            case 43: {
                if ("layout/activity_vehicles_list_0".equals(tag)) {
                    return new ActivityVehiclesListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vehicles_list is invalid. Received: " + tag);
            }
            // Key 2131558532, index 44.
            case 44: {
                if ("layout/activity_visor_pdf_0".equals(tag)) {
                    return new ActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_visor_pdf is invalid. Received: " + tag);
            }
            // Key 2131558550, index 45.
            case 45: {
                if ("layout/app_bar_main_corporate_0".equals(tag)) {
                    return new MainLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for app_bar_main_corporate is invalid. Received: " + tag);
            }
            // Key 2131558587, index 46.
            case 46: {
                if ("layout/carousel_item_0".equals(tag)) {
                    return new CarouselItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for carousel_item is invalid. Received: " + tag);
            }
            // Key 2131558605, index 47. The tag spelling "contry" must match the view's tag
            // character for character.
            case 47: {
                if ("layout/contry_selector_confirm_popup_0".equals(tag)) {
                    return new ItemVehicleDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contry_selector_confirm_popup is invalid. Received: " + tag);
            }
            // Key 2131558636, index 48.
            case 48: {
                if ("layout/dashboard_estimated_at_home_bottomsheet_0".equals(tag)) {
                    return new DashboardEstimatedAtHomeBottomsheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_estimated_at_home_bottomsheet is invalid. Received: " + tag);
            }
            // Key 2131558668, index 49.
            case 49: {
                if ("layout/find_nearest_spot_0".equals(tag)) {
                    return new FindNearestSpotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for find_nearest_spot is invalid. Received: " + tag);
            }
            // Key 2131558670, index 50. This is the highest index that (index - 1) / 50 sends to
            // this batch.
            case 50: {
                if ("layout/floating_buttons_0".equals(tag)) {
                    return new FloatingButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for floating_buttons is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 1 to 50. getDataBinder never passes one, because its
        // switch routes by range.
        return null;
    }

    /**
     * Covers indices 51 to 100 in the same way as the first batch: an exact tag match returns a
     * new binding, and any mismatch throws.
     */
    public final ViewDataBinding2 createBindingsBatch2(DataBindingComponent component, View view,
                                                       int layoutId, Object tag) {
        switch(layoutId) {
            // Key 2131558671, index 51, the first index where (index - 1) / 50 = 1.
            case 51: {
                if ("layout/floating_buttons_heatmap_0".equals(tag)) {
                    return new FloatingButtonsHeatmapBinding(component, view);
                }
                // As in every case, the message names the layout expected by this case and then
                // the tag that was actually found.
                throw new IllegalArgumentException("The tag for floating_buttons_heatmap is invalid. Received: " + tag);
            }
            // Key 2131558672, index 52.
            case 52: {
                if ("layout/floating_footer_0".equals(tag)) {
                    return new FloatingFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for floating_footer is invalid. Received: " + tag);
            }
            // Key 2131558673, index 53.
            case 53: {
                if ("layout/footer_0".equals(tag)) {
                    return new FooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for footer is invalid. Received: " + tag);
            }
            // Key 2131558674, index 54.
            case 54: {
                if ("layout/fragment_about_me_0".equals(tag)) {
                    return new FragmentAboutMeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_me is invalid. Received: " + tag);
            }
            // Key 2131558676, index 55.
            case 55: {
                if ("layout/fragment_app_dialog_corporate_custom_0".equals(tag)) {
                    return new FragmentAppDialogCorporateCustomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_dialog_corporate_custom is invalid. Received: " + tag);
            }
            // Key 2131558677, index 56.
            case 56: {
                if ("layout/fragment_app_dialog_custom_0".equals(tag)) {
                    return new FragmentAppDialogCustomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_dialog_custom is invalid. Received: " + tag);
            }
            // Key 2131558678, index 57. Its tag extends case 56's by _route_planner, and equals
            // does not match prefixes.
            case 57: {
                if ("layout/fragment_app_dialog_custom_route_planner_0".equals(tag)) {
                    return new FragmentAppDialogCustomRoutePlannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_dialog_custom_route_planner is invalid. Received: " + tag);
            }
            // Key 2131558679, index 58.
            case 58: {
                if ("layout/fragment_app_dialog_validacion_tarjeta_0".equals(tag)) {
                    return new FragmentAppDialogValidacionTarjetaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_dialog_validacion_tarjeta is invalid. Received: " + tag);
            }
            // Key 2131558680, index 59.
            case 59: {
                if ("layout/fragment_balance_0".equals(tag)) {
                    return new FragmentBalanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
            }
            // Key 2131558682, index 60.
            case 60: {
                if ("layout/fragment_bottom_sheet_register_pt_0".equals(tag)) {
                    return new ButtonRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_sheet_register_pt is invalid. Received: " + tag);
            }
            // Key 2131558683, index 61.
            case 61: {
                if ("layout/fragment_cancel_mi_prinevio_balance_dialog_0".equals(tag)) {
                    return new FragmentCancelMiPrinevioBalanceDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cancel_mi_prinevio_balance_dialog is invalid. Received: " + tag);
            }
            // Key 2131558685, index 62.
            case 62: {
                if ("layout/fragment_change_pass_0".equals(tag)) {
                    return new FragmentChangePassBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_pass is invalid. Received: " + tag);
            }
            // Key 2131558686, index 63.
            case 63: {
                if ("layout/fragment_charging_spot_detail_0".equals(tag)) {
                    return new FragmentChargingSpotDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_charging_spot_detail is invalid. Received: " + tag);
            }
            // Key 2131558687, index 64. The _new variant of case 63 needs its own exact tag and
            // builds its own binding class.
            case 64: {
                if ("layout/fragment_charging_spot_detail_new_0".equals(tag)) {
                    return new FragmentChargingSpotDetailNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_charging_spot_detail_new is invalid. Received: " + tag);
            }
            // Key 2131558692, index 65.
            case 65: {
                if ("layout/fragment_custom_bottomsheet_0".equals(tag)) {
                    return new ChargingSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_custom_bottomsheet is invalid. Received: " + tag);
            }
            // Key 2131558694, index 66.
            case 66: {
                if ("layout/fragment_debug_0".equals(tag)) {
                    return new FragmentDebugBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
            }
            // Key 2131558695, index 67.
            case 67: {
                if ("layout/fragment_debug_new_0".equals(tag)) {
                    return new FragmentDebugNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_debug_new is invalid. Received: " + tag);
            }
            // Key 2131558696, index 68.
            case 68: {
                if ("layout/fragment_disable_biometric_dialog_0".equals(tag)) {
                    return new FragmentDisableBiometricDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_disable_biometric_dialog is invalid. Received: " + tag);
            }
            // Key 2131558698, index 69. The tag spelling "firs" must match exactly.
            case 69: {
                if ("layout/fragment_edit_profile_firs_step_0".equals(tag)) {
                    return new FragmentEditProfileFirsStepBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_profile_firs_step is invalid. Received: " + tag);
            }
            // Key 2131558699, index 70.
            case 70: {
                if ("layout/fragment_edit_profile_second_step_0".equals(tag)) {
                    return new FormFieldsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_profile_second_step is invalid. Received: " + tag);
            }
            // Key 2131558700, index 71.
            case 71: {
                if ("layout/fragment_filters_map_0".equals(tag)) {
                    return new FragmentFiltersMapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_filters_map is invalid. Received: " + tag);
            }
            // Key 2131558704, index 72.
            case 72: {
                if ("layout/fragment_grid_0".equals(tag)) {
                    return new FragmentGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_grid is invalid. Received: " + tag);
            }
            // Key 2131558705, index 73.
            case 73: {
                if ("layout/fragment_grid_list_0".equals(tag)) {
                    return new FragmentGridListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_grid_list is invalid. Received: " + tag);
            }
            // Key 2131558706, index 74.
            case 74: {
                if ("layout/fragment_help_0".equals(tag)) {
                    return new FragmentHelpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
            }
            // Key 2131558707, index 75.
            case 75: {
                if ("layout/fragment_help_fq_0".equals(tag)) {
                    return new FragmentHelpFqBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_help_fq is invalid. Received: " + tag);
            }
            // Key 2131558709, index 76.
            case 76: {
                if ("layout/fragment_help_searcher_0".equals(tag)) {
                    return new EditFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_help_searcher is invalid. Received: " + tag);
            }
            // Key 2131558710, index 77.
            case 77: {
                if ("layout/fragment_help_sections_0".equals(tag)) {
                    return new FragmentRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_help_sections is invalid. Received: " + tag);
            }
            // Key 2131558711, index 78.
            case 78: {
                if ("layout/fragment_history_0".equals(tag)) {
                    return new FragmentHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
            }
            // Key 2131558712, index 79.
            case 79: {
                if ("layout/fragment_history_detail_0".equals(tag)) {
                    return new HeaderFirstLevelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_history_detail is invalid. Received: " + tag);
            }
            // Key 2131558714, index 80.
            case 80: {
                if ("layout/fragment_info_biometric_dialog_0".equals(tag)) {
                    return new FragmentInfoBiometricDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_info_biometric_dialog is invalid. Received: " + tag);
            }
            // Key 2131558721, index 81.
            case 81: {
                if ("layout/fragment_my_prinevio_0".equals(tag)) {
                    return new FragmentMyPrinevioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_prinevio is invalid. Received: " + tag);
            }
            // Key 2131558722, index 82. This case builds DetailScreenBindingImpl, while case 84
            // builds DetailScreenBinding, so the two classes stay separate.
            case 82: {
                if ("layout/fragment_new_products_basic_0".equals(tag)) {
                    return new DetailScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_products_basic is invalid. Received: " + tag);
            }
            // Key 2131558723, index 83.
            case 83: {
                if ("layout/fragment_new_products_basic_no_contract_0".equals(tag)) {
                    return new ContactFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_products_basic_no_contract is invalid. Received: " + tag);
            }
            // Key 2131558724, index 84.
            case 84: {
                if ("layout/fragment_new_products_subcription_0".equals(tag)) {
                    return new DetailScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_products_subcription is invalid. Received: " + tag);
            }
            // Key 2131558725, index 85. The tag ends in "contrac", and that spelling is what must
            // match.
            case 85: {
                if ("layout/fragment_new_products_subcription_no_contrac_0".equals(tag)) {
                    return new FragmentNewProductsSubcriptionNoContractBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_products_subcription_no_contrac is invalid. Received: " + tag);
            }
            // Key 2131558731, index 86.
            case 86: {
                if ("layout/fragment_payment_method_0".equals(tag)) {
                    return new FragmentPaymentMethodBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
            }
            // Key 2131558736, index 87.
            case 87: {
                if ("layout/fragment_planes_0".equals(tag)) {
                    return new FragmentPlanesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_planes is invalid. Received: " + tag);
            }
            // Key 2131558738, index 88.
            case 88: {
                if ("layout/fragment_popup_check_user_status_register_0".equals(tag)) {
                    return new SummaryGuidelinesBindingBase(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_popup_check_user_status_register is invalid. Received: " + tag);
            }
            // Key 2131558739, index 89.
            case 89: {
                if ("layout/fragment_popup_max_login_error_0".equals(tag)) {
                    return new FragmentPopupMaxLoginErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_popup_max_login_error is invalid. Received: " + tag);
            }
            // Key 2131558740, index 90.
            case 90: {
                if ("layout/fragment_profile_0".equals(tag)) {
                    return new FragmentProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            }
            // Key 2131558741, index 91.
            case 91: {
                if ("layout/fragment_promotions_0".equals(tag)) {
                    return new ShimmerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
            }
            // Key 2131558742, index 92.
            case 92: {
                if ("layout/fragment_recharge_cancel_dialog_0".equals(tag)) {
                    return new CardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge_cancel_dialog is invalid. Received: " + tag);
            }
            // Key 2131558743, index 93.
            case 93: {
                if ("layout/fragment_recharge_card_0".equals(tag)) {
                    return new FragmentRechargeCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge_card is invalid. Received: " + tag);
            }
            // Key 2131558744, index 94.
            case 94: {
                if ("layout/fragment_recharge_confirmation_0".equals(tag)) {
                    return new FormScrollBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge_confirmation is invalid. Received: " + tag);
            }
            // Key 2131558750, index 95.
            case 95: {
                if ("layout/fragment_register_address_first_step_0".equals(tag)) {
                    return new RegistrationFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_address_first_step is invalid. Received: " + tag);
            }
            // Key 2131558751, index 96.
            case 96: {
                if ("layout/fragment_register_address_second_step_0".equals(tag)) {
                    return new ItemEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_address_second_step is invalid. Received: " + tag);
            }
            // Key 2131558758, index 97.
            case 97: {
                if ("layout/fragment_reservation_confirm_0".equals(tag)) {
                    return new SocketSelectionDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reservation_confirm is invalid. Received: " + tag);
            }
            // Key 2131558759, index 98.
            case 98: {
                if ("layout/fragment_reservation_information_0".equals(tag)) {
                    return new FragmentReservationInformationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reservation_information is invalid. Received: " + tag);
            }
            // Key 2131558760, index 99.
            case 99: {
                if ("layout/fragment_reservation_new_select_socket_0".equals(tag)) {
                    return new FragmentReservationNewSelectSocketBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reservation_new_select_socket is invalid. Received: " + tag);
            }
            // Key 2131558761, index 100. (100 - 1) / 50 = 1, so this is the last index in this
            // batch.
            case 100: {
                if ("layout/fragment_reserve_cancel_dialog_0".equals(tag)) {
                    return new FragmentReserveCancelDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reserve_cancel_dialog is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 51 to 100, which the range dispatch in getDataBinder
        // does not produce.
        return null;
    }

    /**
     * Covers indices 101 to 150. It follows the same rule: a new binding on an exact tag match,
     * and an exception otherwise.
     */
    public final ViewDataBinding2 createBindingsBatch3(DataBindingComponent component, View view,
                                                       int layoutId, Object tag) {
        switch(layoutId) {
            // Key 2131558765, index 101, where (101 - 1) / 50 = 2 first selects this batch.
            case 101: {
                if ("layout/fragment_route_planner_module_step1_0".equals(tag)) {
                    return new SearchScreenBinding(component, view);
                }
                // A mismatch here, as elsewhere, throws instead of falling back to another binding
                // class.
                throw new IllegalArgumentException("The tag for fragment_route_planner_module_step1 is invalid. Received: " + tag);
            }
            // Key 2131558766, index 102.
            case 102: {
                if ("layout/fragment_route_planner_module_step2_0".equals(tag)) {
                    return new FragmentRoutePlannerModuleStep2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_route_planner_module_step2 is invalid. Received: " + tag);
            }
            // Key 2131558767, index 103.
            case 103: {
                if ("layout/fragment_route_planner_module_step3_0".equals(tag)) {
                    return new FragmentRoutePlannerModuleStep3Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_route_planner_module_step3 is invalid. Received: " + tag);
            }
            // Key 2131558768, index 104.
            case 104: {
                if ("layout/fragment_search_bar_0".equals(tag)) {
                    return new FragmentSearchBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_bar is invalid. Received: " + tag);
            }
            // Key 2131558771, index 105.
            case 105: {
                if ("layout/fragment_sign_up_first_step_0".equals(tag)) {
                    return new TextFieldFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_first_step is invalid. Received: " + tag);
            }
            // Key 2131558772, index 106.
            case 106: {
                if ("layout/fragment_sign_up_second_step_0".equals(tag)) {
                    return new RecyclerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sign_up_second_step is invalid. Received: " + tag);
            }
            // Key 2131558773, index 107. This is the first of three registration steps on
            // consecutive keys, 773 to 775.
            case 107: {
                if ("layout/fragment_simplificacion_registro_firs_step_0".equals(tag)) {
                    return new FragmentSimplificacionRegistroFirsStepBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simplificacion_registro_firs_step is invalid. Received: " + tag);
            }
            // Key 2131558774, index 108.
            case 108: {
                if ("layout/fragment_simplificacion_registro_second_step_0".equals(tag)) {
                    return new FragmentSimplificacionRegistroSecondStepBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simplificacion_registro_second_step is invalid. Received: " + tag);
            }
            // Key 2131558775, index 109.
            case 109: {
                if ("layout/fragment_simplificacion_registro_third_step_0".equals(tag)) {
                    return new FragmentSimplificacionRegistroThirdStepBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simplificacion_registro_third_step is invalid. Received: " + tag);
            }
            // Key 2131558779, index 110.
            case 110: {
                if ("layout/fragment_start_charging_select_amount_0".equals(tag)) {
                    return new FragmentStartChargingSelectAmountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_start_charging_select_amount is invalid. Received: " + tag);
            }
            // Key 2131558781, index 111.
            case 111: {
                if ("layout/fragment_store_data_dialog_0".equals(tag)) {
                    return new ScreenDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_store_data_dialog is invalid. Received: " + tag);
            }
            // Key 2131558782, index 112.
            case 112: {
                if ("layout/fragment_supports_autocharge_dialog_0".equals(tag)) {
                    return new FragmentSupportsAutochargeDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_supports_autocharge_dialog is invalid. Received: " + tag);
            }
            // Key 2131558787, index 113. This starts the template types a to d, on keys 787 to
            // 790.
            case 113: {
                if ("layout/fragment_template_type_a_0".equals(tag)) {
                    return new FragmentTemplateTypeABinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_type_a is invalid. Received: " + tag);
            }
            // Key 2131558788, index 114.
            case 114: {
                if ("layout/fragment_template_type_b_0".equals(tag)) {
                    return new DetailContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_type_b is invalid. Received: " + tag);
            }
            // Key 2131558789, index 115.
            case 115: {
                if ("layout/fragment_template_type_c_0".equals(tag)) {
                    return new FragmentTemplateTypeCBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_type_c is invalid. Received: " + tag);
            }
            // Key 2131558790, index 116.
            case 116: {
                if ("layout/fragment_template_type_d_0".equals(tag)) {
                    return new FragmentTemplateTypeDBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_type_d is invalid. Received: " + tag);
            }
            // Key 2131558791, index 117.
            case 117: {
                if ("layout/fragment_tutorial_0".equals(tag)) {
                    return new FragmentTutorialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
            }
            // Key 2131558793, index 118.
            case 118: {
                if ("layout/fragment_user_cancellation_0".equals(tag)) {
                    return new HeaderLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_cancellation is invalid. Received: " + tag);
            }
            // Key 2131558794, index 119.
            case 119: {
                if ("layout/fragment_user_cancellation_complete_0".equals(tag)) {
                    return new FragmentUserCancellationCompleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_cancellation_complete is invalid. Received: " + tag);
            }
            // Key 2131558795, index 120.
            case 120: {
                if ("layout/fragment_user_cancellation_error_0".equals(tag)) {
                    return new FragmentUserCancellationErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_cancellation_error is invalid. Received: " + tag);
            }
            // Key 2131558801, index 121.
            case 121: {
                if ("layout/header_community_0".equals(tag)) {
                    return new HeaderCommunityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_community is invalid. Received: " + tag);
            }
            // Key 2131558802, index 122.
            case 122: {
                if ("layout/header_contact_us_0".equals(tag)) {
                    return new HeaderContactUsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_contact_us is invalid. Received: " + tag);
            }
            // Key 2131558803, index 123.
            case 123: {
                if ("layout/header_dashboard_0".equals(tag)) {
                    return new HeaderDashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_dashboard is invalid. Received: " + tag);
            }
            // Key 2131558805, index 124.
            case 124: {
                if ("layout/header_first_level_0".equals(tag)) {
                    return new LayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_first_level is invalid. Received: " + tag);
            }
            // Key 2131558806, index 125.
            case 125: {
                if ("layout/header_first_level_icon_0".equals(tag)) {
                    return new HeaderFirstLevelIconBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_first_level_icon is invalid. Received: " + tag);
            }
            // Key 2131558807, index 126. This case builds LayoutBindingImpl2, which is a different
            // class from LayoutBindingImpl in case 124.
            case 126: {
                if ("layout/header_first_level_new_0".equals(tag)) {
                    return new LayoutBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for header_first_level_new is invalid. Received: " + tag);
            }
            // Key 2131558808, index 127.
            case 127: {
                if ("layout/header_first_level_subtitle_0".equals(tag)) {
                    return new ConstraintBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_first_level_subtitle is invalid. Received: " + tag);
            }
            // Key 2131558810, index 128.
            case 128: {
                if ("layout/header_second_level_0".equals(tag)) {
                    return new HeaderSecondLevelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_second_level is invalid. Received: " + tag);
            }
            // Key 2131558811, index 129.
            case 129: {
                if ("layout/header_secondary_0".equals(tag)) {
                    return new HeaderSecondaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for header_secondary is invalid. Received: " + tag);
            }
            // Key 2131558826, index 130.
            case 130: {
                if ("layout/item_adapter_exp_0".equals(tag)) {
                    return new ItemAdapterExpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_adapter_exp is invalid. Received: " + tag);
            }
            // Key 2131558835, index 131.
            case 131: {
                if ("layout/item_consumo_graficas_0".equals(tag)) {
                    return new ItemConsumoGraficasBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_consumo_graficas is invalid. Received: " + tag);
            }
            // Key 2131558836, index 132.
            case 132: {
                if ("layout/item_consumo_meses_0".equals(tag)) {
                    return new ItemConsumoMesesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_consumo_meses is invalid. Received: " + tag);
            }
            // Key 2131558839, index 133.
            case 133: {
                if ("layout/item_graph_0".equals(tag)) {
                    return new CardLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_graph is invalid. Received: " + tag);
            }
            // Key 2131558841, index 134.
            case 134: {
                if ("layout/item_info_grafica_0".equals(tag)) {
                    return new ItemInfoGraficaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_info_grafica is invalid. Received: " + tag);
            }
            // Key 2131558847, index 135.
            case 135: {
                if ("layout/item_listado_perfiles_empresa_0".equals(tag)) {
                    return new ItemListadoPerfilesEmpresaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_listado_perfiles_empresa is invalid. Received: " + tag);
            }
            // Key 2131558848, index 136. The _rebrand variant of case 135 is matched on its own
            // tag.
            case 136: {
                if ("layout/item_listado_perfiles_empresa_rebrand_0".equals(tag)) {
                    return new MiniHorizontalComposeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_listado_perfiles_empresa_rebrand is invalid. Received: " + tag);
            }
            // Key 2131558849, index 137.
            case 137: {
                if ("layout/item_listado_programaciones_0".equals(tag)) {
                    return new CardSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_listado_programaciones is invalid. Received: " + tag);
            }
            // Key 2131558850, index 138.
            case 138: {
                if ("layout/item_logical_socket_0".equals(tag)) {
                    return new ItemLogicalSocketBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_logical_socket is invalid. Received: " + tag);
            }
            // Key 2131558854, index 139.
            case 139: {
                if ("layout/item_notification_category_0".equals(tag)) {
                    return new ItemNotificationCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notification_category is invalid. Received: " + tag);
            }
            // Key 2131558860, index 140.
            case 140: {
                if ("layout/item_power_boost_0".equals(tag)) {
                    return new ItemPowerBoostBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_power_boost is invalid. Received: " + tag);
            }
            // Key 2131558874, index 141.
            case 141: {
                if ("layout/item_tag_0".equals(tag)) {
                    return new ImageTextLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
            }
            // Key 2131558889, index 142.
            case 142: {
                if ("layout/layout_mi_prinevio_0".equals(tag)) {
                    return new LayoutMiPrinevioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_mi_prinevio is invalid. Received: " + tag);
            }
            // Key 2131558895, index 143.
            case 143: {
                if ("layout/layout_popup_community_badges_0".equals(tag)) {
                    return new LayoutPopupCommunityBadgesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_popup_community_badges is invalid. Received: " + tag);
            }
            // Key 2131558897, index 144.
            case 144: {
                if ("layout/layout_route_planner_map_detail_toolbar_0".equals(tag)) {
                    return new LayoutRoutePlannerMapDetailToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_route_planner_map_detail_toolbar is invalid. Received: " + tag);
            }
            // Key 2131558898, index 145. This case builds ContentLayoutBinding2, which is a
            // different class from ContentLayoutBinding in case 25.
            case 145: {
                if ("layout/layout_route_planner_map_toolbar_0".equals(tag)) {
                    return new ContentLayoutBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_route_planner_map_toolbar is invalid. Received: " + tag);
            }
            // Key 2131558901, index 146.
            case 146: {
                if ("layout/layout_socket_selection_item_0".equals(tag)) {
                    return new LayoutSocketSelectionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_socket_selection_item is invalid. Received: " + tag);
            }
            // Key 2131558902, index 147.
            case 147: {
                if ("layout/layout_socket_selection_item_without_status_0".equals(tag)) {
                    return new LayoutSocketSelectionItemWithoutStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_socket_selection_item_without_status is invalid. Received: " + tag);
            }
            // Key 2131558923, index 148.
            case 148: {
                if ("layout/map_fragment_0".equals(tag)) {
                    return new MapFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
            }
            // Key 2131558924, index 149.
            case 149: {
                if ("layout/map_fragment_onboarding_0".equals(tag)) {
                    return new MapFragmentOnboardingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for map_fragment_onboarding is invalid. Received: " + tag);
            }
            // Key 2131558925, index 150, the last index with (index - 1) / 50 = 2.
            case 150: {
                if ("layout/map_fragment_skeleton_0".equals(tag)) {
                    return new MapFragmentSkeletonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for map_fragment_skeleton is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 101 to 150, which getDataBinder's dispatch never
        // passes here.
        return null;
    }

    /**
     * Covers the remaining indices, 151 to 171. It uses the same exact-tag rule: a new binding on
     * a match, and an exception otherwise.
     */
    public final ViewDataBinding2 createBindingsBatch4(DataBindingComponent component, View view,
                                                       int layoutId, Object tag) {
        switch(layoutId) {
            // Key 2131558926, index 151, where (151 - 1) / 50 = 3 first selects this batch.
            case 151: {
                if ("layout/map_list_0".equals(tag)) {
                    return new MapListBinding(component, view);
                }
                // As in every other case, a tag that does not match ends the call here with
                // IllegalArgumentException.
                throw new IllegalArgumentException("The tag for map_list is invalid. Received: " + tag);
            }
            // Key 2131558995, index 152.
            case 152: {
                if ("layout/nav_bar_0".equals(tag)) {
                    return new AnimatedListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_bar is invalid. Received: " + tag);
            }
            // Key 2131558996, index 153.
            case 153: {
                if ("layout/nav_bar_tutorial_0".equals(tag)) {
                    return new NavBarTutorialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_bar_tutorial is invalid. Received: " + tag);
            }
            // Key 2131559006, index 154.
            case 154: {
                if ("layout/new_layout_mi_prinevio_0".equals(tag)) {
                    return new NewLayoutMiPrinevioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for new_layout_mi_prinevio is invalid. Received: " + tag);
            }
            // Key 2131559010, index 155.
            case 155: {
                if ("layout/news_list_item_0".equals(tag)) {
                    return new NewsListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
            }
            // Key 2131559057, index 156.
            case 156: {
                if ("layout/qr_header_0".equals(tag)) {
                    return new QrHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for qr_header is invalid. Received: " + tag);
            }
            // Key 2131559059, index 157.
            case 157: {
                if ("layout/recharge_card_canceled_layout_0".equals(tag)) {
                    return new RechargeCardCanceledLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for recharge_card_canceled_layout is invalid. Received: " + tag);
            }
            // Key 2131559060, index 158.
            case 158: {
                if ("layout/recharge_card_layout_0".equals(tag)) {
                    return new RechargeCardLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for recharge_card_layout is invalid. Received: " + tag);
            }
            // Key 2131559062, index 159.
            case 159: {
                if ("layout/request_recharge_card_layout_0".equals(tag)) {
                    return new RequestRechargeCardLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for request_recharge_card_layout is invalid. Received: " + tag);
            }
            // Key 2131559063, index 160.
            case 160: {
                if ("layout/reservation_header_0".equals(tag)) {
                    return new ReservationHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reservation_header is invalid. Received: " + tag);
            }
            // Key 2131559064, index 161.
            case 161: {
                if ("layout/reservation_header_new_0".equals(tag)) {
                    return new ReservationHeaderNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reservation_header_new is invalid. Received: " + tag);
            }
            // Key 2131559068, index 162.
            case 162: {
                if ("layout/route_floating_buttons_0".equals(tag)) {
                    return new RouteFloatingButtonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for route_floating_buttons is invalid. Received: " + tag);
            }
            // Key 2131559072, index 163.
            case 163: {
                if ("layout/search_bar_item_0".equals(tag)) {
                    return new SearchBarItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for search_bar_item is invalid. Received: " + tag);
            }
            // Key 2131559123, index 164.
            case 164: {
                if ("layout/test_bottom_sheet_0".equals(tag)) {
                    return new TestBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for test_bottom_sheet is invalid. Received: " + tag);
            }
            // Key 2131559124, index 165. This case builds ToolbarLayoutBinding4, which is a
            // different class from ToolbarLayoutBinding in case 168.
            case 165: {
                if ("layout/toolbar_0".equals(tag)) {
                    return new ToolbarLayoutBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            }
            // Key 2131559125, index 166.
            case 166: {
                if ("layout/toolbar_azkarga_main_0".equals(tag)) {
                    return new ToolbarAzkargaMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_azkarga_main is invalid. Received: " + tag);
            }
            // Key 2131559127, index 167.
            case 167: {
                if ("layout/toolbar_navegacion_primer_nivel_0".equals(tag)) {
                    return new ToolbarNavegacionPrimerNivelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_navegacion_primer_nivel is invalid. Received: " + tag);
            }
            // Key 2131559129, index 168.
            case 168: {
                if ("layout/toolbar_navegacion_segundo_nivel_rebrand_0".equals(tag)) {
                    return new ToolbarLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_navegacion_segundo_nivel_rebrand is invalid. Received: " + tag);
            }
            // Key 2131559130, index 169.
            case 169: {
                if ("layout/toolbar_simplificacion_registro_0".equals(tag)) {
                    return new ToolbarSimplificacionRegistroBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_simplificacion_registro is invalid. Received: " + tag);
            }
            // Key 2131559131, index 170.
            case 170: {
                if ("layout/toolbar_steps_header_0".equals(tag)) {
                    return new ToolbarStepsHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_steps_header is invalid. Received: " + tag);
            }
            // Key 2131559135, index 171, the largest key and index in the table. A new layout
            // added after it would take index 172 and still be routed here.
            case 171: {
                if ("layout/validation_pswd_layout_0".equals(tag)) {
                    return new ValidationPswdLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for validation_pswd_layout is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 151 to 171, which getDataBinder never passes to this
        // batch.
        return null;
    }
}
