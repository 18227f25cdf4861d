/*
 * Shows a bottom sheet where the user rates a place and may type a comment and a title, then sends
 * them through AddCommentViewModel. onCreateView injects dependencies and reads the arguments from
 * newInstance; onViewCreated expands the sheet, attaches the LiveData observers and builds the
 * form. The rating bar controls the action button and both input layouts. A click stores the first
 * input's text in the application, checks the id and rating, then calls submitComment. The result
 * swaps the form for a success panel, which refreshes the callback, or an error panel that leads
 * back to the form.
 */
package com.prinevio.azkarga.presentation.screen.map.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import com.prinevio.azkarga.presentation.customviews.customratingbar.CustomRatingBarView
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.lorlavan.tpvvinapplibrary.R

import javax.inject.Inject

import unnamed.AddCommentCallback
import unnamed.AddCommentViewModel
import androidx.core.content.ContextCompat
import unnamed.RatingFormBinding
import unnamed.ScreenViewModelFactory

/**
 * Fragment for displaying and adding a comment.
 */
class AddCommentBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Header elevation in dp, converted to pixels in setHeaderElevation; for example, 40 dp on a
     * screen with density 2.0 gives 80 px.
     */
    private val elevation = 40
    private lateinit var binding: RatingFormBinding

    /**
     * Mirrors whether the rating bar holds a value above zero, and gates the action button in both
     * listeners.
     */
    private var ratingSelected = false
    private var commentFilled = false

    /**
     * Starts at -1 and is overwritten by readArguments. Bundle.getLong returns 0 for a missing
     * key, and the click handler rejects null, -1 and 0 alike.
     */
    private var cuprId: Long? = -1
    private var displayedTitle: String? = ""

    private var viewModel: AddCommentViewModel? = null

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    private lateinit var callbackClass: AddCommentCallback

    /**
     * Runs in onCreateView before inflation. When there are no arguments, both fields keep their
     * defaults.
     */
    private fun readArguments() {
        arguments?.let {
            cuprId = it.getLong("idCupr")
            displayedTitle = it.getString("displayedTitle")
        }
    }

    private fun setUpViewModel() {
        // The observers use viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory)[AddCommentViewModel::class.java]
        viewModel?.resultState()?.observe(viewLifecycleOwner) {
            showResult(it)
        }

        // Each loading change is forwarded to MainActivity's shared loading indicator.
        viewModel?.isLoading()?.observe(viewLifecycleOwner) { result ->
            MainActivity.showLoading(activity, result)
        }
    }

    /**
     * setUpButtons sets the action button's first enabled state from the current rating.
     * setUpFocusListeners also refills the first input with any saved text.
     */
    private fun setUpViews() {
        setHeaderElevation(true)
        setUpButtons()
        setUpCommentWatcher()
        setUpRatingBar()
        setUpTitle()
        setUpFocusListeners()
    }

    private fun setUpCommentWatcher() {
        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Here the action button follows the rating only, since secondInput is optional.
                commentFilled = !s.isNullOrEmpty()
                // Re-applies the rating gate, so typing never enables the button without a rating.
                binding.headerBinding.actionButton.isEnabled =
                    ratingSelected
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setUpRatingBar() {
        binding.ratingBar.setOnRatingChangeListener(
            object : CustomRatingBarView.OnRatingChangeListener {
                override fun onRatingChanged(
                    ratingBar: CustomRatingBarView,
                    rating: Double
                ) {
                    // A rating of 0.0 disables the button and both input layouts; 3.5 enables
                    // them.
                    ratingSelected = rating > 0
                    binding.headerBinding.actionButton.isEnabled = ratingSelected
                    setCounterColor(ratingSelected)
                    binding.firstInputLayout.isEnabled = ratingSelected
                    binding.secondInputLayout.isEnabled = ratingSelected
                }
            })
    }

    /**
     * A null or empty title hides the label instead of showing a blank line.
     */
    private fun setUpTitle() {
        binding.firstLabel.text = if (displayedTitle.isNullOrEmpty()) "" else displayedTitle
        binding.firstLabel.visibility = if (displayedTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setUpFocusListeners() {

        // Restores the text the action button stored on an earlier click, so a reopened sheet
        // keeps what was typed.
        val savedComment = AzkargaApplication.getInstance().getSavedComment()
        if (!savedComment.isNullOrEmpty()) {
            binding.firstInput.setText(AzkargaApplication.getInstance().getSavedComment() )
        }

        binding.firstInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.firstInputLayout.setHintTextAppearance(R.style.TextAppearance_Azkarga_Body1Bold)
            } else
                binding.firstInputLayout.setHintTextAppearance(R.style.TextAppearance_Azkarga_Body1Mid)
            // The hint colour is reset on every focus change, whether the field gained or lost
            // focus.
            binding.firstInputLayout.defaultHintTextColor =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.brownGrey))
        }

        binding.secondInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.secondInputLayout.setHintTextAppearance(R.style.TextAppearance_Azkarga_Body1Bold)
            } else
                binding.secondInputLayout.setHintTextAppearance(R.style.TextAppearance_Azkarga_Body1Mid)
            binding.secondInputLayout.defaultHintTextColor =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.brownGrey))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before setUpViewModel in onViewCreated, which reads
        // viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        readArguments()
        binding = RatingFormBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        dialog?.let {
            // Runs once the dialog is shown. It finds the material sheet container, clears its
            // background, fully expands it and turns off dragging, so the sheet cannot be swiped
            // down.
            it.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        sheet.setBackgroundColor(Color.TRANSPARENT)
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isDraggable = false
                    }
                }
            }
        }
        setUpViewModel()
        setUpViews()
    }

    private fun setUpButtons() {
        // Also runs when returning from the error panel. The rating bar keeps its value then, so
        // the button comes back enabled.
        binding.headerBinding.actionButton.isEnabled = binding.ratingBar.getRating() != 0.0
        binding.headerBinding.actionButton.text = getString(R.string.BUTTON_ADD_COMMENT)
        // The text is stored before validation, so it survives even when the submission is
        // rejected below.
        binding.headerBinding.actionButton.setOnClickListener {
            //Set saved comment
            AzkargaApplication.getInstance().setSavedComment(binding.firstInput.text.toString())
            // Blank fields are sent as null rather than as empty strings.
            val comment = binding.firstInput.text.toString().ifEmpty { null }
            val title = binding.secondInput.text.toString().ifEmpty { null }
            // Nothing is sent without a valid Cupr id and a rating.
            if (cuprId == null || cuprId == -1L || cuprId == 0L || binding.ratingBar.getRating().toInt() == 0) {
                return@setOnClickListener
            }

            // The Double rating is truncated, so 3.5 is sent as 3. A rating like 0.5 truncates to
            // 0 and is already rejected by the check above.
            cuprId?.let { id ->
                viewModel?.submitComment(
                    comment = comment,
                    score = binding.ratingBar.getRating().toInt(),
                    title = title,
                    id = id
                )
            }
        }
        binding.headerBinding.cancelButton.text = getString(R.string.BUTTON_CLOSE_DIALOG)
        binding.headerBinding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Adds the fragment through a transaction of its own. commit schedules the add instead of
     * running it immediately.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    /**
     * Must be called before a successful result arrives, because showResult reads the lateinit
     * callbackClass.
     */
    fun setCallback(callbackClass: AddCommentCallback) {
        this.callbackClass = callbackClass
    }

    /**
     * Colours the second layout's counter tapAndWatch once a rating exists and peach otherwise.
     */
    fun setCounterColor(highlighted: Boolean) {
        if (highlighted) {
            binding.secondInputLayout.setCounterTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tapAndWatch
                    )
                )
            )
        } else
            binding.secondInputLayout.setCounterTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.peach
                    )
                )
            )
    }

    /**
     * The local value shadows the dp field and holds its pixel equivalent for the current display
     * metrics.
     */
    fun setHeaderElevation(isVisible: Boolean) {
        val elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, elevation.toFloat(),
            resources.displayMetrics
        )
        if (isVisible) {
            binding.headerBinding.root.elevation = elevation
        } else {
            binding.headerBinding.root.elevation = 0F
        }
    }

    /**
     * Hides iconRow and shows contentLayout, replacing the form with a result panel in the same
     * sheet.
     */
    fun showResult(success: Boolean) {
        setHeaderElevation(false)
        binding.iconRow.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE

        if (success) {
            // The callback refreshes the caller's data. The whole header is then hidden, so the
            // success panel shows no buttons.
            callbackClass.refresh()
            binding.secondIcon.setImageResource(R.drawable.ic_ok_round)
            binding.secondValue.text =
                getString(R.string.TELL_US_PLAY_SUCCESS)
            binding.firstValue.text = getString(R.string.TELL_US_PLAY_SUCCESS_TEXT)

            binding.headerBinding.root.visibility = View.GONE
        } else {
            // The header stays visible, and the action button is forced on and repurposed as a
            // go-back button.
            binding.secondIcon.setImageResource(R.drawable.ic_alert)
            binding.secondValue.text = getString(R.string.TELL_US_PLAY_ERROR)
            binding.firstValue.text = getString(R.string.TELL_US_PLAY_ERROR_DESC)

            binding.headerBinding.root.visibility = View.VISIBLE
            binding.headerBinding.cancelButton.text = getString(R.string.BUTTON_CLOSE_DIALOG)
            binding.headerBinding.actionButton.isEnabled = true
            binding.headerBinding.actionButton.text = getString(R.string.BUTTON_GO_BACK)
            // Restores the form. setUpButtons then puts back the original label, enabled state and
            // submit listener in place of this one.
            binding.headerBinding.actionButton.setOnClickListener {
                binding.contentLayout.visibility = View.GONE
                binding.iconRow.visibility = View.VISIBLE
                setHeaderElevation(true)
                setUpButtons()
            }
        }
    }

    companion object {
        /**
         * Returned by tag(), so callers can use it when showing or finding the dialog.
         */
        val TAG: String = AddCommentBottomSheetFragment::class.java.simpleName
        const val DEFAULT_SPACING = 8

        fun tag(): String {
            return TAG
        }

        /**
         * Create a new instance of [AddCommentBottomSheetFragment]
         *
         *@param[idCupr] the Cupr identifier of the comment
         *@param[displayedTitle] the title of the POI to be commented
         *@return the dialog with the information in its arguments
         */
        fun newInstance(
            idCupr: Long,
            displayedTitle: String
        ): AddCommentBottomSheetFragment {
            // These keys must match the ones readArguments reads.
            val bundle = Bundle().apply {
                putLong("idCupr", idCupr)
                putString("displayedTitle", displayedTitle)
            }
            return AddCommentBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }
}
