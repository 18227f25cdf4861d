/*
 * Loads mobility services through a view model, shows them sorted in a list, and opens one
 * service's web contracting page when launched with a service id extra. onCreate inflates the
 * layout and injects dependencies. It then subscribes to the view model's response and starts the
 * fetch. Each response either shows an error snackbar or replaces the loading shimmer with the
 * description and list. After that, a "view_item_list" analytics event is logged. The service id
 * extra is removed the first time a response is handled, so later responses do not open the page
 * again.
 */
package com.prinevio.azkarga.presentation.screen.moremobility

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityServicesResponse
import com.prinevio.azkarga.data.model.moremobility.MoreMobilityService
import com.prinevio.azkarga.presentation.model.AccountManager
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.AppBaseActivity
import unnamed.ActivityMoreMobilityServicesBinding
import unnamed.MoreMobilityServicesAdapter
import unnamed.MoreMobilityServicesViewModel
import unnamed.PriceFormatter
import unnamed.SnackBarMessage
import unnamed.ScreenViewModelFactory
import unnamed.SnackbarHelper.show as showSnackBar

class MoreMobilityServicesActivity : AppBaseActivity() {
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    private lateinit var binding: ActivityMoreMobilityServicesBinding

    private lateinit var moreMobilityServicesViewModel: MoreMobilityServicesViewModel

    private lateinit var moreMobilityServicesAdapter: MoreMobilityServicesAdapter

    @Inject
    lateinit var accountManager: AccountManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMoreMobilityServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before observeServices, which reads viewModelFactory, and before
        // setupServicesList, which reads accountManager; otherwise the lateinit fields would
        // throw.
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        setupWindowInsets()
        observeServices()
        setupLinkText()
    }

    private fun setupWindowInsets() {
        // The root is padded by the system bar insets, and the insets are returned unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    private fun observeServices() {
        moreMobilityServicesViewModel = ViewModelProvider(this, viewModelFactory)[MoreMobilityServicesViewModel::class.java]
        // The observer is bound to this activity's lifecycle and is registered before the fetch
        // starts.
        moreMobilityServicesViewModel.response.observe(this) { response ->
            handleServicesResponse(response)
        }
        moreMobilityServicesViewModel.fetchServices()
    }

    private fun handleServicesResponse(response: GetMoreMobilityServicesResponse?) {
        showServices(response)

        // This runs after showServices even when the list failed to show, so a bad response with
        // an id extra also ends in an error snackbar.
        val serviceIdToNavigate = intent.getStringExtra("navigateToServiceById")
        if (!serviceIdToNavigate.isNullOrEmpty()) {
            intent.removeExtra("navigateToServiceById")
            openServiceById(serviceIdToNavigate)
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun showServices(response: GetMoreMobilityServicesResponse?) {
        val moreMobilityServices = response?.services
        // On a null response or an empty services list, only the snackbar shows, and the shimmer
        // stays visible.
        if (response == null || moreMobilityServices.isNullOrEmpty()) {
            showSnackBarError()
            return
        }

        // Null entries are dropped and the rest are sorted ascending by serviceId; compareValues
        // puts null ids first, so ids 3, null, 1 become null, 1, 3.
        val sortedServices = moreMobilityServices.filterNotNull().sortedWith { service1, service2 ->
            compareValues(service1.serviceId, service2.serviceId)
        }

        binding.shimmerLayout.visibility = View.GONE
        binding.subtitleText.visibility = View.VISIBLE
        binding.subtitleText.text = response.description

        setupServicesList(sortedServices)
    }

    private fun openServiceById(serviceId: String) {
        val response = moreMobilityServicesViewModel.response.value
        // The search uses the unsorted list held by the view model and compares each serviceId's
        // string form with the extra; the first match wins.
        val service = response?.services?.firstOrNull { it?.serviceId.toString() == serviceId }
        val webContracting = service?.webContracting

        if (service == null || webContracting.isNullOrEmpty()) {
            showSnackBarError()
        } else {
            // If no installed app can handle the view intent, startActivity throws
            // ActivityNotFoundException, which is shown as the same error snackbar.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webContracting))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showSnackBarError()
            }
        }
    }

    private fun setupServicesList(services: List<MoreMobilityService>) {
        // A new adapter is built for every response; it gets showSnackBarError as a callback so
        // its items can report failures the same way.
        moreMobilityServicesAdapter = MoreMobilityServicesAdapter(this, services, ::showSnackBarError, accountManager)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = moreMobilityServicesAdapter
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.visibility = View.VISIBLE

        trackServicesListView(services)
    }

    private fun setupLinkText() {
        val text = SpannableString(getString(R.string.more_mobility_services_link))
        // The underline spans the whole string, from 0 to its length.
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.titleText.text = text
        // A tap anywhere on the content layout finishes the activity.
        binding.contentLayout.setOnClickListener(::onCloseClicked)
    }

    private fun showSnackBarError() {
        val message = SnackBarMessage(
            ContextCompat.getString(
                this,
                R.string.more_mobility_services_load_error_message
            ),
            SnackBarMessage.SnackbarType.ERROR,
            null,
            null
        )
        showSnackBar(this, message, binding.viewSnackBar)
    }

    private fun trackServicesListView(services: List<MoreMobilityService>) {
        val listName = "mas_movility_asistencia"
        val itemCategory = "servicios_movilidad"
        val formName = "mas_movilidad"

        val items = ArrayList<Bundle>()

        // Each item gets a 1-based position, so the first service is logged with index 1.
        services.forEachIndexed { index, service ->
            val price = service?.price?.toDouble() ?: 0.0
            // The formatted price may use a decimal comma; normalise it before parsing
            val itemPrice = PriceFormatter.format(price).replace(",", ".").toDouble()

            val itemBundle = Bundle().apply {
                putString("item_id", service?.serviceId?.toString() ?: "undefined")
                putString("item_name", service?.name ?: "undefined")
                putDouble("price", itemPrice)
                putLong("quantity", 1L)
                putString("item_category", itemCategory)
                putInt("index", index + 1)
                putString("item_list_name", listName)
            }
            items.add(itemBundle)
        }

        val bundle = Bundle().apply {
            putString("form_name", formName)
            putParcelableArrayList("items", items)
        }

        // Both values are null when there is no current account, and they are passed to
        // buildGlobalParams as they are.
        val deltaCustomerId = accountManager.getNewAccount()?.value?.customerData?.deltaCustomerId
        val campaignType = accountManager.getNewAccount()?.value?.myPrinevioCollective?.name
        val params = AnalyticsTracker.buildGlobalParams(deltaCustomerId, campaignType)
        AnalyticsTracker.trackEventWithParams("view_item_list", bundle, params)
    }
}
