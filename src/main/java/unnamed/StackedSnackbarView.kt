/*
 * Shows typed messages as snackbars in two layouts: error types go to bottomQuartileLayout, and
 * every other handled type shares secondLayout. showSnackbar drops duplicates, then a per-type
 * show method either binds the message and animates the layout in, or appends the message to that
 * layout's queue when the layout is occupied. Three busy flags record occupancy, and every show,
 * hide and duplicate check reads them. Closing a message, or calling resetQueues, goes through
 * scheduleHide, which plays the exit animation and, after its duration, clears a flag and shows
 * the next queued message.
 */
package unnamed

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import es.prinevio.recargaverde.R
import unnamed.SnackBarMessage.SnackbarType

class StackedSnackbarView(root: View): ConstraintLayout(root.context) {
    /**
     * Called with the tapped view before the hide is scheduled; stays null until
     * setSnackbarDismissListener is called.
     */
    private var dismissListener: View.OnClickListener?=null

    /**
     * slot1Busy is set by showInfo and showPositive, and slot3Busy by showWarning and
     * showNegative; both describe secondLayout, so those show methods proceed only when both flags
     * are false.
     */
    private var slot1Busy = false
    /**
     * Occupancy of bottomQuartileLayout, set only by showError.
     */
    private var slot2Busy = false
    private var slot3Busy = false

    /**
     * Last models bound to bottomQuartileLayout and secondLayout; they stay set after hiding, and
     * isDuplicate reads them only together with a busy flag.
     */
    private var firstModel: SnackBarMessage? = null
    private var secondModel: SnackBarMessage? = null

    private val binding = LayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * FIFO waiting lists for secondLayout and bottomQuartileLayout; the hide methods show and then
     * remove the head, and resetQueues swaps in new lists.
     */
    private var secondQueue = ArrayList<SnackBarMessage>()
    private var firstQueue = ArrayList<SnackBarMessage>()

    private var infoIcon: Drawable? = null
    private var errorIcon: Drawable? = null
    private var warningIcon: Drawable? = null
    private var positiveIcon: Drawable? = null

    init {
        // The view inserts itself, full width and wrap-content height, only into a LinearLayout
        // root; for any other root the caller has to add it to a parent.
        if (root is LinearLayout) {
            root.addView(this, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ))
        }

