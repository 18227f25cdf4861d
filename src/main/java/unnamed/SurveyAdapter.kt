package unnamed

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.data.model.survey.Survey

/**
 * One row per survey question. A question whose options set limitCharts is answered with text of
 * at most that many characters; any other is a score from startNumber to endNumber. Each answer is
 * handed to onAnswer with the question, the value and the row's position.
 */
class SurveyAdapter(
    private val surveys: List<Survey>,
    private val onAnswer: (Survey, Any, Int) -> kotlin.Unit
) : RecyclerView.Adapter<SurveyAdapter.QuestionViewHolder>() {

    class QuestionViewHolder(val binding: SurveyItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = surveys.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(SurveyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val survey = surveys[position]
        val options = survey.options
        with(holder.binding) {
            question.text = survey.question
            startInfo.text = options.startInfo
            endInfo.text = options.endInfo
            scaleLayout.removeAllViews()
            val limit = options.limitCharts
            if (limit != null) {
                scaleLayout.visibility = View.GONE
                answerInput.visibility = View.VISIBLE
                answerInput.filters = arrayOf(InputFilter.LengthFilter(limit))
                answerInput.setOnEditorActionListener { view, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onAnswer(survey, view.text.toString(), holder.bindingAdapterPosition)
                    }
                    false
                }
            } else {
                answerInput.visibility = View.GONE
                scaleLayout.visibility = View.VISIBLE
                for (score in options.startNumber..options.endNumber) {
                    val button = Button(root.context)
                    button.text = score.toString()
                    button.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    button.setOnClickListener {
                        // The chosen score stays marked, the others are cleared.
                        for (i in 0 until scaleLayout.childCount) {
                            scaleLayout.getChildAt(i).isSelected = scaleLayout.getChildAt(i) == it
                        }
                        onAnswer(survey, score, holder.bindingAdapterPosition)
                    }
                    scaleLayout.addView(button)
                }
            }
        }
    }
}
