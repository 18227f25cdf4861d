/*
 * Shows the progress of stopping a charge and moves to a result screen once it ends. onCreate
 * inflates the layout and runs injection first, because the view model factory is injected there.
 * It then builds the view model from the launch extras, sets up the header and list, and finally
 * observes the view model and asks it to load with the session token. List updates go to the
 * adapter. A FINALIZED status opens the success screen and ERROR opens the failure screen, each
 * replacing this one, while confirming the cancel dialog finishes with result code 5001.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponseList
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.azkarga.presentation.screen.recharge.RechargeConfirmationFinishDialogFragment.Companion.DialogType
import javax.inject.Inject
import unnamed.AppBaseActivity
import unnamed.SessionManager
import androidx.core.content.ContextCompat
import unnamed.JsonHelper
import unnamed.RechargeStopAdapter
import unnamed.RechargeStopStatus
import unnamed.StopRechargeBinding
import unnamed.StopRechargeViewModel
import unnamed.ScreenViewModelFactory

class StopRechargeActivity : AppBaseActivity() {

    lateinit var binding: StopRechargeBinding
    lateinit var viewModel: StopRechargeViewModel
    lateinit var rechargeStopAdapter: RechargeStopAdapter

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        initViewModel()
        setupClickListeners()
        setupViews()
        listenForCancelResult()
        val sessionToken = getSessionToken()
        // The access token must be present here. This call runs last because its observers use the
        // adapter built in setupViews.
        observeAndLoad(sessionToken!!)
    }

    override fun onResume() {
        super.onResume()
        setStatusColor()
    }

    private fun initBinding() {
        binding = StopRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to happen before initViewModel, which reads viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
    }

    fun initViewModel() {
        // The status literals arrive as a JSON string extra and are parsed into the master list
        // handed to the view model.
        val launchInitData = intent.extras
        val availableLiterals = JsonHelper.fromJson(
            launchInitData?.getString("STOP_STATUS_MASTER_LITERALS"),
            RechargeStopStatusMasterResponseList::class.java
        ) as RechargeStopStatusMasterResponseList
        var idPr = ChargingSpot()
        // These defaults apply when there are no extras. If extras exist but lack the socket key,
        // getLongExtra yields 0, so cuprId stays 1 only when the intent carries no extras at all.
        var cuprId: Long = 1

        intent.extras?.let {
            // From API 33 the typed overload is used, and older versions use the deprecated
            // untyped call with a safe cast. In both cases a missing or mismatched extra keeps the
            // empty ChargingSpot.
            idPr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "ChargingSpotIdPr",
                    ChargingSpot::class.java
                ) ?: idPr
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("ChargingSpotIdPr") as? ChargingSpot ?: idPr
            }
            cuprId = intent.getLongExtra("ChargingSocketId", 0)
        }

        viewModel = ViewModelProvider(this, viewModelFactory).get(StopRechargeViewModel::class.java)
        viewModel.setup(idPr, cuprId, availableLiterals)
    }

    private fun setupClickListeners() {
        binding.header.btnClose.setOnClickListener {
            showConfirmationDialog()
        }
    }

    private fun setupViews() {
        setupHeader()
        setupRecycler()
    }

    fun setupRecycler() {
        rechargeStopAdapter = RechargeStopAdapter()
        binding.rvLogs.apply {
            layoutManager = LinearLayoutManager(this@StopRechargeActivity)
            adapter = rechargeStopAdapter
            requestLayout()
        }
    }

    fun observeAndLoad(sessionToken: String) {
        viewModel.stopList.observe(this) {
            // Empty emissions are ignored, so the list keeps showing its previous items.
            if(it.isNotEmpty()) rechargeStopAdapter.updateItems(it)
        }
        viewModel.stopStatus.observe(this) {
            // Only the two terminal statuses act; any other status leaves the screen as it is.
            when (it) {
                RechargeStopStatus.FINALIZED -> openOkScreen()
                RechargeStopStatus.ERROR -> openKoScreen()
                else -> {}
            }
        }
        viewModel.load(sessionToken)
    }

    fun openOkScreen() {
        Intent(this, StopRechargeOkActivity::class.java).apply {
            // Here intent is the activity's own launch intent, so the success screen receives the
            // same extras, including the charging spot it reads. The failure screen gets none of
            // them.
            intent.extras?.let {
                putExtras(it)
            }
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            openAndFinish(this)
        }

    }

    fun openKoScreen() {
        Intent(this, StopRechargeKoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            openAndFinish(this)
        }
    }

    /**
     * Finishing right after starting means back navigation from the result screen skips this one.
     */
    fun openAndFinish(intent: Intent) {
        startActivity(intent)
        finish()
    }

    fun getSessionToken(): String? = SessionManager.getInstance().getAccessToken()

    private fun listenForCancelResult() {
        // The dialog posts its result under the same key that names the request, so one string
        // serves as both the request key and the bundle key.
        val cancelStopRecharge = DialogType.CancelStopRecharge().value
        supportFragmentManager.setFragmentResultListener(
            cancelStopRecharge,
            this
        ) { _, bundle ->
            val wasConfirmed = bundle.getBoolean(cancelStopRecharge)

            // A missing flag reads as false, so only an explicit confirmation closes the screen.
            if (wasConfirmed) {
                setResult(5001, Intent())
                finish()
            }
        }
    }

    fun setupHeader() {
        val title = getString(R.string.stop_recharge_title)
        val subtitle = getString(R.string.stop_recharge_time)
        val colorRes = R.color.white

        // A colour resource is loaded as a drawable so it can be set as the background of the
        // toolbar and both text views.
        val backgroundDrawable = ContextCompat.getDrawable(this, colorRes)

        binding.header.toolbar.elevation = 0f
        binding.header.toolbarContainer.background = backgroundDrawable
        binding.header.tvTitle.background = backgroundDrawable
        binding.header.tvSubtitle.background = backgroundDrawable
        binding.header.btnBack.isVisible = false
        binding.header.btnSecondary.isVisible = false
        binding.header.ivCloseIcon.isVisible = false
        binding.header.tvTitle.text = title
        binding.header.tvSubtitle.apply {
            text = subtitle
            isVisible = true
        }
    }

    private fun setStatusColor() {
        applyStatusColor(R.color.white, binding.root, binding.header.toolbarContainer)
    }

    private fun showConfirmationDialog() {
        RechargeConfirmationFinishDialogFragment.newInstance(DialogType.CancelStopRecharge())
            .let { it.show(supportFragmentManager, it.tag) }
    }

}