        // getDrawable may return null, hence the safe call; only the info icon gets a tint, and
        // the other icons keep their drawable colours.
        infoIcon = context.getDrawable(R.drawable.snackbar_info).apply {
            this?.setTint(context.getColor(R.color.snackbar_info_icon))
        }
        errorIcon = context.getDrawable(R.drawable.snackbar_error)
        warningIcon = context.getDrawable(R.drawable.snackbar_warning)
        positiveIcon = ContextCompat.getDrawable(context, R.drawable.snackbar_positive)
    }

    /**
     * Runs after the exit animation of an info or positive message; because secondLayout is
     * shared, the next queued message of any of its types is shown there at once.
     */
    private fun hideSlot1() {
        binding.secondLayout.bottomLayout.visibility = GONE
        slot1Busy = false

        if (secondQueue.isNotEmpty()) {
            // Example: with the queue [A, B], A is shown and [B] remains. The head is read before
            // it is removed, so if A is a duplicate, showSnackbar ignores it and it is still
            // removed, which drops it.
            showSnackbar(secondQueue.first())
            secondQueue.removeAt(0)
        }

        updateContainerVisibility()
    }

    /**
     * Same as hideSlot1 but clears slot3Busy; reached from a scheduled AVISO hide.
     */
    private fun hideSlot3() {
        binding.secondLayout.bottomLayout.visibility = GONE
        slot3Busy = false

        if (secondQueue.isNotEmpty()) {
            showSnackbar(secondQueue.first())
            secondQueue.removeAt(0)
        }

        updateContainerVisibility()
    }

    /**
     * Reached from a NEGATIVE hide and clears slot3Busy, the flag that showNegative set.
     */
    private fun hideSlot2() {
        binding.secondLayout.bottomLayout.visibility = GONE
        slot3Busy = false

        if (secondQueue.isNotEmpty()) {
            showSnackbar(secondQueue.first())
            secondQueue.removeAt(0)
        }

        updateContainerVisibility()
    }

    /**
     * This releases slot2Busy, the flag that showError tests.
     */
    private fun hideErrorSlot() {
        binding.bottomQuartileLayout.bottomLayout.visibility = GONE
        slot2Busy = false

        // Only errors wait in this queue, so queued errors appear one at a time, each after the
        // previous one has been hidden.
        if (firstQueue.isNotEmpty()) {
            showSnackbar(firstQueue.first())
            firstQueue.removeAt(0)
        }

        updateContainerVisibility()
    }

    private fun onActionClicked(snackBarModel: SnackBarMessage, view: View) {
        // Clearing the close listener first means further taps during the exit animation post no
        // extra hide, each of which would pull another queued message; bindSnackbar sets the
        // listener again for the next message.
        view.setOnClickListener(null)
        dismissListener?.onClick(view)
        // The slot to release is chosen by the model's type, not by which layout was tapped.
        scheduleHide(type = snackBarModel.tipo)
    }

    fun showSnackbar(model: SnackBarMessage?) {
        // A null model reaches the else branch, so nothing is shown but the container visibility
        // is still refreshed.
        if (isDuplicate(model)) return

        when (model?.tipo) {
            SnackbarType.NEUTRO,SnackbarType.INFO,SnackbarType.INFO_NARANJA,SnackbarType.INFO_CTA ->
                showInfo(model)
            SnackbarType.AVISO ->
                showWarning(model)
            SnackbarType.ERROR,SnackbarType.ERROR_CONEXION ->
                showError(model)
            SnackbarType.POSITIVE ->
                showPositive(model)
            SnackbarType.NEGATIVE ->
                showNegative(model)
            else -> Unit
        }

        updateContainerVisibility()
    }

    fun resetQueues() {
        // Queues are emptied before the hides are posted, so when those hides run they find
        // nothing to show and leave the layouts empty.
        secondQueue = ArrayList()
        firstQueue = ArrayList()

        if (slot1Busy) scheduleHide(SnackbarType.INFO)
        if (slot2Busy) scheduleHide(SnackbarType.ERROR)
        if (slot3Busy) scheduleHide(SnackbarType.AVISO)
    }

    fun scheduleHide(type: SnackbarType) {
        when(type){
            SnackbarType.NEUTRO,SnackbarType.INFO,SnackbarType.INFO_NARANJA,SnackbarType.INFO_CTA,SnackbarType.POSITIVE ->{
                // Each branch plays the exit animation and then posts the hide on the main looper
                // after that animation's duration, so the layout goes GONE as the animation ends
                // and its busy flag stays set until then.
                binding.secondLayout.bottomLayout.startAnimation(loadAnimation2(R.anim.snackbar_exit))
                Handler(Looper.getMainLooper()).postDelayed({
                    hideSlot1()
                }, loadAnimation2(R.anim.snackbar_exit).duration)
            }
            SnackbarType.AVISO ->{
                binding.secondLayout.bottomLayout.startAnimation(loadAnimation2(R.anim.snackbar_exit))
                Handler(Looper.getMainLooper()).postDelayed({
                    hideSlot3()
                }, loadAnimation2(R.anim.snackbar_exit).duration)
            }
            SnackbarType.ERROR,SnackbarType.ERROR_CONEXION ->{
                binding.bottomQuartileLayout.bottomLayout.startAnimation(loadAnimation2(R.anim.snackbar_exit))
                Handler(Looper.getMainLooper()).postDelayed({
                    hideErrorSlot()
                }, loadAnimation2(R.anim.snackbar_exit).duration)
            }
            SnackbarType.NEGATIVE -> {
                binding.secondLayout.bottomLayout.startAnimation(loadAnimation2(R.anim.snackbar_exit))
                Handler(Looper.getMainLooper()).postDelayed({
                    hideSlot2()
                }, loadAnimation2(R.anim.snackbar_exit).duration)
            }
        }
    }

    fun bindSnackbar(model: SnackBarMessage, snackbarBinding: SnackbarBinding) {
        snackbarBinding.messageText.text = model.message

        snackbarBinding.closeArea.setOnClickListener { view ->
            onActionClicked(model, view)
        }

        // The action row is shown only when the model has a listener; OR-ing in
        // UNDERLINE_TEXT_FLAG keeps the paint's other flags.
        if (model.actionListener != null) {
            snackbarBinding.actionText.setText(model.actionText)
            snackbarBinding.actionText.setOnClickListener(model.actionListener)
            snackbarBinding.actionContainer.visibility = VISIBLE

            val actionText = snackbarBinding.actionText
            actionText.paintFlags = (actionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        } else {
            snackbarBinding.actionContainer.visibility = GONE
        }

        // Records which model occupies which layout so that isDuplicate can compare message texts
        // against it.
        if (binding.bottomQuartileLayout == snackbarBinding) {
            firstModel = model
        } else {
            secondModel = model
        }
    }

    /**
     * Each call returns a new Animation; scheduleHide uses one to animate and another only to read
     * its duration.
     */
    fun loadAnimation2(animation: Int): Animation =
        AnimationUtils.loadAnimation(context, animation)

    fun showWarning(model: SnackBarMessage) {
        // Warnings share secondLayout with the info, positive and negative types, so any occupant
        // sends the warning to secondQueue.
        if (!this.slot1Busy && !this.slot3Busy){
            binding.secondLayout.bottomLayout.setBackgroundColor(context.getColor(R.color.snackbar_warning_background))
            binding.secondLayout.icon.setImageDrawable(this.warningIcon)
            bindSnackbar(model, binding.secondLayout)
            binding.secondLayout.bottomLayout.visibility = VISIBLE
            binding.secondLayout.bottomLayout.startAnimation(loadAnimation2(R.anim.snackbar_enter))
            this.slot3Busy = true
        }
        else{
            secondQueue.add(model)
        }
    }

    fun showError(model: SnackBarMessage){
        // Errors do not depend on secondLayout: only slot2Busy gates them, and when the error
        // layout is busy they wait in firstQueue.
        if (!this.slot2Busy){
            binding.bottomQuartileLayout.bottomLayout.setBackgroundColor(context.getColor(R.color.snackbar_error_background))
            binding.bottomQuartileLayout.icon.setImageDrawable(this.errorIcon)
            val firstSnackbar = binding.bottomQuartileLayout
            bindSnackbar(model,firstSnackbar)
            binding.bottomQuartileLayout.bottomLayout.visibility = VISIBLE
            binding.bottomQuartileLayout.bottomLayout.startAnimation(loadAnimation2(R.anim.snackbar_enter))
            this.slot2Busy = true
        }
        else{
            firstQueue.add(model)
        }
    }

    fun showInfo(model: SnackBarMessage) {
        if (!this.slot1Busy && !this.slot3Busy){
            binding.secondLayout.bottomLayout.setBackgroundColor(context.getColor(R.color.snackbar_info_background))
            binding.secondLayout.icon.setImageDrawable(this.infoIcon)
            bindSnackbar(model, binding.secondLayout)
            binding.secondLayout.bottomLayout.visibility= VISIBLE
            binding.secondLayout.bottomLayout.startAnimation(loadAnimation2(R.anim.snackbar_enter))
            this.slot1Busy = true
        }
        else{
            secondQueue.add(model)
        }
    }

    fun showNegative(model: SnackBarMessage) {
        if (!this.slot1Busy && !this.slot3Busy){
            // Negative messages reuse errorIcon on their own background and, like warnings, mark
            // slot3Busy.
            binding.secondLayout.bottomLayout.setBackgroundColor(context.getColor(R.color.snackbar_negative_background))
            binding.secondLayout.icon.setImageDrawable(this.errorIcon)
            bindSnackbar(model, binding.secondLayout)
            binding.secondLayout.bottomLayout.visibility= VISIBLE
            binding.secondLayout.bottomLayout.startAnimation(loadAnimation2(R.anim.snackbar_enter))
            this.slot3Busy = true
        }
        else{
            secondQueue.add(model)
        }
    }

    fun setSnackbarDismissListener(listener: View.OnClickListener) {
        dismissListener = listener
    }

    fun showPositive(model: SnackBarMessage){
        if (!this.slot1Busy && !this.slot3Busy){
            binding.secondLayout.bottomLayout.setBackgroundColor(context.getColor(R.color.snackbar_positive_background))
            binding.secondLayout.icon.setImageDrawable(this.positiveIcon)
            bindSnackbar(model, binding.secondLayout)
            binding.secondLayout.bottomLayout.visibility= VISIBLE
            binding.secondLayout.bottomLayout.startAnimation(loadAnimation2(R.anim.snackbar_enter))
            this.slot1Busy = true
        }
        else{
            secondQueue.add(model)
        }
    }

    fun updateContainerVisibility() {
        // Visible only when all three flags are true at once; if any slot is free, the view is
        // hidden.
        binding.viewTopQuartile.visibility = if (slot1Busy && slot2Busy && slot3Busy) VISIBLE else GONE
    }

    // A message is a duplicate when a visible snackbar already shows the same text.
    fun isDuplicate(snackBarModel: SnackBarMessage?): Boolean {
        // The error layout is compared first. With a null model, the left side of equals is null,
        // and Kotlin's nullable equals then matches only a stored null message.
        if (this.slot2Busy && this.firstModel != null && snackBarModel?.message
                .equals(firstModel?.message)) {
            return true
        }
        return this.slot1Busy && this.secondModel != null && snackBarModel?.message
            .equals(secondModel?.message)
    }
}
