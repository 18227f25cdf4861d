/*
 * Shows the third route planner step: a summary of origin, destination, car and charge percentages
 * read from a RoutePlannerViewModel, plus a loading animation. After injection in onViewCreated,
 * setupViewModel takes the view model from the externally assigned viewModelStoreOwner, so its
 * state is shared with anything else using that owner. It then observes two LiveData streams for
 * the lifetime of the view. Route updates fill the summary only when every field is present.
 * Loading updates switch between the summary and the animation layout, and when loading starts
 * they mark the route pending and advance the step.
 */
package com.prinevio.azkarga.presentation.screen.routeplanner

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.RouteWrapper
import com.prinevio.dependencies.clases.BaseFragment
import unnamed.AnalyticsUtils
import androidx.core.content.ContextCompat
import unnamed.RoutePlannerStep3Binding
import unnamed.RoutePlannerViewModel
import unnamed.ScreenViewModelFactory

class RoutePlannerStep3Fragment : BaseFragment() {
    /**
     * Set in onCreateView; every view access goes through safe calls on it, so calls made before
     * inflation change nothing.
     */
    private var binding: RoutePlannerStep3Binding? = null
    lateinit var viewModelFactory: ScreenViewModelFactory
    private var routePlannerViewModel: RoutePlannerViewModel? = null
    /**
     * Both this and viewModelStoreOwner must be assigned by the caller before onViewCreated; if
     * either is null, setupViewModel registers no observers and the step stays blank.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var viewModelStoreOwner: ViewModelStoreOwner? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RoutePlannerStep3Binding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtils.setScreenTag(view.getContext().getString(R.string.tag_screen_route_planner_step3), null)
        val app = AzkargaApplication.getInstance()
        // Injection must come before setupViewModel, because viewModelFactory is lateinit and
        // reading it before it is assigned throws.
        app.getAppComponent().inject(this)
        tintIcons()
        setupViewModel()
        logScreenView()
    }

    private fun setupViewModel() {
        activity?.let {
            viewModelStoreOwner?.let {
                lifecycleOwner?.let {
                    // The provider keys the view model on viewModelStoreOwner rather than on this
                    // fragment, so every caller using that owner gets the same instance.
                    val viewModel = ViewModelProvider(viewModelStoreOwner!!, viewModelFactory)
                        .get(RoutePlannerViewModel::class.java)

                    // Kept in a field so updateLoadingState can reach the view model when loading
                    // changes.
                    this.routePlannerViewModel = viewModel

                    //Loading
                    viewModel.loadingState.observe(
                        viewLifecycleOwner,
                        {
                            loading -> updateLoadingState(loading)
                        })

                    //Trip
                    routePlannerViewModel?.getRouteLiveData()?.observe(
                        viewLifecycleOwner,
                        {
                            routeWrapper -> showRoute(routeWrapper)
                        })
                    // Marks the inputs valid unconditionally once both observers are registered.
                    routePlannerViewModel?.setInputsValid(true)
                }
            }
        }
    }

    private fun showRoute(wrapper: RouteWrapper) {
        val origin = wrapper.originString
        val destination = wrapper.destinationString
        val alias = wrapper.aliasCar
        val brand = wrapper.brandCar
        val model = wrapper.modelCar
        val edition = wrapper.editionCar
        val startChargePercentage = wrapper.startChargePercentage
        val endChargePercentage = wrapper.endChargePercentage
        // Views are written only when isRouteComplete passes; a partial wrapper leaves whatever
        // text was shown before.
        if (isRouteComplete(wrapper)) {
            binding?.originText?.setText(origin)
            binding?.destinationText?.setText(destination)
            binding?.aliasText?.setText(alias)
            binding?.carText?.setText(
                    (brand + " " + model + " "
                            + edition)
            )
            activity?.let {
                if(isAdded) {
                    // The non-null assertions rely on isRouteComplete having checked both
                    // percentages; toInt drops any fraction, so a value of 80.6 shows as 80%.
                    binding?.startPercentText?.setText(startChargePercentage!!.toInt().toString() + "%")
                    binding?.endPercentText?.setText(endChargePercentage!!.toInt().toString() + "%")
                }
            }
        }
    }

    private fun tintIcons() {
        binding?.originIcon?.setImageTintList(
            ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
        )
        binding?.destinationIcon?.setImageTintList(
            ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
        )
        binding?.chargeIcon?.setImageTintList(
            ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
        )
    }

    private fun isRouteComplete(routeWrapper: RouteWrapper): Boolean {
        // Returns false at the first null it meets, so all eleven fields must be set, including
        // origin, destination and idCar, which showRoute never displays.
        return when {
            routeWrapper.origin == null -> false
            routeWrapper.destination == null -> false
            routeWrapper.originString == null -> false
            routeWrapper.destinationString == null -> false
            routeWrapper.idCar == null -> false
            routeWrapper.aliasCar == null ->  false
            routeWrapper.startChargePercentage == null -> false
            routeWrapper.endChargePercentage == null -> false
            routeWrapper.brandCar == null -> false
            routeWrapper.modelCar == null -> false
            routeWrapper.editionCar == null -> false
            else -> {
                true
            }
        }
    }

    private fun updateLoadingState(loading: Boolean) {
        // True hides the summary, starts the animation, flags the route as pending and moves the
        // step forward; false brings the summary back through showErrorState.
        if(true == loading){
            showLoading()
            playLoadingAnimation()
            routePlannerViewModel?.setPendingRoute(true)
            routePlannerViewModel?.incrementStep()
        }else {
            showErrorState()
        }
    }

    private fun playLoadingAnimation(){
        val animation: LottieAnimationView? = binding?.loadingLayout?.animationView
        animation?.setAnimation(R.raw.charging_animation)
        animation?.playAnimation()
        // Looping keeps the animation repeating until showErrorState hides the loading layout.
        animation?.loop(true)
    }

    private fun showErrorState(){
        // The exact reverse of showLoading: the summary becomes visible and the loading layout is
        // hidden.
        binding?.content?.visibility = View.VISIBLE
        binding?.loadingLayout?.contentLayout?.visibility = View.GONE

        context?.apply {
            // Reapplies the primary colour to the three icons, this time as a colour filter rather
            // than a tint list.
            binding?.destinationIcon?.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            binding?.chargeIcon?.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            binding?.originIcon?.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        }
    }

    private fun showLoading(){
        binding?.content?.visibility = View.GONE
        binding?.loadingLayout?.contentLayout?.visibility = View.VISIBLE
    }

    private fun logScreenView() {
        val bundle = Bundle()
        activity?.let {
            // The screen name is added only while the fragment is attached, because getString
            // needs its resources; when detached, the event is still logged with an empty bundle.
            if (isAdded) {
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getString(R.string.tag_screen_route_planner_step3))
            }
        }
        AnalyticsUtils.logEvent(context, FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    companion object Factory {
        /**
         * Builds the fragment with no arguments; the caller still has to set lifecycleOwner and
         * viewModelStoreOwner.
         */
        fun newInstance(): RoutePlannerStep3Fragment {
            return RoutePlannerStep3Fragment()
        }
    }
}
